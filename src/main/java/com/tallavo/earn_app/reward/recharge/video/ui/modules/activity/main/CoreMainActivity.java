/*
 * Base activity for the app's main screen. It handles the chosen locale, the toolbar title,
 * fragment navigation inside R.id.main_container, routing from push and deep links, the country
 * code taken from geolocation, what happens after login and how server error states are shown. A
 * push intent's "fragmentTag" and "payload" extras are parsed by handleIntent into fields such as
 * publicToken, roomId, messageId, userName, giftId and offerFromPush. replaceFragmentByCustomTag
 * then reads those fields to build the target fragment. finishAuth runs after the login response
 * and clears needUpdate; onStart checks needUpdate to repeat signIn. signIn, forcedLogin and
 * setDefaultAppBarHeight are empty hooks here.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.UserHolder;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MegaChatConfig;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.PermissionsHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.PickImageHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.Offer4appEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.geo.GeolocationHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.geo.LocationException;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnBackPressedListener;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.CheckBatteryClientLogNew;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.DeviceInfoClientLog;
import com.tallavo.earn_app.reward.recharge.video.network.geocoder.GeoCoderClient;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.network.partners.PartnerManager;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.CommonFragmentActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.LoginActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fivestarslibrary.FiveStarsDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.AffiliateFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.FragmentWithBottomMenu;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.KeysFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.NoLoginFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.PermissionFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews.NewsFragmentParent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgesFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendsRootFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games.GamesListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftRootFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.OfferDetailsRebuildedFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.promocode.PromocodeFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz.QuizMainFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.rating.RatingFragmentParent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals.ReferralsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka.RuletkaFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BanError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.LoginError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NetworkError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.OldAppError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.PreventionError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.RequestError;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.RestartError;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Родительская активити для основной, здесь все общие методы обработки ошибок и утилиты.
 */
public abstract class CoreMainActivity extends CommonFragmentActivity {
    private static final String TAG = CoreMainActivity.class.getSimpleName();
    /**
     * Set from the background task in fillClientLogs once both device logs are queued; while it is
     * true, fillClientLogs does nothing.
     */
    protected boolean deviceInfoFilled = false;


    /**
     * Empty here; replaceFragmentByCustomTag calls it before every routing so a subclass can reset
     * the app bar first.
     */
    public void setDefaultAppBarHeight() {
    }

