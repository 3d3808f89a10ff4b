/*
 * Whichever dialog button is pressed, shows the app string resource R.string.boo as a long toast
 * on the given activity.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.upapp.vectorwallpaper.R;

public final class ToastClickListener implements DialogInterface.OnClickListener {

  public final Activity activity;

  public ToastClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    Toast.makeText(activity, R.string.boo, Toast.LENGTH_LONG).show();
  }

}
