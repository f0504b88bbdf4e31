// Stand-in for io.realm.RealmList (realm-java): a list field of a stored object; kept as a plain list here.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    @Override
    public boolean isManaged() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
