/*
 * A RealmRecyclerViewAdapter over live gift-category results. The adapter tracks changes to the
 * results and refreshes its own rows. Each row shows the category image through
 * ImageViewBindingAdapter and the category name. A tap builds a GiftListFragment for that category
 * and the stored recipient token and hands it to the FragmentReplacer. Until a replacer is set
 * with setFragmentReplacer, taps do nothing.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

/**
 * Категории подарков из Realm (обновляются вместе с данными); нажатие открывает подарки категории
 * для получателя userToken (null — получатель выбирается на экране покупки).
 */
public class GiftCategoriesAdapter extends RealmRecyclerViewAdapter<GiftCategory, RecyclerView.ViewHolder> {
    private final String userToken;
    private FragmentReplacer fragmentReplacer;

    public GiftCategoriesAdapter(String userToken, RealmResults<GiftCategory> categories) {
        // The first flag turns on automatic updates when the results change. The second also
        // refreshes rows when fields of an existing category change.
        super((OrderedRealmCollection<GiftCategory>) categories, true, true);
        this.userToken = userToken;
    }

    public void setFragmentReplacer(FragmentReplacer fragmentReplacer) {
        this.fragmentReplacer = fragmentReplacer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_category_item, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftCategory category = getItem(position);
        // When getItem returns null, the row is left showing whatever it was last bound to.
        if (category == null) return;
        View view = holder.itemView;
        ImageViewBindingAdapter.loadImage((ImageView) view.findViewById(R.id.category_image), category.getImageUrl());
        ((TextView) view.findViewById(R.id.category_name)).setText(category.getName());
        // The id is copied into a local variable first, so the click handler never reads the Realm
        // object, which may have changed or been deleted by the time of the tap.
        int categoryId = category.getId();
        view.setOnClickListener(v -> {
            if (fragmentReplacer != null) fragmentReplacer.onReplace(GiftListFragment.getInstance(categoryId, userToken));
        });
    }
}
