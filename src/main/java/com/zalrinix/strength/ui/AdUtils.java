package com.zalrinix.strength.ui;

import com.google.android.gms.ads.AdView;

/**
 * Build flavour checks and the banner ad. This is the free build: the flags are fixed here and
 * nothing sets them.
 */
public final class AdUtils {
    /**
     * This is a compile-time constant, so isProVersion() is always false in this build.
     */
    private static final boolean FREE_VERSION = true;

    private AdUtils() {
    }

    public static boolean isFreeVersion() {
        return FREE_VERSION;
    }

    public static boolean isProVersion() {
        return !FREE_VERSION;
    }

    /**
     * Shows the banner in the free build and hides it otherwise.
     */
    public static void loadAd(AdView adView, boolean show) {
        if (adView != null) {
            // A null view is skipped, and show is honoured only while isFreeVersion() is true.
            adView.setVisibility(show && isFreeVersion() ? AdView.VISIBLE : AdView.GONE);
        }
    }
}
