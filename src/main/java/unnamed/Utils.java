/*
 * Begins fragment transactions that can use the back stack and joins strings through a
 * StringBuilder the caller supplies.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Small shared helpers.
 */
public class Utils {

    public static TransactionRecord beginTransaction(FragmentManager fragmentManager, FragmentManager same) {
        return new TransactionRecord(fragmentManager);
    }

    /**
     * Appends value and suffix to builder and returns the text.
     */
    public static String build(StringBuilder builder, String value, String suffix) {
        // builder keeps its text between calls, so reusing it accumulates: build(b, "a", "b") and
        // then build(b, "c", "d") returns "abcd".
        return builder.append(value).append(suffix).toString();
    }
}
