/*
 * Binds one goal row of the details list. The constructor fixes the two observable flags from the
 * goal and the current marker. The other getters derive text, colours, drawables and elevation
 * from goal.isAchieved each time they are read. The static adapter applies one dp value as both
 * the card's end margin and its elevation.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Goal;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

/**
 * Одна цель задания (task_item). Выполненная — с галочкой и зелёной полосой; кнопка действия
 * есть только у первой невыполненной (current).
 */
public class GoalViewModel extends BaseObservable {
    public final ObservableBoolean btnEnabled = new ObservableBoolean(false);
    public final ObservableBoolean textLeftVisibility = new ObservableBoolean(false);

    private final Goal goal;

    public GoalViewModel(Goal goal, boolean current) {
        this.goal = goal;
        // An achieved goal never gets an enabled button, even if passed as current. A later change
        // to the goal does not update these flags.
        btnEnabled.set(current && !goal.isAchieved());
        textLeftVisibility.set(goal.isAchieved());
    }

    @Bindable
    public Goal getGoal() {
        return goal;
    }

    @Bindable
    public String getTitle() {
        return goal.getTitle();
    }

    @Bindable
    public String getRewardString() {
        return Utils.format(R.string.float_2f_value_with_currency, goal.getReward());
    }

    @Bindable
    public float getGoalElevation() {
        return goal.isAchieved() ? 0f : 4f;
    }

    @Bindable
    public String getBtnText() {
        return Utils.getString(R.string.start_task);
    }

    /**
     * checkIconVisible and goalNumberVisible always return opposite values for the same goal.
     */
    public boolean checkIconVisible() {
        return goal.isAchieved();
    }

    public boolean goalNumberVisible() {
        return !goal.isAchieved();
    }

    /**
     * Returns drawable resource ids, not drawables; the colour getters below likewise return
     * colour resource ids.
     */
    public int offerCircleBg() {
        return goal.isAchieved() ? R.drawable.circle_stroke_green : R.drawable.circle_stroke_red;
    }

    public int goalStripeBg() {
        return goal.isAchieved() ? R.drawable.goal_stripe_done : R.drawable.goal_stripe_todo;
    }

    @Bindable
    public int getIconGoal() {
        return R.drawable.ic_check_mark_green;
    }

    @Bindable
    public boolean getKeyVisibility() {
        return false;
    }

    @Bindable
    public int getItemNumberColor() {
        return goal.isAchieved() ? R.color.secondaryTextGrey : R.color.colorAccent;
    }

    @Bindable
    public int getTextLeftColor() {
        return R.color.colorPayPlus;
    }

    @Bindable
    public String getLeft_text() {
        return Utils.getString(R.string.done);
    }

    /** Выполненные цели прижаты к краю, невыполненные отступают на величину "подъёма" (в dp). */
    @BindingAdapter("layoutMarginEnd")
    public static void setLayoutMarginEnd(CardView cardView, float marginDp) {
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Only margin-capable layout params get the margin; the elevation below is applied either
        // way.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(Utils.dip2px(cardView.getContext(), marginDp));
            // Reassigning the params makes the view pick up the changed margin.
            cardView.setLayoutParams(params);
        }
        cardView.setCardElevation(Utils.dip2px(cardView.getContext(), marginDp));
    }
}
