/*
 * Robolectric tests of the thread on which a q subclass's overrides run, and of what one instance
 * takes from another. Delivery fixes the type arguments to String and Integer, passes
 * Callback.class up, and logs each call to b and c. The tests call a with a String, another
 * Delivery or a RequestError, and may set the c field to a Handler first; the expectations are
 * stated only through log and the collected errors.
 */
package com.fyber.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.fyber.requesters.Callback;
import com.fyber.requesters.RequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QTest {
    /**
     * Shared by both overrides in call order; JUnit makes a new test instance per method, so each
     * test starts with it empty.
     */
    private final List<String> log = new ArrayList<>();

    private class Delivery extends q<String, Integer> {
        Delivery() {
            super(Callback.class);
        }

        @Override
        public void b(Integer result) {
            log.add("result " + result);
        }

        @Override
        public void c(String data) {
            // The suffix lets the assertions tell delivery on the main looper from delivery on
            // another looper.
            log.add("data " + data + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
        }
    }

    @Test
    public void dataOnTheMainThreadIsDeliveredInline() {
        new Delivery().a("offers");
        assertEquals(List.of("data offers on main"), log);
    }

    @Test
    public void dataFromAnotherThreadIsPostedToTheMainThread() throws Exception {
        Delivery delivery = new Delivery();
        Thread worker = new Thread(() -> delivery.a("offers"));
        worker.start();
        worker.join();
        // Nothing is logged while the worker runs; the entry appears only once the main looper is
        // idled, so the test expects the call to be queued, not run on the worker.
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("data offers on main"), log);
    }

    @Test
    public void aSetHandlerTakesPriorityEvenOnTheMainThread() {
        HandlerThread thread = new HandlerThread("delivery");
        thread.start();
        Delivery delivery = new Delivery();
        // Although the call is made on the main thread, the test expects the entry only after this
        // HandlerThread's looper is idled, marked "off main".
        delivery.c = new Handler(thread.getLooper());
        delivery.a("offers");
        shadowOf(thread.getLooper()).idle();
        assertEquals(List.of("data offers off main"), log);
        // Quits the looper so the background thread ends with the test.
        thread.quit();
    }

    @Test
    public void errorsReachTheCallbackCopiedFromAnotherDeliveryButNotItsHandler() {
        List<RequestError> errors = new ArrayList<>();
        Delivery first = new Delivery();
        // The cast selects the overload taking a Callback; the method reference adds each
        // RequestError it gets to errors.
        first.a((Callback) errors::add);
        first.c = new Handler(Looper.getMainLooper());
        Delivery copy = new Delivery();
        copy.a(first);
        RequestError error = new RequestError();
        // The test expects this very error object, exactly once, without any looper idling.
        copy.a(error);
        // no handler was taken over, so on the main thread the error arrives inline
        assertEquals(1, errors.size());
        assertSame(error, errors.get(0));
    }
}
