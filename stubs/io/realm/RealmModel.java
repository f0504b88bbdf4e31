// Stand-in for io.realm.RealmModel (realm-java): the marker of classes Realm stores.
package io.realm;

public interface RealmModel {
}
