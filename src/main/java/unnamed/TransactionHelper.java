/*
 * Wraps a single FragmentTransaction begun at construction. remove chains on it and commit ends
 * it, after which the transaction can't be committed again.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction used to remove a fragment before a dialog is shown again.
 */
public class TransactionHelper {

    public final FragmentTransaction transaction;

    public TransactionHelper(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /**
     * A new transaction of fragmentManager; the second argument is the same manager.
     */
    public static TransactionHelper beginTransaction(FragmentManager fragmentManager, FragmentManager same) {
        return new TransactionHelper(fragmentManager);
    }

    public TransactionHelper remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /**
     * Commits, allowing a commit after the state was saved when allowStateLoss is set.
     */
    public int commit(boolean allowStateLoss) {
        // commit throws IllegalStateException once the host has saved its state, while
        // commitAllowingStateLoss goes ahead and the removal may be lost on restore. Both return
        // the back-stack id, or a negative number when the transaction was not added to the back
        // stack.
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
