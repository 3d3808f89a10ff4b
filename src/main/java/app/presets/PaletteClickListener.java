/*
 * Handles a tap on a palette entry. It records the holder's current position as the adapter's
 * selection, then redraws every row so the old selection clears. Last, it passes the entry at that
 * position to the callback, if one is set.
 */
package app.presets;

import android.view.View;

import colorpicker.PaletteAdapter;

/** A tap on an accent selects it and reports its entry to the adapter's onColorSelected. */
public final class PaletteClickListener implements View.OnClickListener {
    public final PaletteAdapter.PaletteViewHolder holder;
    public final int mode;
    public final PaletteAdapter adapter;

    public PaletteClickListener(PaletteAdapter.PaletteViewHolder holder, int mode, PaletteAdapter adapter) {
        this.holder = holder;
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAbsoluteAdapterPosition();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.onColorSelected != null) {
            adapter.onColorSelected.invoke(adapter.colors.get(position));
        }
    }
}
