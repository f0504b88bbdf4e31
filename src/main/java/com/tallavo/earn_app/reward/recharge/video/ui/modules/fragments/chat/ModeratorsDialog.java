/*
 * Shows a dialog listing the moderators of a chat room, loaded through a ChatClient built for the
 * given chat type. A load runs on every onStart and on each swipe-to-refresh. Each load shows the
 * refresh spinner, replaces the list adapter with the result and clears the spinner on success or
 * failure. Tapping a moderator dismisses the dialog and opens that user's profile in the owning
 * MainActivity. The pending request is disposed in onStop.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.DialogModeratorsBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog;
import com.tallavo.earn_app.reward.recharge.video.network.megachat.ChatClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.CommonRVBindingAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ModeratorsDialog extends Dialog {
    /**
     * Created in onCreate, which Dialog runs before onStart, so getModers can safely touch the
     * views.
     */
    private DialogModeratorsBinding binding;
    private ChatClient chatClient;

    private String roomId;
    private String userId;
    /**
     * Holds the subscription from the most recent load. onStop disposes it so a late response does
     * not touch the stopped dialog.
     */
    private Disposable disposable;

    /**
     * The activity is stored as owner so that item clicks can later reach it through
     * getOwnerActivity. Back press and outside touches both close the dialog.
     */
    public ModeratorsDialog(AppCompatActivity activity, int theme, int chatType, String roomId, String userId) {
        super(activity, theme);
        this.roomId = roomId;
        this.userId = userId;
        setOwnerActivity(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        chatClient = new ChatClient(chatType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then installed with setContentView, so the dialog window
        // supplies the layout parameters.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_moderators, null, false);
        binding.modersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getModers();
            }
        });
        binding.closeButton.setOnClickListener(view -> dismiss());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getModers();
    }

    private void initList(List<ChatUser> moderators) {
        // An empty result shows the placeholder; one or more moderators hide it.
        binding.placeHolder.setVisibility(moderators.size() > 0 ? View.GONE : View.VISIBLE);
        // Each load builds a fresh adapter from the list, replacing whatever the RecyclerView
        // showed before.
        CommonRVBindingAdapter.createInstance(moderators)
                .bindRecyclerView(binding.modersRecyclerView, R.layout.moder_list_item)
                .bindWithVariable(BR.moder).setOnItemClickListener(new CommonRVBindingAdapter.OnItemClickListener<ChatUser>() {
            @Override
            public void onItemClick(View view, int position, ChatUser item) {
                // Dismisses first, then navigates. The cast needs the owner passed to the
                // constructor to be a MainActivity, otherwise it throws ClassCastException.
                dismiss();
                ((MainActivity) getOwnerActivity()).
                        replaceFragmentAndDeepDown(NewProfileFragment.newInstance(
                                new ProfileData(
                                        item.getUserId(),
                                        item.getName(),
                                        item.getPicture(),
                                        item.getVipData())));
            }
        });
    }

    private void getModers() {
        // Turned off again in both callbacks below, so the spinner stops whether the request
        // succeeds or fails.
        binding.refreshLayout.setRefreshing(true);
        disposable = chatClient.getModerators(roomId, userId).subscribe(moderators -> {
            initList(moderators);
            binding.refreshLayout.setRefreshing(false);
        }, throwable -> {
            // On failure the old list stays in place. The error is logged to ClientLogPool and
            // then passed to the default handler.
            ClientLogPool.add(new ErrorClientLog("can not get moderators", throwable.getMessage()));
            Utils.handleErrorDefault(throwable);
            binding.refreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null only if the dialog stops before any load has started.
        if (disposable != null) disposable.dispose();
    }
}
