/*
 * Handles clicks for two kinds of target, chosen by mode: it passes a ColorPickerDialog's
 * selectedColor to its onConfirm callback and then dismisses the dialog, or it makes MainActivity
 * apply its current theme again. The mode must match the target's type, or the cast in onClick
 * throws ClassCastException.
 */
package colorpicker;

import android.view.View;

import app.ads.ThemeSettings;

import com.upapp.vectorwallpaper.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and decides which type target is cast to.
     */
    public final int mode;
    public final Object target;
    
    public ClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View v) {
        // mode 0 confirms the dialog's color, any other mode reapplies the activity's theme
        switch(mode) {
            case 0 -> {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1<? super Integer, Unit> function1 = dialog.onConfirm;
                if (function1 != null) {
                    // The callback is optional, but the dialog is dismissed whether or not one is
                    // set.
                    function1.invoke(dialog.selectedColor);
                }
                dialog.dismiss();
            }
            default -> {
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateTheme(ThemeSettings.currentTheme(activity), true);
            }
        }
    }
}
