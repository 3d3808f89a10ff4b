/*
 * Saves a preview bitmap on the activity's IO dispatcher, then switches to its main dispatcher.
 * There it passes the saved image to the system crop-and-set wallpaper screen, hides the progress
 * indicator and shows a toast with the outcome. The activity supplies both dispatchers and the
 * view binding, and run must be called from a coroutine.
 */
package app.preview.listeners

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.safedk.android.utils.Logger
import com.upapp.vectorwallpaper.R
import com.upapp.vectorwallpaper.ui.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PreviewWallpaperCoroutine(private val activity: PreviewActivity, private val bitmap: Bitmap, private val cropRequested: Boolean) {

    suspend fun run() {
        // A null result means the save failed and the toast says so; it and Uri.EMPTY open no
        // crop-and-set screen.
        val wallpaperFile = withContext(activity.ioDispatcher, SaveWallpaperCoroutine(activity, bitmap, cropRequested, null) as suspend CoroutineScope.() -> Uri?)
        withContext(activity.mainDispatcher) {
            wallpaperFile?.takeIf { it != Uri.EMPTY }?.let { uri ->
                val wallpaperManager = WallpaperManager.getInstance(activity)
                try {
                    // Any failure to build or start the intent is printed and swallowed, so the
                    // indicator and toast steps below still run.
                    startActivityLogged(activity, wallpaperManager.getCropAndSetWallpaperIntent(uri))
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
            // The indicator is hidden whether or not the save succeeded.
            with(activity.binding.progressIndicator) {
                if (visibility == View.VISIBLE) {
                    hide()
                }
            }
            val picturesDir = @Suppress("DEPRECATION")
            // From Android Q the app-specific pictures folder is used, and before that the shared
            // public one; only the folder's name appears in the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Any non-null result, Uri.EMPTY included, gets the saved-to message.
            Toast.makeText(activity, if (wallpaperFile == null) activity.getString(R.string.message_save_failed) else activity.getString(R.string.message_saved_to, picturesDir?.name), Toast.LENGTH_LONG).show()
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    private fun startActivityLogged(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
