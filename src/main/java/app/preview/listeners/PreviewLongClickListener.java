/*
 * Handles a long press by saving the wallpaper through the activity with true, the counterpart of
 * the click action that passes false.
 */
package app.preview.listeners;

import android.view.View;

import com.upapp.vectorwallpaper.ui.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final PreviewActivity activity;

    public PreviewLongClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.saveWallpaper(true);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
