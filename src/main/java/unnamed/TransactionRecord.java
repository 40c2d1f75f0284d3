/*
 * Adds back-stack support to TransactionHelper by calling addToBackStack on the same transaction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A fragment transaction that can also be put on the back stack.
 */
public class TransactionRecord extends TransactionHelper {

    public TransactionRecord(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Must be called before commit to take effect.
     */
    public TransactionRecord addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }
}
