// Stand-in for io.realm.OrderedRealmCollection (realm-java): a list Realm may keep live.
package io.realm;

import io.realm.internal.ManagableObject;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E>, ManagableObject {
}
