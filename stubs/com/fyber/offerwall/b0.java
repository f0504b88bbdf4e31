// Stand-in for part of the Fyber offer-wall SDK (not served by any registry).
package com.fyber.offerwall;

/**
 * Stand-in for the Fyber SDK's internal task type (the SDK is not served): a Runnable whose
 * work is a(), so q can post it to a Handler or run it inline.
 */
public abstract class b0 implements Runnable {
    public abstract void a();

    @Override
    public final void run() {
        a();
    }
}
