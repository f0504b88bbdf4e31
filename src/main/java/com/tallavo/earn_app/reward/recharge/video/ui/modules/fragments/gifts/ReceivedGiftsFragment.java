/*
 * Loads the gifts received by one user from RestClient and shows them in a three-column grid, with
 * the mode deciding the side effects. create stores all four arguments, and onCreate reads them
 * back, filling in the current user's token when none was passed. load runs on every view creation
 * and on each pull-to-refresh, and success goes to showGifts. In the gifts-tab mode, showGifts
 * also reports the count through EventBus and scrolls once to the requested gift. Taps go to
 * onGiftClick. Every request is added to a CompositeDisposable that is cleared in onDestroyView.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftByUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Place;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.GiftEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Полученные подарки пользователя (GET present/client).
 * Режимы: 3 — вкладка "Полученные" в подарках (число уходит в заголовок вкладки, giftId — к какому
 * подарку прокрутить); 4 — подарки любого пользователя; 5 — выбор своего подарка на место
 * position в профиле (PUT present/set-place).
 */
public class ReceivedGiftsFragment extends AbstractFragment {
    /**
     * These mode values travel in the arguments. When the key is missing, onCreate falls back to
     * MODE_USER_GIFTS.
     */
    public static final int MODE_GIFTS_TAB = 3;
    public static final int MODE_USER_GIFTS = 4;
    public static final int MODE_PROFILE_PLACE = 5;

    private int mode;
    private String token;
    /**
     * A value of -1 in giftId means there is no gift to scroll to. It is also reset to -1 after
     * the first successful scroll.
     */
    private int giftId;
    /**
     * This is the profile slot a chosen gift is placed into. It is -1 outside MODE_PROFILE_PLACE.
     */
    private int position;
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    private RecyclerView recyclerView;
    /**
     * The adapter lives as long as the fragment, not the view. After returning from the back
     * stack, the new view shows the previous list until load finishes.
     */
    private final GiftsAdapter adapter = new GiftsAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * All three factories fill the unused values with -1. For example, getInstanceForProfile(5,
     * token, 2) stores giftId -1 and position 2.
     */
    public static ReceivedGiftsFragment getInstance(int mode, String token, int giftId) {
        return create(mode, token, giftId, -1);
    }

    public static ReceivedGiftsFragment getInstance(int mode, String token) {
        return create(mode, token, -1, -1);
    }

    public static ReceivedGiftsFragment getInstanceForProfile(int mode, String token, int position) {
        return create(mode, token, -1, position);
    }

    private static ReceivedGiftsFragment create(int mode, String token, int giftId, int position) {
        ReceivedGiftsFragment fragment = new ReceivedGiftsFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_MODE", mode);
        args.putString("KEY_PUBLIC_TOKEN", token);
        args.putInt("KEY_ID", giftId);
        args.putInt("KEY_NUMBER", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        mode = args.getInt("KEY_MODE", MODE_USER_GIFTS);
        token = args.getString("KEY_PUBLIC_TOKEN");
        // Falling back to the current user's token keeps the token non-null for the equality check
        // in onGiftClick.
        if (token == null) token = Config.getPublicToken();
        giftId = args.getInt("KEY_ID", -1);
        position = args.getInt("KEY_NUMBER", -1);
        // во вкладке заголовок задаёт GiftRootFragment
        if (mode != MODE_GIFTS_TAB) toolbarTitle = mode == MODE_PROFILE_PLACE ? R.string.choose_gift : R.string.received_pl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_received_gifts, container, false);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        placeholder = root.findViewById(R.id.list_placeholder);
        recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        // The list is fetched again each time the view is created, including when the screen comes
        // back from the back stack.
        load();
        return root;
    }

    /**
     * The spinner is shown before the request and hidden on both success and error, and the result
     * is observed on the main thread. On error in the gifts tab, an ERROR event reports the size
     * of the list still shown, not zero.
     */
    private void load() {
        refreshLayout.setRefreshing(true);
        disposables.add(RestClient.getInstance().getGiftsForClient(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGifts, throwable -> {
                    refreshLayout.setRefreshing(false);
                    if (mode == MODE_GIFTS_TAB) EventBus.getDefault().post(new GiftEvent(GiftEvent.Action.ERROR, adapter.items.size()));
                    Utils.handleError(throwable);
                }));
    }

    /**
     * The adapter takes this list object itself, without copying it. An empty result shows the
     * placeholder.
     */
    private void showGifts(List<GiftByUser> gifts) {
        refreshLayout.setRefreshing(false);
        adapter.items = gifts;
        adapter.notifyDataSetChanged();
        placeholder.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        if (mode == MODE_GIFTS_TAB) {
            EventBus.getDefault().post(new GiftEvent(GiftEvent.Action.GIFTS_FOR_CLIENT_LOADED, gifts.size()));
            // This finds the first gift whose id equals giftId, scrolls to it, and sets giftId to
            // -1 so later reloads do not jump back. For example, with giftId 42 and ids [10, 42,
            // 7], it scrolls to index 1. If no id matches, giftId is kept and the next load tries
            // again.
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i).getId() == giftId) {
                    recyclerView.scrollToPosition(i);
                    giftId = -1;
                    break;
                }
            }
        }
    }

    private void onGiftClick(GiftByUser gift) {
        // When the token is not the current user's, neither branch below runs, so tapping another
        // user's gift does nothing in any mode.
        boolean mine = token.equals(Config.getPublicToken());
        if (mode == MODE_PROFILE_PLACE && mine) {
            // In profile-place mode, the tapped gift is sent to slot position. On success, a toast
            // is shown and the screen returns to the previous one.
            disposables.add(RestClient.getInstance().setGiftInSlot(gift.getId(), new Place(position))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        Utils.showToast(R.string.gift_placed);
                        getActivity().onBackPressed();
                    }, Utils::handleError));
        } else if (mine && gift.getMessage() != null && !gift.getMessage().isEmpty()) {
            // своё сообщение под подарком можно скрыть
            DialogManager.Instance.showOkCancelDialog(getContext(), R.string.hide_gift_message, gift.getMessage(),
                    (dialog, which) -> disposables.add(RestClient.getInstance().removeMessageFromGift(gift.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(body -> load(), Utils::handleError)),
                    (dialog, which) -> dialog.dismiss());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops pending requests, so their callbacks cannot touch views of a destroyed
        // layout. clear, unlike dispose, leaves the container usable for the next onCreateView.
        disposables.clear();
    }

    /**
     * The adapter is an inner class so row clicks can reach the fragment's onGiftClick.
     */
    private class GiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * showGifts replaces this list. The error path in load reads its size for the ERROR event.
         */
        List<GiftByUser> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_by_user_item, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftByUser gift = items.get(position);
            View view = holder.itemView;
            ImageViewBindingAdapter.loadImage((ImageView) view.findViewById(R.id.gift_image), gift.getUrl());
            ((TextView) view.findViewById(R.id.gift_name)).setText(gift.getName());
            ((TextView) view.findViewById(R.id.gift_sender)).setText(gift.getSender() != null
                    ? gift.getSender().getName() : Utils.getString(R.string.anonymous));
            ((TextView) view.findViewById(R.id.gift_message)).setText(gift.getMessage());
            // The handler captures the gift bound to this row at bind time.
            view.setOnClickListener(v -> onGiftClick(gift));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
