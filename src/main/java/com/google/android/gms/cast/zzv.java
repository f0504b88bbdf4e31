/*
 * Checks zzcd once when run, reports its value through access$2700, and stops the service with
 * stopSelf when zzcd is false.
 */
package com.google.android.gms.cast;

/**
 * Delayed check that stops the {@link CastRemoteDisplayLocalService} if it was never started.
 */
final class zzv implements Runnable {
    private final CastRemoteDisplayLocalService service;

    zzv(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService service = this.service;
        boolean started = service.zzcd;
        CastRemoteDisplayLocalService.access$2700(service,
                "onCreate after delay. The local service been started: " + started);
        // This line reads the field again instead of using the local started, so a change made
        // after the message was built is still seen.
        if (!this.service.zzcd) {
            CastRemoteDisplayLocalService.access$3700(this.service,
                    "The local service has not been been started, stopping it");
            this.service.stopSelf();
        }
    }
}
