/*
 * Runs one backend request per incoming intent: onHandleIntent passes the intent to handle, which
 * builds a fresh RestClient and picks the call by comparing the action with the ACTION_ constants.
 * A result callback either replaces a Realm table through replaceAll or saveSupportCategory,
 * updates a store through RealmHelper or Config, or posts an event. Most failures go through
 * error, which posts an ERROR RestServiceEvent carrying the throwable. The exceptions are the
 * birthday call, which picks its own error action; the support category, which posts a
 * SupportEvents error; and indicators, which are only logged.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Conversation;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.QuizNews;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserStatResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Indicator;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.RestServiceEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.SupportEvents;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Фоновые запросы к бэкенду, которые экраны запускают через Utils.sendActionToRestService.
 * Действие - полное имя константы строкой, параметры - в extras. Ответ сохраняется в Realm,
 * а экран узнаёт о нём из EventBus. RestClient отдаёт результат на главном потоке, поэтому
 * и сохранение, и события идут оттуда.
 */
public class RestService extends IntentService {

    private static final String TAG = RestService.class.getSimpleName();

    /**
     * Each action string is this prefix plus the constant's name, so senders must pass the
     * constant itself; an unknown string reaches the final else and is only logged.
     */
    private static final String PREFIX = "com.peltelin.easymoneycore.io_package.Const.Service.";
    public static final String ACTION_GET_SETTINGS = PREFIX + "ACTION_GET_SETTINGS";
    public static final String ACTION_SET_BIRTHDAY = PREFIX + "ACTION_SET_BIRTHDAY";
    public static final String ACTION_SEND_FRIENDSHIP_REQUEST = PREFIX + "ACTION_SEND_FRIENDSHIP_REQUEST";
    public static final String ACTION_CONFIRM_FRIENDSHIP_REQUEST = PREFIX + "ACTION_CONFIRM_FRIENDSHIP_REQUEST";
    public static final String ACTION_DELETE_FRIENDSHIP_REQUEST = PREFIX + "ACTION_DELETE_FRIENDSHIP_REQUEST";
    public static final String ACTION_GET_AFFILIATE = PREFIX + "ACTION_GET_AFFILIATE";
    public static final String ACTION_GET_CONVERSATIONS = PREFIX + "ACTION_GET_CONVERSATIONS";
    public static final String ACTION_DELETE_CONVERSATION = PREFIX + "ACTION_DELETE_CONVERSATION";
    public static final String ACTION_GET_FINISHED_GAMES = PREFIX + "ACTION_GET_FINISHED_GAMES";
    public static final String ACTION_GET_FINISHED_QUIZZES = PREFIX + "ACTION_GET_FINISHED_QUIZZES";
    public static final String ACTION_GET_HELP_CATEGORY = PREFIX + "ACTION_GET_HELP_CATEGORY";
    public static final String ACTION_GET_INDICATORS = PREFIX + "ACTION_GET_INDICATORS";
    public static final String ACTION_UPDATE_USER_DATA = PREFIX + "ACTION_UPDATE_USER_DATA";

    /**
     * Extra keys read by handle: DATA holds the birth date for ACTION_SET_BIRTHDAY, KEY_ID the
     * help category id, KEY_PUBLIC_TOKEN the other user's token for the friendship actions, and
     * ROOM_ID the conversation to delete. KEY_UPDATE_ACTION is compared with UPDATE_USER_STAT.
     */
    public static final String DATA = "DATA";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_PUBLIC_TOKEN = "KEY_PUBLIC_TOKEN";
    public static final String KEY_UPDATE_ACTION = "KEY_UPDATE_ACTION";
    public static final String ROOM_ID = "ROOM_ID";
    /**
     * A KEY_UPDATE_ACTION with this value makes a successful friendship call reload the other
     * user's stats; any other value, null included, gives a plain DATA_LOADED.
     */
    public static final String UPDATE_USER_STAT = "USER_STAT";

