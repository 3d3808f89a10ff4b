// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.impl.sdk;

/** The SDK instance that the debugger's screens are given. */
public class o_2 {
}
