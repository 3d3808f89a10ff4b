// Stand-in for the SafeDK SDK, which can't be had here: it only logs.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdk) {
        Log.d("SafeDK", "ad click " + intent + " from " + sdk);
    }

    public static void detectAdClick(Uri uri, String sdk) {
        Log.d("SafeDK", "ad click " + uri + " from " + sdk);
    }
}
