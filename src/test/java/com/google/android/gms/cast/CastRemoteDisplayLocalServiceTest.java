/*
 * Robolectric tests of CastRemoteDisplayLocalService's own lifecycle, run through an empty
 * subclass. The first two tests advance the main looper's clock by STARTED_CHECK_DELAY_MS and
 * check whether the service stopped itself, depending on whether a start command arrived. The
 * third hands stopRemoteDisplay one task that succeeds and one that fails, and checks that only
 * the failure reaches the listener stored in zzbs.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastRemoteDisplayLocalServiceTest {
    /**
     * A concrete public static subclass that Robolectric.buildService can instantiate; it adds
     * nothing.
     */
    public static class DisplayService extends CastRemoteDisplayLocalService {
    }

    @Test
    public void aServiceNeverStartedStopsItselfAfterTheDelay() {
        ServiceController<DisplayService> controller = Robolectric.buildService(DisplayService.class).create();
        // Only create(), no start command: after the delay the shadow must report that the service
        // stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CastRemoteDisplayLocalService.STARTED_CHECK_DELAY_MS));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aStartedServiceKeepsRunning() {
        // startCommand passes flags 0 and start id 1; with it, the same wait must leave the
        // service running.
        ServiceController<DisplayService> controller = Robolectric.buildService(DisplayService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CastRemoteDisplayLocalService.STARTED_CHECK_DELAY_MS));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aFailedStopReachesTheCallbacksAsStatus2202() {
        DisplayService service = Robolectric.buildService(DisplayService.class).create().get();
        List<Status> errors = new ArrayList<>();
        // errors::add collects every Status handed to the listener in zzbs.
        service.zzbs.set(errors::add);

        TaskCompletionSource<Void> stopped = new TaskCompletionSource<>();
        service.stopRemoteDisplay(stopped.getTask());
        // This task succeeds, and the test expects no Status from it.
        stopped.setResult(null);
        TaskCompletionSource<Void> failed = new TaskCompletionSource<>();
        service.stopRemoteDisplay(failed.getTask());
        failed.setException(new IllegalStateException("no display"));
        // Idling the main looper lets both task completions be handled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // One Status only, from the failed task; its code must be 2202.
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
    }
}
