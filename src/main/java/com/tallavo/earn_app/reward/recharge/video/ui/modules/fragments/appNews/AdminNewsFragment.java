/*
 * Shows the news list kept in Realm and asks the server for fresh news each time the view is
 * created. NewsViewModel fetches the news and writes it into Realm, while this fragment only
 * watches its three LiveData fields to drive the refresh spinner, the list and the empty
 * placeholder. The list adapter reads straight from the Realm query, so the rows come from the
 * stored data rather than from the network response.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentNewsBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewsListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.PreviewPhotoDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

public class AdminNewsFragment extends AbstractFragment {
    private static final String TAG = AdminNewsFragment.class.getSimpleName();

    private FragmentNewsBinding binding;
    private NewsViewModel newsViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.toolbarTitle = R.string.title_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        // Passing this fragment as the owner ties the ViewModel to the fragment rather than to the
        // activity.
        newsViewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        binding.refreshLayout.setColorSchemeColors(Utils.getColor(R.color.colorAccent));
        // Registering the ViewModel as a lifecycle observer is what lets its ON_DESTROY handler
        // dispose the news request.
        getLifecycle().addObserver(newsViewModel);
        newsViewModel.progressState.observe(getViewLifecycleOwner(), state -> binding.refreshLayout.setRefreshing(state));
        newsViewModel.listState.observe(getViewLifecycleOwner(), state -> binding.newsListRecyclerView.setVisibility(state));
        newsViewModel.placeholderState.observe(getViewLifecycleOwner(), state -> binding.placeholderTv.setVisibility(state));
        newsViewModel.loadDataFromServer();
        // Pull-to-refresh is turned off, so the layout only serves as a spinner driven by
        // progressState.
        binding.refreshLayout.setEnabled(false);
        initList(getContext());
        return binding.getRoot();
    }

    private void initList(Context context){
        binding.newsListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RealmRVBindingAdapter.createInstance(context, RealmHelper.getNews(context), true)
                .bindRecyclerView(binding.newsListRecyclerView, R.layout.news_list_item)
                // data binding variable id of the news item
                .bindWithVariable(BR.newsItem)
                .withCustomBinding((binding, position, newsItem) -> ((NewsListItemBinding)binding).newsImage.setOnClickListener(v -> {
                    // Skips the preview when the Realm object behind this row is no longer valid,
                    // such as after it was deleted.
                    if (newsItem.isValid()) {
                        PreviewPhotoDialog.startDialog(getContext(), newsItem.getImageUrl());
                    }
                }));
    }
}
