/*
 * Lists chat rooms stored in Realm and refreshes them from the chat server. updateDialogs fetches
 * the room list through ChatClient using the manifest API key, the locale header and the user's
 * public token. It writes the rooms to Realm, and only after that transaction succeeds does it
 * stop the refresh spinner and show or hide the placeholder. The list adapter watches the async
 * Realm query, so stored rooms appear without further calls. One Disposable tracks the current
 * request; it is replaced on each load and disposed in onStop. Until the chat rules are accepted,
 * onStart shows them again on every start.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;
import com.tallavo.earn_app.reward.recharge.video.databinding.DialogItemBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentDialogListBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.RestServiceEvent;
import com.tallavo.earn_app.reward.recharge.video.network.megachat.ChatClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.FragmentWithList;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingListener;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;

public class DialogsFragment extends FragmentWithList {
  private FragmentDialogListBinding binding;
  private ChatClient chatClient;
  private Disposable disposable;
  private String userToken;

  public DialogsFragment() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate runs, so chatClient already exists for anything that call reaches.
    chatClient = new ChatClient(1);
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_dialog_list,
        container,
        false);

    initViews(binding.list, binding.dialogsRefreshLayout, binding.conversPlaceHolder);

    // Create a Layout Manager
    binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

    // Create an Adapter Instance
    RealmRVBindingAdapter.createInstance(
            getContext(),
            RealmHelper.getAllObjectsAsync(
                getContext(),
                Room.class),
            true)
            .bindRecyclerView(binding.list, R.layout.dialog_item)
            .withCustomBinding(new BindingListener<Room, DialogItemBinding>() {
              @Override
              public void onBindItem(
                  DialogItemBinding binding,
                  int position,
                  Room model) {
                // Rows whose Room was deleted from Realm are skipped, because reading an invalid
                // object throws.
                if (!model.isValid()) {
                  return;
                }

                binding.setRoom(model);
                if (model.getLastMessage() != null) {
                  // Maps the last message type to preview text: 1 shows the message text, 2
                  // picture, 3 gift and 6 gif. Any other type, such as 4, shows an empty string.
                  switch (model.getLastMessage().getType()) {
                    case 1:
                      binding.lastMessTv.setText(model.getLastMessage().getText());
                      break;
                    case 2:
                      binding.lastMessTv.setText(R.string.picture);
                      break;
                    case 3:
                      binding.lastMessTv.setText(R.string.gift);
                      break;
                    case 6:
                      binding.lastMessTv.setText(R.string.gif);
                      break;
                    default:
                      binding.lastMessTv.setText(R.string.empty_string);
                      break;
                  }
                } else {
                  binding.lastMessTv.setText(R.string.empty_string);
                }
              }
            })
            .setOnItemClickListener((view, pos, model) -> {
              // The activity must be a MainActivity for this cast. The chat is opened with the
              // room id, the single-chat title, the room name and its cost.
              if (model.isValid()) {
                ((MainActivity)getActivity())
                .replaceFragmentAndDeepDown(MegaChatFragment.newInstance(1,
                    model.getId(),
                    getString(R.string.title_chat_single),
                    model.getName(),
                    model.getCost()));
              }
            });

    firstTime = true;

    return binding.getRoot();
  }

  @Override public void onStart() {
    super.onStart();

    // The alert keeps coming back on each start until its button is pressed. Pressing it stores
    // the viewed flag and then loads the rooms.
    if (!Config.getChatRulesViewed()) {

      DialogManager.Instance.showAlert(
          getContext(),
          R.string.chat_rules_title,
          Utils.fromHtml(R.string.chat_rules),
          new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(
                MaterialDialog dialog,
                DialogAction which) {
              Config.setChatRulesViewed(true);
              dialog.dismiss();
              updateDialogs(getContext());
            }
          }
      );
    }
  }

  @Override public void updateData() {
    super.updateData();

    updateDialogs(getContext());
  }

  /**
   * Loads the chat rooms and stores them in the realm database.
   */
  private void updateDialogs(Context context) {
    Utils.p("DialogsFragment", "updateDialogs()");
    // Disposes any request still running, so an older response cannot overwrite the rooms after a
    // newer load starts.
    if (disposable != null) {
      disposable.dispose();
    }
    disposable = chatClient
        .getDialogsList(
            Utils.getMetaData(context, "app4offer_api_key", ""),
            LocaleHelper.getLocaleHeader(context),
            Config.getPublicToken())
        .subscribe(roomList -> {
          // The spinner and placeholder are updated only after the Realm write succeeds; an empty
          // list from the server turns the placeholder on.
          RealmHelper.updateRooms(context, roomList, new Realm.Transaction.OnSuccess() {
            @Override public void onSuccess() {
              refreshLayout.setRefreshing(false);
              triggerUI(roomList.isEmpty());
            }
          });
        }, throwable -> {

          // On failure only the spinner is stopped and the default handler runs; the placeholder
          // keeps its previous state.
          refreshLayout.setRefreshing(false);

          Utils.handleErrorDefault(throwable);
        });
  }

  @Override public void onStop() {
    super.onStop();

    // Disposing stops callbacks from reaching views after the fragment stops. The field is not
    // cleared, and disposing an already disposed request again does nothing.
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override public void onDestroy() {
    // Removes every stored room, so a new instance starts empty until updateDialogs fills Realm
    // again.
    RealmHelper.deleteAll(getContext(), Room.class);
    super.onDestroy();
  }

  @Subscribe
  public void onEvent(RestServiceEvent event) {
  }
}
