/*
 * Two-argument callback that takes a landscape flag and a bitmap. It shows the progress indicator
 * and launches a PreviewWallpaperCoroutine with both values on the activity's coroutine scope,
 * then returns Unit. If the activity's binding has not been assigned yet, it throws an
 * uninitialized-property exception instead.
 */
package app.preview.listeners;

import android.graphics.Bitmap;

import com.upapp.vectorwallpaper.ui.PreviewActivity;

import kotlin.Unit;
import coroutines.CoroutineUtils;
import databinding.PreviewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoadedCallback extends Lambda implements Function2 {
    public final PreviewActivity activity;

    public BitmapLoadedCallback(PreviewActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The flag must come first and the bitmap second; swapped arguments fail these casts with
        // ClassCastException.
        boolean isLandscape = ((Boolean)arg1).booleanValue();
        Bitmap bitmap = (Bitmap)arg2;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        PreviewBinding binding = this.activity.mPreviewActivityBinding;
        if(binding != null) {
            binding.progressIndicator.show();
            CoroutineUtils.launch(this.activity.coroutineScope, new PreviewWallpaperCoroutine(this.activity, bitmap, isLandscape));
            return Unit.INSTANCE;
        }

        // Reached only when the binding is null; the throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mPreviewActivityBinding");
        throw null;
    }
}
