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
import com.tallavo.earn_app.reward.recharge.video.helpers.RxHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Thin wrapper over the Retrofit interface A4OApi. Most methods pass through RxHelper.makeAsync.
 * The void overloads subscribe at once and drop the Disposable, so callers cannot cancel those
 * requests.
 */
public class RestClient {

  private static final String TAG = RestClient.class.getSimpleName();
  private String apiKey;
  private String androidID;

  private final A4OApi api;
  private Retrofit retrofit;
  private boolean test;

  /**
   * Holds the most recently constructed client. Each new RestClient replaces it.
   */
  private static RestClient _instance;

  /**
   * Returns null until a RestClient has been constructed. Callers must create one first, or check
   * for null.
   */
  public static RestClient getInstance() {
    return _instance;
  }

  /**
   * Builds the HTTP stack in a fixed order. The interceptor and cache have to be on the OkHttp
   * builder before build(), because the built client is what Retrofit uses.
   */
  public RestClient(String apiKey, String androidID, String encodedString, Cache cache) {
    this.apiKey = apiKey;
    this.androidID = androidID;
    // Only a fixed message is logged here; the key value itself is never written out.
    Utils.p(TAG, "apiKey set");
    OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

    // Generous limits: reads and connects may take up to 2 minutes, and writes up to 3 minutes.
    // Uploads from setAvatar and uploadImage fall under the write limit.
    okhttpBuilder
        .readTimeout(2, TimeUnit.MINUTES)
        .connectTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(3, TimeUnit.MINUTES);

    // OkHttp may silently retry a request after a connection failure. Non-idempotent POSTs such as
    // withdrawals or bets can therefore reach the server more than once.
    okhttpBuilder.retryOnConnectionFailure(true);
    // A null cache means OkHttp caches nothing.
    okhttpBuilder.cache(cache);

    // As a network interceptor it only runs for requests that actually go to the network.
    // Responses served from the cache never pass through it.
    okhttpBuilder.addNetworkInterceptor(new TokenInterceptor(this.apiKey, encodedString));
    // MOCK_API (Utils.init): the samples of MockInterceptor.kt answer without the network.
    if (Utils.isMockApi())
      okhttpBuilder.addInterceptor(new MockInterceptor());

    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit requires the base URL to end with "/". Relative endpoint paths in A4OApi are
    // resolved against it.
    builder.baseUrl(System.getProperty("app.backend.url", "https://backend.example/api/"));

    // Retrofit asks converter factories in the order they were added. Gson claims every type, so
    // Scalars comes first to read String and primitive bodies as plain text.
    retrofit = builder
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okhttpBuilder.build())
        .build();

