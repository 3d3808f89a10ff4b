/*
 * Holds the current setup (background colour, vector colour, palette accent, vector) in fields
 * mirrored into VectorifyPreferences. Each setter writes through at once, and updateSetup redraws
 * the preview card. The colour picker, preset list and vector list all report back through those
 * setters. Scale and offsets are not edited here: they are reloaded on every resume and written
 * back on pause and before opening PreviewActivity, so values changed in the preview survive the
 * round trip.
 */
package com.upapp.vectorwallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.applovin.impl.mediation.debugger.ui.a.m_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.upapp.vectorwallpaper.R;

import java.util.Arrays;
import java.util.List;

import app.ads.AdManager;
import app.ads.BidCallback;
import app.ads.ThemeSettings;
import app.presets.PresetAdapter;
import app.presets.VectorAdapter;
import app.preview.listeners.BottomBarInsetsAdjuster;
import app.preview.listeners.ResourceNameToast;
import colorpicker.ClickListener;
import colorpicker.ColorPickerDialog;
import databinding.ActivityMainBinding;
import kotlin.Unit;
import ui.util.VectorifyPreferences;

/** The main screen: picks the vector, its colours and the theme, and opens the preview. */
public final class MainActivity extends AppCompatActivity {
    /**
     * The drawables offered in the vector list, in display order.
     */
    public static final List<Integer> VECTORS = Arrays.asList(R.drawable.android_logo_2019, R.drawable.square,
            R.drawable.triangle);

    public ActivityMainBinding binding;
    public VectorifyPreferences preferences;
    public float vectorScale;
    public float horizontalOffset;
    public float verticalOffset;
    private int primaryColor;
    private int secondaryColor;
    private int accentColor;
    private int vectorDrawable;
    private MenuItem themeItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = new VectorifyPreferences(this);
        // The saved night mode is set before super.onCreate so the activity is built in that theme
        // rather than recreated afterwards.
        AppCompatDelegate.setDefaultNightMode(ThemeSettings.getNightMode(this));
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        primaryColor = preferences.getBackgroundColor();
        secondaryColor = preferences.getVectorColor();
        accentColor = preferences.getAccent();
        vectorDrawable = preferences.getVector();

        BottomAppBar bottomBar = binding.bottomBar;
        // Must be found before updateTheme, which sets its icon.
        themeItem = bottomBar.getMenu().findItem(R.id.app_bar_theme);
        // false: the night mode is already in force from above, so only the icon is set.
        updateTheme(ThemeSettings.currentTheme(this), false);
        bottomBar.setOnMenuItemClickListener(new m_2(this, themeItem));
        bottomBar.post(new BottomBarInsetsAdjuster(bottomBar, this, bottomBar));
        binding.topBar.setOnClickListener(new ClickListener(this, 1));

