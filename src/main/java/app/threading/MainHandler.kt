/*
 * Builds a Handler on the main looper that posts asynchronous messages, which are not held back by
 * sync barriers. The singleton keeps that handler wrapped, or keeps null if creating it threw.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.InvocationTargetException

object MainHandler {
    /**
     * runCatching turns any reflection or construction failure into a null handler instead of
     * failing the object's initialisation.
     */
    private val handler =
        runCatching { Wrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    @JvmStatic
    @Throws(
        NoSuchMethodException::class,
        IllegalAccessException::class,
        InvocationTargetException::class,
        InstantiationException::class,
    )
    fun createMainHandler(looper: Looper): Handler =
        when {
            // From API 28 the static Handler.createAsync exists; it is invoked here through
            // reflection with a null receiver.
            Build.VERSION.SDK_INT >= 28 -> {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            else -> {
                // Async constructor looked up by reflection; a plain handler if it is missing
                val constructor =
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (e: NoSuchMethodException) {
                        return Handler(looper)
                    }
                // The arguments are the looper, no callback, and true for asynchronous messages.
                constructor.newInstance(looper, null, true)
            }
        }
}
