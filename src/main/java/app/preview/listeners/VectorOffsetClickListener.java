/*
 * One listener class serves two preview buttons and picks its branch by the mode fixed in the
 * constructor. Both branches change the VectorView's public offset, redraw the view, and copy the
 * same value into PreviewActivity, whose onPause saves its own fields.
 */
package app.preview.listeners;

import android.view.View;

import com.upapp.vectorwallpaper.ui.PreviewActivity;
import com.upapp.vectorwallpaper.ui.VectorView;

import databinding.PreviewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 moves the vector left by one offsetStep, and mode 1 resets the Y offset to zero. The
 * order of the constructor arguments picks the mode.
 */
public final class VectorOffsetClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;
    public final PreviewBinding binding;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Throws at once if either reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                VectorView vectorView0 = binding.vectorView;
                // For example, with offsetStep 24 px and offsetX 0, the vector's centre moves to
                // -24, which is 24 px left of the view centre.
                vectorView0.offsetX -= vectorView0.offsetStep;
                vectorView0.invalidate();
                // Copies the view's offset back so the activity keeps the same value.
                activity.offsetX = vectorView0.offsetX;
                return;
            }
            default: {
                PreviewBinding binding1 = this.binding;
                PreviewActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(binding1, "$this_with");
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                VectorView vectorView1 = binding1.vectorView;
                // Zero puts the vector back on the vertical centre, and the X offset is left as it
                // is.
                vectorView1.offsetY = 0.0f;
                vectorView1.invalidate();
                // Kept equal to the view's value so the next save stores 0.
                activity1.offsetY = 0.0f;
                return;
            }
        }
    }

    /**
     * Activity first, then binding, gives mode 0 (step left).
     */
    public VectorOffsetClickListener(PreviewActivity activity, PreviewBinding binding) {
        this.mode = 0;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Binding first, then activity, gives mode 1 (reset Y).
     */
    public VectorOffsetClickListener(PreviewBinding binding, PreviewActivity activity) {
        this.mode = 1;
        this.binding = binding;
        this.activity = activity;
    }
}
