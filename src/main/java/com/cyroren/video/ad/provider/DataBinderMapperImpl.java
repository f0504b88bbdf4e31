/*
 * Answers the data binding runtime for a module that has no binding layouts: each layout lookup
 * misses, and only BR id to name conversion gives real results. The names live in a static
 * SparseArray filled once with ids 0 through 96, the same entries as the other module's
 * DataBinderMapperImpl shown here. collectDependencies points the runtime at the base adapters
 * mapper, so a merged mapper can register that one as well.
 */
package com.cyroren.video.ad.provider;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of this module: it has no binding layouts of its own, only its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns null for every layoutId and view, which tells the caller this mapper owns no binding
   * for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The multi-root form behaves the same, whatever the array holds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for any tag, null included, meaning no layout matches it.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so an id outside 0 to 96 yields null;
    // for example, 24 yields "balance". The first call here loads InnerBrLookup and runs its
    // filling block.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance on each call, never a shared one; the list holds just this mapper, which
    // matches the capacity of 1 above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class defers filling it until sKeys is first read. The JVM's
   * class initialization rules run that block exactly once, even when several threads arrive
   * together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 97 equals the entry count, so the array does not grow while the block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(97);

    static {
      // Id 0 is "_all", the id data binding uses to mean every property of an observable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "offer");
      sKeys.put(2, "processOffer");
      sKeys.put(3, "textLeftColor");
      sKeys.put(4, "service");
      sKeys.put(5, "activeOffer");
      sKeys.put(6, "offerVM");
      sKeys.put(7, "account");
      sKeys.put(8, "gift");
      sKeys.put(9, "freeGiftsText");
      sKeys.put(10, "country");
      sKeys.put(11, "handler");
      sKeys.put(12, "chestImg");
      sKeys.put(13, "titleId");
      sKeys.put(14, "referralsString");
      sKeys.put(15, "profileViewsString");
      sKeys.put(16, "convers");
      sKeys.put(17, "quizLogin");
      sKeys.put(18, "scrimVisibility");
      sKeys.put(19, "questionText");
      sKeys.put(20, "participant");
      sKeys.put(21, "profileLikesString");
      sKeys.put(22, "payOutRequest");
      sKeys.put(23, "supportOption");
      sKeys.put(24, "balance");
      sKeys.put(25, "amountString");
      sKeys.put(26, "newsItem");
      sKeys.put(27, "friend");
      sKeys.put(28, "model");
      sKeys.put(29, "balanceTextSize");
      sKeys.put(30, "prettyCost");
      sKeys.put(31, "moder");
      sKeys.put(32, "results");
      sKeys.put(33, "yourBalanceNoCurrency");
      sKeys.put(34, "discountVisibility");
      sKeys.put(35, "userModel");
      sKeys.put(36, "textStatus");
      sKeys.put(37, "pictureUrl");
      sKeys.put(38, "incomingRequests");
      sKeys.put(39, "newPriceVisible");
      sKeys.put(40, "itemNumberColor");
      sKeys.put(41, "textColor");
      sKeys.put(42, "left_text");
      sKeys.put(43, "profileVM");
      sKeys.put(44, "winner");
      sKeys.put(45, "validUntilVisibility");
      sKeys.put(46, "itemVM");
      sKeys.put(47, "name");
      sKeys.put(48, "viewModel");
      sKeys.put(49, "prettySaleCost");
      sKeys.put(50, "balanceNoCurrency");
      sKeys.put(51, "incomeString");
      sKeys.put(52, "status");
      sKeys.put(53, "availableBalanceNoCurrency");
      sKeys.put(54, "badgeVM");
      sKeys.put(55, "profileVipLikesString");
      sKeys.put(56, "supportBtnVisibility");
      sKeys.put(57, "game");
      sKeys.put(58, "saleVisibility");
      sKeys.put(59, "userPhoto");
      sKeys.put(60, "code");
      sKeys.put(61, "statusColor");
      sKeys.put(62, "session");
      sKeys.put(63, "icon");
      sKeys.put(64, "pattern");
      sKeys.put(65, "title");
      sKeys.put(66, "ratingItem");
      sKeys.put(67, "availableBalance");
      sKeys.put(68, "discountText");
      sKeys.put(69, "result");
      sKeys.put(70, "yourBalance");
      sKeys.put(71, "oldCostTextColor");
      sKeys.put(72, "freeGiftsTextVisible");
      sKeys.put(73, "relativeDate");
      sKeys.put(74, "requisiteVisibility");
      sKeys.put(75, "supportCategory");
      sKeys.put(76, "giftVM");
      sKeys.put(77, "email");
      sKeys.put(78, "balanceString");
      sKeys.put(79, "news");
      sKeys.put(80, "keysString");
      sKeys.put(81, "amount");
      sKeys.put(82, "availableBalanceTextSize");
      sKeys.put(83, "requisite");
      sKeys.put(84, "picture");
      sKeys.put(85, "room");
      sKeys.put(86, "imgUrl");
      sKeys.put(87, "categoryVM");
      sKeys.put(88, "referral");
      sKeys.put(89, "statusVisibility");
      sKeys.put(90, "fragmentVM");
      sKeys.put(91, "rewardString");
      sKeys.put(92, "avatarProgress");
      sKeys.put(93, "user");
      sKeys.put(94, "availableBalanceVisibility");
      sKeys.put(95, "transaction");
      // The last entry: 96 is the highest id, so the table is dense from 0 upward with no gaps.
      sKeys.put(96, "stat_item");
    }
  }
}
