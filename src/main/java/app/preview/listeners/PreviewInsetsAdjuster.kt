/*
 * Runnable that fits the preview screen around the display. In night mode it narrows the seek bar
 * card to half the content width. On API 27+ it reads the display cutout from the root window
 * insets, then grows the toolbar, the progress indicator's offset and the seek bar card's margin
 * by the cutout's safe insets. With no cutout, only the night-mode width change applies.
 */
package app.preview.listeners

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.upapp.vectorwallpaper.ui.PreviewActivity
import app.ads.ThemeSettings

class PreviewInsetsAdjuster(private val view: View, private val activity: PreviewActivity) : Runnable {

    override fun run() {
        if (ThemeSettings.isNightMode(activity.resources)) {
            with(activity.binding) {
                seekbarCard.layoutParams = (seekbarCard.layoutParams as ViewGroup.MarginLayoutParams).apply { width = content.width / 2 }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, null).displayCutout?.run {
                with(activity.binding) {
                    toolbar.setPadding(0, safeInsetTop, 0, 0)
                    // The height grows by the inset, so 56px plus an 80px inset gives 136px, and
                    // the indicator below uses that as its top margin.
                    toolbar.layoutParams = (toolbar.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
                        layoutParams.height += safeInsetTop
                    }
                    progressIndicator.layoutParams = (progressIndicator.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
                        layoutParams.topMargin = toolbar.layoutParams.height
                    }
                    seekbarCard.layoutParams = (seekbarCard.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
                        layoutParams.bottomMargin += safeInsetBottom
                    }
                }
            }
        }
    }
}
