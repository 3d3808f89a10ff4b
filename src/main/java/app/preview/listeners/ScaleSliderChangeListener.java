package app.preview.listeners;

import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.ui.PreviewActivity;

import databinding.PreviewBinding;
import runtime.FloatBox;
import runtime.NullCheck;
import sliders.ValueChangeListener;

public final class ScaleSliderChangeListener implements ValueChangeListener {
    public final PreviewBinding binding;
    public final FloatBox userProgress;

    public ScaleSliderChangeListener(PreviewBinding binding, FloatBox userProgress) {
        this.binding = binding;
        this.userProgress = userProgress;
    }

    @Override
    public final void onValueChange(Object sliderObj, float value, boolean fromUser) {
        Slider slider = (Slider)sliderObj;
        PreviewBinding binding = this.binding;
        FloatBox userProgress = this.userProgress;
        int flag = PreviewActivity.staticFlag;
        NullCheck.checkParameter(binding, "$this_with");
        NullCheck.checkParameter(userProgress, "$userProgress");
        NullCheck.checkParameter(slider, "<anonymous parameter 0>");
        // Only drags by the user count, and values at or below 0.05 are dropped. userProgress
        // therefore keeps the last accepted value and the scale never nears zero.
        if(fromUser && value > 0.05f) {
            binding.vectorView.setScaleFactor(value);
            // SliderTouchListener stores this shared value when the touch ends.
            userProgress.value = value;
        }
    }
}
