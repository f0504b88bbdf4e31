/*
 * Shows the gifts of one stored category in a three-column grid. getInstance puts the category id
 * and an optional recipient token into the arguments, and onCreate reads them back. onCreateView
 * looks up the category in Realm once and copies its gift list. It then builds an anonymous
 * adapter over that copy, so later database changes are not reflected until the view is recreated.
 * A tap opens the buy screen, passing the recipient token when one was given.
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

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift.BuyGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Подарки одной категории (из сохранённых категорий); нажатие — экран покупки подарка.
 */
public class GiftListFragment extends AbstractFragment {
    private int categoryId;
    private String userToken;

    /**
     * A null userToken is stored as is. The buy screen is then opened without a recipient.
     */
    public static GiftListFragment getInstance(int categoryId, String userToken) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_ID", categoryId);
        args.putString("KEY_PUBLIC_TOKEN", userToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are read from the arguments in onCreate, and the arguments come back when the
        // fragment is recreated.
        categoryId = requireArguments().getInt("KEY_ID");
        userToken = requireArguments().getString("KEY_PUBLIC_TOKEN");
        toolbarTitle = R.string.gifts;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gift_list, container, false);
        // The refresh gesture is turned off, because this screen never reloads.
        root.findViewById(R.id.list_refresh_layout).setEnabled(false);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // findFirst returns null when no category with this id is stored. The list is then empty
        // and the placeholder is shown.
        GiftCategory category = RealmHelper.getInstance(getContext()).where(GiftCategory.class)
                .equalTo("id", categoryId).findFirst();
        // Copying takes a snapshot of which gifts the category holds right now. The adapter below
        // never sees later additions or removals.
        List<Gift> gifts = category != null && category.getPresents() != null
                ? new ArrayList<>(category.getPresents()) : new ArrayList<>();
        root.findViewById(R.id.list_placeholder).setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gift_item_for_category, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Gift gift = gifts.get(position);
                View view = holder.itemView;
                ImageViewBindingAdapter.loadImage((ImageView) view.findViewById(R.id.gift_image), gift.getImageUrl());
                ((TextView) view.findViewById(R.id.gift_cost)).setText(gift.isFree()
                        ? Utils.getString(R.string.gift_free) : Utils.format(R.string.balance_f, gift.getCostActual()));
                // A non-null token selects the two-argument getInstance, which carries the
                // recipient. A null token selects the one-argument variant.
                view.setOnClickListener(v -> getMainActivity().replaceFragmentAndDeepDown(userToken != null
                        ? BuyGiftFragment.getInstance(gift.getId(), userToken) : BuyGiftFragment.getInstance(gift.getId())));
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        });
        return root;
    }
}
