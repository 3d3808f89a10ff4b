// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.impl.mediation.debugger.b.a;

/** An ad unit as the debugger lists it. */
public class a_2 {
}
