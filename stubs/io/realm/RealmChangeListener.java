// Stand-in for io.realm.RealmChangeListener (realm-java).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
