package android.app.wallpaper;

/** Named by Robolectric's WallpaperManager shadow and missing from android-all 15: lets it load. */
public final class WallpaperDescription {
}
