/*
 * Robolectric tests for the colour picker dialog opened from MainActivity's colour buttons.
 * Helpers open the dialog by its fragment tag, click entries in its palette and tone lists after
 * letting the main looper lay them out, and step sliders with D-pad keys. The tests then read the
 * dialog's selectedColor, pendingSelection and tone state, the Apply button's visibility and what
 * Confirm saved.
 */
package com.upapp.vectorwallpaper;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.ThemeSettings;
import colorpicker.ColorPickerDialog;
import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.ui.MainActivity;
import databinding.PickerBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import ui.util.VectorifyPreferences;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    MainActivity a;
    ColorPickerDialog d;

    private void open(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the pending fragment transaction run first, since the lookup by tag finds
        // nothing before it has.
        d = (ColorPickerDialog) a.getSupportFragmentManager().findFragmentByTag("color_picker");
    }

    private View item(int list, int pos) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // which is why the looper is idled first.
        return ((RecyclerView) d.requireView().findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private void key(Slider s, int code) {
        // Calls onKeyDown directly with a new down event; in these tests one D-pad step moves a
        // slider by 1, as 150 becomes 151.
        s.onKeyDown(code, new KeyEvent(ACTION_DOWN, code));
    }

    @Test
    public void pickerJob() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seeding the background with rgb(255, 51, 102) makes the picker open on it: red 255, blue
        // 102, and green's label padded to three digits as "051".
        a.setPrimaryColor(Color.rgb(255, 51, 102), true);
        open(a.binding.backgroundColorButton);
        PickerBinding p = d.picker.binding;
        assertEquals(255, p.redSlider.getValue(), 0);
        assertEquals(102, p.blueSlider.getValue(), 0);
        assertEquals("051", p.greenValue.getText().toString());

        item(R.id.palette, 4).performClick();
        // Clicking palette entry 4 swaps the tone list for that palette's own list object, checked
        // by identity.
        assertSame(ThemeSettings.accentTones.get(4), d.toneAdapter.tones);
        item(R.id.tones, 2).performClick();
        // Tone 2 of that palette is 0xFF2196F3, whose green byte 0x96 is 150, the value the slider
        // then shows.
        assertEquals(0xFF2196F3, d.selectedColor);
        assertEquals(150, p.greenSlider.getValue(), 0);

        key(p.greenSlider, KEYCODE_DPAD_RIGHT);
        View apply = d.requireView().findViewById(R.id.apply);
        // A slider move only stages pendingSelection: green 151 with red 0x21 (33) and blue 0xF3
        // (243) gives rgb(33, 151, 243), and Apply shows because it differs from selectedColor.
        assertEquals(Color.rgb(33, 151, 243), d.pendingSelection);
        assertEquals("151", p.greenValue.getText().toString());
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        assertEquals(Color.rgb(33, 151, 243), d.selectedColor);
        // An applied colour made by hand matches no tone, so the tone selection drops to -1 and
        // Apply hides again.
        assertEquals(-1, d.toneAdapter.selectedTone);
        assertEquals(View.GONE, apply.getVisibility());
        // a recreated view keeps just its own three sliders
        d.getChildFragmentManager().beginTransaction().detach(d.picker).commitNow();
        d.getChildFragmentManager().beginTransaction().attach(d.picker).commitNow();
        assertEquals(3, d.picker.valueViews.size());
        assertTrue(d.picker.valueViews.containsKey(d.picker.binding.redSlider));

        // Confirm stores the selection as the background colour, repaints the recent-setups card
        // and removes the dialog.
        d.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.rgb(33, 151, 243), VectorifyPreferences.instance.getBackgroundColor());
        assertEquals(Color.rgb(33, 151, 243), a.binding.recentSetups.getCardBackgroundColor().getDefaultColor());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("color_picker"));
    }

    @Test
    public void applyOnlyWhenPendingDiffersAndVectorColourConfirmed() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(a.binding.vectorColorButton);
        item(R.id.tones, 1).performClick();
        Slider red = d.picker.binding.redSlider;
        // Left and then right returns red to where it started, so the staged colour equals the
        // selection: Apply stays visible and tone 1 stays selected.
        key(red, KEYCODE_DPAD_LEFT);
        key(red, KEYCODE_DPAD_RIGHT);
        View apply = d.requireView().findViewById(R.id.apply);
        apply.performClick();
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(1, d.toneAdapter.selectedTone);
        d.requireView().findViewById(R.id.confirm).performClick();
        // Confirming from the vector colour button stores tone 1, 0xFFE57373, as the vector colour
        // and leaves the background at its default black.
        assertEquals(0xFFE57373, VectorifyPreferences.instance.getVectorColor());
        assertEquals(Color.BLACK, VectorifyPreferences.instance.getBackgroundColor());
    }

    @Test
    public void checkOnSelectedToneOnlyAndLongPressNames() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(a.binding.backgroundColorButton);
        // No tone shows a check until one is clicked, and afterwards only the clicked one does.
        for (int i = 0; i < 5; i++) assertEquals(View.GONE, item(R.id.tones, i).findViewById(R.id.check).getVisibility());
        item(R.id.tones, 3).performClick();
        for (int i = 0; i < 5; i++)
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, item(R.id.tones, i).findViewById(R.id.check).getVisibility());
        // A long press names the entry in a toast: palette 1 is "Orange", and tone 2 of the
        // palette shown on opening is "Red 500".
        item(R.id.palette, 1).performLongClick();
        assertEquals("Orange", ShadowToast.getTextOfLatestToast());
        item(R.id.tones, 2).performLongClick();
        assertEquals("Red 500", ShadowToast.getTextOfLatestToast());
    }
}
