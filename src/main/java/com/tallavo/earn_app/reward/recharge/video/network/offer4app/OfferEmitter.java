/*
 * Holds one OffersClient and one RestClient and turns their network results into lists pushed
 * through RxJava PublishSubjects to whoever has subscribed. initOffersClient builds a client and
 * pushes it through clientPublishSubject, where the observer attached in the constructor stores it
 * and emits true on initFlagPublishSubject. The load methods emit false there and return when the
 * client is missing. loadOffers drops hidden offers, then makeOfferWall merges the rest with fake,
 * custom and partner offers from Realm and emits the result on compositeOffers. loadActiveOffers
 * and loadOldOffers emit on activeOffers and oldOffers.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.CustomOfferCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.FakeOffer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Goal;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferComplain;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferHeader;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferPartner;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.DrawerEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.Offer4appEvent;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OfferEmitter {
    private static final String TAG = OfferEmitter.class.getSimpleName();
    /**
     * Created by the first getInstance call; the public constructors can still build further,
     * separate emitters.
     */
    private static OfferEmitter instance;
    private OffersClient offersClient;
    private RestClient offer4AppClient;

    /**
     * Carries each newly built OffersClient; the observer attached in the constructor copies it
     * into offersClient.
     */
    private PublishSubject<OffersClient> clientPublishSubject;
    /**
     * Receives the merged wall from makeOfferWall; reCreateCompositeOffers swaps in a new subject,
     * and observers of the old one get nothing more.
     */
    private PublishSubject<List<Offer>> compositeOffers;
    /**
     * Emits true once a client is stored, and false whenever a load method finds a needed client
     * missing.
     */
    private PublishSubject<Boolean> initFlagPublishSubject;
    private PublishSubject<List<Offer>> activeOffers;
    private PublishSubject<List<Offer>> oldOffers;

    /**
     * Passed as the flag of getClientOffers: ACTIVE by loadActiveOffers, ARCHIVE by loadOldOffers.
     */
    private static final int OFFER_FLAG_ACTIVE = 0;
    private static final int OFFER_FLAG_ARCHIVE = 1;
    private static final int OFFER_FLAG_REMOVED = 2;

    /**
     * Builds with the no-argument constructor, so offersClient and offer4AppClient stay null until
     * initOffersClient and setOffer4AppClient run.
     */
    public static OfferEmitter getInstance() {
        if (instance == null)
            instance = new OfferEmitter();
        return instance;
    }

    public OfferEmitter() {

        clientPublishSubject = PublishSubject.create();
        compositeOffers = PublishSubject.create();
        initFlagPublishSubject = PublishSubject.create();
        activeOffers = PublishSubject.create();
        oldOffers = PublishSubject.create();

        // Subscribed before any client exists, so each OffersClient pushed through
        // clientPublishSubject is stored here. The two-argument constructor runs this one first,
        // so this holds for every instance.
        clientPublishSubject.subscribe(createLocalObserver());
    }

    /**
     * PublishSubject delivers onNext synchronously to the local observer, so offersClient is set
     * and true is emitted on the init flag before this returns. androidId becomes the client id;
     * android_id is passed on separately.
     */
    public void initOffersClient(DeviceInfo deviceInfo, String oApiKey, String androidId, String android_id, String backend_secret_key) {
        createClient(deviceInfo, oApiKey, androidId, android_id, backend_secret_key);

    }

    /**
     * The subjects are created by the no-argument constructor, which runs first.
     */
    public OfferEmitter(OffersClient offersClient, RestClient offer4AppClient) {
        this();
        this.offersClient = offersClient;
        this.offer4AppClient = offer4AppClient;
    }

    /**
     * Observers added here see only clients pushed after they subscribe, because a PublishSubject
     * does not replay.
     */
    public void addObserverForClient(Observer<OffersClient> observer) {
        clientPublishSubject.subscribe(observer);
    }

    public void addObserverForCompositeOffers(Observer<List<Offer>> observer) {
        compositeOffers.subscribe(observer);
    }

    /**
     * The Google user id is read from Config at this moment rather than taken from the arguments.
     */
    private void createClient(DeviceInfo deviceInfo, String oApiKey, String androidId, String android_id, String backend_secret_key) {
        clientPublishSubject.onNext(
                new OffersClient(oApiKey, androidId, Config.getGoogleUserId(), android_id, backend_secret_key, deviceInfo));
    }

    private Observer<OffersClient> createLocalObserver() {
        return new Observer<OffersClient>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OffersClient offersClient) {
                OfferEmitter.this.offersClient = offersClient;
                // Emitted after the field is set, so a listener reacting to true can call the load
                // methods at once.
                initFlagPublishSubject.onNext(true);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public OffersClient getOffersClient() {
        return offersClient;
    }

    /**
     * With no client, emits a single empty list instead of an error.
     */
    public Observable<List<Offer>> getRawOffers() {
        if (getOffersClient() != null) {
            return getOffersClient().getOffers();
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    public Observable<List<Offer>> getUserOffers(int flag) {
        if (getOffersClient() != null) {
            return getOffersClient().getClientOffers(flag);
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    public void loadOffers() {

        // Both clients are needed: raw offers come from offersClient and the hidden offer ids from
        // offer4AppClient. If either is missing, false is reported and no wall is built.
        if (getOffersClient() == null || offer4AppClient == null) {
            initFlagPublishSubject.onNext(false);
            return;
        }

        Utils.p(TAG, "loadOffers");

        // Every path ends in makeOfferWall: if the hidden-id lookup fails, the unfiltered list is
        // used; if the raw fetch fails, the error is logged and an empty list is used.
        getRawOffers()
                .subscribe(
                        offers -> offer4AppClient.getDeletedOffer(deleted -> {
                            // скрытые пользователем задания в стену не попадают
                            for (Iterator<Offer> i = offers.iterator(); i.hasNext(); )
                                if (deleted.contains(i.next().getId())) i.remove();
                            makeOfferWall(offers);
                        }, t -> makeOfferWall(offers)),
                        t -> {
                            Utils.handleErrorDefault(t);
                            ClientLogPool.add(new ErrorClientLog("ops can not load all offers from offer4app", t.getMessage()));
                            makeOfferWall(new ArrayList<>());
                        }
                );
    }

    /**
     * The three sources are read from Realm when the zip is assembled, on the caller's thread, and
     * each emits one list. The zipper then mutates rawOffersList in place. First it routes custom
     * offers by block, then places a social or empty placeholder, then appends partner and contest
     * sections.
     */
    private void makeOfferWall(List<Offer> rawOffersList) {
        Observable.zip(getFakeOffers(), getCustomOffers(), getPartners(), (fakeOffers, customOffers, partners) -> {

            // The drawer count uses the raw size before custom offers and placeholders are added.
            EventBus.getDefault().post(new DrawerEvent(rawOffersList.size(), 0));

            if (customOffers != null && customOffers.size() > 0) {

                for (Offer customOffer : customOffers) {

                    // A hide-after-click offer is skipped once the boolean Config key "cOffer"
                    // plus its id is true; for example, id 7 checks cOffer7.
                    if (customOffer.isHideAfterClick() && Config.getBool("cOffer" + customOffer.getId(), false)) {
                        continue;
                    }

                    // Blocks other than these three are dropped. An order above 0 inserts the item
                    // at the front, so several such items end up reversed from their Realm order;
                    // for example, A then B gives B, A.
                    switch (customOffer.getBlock()) {
                        case "offers":
                            if (customOffer.getOrder() > 0) {
                                rawOffersList.add(0, customOffer);
                            } else {
                                rawOffersList.add(customOffer);
                            }
                            break;
                        case "providers":
                            if (customOffer.getOrder() > 0) {
                                // Provider-block offers are converted to OfferPartner so they join
                                // the Realm partners under the partners header.
                                partners.add(0, new OfferPartner(customOffer.getId(), customOffer.getType(),
                                        customOffer.getBundleId(), customOffer.getUrl(), customOffer.getReward(),
                                        customOffer.getIcon(), customOffer.getComment(), customOffer.getBlock(),
                                        customOffer.getOrder(), customOffer.isHideAfterClick()));
                            } else {
                                partners.add(new OfferPartner(customOffer.getId(), customOffer.getType(),
                                        customOffer.getBundleId(), customOffer.getUrl(), customOffer.getReward(),
                                        customOffer.getIcon(), customOffer.getComment(), customOffer.getBlock(),
                                        customOffer.getOrder(), customOffer.isHideAfterClick()));
                            }
                            break;
                        case "fake-offers":
                            if (customOffer.getOrder() > 0) {
                                fakeOffers.add(0, customOffer);
                            } else {
                                fakeOffers.add(customOffer);
                            }
                            break;
                    }
                }
            }


            // Show the group subscription offer unless it was already viewed and there is no reason to remind
            if (Config.isVkOrFbViewed() && (rawOffersList.size() != 0 || !Config.isTimeToShowVk(Utils.getRightTime())
                    || Config.getTimesToShowVk() >= 10)) {
                // Runs when Config.isVkOrFbViewed is true and one of these holds: the list has
                // offers, isTimeToShowVk is false, or the show count has reached 10. Here only an
                // empty list gets the no-offers placeholder, so after this step the list always
                // has at least one item.
                if (rawOffersList.size() == 0) {
                    rawOffersList.add(makeEmptyOffer());
                }
            } else {
                // Otherwise the social offer goes first; the show count is only logged here, not
                // changed.
                Utils.p(TAG, "TimesToShowVk = " + Config.getTimesToShowVk());
                rawOffersList.add(0, makeFakeVkOffer());
            }


            // Sections follow the offers in fixed order, partners then contests, and each gets a
            // header only when it is non-empty.
            if (partners != null && partners.size() > 0) {
                rawOffersList.add(new OfferHeader(Offer.TYPE_HEADER, Utils.getString(R.string.partners_tasks)));
                rawOffersList.addAll(partners);
            }

            if (fakeOffers != null && fakeOffers.size() > 0) {
                rawOffersList.add(new OfferHeader(Offer.TYPE_HEADER, Utils.getString(R.string.contests)));
                rawOffersList.addAll(fakeOffers);
            }

            // Returns the same list object that was passed in, now extended.
            return rawOffersList;

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        t -> {
                            // The field is read at delivery time, on the main thread; if the
                            // subject has no observers then, the wall is dropped.
                            if (!compositeOffers.hasComplete() && compositeOffers.hasObservers()) {
                                compositeOffers.onNext(t);
                            }
                        },
                        t -> {

                            if (!compositeOffers.hasComplete() && compositeOffers.hasObservers()) {
                                // After onError the subject stops delivering, so later walls need
                                // reCreateCompositeOffers and a new subscription.
                                compositeOffers.onError(t);
                            }

                            // Resets the drawer count to 0 on failure.
                            EventBus.getDefault().post(new DrawerEvent(0, 0));

                        }
                );
    }

    /**
     * The Realm read happens when this is called, not when it is subscribed.
     */
    private Observable<List<OfferPartner>> getPartners() {
        return Observable.just(OfferPartner.createListFrom(RealmHelper.getOfferProvidersExceptOffer4app(Utils.getApplicationContext())));
    }

    private List<Offer> makeGeoOffer() {
        List<Offer> list = new ArrayList<>();

        // Adds one geolocation-update offer only when Utils.getRightTime is past the stored
        // country code expiry; otherwise the list is empty.
        if (Utils.getRightTime() > Config.getCountryCodeExpiredDate()) {
            list.add(new Offer(2, Utils.getString(R.string.update_geolocation), "new_geo", "https://lh3.ggpht.com/dVtfTR1M56eIsSx2aS6waKRLZVhufEJloxjlY9arrWxN36T_gHPusOgWpQ8QXaTHMA=s180-rw", Offer.TYPE_GEO));
        }

        return list;
    }

    /**
     * The placeholder makeOfferWall adds when the wall would otherwise be empty.
     */
    private Offer makeEmptyOffer() {
        return new Offer(
                0,
                Utils.getString(R.string.find_tasks),
                "update",
                "https://static.example/images/icons/magnifier_with_coins.png",
                Offer.TYPE_NO_OFFERS);
    }

    private Offer makeFakeVkOffer() {
        return new Offer(
                1,
                Utils.getString(R.string.subscribe_to_our_group),
                "https://social.example/group",
                "https://lh3.googleusercontent.com/8OiHVtg9BUN9Ms3LjD7RBhWGimOBSUoo7hdPymXcl-nIXeqA3C6La7qK59squ-emgQ=w200-rw",
                Offer.TYPE_SOCIAL);
    }

    /**
     * Unlike loadOffers, this needs only offersClient.
     */
    public void loadActiveOffers() {

        if (getOffersClient() == null) {
            initFlagPublishSubject.onNext(false);
            return;
        }

        getUserOffers(OFFER_FLAG_ACTIVE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .flatMap(offers -> {
                            // Posts the active count to EventBus on the main thread, then
                            // flattens; toList gathers the items back into one list.
                            EventBus.getDefault().post(new Offer4appEvent(
                                    Offer4appEvent.Action.ACTIVE_OFFERS, offers.size())
                            );

                            return Observable.fromIterable(offers);
                        }
                )
                .toList()
                .subscribe(
                        t -> {
                            // As with compositeOffers, the list is delivered only if the subject
                            // has observers at that moment.
                            if (!activeOffers.hasComplete() && activeOffers.hasObservers()) {
                                activeOffers.onNext(t);
                            }
                        },
                        t -> {
                            if (!activeOffers.hasComplete() && activeOffers.hasObservers()) {
                                activeOffers.onError(t);
                            }
                        }
                );
    }

    public void loadOldOffers() {

        if (getOffersClient() == null) {
            initFlagPublishSubject.onNext(false);
            return;
        }

        // Keeps archived offers whose getStatus is false and normalizes their goals.
        getUserOffers(OFFER_FLAG_ARCHIVE)
                .flatMap(Observable::fromIterable)
                .filter(offer -> !offer.getStatus())
                .map(offer -> {

                    // For an offer with no type-10 goal, the first type-2 goal is retyped to 10. A
                    // new type-2 install goal is then set at index 0, reached when the app is
                    // installed or the offer is achieved.
                    if (offer.getFirstGoalByType(10) == null) {

                        offer.getFirstGoalByType(2).setType(10);
                        offer.setGoal(0, new Goal(
                                        Utils.getString(R.string.install),
                                        2,
                                        Utils.isAppInstalled(offer.getBundleId()) || offer.isAchieved()
                                )
                        );

                    }

                    return offer;
                })
                .toList()

                .subscribe(

                        oldOffersList -> {
                            // The list is dropped if nobody is subscribed; an error terminates
                            // oldOffers until reCreateOldOffers is called.
                            if (!oldOffers.hasComplete() && oldOffers.hasObservers()) {
                                oldOffers.onNext(oldOffersList);
                            }
                        },
                        throwable -> {
                            if (!oldOffers.hasComplete() && oldOffers.hasObservers()) {
                                oldOffers.onError(throwable);
                            }
                        }
                );
    }

    /**
     * Copies each FakeOffer row into an Offer holding type, bundle id, icon and reward. The list
     * is built when called and wrapped in a single emission.
     */
    public Observable<List<Offer>> getFakeOffers() {
        RealmResults<FakeOffer> realmResults = RealmHelper.getAllObjects(Utils.getApplicationContext(), FakeOffer.class);
        List<Offer> fakeOfferList = new ArrayList<>();

        for (FakeOffer fakeOffer : realmResults) {
            fakeOfferList.add(
                    new Offer(
                            fakeOffer.getType(),
                            fakeOffer.getBundleId(),
                            fakeOffer.getIcon(),
                            fakeOffer.getReward()
                    )
            );
        }

        return Observable.just(fakeOfferList);
    }

    /**
     * Each copy keeps block, order and hide-after-click, which makeOfferWall uses for routing and
     * skipping.
     */
    public Observable<List<Offer>> getCustomOffers() {
        RealmResults<CustomOfferCache> realmResults = RealmHelper.getAllObjects(Utils.getApplicationContext(), CustomOfferCache.class);
        List<Offer> customList = new ArrayList<>();

        for (CustomOfferCache customOffer : realmResults) {
            customList.add(
                    new Offer(
                            customOffer.getOfferId(),
                            customOffer.getType(),
                            customOffer.getBundleId(),
                            customOffer.getUrl(),
                            customOffer.getReward(),
                            customOffer.getIcon(),
                            customOffer.getComment(),
                            customOffer.getBlock(),
                            customOffer.getOrder(),
                            customOffer.getHideAfterClick()
                    )
            );
        }

        return Observable.just(customList);
    }

    public PublishSubject<OffersClient> getClientPublishSubject() {
        return clientPublishSubject;
    }

    public PublishSubject<List<Offer>> getCompositeOffers() {
        return compositeOffers;
    }

    /**
     * Observers of the old subject are not moved over; callers must subscribe again through
     * getCompositeOffers or addObserverForCompositeOffers.
     */
    public void reCreateCompositeOffers() {
        this.compositeOffers = PublishSubject.create();
    }

    public PublishSubject<Boolean> getInitFlagPublishSubject() {
        return initFlagPublishSubject;
    }

    public PublishSubject<List<Offer>> getActiveOffers() {
        return activeOffers;
    }

    public void reCreateActiveOffers() {
        this.activeOffers = PublishSubject.create();
    }

    public PublishSubject<List<Offer>> getOldOffers() {
        return oldOffers;
    }

    public void reCreateOldOffers() {
        this.oldOffers = PublishSubject.create();
    }

    public void setOffer4AppClient(RestClient offer4AppClient) {
        this.offer4AppClient = offer4AppClient;
    }

    /**
     * With no client, returns an empty observable. postComplain, makeOfferOld, setReviewed and
     * makeServe call the client directly, so initOffersClient must run first.
     */
    public Observable<Offer> getOfferById(int offerId) {
        if (offersClient != null) {
            Utils.p(TAG, "getOfferById() " + offerId);
            return offersClient.getOfferById(offerId);
        }
        return Observable.empty();
    }

    public Observable<ResponseBody> postComplain(int offerId, OfferComplain offerComplain) {
        return getOffersClient().postComplain(offerId, offerComplain);
    }

    public Observable<ResponseBody> makeOfferOld(int offerId, int goalId) {
        return getOffersClient().makeOfferOld(offerId, goalId);
    }

    public Observable<ResponseBody> setReviewed(int offerId) {
        return getOffersClient().setReviewed(offerId);
    }

    /**
     * OffersClient does not follow redirects, so a 303 arrives here and its Location header is
     * emitted without completion. Codes above 303 fail with HttpException, and lower codes
     * complete with no value. The subject is returned before the call finishes, so subscribe
     * immediately.
     */
    public PublishSubject<String> makeServe(String uriPath) {
        PublishSubject<String> publishSubject = PublishSubject.create();

        getOffersClient().makeServe(uriPath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 303) {
                    publishSubject.onNext(response.headers().get("Location"));
                } else if (response.code() > 303) {
                    HttpException e = new HttpException(response);
                    publishSubject.onError(e);
                } else {
                    publishSubject.onComplete();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                publishSubject.onError(t);
            }
        });

        return publishSubject;
    }
}
