/*
 * Declares a getter and a setter, named realmGet$ and realmSet$, for each of the 13 fields of a
 * cached offer. Each pair shares one Java type, for example float for reward and boolean for
 * hideAfterClick. The accessors have no other behaviour.
 */
package io.realm;

public interface CustomOfferCacheRealmProxyInterface {
    public String realmGet$bundleId();
    public void realmSet$bundleId(String value);
    public String realmGet$appStoreId();
    public void realmSet$appStoreId(String value);
    public int realmGet$offerId();
    public void realmSet$offerId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$block();
    public void realmSet$block(String value);
    public float realmGet$reward();
    public void realmSet$reward(float value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * askToReview is an int, not a boolean, so it can take more than two values.
     */
    public int realmGet$askToReview();
    public void realmSet$askToReview(int value);
    public boolean realmGet$hideAfterClick();
    public void realmSet$hideAfterClick(boolean value);
    public int realmGet$endIn();
    public void realmSet$endIn(int value);
}
