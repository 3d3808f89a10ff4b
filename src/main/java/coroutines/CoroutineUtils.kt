/*
 * Starts coroutine.run() in the given scope and returns its Job straight away; cancelling the
 * scope also cancels that job.
 */
package coroutines

import app.preview.listeners.PreviewWallpaperCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    /** Runs the wallpaper's saving work in the scope, returning at once. */
    @JvmStatic
    fun launch(scope: CoroutineScope, coroutine: PreviewWallpaperCoroutine): Job = scope.launch { coroutine.run() }
}
