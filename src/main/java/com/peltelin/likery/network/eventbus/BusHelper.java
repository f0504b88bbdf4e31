/*
 * Posts the given action, wrapped in a new RestServiceEvent, to EventBus's default bus.
 */
package com.peltelin.likery.network.eventbus;

import org.greenrobot.eventbus.EventBus;

public class BusHelper {

    public static void post(RestServiceEvent.Action action) {
        EventBus.getDefault().post(new RestServiceEvent(action));
    }
}
