// Stand-in for part of the Fyber offer-wall SDK (not served by any registry).
package com.fyber.requesters;

/**
 * Stand-in for the Fyber SDK's request error (the SDK is not served); q only passes it on.
 */
public class RequestError {
}
