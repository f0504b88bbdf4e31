// Stand-in for part of the Fyber offer-wall SDK (not served by any registry).
package com.fyber.requesters;

/**
 * Stand-in for the Fyber SDK's request callback (the SDK is not served): only what
 * com.fyber.offerwall.q calls.
 */
public interface Callback {
    void onRequestError(RequestError error);
}
