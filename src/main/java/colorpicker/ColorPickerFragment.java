/*
 * Shows three sliders for red, green and blue, each paired with a label that shows its value. The
 * starting color comes from the fragment arguments. onViewCreated links each slider to its label
 * and positions the sliders from pickedColor. It then adds a SliderChangeListener, which reports
 * every user change as three channel values through onChannelChanged, and a touch listener that
 * calls onDone when a drag ends. Everything after inflation reads binding, so onCreateView must
 * run first; until it has, the methods that use binding do nothing.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.R;

import kotlin.collections.IndexedValue;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.util.UiUtilsKt;


import databinding.PickerBinding;

public final class ColorPickerFragment extends Fragment {
    /**
     * Set by onCreateView. While it is null, onViewCreated and syncSlidersFromColor skip all their
     * work.
     */
    public PickerBinding binding;
    /**
     * Opaque white, so without arguments every slider starts at 255.
     */
    public int pickedColor = Color.WHITE;
    /**
     * Receives the red, green and blue slider values, in that order, after each user-driven
     * change. When it is null, nothing is reported.
     */
    public Function3<? super Float, ? super Float, ? super Float, Unit> onChannelChanged;
    /**
     * Optional callback, run each time the user lifts a finger from any of the sliders.
     */
    public Function0<Unit> onDone;
    /**
     * Maps each slider to its value label. Because the map keeps insertion order, iteration runs
     * red, green, blue.
     */
    public final LinkedHashMap valueViews = new LinkedHashMap<Slider, TextView>();
    
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent. Arguments without PICKED_COLOR
            // therefore start every slider at 0, not at white.
            this.pickedColor = arguments.getInt("PICKED_COLOR");
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached here; the returned view is added to the container by the
        // fragment machinery.
        View view = inflater.inflate(R.layout.fragment_picker, container, false);
        // Every lookup stores its id in i before searching, so the exception below names the exact
        // view that was missing.
        int i = R.id.sliderB;
        Slider slider = (Slider) ViewBindings.findChildViewById(view, i);
        if (slider != null) {
            i = R.id.sliderG;
            Slider slider2 = (Slider) ViewBindings.findChildViewById(view, i);
            if (slider2 != null) {
                i = R.id.sliderR;
                Slider slider3 = (Slider) ViewBindings.findChildViewById(view, i);
                if (slider3 != null) {
                    i = R.id.valueB;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.valueG;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.valueR;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // The layout's root must be a LinearLayout, because it is both the
                                // binding root and the returned view.
                                LinearLayout linearLayout = (LinearLayout) view;
                                this.binding = new PickerBinding(linearLayout, slider, slider2, slider3, textView, textView2, textView3);
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PickerBinding pickerBinding = binding;
        if (pickerBinding != null) {
            // A recreated view replaces the sliders of the one before.
            this.valueViews.clear();
            this.valueViews.put(pickerBinding.redSlider, pickerBinding.redValue);
            this.valueViews.put(pickerBinding.greenSlider, pickerBinding.greenValue);
            this.valueViews.put(pickerBinding.blueSlider, pickerBinding.blueValue);
            // The sliders are positioned before any listener is attached, so this first sync
            // neither updates labels through SliderChangeListener nor reports a change.
            syncSlidersFromColor();

            Iterator iterator = valueViews.entrySet().iterator();
            Intrinsics.checkNotNullParameter(iterator, "<this>");
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                Slider slider = (Slider) ((Map.Entry) new IndexedValue<>(index, iterator.next()).getValue()).getKey();
                if (slider != null) {
                    TextView valueLabel = (TextView) valueViews.get(slider);
                    if (valueLabel != null) {
                        // Labels are filled once here, because the change listener only takes over
                        // from later value changes.
                        valueLabel.setText(UiUtilsKt.roundToPaddedString(slider.getValue()));
                    }
                    // The listener is given the whole binding so that a change to one slider can
                    // report the values of all three.
                    slider.addOnChangeListener(new SliderChangeListener(valueLabel, this, pickerBinding));
                    slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                        // called when the user stops dragging
                        @Override
                        public final void onStopTrackingTouch(Slider obj) {
                            Slider slider = (Slider) obj;
                            Intrinsics.checkNotNullParameter(slider, "slider");
                            Function0<Unit> function0 = ColorPickerFragment.this.onDone;
                            if (function0 != null) {
                                function0.invoke();
                            }
                        }

                        @Override
                        public final void onStartTrackingTouch(Slider obj) {
                            Slider slider = (Slider) obj;
                            Intrinsics.checkNotNullParameter(slider, "slider");
                        }
                    });
                }
                index = nextIndex;
            }
        }
    }
    
    /**
     * Splits pickedColor into its 0–255 channels. For example, 0xFF3366CC sets red 51, green 102
     * and blue 204. When called after onViewCreated, the attached listeners receive fromUser
     * false: labels update, but onChannelChanged is not called.
     */
    public final void syncSlidersFromColor() {
        PickerBinding pickerBinding = binding;
        if (pickerBinding != null) {
            pickerBinding.redSlider.setValue(Color.red(pickedColor));
            pickerBinding.greenSlider.setValue(Color.green(pickedColor));
            pickerBinding.blueSlider.setValue(Color.blue(pickedColor));
        }
    }
}
