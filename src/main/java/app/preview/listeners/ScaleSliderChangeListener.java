/*
 * Applies each slider move from the user to the vector view's scale at once. It also records the
 * value in a shared FloatRef, which SliderTouchListener reads when the drag ends.
 */
package app.preview.listeners;

import com.google.android.material.slider.Slider;

import databinding.PreviewBinding;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleSliderChangeListener implements Slider.OnChangeListener {
    public final PreviewBinding binding;
    public final Ref.FloatRef userProgress;

    public ScaleSliderChangeListener(PreviewBinding binding, Ref.FloatRef userProgress) {
        this.binding = binding;
        this.userProgress = userProgress;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(userProgress, "$userProgress");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // Changes made in code are ignored. Values at or below 0.05 neither rescale the view nor
        // update userProgress, so the last accepted value stays.
        if(fromUser && value > 0.05f) {
            binding.vectorView.setScaleFactor(value);
            userProgress.element = value;
        }
    }
}
