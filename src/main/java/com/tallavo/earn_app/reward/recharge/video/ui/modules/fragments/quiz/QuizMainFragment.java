/*
 * Quiz entry screen. onCreateView inflates the placeholder binding into the content frame, binds
 * the user model and wires the buttons. onStart runs load, which asks the server whether the user
 * may take part; show then fills the binding and a status line. The status line always starts with
 * the bank, followed by a countdown, an in-progress note, or the pass cost when the user cannot
 * take part. Buying a pass reloads the same data. onStop clears every pending request.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizPlaceholderLayoutBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.KeysFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews.NewsFragmentParent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Викторина: можно ли участвовать (GET can-participate-quiz), банк, стоимость пропуска и время до
 * старта; "Купить пропуск" — GET get-quiz-pass. Отсюда же правила, ключи и итоги прошлых викторин.
 */
public class QuizMainFragment extends AbstractFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private QuizPlaceholderLayoutBinding placeholder;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.quiz;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz_main, container, false);
        refreshLayout = root.findViewById(R.id.quiz_refresh_layout);
        FrameLayout content = root.findViewById(R.id.quiz_content);
        // attachToParent is true, so the placeholder's root is added to the frame and this binding
        // holds all the quiz views.
        placeholder = QuizPlaceholderLayoutBinding.inflate(inflater, content, true);

        NewUserViewModel userModel = new NewUserViewModel();
        getViewLifecycleOwner().getLifecycle().addObserver(userModel);
        // The user is bound only when this callback fires, after the user data becomes available.
        userModel.initModel(user -> placeholder.setUser(userModel));

        placeholder.quizPaying.setOnClickListener(v -> payQuizPass());
        placeholder.quizRulesBtn.setOnClickListener(v ->
                DialogManager.Instance.showMessage(getContext(), R.string.quiz_rules, R.string.quiz_rules_text));
        placeholder.howGetKeys.setOnClickListener(v -> getMainActivity().replaceFragmentAndDeepDown(new KeysFragment()));
        // Both buttons push another screen onto MainActivity's stack instead of replacing this one
        // in place.
        placeholder.lastQuizBtn.setOnClickListener(v -> getMainActivity().replaceFragmentAndDeepDown(new NewsFragmentParent()));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart refreshes the quiz state each time the screen becomes visible again.
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending login and pass requests so their callbacks do not run while the fragment
        // is stopped.
        disposables.clear();
    }

    private void load() {
        // The success path turns the spinner off inside show; the error path turns it off itself.
        refreshLayout.setRefreshing(true);
        disposables.add(RestClient.getInstance().loginInQuiz()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, throwable -> {
                    refreshLayout.setRefreshing(false);
                    Utils.handleError(throwable);
                }));
    }

    private void show(QuizLogin login) {
        refreshLayout.setRefreshing(false);
        placeholder.setQuizLogin(login);
        String status;
        // For an integer start_in of 125 the countdown arguments are 2 and 5; zero or below means
        // the quiz is already running.
        if (login.isCanParticipate()) {
            // start_in бывает отрицательным: викторина уже идёт
            status = login.getStartIn() > 0
                    ? Utils.format(R.string.quiz_starts_in, login.getStartIn() / 60, login.getStartIn() % 60)
                    : Utils.getString(R.string.quiz_in_progress);
        } else {
            // When the user cannot take part, the pass cost replaces any countdown.
            status = Utils.format(R.string.quiz_pass_needed, login.getCost());
        }
        // The bank line comes first and the status is appended after a newline.
        placeholder.statusText.setText(Utils.format(R.string.quiz_bank, login.getBank()) + "\n" + status);
        // A green check or a red cross, following the same participation flag as the status text.
        placeholder.statusImage.setImageResource(login.isCanParticipate() ? R.drawable.ic_check_mark_green : R.drawable.ic_cross_red);
    }

    private void payQuizPass() {
        // Blocks repeated taps while a purchase is in flight; both callbacks enable it again.
        placeholder.quizPaying.setEnabled(false);
        disposables.add(RestClient.getInstance().payQuizPass()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    placeholder.quizPaying.setEnabled(true);
                    Utils.showToast(R.string.quiz_pass_bought);
                    // Reloads so the participation flag and status reflect the newly bought pass.
                    load();
                }, throwable -> {
                    placeholder.quizPaying.setEnabled(true);
                    Utils.handleErrorDefault(throwable);
                }));
    }
}
