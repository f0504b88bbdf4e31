// Stand-in for io.realm.Sort (realm-java).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
