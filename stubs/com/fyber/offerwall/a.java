// Stand-in for part of the Fyber offer-wall SDK (not served by any registry).
package com.fyber.offerwall;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Fyber SDK's internal holder of the main-thread handler (the SDK is not served).
 */
public final class a {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private a() {
    }
}