        PresetAdapter presetAdapter = new PresetAdapter();
        // A preset sets the background first and then the vector. Each setter saves and redraws,
        // so the card redraws twice.
        presetAdapter.setOnPresetSelected(combo -> {
            // the card shows the second colour as its fill and the first as its outline
            setPrimaryColor(ContextCompat.getColor(this, combo.getSecond()), true);
            setSecondaryColor(ContextCompat.getColor(this, combo.getFirst()), true);
            return Unit.INSTANCE;
        });
        binding.presets.setAdapter(presetAdapter);
        // A tap saves and shows the vector, and a long press goes to ResourceNameToast.
        binding.vectors.setAdapter(new VectorAdapter(VECTORS, vector -> {
            setVectorDrawable(vector);
            return Unit.INSTANCE;
        }, new ResourceNameToast(binding.vectors, this)));
        binding.backgroundColorButton.setOnClickListener(view -> openColorPicker(primaryColor, true));
        binding.vectorColorButton.setOnClickListener(view -> openColorPicker(secondaryColor, false));
        binding.previewButton.setOnClickListener(view -> openPreview());
        // Shows the colours and vector just read from preferences.
        updateSetup();
        startAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume because PreviewActivity saves its own values on pause. Without
        // this, this activity's next save would overwrite them with older ones.
        vectorScale = preferences.getScale();
        horizontalOffset = preferences.getHorizontalOffset();
        verticalOffset = preferences.getVerticalOffset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.saveScaleAndOffsets(vectorScale, horizontalOffset, verticalOffset);
    }

    /**
     * Stores and saves the background colour; with update false the card is left as it is.
     */
    public void setPrimaryColor(int color, boolean update) {
        primaryColor = color;
        preferences.putInt(VectorifyPreferences.BACKGROUND_COLOR, color);
        if (update) {
            updateSetup();
        }
    }

    public void setSecondaryColor(int color, boolean update) {
        secondaryColor = color;
        preferences.putInt(VectorifyPreferences.VECTOR_COLOR, color);
        if (update) {
            updateSetup();
        }
    }

    /**
     * The accent (an index of R.array.colors) that the colour picker opens on. The main screen
     * doesn't show it, so there is nothing to update.
     */
    public void setAccentColor(int accent, boolean update) {
        accentColor = accent;
        preferences.putInt(VectorifyPreferences.ACCENT, accent);
    }

    public void setVectorDrawable(int vector) {
        vectorDrawable = vector;
        preferences.putInt(VectorifyPreferences.VECTOR, vector);
        updateSetup();
    }

    /** Shows the theme's icon, and with applyNightMode puts its night mode in force. */
    public void updateTheme(String theme, boolean applyNightMode) {
        if (applyNightMode) {
            AppCompatDelegate.setDefaultNightMode(ThemeSettings.nightMode(theme));
        }
        // The icon comes from the saved preference, not from theme, so the new theme must be saved
        // before this call for the icon to match.
        themeItem.setIcon(ContextCompat.getDrawable(this, ThemeSettings.getThemeIcon(this)));
    }

    private void updateSetup() {
        binding.recentSetups.setCardBackgroundColor(primaryColor);
        binding.setupVector.setImageResource(vectorDrawable);
        binding.setupVector.setColorFilter(secondaryColor);
    }

    private void openColorPicker(int color, boolean background) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("PICKED_COLOR", color);
        arguments.putInt("ACCENT", accentColor);
        dialog.setArguments(arguments);
        // Runs only on confirm. background, captured from the caller, picks which colour changes.
        // Then the palette's current accent is saved so the next picker opens on it.
        dialog.onConfirm = picked -> {
            if (background) {
                setPrimaryColor(picked, true);
            } else {
                setSecondaryColor(picked, true);
            }
            setAccentColor(dialog.paletteAdapter.selectedPosition, false);
            return Unit.INSTANCE;
        };
        dialog.show(getSupportFragmentManager(), "color_picker");
    }

    /** An interstitial may show first (AdManager), then the preview opens on the current setup. */
    private void openPreview() {
        AdManager.InstanceHolder.instance.showRandomAd();
        // Saved before startActivity because PreviewActivity reads scale and offsets from
        // preferences in its onCreate.
        preferences.saveScaleAndOffsets(vectorScale, horizontalOffset, verticalOffset);
        startActivity(new Intent(this, PreviewActivity.class));
    }

    private void startAds() {
        AdManager adManager = AdManager.InstanceHolder.instance;
        // Created with the first ad unit id and loaded now, so it may be ready when openPreview
        // asks for an ad.
        adManager.maxInterstitial = new MaxInterstitialAd(adManager.adUnitIds.get(0), this);
        adManager.maxInterstitial.setListener(adManager);
        adManager.maxInterstitial.loadAd();
        BidManager bidManager = new BidManager("YOUR_PLACEMENT_ID", "YOUR_UNIT_ID");
        // The bid result goes to BidCallback along with the ad manager and this activity.
        bidManager.setBidListener(new BidCallback(adManager, this));
        bidManager.bid();
    }
}
