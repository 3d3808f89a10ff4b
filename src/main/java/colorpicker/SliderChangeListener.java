/*
 * Listens to one RGB slider in ColorPickerFragment. On every value change it rewrites that
 * slider's label. Only when the change came from the user does it read all three sliders from the
 * shared binding and pass them to the fragment's onChannelChanged. The fragment creates one
 * listener per slider, and each one is given that slider's label together with the fragment and
 * the binding.
 */
package colorpicker;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.util.UiUtilsKt;


import databinding.PickerBinding;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final PickerBinding binding;
    public final ColorPickerFragment fragment;
    /**
     * May be null when a slider has no label in valueViews; the label update is then skipped.
     */
    public final TextView valueView;
    
    public SliderChangeListener(TextView valueView, ColorPickerFragment fragment, PickerBinding binding) {
        this.valueView = valueView;
        this.fragment = fragment;
        this.binding = binding;
    }
    
    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        Slider slider = (Slider) obj;
        TextView textView = valueView;
        ColorPickerFragment this$0 = fragment;
        PickerBinding this_run = binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        if (textView != null) {
            // The same formatter fills the labels when the view is first set up, so both paths
            // show the same text.
            textView.setText(UiUtilsKt.roundToPaddedString(f));
        }
        // only user-driven changes are reported
        if (z) {
            Function3<? super Float, ? super Float, ? super Float, Unit> function3 = this$0.onChannelChanged;
            if (function3 != null) {
                // All three sliders are read, not only the one that changed, so the callback
                // always receives a complete color.
                function3.invoke(this_run.redSlider.getValue(), this_run.greenSlider.getValue(), this_run.blueSlider.getValue());
            }
        }
    }
}