    api = retrofit.create(A4OApi.class);
    // Published last, so getInstance never hands out a client whose api field is still unset.
    _instance = this;

  }

  /**
   * Fire-and-forget form of makeAuth.
   */
  public void auth(Consumer<User> success, Consumer<Throwable> error) {
    makeAuth().subscribe(success, error);
  }

  /**
   * Fetches the current user. The Retrofit Observable sends nothing until subscribed, and each
   * subscription sends a new request.
   */
  public Observable<User> makeAuth() {
    return RxHelper.makeAsync(api.getUser());
  }

  public Observable<Response<List<NewsItem>>> getNews() {
    return RxHelper.makeAsync(api.getNews());
  }

  public Observable<ResponseBody> sendToSupport(String message) {
    return RxHelper.makeAsync(api.postToSupport(message));
  }

  public Observable<List<Requisite>> getRequisites() {
    return RxHelper.makeAsync(api.getRequisites());
  }

  public Observable<List<Requisite>> getRequisites(int providerId) {
    return RxHelper.makeAsync(api.getRequisites(providerId));
  }

  public Observable<ArrayList<Country>> getCountries() {
    return RxHelper.makeAsync(api.getCountries());
  }

  public Observable<List<PayOutRequest>> getWithdrawalRequests() {
    return RxHelper.makeAsync(api.getWithdrawalRequests());
  }

  /**
   * Withdrawal with provider-specific form fields. Both overloads of this shape hit the same
   * endpoint.
   */
  public void addWithdrawalRequest(String reqVal, Map<String, String> fields, float amount, Consumer<PayOutRequest> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postWithdrawalRequests(reqVal, fields, amount)).subscribe(success, error);
  }

  public Observable<PayOutRequest> addWithdrawalRequest(String reqVal, Map<String, String> fields, float amount) {
    return RxHelper.makeAsync(api.postWithdrawalRequests(reqVal, fields, amount));
  }

  /**
   * Older withdrawal shape. It sends address, amount, requisite id and contact instead of a field
   * map.
   */
  public void addWithdrawalRequest(String address, float amount, int requisite, String contact, Consumer<PayOutRequest> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postWithdrawalRequests(address, amount, requisite, contact)).subscribe(success, error);
  }

  public void addReferralCode(String code, Consumer<ResponseBody> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postReferralCode(code)).subscribe(success, error);
  }

  public Observable<ResponseBody> postReferralCode(String code) {
    return RxHelper.makeAsync(api.postReferralCode(code));
  }

  public void getArticle(String code, Consumer<Article> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getArticle(code)).subscribe(success, error);
  }

  public Observable<Affiliate> getAffiliate() {
    return RxHelper.makeAsync(api.getAffiliate());
  }

  public Observable<Response<List<UserTransaction>>> getTransactions() {
    return RxHelper.makeAsync(api.getTransactions());
  }

  public void getOfferProviders(Consumer<List<OfferProvider>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getOfferProviders()).subscribe(success, error);
  }

  public Observable<List<OfferProvider>> getOfferProviders() {
    return RxHelper.makeAsync(api.getOfferProviders());
  }

  public void sendClientLogs(List<ClientLog> logs, Consumer<ResponseBody> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postClientLog(logs)).subscribe(success, error);
  }

  public void sendDeviceInfo(ClientLog deviceInfo, Consumer<ResponseBody> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postDeviceInfo(deviceInfo)).subscribe(success, error);
  }

  public Observable<ResponseBody> sendDeviceInfo(ClientLog deviceInfo) {
    return RxHelper.makeAsync(api.postDeviceInfo(deviceInfo));
  }

  public void getDailyBonus(Consumer<DailyBonus> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getDailyBonus()).subscribe(success, error);
  }

  public void postDailyBonus(Consumer<DailyBonus> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.postDailyBonus()).subscribe(success, error);
  }

  public void getRatingWeek(Consumer<List<RatingWeek>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getRatingWeek()).subscribe(success, error);
  }

  public void getRatingBalance(Consumer<List<RatingBalance>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getRatingBalance()).subscribe(success, error);
  }

  public void getRatingReferrals(Consumer<List<RatingRefs>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getRatingReferrals()).subscribe(success, error);
  }

  public Observable<GameSession> getGameSession() {
    return RxHelper.makeAsync(api.getGameSession());
  }

  public Observable<GameInfo> getGameInfo() {
    return RxHelper.makeAsync(api.getGameInfo());
  }

  public void getWinner(int gameId, Consumer<GameSession> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getWinner(gameId)).subscribe(success, error);
  }

  public Observable<GameSession> makeBet() {
    return RxHelper.makeAsync(api.makeBet());
  }

  public void getParticipants(int gameId, Consumer<List<Participant>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getParticipants(gameId)).subscribe(success, error);
  }

  public void getFinishedGames(Consumer<List<RouletteNewsItem>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getRouletteNews()).subscribe(success, error);
  }

  /**
   * Uses a plain Retrofit Call instead of Rx. On Android, Retrofit delivers the callback on the
   * main thread by default.
   */
  public void makeLongRequest(Callback<String> callback) {
    api.makeLongRequest().enqueue(callback);
  }

  public void getUserStat(Consumer<UserStatResponse> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getUserStat()).subscribe(success, error);
  }

  public void getReferrals(int page, Consumer<List<Referral>> success, Consumer<Throwable> error) {
    RxHelper.makeAsync(api.getReferrals(page)).subscribe(success, error);
  }

  /**
   * Overload that also passes a sort order along with the page number.
   */
  public Observable<List<Referral>> getReferrals(String order, int page) {
    return RxHelper.makeAsync(api.getReferrals(order, page));
  }

  public Observable<UserStatResponse> getUserStat(String userId) {
    return RxHelper.makeAsync(api.getUserStat(userId));
  }

  public Observable<List<MyTransaction>> getTransactions(String partTransactionId) {
    return RxHelper.makeAsync(api.getTransactions(partTransactionId));
  }

  /**
   * Callback-based friendship calls. Each one sends exactly one request when enqueued.
   */
  public void sendFriendshipRequest(String friendId, Callback<Void> callback) {
    api.sendFriendshipRequest(friendId).enqueue(callback);
  }

  public void confirmFriendship(String friendId, Callback<Void> callback) {
    api.confirmFriendshipRequest(friendId).enqueue(callback);
  }

  public void deleteFriendship(String friendId, Callback<Void> callback) {
    api.deleteFriendshipRequest(friendId).enqueue(callback);
  }

  /**
   * These Completables come straight from the api without RxHelper.makeAsync. Threading is decided
   * by whoever subscribes.
   */
  public Completable sendFriendshipRequest(String friendId) {
    return api.sendFriendship(friendId);
  }

  public Completable confirmFriendship(String friendId) {
    return api.confirmFriendship(friendId);
  }

  public Completable deleteFriendship(String friendId) {
    return api.deleteFriendship(friendId);
  }

  /**
   * Unlike the single-friend Completables above, these bulk actions do go through
   * RxHelper.makeAsync.
   */
  public Completable rejectAllRequests() {
    return RxHelper.makeAsync(api.rejectAllRequests());
  }

  public Completable acceptAllRequests() {
    return RxHelper.makeAsync(api.acceptAllRequests());
  }

  public Observable<FriendResponse> getMyFriends() {
    return RxHelper.makeAsync(api.getFriends());
  }

  /**
   * Filtered, paged friend list. filterId, type and limit are passed straight to the server.
   */
  public Observable<PaginationFriendResponse> getMyFriends(String filterId, String type, int limit) {
    return RxHelper.makeAsync(api.getFriends(filterId, type, limit));
  }

  public Observable<PaginationFriendResponse> searchFriends(String nameFilter, String type, int limit) {
    return RxHelper.makeAsync(api.searchFriends(nameFilter, type));
  }

  public Observable<List<Conversation>> getConversations() {
    return RxHelper.makeAsync(api.getConversations());
  }

  public Observable<List<Conversation>> deleteConversation(String id) {
    return RxHelper.makeAsync(api.deleteConversation(id));
  }

  public void sendSettings(SettingsModel settings, Consumer<SettingsModel> successConsumer, Consumer<Throwable> throwableConsumer) {
    RxHelper.makeAsync(api.sendSettings(settings)).subscribe(successConsumer, throwableConsumer);
  }

  public void getSettings(Consumer<SettingsModel> successConsumer, Consumer<Throwable> throwableConsumer) {
    RxHelper.makeAsync(api.getSettings()).subscribe(successConsumer, throwableConsumer);
  }

  public void getDeletedOffer(Consumer<List<Integer>> consumer, Consumer<Throwable> throwableConsumer) {
    RxHelper.makeAsync(api.getDeletedOffers()).subscribe(consumer, throwableConsumer);
  }

  public void deleteOffer(int offerId, Consumer<ResponseBody> consumer, Consumer<Throwable> throwableConsumer) {
    RxHelper.makeAsync(api.deleteOffer(offerId)).subscribe(consumer, throwableConsumer);
  }

  public Observable<OpenChestResponse> openChest() {
    return RxHelper.makeAsync(api.openChest());
  }

  public Observable<ProfileData> getProfileData() {
    return RxHelper.makeAsync(api.getProfileData());
  }

  public Observable<ProfileData> getProfileData(String userId) {
    return RxHelper.makeAsync(api.getProfileData(userId));
  }

  public Observable<ResponseBody> setName(String name) {
    return RxHelper.makeAsync(api.setName(name));
  }

  public Observable<ResponseBody> setStatus(String status) {
    return RxHelper.makeAsync(api.setStatus(status));
  }

  public Observable<List<Integer>> setBadge(int badgeId) {
    return RxHelper.makeAsync(api.setBadge(badgeId));
  }

  public Observable<BirthDayResponse> setBirthday(String birthday) {
    return RxHelper.makeAsync(api.setBirthday(birthday));
  }

  /**
   * Uploads the file at path as multipart field "picture". The part is always labelled image/jpeg,
   * whatever the file actually contains.
   */
  public Observable<UserPhoto> setAvatar(String path) throws UnsupportedEncodingException {
    File body = new File(path);
    // The file is not read here. A missing or unreadable file only fails when OkHttp writes the
    // body during the request.
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), body);
    // The file name is URL-encoded so non-ASCII or space-containing names fit the part header. For
    // example, "my photo.jpg" becomes "my+photo.jpg". Java always supports "utf-8", so the
    // declared exception is not raised for this charset.
    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("picture",
            URLEncoder.encode(body.getName(), "utf-8"), requestFile);
    return RxHelper.makeAsync(api.setPicture(fileBody));
  }

  /**
   * photoId is a boxed Long and is handed to the api unchanged.
   */
  public Observable<UserPhoto> getUserPhoto(Long photoId) {
    return RxHelper.makeAsync(api.getUserPhoto(photoId));
  }

  public Observable<UserPhoto> getUserAvatar(String userId) {
    return RxHelper.makeAsync(api.getUserAvatar(userId));
  }

  public Observable<SupportCategory> getSupportCategory(String lastCategoryId) {
    return RxHelper.makeAsync(api.getSupportCategory(lastCategoryId));
  }

  public Observable<List<QuizNews>> getQuizNews() {
    return RxHelper.makeAsync(api.getQuizNews());
  }

  public Observable<LastQuizData> getLastQuizWinners() {
    return RxHelper.makeAsync(api.getLastQuizWinners());
  }

  public Observable<LastQuizData> getTestQuizWinners() {
    return RxHelper.makeAsync(api.getTestQuizWinners());
  }

  public Observable<QuizLogin> loginInQuiz() {
    return RxHelper.makeAsync(api.loginInQuiz());
  }

  public Observable<ResponseBody> payQuizPass() {
    return RxHelper.makeAsync(api.payQuizPass());
  }

  public Observable<List<GiftCategory>> getGiftCategories() {
    return RxHelper.makeAsync(api.getGiftCategories());
  }

  public Observable<List<GiftByUser>> getGiftsForClient(String userId) {
    return RxHelper.makeAsync(api.getGiftsForClient(userId));
  }

  public Observable<ResponseBody> removeMessageFromGift(int giftId) {
    return RxHelper.makeAsync(api.removeMessageFromGift(giftId));
  }

  public Observable<ResponseBody> buyPresent(CreatePresentModel present) {
    return RxHelper.makeAsync(api.buyPresent(present));
  }

  public Observable<Gift> getGift(int giftId) {
    return RxHelper.makeAsync(api.getGift(giftId));
  }

  public Observable<ResponseBody> setGiftInSlot(int giftId, Place place) {
    return RxHelper.makeAsync(api.setGiftInSlot(giftId, place));
  }

  public Observable<List<Indicator>> getIndicators() {
    return RxHelper.makeAsync(api.getIndicators());
  }

  public Observable<List<FakeOffer>> getFakeOffers() {
    return RxHelper.makeAsync(api.getFakeOffers());
  }

  public Observable<ResponseBody> setChatTemplates(String json) {
    return RxHelper.makeAsync(api.setChatTemplates(json));
  }

  public Observable<List<AnswerPattern>> getChatTemplates() {
    return RxHelper.makeAsync(api.getChatTemplates());
  }

  public Observable<List<StatModel>> getUserStatistic(String userId) {
    return RxHelper.makeAsync(api.getUserStatistic(userId));
  }

  public Observable<SantaResponse> getSantaResponse() {
    return RxHelper.makeAsync(api.getSantaResponse());
  }

  public Observable<SantaResponse> setGnome(int gnomeId) {
    return RxHelper.makeAsync(api.setGnome(gnomeId));
  }

  public Observable<List<GamesGroup>> getGamesList() {
    return RxHelper.makeAsync(api.getGamesList());
  }

  public Observable<VipSkins> getVipSkins() {
    return RxHelper.makeAsync(api.getVipSkins());
  }

  /**
   * Passes the store receipt and signature unchanged to the server.
   */
  public Observable<ResponseBody> subscribeFromGoogle(String receipt, String signature) {
    return RxHelper.makeAsync(api.subscribeFromGoogle(receipt, signature));
  }

  public Observable<ResponseBody> subscribeFromBalance() {
    return RxHelper.makeAsync(api.subscribeFromBalance());
  }

  /**
   * Sends the chosen avatar frame, background and VIP badge as-is. Nothing is checked or
   * transformed here.
   */
  public Observable<ResponseBody> setVipData(String avatarFrame, String background, String badge) {
    return RxHelper.makeAsync(api.setVipData(avatarFrame, background, badge));
  }

  /**
   * A user's photos plus paging: lastId and limit are forwarded unchanged.
   */
  public Observable<PhotosResponse> getImagesList(String userToken, Long lastId, int limit) {
    return RxHelper.makeAsync(api.getImagesList(userToken, lastId, limit));
  }

  /**
   * Same upload path as setAvatar, but sent under the multipart field name "image". The part name
   * must match what the endpoint expects.
   */
  public Observable<UserPhoto> uploadImage(String path) throws UnsupportedEncodingException {
    File body = new File(path);
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), body);
    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("image",
            URLEncoder.encode(body.getName(), "utf-8"), requestFile);
    return RxHelper.makeAsync(api.uploadImage(fileBody));
  }

  public Observable<UserPhoto> toggleLike(Long photoId) {
    return RxHelper.makeAsync(api.toggleLike(photoId));
  }

  public Observable<UserPhoto> toggleLikeVip(Long photoId) {
    return RxHelper.makeAsync(api.toggleLikeVip(photoId));
  }

  public Observable<UserPhoto> setLike(Long photoId) {
    return RxHelper.makeAsync(api.setLike(photoId));
  }

  public Observable<UserPhoto> setLikeVip(Long photoId) {
    return RxHelper.makeAsync(api.setLikeVip(photoId));
  }

  public Observable<UserPhoto> deleteLike(Long photoId) {
    return RxHelper.makeAsync(api.deleteLike(photoId));
  }

  public Observable<UserPhoto> deleteLikeVip(Long photoId) {
    return RxHelper.makeAsync(api.deleteLikeVip(photoId));
  }

  /**
   * Deletes a photo with a reason. Reasons can be listed through getDeleteReasons.
   */
  public Completable deletePhoto(Long photoId, String reason) {
    return RxHelper.makeAsync(api.deletePhoto(photoId, reason));
  }

  public Observable<Map<String, String>> getDeleteReasons() {
    return RxHelper.makeAsync(api.getDeleteReasons());
  }

  public Observable<UserPhoto> setAsAvatar(Long photoId) {
    return RxHelper.makeAsync(api.setAsAvatar(photoId));
  }

  /**
   * Typed as String, so the body's conversion depends on the converter order set in the
   * constructor.
   */
  public Observable<String> getBadWords() {
    return RxHelper.makeAsync(api.getBadWords());
  }

  public Observable<NewsLetterResponse> getNewsLetter() {
    return RxHelper.makeAsync(api.getNewsLetter());
  }

  /**
   * Paged newsletter fetch, continuing after the given creation time from the given index.
   */
  public Observable<NewsLetterResponse> getNextNewsLetter(long afterCreatedAt, int start) {
    return RxHelper.makeAsync(api.getNextNewsLetter(afterCreatedAt, start));
  }

  public Completable deleteNews(String newsId, String reason) {
    return RxHelper.makeAsync(api.deleteNews(newsId, reason));
  }

  /**
   * The request target comes from fileUrl instead of the base URL path. The body is returned raw
   * as ResponseBody.
   */
  public Observable<ResponseBody> downloadFileWithDynamicUrl(String fileUrl) {
    return RxHelper.makeAsync(api.downloadFileWithDynamicUrl(fileUrl));
  }

  public Observable<List<PaymentWallet>> getPaymentProviders() {
    return RxHelper.makeAsync(api.getPaymentProviders());
  }

  /**
   * The amount goes out as a float, so decimal amounts may not be exact in binary. For example,
   * 0.1f is stored as 0.100000001490116…
   */
  public Observable<PaymentRequest> createPayment(int walletId, float amount) {
    return RxHelper.makeAsync(api.createPayment(walletId, amount));
  }

  public Observable<ResponseBody> checkRequest(String requestId) {
    return RxHelper.makeAsync(api.checkRequest(requestId));
  }

  public Observable<List<CustomOfferCache>> getCustomOffers() {
    return RxHelper.makeAsync(api.getCustomOffers());
  }

  public Observable<BadgeResponse> getBadgesList() {
    return RxHelper.makeAsync(api.getBadgesList());
  }

}
