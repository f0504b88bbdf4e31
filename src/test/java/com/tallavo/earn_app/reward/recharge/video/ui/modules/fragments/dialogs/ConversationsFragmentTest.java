/*
 * Checks that a private conversation with a confirmed friend shows up in the conversations list.
 * device-1 sends a friendship request and device-2 confirms it. A chat server replacement is then
 * started, attached to the backend server and given one message in the pair's private room. The
 * app is started, the fragment opened and the REST service run. The test waits for a single row
 * and checks its name and last message.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentDialogListBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.ChatServer;

/**
 * The private conversations list in the running app, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class ConversationsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();
    private ChatServer chat;

    @After
    public void stopChat() {
        if (chat != null) chat.stop();
    }

    @Test
    public void aConfirmedFriendIsListedAsAConversation() throws Exception {
        String bob = backend.login("device-2");
        String me = backend.login("device-1");
        backend.client().sendFriendshipRequest(bob).blockingAwait();
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();
        backend.onDevice("device-1");
        // Bob writes in their private room: the list shows what he wrote
        chat = new ChatServer().start();
        backend.server.chat = chat;
        // The private room id is the two user ids joined by an underscore, smaller one first by
        // compareTo. For example, ids "a" and "b" give "a_b" whichever of them is me.
        chat.say(chat.addUser("google-bob", "Bob", false).userId, bob.compareTo(me) < 0 ? bob + "_" + me : me + "_" + bob, "Привет!");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        ConversationsFragment fragment = new ConversationsFragment();
        backend.open(activity, fragment);
        FragmentDialogListBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.runRestService();
        backend.await(() -> binding.list.getChildCount() == 1);

        assertEquals(1, binding.list.getChildCount());
        TextView name = binding.list.getChildAt(0).findViewById(R.id.chat_name);
        assertEquals(backend.server.name(bob), name.getText().toString());
        assertEquals("Привет!", ((TextView) binding.list.getChildAt(0).findViewById(R.id.last_message)).getText().toString());
    }
}
