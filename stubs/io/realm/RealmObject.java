// Stand-in for io.realm.RealmObject (realm-java): the base of stored models, with their managed state and change
// listeners. Its own fields are transient so that Gson and the store leave them out.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.realm.internal.ManagableObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel, ManagableObject {

    transient Realm realm;
    transient boolean removed;
    transient boolean pending;
    private transient List<RealmChangeListener<RealmModel>> listeners;

    /**
     * Loading is never deferred here. The static forms stand where Realm has an instance isLoaded(), so that
     * method references such as {@code UserCache::isLoaded} keep one meaning.
     */
    public static boolean isLoaded() {
        return true;
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    /** An object not stored is valid; a stored one until it is deleted. */
    @Override
    public boolean isValid() {
        return realm == null || (!removed && !pending && !realm.closed);
    }

    public final void deleteFromRealm() {
        if (realm == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        realm.remove(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (realm == null) throw new IllegalArgumentException("Only objects managed by Realm can be observed.");
        if (listeners == null) listeners = new CopyOnWriteArrayList<>();
        listeners.add((RealmChangeListener<RealmModel>) (RealmChangeListener<?>) listener);
        realm.observe(this, true);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listeners != null) listeners.remove(listener);
        if (realm != null && (listeners == null || listeners.isEmpty())) realm.observe(this, false);
    }

    public final void removeAllChangeListeners() {
        if (listeners != null) listeners.clear();
        if (realm != null) realm.observe(this, false);
    }

    /** Emits this object now and after every change to its class; stops listening when disposed. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        E self = (E) this;
        if (realm == null) return Flowable.just(self);
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(self);
        }, BackpressureStrategy.LATEST);
    }

    void notifyListeners() {
        if (listeners != null) for (RealmChangeListener<RealmModel> listener : listeners) listener.onChange(this);
    }
}
