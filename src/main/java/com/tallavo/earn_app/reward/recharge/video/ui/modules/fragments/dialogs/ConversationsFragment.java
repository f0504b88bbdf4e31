/*
 * Shows the stored conversations in a list backed by a Realm query and keeps them in sync through
 * a background rest service. A refresh sends a load action to that service, and the service's
 * results come back as RestServiceEvent. Those events stop the progress indicator and show or hide
 * the placeholder based on how many conversations Realm holds. Tapping a row opens its chat, the
 * avatar or badge opens the partner's profile, and a long press offers a delete. A delete removes
 * the row from Realm first and only then asks the service to delete it remotely. onDestroy wipes
 * all stored conversations.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Conversation;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentDialogListBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.RestServiceEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.ListWithDataInterface;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.FragmentWithList;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

import org.greenrobot.eventbus.Subscribe;

public class ConversationsFragment extends FragmentWithList
    implements ListWithDataInterface<RestServiceEvent> {
  private FragmentDialogListBinding binding;

  public ConversationsFragment() {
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

    // Hands the list, swipe-refresh layout and placeholder to FragmentWithList, which this class
    // drives through triggerUI and hideProgress.
    initViews(
        binding.list,
        binding.dialogsRefreshLayout,
        binding.conversPlaceHolder);

    setupList();

    // Starts with triggerUI(false); later callTriggerUI passes true only when Realm holds zero
    // conversations.
    triggerUI(false);

    binding.openFriendsBtn.setOnClickListener(
        v -> getMainActivity()
            .replaceFragmentAndDeepDown(new FriendListFragment()));

    firstTime = true;

    return binding.getRoot();
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void setupList() {
    // Create a Layout Manager
    binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    // Create an Adapter Instance
    RealmRVBindingAdapter.createInstance(
            getContext(),
            RealmHelper.getConversations(getContext()),
            true
        ).bindRecyclerView(binding.list, R.layout.conversation_item)
            .setOnItemClickListener(
                (view, pos, conversation) -> {
                  // A Realm object shown in the list may already have been deleted, for example by
                  // deleteDialog; reading fields from an invalid object throws, so clicks on such
                  // rows are ignored.
                  if (conversation.isValid()) {
                    getMainActivity().replaceFragmentAndDeepDown(
                        MegaChatFragment.newInstance(
                            3,
                            conversation
                                .getRoomID(),
                            getString(
                                R.string.title_chat_single),
                            conversation.getName(),
                            conversation.isCanWrite()
                        )
                    );
                  }
                }).setOnLongClickListener((view, pos, model) -> {
              if (model.isValid()) {
                // The popup is anchored to the row's name view and carries only the room id
                // forward to the delete flow.
                showPopup(view.findViewById(R.id.chat_name), model.getRoomID());
              }
            })
            .withCustomBinding((com.tallavo.earn_app.reward.recharge.video.databinding.ConversationItemBinding binding, int position, Conversation conversation) -> {
              binding.setConvers(new ConversationViewModel(conversation));
              binding.avatarWrapper.setOnClickListener(v -> {
                if (conversation.isValid()) {
                  getMainActivity().onReplace(
                      NewProfileFragment.newInstance(
                          new ProfileData(conversation.getPublicToken(),
                              conversation.getName(),
                              conversation.getPicture(),
                              conversation.getVipData())));
                }
              });
              binding.badgeCard.setOnClickListener(v -> {
                if (conversation.isValid()) {
                  getMainActivity().onReplace(
                      NewProfileFragment.newInstance(
                          new ProfileData(conversation.getPublicToken(),
                              conversation.getName(),
                              conversation.getPicture(),
                              conversation.getVipData())));
                }
              });
            });
  }

  @Override public void updateData() {
    super.updateData();

    updateDialogs();
  }

  @Override public void callTriggerUI() {
    // The placeholder state comes from the Realm count, not from the event's content, so it
    // reflects whatever is stored at that moment.
    triggerUI(RealmHelper.getCount(getContext(), Conversation.class) == 0);
  }

  @Subscribe
  @Override public void handleEvent(RestServiceEvent event) {
    // A load and an error are handled the same way: hide progress, then recheck the count. Any
    // other action is ignored.
    if (event.getAction().equals(RestServiceEvent.Action.CONVERSATIONS_LOADED)) {

      hideProgress();

      callTriggerUI();
    } else if (event.getAction().equals(RestServiceEvent.Action.ERROR)) {

      hideProgress();

      callTriggerUI();
    }
  }

  /**
   * Asks the rest service to load the conversations.
   */
  private void updateDialogs() {
    // Only sends an action string; the response arrives later through handleEvent.
    Utils.sendActionToRestService(getContext(),
        "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_CONVERSATIONS");
  }

  private void showConfirmDialog(String roomId) {
    DialogManager.Instance.showOkCancelDialog(
        getContext(),
        R.string.attention,
        R.string.delete_dialog_confirm_message,
        ((dialog, which) -> deleteDialog(roomId)),
        ((dialog, which) -> dialog.dismiss())
    );
  }

  private void showPopup(View anchor, String roomId) {
    PopupMenu popupMenu = PopupMenuHelper.makePopup(anchor);
    popupMenu.inflate(R.menu.delete_menu);
    popupMenu.setOnMenuItemClickListener(menuItem -> {
      // Only the delete item leads to the confirm dialog, and the listener returns false in every
      // case.
      if (menuItem.getItemId() == R.id.item_delete) {
        showConfirmDialog(roomId);
      }
      return false;
    });

    popupMenu.show();
  }

  /**
   * Deletes locally first, and on success tells the rest service to delete the room, passing it as
   * the ROOM_ID extra. If the local delete fails, progress is hidden and the error is logged, and
   * the service is never told.
   */
  private void deleteDialog(String roomId) {
    RealmHelper.deleteConversationBy(
        getContext(), roomId,
        () -> {
          Utils.sendActionToRestService(
              getContext(),
              "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_CONVERSATION",
              "ROOM_ID",
              roomId
          );
        },
        throwable -> {
          hideProgress();
          Utils.err(
              ConversationsFragment.class.getSimpleName(),
              "error deleting Conversation",
              throwable);
        }
    );
  }

  @Override public void onDestroy() {
    // Clears every stored conversation before the base teardown, so the next instance shows an
    // empty list until a load completes.
    RealmHelper.deleteAll(getContext(), Conversation.class);
    super.onDestroy();
  }
}
