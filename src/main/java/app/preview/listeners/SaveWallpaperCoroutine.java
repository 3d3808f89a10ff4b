/*
 * Suspend block that saves the bitmap as a PNG wallpaper. It first scales the bitmap to cover the
 * display size from the activity's metrics and centre-crops it to exactly that size. On API 29 and
 * later it writes through MediaStore under Pictures; on older versions it writes a file in the
 * public Pictures directory and requests a media scan. It returns a Uri, Uri.EMPTY or null
 * depending on the outcome and on saveToGallery.
 */
package app.preview.listeners;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.upapp.vectorwallpaper.R;
import com.upapp.vectorwallpaper.models.Metrics;
import com.upapp.vectorwallpaper.ui.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.upapp.vectorwallpaper.ui.PreviewActivity$saveWallpaperAsync$2", f = "PreviewActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewActivity activity;
    public final Bitmap bitmap;
    public final boolean saveToGallery;

    public SaveWallpaperCoroutine(PreviewActivity activity, Bitmap bitmap, boolean saveToGallery,
                                  Continuation<? super SaveWallpaperCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.bitmap = bitmap;
        this.saveToGallery = saveToGallery;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a fresh instance carrying the same activity, bitmap and flag; invoke then
        // runs it at once with Unit.
        return (Continuation<Unit>) (Continuation) new SaveWallpaperCoroutine(this.activity, this.bitmap, this.saveToGallery,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveWallpaperCoroutine) (Object) create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Metrics metrics = this.activity.getDisplayInfo().getMetrics();
        int deviceWidth = metrics.width;
        int deviceHeight = metrics.height;
        float bitmapRatio = (float) this.bitmap.getWidth() / this.bitmap.getHeight();
        float deviceRatio = (float) deviceWidth / deviceHeight;
        // Example: a 1000x500 bitmap has ratio 2.0, and a 1080x2400 display has ratio 0.45. The
        // width becomes 2400*2 = 4800 and the height 2400, so the crop starts at x = (4800-1080)/2
        // = 1860, y = 0.
        int scaledWidth = (int) (deviceHeight * bitmapRatio);
        int scaledHeight;
        // Scale so the bitmap covers the whole screen, then crop the overflow evenly from both sides
        if(deviceRatio > bitmapRatio) {
            // Example: a 500x1000 bitmap (ratio 0.5) on a 1080x1920 display (ratio 0.5625) scales
            // to 1080x2160, so the crop starts at y = (2160-1920)/2 = 120.
            scaledHeight = (int) (deviceWidth / bitmapRatio);
            scaledWidth = deviceWidth;
        }
        else {
            scaledHeight = deviceHeight;
        }
        Bitmap centerCropped = Bitmap.createBitmap(Bitmap.createScaledBitmap(this.bitmap, scaledWidth, scaledHeight, true),
                (int) ((scaledWidth - deviceWidth) / 2.0f), (int) ((scaledHeight - deviceHeight) / 2.0f), deviceWidth, deviceHeight);
        Intrinsics.checkNotNullExpressionValue(centerCropped, "createBitmap(\n          \u2026h, deviceHeight\n        )");
        Uri resultUri = null;
        OutputStream fos = null;
        String scanPath = null;
        try {
            // The name is the save_pattern string, then the current time in the time_pattern
            // format with the default locale, then ".png".
            String timeStamp = new SimpleDateFormat(this.activity.getString(R.string.time_pattern), Locale.getDefault()).format(new Date());
            PreviewActivity context = this.activity;
            String fileName = context.getString(R.string.save_pattern) + timeStamp + ".png";
            Uri resultingUri = Uri.EMPTY;
            // From API 29 on, the file goes through MediaStore under Pictures. Older versions
            // write the file path directly and ask for a media scan once it is written.
            if(Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", "image/png");
                values.put("relative_path", Environment.DIRECTORY_PICTURES);
                Uri imageUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
                // If insert returns null, fos stays null and resultingUri stays Uri.EMPTY.
                if(imageUri != null) {
                    fos = this.activity.getContentResolver().openOutputStream(imageUri);
                    resultingUri = imageUri;
                }
            }
            else {
                File imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File image = new File(imagesDir, fileName);

                // The FileProvider authority is taken from the app_name string, and scanPath is
                // set only on this branch, so only older versions request a scan.
                resultingUri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.app_name), image);
                fos = new FileOutputStream(image);
                scanPath = image.toString();
            }

            // Quality 100 is passed, but PNG is lossless and ignores it.
            centerCropped.compress(Bitmap.CompressFormat.PNG, 100, fos);
            if(fos != null) {
                fos.flush();
            }
            if(fos != null) {
                fos.close();
            }
            if(scanPath != null) {
                MediaScannerConnection.scanFile(this.activity, new String[]{scanPath}, null, null);
            }
            // The file is written either way. Only the returned Uri depends on saveToGallery:
            // Uri.EMPTY tells the caller that a save without the crop screen succeeded.
            resultUri = Uri.EMPTY;
            if(this.saveToGallery) {
                resultUri = resultingUri;
            }
        }
        catch(Exception ex) {
            // Any failure is logged and null is returned, so the caller reports no save.
            ex.printStackTrace();
        }
        finally {
            // A failed write still closes its stream; a second close does nothing.
            try {
                if(fos != null) {
                    fos.close();
                }
            }
            catch(Exception ignored) {
            }
        }

        // Returns null after any exception and Uri.EMPTY after a save with saveToGallery false.
        // Otherwise it returns the MediaStore or FileProvider Uri.
        return resultUri;
    }
}
