/*
 * Robolectric tests for the main screen: bottom bar insets, the theme, info and restore menu
 * actions, the preset and vector lists, and the stored theme key. Each test builds a fresh
 * MainActivity, drives it through views or menu ids, and checks the saved preferences, AppCompat's
 * night mode, toasts and started intents. Night mode is static state shared by the whole process,
 * so reset puts it back to follow-system after every test.
 */
package com.upapp.vectorwallpaper;

import static androidx.appcompat.app.AppCompatDelegate.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.upapp.vectorwallpaper.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import ui.util.VectorifyPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a;

    @After
    public void reset() {
        setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle runs queued posts such as inset dispatch and list layout, which the assertions
        // depend on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        // performIdentifierAction runs the menu's click handling as a tap would, without the item
        // having to be on screen.
        a.binding.bottomBar.getMenu().performIdentifierAction(id, 0);
    }

    private View item(RecyclerView list, int pos) {
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void opensAndInsetsBottomBar() {
        start();
        int bar = a.binding.bottomBar.getHeight();
        assertTrue(bar > 0);
        // The bar's container is lifted by the bar's height, and the content is padded by the
        // container's height plus that margin, so nothing sits behind the bar.
        assertEquals(bar, ((CoordinatorLayout.LayoutParams) a.binding.bottomBarContainer.getLayoutParams()).bottomMargin);
        assertEquals(a.binding.bottomBarContainer.getHeight() + bar, a.binding.content.getPaddingBottom());
    }

    @Test
    public void themeItemCycles() {
        start();
        MenuItem item = a.binding.bottomBar.getMenu().findItem(R.id.app_bar_theme);
        String[] themes = {"theme_pref_light", "theme_pref_dark", "theme_pref_auto"};
        int[] modes = {MODE_NIGHT_NO, MODE_NIGHT_YES, MODE_NIGHT_FOLLOW_SYSTEM};
        int[] icons = {R.drawable.ic_theme_light, R.drawable.ic_theme_dark, R.drawable.ic_theme_auto};
        // Four presses go light, dark, auto and back to light; each press stores the key, sets the
        // night mode and swaps the menu icon to match.
        for (int i = 0; i < 4; i++) {
            menu(R.id.app_bar_theme);
            assertEquals(themes[i % 3], a.preferences.sharedPreferences.getString("theme_pref_key", null));
            assertEquals(modes[i % 3], getDefaultNightMode());
            assertEquals(icons[i % 3], shadowOf(item.getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void infoItemOpensTabElseViewElseToasts() throws Exception {
        start();
        // With no browser installed, the first press only shows the install message as a toast.
        menu(R.id.app_bar_info);
        assertEquals(a.getString(R.string.install_browser_message), ShadowToast.getTextOfLatestToast());
        Uri uri = Uri.parse(a.getString(R.string.app_github_link));
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("https");
        // Once only a plain https VIEW handler exists, the link opens as an ordinary view intent
        // in a new task, without the custom tabs session extra.
        browser("web", f);
        menu(R.id.app_bar_info);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(uri, i.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        assertFalse(i.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // Once a handler with a bare VIEW filter is also present, the link opens as a custom tab,
        // carrying the session extra.
        browser("tab", new IntentFilter(Intent.ACTION_VIEW));
        menu(R.id.app_bar_info);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(uri, i.getData());
        assertTrue(i.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    private void browser(String name, IntentFilter f) throws Exception {
        // Registers a placeholder activity under the given package and attaches the filter, so the
        // package manager resolves matching intents to it.
        ComponentName c = new ComponentName(name, name + ".A");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(c, f);
    }

    @Test
    public void restoreItemResets() {
        start();
        a.setPrimaryColor(Color.RED, true);
        a.setSecondaryColor(Color.BLUE, true);
        a.setAccentColor(3, false);
        a.setVectorDrawable(R.drawable.square);
        // The assignments inside the call set the activity's fields and store the same values, so
        // restore starts from non-default state on both sides.
        a.preferences.saveScaleAndOffsets(a.vectorScale = 2, a.horizontalOffset = 5, a.verticalOffset = 6);
        // Restore must bring every setting back to the defaults of VectorifyPreferences' getters.
        menu(R.id.app_bar_restore);
        VectorifyPreferences p = a.preferences;
        assertEquals(Color.BLACK, p.getBackgroundColor());
        assertEquals(Color.WHITE, p.getVectorColor());
        assertEquals(0, p.getAccent());
        assertEquals(R.drawable.android_logo_2019, p.getVector());
        assertEquals(0.35f, a.vectorScale, 0);
        assertEquals(0f, a.horizontalOffset, 0);
        assertEquals(0f, a.verticalOffset, 0);
        assertEquals(Color.BLACK, a.binding.recentSetups.getCardBackgroundColor().getDefaultColor());
        // The preview button stores the activity's current values, so this checks that the reset
        // scale is what gets stored.
        a.binding.previewButton.performClick();
        assertEquals(0.35f, p.getScale(), 0);
    }

    @Test
    public void presetsApplyAndTellNames() {
        start();
        RecyclerView list = a.binding.presets;
        // There are 31 presets; entry 1 sets the background to blue_berry and the vector to
        // dark_navy, and the card takes the background colour.
        assertEquals(31, list.getAdapter().getItemCount());
        item(list, 1).performClick();
        int bg = ContextCompat.getColor(a, R.color.blue_berry);
        assertEquals(bg, a.preferences.getBackgroundColor());
        assertEquals(ContextCompat.getColor(a, R.color.dark_navy), a.preferences.getVectorColor());
        assertEquals(bg, a.binding.recentSetups.getCardBackgroundColor().getDefaultColor());
        item(list, 1).performLongClick();
        // The long-press toast fills selected_preset with the vector colour's name first and then
        // the background's.
        assertEquals(a.getString(R.string.selected_preset, "Dark navy", "Blue berry"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vectorsPickAndTellNames() {
        start();
        item(a.binding.vectors, 1).performClick();
        // Vector entry 1 is the square drawable, which a long press names as "Square".
        assertEquals(R.drawable.square, a.preferences.getVector());
        item(a.binding.vectors, 1).performLongClick();
        assertEquals("Square", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topBarClickReappliesSavedTheme() {
        start();
        // commit writes synchronously, so the top bar click that follows reads the new value.
        a.preferences.sharedPreferences.edit().putString("theme_pref_key", "theme_pref_dark").commit();
        a.binding.topBar.performClick();
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode());
    }

    @Test
    public void unknownSavedThemeFollowsSystemThenCyclesToLight() {
        // An unknown theme value is stored before the activity exists, so startup must cope with
        // it by following the system.
        RuntimeEnvironment.getApplication().getSharedPreferences(VectorifyPreferences.NAME, 0).edit()
                .putString("theme_pref_key", "x").commit();
        start();
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, getDefaultNightMode());
        MenuItem item = a.binding.bottomBar.getMenu().findItem(R.id.app_bar_theme);
        assertEquals(R.drawable.ic_theme_auto, shadowOf(item.getIcon()).getCreatedFromResId());
        // Changing night mode from outside and then clicking the top bar shows that the unknown
        // value maps back to follow-system.
        setDefaultNightMode(MODE_NIGHT_YES);
        a.binding.topBar.performClick();
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, getDefaultNightMode());
        // From the auto state, the next step of the cycle is light.
        menu(R.id.app_bar_theme);
        assertEquals("theme_pref_light", a.preferences.sharedPreferences.getString("theme_pref_key", null));
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode());
    }
}
