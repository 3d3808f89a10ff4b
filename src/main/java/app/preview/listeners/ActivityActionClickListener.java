/*
 * Sends a click on a preview-screen action to the activity. Mode 0 saves the wallpaper with false,
 * and any other mode runs the activity's back-press dispatcher.
 */
package app.preview.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.upapp.vectorwallpaper.ui.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public ActivityActionClickListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PreviewActivity activity0 = this.activity;
                Intrinsics.checkNotNullParameter(activity0, "this$0");
                activity0.saveWallpaper(false);
                return;
            }
            // Every mode other than 0 lands here, so any unexpected mode value acts as back rather
            // than as save.
            default: {
                ComponentActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
