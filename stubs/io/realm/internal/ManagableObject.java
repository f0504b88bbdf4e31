// Stand-in for io.realm.internal.ManagableObject (realm-java): state of an object or collection Realm manages.
package io.realm.internal;

public interface ManagableObject {
    boolean isManaged();

    boolean isValid();
}
