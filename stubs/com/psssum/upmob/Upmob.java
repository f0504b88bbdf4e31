// Stand-in for the upmob partner SDK's entry point (the SDK is not served by any registry): it
// would open upmob's offer wall for the user. Here no upmob service can be reached, so it reports
// the start failure to the OnFailListener on the main thread, as the SDK reports its failures.
package com.psssum.upmob;

import android.app.Activity;

public class Upmob {

    public static void start(Activity activity, String userId, OnFailListener onFailListener) {
        activity.runOnUiThread(() -> onFailListener.onError("upmob offer wall is not available"));
    }
}
