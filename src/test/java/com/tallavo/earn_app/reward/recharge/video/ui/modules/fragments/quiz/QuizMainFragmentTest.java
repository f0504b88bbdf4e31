/*
 * Drives the quiz screen end to end inside Robolectric. The rule's server is seeded through
 * logins, credits and client calls, then MainActivity is started and the quiz fragment swapped in.
 * The test reads either the status text or the latest toast. openQuiz must run after the server is
 * seeded, because it returns as soon as the status first fills.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizPlaceholderLayoutBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servers.BackendServer;

/**
 * The quiz screen shows the bank the server holds and what a pass costs the user who has none.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class QuizMainFragmentTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for every test method, so server state
     * from one test never reaches the next.
     */
    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void quizShowsTheBankAndThePassPrice() throws Exception {
        // two other players bought their passes: the bank holds both
        for (String device : new String[]{"device-2", "device-3"}) {
            String token = backend.login(device);
            // Ten is credited before paying so the pass purchase can go through; the second test
            // shows that a user with a balance of 0 is refused with 402.
            backend.server.credit(token, 10);
            backend.client().payQuizPass().blockingFirst();
        }
        backend.onDevice("device-1");
        QuizMainFragment quiz = openQuiz();

        // The status is two lines joined by a newline: the bank, twice QUIZ_PASS for the two
        // passes paid above, then the price device-1 still has to pay, one QUIZ_PASS.
        assertEquals(Utils.format(R.string.quiz_bank, 2 * BackendServer.QUIZ_PASS) + "\n"
                + Utils.format(R.string.quiz_pass_needed, BackendServer.QUIZ_PASS),
                status(quiz));
    }

    @Test
    public void aRefusedPassPurchaseShowsTheRefusal() throws Exception {
        backend.server.verify(backend.login("device-1")); // verified, balance 0
        QuizMainFragment quiz = openQuiz();
        // findBinding walks up from the status view to the screen's layout binding, which exposes
        // the pay button quizPaying.
        DataBindingUtil.<QuizPlaceholderLayoutBinding>findBinding(quiz.requireView().findViewById(R.id.status_text)).quizPaying.performClick();
        // The refusal arrives asynchronously, so the test waits for any toast before reading its
        // text.
        backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Utils.format(R.string.network_error_code, 402), ShadowToast.getTextOfLatestToast());
    }

    /** The app started from its launcher, then the quiz screen with its status. */
    private QuizMainFragment openQuiz() throws InterruptedException {
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = backend.startApp();
        QuizMainFragment quiz = new QuizMainFragment();
        activity.replaceFragmentAndDeepDown(quiz);
        // getView is checked first because status() calls requireView, which throws while the
        // fragment has no view; an empty status means the server's answer has not been shown yet.
        backend.await(() -> quiz.getView() != null && status(quiz).length() > 0);
        return quiz;
    }

    private static String status(QuizMainFragment quiz) {
        return ((TextView) quiz.requireView().findViewById(R.id.status_text)).getText().toString();
    }
}