    /**
     * True while updateLocation is running; set back to false on location success, location
     * failure or permission refusal.
     */
    protected boolean started;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    protected MaterialDialog messageDialog;
    /**
     * Set true in onCreate and false in finishAuth; onStart uses it with stopped to call signIn
     * again when the user comes back before login finished.
     */
    protected boolean needUpdate;
    /**
     * Routing tag from a push extra or a deep link; cleared once replaceFragmentByCustomTag has
     * routed it.
     */
    protected String startupFragmentTag;
    /**
     * roomId, giftId, messageId, publicToken and userName are filled from the push payload by
     * handleIntent and read by replaceFragmentByCustomTag; giftId stays -1 when no "present"
     * payload set it.
     */
    protected String roomId;
    protected int giftId = -1;
    protected String messageId;
    protected String friendToken;
    protected String publicToken;
    protected String userName;
    /**
     * Set in onStop and cleared in onStart, so onStart can tell a return from the first start.
     */
    protected boolean stopped;
    protected boolean needSend;
    protected String goal;
    /**
     * When true, finishAuth rebuilds the bottom-menu fragment on an empty back stack and skips
     * intent routing and settings sync; it is reset after one use.
     */
    protected boolean needRestartFragments;
    protected boolean wasEvent;
    /**
     * Taken from the user in finishAuth, kept across recreation through onSaveInstanceState, and
     * loaded from Config by isMe when still null.
     */
    protected String  myPublicToken;
    /**
     * Built with Gson from the whole payload string of an "offer_launch" push.
     */
    protected Offer offerFromPush; //из пуша
    private Toolbar toolbar;
    public static final int PERMISSION_REQUEST_CODE_ALERT_WINDOW = 2333;
    public static final int PERMISSION_REQUEST_CODE_STATISTIC = 1333;
    public static final int REQUEST_CODE_FLEXIBLE_UPDATE = 222;


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before any resource is loaded, so strings and layouts resolve in
        // the locale LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call through (CallSuper); setting needUpdate here makes the onStart
        // retry apply until finishAuth clears it.
        super.onCreate(savedInstanceState);
        resetActivityTitle(this);
        needSend = true;
        needUpdate = true;
    }


    /**
     * Reads this activity's own manifest label; a labelRes of 0 means no label of its own, so the
     * current title is kept; a lookup failure is only printed.
     */
    public void resetActivityTitle(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info.labelRes != 0) activity.setTitle(info.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Прибавляет фрагмент в бэкстек
     *
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        super.replaceFragment(fragment, R.id.main_container, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, false, true);
    }

    /**
     * Фрагмент отображается в транзакции с анимацией кдвигания вглубь
     *
     * @param fragment
     */
    public void replaceFragmentAndDeepDown(Fragment fragment) {
        super.replaceFragmentAndDeepDown(fragment, R.id.main_container, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }
    /**
     * Same as the one-argument form but passes the flag b through to the parent class unchanged.
     */
    public void replaceFragmentAndDeepDown(Fragment fragment, boolean b) {
        super.replaceFragmentAndDeepDown(fragment, R.id.main_container, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, b);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // The reference is kept because the title and subtitle methods below do nothing until a
        // toolbar has been set here.
        super.setSupportActionBar(toolbar);
        this.toolbar = toolbar;
    }

    public void setCollapsingToolbarLayout(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }

    public void updateToolbarTitle(int resId) {
        updateToolbarTitle(getString(resId));
    }

    /**
     * With no toolbar set, neither the toolbar nor the activity title changes.
     */
    public void updateToolbarTitle(String str) {

        if (toolbar != null) {
            toolbar.setTitle(str);
            // и заголовок активити: после поворота onPostCreate ставит его в тулбар поверх заголовка вкладки
            setTitle(str);
        }
    }

    /**
     * No-op until setSupportActionBar has supplied a toolbar; the int overload below follows the
     * same rule.
     */
    public void setSubTitle(String str) {

        if (toolbar != null) {
            toolbar.setSubtitle(str);
        }
    }

    public void setSubTitle(int res) {

        if (toolbar != null) {
            toolbar.setSubtitle(res);
        }
    }


    /**
     * Only stored and returned here; nothing in this class calls it.
     */
    private OnBackPressedListener backPressedListener;

    public void setBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    public OnBackPressedListener getBackPressedListener() {
        return backPressedListener;
    }


    /**
     * On an io thread it loads the offer-provider records from Realm, copies them into a list and
     * hands them, with this activity and the user id, to PartnerManager. The map returns true only
     * so the stream emits a value; the main-thread subscriber ignores it.
     */
    protected void initPartners(String id) {
        Observable.just(id).map(id2 -> {
            RealmResults offersProviders = RealmHelper.getOfferProviders(CoreMainActivity.this);
            PartnerManager.getInstance().create(new ArrayList<>(offersProviders), CoreMainActivity.this, id2);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean res) -> {
                });
    }


    /**
     * перезапуск текущей активити
     */
    public void restartActivity() {
        // Relaunches with the same intent; handleIntent has already removed a consumed
        // "fragmentTag" from it, so that route is not replayed.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    public void hideKeyboard() {

        // Uses the focused view's window token; with nothing focused there is no token and the
        // keyboard is left alone.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public String getFriendToken() {
        return friendToken;
    }

    public void setFriendToken(String token) {
        this.friendToken = token;
    }


    /**
     * Shows the "locating" progress dialog before asking for a fix; the callbacks in
     * updateLocation hide it, so a caller that passes its own callback must hide it too.
     */
    public void requestLocation(final AppCompatActivity activity, final GeolocationHelper.NewLocationCallback callback) {

        DialogManager.Instance.showProgressDialog(activity, R.string.locating);
        GeolocationHelper geolocationHelper = new GeolocationHelper(activity);
        geolocationHelper.requestNewLocation(activity, true, callback);
    }

    /**
     * Chain: geo permission, then a fresh location, then the geocoder's country code, then
     * saveCountryCode. A geocoder 404 or a location failure other than disabled GPS stores country
     * "99"; disabled GPS offers the settings screen; other geocoder errors only show a toast.
     * Refused permission only clears started.
     */
    public void updateLocation(final AppCompatActivity activity, final boolean isDebug) {
        started = true;
        // Проверка и запрос доступа к геолокации
        PermissionsHelper.requestGeoPermissions(activity, new OnResponseListener() {
            @Override
            public void onSuccess() {
                requestLocation(activity, new GeolocationHelper.NewLocationCallback() {
                    @Override
                    public void onSuccess(final Location location) {
                        // Cleared before geocoding starts, so started covers only the permission
                        // and location steps.
                        started = false;
                        // Получаем название страны по координатам
                        GeoCoderClient.getInstance().getCountryCode(location.getLatitude(),
                                location.getLongitude()).subscribe(response -> {

                            Utils.p(TAG, "getCountryCode() "+ response.getCountry());

                            DialogManager.Instance.hide();
                            // Сохраняем полученную страну
                            saveCountryCode(response.getCountry(), isDebug);
                            // Only the success path refreshes partners and shows the success
                            // toast; the 404 fallback below stores "99" without either.
                            initPartners(UserHolder.Instance.getData().getId());
                            Utils.showToast(R.string.success_update_geo);

                        }, e -> {
                            DialogManager.Instance.hide();
                            MyAppMetrica.Instance.reportError("Failure get country code ", e);
                            // Проблема в получении страны по координатам
                            if(e instanceof HttpException && ((HttpException)e).code() == 404){
                                // Если не смогли получить страну, обрабатываем результат как страну 99
                                saveCountryCode("99", isDebug);
                            } else {
                                Utils.showToast(R.string.save_geo_error);
                                Utils.handleErrorDefault(e);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Utils.p(TAG, "requestLocation.onFailure() ", e);

                        DialogManager.Instance.hide();
                        started = false;
                        // Если не смогли получить местоположение
                        if(e instanceof LocationException &&
                                ((LocationException) e).getErrorCode() == LocationException.GPS_DISABLED){
                            // The dialog button opens location settings; if no activity handles
                            // that screen, the catch falls back to the general settings screen.
                            DialogManager.Instance.showErrorMessage(CoreMainActivity.this, R.string.error, R.string.error_need_gps, R.drawable.ic_error, R.string.open_settings, (dialog, which) -> {
                                dialog.dismiss();
                                try {
                                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                } catch (ActivityNotFoundException ex){
                                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                                }
                            }, false);

                        } else {
                            // Сохраняем страну 99
                            saveCountryCode("99", isDebug);

                            MyAppMetrica.Instance.reportError("Failure save location ", e);
                            Utils.p("Failure request location " + e.getMessage());

                            // runOnUiThread makes the READY event and signIn run on the main
                            // thread, whatever thread delivers this failure.
                            runOnUiThread(() -> {
                                EventBus.getDefault().post(new Offer4appEvent(Offer4appEvent.Action.READY));
                                signIn();
                            });

                        }
                    }
                });
            }

            @Override
            public void onError() {
                Utils.p("Failure request geo permission !!!");
                started = false;
            }
        });
    }

    /**
     * Expiry is now plus 1209600000 ms, which is 14 days (14 × 24 × 3600 × 1000). In debug mode
     * the expiry is left as it was, but the code is still stored, offers are reloaded for it and
     * the intro event is sent on every call.
     */
    public void saveCountryCode(String countryCode, boolean isDebug){
        // Сохраняем код страны на 2 недели
        if (!isDebug)
            Config.setCountryCodeExpiredDate(Utils.getRightTime() + 1209600000L);
        // Устанавливаем код страны для загрузки для пользователя
        Config.setCurrentCountryCode(countryCode);
        OfferEmitter.getInstance().loadOffers(); // стена заданий для новой страны

        MyAppMetrica.Instance.sendIntroEvent("GEOLOCATION");
    }

    /**
     * Вызвать после получения ответа логина от сервера. После этого показываем главный фрагмент
     *
     * @param user
     */
    protected void finishAuth(User user) {
        // Cleared first, so onStart will not repeat signIn whichever branch follows, even the
        // old-version dialog.
        needUpdate = false;
        myPublicToken = user.getPublicToken();
        boolean alreadySent = Config.getRefCodeAlreadySent();
        // A user that needs an update gets a dialog that can't be cancelled; its button opens a
        // fixed link each time it is pressed, and nothing else in this method runs.
        if (user.isNeedUpdate()) {
            DialogManager.Instance.showAlertNotCancelable(this, R.string.app_version_old, R.string.app_version_old_text, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Utils.openUri("http://config.example/link/W2H9c");
                }
            });
        } else if (user.getCreatedAt() > (Utils.getUtcTimeInSecond() - 1800) && !user.is_referral() && !alreadySent) {
            // пользователь недавно зарегистрировался и незарегистрирован по рефке
            replaceFragment(new PromocodeFragment());
        } else {
            if (!alreadySent) {
                // запоминаем, что промокод уже предлагали
                Config.setRefCodeAlreadySent(true);
            }
            needUpdate = false;
            // все проверки пройдены, можно обновить список партнеров
            initPartners(user.getId());
            // The restart branch skips handleIntent and syncSettings; only the other branch routes
            // pending links and syncs settings.
            if (needRestartFragments) {
                needRestartFragments = false;//обработали
                clearBackStack();
                showToolbarBackArrow(false);
                replaceFragment(new FragmentWithBottomMenu(), R.id.main_container, true);
            } else {
                // Matches by simple class name, so an existing bottom-menu fragment and whatever
                // is stacked on it are kept.
                if (!checkIsFragmentInStack(FragmentWithBottomMenu.class.getSimpleName())) {
                    clearBackStack();
                    replaceFragment(new FragmentWithBottomMenu(), R.id.main_container);
                } else {
                    Utils.p(TAG, "FragmentWithBottomMenu exist");
                }
                // Runs after the bottom-menu fragment is placed, so a pending push or deep-link
                // route opens on top of it.
                handleIntent(getIntent());
                syncSettings();
            }
            fillClientLogs();
        }
    }

    /**
     * Empty here; onStart and the location-failure path in updateLocation call it.
     */
    public void signIn() {
    }


    /**
     * Picks one reaction per error subtype. A ban shows the server reason when one is given.
     * Prevention closes the activity from its dialog, a login error calls forcedLogin, an old app
     * version links out, a restart error relaunches the activity. Other subtypes are ignored.
     */
    protected void handleErrorState(RequestError errorState) {
        if (errorState instanceof BanError) {
            handleBan(errorState.getErrorMessage() != null ? Utils.fromHtml(Utils.format(R.string.error_user_ban_with_reason, errorState.getErrorMessage())) : Utils.getString(R.string.error_user_ban));
        } else if (errorState instanceof PreventionError) {
            DialogManager.Instance.showErrorMessage(this, R.string.attention, R.string.error_temporarily_unavailable, R.drawable.ic_report_problem_gold, (dialog, which) -> finish(), false);
        } else if (errorState instanceof LoginError) {
            forcedLogin();
        } else if (errorState instanceof OldAppError) {
            DialogManager.Instance.showErrorMessage(this, R.string.app_version_old, R.string.app_version_old_text, R.drawable.ic_error, (dialog, which) -> Utils.openUri("http://app.example/"), false);
        } else if (errorState instanceof RestartError) {
            restartActivity();
        } else if (errorState instanceof NetworkError) {
            // A positive resource id wins over the raw message text.
            if (((NetworkError) errorState).getErrorRes() > 0)
                Utils.showToast(((NetworkError) errorState).getErrorRes());
            else
                Utils.showToast(((NetworkError) errorState).getErrorMessage());
            //нет интернета, ошибка сервера или что-то ещё.
            if (!checkIsFragmentInStack(NoLoginFragment.class.getSimpleName()) && !checkIsFragmentInStack(FragmentWithBottomMenu.class.getSimpleName())) {
                clearBackStack();
                replaceFragment(new NoLoginFragment(), R.id.main_container);
            }

        }
    }

    public void handleBan(CharSequence message) {
        // The button starts LoginActivity as a new task that clears the current one.
        DialogManager.Instance.showErrorMessage(this, R.string.attention, message, R.drawable.ic_error, (dialog, which) -> {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(intent);
        }, false);
        // The banned flag and the Realm wipe run right away, before the user presses the dialog
        // button; the completion callback is empty.
        Config.setBanned(true);
        RealmHelper.deleteAll(getApplicationContext(), () -> {
        });
    }


    public void forcedLogin() {
        //override in subclasses
    }

    /**
     * A null tag returns before setDefaultAppBarHeight. Tab tags go through selectTab; the rest
     * open a deeper screen, some built from the payload fields. The payload fields are not reset
     * here, so a later tag reads whatever values were last set. Any tag not listed opens the
     * bottom-menu fragment. startupFragmentTag is cleared at the end in every non-null case.
     */
    public void replaceFragmentByCustomTag(String tag) {
        Utils.p(TAG, "replaceFragmentByCustomTag() " + tag);
        if (tag == null) return;


        setDefaultAppBarHeight();

        switch (tag) {
            case "offers":
                selectTab(R.id.navigation_tasks);
                break;
            case "balance":
            case "transactions":
                selectTab(R.id.navigation_transactions);
                break;
            case "banned_from_chat":
            case "unbanned_in_chat":
            case "chat":
                selectTab(R.id.navigation_chat);
                break;
            case "withdrawal_fail":
            case "withdrawal":
                selectTab(R.id.navigation_payout);
                break;
            case "menu":
                selectTab(R.id.navigation_menu_list);
                break;
            case "support":
                // The support room id is "support_" followed by myPublicToken, which finishAuth or
                // restored state provides.
                replaceFragmentAndDeepDown(MegaChatFragment.newInstance(2, "support_".concat(myPublicToken), getString(R.string.title_support)));
                break;
            case "new_badge":
            case "removed_badge":
                replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(myPublicToken)));
                break;

            case "sunduk":
            case "new_key":
            case "have_10_keys":
            case "max_keys":
                replaceFragmentAndDeepDown(new ChestBoxFragmentKT());
                break;
            case "friend_request":
            case "birthday":
            case "confirmed_friend_request":
                // With a friend token from the payload the friend's profile opens; without one,
                // the friends root screen.
                if (publicToken == null) {
                    replaceFragmentAndDeepDown(new FriendsRootFragment());
                } else {
                    replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(publicToken)));
                }
                break;
            case "direct_message":
                // With a token, a single chat of type 3 opens on roomId under userName; without
                // one, the friend list is pushed with replaceFragment instead.
                if (publicToken == null) {
                    replaceFragment(new FriendListFragment());
                } else {
                    replaceFragmentAndDeepDown(MegaChatFragment.newInstance(3, roomId, getString(R.string.title_chat_single), userName, true), false);
                }
                break;
            case "chat_reply":
                // Opens room roomId positioned on messageId, both set from the "chat_reply"
                // payload.
                replaceFragmentAndDeepDown(MegaChatFragment.newInstance(new MegaChatConfig(1, roomId, getString(R.string.title_chat_single), getString(R.string.title_chat_single), messageId, 0.0f)));
                break;
            case "profile":
                // A non-null goal (the "GOAL" extra) opens the user's own profile from Config at
                // "FEATURES"; otherwise the payload token's profile, falling back to the user's
                // own.
                if (goal != null) {
                    replaceFragmentAndDeepDown(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()), "FEATURES"));
                } else
                    replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(publicToken != null ? publicToken : getMyPublicToken())));
                break;
            case "promocode":
                replaceFragmentAndDeepDown(new PromocodeFragment());
                break;
            case "spinner":
                replaceFragmentAndDeepDown(new RuletkaFragment());
                break;
            case "news":
                replaceFragmentAndDeepDown(new NewsFragmentParent());
                break;
            case "referals":
                replaceFragmentAndDeepDown(new ReferralsFragment());
                break;
            case "promocode_help":
                replaceFragmentAndDeepDown(PermissionFragment.newInstance(""));
                break;
            case "keys":
                replaceFragmentAndDeepDown(new KeysFragment());
                break;
            case "quiz":
                replaceFragmentAndDeepDown(new QuizMainFragment());
                break;
            case "affiliate":
                replaceFragmentAndDeepDown(new AffiliateFragment());
                break;
            case "games":
                replaceFragmentAndDeepDown(new GamesListFragment());
                break;
            case "achievements":
                replaceFragmentAndDeepDown(new BadgesFragment());
                break;
            case "ratigns":
                replaceFragmentAndDeepDown(new RatingFragmentParent());
                break;
            case "present":
                replaceFragmentAndDeepDown(GiftRootFragment.getInstance(GiftRootFragment.TAB_RECEIVED, getMyPublicToken(), giftId));
                break;
            case "offer_launch":
               replaceFragmentAndDeepDown(OfferDetailsRebuildedFragment.newInstance(offerFromPush, 1));
                break;
            default:
                // The log prints startupFragmentTag, which matches tag whenever the caller set it
                // first, as handleIntent and handleAppDeepLink do.
                Utils.p(TAG, "UNHANDLED TYPE = " + startupFragmentTag);
                replaceFragment(new FragmentWithBottomMenu());
                break;
        }
        startupFragmentTag = null;

    }

    /**
     * If the bottom-menu fragment is on top, the tab switches in place; otherwise a new
     * bottom-menu fragment opened on that tab replaces the current one. With no current fragment,
     * the call is only logged.
     */
    public void selectTab(int selectItem) {
        Fragment currFragment = getCurrentFragment();
        if (currFragment == null) {
            Utils.p(TAG, "fragment is null tabIndex = " + selectItem);
            return;
        }
        if (currFragment instanceof FragmentWithBottomMenu) {
            FragmentWithBottomMenu f = (FragmentWithBottomMenu) currFragment;
            f.selectTab(selectItem);
            startupFragmentTag = null;
        } else {
            Utils.p(TAG, "currFragment = " + currFragment.getClass().getSimpleName());
            replaceFragment(FragmentWithBottomMenu.newInstance(selectItem), R.id.main_container, true);
        }
    }


    /**
     * Sources in priority order: a "fragmentTag" extra, then the intent's data URI, then a
     * startupFragmentTag left from before. For example, tag "direct_message" with payload keys
     * public_token, room_id and name fills publicToken, roomId and userName, and the route then
     * opens that single chat.
     */
    protected void handleIntent(Intent intent) {
        if (intent == null) return;
        Utils.p(TAG, "handleIntent() FRAGMENT_TAG->" + intent.getStringExtra("fragmentTag") + "  Action->" + intent.getAction() + "  DeepLink->" + intent.getDataString());

        if (intent.getStringExtra("fragmentTag") != null) {

            startupFragmentTag = intent.getStringExtra("fragmentTag");
            goal = intent.getStringExtra("GOAL");

            // A missing key or malformed JSON lands in the catch; fields set before the failure
            // are kept and routing still goes ahead.
            if (intent.hasExtra("payload") && intent.getStringExtra("payload") != null) {
                Utils.p(TAG, " handleIntent() startupFragmentTag=" + startupFragmentTag + " PAYLOAD=" + intent.getStringExtra("payload"));
                try {
                    JSONObject payload = new JSONObject(intent.getStringExtra("payload"));
                    switch (startupFragmentTag) {
                        case "friend_request":
                        case "birthday":
                            publicToken = payload.getString("public_token");
                            break;
                        case "direct_message":
                            publicToken = payload.getString("public_token");
                            roomId = payload.getString("room_id");
                            userName = payload.getString("name");
                            break;
                        case "chat_reply":
                            roomId = payload.getString("room_id");
                            messageId = payload.getString("message");
                            break;
                        case "present":
                              giftId = payload.getInt("id");
                            break;
                        case "offer_launch":
                             // The offer is built from the whole payload string, not from a nested
                             // field.
                             offerFromPush = new Gson().fromJson(intent.getStringExtra("payload"), Offer.class);
                             break;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Removed from the activity's own intent, not the passed one, so
            // handleIntent(getIntent()) in finishAuth or a relaunch by restartActivity does not
            // route the same push twice.
            getIntent().removeExtra("fragmentTag");
            replaceFragmentByCustomTag(startupFragmentTag);
            startupFragmentTag = null;

        } else if (intent.getData() != null) {
            Utils.p(TAG, "Deep link clicked " + intent.getDataString());
            handleAppDeepLink(intent.getData());
        } else if (startupFragmentTag != null) {
            replaceFragmentByCustomTag(startupFragmentTag);
            startupFragmentTag = null;

        }
    }


    /**
     * Needs both a scheme and a host, and only its query parameters count. "screen_id" routes by
     * its value. "public_token" stores the token and routes to "profile", whose clearing of
     * startupFragmentTag happens inside replaceFragmentByCustomTag. If both are present, each
     * routes in the order the URI lists them. Any exception is printed and ignored.
     */
    protected void handleAppDeepLink(Uri uri) {
        if (uri == null) {
            Utils.p(TAG, "handleAppDeepLink() uri = null ");
            return;
        }

        Utils.p(TAG, "handleAppDeepLink() " + uri.getPath());

        try {
            if (uri.getScheme() != null && uri.getHost() != null) {

                Set<String> attributes = uri.getQueryParameterNames();

                if (attributes == null || attributes.isEmpty()) {
                    return;
                }

                for (String attr : attributes) {
                    switch (attr) {
                        case "screen_id":
                            startupFragmentTag = uri.getQueryParameter(attr);
                            Utils.p(TAG, "handleAppDeepLink() " + startupFragmentTag);
                            replaceFragmentByCustomTag(startupFragmentTag);
                            startupFragmentTag = null;
                            break;
                        case "public_token":
                            publicToken = uri.getQueryParameter(attr);
                            startupFragmentTag = "profile";
                            replaceFragmentByCustomTag(startupFragmentTag);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Вернулись к незаконченному входу (needUpdate до finishAuth): его запрос сброшен при уходе, входим снова.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // On the first start stopped is false, so this retry only happens after the activity was
        // stopped with login still pending.
        if (stopped && needUpdate) signIn();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        // Queued client logs, such as those added by fillClientLogs, go out each time the activity
        // stops.
        ClientLogPool.getInstance().send();//шлем при сворачивании
    }

    /**
     * Runs on a background executor through AsyncTask.execute and queues device-info and battery
     * logs for the next ClientLogPool send.
     */
    private void fillClientLogs() {
        if (!deviceInfoFilled) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Utils.p("fillClientLogs()");
                    ClientLogPool.add(new DeviceInfoClientLog(getApplicationContext()));
                    ClientLogPool.add(new CheckBatteryClientLogNew(getApplicationContext()));
                    deviceInfoFilled = true;
                }
            });
        }
    }


    /**
     * The settingsSynced flag limits this to one request per activity instance; finishAuth calls
     * it after routing.
     */
    protected void syncSettings() {
        if (!settingsSynced) {
            Utils.sendActionToRestService(this, "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_SETTINGS");
            settingsSynced = true;
        }
    }


    protected boolean settingsSynced;

    public void showRateDialog() {
        // Current time is passed in; FiveStarsDialog decides from its own conditions whether to
        // show anything.
        FiveStarsDialog.showAppRaterWithConditions(this, System.currentTimeMillis());
    }


    public String getMyPublicToken() {
        return myPublicToken;
    }


    /**
     * VISIBLE fades from 0 to 1 and any other value fades from 1 to 0. setFillAfter keeps the
     * final alpha, but the view's visibility property is not changed.
     */
    public void startAlphaAnimation(View view, long duration, int visibility) {
        AlphaAnimation alphaAnimation;
        if (visibility == View.VISIBLE)
            alphaAnimation = new AlphaAnimation(0f, 1f);
        else
            alphaAnimation = new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public void selectPhoto(IPickResult pickResult) {
        // Title and background colours come from theme attributes when Utils.isAtLeastL() is true,
        // and from fixed colours otherwise.
        PickImageDialog dialog = PickImageDialog.build(new PickImageHelper().getPickSetup()
                .setTitleColor(Utils.isAtLeastL() ? Utils.getAttributeColor(this, R.attr.tvColorPrimary) : Utils.getColor(R.color.primaryTextBlack))
                .setBackgroundColor(Utils.isAtLeastL() ? Utils.getAttributeColor(this, R.attr.elevatedViewBgColor) : Utils.getColor(R.color.whiteColor)));
        dialog.setOnPickResult(pickResult);
        dialog.show(this);

        // The dialog is already showing when permission is requested; if storage access is refused
        // it is dismissed, allowing state loss in case the activity has saved its state by then.
        PermissionsHelper.requestStoragePermissions(this, new OnResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Loads the token from Config on first need; a null argument gives false, since equals(null)
     * is false.
     */
    public boolean isMe(String publicToken) {
        if (myPublicToken == null) {
            myPublicToken = Config.getPublicToken();
        }
        return myPublicToken.equals(publicToken);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // backArrowShowed is inherited; onRestoreInstanceState reads it back and shows the arrow
        // again, and restores myPublicToken with it.
        outState.putBoolean("BACK_ARROW", backArrowShowed);
        outState.putString("KEY_PUBLIC_TOKEN", myPublicToken);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        myPublicToken = savedInstanceState.getString("KEY_PUBLIC_TOKEN");
        backArrowShowed = savedInstanceState.getBoolean("BACK_ARROW");
        showBackArrow(backArrowShowed);
    }



}
