/*
 * Whichever dialog button is pressed, asks for the write-external-storage permission through
 * ActivityCompat on the given activity. The answer comes back to that activity's permission-result
 * callback tagged with requestCode.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Dialog click listener that requests the runtime permission for writing to external storage.
 */
public final class StoragePermissionListener implements DialogInterface.OnClickListener {

  public final Activity activity;
  public final int requestCode;

  public StoragePermissionListener(Activity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
  }
}
