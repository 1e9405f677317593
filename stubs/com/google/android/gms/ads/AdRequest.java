/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here. Only the members
 * the app calls; no ad ever fills, so every "after the ad" step goes on at once.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
