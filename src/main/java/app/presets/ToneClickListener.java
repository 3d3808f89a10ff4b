/*
 * Handles a tap on a tone. The position comes from the holder at tap time, but the reported colour
 * is the one captured at construction, so it matches what was bound. All rows redraw before the
 * callback runs.
 */
package app.presets;

import android.view.View;

import colorpicker.ToneAdapter;

/** A tap on a tone selects it and reports its colour to the adapter's onToneSelected. */
public final class ToneClickListener implements View.OnClickListener {
    public final ToneAdapter.ToneViewHolder holder;
    public final ToneAdapter adapter;
    public final int color;

    public ToneClickListener(ToneAdapter.ToneViewHolder holder, ToneAdapter adapter, int color) {
        this.holder = holder;
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedTone = holder.getAbsoluteAdapterPosition();
        adapter.notifyDataSetChanged();
        if (adapter.onToneSelected != null) {
            adapter.onToneSelected.invoke(color);
        }
    }
}
