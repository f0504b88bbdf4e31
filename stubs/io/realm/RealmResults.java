// Stand-in for io.realm.RealmResults (realm-java): the live answer of a query. It reads the store again after
// every change, and its listeners are called on the main looper after each transaction on its class.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    final Class<E> clazz;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> snapshot = Collections.emptyList();
    private volatile long seen = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.clazz = query.clazz;
    }

    private List<E> rows() {
        if (seen != realm.version && !realm.closed) {
            realm.lock.lock();
            try {
                long v = realm.version;
                snapshot = Collections.unmodifiableList(query.evaluate());
                seen = v;
            } finally {
                realm.lock.unlock();
            }
        }
        return snapshot;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are now; deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public E first() {
        return rows().get(0);
    }

    /**
     * Always true here, even for results from findAllAsync, which in Realm report false until
     * their first load finishes.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.closed;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> rows = rows();
        for (E row : rows) realm.remove((RealmModel) row);
        return !rows.isEmpty();
    }

    /**
     * A null listener is accepted here, whereas Realm throws an IllegalArgumentException for it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.observe(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.observe(this, false);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.observe(this, false);
    }

    /** Emits these results now and after every change; stops listening when disposed. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
    }
}
