// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

/** The SDK's activity watcher; its listener hears of each activity created. */
public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
