/*
 * Builds the picker from two lists and a slider fragment that share three colour fields. Choosing
 * an accent in the palette fills the tone list with that accent's colours. Tapping a tone sets all
 * three fields and moves the sliders to it at once. Moving the sliders only sets pendingSelection
 * and shows the apply button. The dialog's arguments must be set before it is shown, because
 * requireArguments throws otherwise.
 */
package colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.upapp.vectorwallpaper.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.ThemeSettings;
import app.preview.listeners.PreviewControlClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks a colour from an accent's tones or from RGB sliders. Its arguments are the colour it opens
 * on (PICKED_COLOR) and the accent it shows (ACCENT); confirm hands selectedColor to onConfirm.
 */
public final class ColorPickerDialog extends DialogFragment {
    public Function1<? super Integer, Unit> onConfirm;
    public int selectedColor;
    /** The colour the sliders made, and the last one applied. */
    public int pendingSelection;
    public int appliedSelection;
    public PaletteAdapter paletteAdapter;
    public ToneAdapter toneAdapter;
    public ColorPickerFragment picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_color_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        selectedColor = arguments.getInt("PICKED_COLOR");
        // All three start equal, so if nothing changes, confirm returns the opening colour.
        pendingSelection = selectedColor;
        appliedSelection = selectedColor;
        View applyButton = view.findViewById(R.id.apply);

        List<Integer> accents = new ArrayList<>();
        // There is one palette entry per entry of R.array.colors, holding its index. For example,
        // six colours give 0 to 5, which are also the keys of ThemeSettings.accentTones.
        for (int i = 0; i < getResources().getIntArray(R.array.colors).length; i++) {
            accents.add(i);
        }
        paletteAdapter = new PaletteAdapter(accents);
        paletteAdapter.selectedPosition = arguments.getInt("ACCENT");
        paletteAdapter.onColorSelected = accent -> {
            showTones(accent);
            return Unit.INSTANCE;
        };
        toneAdapter = new ToneAdapter();
        toneAdapter.onToneSelected = color -> {
            selectedColor = color;
            pendingSelection = color;
            appliedSelection = color;
            // picker is assigned further down, but this callback runs only on a tap, after
            // onViewCreated has finished.
            picker.pickedColor = color;
            picker.syncSlidersFromColor();
            applyButton.setVisibility(View.GONE);
            return Unit.INSTANCE;
        };
        // Fills the tone list for the opening accent before the lists get their adapters.
        showTones(paletteAdapter.selectedPosition);
        ((RecyclerView) view.findViewById(R.id.palette)).setAdapter(paletteAdapter);
        ((RecyclerView) view.findViewById(R.id.tones)).setAdapter(toneAdapter);

        picker = new ColorPickerFragment();
        Bundle pickerArguments = new Bundle();
        pickerArguments.putInt("PICKED_COLOR", selectedColor);
        picker.setArguments(pickerArguments);
        picker.onChannelChanged = (red, green, blue) -> {
            // Channels arrive as floats and are rounded (e.g. 127.6 becomes 128) before being
            // packed into an opaque colour.
            pendingSelection = Color.rgb(Math.round(red), Math.round(green), Math.round(blue));
            applyButton.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        };
        // commitNow attaches the slider fragment before this method returns, rather than on a
        // later pass.
        getChildFragmentManager().beginTransaction().replace(R.id.picker_container, picker).commitNow();

        applyButton.setOnClickListener(new PreviewControlClickListener(this, 2, applyButton));
        view.findViewById(R.id.confirm).setOnClickListener(new ClickListener(this, 0));
    }

    /** Makes the pending colour the one that confirm hands on. */
    public void applySelection(int color) {
        selectedColor = color;
    }

    private void showTones(int accent) {
        toneAdapter.selectedAccent = accent;
        toneAdapter.tones = ThemeSettings.accentTones.get(accent);
        // -1 marks no tone as selected, since the new list may not hold the chosen colour.
        toneAdapter.selectedTone = -1;
        toneAdapter.notifyDataSetChanged();
    }
}
