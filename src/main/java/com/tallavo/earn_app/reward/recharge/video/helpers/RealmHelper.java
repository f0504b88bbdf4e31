/*
 * Reads and writes application data in the default Realm of the calling thread. Getters return
 * live results or managed objects from getInstance. Every setter hands a lambda to write, or to
 * executeTransactionAsync directly when the caller wants onError. Most list updates delete a whole
 * class, or the rows of one user, type or category, and insert the new list in the same
 * transaction, so observers see either the old set or the new one. The user cache and the
 * affiliate are each kept to a single row read with findFirst, and setIncoming keeps the friend
 * request counters in FriendsCount and UserCache equal.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Affiliate;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Conversation;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Country;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.CustomOfferCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.FakeOffer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.NewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.QuizNews;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Всё хранение в Realm: чтение живых выборок для экранов и запись ответов сервера и пушей.
 * Запись идёт асинхронной транзакцией; OnSuccess вызывается на главном потоке после коммита.
 */
public class RealmHelper {

    /** Типы сообщений, которые умеет показывать ChatRVAdapter. */
    private static final Integer[] SUPPORTED_MESSAGE_TYPES = {1, 2, 3, 4, 5, 6, 1002, 1003};
    private static final String OFFER4APP_PROVIDER = "offer4app";
    /** Порядок сохранения друзей: каждая следующая запись получает время больше предыдущей. */
    private static final AtomicLong savingTime = new AtomicLong(System.currentTimeMillis());

    /**
     * Realm.init runs only when a context is given. With null, the configuration from an earlier
     * init is used, so some call must have passed a context before null works. The returned Realm
     * is bound to the calling thread, and so are the results the getters return.
     */
    public static Realm getInstance(Context context) {
        if (context != null)
            Realm.init(context);
        return Realm.getDefaultInstance();
    }

    /**
     * Every write here except deleteConversationBy and updateNews goes through this method. A
     * missing callback becomes an empty lambda, so the async transaction always gets one, and the
     * calling thread must have a Looper to receive it.
     */
    private static void write(Context context, Realm.Transaction transaction, Realm.Transaction.OnSuccess onSuccess) {
        getInstance(context).executeTransactionAsync(transaction, onSuccess != null ? onSuccess : () -> {
        });
    }

    // ================= общее =================

    public static <E extends RealmModel> RealmResults<E> getAllObjects(Context context, Class<E> clazz) {
        // Synchronous query on the calling thread; the results are live and change after each
        // commit to that class.
        return getInstance(context).where(clazz).findAll();
    }

    public static <E extends RealmModel> RealmResults<E> getAllObjectsAsync(Context context, Class<E> clazz) {
        // Returns at once with empty, not yet loaded results that Realm fills in the background,
        // so check isLoaded or add a change listener before reading.
        return getInstance(context).where(clazz).findAllAsync();
    }

    public static long getCount(Context context, Class<? extends RealmModel> clazz) {
        return getInstance(context).where(clazz).count();
    }

    public static void deleteAll(Context context, Class<? extends RealmModel> clazz) {
        // Clears only the given class, unlike the overload below, which empties every class in the
        // Realm.
        write(context, realm -> realm.delete(clazz), null);
    }

    public static void deleteAll(Context context, Realm.Transaction.OnSuccess onSuccess) {
        write(context, Realm::deleteAll, onSuccess);
    }

    /** Добавляет или обновляет объекты по ключу, ничего не удаляя. */
    public static void updateObjects(Context context, List<? extends RealmModel> objects, Realm.Transaction.OnSuccess onSuccess) {
        // insertOrUpdate writes without returning managed copies; rows matching a stored primary
        // key are overwritten, and stored rows missing from the list are kept.
        write(context, realm -> realm.insertOrUpdate(objects), onSuccess);
    }

