/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit generates the implementation
 * at runtime and resolves each relative path against the base URL of the client that creates it.
 * Most methods return an RxJava Observable that emits the converted body once and completes, or
 * errors on a transport failure or a non-2xx status. Completable methods discard the body, Call
 * methods must be executed or enqueued by the caller, and Response-wrapped results expose status
 * and headers without erroring on non-2xx codes. Several paths appear twice, either as overloads
 * with and without an id or filter, or as Completable and Call versions of the same friend action.
 * Nothing is sent until a result is subscribed to or executed.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Affiliate;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Article;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Conversation;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Country;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.CustomOfferCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.DailyBonus;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.FakeOffer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.FriendResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftByUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.LastQuizData;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.NewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.PayOutRequest;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.QuizNews;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingBalance;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingRefs;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingWeek;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SettingsModel;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserStatResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.BadgeResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.BirthDayResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.CreatePresentModel;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GameInfo;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GameSession;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GamesGroup;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Indicator;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.NewsLetterResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.OpenChestResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaginationFriendResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentRequest;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PhotosResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Place;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.SantaResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipSkins;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLog;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface A4OApi {

    /**
     * Sends a POST with an empty body; this interface adds no parameters or headers, so anything
     * identifying the caller has to be attached by the HTTP client.
     */
    @POST("auth")
    Observable<User> getUser();

    @GET("user-stat")
    Observable<UserStatResponse> getUserStat(@Query("id") String userId);

    @GET("user-stat")
    Observable<UserStatResponse> getUserStat();

    @GET("statistic")
    Observable<List<StatModel>> getUserStatistic(@Query("id") String userId);

    @GET("referral")
    Observable<Affiliate> getAffiliate();

    /**
     * Form-encoded, so the code travels in the body as a URL-encoded field named code; the raw
     * ResponseBody must be read or closed by the caller.
     */
    @FormUrlEncoded
    @POST("referral-code")
    Observable<ResponseBody> postReferralCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("support-messages")
    Observable<ResponseBody> postToSupport(@Field("text") String text);

    /**
     * articleName is sent as the page query parameter.
     */
    @GET("article")
    Observable<Article> getArticle(@Query("page") String articleName);

    /**
     * start is sent as a plain integer in both overloads; only this one adds the id parameter.
     */
    @GET("user-referrals")
    Observable<List<Referral>> getReferrals(@Query("id") String userId,
                                            @Query("start") int startPosition);

    @GET("user-referrals")
    Observable<List<Referral>> getReferrals(@Query("start") int startPosition);

    /**
     * Same path as the next method with different result handling: this one converts the body
     * straight to MyTransaction items and errors on non-2xx, while the next wraps UserTransaction
     * items in Response, so its caller checks isSuccessful and can read headers.
     */
    @GET("transactions")
    Observable<List<MyTransaction>> getTransactions(@Query("id") String userId);

    @GET("transactions")
    Observable<Response<List<UserTransaction>>> getTransactions();

    @GET("referral-rating")
    Observable<List<RatingRefs>> getRatingReferrals();

    @GET("balance-rating")
    Observable<List<RatingBalance>> getRatingBalance();

    @GET("rating")
    Observable<List<RatingWeek>> getRatingWeek();

    /**
     * The categoryId placeholder is replaced by the argument, URL-encoded, so a value containing a
     * slash cannot add a path segment.
     */
    @GET("support/category/{categoryId}")
    Observable<SupportCategory> getSupportCategory(@Path("categoryId") String path);

    @GET("custom-offers")
    Observable<List<CustomOfferCache>> getCustomOffers();

    @GET("providers")
    Observable<List<OfferProvider>> getOfferProviders();

    /**
     * Two overloads share this path: this one posts the fixed fields amount, option and wallet;
     * floats are written with their string form, so 12.5f goes as 12.5.
     */
    @FormUrlEncoded
    @POST("withdrawal-requests/{type}")
    Observable<PayOutRequest> postWithdrawalRequests(@Path("type") String type,
                                                     @Field("amount") float amount,
                                                     @Field("option") int option,
                                                     @Field("wallet") String wallet);

    @GET("daily-bonus")
    Observable<DailyBonus> getDailyBonus();

    /**
     * Shares the daily-bonus path and result type with the GET above but is a POST with no body.
     */
    @POST("daily-bonus")
    Observable<DailyBonus> postDailyBonus();

    /**
     * Each requisites entry becomes its own form field next to amount; Retrofit rejects a null key
     * or null value in the map with an IllegalArgumentException before sending.
     */
    @FormUrlEncoded
    @POST("withdrawal-requests/{type}")
    Observable<PayOutRequest> postWithdrawalRequests(@Path("type") String providerName,
                                                     @FieldMap Map<String, String> requisites,
                                                     @Field("amount") float amount);

    @GET("profile-data")
    Observable<ProfileData> getProfileData();

    @GET("withdrawal-requests")
    Observable<List<PayOutRequest>> getWithdrawalRequests();

    @GET("last-quiz")
    Observable<LastQuizData> getLastQuizWinners();

    /**
     * Response-wrapped like the id-less getTransactions, so HTTP errors arrive as values rather
     * than as an Observable error.
     */
    @GET("news")
    Observable<Response<List<NewsItem>>> getNews();

    @GET("event")
    Observable<SantaResponse> getSantaResponse();

    /**
     * The id goes in the query string even though this is a POST, so the body is empty.
     */
    @POST("event/set-gnome")
    Observable<SantaResponse> setGnome(@Query("id") int gnome);

    @GET("test-quiz")
    Observable<LastQuizData> getTestQuizWinners();

    @GET("quizzes")
    Observable<List<QuizNews>> getQuizNews();

    @GET("games")
    Observable<List<RouletteNewsItem>> getRouletteNews();

    @GET("requisites")
    Observable<List<Requisite>> getRequisites();

    /**
     * Declared as ArrayList rather than List, so the converter must be able to produce that
     * concrete type.
     */
    @GET("get-countries")
    Observable<ArrayList<Country>> getCountries();

    @GET("requisites")
    Observable<List<Requisite>> getRequisites(@Query("countryId") int countryId);

    @GET("active-game")
    Observable<GameSession> getGameSession();

    @GET("get-game-info")
    Observable<GameInfo> getGameInfo();

    @POST("bet")
    Observable<GameSession> makeBet();

    @GET("game")
    Observable<GameSession> getWinner(@Query("id") int id);

    @GET("achievements")
    Observable<BadgeResponse> getBadgesList();

    /**
     * The list of Integer is converted directly from the reply body; annotation order makes no
     * difference to Retrofit.
     */
    @POST("set-badge")
    @FormUrlEncoded
    Observable<List<Integer>> setBadge(@Field("badgeId") int badgeId);

    @POST("set-birthday")
    @FormUrlEncoded
    Observable<BirthDayResponse> setBirthday(@Field("birthday") String birthday);

    @GET("social/index")
    Observable<NewsLetterResponse> getNewsLetter();

    /**
     * Both paging values go in the query string; the plain getNewsLetter call above hits the same
     * path without them.
     */
    @GET("social/index")
    Observable<NewsLetterResponse> getNextNewsLetter(@Query("after") long afterCreatedAt, @Query("start") int start);

    /**
     * Completes on a 2xx status and errors otherwise; the body is never read.
     */
    @POST("social/delete-event")
    Completable deleteNews(@Query("id") String toDelete, @Query("reason") String reason);

    @GET("game-participants")
    Observable<List<Participant>> getParticipants(@Query("id") int gameId);

    @GET("get-vip-settings-options")
    Observable<VipSkins> getVipSkins();

    /**
     * The three strings become the form fields avatar_frame, background and vip_badge; Retrofit
     * leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("set-vip-profile-settings")
    Observable<ResponseBody> setVipData(@Field("avatar_frame") String titleImagePath,
                                        @Field("background") String backgroundImagePath,
                                        @Field("vip_badge") String badgePath);

    /**
     * The token is sent in the URL query string, not in a header.
     */
    @GET("present/client")
    Observable<List<GiftByUser>> getGiftsForClient(@Query("token") String token);

    @GET("present/categories")
    Observable<List<GiftCategory>> getGiftCategories();

    /**
     * The model is serialized into the request body by the converter registered on the Retrofit
     * instance.
     */
    @POST("present/create")
    Observable<ResponseBody> buyPresent(@Body CreatePresentModel createPresentModel);

    /**
     * A PUT combining the gift id in the query with the serialized Place as the body.
     */
    @PUT("present/set-place")
    Observable<ResponseBody> setGiftInSlot(@Query("id") int giftId, @Body Place place);

    @GET("present/item/{id}")
    Observable<Gift> getGift(@Path("id") int giftId);

    @GET("present/hide-message")
    Observable<ResponseBody> removeMessageFromGift(@Query("id") int id);

    @GET("entertainment-list-all")
    Observable<List<GamesGroup>> getGamesList();

    @GET("get-reward")
    Observable<OpenChestResponse> openChest();

    @GET("can-participate-quiz")
    Observable<QuizLogin> loginInQuiz();

    @GET("get-quiz-pass")
    Observable<ResponseBody> payQuizPass();

    /**
     * All templates go in a single string field named templates.
     */
    @FormUrlEncoded
    @POST("set-chat-templates")
    Observable<ResponseBody> setChatTemplates(@Field("templates") String templates);

    @GET("get-chat-templates")
    Observable<List<AnswerPattern>> getChatTemplates();

    @FormUrlEncoded
    @POST("payment/check")
    Observable<ResponseBody> checkRequest(@Field("code") String code);

    /**
     * provider_id and amount are sent as form fields; the reply is converted into a
     * PaymentRequest.
     */
    @FormUrlEncoded
    @POST("payment/create")
    Observable<PaymentRequest> createPayment(@Field("provider_id") int providerId,
                                             @Field("amount") float amount);

    @GET("payment/providers")
    Observable<List<PaymentWallet>> getPaymentProviders();

    @GET("friend/conversations")
    Observable<List<Conversation>> getConversations();

    @GET("friend/delete-conversation")
    Observable<List<Conversation>> deleteConversation(@Query("id") String partnerId);

    @POST("device-info")
    Observable<ResponseBody> postDeviceInfo(@Body ClientLog deviceInfo);

    @GET("friend/list")
    Observable<FriendResponse> getFriends();

    /**
     * Same path as searchFriends: this overload pages with fromId and count, and a null fromId is
     * left out of the URL.
     */
    @GET("friend/new-list")
    Observable<PaginationFriendResponse> getFriends(@Query("type") String listType,
                                                    @Query("fromId") String fromId,
                                                    @Query("count") int count);

    @GET("friend/new-list")
    Observable<PaginationFriendResponse> searchFriends(@Query("type") String listType,
                                                       @Query("q") String searchQuery);

    /**
     * Neither bulk friend call sends a body or parameters; success is only the 2xx status.
     */
    @POST("friend/accept-all-requests")
    Completable acceptAllRequests();

    @POST("friend/delete-all-requests")
    Completable rejectAllRequests();

    /**
     * Each friend action below exists twice: a Completable for Rx callers and a Call<Void> for
     * callers that execute or enqueue it themselves; a Call runs once and needs clone() to repeat.
     */
    @POST("friend/send-request")
    Completable sendFriendship(@Query("id") String partnerId);

    @POST("friend/send-request")
    Call<Void> sendFriendshipRequest(@Query("id") String partnerId);

    @POST("friend/delete")
    Completable deleteFriendship(@Query("id") String partnerId);

    @POST("friend/delete")
    Call<Void> deleteFriendshipRequest(@Query("id") String partnerId);

    @POST("friend/confirm-request")
    Completable confirmFriendship(@Query("id") String partnerId);

    @POST("friend/confirm-request")
    Call<Void> confirmFriendshipRequest(@Query("id") String partnerId);

    @POST("delete-offer")
    Observable<ResponseBody> deleteOffer(@Query("id") int offerId);

    /**
     * The caller builds the MultipartBody.Part, including its form name and file body; Retrofit
     * sends it as the single part of a multipart request.
     */
    @Multipart
    @POST("image/upload")
    Observable<UserPhoto> uploadImage(@Part MultipartBody.Part file);

    /**
     * from is a boxed Long, so passing null leaves it out of the URL; count is always sent.
     */
    @GET("image/list")
    Observable<PhotosResponse> getImagesList(@Query("id") String userId,
                                             @Query("from") Long itemIdForPagination,
                                             @Query("count") int maxItemsCount);

    @GET("image/view")
    Observable<UserPhoto> getUserPhoto(@Query("id") Long imageId);

    @GET("image/set-as-avatar")
    Observable<UserPhoto> setAsAvatar(@Query("id") Long imageId);

    @GET("image/avatar")
    Observable<UserPhoto> getUserAvatar(@Query("id") String avatarId);

    @Multipart
    @POST("set-picture")
    Observable<UserPhoto> setPicture(@Part MultipartBody.Part file);

    @GET("counters")
    Observable<List<Indicator>> getIndicators();

    /**
     * The photo id and reason both travel in the query string; only the status decides completion.
     */
    @GET("image/delete")
    Completable deletePhoto(@Query("id") Long photoId, @Query("reason") String reason);

    @GET("image/deletion-reasons")
    Observable<Map<String, String>> getDeleteReasons();

    @GET("settings")
    Observable<SettingsModel> getSettings();

    /**
     * The settings model is serialized as the body and the reply is converted back into a
     * SettingsModel.
     */
    @POST("settings")
    Observable<SettingsModel> sendSettings(@Body SettingsModel settingsModel);

    /**
     * The whole log list is serialized into one request body.
     */
    @POST("client-log")
    Observable<ResponseBody> postClientLog(@Body List<ClientLog> clientLog);

    /**
     * Uses profile-data-new, a different path from the no-argument getProfileData, which calls
     * profile-data.
     */
    @GET("profile-data-new")
    Observable<ProfileData> getProfileData(@Query("id") String userId);

    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String url);

    @GET("deleted-offers")
    Observable<List<Integer>> getDeletedOffers();

    @GET("fake-offers")
    Observable<List<FakeOffer>> getFakeOffers();

    /**
     * Returning a bare String requires a converter registered for String on the Retrofit instance.
     */
    @GET("filthy-words")
    Observable<String> getBadWords();

    /**
     * Each like endpoint here and below sends the image id in the query string and converts the
     * reply into a UserPhoto; the vip variants use their own paths.
     */
    @POST("image/create-like")
    Observable<UserPhoto> setLike(@Query("id") Long imageId);

    @POST("image/create-like-vip")
    Observable<UserPhoto> setLikeVip(@Query("id") Long imageId);

    @POST("subscription/subscribe")
    Observable<ResponseBody> subscribeFromBalance();

    /**
     * productId and token are posted as form fields.
     */
    @FormUrlEncoded
    @POST("subscription/subscribe-from-google")
    Observable<ResponseBody> subscribeFromGoogle(@Field("productId") String productId,@Field("token") String token);

    @GET("image/delete-like")
    Observable<UserPhoto> deleteLike(@Query("id") Long imageId);

    @GET("image/delete-like-vip")
    Observable<UserPhoto> deleteLikeVip(@Query("id") Long imageId);

    @GET("image/toggle-like")
    Observable<UserPhoto> toggleLike(@Query("id") Long imageId);

    @GET("image/toggle-like-vip")
    Observable<UserPhoto> toggleLikeVip(@Query("id") Long imageId);

    /**
     * Returns a Call the caller executes or enqueues; how long it waits for the reply is bounded
     * by the HTTP client's read timeout.
     */
    @GET("sleep")
    Call<String> makeLongRequest();

    /**
     * The name goes as a form field named name; the set-status-text call below uses status_text
     * the same way.
     */
    @FormUrlEncoded
    @POST("set-name")
    Observable<ResponseBody> setName(@Field("name") String name);

    @FormUrlEncoded
    @POST("set-status-text")
    Observable<ResponseBody> setStatus(@Field("status_text") String statusText);
}
