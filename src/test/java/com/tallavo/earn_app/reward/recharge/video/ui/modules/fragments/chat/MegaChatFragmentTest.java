package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatLogin;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MessageForSocket;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMegaChatBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.socketio.ChatSocketManager;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.megachat.ChatClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.GoogleSignInScreen;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.LoginActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import servers.ChatServer;

/**
 * The common room in the running app, against the chat and backend replacements.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class MegaChatFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private ChatServer chat;
    private ChatSocketManager bobSocket;

    @Before
    public void startChat() throws Exception {
        chat = new ChatServer().start();
        System.setProperty("app.chat.url", chat.url());
    }

    @After
    public void stopChat() {
        if (bobSocket != null) bobSocket.closeAndDisconnectSocket();
        chat.stop();
        System.clearProperty("app.chat.url");
    }

    private boolean serverHas(String text) {
        for (ChatServer.Message m : chat.messages("common")) if (text.equals(m.text)) return true;
        return false;
    }

    /** Bob writes from his own client before the moderator opens the room. */
    private void bobSays(String text) throws Exception {
        ChatClient client = new ChatClient(1);
        ChatUser bob = client.login("google-bob", "key").blockingFirst();
        bobSocket = new ChatSocketManager(client.getBaseUrlByType(1));
        bobSocket.connectToSocket();
        bobSocket.emitMessage("login", new Gson().toJson(new ChatLogin(bob.getUserId(), "common")));
        bobSocket.emitMessage("message", new Gson().toJson(new MessageForSocket("b-1", bob.getUserId(), "common", text, 1, null)));
        backend.await(() -> serverHas(text));
        bobSocket.closeAndDisconnectSocket();
        bobSocket = null;
    }

    private static ChatMessage row(ChatRVAdapter adapter, String text) {
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (text.equals(adapter.getItem(i).getText())) return adapter.getItem(i);
        return null;
    }

    /** The first view under root that shows the text (or, with text null, a list). */
    private static View find(View root, String text) {
        if (text == null ? root instanceof ListView : root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void aNewUserSignsInWithGoogleThenWritesAndReplies() throws Exception {
        ChatServer.User bob = chat.addUser("google-bob", "Bob", false);
        chat.addRoom("common", "Common", 1, 0);
        ChatServer.Message question = chat.say(bob.userId, "common", "Кто здесь?");
        Config.setIntroViewed(true);
        Config.setChatRulesViewed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        backend.await(() -> Config.getPublicToken() != null);

        MegaChatFragment fragment = MegaChatFragment.newInstance(1, "common", "Чат", "Common", false);
        backend.open(main.get(), fragment);
        // no Google token yet: the sign-in screen comes first, the chat logs in on return
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        GoogleSignInScreen.signIn(login, "1001", "Анна");
        assertTrue(login.isFinishing());
        main.restart().resume();

        FragmentMegaChatBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.await(() -> binding.rvMessages.getAdapter() != null && find(binding.rvMessages, "Кто здесь?") != null);
        binding.etMessage.setText("Привет, я Анна");
        binding.btnSend.performClick();
        backend.await(() -> serverHas("Привет, я Анна"));
        ChatServer.Message sent = chat.messages("common").get(1);
        assertEquals("Анна", sent.user.name);
        assertEquals(1, sent.type);

        // a reply: tap Bob's message and choose «Ответить»
        find(binding.rvMessages, "Кто здесь?").performClick();
        ListView menu = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == com.tallavo.earn_app.reward.recharge.video.R.id.item_answer)
                menu.performItemClick(null, i, 0);
        assertEquals(View.VISIBLE, binding.answerView.getVisibility());
        assertEquals("Bob", binding.answeredUserName.getText().toString());
        binding.etMessage.setText("Я здесь");
        binding.btnSend.performClick();
        backend.await(() -> serverHas("Я здесь"));
        ChatServer.Message reply = chat.messages("common").get(2);
        assertEquals(question.id, reply.replyTo.id);
        assertEquals(sent.userId, reply.userId);
        // the quote goes with the reply
        assertEquals(View.GONE, binding.answerView.getVisibility());

        // a word of the server's plain-text list stops the message
        binding.etMessage.setText("ты idiot");
        binding.btnSend.performClick();
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("IDIOT"));
        assertFalse(serverHas("ты idiot"));
    }

    @Test
    public void moderatorSendsAMessageThenDeletesAndBans() throws Exception {
        ChatServer.User bob = chat.addUser("google-bob", "Bob", false);
        chat.addUser("google-mod", "Mod", true);
        chat.addRoom("common", "Common", 1, 0);
        bobSays("Я Боб");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-mod");
        Config.setChatRulesViewed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> Config.getPublicToken() != null);

        MegaChatFragment fragment = MegaChatFragment.newInstance(1, "common", "Чат", "Common", true);
        backend.open(activity, fragment);
        FragmentMegaChatBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        ChatRVAdapter adapter = (ChatRVAdapter) binding.rvMessages.getAdapter();
        ChatViewModel viewModel = new ViewModelProvider(fragment).get(ChatViewModel.class);
        // joined on the socket: the room's online count is shown
        backend.await(() -> adapter.getItemCount() == 1 && "онлайн: 1".equals(viewModel.getTitleData().getValue()));

        binding.etMessage.setText("Привет всем");
        binding.btnSend.performClick();
        // the server's echo replaces the row sent (status 1, sending) with the received one
        backend.await(() -> row(adapter, "Привет всем") != null && row(adapter, "Привет всем").getStatus() == 0);
        assertTrue(serverHas("Привет всем"));
        assertEquals(2, adapter.getItemCount());

        viewModel.deleteOneMessage(activity, viewModel.getChatUser(), row(adapter, "Привет всем"));
        backend.await(() -> !serverHas("Привет всем"));
        assertFalse(serverHas("Привет всем"));

        viewModel.deleteAndBan(activity, viewModel.getChatUser(), row(adapter, "Я Боб"));
        backend.await(() -> chat.isBanned(bob.userId));
        assertTrue(chat.isBanned(bob.userId));
        assertFalse(serverHas("Я Боб"));
    }
}
