/*
 * Shows the tones of one accent as colored cards in a RecyclerView. tones holds color resource
 * ids. Each card is filled with its resolved color, and its content description combines the
 * accent's name from accent_names with the digits of the resource's entry name. Only the card at
 * selectedTone shows a check mark, tinted in a half-transparent contrast color. A click passes the
 * resolved color to ToneClickListener, and a long press shows the description as a toast.
 */
package colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.ThemeSettings;

import app.presets.ToneClickListener;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.upapp.vectorwallpaper.R;

import kotlin.collections.MapsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.util.UiUtilsKt;

import databinding.ToneItemBinding;

public final class ToneAdapter extends RecyclerView.Adapter {
    /**
     * Index into accent_names used only for descriptions; it has to describe the accent whose
     * tones are listed.
     */
    public int selectedAccent;
    /**
     * Starts with the tones stored under key 0. MapsKt.getValue throws NoSuchElementException if
     * accentTones has no such key when the adapter is created.
     */
    public List<Integer> tones = (List) MapsKt.getValue(ThemeSettings.accentTones, 0);
    /**
     * -1 matches no adapter position, so no check mark is shown until a tone is chosen.
     */
    public int selectedTone = -1;
    
    public Function1<? super Integer, Unit> onToneSelected;
    
    public final class ToneViewHolder extends RecyclerView.ViewHolder {
        public final ToneItemBinding binding;
        
        public ToneViewHolder(ToneItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tone_item, parent, false);
        int i = R.id.check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            ToneItemBinding toneItemBinding = new ToneItemBinding(imageView, materialCardView);
            return new ToneViewHolder(toneItemBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToneViewHolder holder2 = (ToneViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // Each entry is a color resource id, used both for its entry name and for
        // ContextCompat.getColor.
        int intValue = tones.get(holder2.getAbsoluteAdapterPosition()).intValue();
        ToneItemBinding toneItemBinding = holder2.binding;
        Resources resources = toneItemBinding.root.getResources();
        String[] stringArray = resources.getStringArray(R.array.accent_names);
        String str = stringArray[selectedAccent];
        String name = resources.getResourceEntryName(intValue);
        Intrinsics.checkNotNullExpressionValue(name, "resources.getResourceEntryName(colorInt)");
        // the tone is the digits of the color resource's name
        StringBuilder sb = new StringBuilder();
        int length = name.length();
        int counter = 0;
        while (counter < length) {
            char element = name.charAt(counter);
            counter++;
            // Non-digits are dropped. For example, an entry name of teal_a400 gives 400.
            if (Character.isDigit(element)) {
                sb.append(element);
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "filterTo(StringBuilder(), predicate).toString()");
        Context context = toneItemBinding.root.getContext();
        Object[] objArr = new Object[2];
        objArr[0] = str;
        objArr[1] = string;
        // The selected_tone format takes the accent name first and the tone digits second.
        String string2 = context.getString(R.string.selected_tone, objArr);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026ne, translatedName, tone)");
        toneItemBinding.root.setContentDescription(string2);
        int color = ContextCompat.getColor(toneItemBinding.root.getContext(), intValue);
        toneItemBinding.root.setCardBackgroundColor(color);
        if (holder2.getAbsoluteAdapterPosition() != selectedTone) {
            ImageView imageView = toneItemBinding.check;
            imageView.setVisibility(View.GONE);
        } else {
            toneItemBinding.check.setVisibility(View.VISIBLE);
            // An alpha of 125 out of 255 makes the check about half transparent. mutate keeps this
            // tint from affecting other cards that use the same drawable.
            toneItemBinding.check.getDrawable().mutate().setTint(ColorUtils.setAlphaComponent(UiUtilsKt.getContrastColor(color), 125));
        }
        // Receives the resolved color, not the resource id.
        toneItemBinding.root.setOnClickListener(new ToneClickListener(holder2, this, color));
        // Mode 1 makes the toast use the card's own context to show the description.
        toneItemBinding.root.setOnLongClickListener(new LongClickToastListener(toneItemBinding.root, string2, 1));
    }
    
    @Override
    public final int getItemCount() {
        return this.tones.size();
    }
}
