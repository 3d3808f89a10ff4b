/*
 * Holds the two views of one palette list entry, the card and its colour-name label, both handed
 * in ready-made by the caller.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Views of palette_item, bound by PaletteAdapter. */
public final class PaletteItemBinding {
    public final MaterialCardView root;
    public final TextView colorName;

    public PaletteItemBinding(MaterialCardView root, TextView colorName) {
        this.root = root;
        this.colorName = colorName;
    }
}
