/*
 * Resolves Android data binding requests for this module's layouts. Given an inflated root view
 * and a layout resource id, it returns the matching ViewDataBinding implementation. It also turns
 * root tags back into layout ids and BR ids into property names. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns R.layout values into the dense indices 1 to 94 that the
 * single-view getDataBinder switches on; the view's tag is then checked against that layout's
 * expected tag string before a binding is built. The reverse direction uses InnerLayoutIdLookup,
 * keyed by the same tag strings, and BR names come from InnerBrLookup. All three tables are
 * static, filled once during class initialisation and only read afterwards, while
 * collectDependencies names three further mappers from other packages.
 */
package com.tallavo.earn_app.reward.recharge.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.databinding.ActivityLoginBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ActivityMainBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.AnswerResultBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.BadgeListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ConversationItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.CountryItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.DialogItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.DialogModeratorsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FirstFriendItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentAffiliateBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentAllWithdrawalRequestsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentBuyGiftBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentCategoryHelpBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentChatBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentChestBoxBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentCountriesBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentDialogListBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentFriendsIncomingBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentFriendsListBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentGiftCategoriesBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentGiftListBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentGiftRootBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentKeysBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentLastQuizBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMegaChatBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMenuMoreBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMyOffersListBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMyReferralBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentNewPickPhotoBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentNewsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentNewsParentBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentOfferDetailsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentOffersListMainBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPayOutMethodsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPayoutCreateBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPayoutMainBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPickPhotoBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPromocodeBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentQuizMainBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentRatingBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentRouletteParticipantListBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentRuletkaBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentSelectFriendBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentStatisticBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentTransactionsBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentTransactionsHistoryBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentUserStatBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentWithBottomMenuBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FriendListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.FriendRecipientItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GalleryItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GamesGroupTitleBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GamesItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GiftByUserItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GiftCategoryItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GiftInfoBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.GiftItemForCategoryBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.LastQuizListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ListItemProblemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.MenuItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ModerListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewFriendItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewProfileFragmentBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewsListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.Offer4appItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.OfferItemUserBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.PatternItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.PayOutTypeBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.PaymentTypeBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ProfileGalleryItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ProfileImageItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ProgressListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizEndLayoutBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizNewsItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizPlaceholderLayoutBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizStatItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizStatisticBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.QuizTitleBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.RatingItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ReferralItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.ReplenishmentFormFragmentBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.RouletteNewsItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.RouletteParticipantItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.StatItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.TaskItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.TransactionListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.UserNewsFragmentBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.UserTransactionListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.VipSkinItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.WinnerListItemBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.WinnerViewBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.WinnersButtonViewBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.WinnersTitleViewBindingImpl;
import com.tallavo.earn_app.reward.recharge.video.databinding.WithdrawalRequestListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings. Apart from the
 * static tables it keeps no state, so any new instance behaves exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices for each binding layout, numbered from 1 upward in alphabetical order of layout
   * name, the same order used by the static block, the switch and InnerLayoutIdLookup. Numbering
   * starts at 1 because SparseIntArray.get returns 0 for an absent key. That leaves 0 free to mean
   * the layout has no case here.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ANSWERRESULT = 3;

  private static final int LAYOUT_BADGELISTITEM = 4;

  private static final int LAYOUT_CONVERSATIONITEM = 5;

  private static final int LAYOUT_COUNTRYITEM = 6;

  private static final int LAYOUT_DIALOGITEM = 7;

  private static final int LAYOUT_DIALOGMODERATORS = 8;

  private static final int LAYOUT_FIRSTFRIENDITEM = 9;

  /**
   * The fragment_ layouts take indices 10 through 48. The values only need to be unique and
   * positive, because two equal values would give duplicate case labels in getDataBinder, which
   * Java rejects at compile time.
   */
  private static final int LAYOUT_FRAGMENTAFFILIATE = 10;

  private static final int LAYOUT_FRAGMENTALLWITHDRAWALREQUESTS = 11;

  private static final int LAYOUT_FRAGMENTBUYGIFT = 12;

  private static final int LAYOUT_FRAGMENTCATEGORYHELP = 13;

  private static final int LAYOUT_FRAGMENTCHAT = 14;

  private static final int LAYOUT_FRAGMENTCHESTBOX = 15;

  private static final int LAYOUT_FRAGMENTCOUNTRIES = 16;

  private static final int LAYOUT_FRAGMENTDIALOGLIST = 17;

  private static final int LAYOUT_FRAGMENTFRIENDSINCOMING = 18;

  private static final int LAYOUT_FRAGMENTFRIENDSLIST = 19;

  private static final int LAYOUT_FRAGMENTGIFTCATEGORIES = 20;

  private static final int LAYOUT_FRAGMENTGIFTLIST = 21;

  private static final int LAYOUT_FRAGMENTGIFTROOT = 22;

  private static final int LAYOUT_FRAGMENTKEYS = 23;

  private static final int LAYOUT_FRAGMENTLASTQUIZ = 24;

  private static final int LAYOUT_FRAGMENTMEGACHAT = 25;

  private static final int LAYOUT_FRAGMENTMENUMORE = 26;

  private static final int LAYOUT_FRAGMENTMYOFFERSLIST = 27;

  private static final int LAYOUT_FRAGMENTMYREFERRAL = 28;

  private static final int LAYOUT_FRAGMENTNEWPICKPHOTO = 29;

  private static final int LAYOUT_FRAGMENTNEWS = 30;

  private static final int LAYOUT_FRAGMENTNEWSPARENT = 31;

  private static final int LAYOUT_FRAGMENTOFFERDETAILS = 32;

  private static final int LAYOUT_FRAGMENTOFFERSLISTMAIN = 33;

  /**
   * LAYOUT_FRAGMENTPAYOUTMETHODS and LAYOUT_FRAGMENTPAYOUTCREATE look alike once upper-cased, but
   * they stand for fragment_pay_out_methods and fragment_payout_create. Their tag strings differ
   * in the underscore, so check the tag, not the constant name, when pairing them up.
   */
  private static final int LAYOUT_FRAGMENTPAYOUTMETHODS = 34;

  private static final int LAYOUT_FRAGMENTPAYOUTCREATE = 35;

  private static final int LAYOUT_FRAGMENTPAYOUTMAIN = 36;

  private static final int LAYOUT_FRAGMENTPICKPHOTO = 37;

  private static final int LAYOUT_FRAGMENTPROMOCODE = 38;

  private static final int LAYOUT_FRAGMENTQUIZMAIN = 39;

  private static final int LAYOUT_FRAGMENTRATING = 40;

  private static final int LAYOUT_FRAGMENTROULETTEPARTICIPANTLIST = 41;

  private static final int LAYOUT_FRAGMENTRULETKA = 42;

  private static final int LAYOUT_FRAGMENTSELECTFRIEND = 43;

  private static final int LAYOUT_FRAGMENTSTATISTIC = 44;

  private static final int LAYOUT_FRAGMENTTRANSACTIONS = 45;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSHISTORY = 46;

  private static final int LAYOUT_FRAGMENTUSERSTAT = 47;

  private static final int LAYOUT_FRAGMENTWITHBOTTOMMENU = 48;

  private static final int LAYOUT_FRIENDLISTITEM = 49;

  private static final int LAYOUT_FRIENDRECIPIENTITEM = 50;

  private static final int LAYOUT_GALLERYITEM = 51;

  private static final int LAYOUT_GAMESGROUPTITLE = 52;

  private static final int LAYOUT_GAMESITEM = 53;

  private static final int LAYOUT_GIFTBYUSERITEM = 54;

  private static final int LAYOUT_GIFTCATEGORYITEM = 55;

  private static final int LAYOUT_GIFTINFO = 56;

  private static final int LAYOUT_GIFTITEMFORCATEGORY = 57;

  private static final int LAYOUT_LASTQUIZLISTITEM = 58;

  private static final int LAYOUT_LISTITEMPROBLEM = 59;

  private static final int LAYOUT_MENUITEM = 60;

  private static final int LAYOUT_MODERLISTITEM = 61;

  private static final int LAYOUT_NEWFRIENDITEM = 62;

  private static final int LAYOUT_NEWPROFILEFRAGMENT = 63;

  private static final int LAYOUT_NEWSLISTITEM = 64;

  private static final int LAYOUT_OFFER4APPITEM = 65;

  private static final int LAYOUT_OFFERITEMUSER = 66;

  private static final int LAYOUT_PATTERNITEM = 67;

  /**
   * LAYOUT_PAYOUTTYPE stands for pay_out_type and LAYOUT_PAYMENTTYPE for payment_type. They are
   * separate layouts with separate binding classes and sit next to each other only because of
   * alphabetical order.
   */
  private static final int LAYOUT_PAYOUTTYPE = 68;

  private static final int LAYOUT_PAYMENTTYPE = 69;

  private static final int LAYOUT_PROFILEGALLERYITEM = 70;

  private static final int LAYOUT_PROFILEIMAGEITEM = 71;

  private static final int LAYOUT_PROGRESSLISTITEM = 72;

  private static final int LAYOUT_QUIZENDLAYOUT = 73;

  private static final int LAYOUT_QUIZNEWSITEM = 74;

  private static final int LAYOUT_QUIZPLACEHOLDERLAYOUT = 75;

  private static final int LAYOUT_QUIZSTATITEM = 76;

  private static final int LAYOUT_QUIZSTATISTIC = 77;

  private static final int LAYOUT_QUIZTITLE = 78;

  private static final int LAYOUT_RATINGITEM = 79;

  private static final int LAYOUT_REFERRALITEM = 80;

  private static final int LAYOUT_REPLENISHMENTFORMFRAGMENT = 81;

  private static final int LAYOUT_ROULETTENEWSITEM = 82;

  private static final int LAYOUT_ROULETTEPARTICIPANTITEM = 83;

  private static final int LAYOUT_STATITEM = 84;

  private static final int LAYOUT_TASKITEM = 85;

  private static final int LAYOUT_TRANSACTIONLISTITEM = 86;

  private static final int LAYOUT_USERNEWSFRAGMENT = 87;

  private static final int LAYOUT_USERTRANSACTIONLISTITEM = 88;

  private static final int LAYOUT_VIPSKINITEM = 89;

  private static final int LAYOUT_WINNERLISTITEM = 90;

  private static final int LAYOUT_WINNERVIEW = 91;

  private static final int LAYOUT_WINNERSBUTTONVIEW = 92;

  private static final int LAYOUT_WINNERSTITLEVIEW = 93;

  /**
   * The highest index, 94, equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Adding a layout means four changes
   * together: a new constant, a put in the static block, a case in getDataBinder and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WITHDRAWALREQUESTLISTITEM = 94;

  // Maps R.layout ids to the local indices used by getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once when the class is initialised, which happens before any instance exists, so the
    // table is complete before the first getDataBinder call. Keys are R.layout resource ids,
    // whatever their numeric values. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so a lookup among 94 keys needs at most about seven comparisons, since 2^7 = 128 ≥
    // 94.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_result, LAYOUT_ANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_list_item, LAYOUT_BADGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_item, LAYOUT_CONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_item, LAYOUT_COUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item, LAYOUT_DIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_moderators, LAYOUT_DIALOGMODERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_friend_item, LAYOUT_FIRSTFRIENDITEM);
    // Each put pairs one resource id with one local index. If two resource ids were given the same
    // index, both layouts would reach the same case, and the one whose tag string is not the
    // case's literal would always throw there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliate, LAYOUT_FRAGMENTAFFILIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_withdrawal_requests, LAYOUT_FRAGMENTALLWITHDRAWALREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_gift, LAYOUT_FRAGMENTBUYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_help, LAYOUT_FRAGMENTCATEGORYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chest_box, LAYOUT_FRAGMENTCHESTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries, LAYOUT_FRAGMENTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_list, LAYOUT_FRAGMENTDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_incoming, LAYOUT_FRAGMENTFRIENDSINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_list, LAYOUT_FRAGMENTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_categories, LAYOUT_FRAGMENTGIFTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list, LAYOUT_FRAGMENTGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_root, LAYOUT_FRAGMENTGIFTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keys, LAYOUT_FRAGMENTKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_quiz, LAYOUT_FRAGMENTLASTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mega_chat, LAYOUT_FRAGMENTMEGACHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_more, LAYOUT_FRAGMENTMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_offers_list, LAYOUT_FRAGMENTMYOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_referral, LAYOUT_FRAGMENTMYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_pick_photo, LAYOUT_FRAGMENTNEWPICKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_parent, LAYOUT_FRAGMENTNEWSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_details, LAYOUT_FRAGMENTOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list_main, LAYOUT_FRAGMENTOFFERSLISTMAIN);
    // fragment_pay_out_methods maps to 34 and fragment_payout_create to 35. Swapping these two
    // values would send each layout to the other's case, where the tag comparison would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_out_methods, LAYOUT_FRAGMENTPAYOUTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payout_create, LAYOUT_FRAGMENTPAYOUTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payout_main, LAYOUT_FRAGMENTPAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_photo, LAYOUT_FRAGMENTPICKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promocode, LAYOUT_FRAGMENTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_main, LAYOUT_FRAGMENTQUIZMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    // fragment_roulette_participant_list is index 41 and roulette_participant_item is index 83.
    // The list layout and the item layout are separate entries with separate cases and binding
    // classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roulette_participant_list, LAYOUT_FRAGMENTROULETTEPARTICIPANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ruletka, LAYOUT_FRAGMENTRULETKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_friend, LAYOUT_FRAGMENTSELECTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions_history, LAYOUT_FRAGMENTTRANSACTIONSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_stat, LAYOUT_FRAGMENTUSERSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_with_bottom_menu, LAYOUT_FRAGMENTWITHBOTTOMMENU);
    // From index 49 on, the layouts no longer start with fragment_. The order is still strictly
    // alphabetical, which keeps this put order aligned with the case order and with
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_item, LAYOUT_FRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_recipient_item, LAYOUT_FRIENDRECIPIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item, LAYOUT_GALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.games_group_title, LAYOUT_GAMESGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.games_item, LAYOUT_GAMESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_by_user_item, LAYOUT_GIFTBYUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_category_item, LAYOUT_GIFTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_info, LAYOUT_GIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_for_category, LAYOUT_GIFTITEMFORCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_quiz_list_item, LAYOUT_LASTQUIZLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem, LAYOUT_LISTITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moder_list_item, LAYOUT_MODERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_friend_item, LAYOUT_NEWFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_profile_fragment, LAYOUT_NEWPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer4app_item, LAYOUT_OFFER4APPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item_user, LAYOUT_OFFERITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pattern_item, LAYOUT_PATTERNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_out_type, LAYOUT_PAYOUTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type, LAYOUT_PAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_gallery_item, LAYOUT_PROFILEGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_image_item, LAYOUT_PROFILEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_list_item, LAYOUT_PROGRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_end_layout, LAYOUT_QUIZENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_news_item, LAYOUT_QUIZNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_placeholder_layout, LAYOUT_QUIZPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_stat_item, LAYOUT_QUIZSTATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_statistic, LAYOUT_QUIZSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_title, LAYOUT_QUIZTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_item, LAYOUT_RATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_item, LAYOUT_REFERRALITEM);
    // replenishment_form_fragment ends in _fragment rather than starting with fragment_. That is
    // why, like new_profile_fragment and user_news_fragment, it sorts among the later entries and
    // not inside the 10 to 48 block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replenishment_form_fragment, LAYOUT_REPLENISHMENTFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roulette_news_item, LAYOUT_ROULETTENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roulette_participant_item, LAYOUT_ROULETTEPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stat_item, LAYOUT_STATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item, LAYOUT_TASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_list_item, LAYOUT_TRANSACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_news_fragment, LAYOUT_USERNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_transaction_list_item, LAYOUT_USERTRANSACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_skin_item, LAYOUT_VIPSKINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winner_list_item, LAYOUT_WINNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winner_view, LAYOUT_WINNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winners_button_view, LAYOUT_WINNERSBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winners_title_view, LAYOUT_WINNERSTITLEVIEW);
    // Last of the 94 puts. A layout missing from this block gets 0 from get, so getDataBinder
    // returns null for it instead of throwing, even if a case for some index exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_request_list_item, LAYOUT_WITHDRAWALREQUESTLISTITEM);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local index, rejects a
   * view with no tag, picks the case for that index and accepts only the exact tag string for that
   * layout. A match constructs the binding impl from the component and view; anything else throws.
   * For example, R.layout.fragment_chat gives index 14, and a view tagged layout/fragment_chat_0
   * produces a FragmentChatBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0. That skips every check and reaches the final return null,
    // which tells the caller this mapper has no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are handled. Every value in the table lies between 1 and 94, and each
    // of those values has a case below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so a view passed with an unknown layout id
      // never needs a tag at all.
      final Object tag = view.getTag();
      // Checked before the switch so a missing tag gets its own message. Without it, equals would
      // just return false for null and the case would instead report an invalid tag with Received:
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through into the next. The comparisons
      // call equals on the string literal, which returns false for a non-String tag instead of
      // failing with a cast.
      switch(localizedLayoutId) {
        // activity_login maps to 1. A view tagged layout/activity_login_0 yields an
        // ActivityLoginBindingImpl. If a root tagged layout/activity_main_0 is passed with this
        // layout id, it lands here too and throws, with that tag in the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message concatenates the tag, so whatever its toString returns appears there. This
          // throw is reached only when the tag is non-null but differs from the expected string.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main maps to 2. The string compared is the tag on the layout's root view, so a
        // child view of the layout passed in its place fails here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERRESULT: {
          if ("layout/answer_result_0".equals(tag)) {
            return new AnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_BADGELISTITEM: {
          if ("layout/badge_list_item_0".equals(tag)) {
            return new BadgeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONITEM: {
          if ("layout/conversation_item_0".equals(tag)) {
            return new ConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYITEM: {
          if ("layout/country_item_0".equals(tag)) {
            return new CountryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
        }
        // dialog_item and dialog_moderators share the dialog_ prefix, but equals compares whole
        // strings. A dialog_moderators root passed with the dialog_item id is therefore rejected
        // rather than bound with the wrong class.
        case  LAYOUT_DIALOGITEM: {
          if ("layout/dialog_item_0".equals(tag)) {
            return new DialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODERATORS: {
          if ("layout/dialog_moderators_0".equals(tag)) {
            return new DialogModeratorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_moderators is invalid. Received: " + tag);
        }
        // first_friend_item maps to 9. The constructor receives the component exactly as it was
        // passed to getDataBinder; this method neither inspects nor replaces it.
        case  LAYOUT_FIRSTFRIENDITEM: {
          if ("layout/first_friend_item_0".equals(tag)) {
            return new FirstFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for first_friend_item is invalid. Received: " + tag);
        }
        // First of the fragment_ block, indices 10 to 48. Each case there follows the same pattern
        // of one exact tag and one binding class.
        case  LAYOUT_FRAGMENTAFFILIATE: {
          if ("layout/fragment_affiliate_0".equals(tag)) {
            return new FragmentAffiliateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affiliate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLWITHDRAWALREQUESTS: {
          if ("layout/fragment_all_withdrawal_requests_0".equals(tag)) {
            return new FragmentAllWithdrawalRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_withdrawal_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYGIFT: {
          if ("layout/fragment_buy_gift_0".equals(tag)) {
            return new FragmentBuyGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYHELP: {
          if ("layout/fragment_category_help_0".equals(tag)) {
            return new FragmentCategoryHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_help is invalid. Received: " + tag);
        }
        // fragment_chat and fragment_mega_chat both end in chat but have their own indices, 14 and
        // 25, and their own tags. Only the exact tag is accepted in each case.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHESTBOX: {
          if ("layout/fragment_chest_box_0".equals(tag)) {
            return new FragmentChestBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chest_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRIES: {
          if ("layout/fragment_countries_0".equals(tag)) {
            return new FragmentCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLIST: {
          if ("layout/fragment_dialog_list_0".equals(tag)) {
            return new FragmentDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSINCOMING: {
          if ("layout/fragment_friends_incoming_0".equals(tag)) {
            return new FragmentFriendsIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends_incoming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSLIST: {
          if ("layout/fragment_friends_list_0".equals(tag)) {
            return new FragmentFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTCATEGORIES: {
          if ("layout/fragment_gift_categories_0".equals(tag)) {
            return new FragmentGiftCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_categories is invalid. Received: " + tag);
        }
        // fragment_gift_list (21) and fragment_gift_root (22) differ only in the last word. The
        // tag check is what stops one layout's root from being bound with the other's class.
        case  LAYOUT_FRAGMENTGIFTLIST: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTROOT: {
          if ("layout/fragment_gift_root_0".equals(tag)) {
            return new FragmentGiftRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_root is invalid. Received: " + tag);
        }
        // fragment_keys maps to 23. As in every case, the expected tag is the layout name wrapped
        // as layout/<name>_0, so renaming the layout file means changing this string, the put
        // above and the InnerLayoutIdLookup key together.
        case  LAYOUT_FRAGMENTKEYS: {
          if ("layout/fragment_keys_0".equals(tag)) {
            return new FragmentKeysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTQUIZ: {
          if ("layout/fragment_last_quiz_0".equals(tag)) {
            return new FragmentLastQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEGACHAT: {
          if ("layout/fragment_mega_chat_0".equals(tag)) {
            return new FragmentMegaChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mega_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUMORE: {
          if ("layout/fragment_menu_more_0".equals(tag)) {
            return new FragmentMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYOFFERSLIST: {
          if ("layout/fragment_my_offers_list_0".equals(tag)) {
            return new FragmentMyOffersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_offers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREFERRAL: {
          if ("layout/fragment_my_referral_0".equals(tag)) {
            return new FragmentMyReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPICKPHOTO: {
          if ("layout/fragment_new_pick_photo_0".equals(tag)) {
            return new FragmentNewPickPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_pick_photo is invalid. Received: " + tag);
        }
        // fragment_news (30) is a prefix of fragment_news_parent (31). Because the tag must match
        // in full, layout/fragment_news_parent_0 does not satisfy this case.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSPARENT: {
          if ("layout/fragment_news_parent_0".equals(tag)) {
            return new FragmentNewsParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAILS: {
          if ("layout/fragment_offer_details_0".equals(tag)) {
            return new FragmentOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERSLISTMAIN: {
          if ("layout/fragment_offers_list_main_0".equals(tag)) {
            return new FragmentOffersListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers_list_main is invalid. Received: " + tag);
        }
        // Index 34 is fragment_pay_out_methods, with an underscore inside pay_out. A tag spelled
        // layout/fragment_payout_methods_0 would not match and would throw.
        case  LAYOUT_FRAGMENTPAYOUTMETHODS: {
          if ("layout/fragment_pay_out_methods_0".equals(tag)) {
            return new FragmentPayOutMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_out_methods is invalid. Received: " + tag);
        }
        // Index 35 is fragment_payout_create, written payout without the underscore, unlike the
        // methods layout just above.
        case  LAYOUT_FRAGMENTPAYOUTCREATE: {
          if ("layout/fragment_payout_create_0".equals(tag)) {
            return new FragmentPayoutCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payout_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYOUTMAIN: {
          if ("layout/fragment_payout_main_0".equals(tag)) {
            return new FragmentPayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKPHOTO: {
          if ("layout/fragment_pick_photo_0".equals(tag)) {
            return new FragmentPickPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOCODE: {
          if ("layout/fragment_promocode_0".equals(tag)) {
            return new FragmentPromocodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promocode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZMAIN: {
          if ("layout/fragment_quiz_main_0".equals(tag)) {
            return new FragmentQuizMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FragmentRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROULETTEPARTICIPANTLIST: {
          if ("layout/fragment_roulette_participant_list_0".equals(tag)) {
            return new FragmentRouletteParticipantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roulette_participant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRULETKA: {
          if ("layout/fragment_ruletka_0".equals(tag)) {
            return new FragmentRuletkaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ruletka is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFRIEND: {
          if ("layout/fragment_select_friend_0".equals(tag)) {
            return new FragmentSelectFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTIC: {
          if ("layout/fragment_statistic_0".equals(tag)) {
            return new FragmentStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
        }
        // fragment_transactions (45) and fragment_transactions_history (46) follow the same
        // full-string rule as the news pair. The shorter tag is not accepted for the longer
        // layout, and the longer tag is not accepted for the shorter one.
        case  LAYOUT_FRAGMENTTRANSACTIONS: {
          if ("layout/fragment_transactions_0".equals(tag)) {
            return new FragmentTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSHISTORY: {
          if ("layout/fragment_transactions_history_0".equals(tag)) {
            return new FragmentTransactionsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTAT: {
          if ("layout/fragment_user_stat_0".equals(tag)) {
            return new FragmentUserStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stat is invalid. Received: " + tag);
        }
        // fragment_with_bottom_menu (48) closes the fragment_ block. Indices from 49 on belong to
        // layouts whose names are not prefixed fragment_.
        case  LAYOUT_FRAGMENTWITHBOTTOMMENU: {
          if ("layout/fragment_with_bottom_menu_0".equals(tag)) {
            return new FragmentWithBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_with_bottom_menu is invalid. Received: " + tag);
        }
        // friend_list_item (49) and friend_recipient_item (50) are separate binding classes
        // despite the shared friend_ prefix. A root of one is rejected by the other's case.
        case  LAYOUT_FRIENDLISTITEM: {
          if ("layout/friend_list_item_0".equals(tag)) {
            return new FriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDRECIPIENTITEM: {
          if ("layout/friend_recipient_item_0".equals(tag)) {
            return new FriendRecipientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_recipient_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEM: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new GalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMESGROUPTITLE: {
          if ("layout/games_group_title_0".equals(tag)) {
            return new GamesGroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for games_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMESITEM: {
          if ("layout/games_item_0".equals(tag)) {
            return new GamesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for games_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBYUSERITEM: {
          if ("layout/gift_by_user_item_0".equals(tag)) {
            return new GiftByUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_by_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTCATEGORYITEM: {
          if ("layout/gift_category_item_0".equals(tag)) {
            return new GiftCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTINFO: {
          if ("layout/gift_info_0".equals(tag)) {
            return new GiftInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_info is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMFORCATEGORY: {
          if ("layout/gift_item_for_category_0".equals(tag)) {
            return new GiftItemForCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_for_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTQUIZLISTITEM: {
          if ("layout/last_quiz_list_item_0".equals(tag)) {
            return new LastQuizListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_quiz_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROBLEM: {
          if ("layout/list_item_problem_0".equals(tag)) {
            return new ListItemProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODERLISTITEM: {
          if ("layout/moder_list_item_0".equals(tag)) {
            return new ModerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moder_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRIENDITEM: {
          if ("layout/new_friend_item_0".equals(tag)) {
            return new NewFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_friend_item is invalid. Received: " + tag);
        }
        // new_profile_fragment (63) does not begin with fragment_, so it sits here in alphabetical
        // order rather than among indices 10 to 48.
        case  LAYOUT_NEWPROFILEFRAGMENT: {
          if ("layout/new_profile_fragment_0".equals(tag)) {
            return new NewProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEM: {
          if ("layout/news_list_item_0".equals(tag)) {
            return new NewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        // offer4app_item maps to 65. Its binding class is spelled Offer4appItemBindingImpl,
        // keeping the digit and the lower-case app of the layout name.
        case  LAYOUT_OFFER4APPITEM: {
          if ("layout/offer4app_item_0".equals(tag)) {
            return new Offer4appItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer4app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERITEMUSER: {
          if ("layout/offer_item_user_0".equals(tag)) {
            return new OfferItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_PATTERNITEM: {
          if ("layout/pattern_item_0".equals(tag)) {
            return new PatternItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pattern_item is invalid. Received: " + tag);
        }
        // pay_out_type (68) and payment_type (69) are separate layouts. A root tagged
        // layout/payment_type_0 that is passed with the pay_out_type id fails here.
        case  LAYOUT_PAYOUTTYPE: {
          if ("layout/pay_out_type_0".equals(tag)) {
            return new PayOutTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_out_type is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTTYPE: {
          if ("layout/payment_type_0".equals(tag)) {
            return new PaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEGALLERYITEM: {
          if ("layout/profile_gallery_item_0".equals(tag)) {
            return new ProfileGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEIMAGEITEM: {
          if ("layout/profile_image_item_0".equals(tag)) {
            return new ProfileImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLISTITEM: {
          if ("layout/progress_list_item_0".equals(tag)) {
            return new ProgressListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_list_item is invalid. Received: " + tag);
        }
        // quiz_end_layout (73) keeps _layout in its name, so its tag reads
        // layout/quiz_end_layout_0 with layout appearing twice; quiz_placeholder_layout (75) is
        // built the same way.
        case  LAYOUT_QUIZENDLAYOUT: {
          if ("layout/quiz_end_layout_0".equals(tag)) {
            return new QuizEndLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_end_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNEWSITEM: {
          if ("layout/quiz_news_item_0".equals(tag)) {
            return new QuizNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZPLACEHOLDERLAYOUT: {
          if ("layout/quiz_placeholder_layout_0".equals(tag)) {
            return new QuizPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSTATITEM: {
          if ("layout/quiz_stat_item_0".equals(tag)) {
            return new QuizStatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_stat_item is invalid. Received: " + tag);
        }
        // quiz_statistic (77) and quiz_stat_item (76) are different layouts. Each is matched only
        // by its own full tag.
        case  LAYOUT_QUIZSTATISTIC: {
          if ("layout/quiz_statistic_0".equals(tag)) {
            return new QuizStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZTITLE: {
          if ("layout/quiz_title_0".equals(tag)) {
            return new QuizTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGITEM: {
          if ("layout/rating_item_0".equals(tag)) {
            return new RatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALITEM: {
          if ("layout/referral_item_0".equals(tag)) {
            return new ReferralItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLENISHMENTFORMFRAGMENT: {
          if ("layout/replenishment_form_fragment_0".equals(tag)) {
            return new ReplenishmentFormFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replenishment_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROULETTENEWSITEM: {
          if ("layout/roulette_news_item_0".equals(tag)) {
            return new RouletteNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roulette_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROULETTEPARTICIPANTITEM: {
          if ("layout/roulette_participant_item_0".equals(tag)) {
            return new RouletteParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roulette_participant_item is invalid. Received: " + tag);
        }
        // stat_item (84) shares its name with BR id 96 in InnerBrLookup. The layout name and the
        // BR name live in different tables and do not affect each other.
        case  LAYOUT_STATITEM: {
          if ("layout/stat_item_0".equals(tag)) {
            return new StatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKITEM: {
          if ("layout/task_item_0".equals(tag)) {
            return new TaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONLISTITEM: {
          if ("layout/transaction_list_item_0".equals(tag)) {
            return new TransactionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_list_item is invalid. Received: " + tag);
        }
        // user_news_fragment (87), like replenishment_form_fragment, ends in _fragment and so
        // falls outside the fragment_ block.
        case  LAYOUT_USERNEWSFRAGMENT: {
          if ("layout/user_news_fragment_0".equals(tag)) {
            return new UserNewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_news_fragment is invalid. Received: " + tag);
        }
        // user_transaction_list_item (88) and transaction_list_item (86) are distinct. The longer
        // name contains the shorter, but equals still requires the whole tag.
        case  LAYOUT_USERTRANSACTIONLISTITEM: {
          if ("layout/user_transaction_list_item_0".equals(tag)) {
            return new UserTransactionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_transaction_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSKINITEM: {
          if ("layout/vip_skin_item_0".equals(tag)) {
            return new VipSkinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_skin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WINNERLISTITEM: {
          if ("layout/winner_list_item_0".equals(tag)) {
            return new WinnerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winner_list_item is invalid. Received: " + tag);
        }
        // winner_view (91), winners_button_view (92) and winners_title_view (93) differ by the
        // plural s. Each tag is checked in full, so one missing letter is enough to throw.
        case  LAYOUT_WINNERVIEW: {
          if ("layout/winner_view_0".equals(tag)) {
            return new WinnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WINNERSBUTTONVIEW: {
          if ("layout/winners_button_view_0".equals(tag)) {
            return new WinnersButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winners_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WINNERSTITLEVIEW: {
          if ("layout/winners_title_view_0".equals(tag)) {
            return new WinnersTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winners_title_view is invalid. Received: " + tag);
        }
        // The last case, index 94. Together with the other 93 cases it covers every value put into
        // INTERNAL_LAYOUT_ID_LOOKUP, so a positive index never leaves the switch without returning
        // or throwing.
        case  LAYOUT_WITHDRAWALREQUESTLISTITEM: {
          if ("layout/withdrawal_request_list_item_0".equals(tag)) {
            return new WithdrawalRequestListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal_request_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, because every positive index returns or throws inside the
    // switch. Callers get null for layouts this mapper does not know.
    return null;
  }

  /**
   * Overload that takes the layout's views as an array. It returns null for a null or empty array.
   * For a known layout it requires a tag on the first view, throwing if that tag is missing, and
   * then still returns null. Unknown layouts return null without any tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The emptiness check comes first so views[0] is never read on an empty array, which would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for any layout outside the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view method, so a missing root tag fails
        // the same way through either overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for known layouts whose first view has a tag as well as for unknown layouts, since
    // no switch follows the tag check.
    return null;
  }
  /**
   * Reverse of the tag check in getDataBinder: maps a root tag such as layout/fragment_keys_0 to
   * R.layout.fragment_keys. Null and unknown tags both give 0, so 0 is the only not-found value a
   * caller needs to test for.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is absent, and the next line turns that null into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer throws
    // NullPointerException. For example, an unknown tag such as layout/foo_0 returns 0 here
    // instead of crashing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into the property name stored for it. For example, 48 gives viewModel and 0
   * gives _all. Ids outside 0 to 96 give null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, so a caller must handle null for unknown ids, including any
    // negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, so their layouts and BR ids can also be resolved
   * alongside this module's. A fresh list with new mapper instances is built on every call, and
   * the initial capacity of 3 matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each element is a different DataBinderMapperImpl from another package, fully qualified to
    // avoid clashing with this class's own name. None of them is this class, so the list does not
    // refer back to itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyroren.video.ad.provider.DataBinderMapperImpl());
    result.add(new com.peltelin.likery.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changing it affects only that returned list, since
    // each call builds a new one.
    return result;
  }

  /**
   * Holds the BR-id-to-name table in a nested class so it is built only when convertBrIdToString
   * first reads it. Java initialises a nested class on the first access to its non-constant static
   * field, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized so that all 97 keys put below, 0 to 96, fit without the array growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(98);

    static {
      // Id 0 is named _all. The data binding library uses this id to signal that every property
      // changed at once, so no single property stands behind it.
      sKeys.put(0, "_all");
      // Ids run contiguously from 1 to 96 with no gaps, and each name appears once. These are BR
      // ids, not layout indices, so they share no meaning with the LAYOUT_ constants even where
      // the numbers coincide.
      sKeys.put(1, "offer");
      sKeys.put(2, "processOffer");
      sKeys.put(3, "textLeftColor");
      sKeys.put(4, "service");
      sKeys.put(5, "activeOffer");
      sKeys.put(6, "offerVM");
      sKeys.put(7, "account");
      sKeys.put(8, "gift");
      // BR ids are the integers used for bindable properties and binding variables, and this table
      // lets such an id be turned back into a readable name. For example, convertBrIdToString(9)
      // returns freeGiftsText.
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
      // Unlike most names here, left_text keeps an underscore. convertBrIdToString returns it
      // exactly as stored, so 42 gives left_text.
      sKeys.put(21, "profileLikesString");
      sKeys.put(22, "payOutRequest");
      sKeys.put(23, "supportOption");
      // balance (24), balanceTextSize (29), balanceNoCurrency (50) and balanceString (78) are four
      // separate ids. Their numbers follow no name order, so find a name by scanning the values
      // rather than guessing its position.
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
      // offerVM (6), profileVM (43), itemVM (46) and giftVM (76) are separate ids. Each entry is
      // looked up only by its number, so similar names never collide.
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
      // availableBalance (67) has relatives with their own keys: availableBalanceNoCurrency (53),
      // availableBalanceTextSize (82) and availableBalanceVisibility (94).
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
      // Last entry, id 96. stat_item is also a layout name, but this table is keyed by BR id only,
      // so the two never mix.
      sKeys.put(96, "stat_item");
    }
  }

  /**
   * Tag-to-layout-id table for getLayoutId, held in a nested class so it is built on the first
   * getLayoutId call. Its keys must be the very strings the cases in getDataBinder compare
   * against, or a tag that binds correctly would map back to 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 94, HashMap rounds its table up to 128 buckets. At the default
     * 0.75 load factor the resize threshold is 96, so the 94 puts below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Each key has the form layout/<name>_0, and each value is the fully qualified R.layout id
      // of the same name. Each entry is the inverse of the tag test in the matching case.
      sKeys.put("layout/activity_login_0", com.tallavo.earn_app.reward.recharge.video.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.tallavo.earn_app.reward.recharge.video.R.layout.activity_main);
      sKeys.put("layout/answer_result_0", com.tallavo.earn_app.reward.recharge.video.R.layout.answer_result);
      sKeys.put("layout/badge_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.badge_list_item);
      sKeys.put("layout/conversation_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.conversation_item);
      sKeys.put("layout/country_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.country_item);
      sKeys.put("layout/dialog_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.dialog_item);
      sKeys.put("layout/dialog_moderators_0", com.tallavo.earn_app.reward.recharge.video.R.layout.dialog_moderators);
      sKeys.put("layout/first_friend_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.first_friend_item);
      sKeys.put("layout/fragment_affiliate_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_affiliate);
      sKeys.put("layout/fragment_all_withdrawal_requests_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_all_withdrawal_requests);
      sKeys.put("layout/fragment_buy_gift_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_buy_gift);
      sKeys.put("layout/fragment_category_help_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_category_help);
      sKeys.put("layout/fragment_chat_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chest_box_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_chest_box);
      sKeys.put("layout/fragment_countries_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_countries);
      sKeys.put("layout/fragment_dialog_list_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_dialog_list);
      sKeys.put("layout/fragment_friends_incoming_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_friends_incoming);
      sKeys.put("layout/fragment_friends_list_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_friends_list);
      sKeys.put("layout/fragment_gift_categories_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_gift_categories);
      sKeys.put("layout/fragment_gift_list_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_gift_list);
      sKeys.put("layout/fragment_gift_root_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_gift_root);
      sKeys.put("layout/fragment_keys_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_keys);
      sKeys.put("layout/fragment_last_quiz_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_last_quiz);
      sKeys.put("layout/fragment_mega_chat_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_mega_chat);
      sKeys.put("layout/fragment_menu_more_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_menu_more);
      sKeys.put("layout/fragment_my_offers_list_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_my_offers_list);
      sKeys.put("layout/fragment_my_referral_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_my_referral);
      sKeys.put("layout/fragment_new_pick_photo_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_new_pick_photo);
      sKeys.put("layout/fragment_news_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_news);
      sKeys.put("layout/fragment_news_parent_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_news_parent);
      sKeys.put("layout/fragment_offer_details_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_offer_details);
      sKeys.put("layout/fragment_offers_list_main_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_offers_list_main);
      // The pay_out and payout spellings must match the case strings character for character,
      // because HashMap lookup relies on String.equals and hashCode.
      sKeys.put("layout/fragment_pay_out_methods_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_pay_out_methods);
      sKeys.put("layout/fragment_payout_create_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_payout_create);
      sKeys.put("layout/fragment_payout_main_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_payout_main);
      sKeys.put("layout/fragment_pick_photo_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_pick_photo);
      sKeys.put("layout/fragment_promocode_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_promocode);
      sKeys.put("layout/fragment_quiz_main_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_quiz_main);
      sKeys.put("layout/fragment_rating_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_rating);
      sKeys.put("layout/fragment_roulette_participant_list_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_roulette_participant_list);
      sKeys.put("layout/fragment_ruletka_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_ruletka);
      sKeys.put("layout/fragment_select_friend_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_select_friend);
      sKeys.put("layout/fragment_statistic_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_statistic);
      sKeys.put("layout/fragment_transactions_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_transactions);
      sKeys.put("layout/fragment_transactions_history_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_transactions_history);
      sKeys.put("layout/fragment_user_stat_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_user_stat);
      sKeys.put("layout/fragment_with_bottom_menu_0", com.tallavo.earn_app.reward.recharge.video.R.layout.fragment_with_bottom_menu);
      sKeys.put("layout/friend_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.friend_list_item);
      sKeys.put("layout/friend_recipient_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.friend_recipient_item);
      sKeys.put("layout/gallery_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.gallery_item);
      sKeys.put("layout/games_group_title_0", com.tallavo.earn_app.reward.recharge.video.R.layout.games_group_title);
      sKeys.put("layout/games_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.games_item);
      sKeys.put("layout/gift_by_user_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.gift_by_user_item);
      sKeys.put("layout/gift_category_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.gift_category_item);
      sKeys.put("layout/gift_info_0", com.tallavo.earn_app.reward.recharge.video.R.layout.gift_info);
      sKeys.put("layout/gift_item_for_category_0", com.tallavo.earn_app.reward.recharge.video.R.layout.gift_item_for_category);
      sKeys.put("layout/last_quiz_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.last_quiz_list_item);
      sKeys.put("layout/list_item_problem_0", com.tallavo.earn_app.reward.recharge.video.R.layout.list_item_problem);
      sKeys.put("layout/menu_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.menu_item);
      sKeys.put("layout/moder_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.moder_list_item);
      sKeys.put("layout/new_friend_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.new_friend_item);
      sKeys.put("layout/new_profile_fragment_0", com.tallavo.earn_app.reward.recharge.video.R.layout.new_profile_fragment);
      sKeys.put("layout/news_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.news_list_item);
      // The key keeps the digit in offer4app, exactly as in the case string, so the tag a bound
      // root carries maps straight back to R.layout.offer4app_item.
      sKeys.put("layout/offer4app_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.offer4app_item);
      sKeys.put("layout/offer_item_user_0", com.tallavo.earn_app.reward.recharge.video.R.layout.offer_item_user);
      sKeys.put("layout/pattern_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.pattern_item);
      sKeys.put("layout/pay_out_type_0", com.tallavo.earn_app.reward.recharge.video.R.layout.pay_out_type);
      sKeys.put("layout/payment_type_0", com.tallavo.earn_app.reward.recharge.video.R.layout.payment_type);
      sKeys.put("layout/profile_gallery_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.profile_gallery_item);
      sKeys.put("layout/profile_image_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.profile_image_item);
      sKeys.put("layout/progress_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.progress_list_item);
      sKeys.put("layout/quiz_end_layout_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_end_layout);
      sKeys.put("layout/quiz_news_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_news_item);
      sKeys.put("layout/quiz_placeholder_layout_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_placeholder_layout);
      sKeys.put("layout/quiz_stat_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_stat_item);
      sKeys.put("layout/quiz_statistic_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_statistic);
      sKeys.put("layout/quiz_title_0", com.tallavo.earn_app.reward.recharge.video.R.layout.quiz_title);
      sKeys.put("layout/rating_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.rating_item);
      sKeys.put("layout/referral_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.referral_item);
      sKeys.put("layout/replenishment_form_fragment_0", com.tallavo.earn_app.reward.recharge.video.R.layout.replenishment_form_fragment);
      sKeys.put("layout/roulette_news_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.roulette_news_item);
      sKeys.put("layout/roulette_participant_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.roulette_participant_item);
      sKeys.put("layout/stat_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.stat_item);
      sKeys.put("layout/task_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.task_item);
      sKeys.put("layout/transaction_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.transaction_list_item);
      sKeys.put("layout/user_news_fragment_0", com.tallavo.earn_app.reward.recharge.video.R.layout.user_news_fragment);
      sKeys.put("layout/user_transaction_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.user_transaction_list_item);
      sKeys.put("layout/vip_skin_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.vip_skin_item);
      sKeys.put("layout/winner_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.winner_list_item);
      sKeys.put("layout/winner_view_0", com.tallavo.earn_app.reward.recharge.video.R.layout.winner_view);
      sKeys.put("layout/winners_button_view_0", com.tallavo.earn_app.reward.recharge.video.R.layout.winners_button_view);
      sKeys.put("layout/winners_title_view_0", com.tallavo.earn_app.reward.recharge.video.R.layout.winners_title_view);
      // Final entry. The map holds 94 keys, one per LAYOUT_ constant, so every tag accepted by
      // getDataBinder can be converted back to its layout id.
      sKeys.put("layout/withdrawal_request_list_item_0", com.tallavo.earn_app.reward.recharge.video.R.layout.withdrawal_request_list_item);
    }
  }
}
