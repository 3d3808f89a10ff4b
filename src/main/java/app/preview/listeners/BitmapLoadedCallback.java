package app.preview.listeners;

import android.graphics.Bitmap;

import com.upapp.vectorwallpaper.ui.PreviewActivity;

import core.UnitValue;
import coroutines.CoroutineUtils;
import databinding.PreviewBinding;
import functions.BinaryFunction;
import runtime.ArityLambda;
import runtime.NullCheck;

/**
 * Takes (Boolean isLandscape, Bitmap), hence the arity of 2.
 */
public final class BitmapLoadedCallback extends ArityLambda implements BinaryFunction {
    public final PreviewActivity activity;

    public BitmapLoadedCallback(PreviewActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        boolean isLandscape = ((Boolean)arg1).booleanValue();
        Bitmap bitmap = (Bitmap)arg2;
        NullCheck.checkParameter(bitmap, "bitmap");
        PreviewBinding binding = this.activity.mPreviewActivityBinding;
        if(binding != null) {
            // The indicator is shown before the work is launched. The launch returns at once and
            // the work runs asynchronously.
            binding.progressIndicator.show();
            CoroutineUtils.launch(this.activity.coroutineScope, new PreviewWallpaperCoroutine(this.activity, bitmap, isLandscape, null));
            return UnitValue.INSTANCE;
        }

        // A null binding means setup has not run. throwUninitialized throws, so the throw null
        // after it is never reached.
        NullCheck.throwUninitialized("mPreviewActivityBinding");
        throw null;
    }
}
