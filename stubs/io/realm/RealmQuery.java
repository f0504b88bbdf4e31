// Stand-in for io.realm.RealmQuery (realm-java): conditions on field values of the stored objects of one class.
package io.realm;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Conditions are kept as Java predicates that read field values by reflection and are tested
 * against every stored row of the class in evaluate, under the store's lock. A value whose type
 * differs from the field's type gives no match here, whereas Realm throws an
 * IllegalArgumentException for such a mismatch.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object row);
    }

    final Realm realm;
    final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, value, false);
    }

    /**
     * An empty values array matches no row here, whereas Realm throws an IllegalArgumentException
     * for it; the field name is not checked either.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        conditions.add(row -> {
            Object v = Realm.read(row, fieldName);
            for (Integer i : list) if (same(v, i)) return true;
            return false;
        });
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName.split("\\.")[0]);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public long count() {
        return evaluate().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /** The results are ready at once here; they stay live as with findAll. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The first match, or while there is none, an object that is not valid yet and becomes the row
     * stored next that matches (its change listeners are then called).
     */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        realm.lock.lock();
        try {
            E first = findFirst();
            if (first != null) return first;
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            E waiting = c.newInstance();
            RealmObject object = (RealmObject) waiting;
            object.realm = realm;
            object.pending = true;
            realm.addPendingFirst(this, object);
            return waiting;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            realm.lock.unlock();
        }
    }

    // ---- used by Realm and RealmResults ----

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.lock.lock();
        try {
            List<E> result = new ArrayList<>();
            for (RealmModel row : realm.rows(clazz)) if (matches(row)) result.add((E) row);
            if (sortField != null) {
                Comparator<E> byField = (a, b) -> compare(Realm.read(a, sortField), Realm.read(b, sortField));
                result.sort(sortOrder == Sort.ASCENDING ? byField : byField.reversed());
            }
            return result;
        } finally {
            realm.lock.unlock();
        }
    }

    boolean matches(Object row) {
        for (Condition c : conditions) if (!c.test(row)) return false;
        return true;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double)
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    private RealmQuery<E> where(String fieldName, Object value, boolean equal) {
        Realm.field(clazz, fieldName.split("\\.")[0]);
        conditions.add(row -> same(Realm.read(row, fieldName), value) == equal);
        return this;
    }

    /** Nulls first, as Realm sorts them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
