// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.o_2;

/** The debugger's screen for one ad unit; the debugger hands it its ad unit and SDK. */
public class MaxDebuggerAdUnitDetailActivity extends Activity {
    public a_2 adUnit;
    public o_2 sdk;
}
