/*
 * Wraps the card view of one preset row. bind casts the view, so passing anything but a
 * MaterialCardView throws ClassCastException.
 */
package com.upapp.vectorwallpaper.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/** The card of preset_option, bound by PresetAdapter. */
public final class PresetOptionBinding {
    public final MaterialCardView root;

    private PresetOptionBinding(MaterialCardView root) {
        this.root = root;
    }

    public static PresetOptionBinding bind(View view) {
        return new PresetOptionBinding((MaterialCardView) view);
    }
}
