// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.mediation;

/** Why a load or a display failed. */
public interface MaxError {
}
