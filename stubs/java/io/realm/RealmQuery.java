package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for Realm Java's RealmQuery, written for this project. Conditions read the
 * model's fields by name. They are joined by and unless or() comes between; and binds tighter
 * than or, not() negates the next condition or group, as in Realm.
 */
public class RealmQuery<E> {
    private static final Object OR = "or", NOT = "not", BEGIN = "(", END = ")";
    final Realm.Store store;
    private final Class<E> clazz;
    private final List<Object> tokens = new ArrayList<>();
    private Comparator<Object> order = (a, b) -> 0;
    private long limit = Long.MAX_VALUE;
    private int pos;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return add(field, v -> Objects.equals(fold(v, casing), fold(value, casing)));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return not().equalTo(field, value, casing);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    /** An empty value matches every object. */
    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> value.isEmpty() || v != null && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return add(field, v -> value.isEmpty() || v != null && fold(v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> like(String field, String value) {
        return like(field, value, Case.SENSITIVE);
    }

    /** In value, * stands for any run of characters and ? for one character. */
    public RealmQuery<E> like(String field, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
        return add(field, v -> v != null && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> in(String field, String[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        return add(field, v -> {
            for (String value : values) if (Objects.equals(fold(v, casing), fold(value, casing))) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> {
            for (Integer value : values) if (same(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END);
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** A later sort field only orders objects that the earlier ones leave equal. */
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Field f = Realm.field(clazz, field);
        Comparator<Object> byField = (a, b) -> compare(Realm.get(f, a), Realm.get(f, b));
        order = order.thenComparing(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return this;
    }

    public RealmQuery<E> sort(String[] fields, Sort[] sortOrders) {
        // Realm rejects field and order arrays of unequal length with IllegalArgumentException;
        // here extra orders are ignored and too few orders throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) sort(fields[i], sortOrders[i]);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // Not checked here, while Realm throws IllegalArgumentException for a limit below 1; here
        // 0 gives no rows, and a negative limit makes run() throw IndexOutOfBoundsException from
        // subList even when nothing matches.
        this.limit = limit;
        return this;
    }

    /** The results follow later writes: they run the query again after each commit. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Runs at once; change listeners added to the results are called once the looper runs. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        Realm.post(results::notifyListeners);
        return results;
    }

    /** Null when nothing matches. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        pos = 0;
        Predicate<Object> condition = expression();
        List<E> rows = new ArrayList<>();
        for (Object row : store.table(clazz)) if (condition.test(row)) rows.add((E) row);
        rows.sort(order);
        return rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        Field f = Realm.field(clazz, field);
        tokens.add((Predicate<Object>) row -> test.test(Realm.get(f, row)));
        return this;
    }

    private Predicate<Object> expression() {
        Predicate<Object> p = term();
        while (pos < tokens.size() && tokens.get(pos) == OR) {
            pos++;
            p = p.or(term());
        }
        return p;
    }

    private Predicate<Object> term() {
        Predicate<Object> p = row -> true;
        while (pos < tokens.size() && tokens.get(pos) != OR && tokens.get(pos) != END) p = p.and(factor());
        return p;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object> factor() {
        Object token = tokens.get(pos++);
        if (token == NOT) return factor().negate();
        if (token != BEGIN) return (Predicate<Object>) token;
        Predicate<Object> group = expression();
        pos++;
        return group;
    }

    private static String fold(Object value, Case casing) {
        // Lower-cases every Unicode letter, whereas Realm's Case.INSENSITIVE only folds Latin-1
        // characters, so non-Latin text can match here where Realm would not.
        return value == null || casing == Case.SENSITIVE ? (String) value : ((String) value).toLowerCase(Locale.ROOT);
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : Objects.equals(a, b);
    }

    /** Nulls first; strings without regard to case, then by case. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) {
            int byLetters = ((String) a).compareToIgnoreCase((String) b);
            return byLetters != 0 ? byLetters : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
