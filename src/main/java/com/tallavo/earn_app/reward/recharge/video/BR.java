/*
 * Assigns a fixed int to each of 97 named keys, numbered 0 to 96, so other code can refer to a key
 * by a compact number instead of a string. The class is only a table of public static final
 * constants, with no methods, no changing state and no required order of calls. Because each field
 * is a compile-time constant, Java copies the number itself into any code that reads it, so
 * changing a value here only takes effect where that code is also recompiled.
 */
package com.tallavo.earn_app.reward.recharge.video;

public class BR {
  /**
   * _all holds 0, the bottom of the range; each later constant takes the next integer in turn, so
   * no two keys share a value and there are no gaps.
   */
  public static final int _all = 0;

  public static final int offer = 1;

  public static final int processOffer = 2;

  public static final int textLeftColor = 3;

  public static final int service = 4;

  public static final int activeOffer = 5;

  public static final int offerVM = 6;

  public static final int account = 7;

  public static final int gift = 8;

  public static final int freeGiftsText = 9;

  public static final int country = 10;

  public static final int handler = 11;

  public static final int chestImg = 12;

  public static final int titleId = 13;

  public static final int referralsString = 14;

  public static final int profileViewsString = 15;

  public static final int convers = 16;

  public static final int quizLogin = 17;

  public static final int scrimVisibility = 18;

  public static final int questionText = 19;

  public static final int participant = 20;

  public static final int profileLikesString = 21;

  public static final int payOutRequest = 22;

  public static final int supportOption = 23;

  /**
   * Related keys are not grouped by number: the balance variants sit at 24, 29, 33, 50, 53, 67,
   * 70, 78, 82 and 94, so a value says nothing about the keys near it.
   */
  public static final int balance = 24;

  public static final int amountString = 25;

  public static final int newsItem = 26;

  public static final int friend = 27;

  public static final int model = 28;

  public static final int balanceTextSize = 29;

  public static final int prettyCost = 30;

  public static final int moder = 31;

  public static final int results = 32;

  public static final int yourBalanceNoCurrency = 33;

  public static final int discountVisibility = 34;

  public static final int userModel = 35;

  public static final int textStatus = 36;

  public static final int pictureUrl = 37;

  public static final int incomingRequests = 38;

  public static final int newPriceVisible = 39;

  public static final int itemNumberColor = 40;

  public static final int textColor = 41;

  /**
   * Names keep their own spelling as they stand, mixing camel case with underscores (left_text,
   * stat_item), and a key is matched by this exact name, not by a normalised form.
   */
  public static final int left_text = 42;

  public static final int profileVM = 43;

  public static final int winner = 44;

  public static final int validUntilVisibility = 45;

  public static final int itemVM = 46;

  public static final int name = 47;

  public static final int viewModel = 48;

  public static final int prettySaleCost = 49;

  public static final int balanceNoCurrency = 50;

  public static final int incomeString = 51;

  public static final int status = 52;

  public static final int availableBalanceNoCurrency = 53;

  public static final int badgeVM = 54;

  public static final int profileVipLikesString = 55;

  public static final int supportBtnVisibility = 56;

  public static final int game = 57;

  public static final int saleVisibility = 58;

  public static final int userPhoto = 59;

  public static final int code = 60;

  public static final int statusColor = 61;

  public static final int session = 62;

  public static final int icon = 63;

  public static final int pattern = 64;

  public static final int title = 65;

  public static final int ratingItem = 66;

  public static final int availableBalance = 67;

  public static final int discountText = 68;

  public static final int result = 69;

  public static final int yourBalance = 70;

  public static final int oldCostTextColor = 71;

  public static final int freeGiftsTextVisible = 72;

  public static final int relativeDate = 73;

  public static final int requisiteVisibility = 74;

  public static final int supportCategory = 75;

  public static final int giftVM = 76;

  public static final int email = 77;

  public static final int balanceString = 78;

  public static final int news = 79;

  public static final int keysString = 80;

  public static final int amount = 81;

  public static final int availableBalanceTextSize = 82;

  public static final int requisite = 83;

  public static final int picture = 84;

  public static final int room = 85;

  public static final int imgUrl = 86;

  public static final int categoryVM = 87;

  public static final int referral = 88;

  public static final int statusVisibility = 89;

  public static final int fragmentVM = 90;

  public static final int rewardString = 91;

  public static final int avatarProgress = 92;

  public static final int user = 93;

  public static final int availableBalanceVisibility = 94;

  public static final int transaction = 95;

  /**
   * stat_item closes the sequence at 96, the highest value in the table; a key added after it
   * takes 97 if the numbers are to stay consecutive and unique.
   */
  public static final int stat_item = 96;
}
