/*
 * Shows a short toast with fullName when a view is long-pressed. In mode 0 the toast uses a
 * Context held directly; in any other mode it uses the context of a held MaterialCardView. Both
 * branches return true, which marks the long press as handled.
 */
package colorpicker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickToastListener implements View.OnLongClickListener {
    /**
     * Text shown in the toast; in the card branch it is checked to be non-null before use.
     */
    public final String fullName;
    public final Object context;
    public final int mode;
    
    public LongClickToastListener(final Object context, final String fullName, final int mode) {
        this.mode = mode;
        this.context = context;
        this.fullName = fullName;
    }
    
    @Override
    public final boolean onLongClick(View v) {
        // mode 0 holds a Context, any other mode holds the long-pressed card
        return switch(mode) {
            case 0 -> {
                Toast.makeText((Context) context, fullName, Toast.LENGTH_SHORT).show();
                yield true;
            }
            default -> {
                // The cast requires the held object to be a MaterialCardView in this mode.
                View $this_with = (MaterialCardView) context;
                String fullName2 = fullName;
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                Intrinsics.checkNotNullParameter(fullName2, "$fullName");
                Toast.makeText($this_with.getContext(), fullName2, Toast.LENGTH_SHORT).show();
                yield true;
            }
        };
    }
}
