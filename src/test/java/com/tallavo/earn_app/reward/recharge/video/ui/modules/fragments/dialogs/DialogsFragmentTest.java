/*
 * Checks which chat rooms the rooms list shows. Before each test a chat server replacement is
 * started and its URL is published through the app.chat.url system property. After each test the
 * server is stopped and the property cleared, so it does not reach other tests. The test adds two
 * rooms with different third arguments and starts the app with the chat rules marked as viewed. It
 * expects only the first room in the list.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.databinding.DialogItemBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentDialogListBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.ChatServer;

/**
 * The chat rooms list in the running app, against the chat replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class DialogsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private ChatServer chat;

    @Before
    public void startChat() throws Exception {
        chat = new ChatServer().start();
        System.setProperty("app.chat.url", chat.url());
    }

    @After
    public void stopChat() {
        chat.stop();
        System.clearProperty("app.chat.url");
    }

    @Test
    public void commonRoomsAreListed() throws Exception {
        // Of the two rooms, only this one, added with 1 as its third argument, is expected to be
        // listed; the one added with 2 must be left out.
        chat.addRoom("common", "Общий", 1, 0);
        chat.addRoom("support", "Поддержка", 2, 0);
        Config.setGoogleAuthToken("google-token-1");
        Config.setChatRulesViewed(true);
        MainActivity activity = backend.startApp();

        DialogsFragment fragment = new DialogsFragment();
        backend.open(activity, fragment);
        FragmentDialogListBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.await(() -> binding.list.getChildCount() > 0);

        // The name is read from the row's bound room object, not from a text view.
        assertEquals(1, binding.list.getChildCount());
        DialogItemBinding row = DataBindingUtil.getBinding(binding.list.getChildAt(0));
        assertEquals("Общий", row.getRoom().getName());
    }
}
