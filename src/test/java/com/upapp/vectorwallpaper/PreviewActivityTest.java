/*
 * Robolectric tests for the preview screen, with native graphics so bitmaps hold real pixels. open
 * builds MainActivity with a red background, a blue square, scale 0.3 and horizontal offset 40,
 * presses preview, and starts PreviewActivity from the intent that fired; the tests then read
 * pixels, offsets, slider state and saved PNGs. Saving finishes asynchronously, so toastAfter
 * idles the main looper until a toast appears or 20 seconds pass, and saved reads the newest
 * MediaStore image back.
 */
package com.upapp.vectorwallpaper;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import androidx.appcompat.app.AlertDialog;
import app.preview.listeners.*;
import com.upapp.vectorwallpaper.models.Metrics;
import com.upapp.vectorwallpaper.ui.*;
import databinding.PreviewBinding;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    /**
     * The action of the system screen that crops an image and sets it as wallpaper, which a
     * long-press save starts when something handles it.
     */
    static final String CROP = "android.service.wallpaper.CROP_AND_SET_WALLPAPER";
    ActivityController<MainActivity> main;
    ActivityController<PreviewActivity> prev;

    PreviewActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        m.setPrimaryColor(RED, true);
        m.setSecondaryColor(BLUE, true);
        m.setVectorDrawable(R.drawable.square);
        m.vectorScale = 0.3f;
        m.horizontalOffset = 40;
        m.binding.previewButton.performClick();
        // MainActivity is paused here so that its later resume can be checked to pick up the
        // values the preview saved.
        main.pause();
        // The preview receives exactly the intent that MainActivity started.
        prev = Robolectric.buildActivity(PreviewActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        idle();
        return prev.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x) {
        // Builds one touch event at x, half way down the view, and then runs queued work so the
        // slider's listeners fire.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
        idle();
    }

    static String toastAfter(Runnable save) throws Exception {
        ShadowToast.reset();
        save.run();
        // Each round idles the main looper so that results the save posts back can run and show
        // their toast; the loop gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // runs save, waits for its toast, reads the newest PNG back from MediaStore
    static Bitmap saved(Runnable save) throws Exception {
        assertEquals("Saved to Pictures", toastAfter(save));
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Sorting by _id in descending order puts the newest insert first.
        try (Cursor c = r.query(u, new String[]{"_id"}, null, null, "_id DESC")) {
            c.moveToFirst();
            return BitmapFactory.decodeStream(r.openInputStream(ContentUris.withAppendedId(u, c.getLong(0))));
        }
    }

    @Test
    @Config(qualifiers = "night")
    public void nightInsetsHalveTheSeekbarCard() {
        PreviewBinding b = open().getBinding();
        // With the night qualifier, the seekbar card takes half of the content width.
        assertEquals(b.content.getWidth() / 2, b.seekbarCard.getLayoutParams().width);
    }

    @Test
    public void previewMovesScalesAndKeepsTheSetup() {
        PreviewActivity p = open();
        PreviewBinding b = p.getBinding();
        VectorView v = b.vectorView;
        int cx = v.getWidth() / 2, cy = v.getHeight() / 2;
        // The square is centred and then shifted 40 to the right, so cx + 60 falls inside the blue
        // square, while cx - 60 and the corner show the red background.
        Bitmap bm = v.getBitmap();
        assertEquals(BLUE, bm.getPixel(cx + 60, cy));
        assertEquals(RED, bm.getPixel(cx - 60, cy));
        assertEquals(RED, bm.getPixel(0, 0));
        b.leftButton.performClick();
        b.downButton.performClick();
        // Each button moves by offsetStep: left takes x from 40 to 40 - step, down takes y from 0
        // to step, and the activity and the view must agree.
        assertEquals(40 - v.offsetStep, p.offsetX, 0);
        assertEquals(v.offsetStep, p.offsetY, 0);
        assertEquals(p.offsetX, v.offsetX, 0);
        assertEquals(p.offsetY, v.offsetY, 0);
        // drag the slider near its end: the vector grows at once, the text follows on release
        View s = b.scaleSlider;
        touch(s, MotionEvent.ACTION_DOWN, s.getWidth() * 0.9f);
        // During the drag the view already draws at the new scale, so cx + 100, outside the square
        // at 0.3, is now blue, while the label still reads the old "0.30".
        assertEquals(BLUE, v.getBitmap().getPixel(cx + 100, cy));
        assertEquals("0.30", b.scaleText.getText().toString());
        touch(s, MotionEvent.ACTION_UP, s.getWidth() * 0.9f);
        float scale = b.scaleSlider.getValue();
        // At 90% of the track the value is above 0.6, and on release the label shows it with the
        // same two-decimal, dot-separated format.
        assertTrue(scale > 0.6f);
        assertEquals(scale, p.scaleFactor, 0);
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", scale), b.scaleText.getText().toString());
        // Pausing the preview and resuming MainActivity must carry the scale and both offsets back
        // into it.
        prev.pause();
        main.resume();
        assertEquals(scale, main.get().vectorScale, 0);
        assertEquals(p.offsetX, main.get().horizontalOffset, 0);
        assertEquals(p.offsetY, main.get().verticalOffset, 0);
        b.resetXButton.performClick();
        b.resetYButton.performClick();
        assertEquals(0, p.offsetX + p.offsetY + v.offsetX + v.offsetY, 0);
        ((ViewGroup) b.toolbar).getChildAt(0).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void saveWritesAScreenSizedPng() throws Exception {
        PreviewActivity p = open();
        Bitmap png = saved(() -> {
            p.getBinding().saveButton.performClick();
            // The progress indicator shows while the save runs and is no longer visible once the
            // toast has arrived.
            assertEquals(View.VISIBLE, p.getBinding().progressIndicator.getVisibility());
        });
        idle();
        assertNotEquals(View.VISIBLE, p.getBinding().progressIndicator.getVisibility());
        Metrics m = p.getDisplayInfo().getMetrics();
        // The PNG has the display's size, with red fill at the corner and blue at the centre
        // shifted by the 40 offset.
        assertEquals(m.width, png.getWidth());
        assertEquals(m.height, png.getHeight());
        assertEquals(RED, png.getPixel(0, 0));
        assertEquals(BLUE, png.getPixel(m.width / 2 + 40, m.height / 2));
        // A plain click only saves; no wallpaper intent is started.
        assertNull(shadowOf(p).getNextStartedActivity());

        // Registering a MediaStore that creates no entry makes the save fail, which must show the
        // failure message and hide the progress indicator.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoMedia());
        assertEquals(p.getString(R.string.message_save_failed), toastAfter(() -> p.getBinding().saveButton.performClick()));
        assertNotEquals(View.VISIBLE, p.getBinding().progressIndicator.getVisibility());
    }

    // a MediaStore that creates no entry
    public static class NoMedia extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * A null insert result is the case the save treats as failure.
         */
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void longPressSavesAndStartsCropAndSet() throws Exception {
        // A crop activity registered for the crop action and the content scheme lets the long
        // press go on to start it with the saved image's content uri.
        PreviewActivity p = open();
        ComponentName crop = new ComponentName("com.android.wallpapercropper", "Crop");
        IntentFilter f = new IntentFilter(CROP);
        f.addDataScheme("content");
        shadowOf(p.getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(p.getPackageManager()).addIntentFilterForActivity(crop, f);
        Bitmap png = saved(() -> p.getBinding().saveButton.performLongClick());
        assertEquals(p.getDisplayInfo().getMetrics().width, png.getWidth());
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(CROP, i.getAction());
        assertEquals("content", i.getData().getScheme());
    }

    @Test
    public void storagePermissionDialogBeforeAndroid10() {
        PreviewActivity p = open();
        int sdk = Build.VERSION.SDK_INT;
        try {
            // At SDK 28 the save first asks in a dialog: the positive button requests
            // WRITE_EXTERNAL_STORAGE, and the negative one shows the boo string as a toast.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            p.getBinding().saveButton.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
            p.getBinding().saveButton.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals(p.getString(R.string.boo), ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the real SDK level back so that later tests are unaffected.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void centreCropAndSliderRules() throws Exception {
        PreviewActivity p = open();
        Metrics m = p.getDisplayInfo().getMetrics();
        // wider, then taller than the screen: only a centred crop shows the blue quarter in one corner alone
        for (int[] size : new int[][]{{400, 200}, {100, 400}}) {
            Bitmap src = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(src);
            c.drawColor(RED);
            Paint paint = new Paint();
            paint.setColor(BLUE);
            // Blue fills the source's bottom-right quarter, so after a centred crop to the
            // screen's shape only the bottom-right probe is blue and the other two probed corners
            // are red.
            c.drawRect(size[0] / 2f, size[1] / 2f, size[0], size[1], paint);
            // Hands the bitmap to the activity's loaded-bitmap callback as if a load had just
            // finished, which goes on to save it.
            Bitmap png = saved(() -> new BitmapLoadedCallback(p).invoke(false, src));
            assertEquals(m.width, png.getWidth());
            assertEquals(m.height, png.getHeight());
            assertEquals(RED, png.getPixel(2, m.height - 3));
            assertEquals(RED, png.getPixel(m.width - 3, 2));
            assertEquals(BLUE, png.getPixel(m.width - 3, m.height - 3));
        }
        PreviewBinding b = p.getBinding();
        // Ending a track with a fresh float ref leaves scaleFactor at the 0.3 that open set.
        new SliderTouchListener(p, new Ref.FloatRef(), b).onStopTrackingTouch(b.scaleSlider);
        assertEquals(0.3f, p.scaleFactor, 0);
        // Pressing and releasing at x 0 must still leave scaleFactor at 0.3 and the label at
        // "0.30".
        touch(b.scaleSlider, MotionEvent.ACTION_DOWN, 0);
        touch(b.scaleSlider, MotionEvent.ACTION_UP, 0);
        assertEquals(0.3f, p.scaleFactor, 0);
        assertEquals("0.30", b.scaleText.getText().toString());
    }
}
