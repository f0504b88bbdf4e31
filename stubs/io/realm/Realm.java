// Stand-in for io.realm.Realm (realm-java, whose engine is native-only): an in-memory store of objects per class,
// one per application, living as long as the process. Writes run in transactions under one lock; an async
// transaction runs at once on the calling thread and its callbacks and the change listeners run on the main looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static Realm defaultInstance;
    private static Context applicationContext;
    private static final Set<Context> EARLIER_APPLICATIONS = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    /** Растёт при каждом изменении: по нему живые RealmResults понимают, что пора перечитать. */
    volatile long version;
    volatile boolean closed;
    private int depth;
    private Set<Class<?>> touched = new HashSet<>();
    private Map<Class<?>, List<RealmModel>> before;
    /** Results and objects that have change listeners (by identity). */
    private final Set<Object> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** findFirstAsync objects still waiting for a matching row. */
    private final List<Object[]> pendingFirst = new ArrayList<>();

    /**
     * A new application (process) starts with an empty store; a late call with an earlier application
     * (a thread it left running) does not take the store from the current one.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext && EARLIER_APPLICATIONS.add(app)) {
            applicationContext = app;
            if (defaultInstance != null) defaultInstance.closed = true;
            defaultInstance = new Realm();
        }
    }

    /**
     * Creates the store even when init was never called, where Realm throws IllegalStateException,
     * and hands every thread the same instance, where Realm gives each thread its own instance
     * that must be closed.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) defaultInstance = new Realm();
        return defaultInstance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (isInTransaction()) touched.add(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return lock.isHeldByCurrentThread() && depth > 0;
    }

    public void executeTransaction(Transaction transaction) {
        begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancel();
            throw e;
        }
        commit();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    /**
     * The transaction runs at once on the calling thread and blocks it, unlike Realm, which runs
     * it on a background thread and returns at once; only the callbacks are posted to the main
     * looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) throw e;
            postToMain(() -> onError.onError(e));
            return;
        }
        if (onSuccess != null) postToMain(onSuccess::onSuccess);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        touched.add(object.getClass());
        if (isStored(object)) return object;
        Field pk = primaryKey(object.getClass());
        // A duplicate key raises IllegalArgumentException here, whereas Realm throws
        // RealmPrimaryKeyConstraintException.
        if (pk != null && findByKey(object.getClass(), read(object, pk)) != null)
            throw new IllegalArgumentException("Primary key value already exists: " + read(object, pk));
        return insert(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copyToRealm(object));
        return result;
    }

    /** Copies the object in, or over the stored one with the same @PrimaryKey, which stays the same instance. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Class<?> clazz = object.getClass();
        touched.add(clazz);
        if (isStored(object)) return object;
        Field pk = primaryKey(clazz);
        if (pk == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        RealmModel row = findByKey(clazz, read(object, pk));
        if (row == null) return insert(object);
        copyFields(object, row);
        version++;
        return (E) row;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copyToRealmOrUpdate(object));
        return result;
    }

    /** Like copyToRealmOrUpdate for a class with a @PrimaryKey, else a plain insert. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (primaryKey(object.getClass()) == null) copyToRealm(object);
        else copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) insertOrUpdate(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        touched.add(clazz);
        for (RealmModel row : new ArrayList<>(table(clazz))) remove(row);
    }

    public void deleteAll() {
        checkInTransaction();
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            touched.add(clazz);
            for (RealmModel row : new ArrayList<>(table(clazz))) remove(row);
        }
    }

    // ---- used by RealmQuery, RealmResults and RealmObject ----

    List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    void remove(RealmModel row) {
        checkInTransaction();
        touched.add(row.getClass());
        List<RealmModel> rows = table(row.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != row) continue;
            rows.remove(i);
            if (row instanceof RealmObject) ((RealmObject) row).removed = true;
            version++;
            return;
        }
    }

    void observe(Object resultsOrObject, boolean on) {
        synchronized (observed) {
            if (on) observed.add(resultsOrObject);
            else observed.remove(resultsOrObject);
        }
    }

    void addPendingFirst(RealmQuery<?> query, RealmObject object) {
        lock.lock();
        try {
            pendingFirst.add(new Object[]{query, object});
        } finally {
            lock.unlock();
        }
    }

    void checkInTransaction() {
        if (!isInTransaction())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Fields a row keeps: all instance fields below RealmObject, except transient ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field or a dotted path of linked fields ("lastMessage.text"). */
    static Object read(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) return null;
            object = read(object, field(object.getClass(), name));
        }
        return object;
    }

    // ---- internals ----

    private void begin() {
        lock.lock();
        if (depth++ == 0) {
            touched = new HashSet<>();
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet())
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    private void commit() {
        Set<Class<?>> changed = null;
        if (--depth == 0) {
            version++;
            changed = touched;
            before = null;
        }
        lock.unlock();
        if (changed != null && !changed.isEmpty()) {
            Set<Class<?>> classes = changed;
            List<Object> targets;
            synchronized (observed) {
                targets = new ArrayList<>(observed);
            }
            // Listeners are called on the main looper whatever thread added them, while Realm
            // calls each one on the looper thread where it was registered.
            postToMain(() -> deliver(classes, targets));
        }
    }

    /** Rows added or removed in a failed transaction are put back as they were. */
    private void cancel() {
        if (--depth == 0) {
            Set<RealmModel> kept = Collections.newSetFromMap(new IdentityHashMap<>());
            for (List<RealmModel> rows : before.values()) kept.addAll(rows);
            for (List<RealmModel> rows : tables.values())
                for (RealmModel row : rows)
                    if (!kept.contains(row) && row instanceof RealmObject) ((RealmObject) row).removed = true;
            for (RealmModel row : kept) if (row instanceof RealmObject) ((RealmObject) row).removed = false;
            tables.clear();
            // Only which rows each table holds is restored; field values set on rows during the
            // failed transaction stay changed, unlike Realm's cancelTransaction, which rolls them
            // back as well.
            tables.putAll(before);
            before = null;
            version++;
        }
        lock.unlock();
    }

    /** Listeners registered when the change was committed hear about it (if they are still registered). */
    private void deliver(Set<Class<?>> changed, List<Object> targets) {
        if (closed) return;
        for (Object target : targets) {
            synchronized (observed) {
                if (!observed.contains(target)) continue;
            }
            if (target instanceof RealmResults) {
                if (changed.contains(((RealmResults<?>) target).clazz)) ((RealmResults<?>) target).notifyListeners();
            } else if (changed.contains(target.getClass())) {
                ((RealmObject) target).notifyListeners();
            }
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private boolean isStored(RealmModel object) {
        for (RealmModel row : table(object.getClass())) if (row == object) return true;
        return false;
    }

    private RealmModel findByKey(Class<?> clazz, Object key) {
        Field pk = primaryKey(clazz);
        for (RealmModel row : table(clazz)) if (RealmQuery.same(read(row, pk), key)) return row;
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E insert(E source) {
        RealmModel target = null;
        for (Object[] pending : new ArrayList<>(pendingFirst)) {
            RealmQuery<?> query = (RealmQuery<?>) pending[0];
            if (query.clazz == source.getClass() && query.matches(source)) {
                pendingFirst.remove(pending);
                target = (RealmModel) pending[1];
                ((RealmObject) target).pending = false;
                break;
            }
        }
        if (target == null) target = newInstance(source);
        if (target != source) copyFields(source, target);
        if (target instanceof RealmObject) {
            ((RealmObject) target).realm = this;
            ((RealmObject) target).removed = false;
        }
        table(source.getClass()).add(target);
        version++;
        return (E) target;
    }

    /**
     * With no no-argument constructor, the caller's own object becomes the stored row, so later
     * edits to it change the store outside a transaction; Realm always returns a separate managed
     * copy.
     */
    private static RealmModel newInstance(RealmModel source) {
        try {
            Constructor<? extends RealmModel> c = source.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            // no constructor without arguments: the object itself becomes the stored row
            return source;
        }
    }

    /** Linked objects with a @PrimaryKey value are stored too, and the copy links to the stored ones. */
    private void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) f.set(to, link(f.get(from)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object link(Object value) {
        // A linked object with no primary key value stays the same unstored instance, whereas
        // Realm copies it into the store as a managed row of its own.
        if (value instanceof RealmModel) {
            Field pk = primaryKey(value.getClass());
            return pk != null && read(value, pk) != null ? copyToRealmOrUpdate((RealmModel) value) : value;
        }
        if (value instanceof RealmList) {
            RealmList linked = new RealmList();
            for (Object item : (RealmList) value) linked.add(link(item));
            return linked;
        }
        return value;
    }
}
