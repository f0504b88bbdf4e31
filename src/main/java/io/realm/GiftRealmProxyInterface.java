/*
 * Declares paired realmGet$ and realmSet$ accessors for the 11 fields of a gift. The cost fields
 * are floats, and the ids, counts and createdAt are ints.
 */
package io.realm;

public interface GiftRealmProxyInterface {
    public String realmGet$publicToken();
    public void realmSet$publicToken(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$presentId();
    public void realmSet$presentId(int value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * costNominal and costActual are separate floats, and discount is held as an int beside them.
     */
    public float realmGet$costNominal();
    public void realmSet$costNominal(float value);
    public float realmGet$costActual();
    public void realmSet$costActual(float value);
    public int realmGet$discount();
    public void realmSet$discount(int value);
    public int realmGet$freeCount();
    public void realmSet$freeCount(int value);
    public int realmGet$createdAt();
    public void realmSet$createdAt(int value);
}