    public RestService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent with no action has nothing to dispatch, so it is dropped.
        if (intent == null || intent.getAction() == null)
            return;
        Utils.p(TAG, "onHandleIntent() " + intent.getAction());
        // The application context is passed because the callbacks fire after this method returns,
        // when the IntentService may already have stopped itself.
        handle(getApplicationContext(), intent);
    }

    static void handle(Context context, Intent intent) {
        String action = intent.getAction();
        // A new client is built for each intent from the app4offer_api_key manifest meta-data (an
        // empty string when absent), the device id and the locale header.
        RestClient client = new RestClient(
                Utils.getMetaData(context, "app4offer_api_key", ""),
                Utils.getAndroidId(context),
                LocaleHelper.getLocaleHeader(context),
                // фоновые загрузки всегда берут свежие данные: без HTTP-кэша
                null);

        if (ACTION_GET_SETTINGS.equals(action)) {
            // Settings are not stored here; the loaded object travels inside the DATA_LOADED
            // event.
            client.getSettings(settings -> post(new RestServiceEvent(RestServiceEvent.Action.DATA_LOADED, settings)),
                    throwable -> error(throwable));

        } else if (ACTION_SET_BIRTHDAY.equals(action)) {
            final String date = intent.getStringExtra(DATA);
            // The date is saved to Config only after the server accepts it, so a failed request
            // leaves the stored date unchanged.
            client.setBirthday(date).subscribe(response -> {
                Config.setBirthDate(date);
                post(new RestServiceEvent(RestServiceEvent.Action.DATA_LOADED, response));
            }, throwable -> {
                // Unlike error(), the events posted here carry no throwable, only the chosen
                // action.
                Utils.p(TAG, "setBirthday() " + throwable.getMessage());
                // сервер отказал (изменений не осталось) - отдельная ошибка, прочее - откат даты
                post(new RestServiceEvent(throwable instanceof HttpException
                        ? RestServiceEvent.Action.ERROR_SET_BIRTH_DATE : RestServiceEvent.Action.ERROR));
            });

        } else if (ACTION_SEND_FRIENDSHIP_REQUEST.equals(action)) {
            String token = intent.getStringExtra(KEY_PUBLIC_TOKEN);
            // All three friendship actions share one callback that also receives the token and the
            // update action, so it can reload stats for the same user afterwards.
            client.sendFriendshipRequest(token, friendshipCallback(client, token, intent.getStringExtra(KEY_UPDATE_ACTION)));

        } else if (ACTION_CONFIRM_FRIENDSHIP_REQUEST.equals(action)) {
            String token = intent.getStringExtra(KEY_PUBLIC_TOKEN);
            client.confirmFriendship(token, friendshipCallback(client, token, intent.getStringExtra(KEY_UPDATE_ACTION)));

        } else if (ACTION_DELETE_FRIENDSHIP_REQUEST.equals(action)) {
            String token = intent.getStringExtra(KEY_PUBLIC_TOKEN);
            client.deleteFriendship(token, friendshipCallback(client, token, intent.getStringExtra(KEY_UPDATE_ACTION)));

        } else if (ACTION_GET_AFFILIATE.equals(action)) {
            // On success the affiliate is written through RealmHelper and no event is posted; only
            // a failure produces an event.
            client.getAffiliate().subscribe(affiliate -> RealmHelper.updateAffiliate(context, affiliate),
                    throwable -> error(throwable));

        } else if (ACTION_GET_CONVERSATIONS.equals(action)) {
            // CONVERSATIONS_LOADED is posted from the transaction's success callback, so listeners
            // read Realm after the new list is committed.
            client.getConversations().subscribe(conversations -> replaceAll(context, Conversation.class, conversations,
                    () -> post(new RestServiceEvent(RestServiceEvent.Action.CONVERSATIONS_LOADED))),
                    throwable -> error(throwable));

        } else if (ACTION_DELETE_CONVERSATION.equals(action)) {
            // сервер отвечает оставшимися беседами
            client.deleteConversation(intent.getStringExtra(ROOM_ID)).subscribe(conversations -> replaceAll(context, Conversation.class, conversations,
                    () -> post(new RestServiceEvent(RestServiceEvent.Action.CONVERSATIONS_LOADED))),
                    throwable -> error(throwable));

        } else if (ACTION_GET_FINISHED_GAMES.equals(action)) {
            // Finished games and quizzes pass no success callback, so completion is not announced;
            // only a failure posts an event.
            client.getFinishedGames(games -> replaceAll(context, RouletteNewsItem.class, games, null),
                    throwable -> error(throwable));

        } else if (ACTION_GET_FINISHED_QUIZZES.equals(action)) {
            client.getQuizNews().subscribe(quizzes -> replaceAll(context, QuizNews.class, quizzes, null),
                    throwable -> error(throwable));

        } else if (ACTION_GET_HELP_CATEGORY.equals(action)) {
            String id = intent.getStringExtra(KEY_ID);
            // A missing id requests category "0".
            client.getSupportCategory(id == null ? "0" : id).subscribe(category -> saveSupportCategory(context, category),
                    throwable -> {
                        Utils.p(TAG, "getSupportCategory() " + throwable.getMessage());
                        post(new SupportEvents(SupportEvents.Action.ERROR));
                    });

        } else if (ACTION_GET_INDICATORS.equals(action)) {
            // каждый счётчик отдельным событием
            client.getIndicators().subscribe(indicators -> {
                // Each Indicator object is its own event; a failure is only logged, so subscribers
                // never receive an error event for indicators.
                for (Indicator indicator : indicators)
                    post(indicator);
            }, throwable -> Utils.p(TAG, "getIndicators() " + throwable.getMessage()));

        } else if (ACTION_UPDATE_USER_DATA.equals(action)) {
            // The user returned by makeAuth replaces the cached user through RealmHelper; nothing
            // is posted on success.
            client.makeAuth().subscribe(user -> RealmHelper.updateUserCache(context, user, null),
                    throwable -> error(throwable));

        } else {
            Utils.p(TAG, "unknown action " + action);
        }
    }

    /**
     * Пункты категории хранятся в Realm с id категории, по нему их читает CategoryHelpFragment;
     * прежние пункты этой категории заменяются.
     */
    private static void saveSupportCategory(Context context, SupportCategory category) {
        // A category without options still gets an empty list, so the transaction below still
        // deletes the old options stored under this id.
        List<SupportOption> options = category.getOptions() == null ? new ArrayList<>() : category.getOptions();
        // Stamping the category id before saving is what lets the delete query below find these
        // rows on the next load.
        for (SupportOption option : options)
            option.setCategoryId(category.getId());
        // The delete and the insert run in one async transaction, so readers never see the
        // category half replaced; DATA_LOADED with the category is posted only after it commits.
        RealmHelper.getInstance(context).executeTransactionAsync(realm -> {
            realm.where(SupportOption.class).equalTo("categoryId", category.getId()).findAll().deleteAllFromRealm();
            realm.insertOrUpdate(options);
        }, () -> post(new SupportEvents(SupportEvents.Action.DATA_LOADED, category)));
    }

    /**
     * Список с сервера заменяет сохранённый целиком, пустой тоже.
     */
    private static <T extends RealmModel> void replaceAll(Context context, Class<T> clazz, List<T> items,
                                                          Realm.Transaction.OnSuccess onSuccess) {
        // A non-empty list goes to RealmHelper.updateWithDeleting. An empty list clears every row
        // of clazz, which is why the class is passed separately from the items.
        if (!items.isEmpty()) {
            RealmHelper.updateWithDeleting(context, items, onSuccess);
        } else {
            // When onSuccess is null, as for finished games and quizzes, an empty callback is
            // passed instead.
            RealmHelper.getInstance(context).executeTransactionAsync(realm -> realm.delete(clazz),
                    onSuccess != null ? onSuccess : () -> {
                    });
        }
    }

    /**
     * После действия с дружбой карточку пользователя перечитывают, если попросили (USER_STAT).
     */
    private static Callback<Void> friendshipCallback(RestClient client, String token, String updateAction) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Retrofit calls onResponse for any HTTP status, so a non-2xx reply is wrapped in
                // an HttpException and reported the same way as a transport failure.
                if (!response.isSuccessful()) {
                    error(new HttpException(response));
                } else if (UPDATE_USER_STAT.equals(updateAction)) {
                    // Stats are fetched for the same token the friendship call used, and they
                    // arrive as USER_STAT_LOADED.
                    client.getUserStat(token).subscribe(
                            (UserStatResponse stat) -> post(new RestServiceEvent(RestServiceEvent.Action.USER_STAT_LOADED, stat)),
                            throwable -> error(throwable));
                } else {
                    post(new RestServiceEvent(RestServiceEvent.Action.DATA_LOADED));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                error(t);
            }
        };
    }

    /**
     * Shared failure path: it logs the message and posts ERROR with the throwable attached, so
     * listeners can inspect the throwable.
     */
    private static void error(Throwable throwable) {
        Utils.p(TAG, "request failed: " + throwable.getMessage());
        post(new RestServiceEvent(RestServiceEvent.Action.ERROR, throwable));
    }

    private static void post(Object event) {
        // All events go to the default EventBus, so listeners must register there to receive them.
        EventBus.getDefault().post(event);
    }
}
