/*
 * Loads the setup from VectorifyPreferences into a VectorView and wires the preview's buttons and
 * scale slider to listener objects. Those listeners change the public fields scaleFactor, offsetX
 * and offsetY, which are saved on pause. Saving the picture goes through saveWallpaper, which asks
 * for storage permission on older Android versions and otherwise hands a bitmap of the view to
 * BitmapLoadedCallback. coroutineScope and its dispatchers serve that work, and the scope is
 * cancelled when the activity is destroyed.
 */
package com.upapp.vectorwallpaper.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.upapp.vectorwallpaper.R;
import com.upapp.vectorwallpaper.models.DisplayInfo;
import com.upapp.vectorwallpaper.models.Metrics;

import app.ads.StoragePermissionListener;
import app.ads.ToastClickListener;
import app.preview.listeners.ActivityActionClickListener;
import app.preview.listeners.BitmapLoadedCallback;
import app.preview.listeners.PreviewControlClickListener;
import app.preview.listeners.PreviewInsetsAdjuster;
import app.preview.listeners.PreviewLongClickListener;
import app.preview.listeners.ScaleSliderChangeListener;
import app.preview.listeners.SliderTouchListener;
import app.preview.listeners.VectorOffsetClickListener;
import databinding.PreviewBinding;
import formatting.NumberFormatting;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import ui.util.VectorifyPreferences;

/** Shows the setup as the wallpaper, moves and scales the vector, and saves or sets the picture. */
public final class PreviewActivity extends AppCompatActivity {
    /**
     * Request code passed to StoragePermissionListener when the permission is asked for.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 1;

    public boolean sliderTouching;
    public float scaleFactor;
    public float offsetX;
    public float offsetY;
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    public PreviewBinding mPreviewActivityBinding;
    private VectorifyPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new VectorifyPreferences(this);
        PreviewBinding binding = PreviewBinding.inflate(getLayoutInflater());
        mPreviewActivityBinding = binding;
        setContentView(binding.root);

        scaleFactor = preferences.getScale();
        offsetX = preferences.getHorizontalOffset();
        offsetY = preferences.getVerticalOffset();
        binding.vectorView.setVector(preferences.getVector(), preferences.getBackgroundColor(), preferences.getVectorColor());
        // Offsets go straight into the view's fields, while the scale goes through the setter so
        // the view redraws.
        binding.vectorView.offsetX = offsetX;
        binding.vectorView.offsetY = offsetY;
        binding.vectorView.setScaleFactor(scaleFactor);
        // The slider and its label start at the saved scale so they match the drawn vector.
        binding.scaleSlider.setValue(scaleFactor);
        binding.scaleText.setText(NumberFormatting.formatValue(scaleFactor));

        binding.toolbar.setNavigationOnClickListener(new ActivityActionClickListener(this, 1));
        binding.saveButton.setOnClickListener(new ActivityActionClickListener(this, 0));
        binding.saveButton.setOnLongClickListener(new PreviewLongClickListener(this));
        // Argument order picks the listener's mode: activity first steps left, and binding first
        // resets Y.
        binding.leftButton.setOnClickListener(new VectorOffsetClickListener(this, binding));
        binding.resetYButton.setOnClickListener(new VectorOffsetClickListener(binding, this));
        binding.downButton.setOnClickListener(new PreviewControlClickListener(this, 0, binding));
        binding.resetXButton.setOnClickListener(new PreviewControlClickListener(binding, this));
        // One holder is shared by the slider's change and touch listeners, starting at the saved
        // scale.
        Ref.FloatRef userProgress = new Ref.FloatRef();
        userProgress.element = scaleFactor;
        binding.scaleSlider.addOnChangeListener(new ScaleSliderChangeListener(binding, userProgress));
        binding.scaleSlider.addOnSliderTouchListener(new SliderTouchListener(this, userProgress, binding));
        // Posted so the insets adjuster runs once the root is attached to the window.
        binding.root.post(new PreviewInsetsAdjuster(binding.root, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This saves the activity's fields, not the view's, so the listeners must keep the two
        // equal.
        preferences.saveScaleAndOffsets(scaleFactor, offsetX, offsetY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any saving work still running in the scope, so it stops with the activity.
        CoroutineScopeKt.cancel(coroutineScope, null);
    }

    public PreviewBinding getBinding() {
        return mPreviewActivityBinding;
    }

    /** The screen's size in pixels, which the saved picture takes. */
    public DisplayInfo getDisplayInfo() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bars, so the picture matches the whole screen, e.g. 1080
        // by 2400.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return new DisplayInfo(new Metrics(displayMetrics.widthPixels, displayMetrics.heightPixels));
    }

    /**
     * Saves the picture in Pictures, and with set hands it to the system's crop-and-set screen.
     * Before Android 10 the storage permission is asked for first.
     */
    public void saveWallpaper(boolean set) {
        // The write permission is checked only below API 29 (Android 10); from Android 10 on, the
        // save goes ahead without it.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.storage_permission)
                    .setPositiveButton(R.string.allow, new StoragePermissionListener(this, STORAGE_PERMISSION_REQUEST))
                    .setNegativeButton(R.string.deny, new ToastClickListener(this))
                    .show();
            // Nothing is saved on this path; the dialog's buttons decide what follows.
            return;
        }
        // The bitmap is the view as drawn now, with offsets and scale included.
        new BitmapLoadedCallback(this).invoke(set, mPreviewActivityBinding.vectorView.getBitmap());
    }
}
