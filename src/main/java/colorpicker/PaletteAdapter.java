/*
 * Lists the accent palette in a RecyclerView, one card per entry in colors. Each card is labelled
 * with the name from accent_names at the same position. The item at selectedPosition has its text,
 * stroke and check icon drawn in its accent color; every other item uses the theme's
 * colorButtonNormal. A click is passed to PaletteClickListener, and a long press shows the name as
 * a toast.
 */
package colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.ThemeSettings;

import app.presets.PaletteClickListener;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.upapp.vectorwallpaper.R;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import databinding.PaletteItemBinding;

public final class PaletteAdapter extends RecyclerView.Adapter {
    /**
     * Each entry is used as an index into the colors integer array resource when its item is
     * selected. The list size is the item count, and positions must line up with accent_names.
     */
    public final List<Integer> colors;
    /**
     * Adapter position of the highlighted item. Its default of 0 highlights the first item until
     * it is changed.
     */
    public int selectedPosition;
    
    public Function1<? super Integer, Unit> onColorSelected;
    
    public final class PaletteViewHolder extends RecyclerView.ViewHolder {
        public final PaletteItemBinding binding;
        
        public PaletteViewHolder(PaletteItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
    
    public PaletteAdapter(List<Integer> colors) {
        this.colors = colors;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without being attached, because RecyclerView adds item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.palette_item, parent, false);
        int i = R.id.color_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            PaletteItemBinding paletteItemBinding = new PaletteItemBinding(materialCardView, textView);
            return new PaletteViewHolder(paletteItemBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaletteViewHolder holder2 = (PaletteViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // Uses the holder's absolute position rather than the position argument, and the name
        // lookup below does the same.
        int intValue = colors.get(holder2.getAbsoluteAdapterPosition()).intValue();
        PaletteItemBinding paletteItemBinding = holder2.binding;
        Context context = paletteItemBinding.root.getContext();
        Resources resources = paletteItemBinding.root.getResources();
        String[] stringArray = resources.getStringArray(R.array.accent_names);
        // accent_names needs at least as many entries as colors, or this index throws
        // ArrayIndexOutOfBoundsException.
        String str = stringArray[holder2.getAbsoluteAdapterPosition()];
        paletteItemBinding.root.setContentDescription(str);
        paletteItemBinding.colorName.setText(str);
        int color;
        Drawable d = null;
        if (holder2.getAbsoluteAdapterPosition() != selectedPosition) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            LinkedHashMap accentTones = ThemeSettings.accentTones;
            // unselected items use the theme's button color
            TypedValue outTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorButtonNormal, outTypedValue, true);
            int bg = outTypedValue.resourceId;
            // A literal colour has no resource id: the value is the colour itself.
            int backgroundColor = bg != 0 ? ContextCompat.getColor(context, bg) : outTypedValue.data;
            paletteItemBinding.root.setStrokeColor(backgroundColor);
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of ic_checked.
            Drawable d2 = ContextCompat.getDrawable(context, R.drawable.ic_checked);
            if (d2 != null) {
                Drawable mutate = d2.mutate();
                if (mutate != null) {
                    mutate.setTint(backgroundColor);
                }
            }
            color = backgroundColor;
            d = d2;
        } else {
            // For example, an entry of 3 in colors picks the fourth value of the colors array
            // resource.
            int accentColor = resources.getIntArray(R.array.colors)[intValue];
            paletteItemBinding.root.setStrokeColor(accentColor);
            Drawable d3 = ContextCompat.getDrawable(context, R.drawable.ic_checked);
            if (d3 != null) {
                Drawable mutate2 = d3.mutate();
                if (mutate2 != null) {
                    mutate2.setTint(accentColor);
                }
            }
            color = accentColor;
            d = d3;
        }
        // The text and the check icon share the color chosen above, so only the selected item
        // shows its accent.
        paletteItemBinding.colorName.setTextColor(color);
        paletteItemBinding.colorName.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
        paletteItemBinding.root.setOnClickListener(new PaletteClickListener(holder2, 1, this));
        // Mode 0 makes the toast use this item's Context to show the accent name.
        paletteItemBinding.root.setOnLongClickListener(new LongClickToastListener(context, str, 0));
    }
    
    @Override
    public final int getItemCount() {
        return this.colors.size();
    }
}
