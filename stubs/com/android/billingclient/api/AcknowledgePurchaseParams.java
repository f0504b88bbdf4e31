// Stand-in for Google Play Billing Library 2.x (com.android.billingclient:billing), which no registry
// serves here: only the members the app calls.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private String purchaseToken;
    private String developerPayload;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;
        private String developerPayload;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // A purchase token that was never set stays null in this stub, unlike the Billing
            // Library, whose build throws IllegalArgumentException.
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.purchaseToken = purchaseToken;
            params.developerPayload = developerPayload;
            return params;
        }
    }
}
