/*
 * Runnable that, once run, moves the bottom bar container up by the bottom app bar's height and
 * pads the main content so it clears both; in night mode it also offsets the recent setups panel.
 */
package app.preview.listeners

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.upapp.vectorwallpaper.R
import com.upapp.vectorwallpaper.ui.MainActivity
import app.ads.ThemeSettings

class BottomBarInsetsAdjuster(bar: BottomAppBar, private val activity: MainActivity, private val bottomBar: BottomAppBar) : Runnable {
    override fun run() {
        // Inset container elements.
        with(activity.binding) {
            (bottomBarContainer.layoutParams as CoordinatorLayout.LayoutParams).setMargins(0, 0, 0, bottomBar.height)
            // The padding adds both heights: for example, a 48px container over a 56px bar gives
            // 104px.
            content.setPadding(0, 0, 0, bottomBarContainer.height + bottomBar.height)
            if (ThemeSettings.isNightMode(bottomBar.resources)) {
                (recentSetups.layoutParams as FrameLayout.LayoutParams)
                    .setMargins(0, topBar.height, bottomBar.resources.getDimensionPixelSize(R.dimen.recent_setups_elevation), 0)
            }
        }
    }
}