    /** Заменяет все объекты этого класса новым списком (пустой список ничего не меняет: класс не известен). */
    public static <T extends RealmModel> void updateWithDeleting(Context context, List<T> objects, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // With an empty list there is no element to take the class from, so stored rows stay:
            // an empty answer keeps the old data instead of clearing it.
            if (objects.isEmpty()) return;
            // The class comes from the runtime type of the first element; delete and insert share
            // one transaction, so readers never see the class empty between them.
            realm.delete(objects.get(0).getClass());
            realm.insertOrUpdate(objects);
        }, onSuccess);
    }

    /** Данные, тексты которых сервер отдаёт на языке приложения: после смены языка их грузят заново. */
    public static void clearLocaleDependentData(Context context) {
        // All seven classes are cleared in a single transaction; the user, friends, chat and
        // transactions are not touched.
        write(context, realm -> {
            realm.delete(NewsItem.class);
            realm.delete(SupportOption.class);
            realm.delete(GiftCategory.class);
            realm.delete(Country.class);
            realm.delete(StatModel.class);
            realm.delete(FakeOffer.class);
            realm.delete(CustomOfferCache.class);
        }, null);
    }

    // ================= пользователь =================

    public static UserCache getUser(Context context) {
        // Null when no user is cached; updateUserCache keeps at most one row, so the first row is
        // the current user.
        return getInstance(context).where(UserCache.class).findFirst();
    }

    /** Пользователь сейчас и после каждого изменения; пока его нет, ничего не приходит. */
    public static Flowable<UserCache> getUserFlowable(Context context) {
        // The async results become a Flowable that emits on load and after every change. The
        // filter drops emissions while the table is empty, for example before login or after
        // deleteAll, and map passes on the single cached user.
        return getInstance(context).where(UserCache.class).findAllAsync().asFlowable()
                .filter(results -> !results.isEmpty())
                .map(results -> results.first());
    }

    /** Новый вход: кеш пользователя заменяется данными с сервера (та же строка, если id тот же). */
    public static void updateUserCache(Context context, User user, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            UserCache cache = new UserCache(user);
            // Rows with any other id are removed first, so after a change of account only the new
            // user remains for getUser and changeUser, which read the first row.
            for (UserCache old : realm.where(UserCache.class).findAll())
                if (!Objects.equals(old.getId(), cache.getId())) old.deleteFromRealm();
            // With the same id the existing row is overwritten in place rather than deleted, so
            // managed objects and flowables already holding it stay valid.
            realm.copyToRealmOrUpdate(cache);
        }, onSuccess);
    }

    private interface UserChange {
        void apply(UserCache user);
    }

    /**
     * Shared path of the user setters below: the change runs on the managed row inside the write
     * transaction. With no cached user nothing changes, yet onSuccess still runs after the empty
     * commit.
     */
    private static void changeUser(Context context, UserChange change, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            UserCache user = realm.where(UserCache.class).findFirst();
            if (user != null) change.apply(user);
        }, onSuccess);
    }

    public static void updateUserBalance(Context context, float balance, float holdedBalance, float unwithdrawnBalance) {
        changeUser(context, user -> {
            user.setBalance(balance);
            user.setHoldedBalance(holdedBalance);
            user.setUnwithdrawnBalance(unwithdrawnBalance);
        }, null);
    }

    public static void decrementUserBalance(Context context, float amount, Realm.Transaction.OnSuccess onSuccess) {
        // The balance is read and written in the same transaction, and Realm runs write
        // transactions one at a time, so two queued decrements both apply: 10 minus 2.5 twice
        // gives 5.
        changeUser(context, user -> user.setBalance(user.getBalance() - amount), onSuccess);
    }

    public static void setUserKeys(Context context, int keys) {
        changeUser(context, user -> user.setKeys(keys), null);
    }

    public static void updateUserAvatar(Context context, String picture) {
        changeUser(context, user -> user.setPicture(picture), null);
    }

    public static void updateVipData(Context context, VipData vipData) {
        changeUser(context, user -> user.setVipData(vipData), null);
    }

    public static Affiliate getAffiliate(Context context) {
        // Null when nothing is stored; updateAffiliate keeps a single row.
        return getInstance(context).where(Affiliate.class).findFirst();
    }

    /** Объект партнёрки; если её ещё нет, он станет действительным, когда она сохранится. */
    public static Affiliate getAffiliateAsync(Context context) {
        return getInstance(context).where(Affiliate.class).findFirstAsync();
    }

    public static void updateAffiliate(Context context, Affiliate affiliate) {
        write(context, realm -> {
            // Every affiliate with another code is deleted and the new one is upserted, so only
            // one row remains and findFirst returns it.
            realm.where(Affiliate.class).notEqualTo("code", affiliate.getCode()).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(affiliate);
        }, null);
    }

    // ================= транзакции и выплаты =================

    public static void saveNewTransaction(Context context, UserTransaction transaction) {
        // Upserts one transaction by primary key and leaves the others alone.
        write(context, realm -> realm.copyToRealmOrUpdate(transaction), null);
    }

    /** Транзакции одного пользователя заменяются загруженными. */
    public static void updateUserTransactions(Context context, List<MyTransaction> transactions, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // A set, so each user's rows are queried and deleted once even when the page holds
            // many of their transactions: tokens A, A, B give two deletes.
            Set<String> tokens = new HashSet<>();
            for (MyTransaction t : transactions) tokens.add(t.getPublicToken());
            // Stored transactions of users absent from the list stay; an empty list deletes and
            // adds nothing.
            for (String token : tokens)
                realm.where(MyTransaction.class).equalTo("publicToken", token).findAll().deleteAllFromRealm();
            // The insert shares the transaction with the deletes, so a list observing one user
            // never shows it empty in between.
            realm.copyToRealmOrUpdate(transactions);
        }, onSuccess);
    }

    /** Новые сверху. */
    public static RealmResults<MyTransaction> getTransactionsSortedForUser(Context context, String publicToken) {
        return getInstance(context).where(MyTransaction.class)
                .equalTo("publicToken", publicToken)
                .sort("updatedAt", Sort.DESCENDING)
                .findAll();
    }

    public static RealmResults<StatModel> getUserStatisticForUser(Context context, String publicToken) {
        // Statistics are matched on the field token, while transactions use publicToken.
        return getInstance(context).where(StatModel.class).equalTo("token", publicToken).findAll();
    }

    // ================= друзья =================

    public static RealmQuery<Friend> friendsQuery(Context context) {
        // Returns a query with no conditions, so callers add their own filters and sort; sorting
        // by savingTime gives the order in which friends were saved.
        return getInstance(context).where(Friend.class);
    }

    /**
     * Сохраняет страницу друзей типа type в порядке загрузки. append = false: сначала удаляются
     * сохранённые друзья этого типа (первая страница, даже пустая), true: страница добавляется к ним.
     */
    public static void updateFriends(Context context, String type, List<Friend> friends, boolean append, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // Only rows of this type are cleared; friends of other types stay.
            if (!append)
                realm.where(Friend.class).equalTo("type", type).findAll().deleteAllFromRealm();
            for (Friend f : friends) {
                // The counter starts at the clock when the class loads and rises by one per
                // friend, so load order holds across pages and across calls within one
                // millisecond: a first page of three gets start+1 to start+3, and the next page
                // continues from start+4. The value is set on the caller's object before it is
                // copied.
                f.setSavingTime(savingTime.incrementAndGet());
                // Upsert by primary key, so a friend already stored under another type is
                // overwritten and takes this type and the new savingTime.
                realm.copyToRealmOrUpdate(f);
            }
        }, onSuccess);
    }

    public static void saveFriendsCount(Context context, FriendsCount count) {
        // Upserts the counter row by primary key.
        write(context, realm -> realm.copyToRealmOrUpdate(count), null);
    }

    /** Все входящие заявки отклонены: их больше нет, счётчики входящих - ноль. */
    public static void deleteAllRequests(Context context) {
        write(context, realm -> {
            // Removes the stored incoming friend rows; setIncoming then zeroes both incoming
            // counters in the same transaction.
            realm.where(Friend.class).equalTo("type", "incoming").findAll().deleteAllFromRealm();
            setIncoming(realm, 0);
        }, null);
    }

    /** Все входящие заявки приняты: они становятся друзьями, и их число переходит в счётчик друзей. */
    public static void acceptAllRequests(Context context) {
        write(context, realm -> {
            FriendsCount incoming = realm.where(FriendsCount.class).equalTo("type", "incoming").findFirst();
            FriendsCount confirmed = realm.where(FriendsCount.class).equalTo("type", "confirmed").findFirst();
            // The count moves only when both counter rows exist: incoming 3 and confirmed 10 give
            // confirmed 13. If either row is missing, confirmed stays as it is.
            if (incoming != null && confirmed != null) confirmed.setCount(confirmed.getCount() + incoming.getCount());
            // Rows are retyped in place rather than copied, so their savingTime and order are
            // kept.
            for (Friend f : realm.where(Friend.class).equalTo("type", "incoming").findAll()) f.setType("confirmed");
            setIncoming(realm, 0);
        }, null);
    }

    /**
     * Takes the Realm of a running write transaction. It sets both the FriendsCount row for
     * incoming and the user's incomingRequests, and skips either one if it is not stored.
     */
    private static void setIncoming(Realm realm, int count) {
        FriendsCount incoming = realm.where(FriendsCount.class).equalTo("type", "incoming").findFirst();
        if (incoming != null) incoming.setCount(count);
        UserCache user = realm.where(UserCache.class).findFirst();
        if (user != null) user.setIncomingRequests(count);
    }

    // ================= диалоги и комнаты =================

    public static RealmResults<Conversation> getConversations(Context context) {
        return getInstance(context).where(Conversation.class).findAll();
    }

    public static void deleteConversationBy(Context context, String roomId, Realm.Transaction.OnSuccess onSuccess,
                                            Realm.Transaction.OnError onError) {
        // Calls executeTransactionAsync directly so that the caller's onError receives failures;
        // every row with this roomID is removed, and none matching is not an error.
        getInstance(context).executeTransactionAsync(
                realm -> realm.where(Conversation.class).equalTo("roomID", roomId).findAll().deleteAllFromRealm(),
                onSuccess, onError);
    }

    /** Список комнат заменяется полученным. */
    public static void updateRooms(Context context, List<Room> rooms, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // Full replacement: an empty list clears all rooms. Delete and insert share one
            // transaction, so observers see the old list or the new one, never none.
            realm.delete(Room.class);
            realm.copyToRealmOrUpdate(rooms);
        }, onSuccess);
    }

    // ================= сообщения чата =================

    /** Сообщения, которые умеет показать чат, в порядке времени. */
    public static RealmResults<ChatMessage> getSupportedChatMessages(Context context) {
        return supportedMessages(context).sort("createdAt", Sort.ASCENDING).findAll();
    }

    /** То же для сборки EASY_CASH: набор показываемых типов у неё тот же. */
    public static RealmResults<ChatMessage> getSupportedChatMessagesEC(Context context) {
        return supportedMessages(context).sort("createdAt", Sort.ASCENDING).findAll();
    }

    public static RealmResults<ChatMessage> getSupportedChatMessagesForMe(Context context, String userId) {
        return supportedMessages(context).equalTo("userId", userId).sort("createdAt", Sort.ASCENDING).findAll();
    }

    private static RealmQuery<ChatMessage> supportedMessages(Context context) {
        // RealmQuery.in takes a boxed array, hence Integer[]; stored messages of other types
        // remain in the Realm but never reach these lists.
        return getInstance(context).where(ChatMessage.class).in("type", SUPPORTED_MESSAGE_TYPES);
    }

    public static void addChatMessage(Context context, ChatMessage message, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> realm.copyToRealmOrUpdate(message), onSuccess);
    }

    public static void addChatMessages(Context context, List<ChatMessage> messages, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> realm.copyToRealmOrUpdate(messages), onSuccess);
    }

    /** Эхо своего сообщения от сервера заменяет локальную копию с тем же localId. */
    public static void updateMessage(Context context, ChatMessage message, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // Every row sharing the local id but with a different id is removed: a local copy with
            // id tmp and a server echo with id 42 leave only 42. A row already holding the server
            // id is kept and overwritten by the upsert below.
            for (ChatMessage local : realm.where(ChatMessage.class).equalTo("localId", message.getLocalId()).findAll())
                if (!Objects.equals(local.getId(), message.getId())) local.deleteFromRealm();
            realm.copyToRealmOrUpdate(message);
        }, onSuccess);
    }

    public static void deleteMessage(Context context, String id) {
        write(context, realm -> realm.where(ChatMessage.class).equalTo("id", id).findAll().deleteAllFromRealm(), null);
    }

    public static void deleteMessageByLocalID(Context context, String localId, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> realm.where(ChatMessage.class).equalTo("localId", localId).findAll().deleteAllFromRealm(), onSuccess);
    }

    private interface MessageChange {
        void apply(ChatMessage message);
    }

    private static void changeMessage(Context context, String id, MessageChange change, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // Applies the change to each message with this id; if none matches, the transaction
            // commits empty and onSuccess still runs.
            for (ChatMessage message : realm.where(ChatMessage.class).equalTo("id", id).findAll()) change.apply(message);
        }, onSuccess);
    }

    public static void setMessageExpanded(Context context, String id, boolean expanded, Realm.Transaction.OnSuccess onSuccess) {
        changeMessage(context, id, message -> message.setExpanded(expanded), onSuccess);
    }

    public static void setMessageReplied(Context context, String id, boolean replied, Realm.Transaction.OnSuccess onSuccess) {
        changeMessage(context, id, message -> message.setReplied(replied), onSuccess);
    }

    /** Раньше этого сообщения грузить больше нечего: значок загрузки у него снимается. */
    public static void makeMessageNoProgress(Context context, String id, Realm.Transaction.OnSuccess onSuccess) {
        changeMessage(context, id, message -> message.setProgress(false), onSuccess);
    }

    // ================= оферы и партнёры =================

    public static RealmResults<OfferProvider> getOfferProviders(Context context) {
        return getInstance(context).where(OfferProvider.class).findAll();
    }

    public static Collection<OfferProvider> getOfferProvidersExceptOffer4app(Context context) {
        // Copied into an ArrayList, so later saves or deletes do not change which providers the
        // collection holds, unlike the live results of getOfferProviders. The elements are still
        // managed objects of this thread's Realm.
        return new ArrayList<>(getInstance(context).where(OfferProvider.class)
                .notEqualTo("name", OFFER4APP_PROVIDER).findAll());
    }

    public static void updateOfferProviders(Context context, List<OfferProvider> providers) {
        write(context, realm -> {
            // Full replacement, as for countries and gift categories below: an empty list clears
            // the class, unlike updateWithDeleting.
            realm.delete(OfferProvider.class);
            realm.copyToRealmOrUpdate(providers);
        }, null);
    }

    // ================= справочники, новости, подарки =================

    public static void updateCountries(Context context, ArrayList<Country> countries) {
        write(context, realm -> {
            realm.delete(Country.class);
            realm.copyToRealmOrUpdate(countries);
        }, null);
    }

    public static RealmResults<GiftCategory> getGiftCategories(Context context) {
        return getInstance(context).where(GiftCategory.class).findAll();
    }

    public static void updateGiftCategories(Context context, List<GiftCategory> categories, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            realm.delete(GiftCategory.class);
            realm.copyToRealmOrUpdate(categories);
        }, onSuccess);
    }

    /** Подарок сейчас и после каждого изменения; пока его нет, ничего не приходит. */
    public static Flowable<Gift> getGiftFlowableByID(Context context, int id) {
        // Emits only once a gift with this id exists, then again on every change to the matching
        // results.
        return getInstance(context).where(Gift.class).equalTo("id", id).findAllAsync().asFlowable()
                .filter(results -> !results.isEmpty())
                .map(results -> results.first());
    }

    /** Новые сверху. */
    public static RealmResults<NewsItem> getNews(Context context) {
        return getInstance(context).where(NewsItem.class).sort("created_at", Sort.DESCENDING).findAll();
    }

    public static void updateNews(Context context, List<NewsItem> news, Realm.Transaction.OnSuccess onSuccess,
                                  Realm.Transaction.OnError onError) {
        // Goes straight to Realm so that the caller's onError receives failures.
        getInstance(context).executeTransactionAsync(realm -> {
            realm.delete(NewsItem.class);
            // A null list only clears the news.
            if (news != null) realm.copyToRealmOrUpdate(news);
        }, onSuccess, onError);
    }

    public static RealmResults<QuizNews> getQuizNews(Context context) {
        return getInstance(context).where(QuizNews.class).sort("startTime", Sort.DESCENDING).findAll();
    }

    public static RealmResults<RouletteNewsItem> getRouletteNews(Context context) {
        return getInstance(context).where(RouletteNewsItem.class).sort("end_at", Sort.DESCENDING).findAll();
    }

    public static RealmResults<SupportOption> getSupportOptions(Context context, String categoryId) {
        return getInstance(context).where(SupportOption.class).equalTo("categoryId", categoryId).findAll();
    }

    /** Пункты категории заменяются пришедшими и помечаются её id. */
    public static void updateSupportOptions(Context context, SupportCategory category, Realm.Transaction.OnSuccess onSuccess) {
        write(context, realm -> {
            // Old options are removed before the null check, so a category arriving with null
            // options ends up empty.
            realm.where(SupportOption.class).equalTo("categoryId", category.getId()).findAll().deleteAllFromRealm();
            if (category.getOptions() == null) return;
            for (SupportOption option : category.getOptions()) {
                // getSupportOptions filters on this id; it is set on the incoming objects before
                // they are copied.
                option.setCategoryId(category.getId());
                realm.copyToRealmOrUpdate(option);
            }
        }, onSuccess);
    }
}
