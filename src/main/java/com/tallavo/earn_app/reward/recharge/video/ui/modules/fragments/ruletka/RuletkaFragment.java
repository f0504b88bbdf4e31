/*
 * Shows the current wheel game: bank, participants, a per-second countdown and a bet button. Data
 * loads in every onStart and on pull to refresh. A bet sends a request whose answer carries the
 * updated game and the new balance. Every answer goes through show, which stores it as session and
 * rebuilds the list. It then shows the no-game or finished state, or starts the countdown tick on
 * the main-thread handler. When the tick runs out it disables betting and asks for the stored
 * session's winner; onStop removes the tick and clears running requests.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GameSession;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Колесо фортуны: текущая игра (GET active-game) — банк, участники и их ставки, время до конца.
 * "Сделать ставку" — POST bet; по окончании игры победитель берётся из GET game?id=.
 */
public class RuletkaFragment extends AbstractFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Main-looper handler that reruns tick once a second; its callbacks are removed in show and
     * onStop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView bankTv;
    private TextView timerTv;
    private TextView winnerTv;
    private Button betBtn;
    private SwipeRefreshLayout refreshLayout;
    private SimpleRVBindingAdapter<Participant> adapter;
    private GameSession session;
    /** Конец игры по часам устройства (мс). */
    private long endAtLocal;

    /**
     * Example: endAtLocal 125400 ms ahead of now gives left 125, shown as 2 and 5 (minutes,
     * seconds). At 0 or below it marks the game finished, disables betting, asks for the winner
     * and stops rescheduling.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = (endAtLocal - System.currentTimeMillis()) / 1000;
            if (left > 0) {
                timerTv.setText(Utils.format(R.string.roulette_time_left, left / 60, left % 60));
                handler.postDelayed(this, 1000);
            } else {
                timerTv.setText(R.string.roulette_finished);
                betBtn.setEnabled(false);
                loadWinner();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.titles_spinner_of_fortune;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ruletka, container, false);
        bankTv = root.findViewById(R.id.roulette_bank_tv);
        timerTv = root.findViewById(R.id.roulette_timer_tv);
        winnerTv = root.findViewById(R.id.roulette_winner_tv);
        betBtn = root.findViewById(R.id.make_bet_btn);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<Participant>())
                .bindRecyclerView(recyclerView, R.layout.roulette_participant_item)
                .bindWithVariable(BR.participant)
                .setOnItemClickListener((view, position, participant) -> getMainActivity().replaceFragmentAndDeepDown(
                        NewProfileFragment.newInstance(new ProfileData(participant.getPublic_token(), participant.getName(),
                                participant.getPicture(), participant.getVipData()))));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        betBtn.setOnClickListener(v -> makeBet());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown and cancels requests while the screen is not visible; the next
        // onStart reloads fresh data.
        handler.removeCallbacks(tick);
        disposables.clear();
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        disposables.add(RestClient.getInstance().getGameSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, this::onError));
    }

    private void makeBet() {
        // Disabled until the answer arrives, so one tap sends one bet; show or onError sets it
        // again.
        betBtn.setEnabled(false);
        disposables.add(RestClient.getInstance().makeBet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(game -> {
                    // сервер присылает баланс после ставки
                    UserCache user = RealmHelper.getUser(getContext());
                    if (user != null) {
                        // Replaces only the main balance and keeps the cached held and unwithdrawn
                        // balances; skipped when no user is cached.
                        RealmHelper.updateUserBalance(getContext(), game.getNewBalance(), user.getHoldedBalance(), user.getUnwithdrawnBalance());
                    }
                    show(game);
                }, this::onError));
    }

    private void loadWinner() {
        // No stored session, or a negative id, means there is no game whose winner could be asked
        // for.
        if (session == null || session.getId() < 0) return;
        // This request is not held in disposables, so its result can arrive after the view is
        // gone; the getView check keeps show off destroyed views.
        RestClient.getInstance().getWinner(session.getId(), game -> {
            if (getView() != null) show(game);
        }, Utils::handleError);
    }

    private void show(GameSession game) {
        session = game;
        refreshLayout.setRefreshing(false);
        // Removes any pending tick first, so restarting the countdown never leaves two loops
        // running.
        handler.removeCallbacks(tick);
        // Participants are copied into a new list, and null becomes an empty list.
        adapter.updateData(game.getParticipants() != null ? new ArrayList<>(game.getParticipants()) : new ArrayList<>());
        betBtn.setText(Utils.format(R.string.make_bet, game.getBetCost()));
        // A negative id is shown as no game, and betting then depends only on canBet.
        if (game.getId() < 0) {
            bankTv.setText(R.string.roulette_no_game);
            timerTv.setText("");
            winnerTv.setVisibility(View.GONE);
            betBtn.setEnabled(game.getCanBet() > 0);
            return;
        }
        bankTv.setText(Utils.format(R.string.roulette_bank, game.getBank()));
        // Decided from the server's own times, so a wrong device clock cannot mark the game
        // finished.
        if (game.getServerTime() >= game.getEndAt()) {
            // игра закончилась: победитель, если сервер его уже выбрал
            winnerTv.setVisibility(game.getWinner() != null ? View.VISIBLE : View.GONE);
            if (game.getWinner() != null) winnerTv.setText(Utils.format(R.string.roulette_winner, game.getWinner().getName()));
            timerTv.setText(R.string.roulette_finished);
            betBtn.setEnabled(false);
        } else {
            winnerTv.setVisibility(View.GONE);
            betBtn.setEnabled(game.getCanBet() > 0);
            // Only the server's remaining seconds are used, added to the device clock. Example:
            // endAt 1090 and serverTime 1000 give now + 90000 ms.
            endAtLocal = System.currentTimeMillis() + (game.getEndAt() - game.getServerTime()) * 1000L;
            // Runs the first tick at once, which draws the time and schedules the next one.
            tick.run();
        }
    }

    private void onError(Throwable throwable) {
        // Views are touched only while they exist.
        if (getView() != null) {
            refreshLayout.setRefreshing(false);
            // Re-enables betting from the last stored session; with none the button stays
            // disabled.
            betBtn.setEnabled(session != null && session.getCanBet() > 0);
        }
        Utils.handleError(throwable);
    }
}
