/*
 * Checks the geocoder client against a local GeocoderServer seeded with one country. setUp starts
 * the server, publishes its url under app.geocoder.url and runs io work inline; tearDown undoes
 * all three, in the same order. Each test subscribes to getCountryCode and then polls with await,
 * because the answer or error is delivered through the main looper rather than before subscribe
 * returns.
 */
package com.tallavo.earn_app.reward.recharge.video.network.geocoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import servers.GeocoderServer;

@RunWith(RobolectricTestRunner.class)
public class GeoCoderClientTest {

    private GeocoderServer server;

    @Before
    public void setUp() throws Exception {
        server = new GeocoderServer().start().addCountry("RU", 41, 82, 19, 180);
        System.setProperty("app.geocoder.url", server.url());
        // Trampoline runs io-scheduled work on the subscribing thread, so the only step left
        // pending is the hop to the main looper, which await drains.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.geocoder.url");
        RxJavaPlugins.reset();
    }

    @Test
    public void countryCodeOfCoordinatesArrivesOnTheMainThread() throws Exception {
        AtomicReference<String> country = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        GeoCoderClient.getInstance().getCountryCode(55.75, 37.62).subscribe(r -> {
            thread.set(Thread.currentThread());
            country.set(r.getCountry());
        });
        await(() -> country.get() != null);

        assertEquals("RU", country.get());
        // The callback must have run on the main looper's thread, not on the test thread or an io
        // thread.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        // The server records each query it gets; the first one must hold both arguments joined by
        // a comma, in call order and with their decimals unchanged.
        assertEquals("55.75,37.62", server.requests().get(0));
    }

    @Test
    public void pointOutsideEveryCountryIsA404() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        GeoCoderClient.getInstance().getCountryCode(0, -30).subscribe(r -> {}, error::set);
        await(() -> error.get() != null);

        assertTrue(error.get() instanceof HttpException);
        assertEquals(404, ((HttpException) error.get()).code());
    }

    // the answer is posted to the main looper
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of idle plus a 20 ms sleep, about 5 seconds; it then returns without
        // failing, so a condition that never holds shows up as a failed assertion afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
