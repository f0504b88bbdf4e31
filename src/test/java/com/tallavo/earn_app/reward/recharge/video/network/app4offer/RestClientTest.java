/*
 * Exercises RestClient against the local BackendServer started by BackendTestRule: device login
 * creating and then finding a user, a friendship confirmed from a second device, HTTP failures
 * mapped to the app's RequestError subclasses, and mock mode that never reaches the server. The
 * identity a request carries is the ANDROID_ID that onDevice or login last wrote, and each
 * client() call reads it. The order of onDevice, login and client calls therefore decides who is
 * acting.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.AndroidViewModel;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.CreatePresentModel;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BanError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.LoginError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NetworkError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.OldAppError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.PreventionError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.RequestError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.RequestErrorKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void deviceLoginCreatesTheUserThenFindsIt() {
        // blockingFirst blocks the test thread until the first user is emitted.
        User user = backend.client().makeAuth().blockingFirst();

        assertNotNull(user.getPublicToken());
        assertEquals(backend.server.tokenOfDevice("device-1"), user.getPublicToken());
        // A second login from the same device returns the same token, so the user is found rather
        // than created again.
        assertEquals(user.getPublicToken(), backend.client().makeAuth().blockingFirst().getPublicToken());
        // login switches the device to device-2 and leaves it there.
        assertTrue(!user.getPublicToken().equals(backend.login("device-2")));
    }

    @Test
    public void friendshipRequestIsConfirmedByTheOtherDevice() {
        String bob = backend.login("device-2");
        // Logging in as bob first and then me leaves the device on device-1, so the next client()
        // acts as me.
        String me = backend.login("device-1");

        backend.client().sendFriendshipRequest(bob).blockingAwait();
        assertEquals("outgoing", backend.server.friendship(me, bob));
        // Switching identity to bob before confirming makes the confirmation come from the other
        // side.
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();

        assertEquals("confirmed", backend.server.friendship(me, bob));
        // nothing written yet: no conversation
        assertEquals(0, backend.client().getConversations().blockingFirst().size());
    }

    @Test
    public void httpErrorsMapToTheAppsRequestErrors() {
        // A bare AndroidViewModel is only a carrier for the application that handleError needs.
        AndroidViewModel vm = new AndroidViewModel(backend.app);
        String me = backend.login("device-1");

        // 402: a present costs more than the balance; the server's message reaches the screen
        RequestError poor = error(vm, backend.client().buyPresent(new CreatePresentModel(me, 100, "hi", 0, 0)));
        // The failure is mapped to a NetworkError that still carries the server's message text.
        assertTrue(poor instanceof NetworkError);
        assertTrue(poor.getErrorMessage().contains("not enough money"));

        // The server's minimum version is raised to 241 to force the old-app error, then reset to
        // 0 so later requests pass.
        backend.server.setMinVersion(241);
        assertTrue(error(vm, backend.client().makeAuth()) instanceof OldAppError);
        backend.server.setMinVersion(0);

        // Maintenance mode maps to PreventionError. It is switched off again before the ban check.
        backend.server.setMaintenance(true);
        assertTrue(error(vm, backend.client().makeAuth()) instanceof PreventionError);
        backend.server.setMaintenance(false);

        // After the ban, any authenticated request fails; getIndicators shows the reason arriving
        // in BanError.
        backend.server.ban(me, "spam in chat");
        RequestError ban = error(vm, backend.client().getIndicators());
        assertTrue(ban instanceof BanError);
        assertEquals("spam in chat", ((BanError) ban).getReason());

        // A client built with an empty API key fails its login with LoginError.
        RestClient noKey = new RestClient("", "device-1", "ru", null);
        assertTrue(error(vm, noKey.makeAuth()) instanceof LoginError);
    }

    @Test
    public void mockApiAnswersTheSamplesWithoutTheServer() {
        Utils.init(backend.app, true, RestService.class, AppTrackerService.class);

        User sample = backend.client().makeAuth().blockingFirst();

        // The sample user's token is a fixed value.
        assertEquals("89455a9e20e670c1d726099f6572017d", sample.getPublicToken());
        assertEquals(null, backend.server.tokenOfDevice("device-1"));
    }

    private static RequestError error(AndroidViewModel vm, Observable<?> request) {
        // A TestObserver records the outcome. If no error was recorded, get(0) throws and the test
        // fails.
        Throwable throwable = request.test().errors().get(0);
        return RequestErrorKt.handleError(vm, throwable);
    }
}
