/*
 * Lists finished quizzes stored in Realm, each row showing a localized summary sentence and a
 * nested list of its winners. Tapping a winner opens that winner's profile through the main
 * activity. The outer adapter reads from RealmHelper.getQuizNews, and each bind builds a fresh
 * inner adapter over that row's winner list.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizNewsItemBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.WinnerListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.text.SimpleDateFormat;

public class QuizNewsFragment extends AbstractFragment {
    private static final String TAG = QuizNewsFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_news_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RealmRVBindingAdapter.createInstance(getContext(), RealmHelper.getQuizNews(getContext()), true)
                    .bindRecyclerView(recyclerView, R.layout.quiz_news_item)
                    // data binding variable id of the quiz news item
                    .bindWithVariable(BR.news)
                    .withCustomBinding((binding, position, quizNews) -> {
                        QuizNewsItemBinding quizNewsItemBinding = (QuizNewsItemBinding) binding;
                        // getStartTime is multiplied by 1000 because SimpleDateFormat.format
                        // expects milliseconds, so the stored value is taken as seconds; the
                        // pattern gives the day and a two-digit month in the app locale.
                        String date = new SimpleDateFormat("d.MM", LocaleHelper.getLocale(getContext())).format(quizNews.getStartTime() * 1000L);
                        // Word forms follow the winner count: 1 winner, or an empty list, picks
                        // the single form, while 2 or more picks the plural form; the date is
                        // lower-cased before going into quiz_news_text along with the reward.
                        String winners = Utils.getString(quizNews.getWinners().size() > 1 ? R.string.winner_many: R.string.winner_one);
                        String gets = Utils.getString(quizNews.getWinners().size() > 1 ? R.string.get_many: R.string.get_one);
                        String newsText = Utils.format(R.string.quiz_news_text, winners, date.toLowerCase(), quizNews.getReward());
                        quizNewsItemBinding.newsTextTv.setText(newsText);

                        // A new layout manager and inner adapter are created on every bind, so a
                        // recycled row never keeps the previous quiz's winners.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        quizNewsItemBinding.list.setLayoutManager(layoutManager);
                        SimpleRVBindingAdapter.createInstance(quizNews.getWinners())
                                .bindRecyclerView(quizNewsItemBinding.list, R.layout.winner_list_item)
                                // data binding variable id of the quiz winner item
                                .bindWithVariable(BR.winner)
                                .withCustomBinding(new SimpleRVBindingAdapter.BindingListener<QuizWinner, WinnerListItemBinding>() {
                                    @Override
                                    public void onBindItem(WinnerListItemBinding binding, int position, QuizWinner item) {
                                        // Elevation and compat padding are removed so the winner
                                        // cards sit flat inside the quiz card.
                                        binding.winnerCardView.setCardElevation(0);
                                        binding.winnerCardView.setUseCompatPadding(false);
                                        // The reward goes through Utils.roundDown_2f before being
                                        // formatted with the currency string resource.
                                        binding.currAmountView.setText(Utils.format(R.string.float_2f_value_with_currency, Utils.roundDown_2f(item.getReward())));
                                    }
                                })
                                .setOnItemClickListener((v, position1, item) -> {
                                    // Opening the profile is skipped when the winner object is no
                                    // longer valid; otherwise its public token, name, picture and
                                    // VIP data are wrapped in ProfileData for NewProfileFragment.
                                    if (item.isValid()) {
                                        getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(item.getPublicToken(), item.getName(), item.getPicture(), item.getVipData())));
                                    }
                                });

                    });

        }
        return view;
    }
}
