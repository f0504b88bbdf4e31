/*
 * Shows a scrolling list of roulette news held in Realm, with one data-bound row per item. After
 * inflating the layout, a layout manager is chosen from the column count, and a
 * RealmRVBindingAdapter is attached that binds each item to the row's `news` variable. Per row, a
 * custom binding listener makes both the picture and the item's name inside the text open that
 * person's profile. If the inflated root is not a RecyclerView, no adapter is set up and the bare
 * view is returned.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.RouletteNewsItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingListener;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class RouletteNewsFragment extends AbstractFragment {

    private static final String TAG = RouletteNewsFragment.class.getSimpleName();

    /**
     * Picks the layout manager. A value of 1 or less gives a vertical linear list, and anything
     * above 1 gives a grid with that many spans. The field is only assigned here, so the linear
     * branch is the one taken.
     */
    private int mColumnCount = 1;

    public RouletteNewsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_roulettenews_list, container, false);

        // The adapter setup depends on fragment_roulettenews_list having a RecyclerView as its
        // root; any other root skips it.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            // The rows come from the Realm query in RealmHelper.getRouletteNews.
            // bindWithVariable(BR.news) hands each item to the row layout's `news` variable, and
            // withCustomBinding adds the click wiring on top of that.
            RealmRVBindingAdapter.createInstance(getContext(), RealmHelper.getRouletteNews(getContext()), true)
                    .bindRecyclerView(recyclerView, R.layout.roulette_news_item)
                    .bindWithVariable(BR.news)
                    .withCustomBinding(new BindingListener<RouletteNewsItem, RouletteNewsItemBinding>() {
                        @Override
                        public void onBindItem(RouletteNewsItemBinding binding, int position, final RouletteNewsItem newsItem) {
                            binding.newsPicture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Realm objects become invalid once deleted or once their
                                    // Realm is closed, and reading fields from them then throws.
                                    // The check makes a stale click do nothing.
                                    if (newsItem.isValid()) {
                                        // Opens the profile from the item's public token, name,
                                        // picture and VIP data through the hosting main activity.
                                        getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(
                                                new ProfileData(
                                                        newsItem.getPublicToken(),
                                                        newsItem.getName(),
                                                        newsItem.getPicture(),
                                                        newsItem.getVipData())));
                                    }
                                }
                            });

                            // Styles the item's name as an underlined, accent-coloured link with a
                            // 0.1 highlight alpha. Clicking it runs the same guarded profile
                            // navigation as the picture.
                            Link link = new Link(newsItem.getName()).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorAccent))
                                    .setHighlightAlpha(.1f)
                                    .setUnderlined(true)
                                    .setOnClickListener(new Link.OnClickListener() {
                                        @Override
                                        public void onClick(String clickedText) {
                                            if (newsItem.isValid()) {
                                                getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(
                                                        new ProfileData(
                                                                newsItem.getPublicToken(),
                                                                newsItem.getName(),
                                                                newsItem.getPicture(),
                                                                newsItem.getVipData())));
                                            }
                                        }
                                    });

                            // Matches the link against the current text of newsTextTv and applies
                            // it there.
                            LinkBuilder.on(binding.newsTextTv)
                                    .addLink(link)
                                    .build();
                        }
                    });
        }
        // Returned as inflated whether or not an adapter was attached.
        return view;
    }
}
