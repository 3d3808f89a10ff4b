/*
 * Holds one tone swatch entry's views, the card and the check mark image on it, both passed in by
 * the caller.
 */
package databinding;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/** Views of tone_item, bound by ToneAdapter. */
public final class ToneItemBinding {
    public final ImageView check;
    public final MaterialCardView root;

    public ToneItemBinding(ImageView check, MaterialCardView root) {
        this.check = check;
        this.root = root;
    }
}
