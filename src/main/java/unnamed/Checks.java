/*
 * Static guards that validate arguments and expression results, plus a null-safe equality test, a
 * permission lookup and a list wrapper. The parameter and expression variants differ only in the
 * message they build, and each paired name delegates to its twin.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/**
 * Null checks and comparisons; a failed check throws NullPointerException naming the value.
 */
public class Checks {

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null first never calls equals, so areEqual(null, "a") is
        // false.
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        // For the name "url" the message reads "Parameter specified as non-null is null: url".
        checkNotNull(value, "Parameter specified as non-null is null: " + name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // The expression "getView()" gives the message "getView() must not be null".
        checkNotNull(value, expression + " must not be null");
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value, String name) {
        // The name "context" gives the message "context == null".
        checkNotNull(value, name + " == null");
    }

    /**
     * 0 (PackageManager.PERMISSION_GRANTED) when the app holds permission.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * The text as a one-element list.
     */
    public static List<String> wrapString(String text) {
        // The list is immutable; adding to it throws UnsupportedOperationException.
        return Collections.singletonList(text);
    }
}
