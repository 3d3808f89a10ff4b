/*
 * Wraps one private SharedPreferences file with typed getters that give a default for every key,
 * plus two writers. Each constructor call opens the file and publishes the new object in the
 * static instance, so code without a Context reads through whichever object was built last. Writes
 * go through apply, which updates the in-memory values at once and stores them in the background.
 */
package ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.upapp.vectorwallpaper.R;

/**
 * The app's saved settings: the theme under "theme_pref_key", and the setup that the main screen
 * makes and the preview reads.
 */
public final class VectorifyPreferences {
    public static final String NAME = "vectorify_preferences";
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String VECTOR_COLOR = "vector_color";
    public static final String ACCENT = "accent";
    public static final String VECTOR = "vector";
    public static final String SCALE = "scale";
    public static final String HORIZONTAL_OFFSET = "horizontal_offset";
    public static final String VERTICAL_OFFSET = "vertical_offset";

    /** The last one created; MainActivity creates it first. */
    public static VectorifyPreferences instance;

    public final SharedPreferences sharedPreferences;

    public VectorifyPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // This overwrites the static on every construction; getSharedPreferences returns the same
        // object for the same name within a process, so every instance sees the same values.
        instance = this;
    }

    /**
     * These defaults are what the restore action returns to in the tests: black background, white
     * vector, accent 0, the 2019 logo drawable, scale 0.35 and both offsets 0.
     */
    public int getBackgroundColor() {
        return sharedPreferences.getInt(BACKGROUND_COLOR, Color.BLACK);
    }

    public int getVectorColor() {
        return sharedPreferences.getInt(VECTOR_COLOR, Color.WHITE);
    }

    public int getAccent() {
        return sharedPreferences.getInt(ACCENT, 0);
    }

    public int getVector() {
        return sharedPreferences.getInt(VECTOR, R.drawable.android_logo_2019);
    }

    public float getScale() {
        return sharedPreferences.getFloat(SCALE, 0.35f);
    }

    public float getHorizontalOffset() {
        return sharedPreferences.getFloat(HORIZONTAL_OFFSET, 0.0f);
    }

    public float getVerticalOffset() {
        return sharedPreferences.getFloat(VERTICAL_OFFSET, 0.0f);
    }

    /**
     * Generic writer for the colours, accent and vector; the key must be one of the constants
     * above for a getter to read it back.
     */
    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * All three floats go into one editor, so a single apply stores them together instead of as
     * three separate writes.
     */
    public void saveScaleAndOffsets(float scale, float horizontalOffset, float verticalOffset) {
        sharedPreferences.edit()
                .putFloat(SCALE, scale)
                .putFloat(HORIZONTAL_OFFSET, horizontalOffset)
                .putFloat(VERTICAL_OFFSET, verticalOffset)
                .apply();
    }
}
