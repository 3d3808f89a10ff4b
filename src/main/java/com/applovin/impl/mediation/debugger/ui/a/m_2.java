/*
 * Handles two unrelated callbacks from a single pair of stored objects, whose types depend on
 * which callback is used. For the debugger hook, both objects are cast and passed on with the
 * created activity. For the toolbar, the first object is the main activity and the second is the
 * theme menu item. Menu clicks can cycle the saved theme, open a link in a Custom Tab or browser,
 * or reset the wallpaper settings. Outgoing launches go through two static helpers that log the
 * call and report it to BrandSafetyUtils before starting it.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.upapp.vectorwallpaper.R;
import com.upapp.vectorwallpaper.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.util.VectorifyPreferences;
import app.ads.ThemeSettings;

// Shared holder for two callbacks: toolbar menu clicks and the debugger's activity-created hook.
public final class m_2 implements com.applovin.impl.sdk.utils.b_2.a_2, Toolbar.OnMenuItemClickListener {
    /**
     * Holds the first object of the pair, cast on use: a debugger model in the activity hook and
     * the MainActivity in the menu listener. A mismatched pair fails with ClassCastException only
     * when the callback fires.
     */
    public final Object c;
    /**
     * Holds the second object of the pair: an o_2 in the activity hook and the theme MenuItem in
     * the menu listener.
     */
    public final Object d;

    public m_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void onActivityCreated(final Activity activity) {
        // The created activity must be a MaxDebuggerAdUnitDetailActivity, or the cast throws.
        d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) c, (o_2) d,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final MainActivity mainActivity = (MainActivity) this.c;
        final MenuItem themeItem = (MenuItem) this.d;
        // Throws a Kotlin null-pointer error naming this$0 if the activity is null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        switch (menuItem.getItemId()) {
            // Any item ID not matched below is still reported as handled, with no action taken.
            default: {
                return true;
            }
            case R.id.app_bar_theme: {
                final VectorifyPreferences preferences = mainActivity.preferences;
                final VectorifyPreferences instance = VectorifyPreferences.instance;
                // The current theme is read through the static singleton, which must already be
                // set, while the new value is written through the activity's own preferences
                // field.
                if (instance == null) {
                    throw new IllegalStateException("Preferences not initialized!");
                }
                // An absent key yields the literal default "theme_pref_auto".
                final String currentTheme = instance.sharedPreferences.getString("theme_pref_key", "theme_pref_auto");
                // Cycles light -> dark -> auto -> light
                String nextTheme;
                if (Intrinsics.areEqual(currentTheme, mainActivity.getString(R.string.theme_pref_light))) {
                    nextTheme = mainActivity.getString(R.string.theme_pref_dark);
                } else if (Intrinsics.areEqual(currentTheme, mainActivity.getString(R.string.theme_pref_dark))) {
                    nextTheme = mainActivity.getString(R.string.theme_pref_auto);
                } else {
                    // Any stored value matching neither the light nor the dark string, including
                    // an unknown one, moves to light.
                    nextTheme = mainActivity.getString(R.string.theme_pref_light);
                }
                Intrinsics.checkNotNullExpressionValue(nextTheme, "when (VectorifyPreferenc\u2026g.theme_pref_light)\n    }");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The night mode and icon are then taken from ThemeSettings.
                preferences.sharedPreferences.edit().putString("theme_pref_key", nextTheme).apply();
                AppCompatDelegate.setDefaultNightMode(ThemeSettings.getNightMode(mainActivity));
                themeItem.setIcon(ContextCompat.getDrawable(mainActivity, ThemeSettings.getThemeIcon(mainActivity)));
                return true;
            }
            case R.id.app_bar_info: {
                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                builder.setShowTitle(true);
                // build() adds the session bundle only when none exists, the instant-apps flag and
                // the share state.
                final CustomTabsIntent customTabsIntent = builder.build();
                final String link = mainActivity.getString(R.string.app_github_link);
                Intrinsics.checkNotNullExpressionValue(link, "context.getString(R.string.app_github_link)");
                final Uri uri = Uri.parse(link);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                final Intent tabsIntent = customTabsIntent.intent;
                Intrinsics.checkNotNullExpressionValue(tabsIntent, "customTabsIntent.intent");
                // Uses the Custom Tab only if at least one activity resolves its intent.
                if (ThemeSettings.queryIntentActivities(mainActivity, tabsIntent).size() > 0) {
                    launchUrlChecked(customTabsIntent, mainActivity, uri);
                    return true;
                }
                // Falls back to a plain VIEW intent when no Custom Tabs browser is available
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Sets NEW_TASK, replacing any other flags on this intent.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (ThemeSettings.queryIntentActivities(mainActivity, viewIntent).size() > 0) {
                    startActivityChecked(mainActivity, viewIntent);
                    return true;
                }
                // Shown when neither intent resolves. The click is still reported as handled.
                Toast.makeText(mainActivity, R.string.install_browser_message, Toast.LENGTH_SHORT).show();
                return true;
            }
            case R.id.app_bar_restore: {
                // Restores the default look: black primary, white secondary, accent 0 and the
                // stock logo.
                mainActivity.setPrimaryColor(Color.BLACK, true);
                mainActivity.setSecondaryColor(Color.WHITE, true);
                mainActivity.setAccentColor(0, false);
                mainActivity.setVectorDrawable(R.drawable.android_logo_2019);
                // Scale and offsets are assigned directly, so no setter logic runs for them.
                mainActivity.vectorScale = 0.35f;
                mainActivity.horizontalOffset = 0.0f;
                mainActivity.verticalOffset = 0.0f;
                return true;
            }
        }
    }

    public static void startActivityChecked(Context context, Intent intent) {
        // Logs before the null check, so a null intent is still logged but is then dropped without
        // starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }

    /**
     * Like startActivityChecked, but for a Custom Tab. A null URI is logged and ignored, and any
     * other URI is reported to BrandSafetyUtils before launch.
     */
    public static void launchUrlChecked(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if (uri == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(uri, "com.applovin");
        customTabsIntent.launchUrl(context, uri);
    }
}
