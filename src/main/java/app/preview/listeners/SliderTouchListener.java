/*
 * Tracks a slider drag through the activity's sliderTouching flag. When the drag ends, it commits
 * the last value stored in the shared FloatRef to the activity's scaleFactor and shows that value,
 * formatted, in scaleText.
 */
package app.preview.listeners;

import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.ui.PreviewActivity;

import databinding.PreviewBinding;
import formatting.NumberFormatting;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final PreviewActivity activity;
    public final Ref.FloatRef userProgress;
    public final PreviewBinding binding;

    public SliderTouchListener(PreviewActivity activity, Ref.FloatRef userProgress, PreviewBinding binding) {
        this.activity = activity;
        this.userProgress = userProgress;
        this.binding = binding;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        this.activity.sliderTouching = true;
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        // Only a stop that follows a recorded start commits anything. The flag is cleared first,
        // so a repeated stop does nothing.
        if(this.activity.sliderTouching) {
            this.activity.sliderTouching = false;
            // The FloatRef is read instead of the slider's own value, so a final value at or below
            // 0.05, which the change listener rejected, is not committed.
            float value = this.userProgress.element;
            activity.scaleFactor = value;
            binding.scaleText.setText(NumberFormatting.formatValue(value));
        }
    }
}
