// Stand-in for Google Play Billing Library 2.x (com.android.billingclient:billing), which no registry
// serves here: only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
