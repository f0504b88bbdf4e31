package com.fyber.requesters;

/**
 * Stand-in for the Fyber SDK's request callback (the SDK is not served): only what
 * com.fyber.offerwall.q calls.
 */
public interface Callback {
    void onRequestError(RequestError error);
}
