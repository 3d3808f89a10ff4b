/*
 * Handles three kinds of click, chosen by mode. Mode 0 moves the vector view down by one offset
 * step, and mode 1 resets its horizontal offset; both redraw the view and copy the new offset into
 * the activity. Any other mode commits a colour picker's pending selection, reports the chosen
 * palette colour, clears the tone choice and hides the button. The types of owner and payload
 * depend on mode.
 */
package app.preview.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.upapp.vectorwallpaper.ui.PreviewActivity;
import com.upapp.vectorwallpaper.ui.VectorView;

import databinding.PreviewBinding;
import kotlin.jvm.functions.Function1;
import colorpicker.ColorPickerDialog;
import colorpicker.PaletteAdapter;
import colorpicker.ToneAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewControlClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The owner and payload fields are untyped, and each mode casts them to its own types, so a
     * mismatched pair throws ClassCastException on the first click.
     */
    public final Object owner;
    public final Object payload;

    public PreviewControlClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PreviewActivity activity = (PreviewActivity) owner;
                PreviewBinding binding = (PreviewBinding) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                VectorView vectorView0 = binding.vectorView;
                // Each click adds one offsetStep; for example, offsetY 10 with step 5 becomes 15.
                // The activity's copy is then set from the view, so the two always agree.
                vectorView0.offsetY += vectorView0.offsetStep;
                vectorView0.invalidate();
                activity.offsetY = vectorView0.offsetY;
                return;
            }
            case 1: {
                PreviewBinding binding1 = (PreviewBinding) payload;
                PreviewActivity activity1 = (PreviewActivity) owner;
                Intrinsics.checkNotNullParameter(binding1, "$this_with");
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                VectorView vectorView1 = binding1.vectorView;
                // Only the horizontal offset is reset; offsetY keeps its current value.
                vectorView1.offsetX = 0.0f;
                vectorView1.invalidate();
                activity1.offsetX = 0.0f;
                return;
            }
            default: {
                ColorPickerDialog target = (ColorPickerDialog)owner;
                View button = (MaterialButton)payload;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(button, "$this_run");
                // Nothing happens when the pending selection already equals the applied one, so
                // repeated clicks do not fire the listener again or hide the button.
                int selected = target.pendingSelection;
                if(selected != target.appliedSelection) {
                    target.appliedSelection = selected;
                    target.applySelection(selected);
                    ColorPickerDialog parent = target;
                    if(parent != null) {
                        PaletteAdapter adapter = parent.paletteAdapter;
                        if(adapter != null) {
                            Function1 listener = adapter.onColorSelected;
                            if(listener != null) {
                                // Reports the palette item at selectedPosition, so that index
                                // must lie within colors.
                                listener.invoke(adapter.colors.get(adapter.selectedPosition));
                            }
                        }

                        // The tone choice is cleared to -1 only after the palette colour has been
                        // reported.
                        ToneAdapter toneAdapter = parent.toneAdapter;
                        if(toneAdapter != null) {
                            toneAdapter.selectedTone = -1;
                        }
                    }

                    // The button disappears once the selection is applied.
                    button.setVisibility(View.GONE);
                }

                return;
            }
        }
    }

    /**
     * Shortcut for mode 1, the horizontal reset. Here the binding becomes the payload and the
     * activity the owner, matching the casts in that case.
     */
    public PreviewControlClickListener(PreviewBinding binding, PreviewActivity activity) {
        this.mode = 1;
        this.payload = binding;
        this.owner = activity;
    }
}
