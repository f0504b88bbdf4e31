// Stand-in for Google Play Billing Library 2.x (com.android.billingclient:billing), which no registry
// serves here: only the members the app calls.
// There is no Play Store here: the client answers unpaid. Setup fails as BILLING_UNAVAILABLE,
// nothing is sold and nothing is owned, unless a test opens the store with its own purchases
// (setTestPurchases): only those can then come out of a billing flow, and once bought they are
// owned (queryPurchases) and can be acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Purchases a test has put in the store; null while the store is closed. */
    private static List<Purchase> testPurchases;
    /** Purchases bought through a billing flow. */
    private static final List<Purchase> owned = new ArrayList<>();

    /** Opens the store for a test with the purchases it can sell; null closes it again. */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
        owned.clear();
    }

    private static synchronized List<Purchase> store() {
        return testPurchases;
    }

    private static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    private static synchronized void buy(List<Purchase> purchases) {
        owned.addAll(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, unlike the library, whose client binds to the Play Store
     * service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult unavailable() {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        final boolean open = store() != null;
        ready = open;
        handler.post(() -> stateListener.onBillingSetupFinished(open ? result(BillingResponseCode.OK, "") : unavailable()));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        if (!ready) {
            handler.post(() -> responseListener.onSkuDetailsResponse(unavailable(), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (Purchase purchase : store()) {
            if (params.getSkusList() != null && params.getSkusList().contains(purchase.getSku())) {
                try {
                    // Each entry holds only productId and the requested type, unlike the library,
                    // whose details also carry price, title and description from the Play Store.
                    details.add(new SkuDetails(new JSONObject()
                            .put("productId", purchase.getSku())
                            .put("type", params.getSkuType()).toString()));
                } catch (JSONException ignored) {
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(unavailable(), null);
        }
        // The sku type is ignored and every owned purchase is returned, whereas the library
        // returns only purchases of the requested type.
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), owned());
    }

    /** Only a purchase the test put in the store can come out of the flow. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return unavailable();
        }
        // No purchase screen is shown and the activity is not used. The matching purchases become
        // owned at once and are reported to the listener on the main looper.
        final List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : store()) {
            if (purchase.getSku().equals(params.getSku())) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        for (Purchase purchase : owned()) {
            if (purchase.getSku().equals(params.getSku())) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
        }
        buy(bought);
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            handler.post(() -> responseListener.onAcknowledgePurchaseResponse(unavailable()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : owned()) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.setAcknowledged();
                code = BillingResponseCode.OK;
            }
        }
        final BillingResult res = result(code, "");
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(res));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
