/*
 * Holds the RGB picker's views: one slider and one value label for each channel, passed in by
 * whoever inflates the layout. The constructor only stores them, so pairing each slider with its
 * label is up to the caller.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/** Views of fragment_picker, bound by ColorPickerFragment. */
public final class PickerBinding {
    public final LinearLayout root;
    public final Slider blueSlider;
    public final Slider greenSlider;
    public final Slider redSlider;
    public final TextView blueValue;
    public final TextView greenValue;
    public final TextView redValue;

    /**
     * The order is blue, green, red for the sliders and then for the labels; swapping two
     * arguments of the same type still compiles but crosses the channels.
     */
    public PickerBinding(LinearLayout root, Slider blueSlider, Slider greenSlider, Slider redSlider, TextView blueValue,
                         TextView greenValue, TextView redValue) {
        this.root = root;
        this.blueSlider = blueSlider;
        this.greenSlider = greenSlider;
        this.redSlider = redSlider;
        this.blueValue = blueValue;
        this.greenValue = greenValue;
        this.redValue = redValue;
    }
}
