package app.preview.listeners;

import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.ui.PreviewActivity;

import databinding.PreviewBinding;
import formatting.NumberFormatting;
import runtime.FloatBox;
import runtime.NullCheck;
import sliders.TouchTrackingListener;

/**
 * The scale is stored only when a touch ends, not while the slider is dragged.
 */
public final class SliderTouchListener implements TouchTrackingListener {
    public final PreviewActivity activity;
    public final FloatBox userProgress;
    public final PreviewBinding binding;

    public SliderTouchListener(PreviewActivity activity, FloatBox userProgress, PreviewBinding binding) {
        this.activity = activity;
        this.userProgress = userProgress;
        this.binding = binding;
    }

    @Override
    public final void onTouchStart(Object sliderObj) {
        NullCheck.checkParameter(((Slider)sliderObj), "slider");
        this.activity.sliderTouching = true;
    }

    @Override
    public final void onTouchStop(Object sliderObj) {
        NullCheck.checkParameter(((Slider)sliderObj), "slider");
        // A stop without a matching start does nothing. The flag is cleared first, so a second
        // stop is ignored.
        if(this.activity.sliderTouching) {
            this.activity.sliderTouching = false;
            // Uses the last value accepted by ScaleSliderChangeListener, so a value of 0.05 or
            // less never reaches scaleFactor or the text.
            float value = this.userProgress.value;
            PreviewActivity activity = this.activity;
            activity.scaleFactor = value;
            PreviewBinding binding = this.binding;
            binding.scaleText.setText(NumberFormatting.formatValue(value));
        }
    }
}
