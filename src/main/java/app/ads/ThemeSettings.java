/*
 * Maps the saved theme preference to an AppCompat night mode and a menu icon, and holds the tone
 * colours of each colour-picker accent. Every theme lookup reads "theme_pref_key" from the
 * VectorifyPreferences.NAME store through savedTheme, which falls back to auto. The value then
 * goes through nightMode, so an unknown value behaves like auto everywhere. The static tables are
 * filled once when the class loads and are only read afterwards.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import com.upapp.vectorwallpaper.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import ui.util.VectorifyPreferences;

/** The saved theme and what follows from it, and the accents of the colour picker. */
public final class ThemeSettings {
    /** Each value of "theme_pref_key" and its night mode. */
    public static final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    /** Each accent index (of R.array.colors) and the colour resources of its tones. */
    public static final LinkedHashMap<Integer, List<Integer>> accentTones = new LinkedHashMap<>();

    static {
        // Insertion order is light, dark, auto, and the keys are the stored preference strings.
        map.put("theme_pref_light", AppCompatDelegate.MODE_NIGHT_NO);
        map.put("theme_pref_dark", AppCompatDelegate.MODE_NIGHT_YES);
        map.put("theme_pref_auto", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Each list has five entries and runs from the lightest tone (100) to the darkest (900),
        // so a tone list shows them in that order. An accent index outside 0 to 5 gets null from
        // get.
        accentTones.put(0, Arrays.asList(R.color.red_100, R.color.red_300, R.color.red_500, R.color.red_700, R.color.red_900));
        accentTones.put(1, Arrays.asList(R.color.orange_100, R.color.orange_300, R.color.orange_500, R.color.orange_700, R.color.orange_900));
        accentTones.put(2, Arrays.asList(R.color.yellow_100, R.color.yellow_300, R.color.yellow_500, R.color.yellow_700, R.color.yellow_900));
        accentTones.put(3, Arrays.asList(R.color.green_100, R.color.green_300, R.color.green_500, R.color.green_700, R.color.green_900));
        accentTones.put(4, Arrays.asList(R.color.blue_100, R.color.blue_300, R.color.blue_500, R.color.blue_700, R.color.blue_900));
        accentTones.put(5, Arrays.asList(R.color.purple_100, R.color.purple_300, R.color.purple_500, R.color.purple_700, R.color.purple_900));
    }

    /**
     * Reads the night bits of the current configuration, so under the auto theme it reports what
     * the system chose, not what is saved.
     */
    public static boolean isNightMode(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The saved value of "theme_pref_key". */
    public static String currentTheme(Activity activity) {
        return savedTheme(activity);
    }

    /** The AppCompatDelegate night mode of the saved theme. */
    public static int getNightMode(Context context) {
        return nightMode(savedTheme(context));
    }

    /** The AppCompatDelegate night mode of a value of "theme_pref_key"; an unknown one follows the system. */
    public static int nightMode(String theme) {
        // For example "theme_pref_dark" gives MODE_NIGHT_YES, while null or any unlisted string
        // misses the map and falls through to following the system.
        Integer mode = map.get(theme);
        return mode != null ? mode : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    /** The theme menu item's icon for the saved theme. */
    public static int getThemeIcon(Context context) {
        // The auto theme and any unknown saved value both land on the default branch and get the
        // auto icon.
        switch (getNightMode(context)) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                return R.drawable.ic_theme_light;
            case AppCompatDelegate.MODE_NIGHT_YES:
                return R.drawable.ic_theme_dark;
            default:
                return R.drawable.ic_theme_auto;
        }
    }

    public static List<ResolveInfo> queryIntentActivities(Context context, Intent intent) {
        // Flags 0 asks for no extra match details, and with no matching activity the package
        // manager gives an empty list.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    private static String savedTheme(Context context) {
        return context.getSharedPreferences(VectorifyPreferences.NAME, Context.MODE_PRIVATE)
                .getString("theme_pref_key", "theme_pref_auto");
    }
}
