/*
 * Sets up news on the fake backend: the user bets after being credited five, the roulette game is
 * ended and its session read back, and a quiz is finished for the user. The test then opens
 * NewsFragmentParent in the started app. The parent's own list holds the staff news, while child
 * fragments hold the roulette and quiz tabs, which tab() finds. The test waits for one row in each
 * list, then checks the news title, the winner's name in the round text, and the quiz item's
 * reward text and winners list.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewsListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizNewsItemBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.RouletteNewsItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news screen in the running app: the staff news, a finished roulette round and quiz. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class NewsFragmentParentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void tabsShowTheNewsTheRoundWinnerAndTheQuizWinner() throws Exception {
        String me = backend.login("device-1");
        // The bet is placed from this credit, so the user is in the round that endGame finishes.
        backend.server.credit(me, 5);
        backend.client().makeBet().blockingFirst();
        backend.server.endGame();
        backend.client().getGameSession().blockingFirst();
        backend.server.finishQuiz(me);
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        NewsFragmentParent news = new NewsFragmentParent();
        backend.open(activity, news);
        // The news requests go through RestService, which the rule runs here.
        backend.runRestService();
        RecyclerView admin = news.requireView().findViewById(R.id.news_list_recycler_view);
        // Each tab fragment's root view is itself the RecyclerView that tab() casts it to.
        RecyclerView roulette = tab(news, RouletteNewsFragment.class), quiz = tab(news, QuizNewsFragment.class);
        // The three lists fill independently, so a single wait covers all of them.
        backend.await(() -> admin.getChildCount() == 1 && roulette.getChildCount() == 1 && quiz.getChildCount() == 1);

        assertEquals("Добро пожаловать", DataBindingUtil.<NewsListItemBinding>getBinding(admin.getChildAt(0)).title.getText().toString());
        RouletteNewsItemBinding round = DataBindingUtil.getBinding(roulette.getChildAt(0));
        assertTrue(round.newsTextTv.getText().toString().contains(backend.server.name(me)));
        String quizText = DataBindingUtil.<QuizNewsItemBinding>getBinding(quiz.getChildAt(0)).newsTextTv.getText().toString();
        // The expected ending uses the same format string applied to 0f, so the check follows any
        // change to that format.
        assertTrue(quizText, quizText.endsWith(Utils.format(R.string.balance_f_no_currency, 0f))); // the bank's reward, two decimals
        RecyclerView winners = quiz.getChildAt(0).findViewById(R.id.list);
        // The winners list is nested in the quiz row and fills after it, so it needs its own wait.
        backend.await(() -> winners.getChildCount() == 1);
        TextView winner = winners.getChildAt(0).findViewById(R.id.winner_name);
        assertEquals(backend.server.name(me), winner.getText().toString());
    }

    private static RecyclerView tab(NewsFragmentParent parent, Class<?> tab) {
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (tab.isInstance(f)) return (RecyclerView) f.requireView();
        // No child of that class means the tab set changed; the class is put in the error.
        throw new AssertionError(tab);
    }
}
