/*
 * Handles completion of the stop-remote-display task. It reports the outcome through access$2700.
 * On failure it signals a session error with status 2202 to the callbacks in zzbs, if any. It ends
 * by calling access$5200 with null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for stopping the remote display of a {@link CastRemoteDisplayLocalService}.
 */
final class zzaa implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    zzaa(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$2700(service, "Unable to stop the remote display, result unsuccessful");
            // zzbs.get() is called again inside the branch, so the null check guards only the
            // value read here.
            if (service.zzbs.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) service.zzbs.get())
                        .onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$2700(service, "remote display stopped");
        }
        // Runs on both success and failure.
        CastRemoteDisplayLocalService.access$5200(service, null);
    }
}
