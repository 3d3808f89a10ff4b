// Stand-in for the SafeDK SDK, which can't be had here: it only logs.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
