// Stand-in for the upmob partner SDK's com.psssum.upmob.OnFailListener (the SDK is not served by
// any registry): the callback the SDK calls when a partner offer screen fails to start.
package com.psssum.upmob;

public interface OnFailListener {
    void onError(String error);
}
