/*
 * Record of one fragment transaction step. cmd and fragment are fixed at construction, while the
 * four animation resource ids start at 0 and can be set afterwards.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One step of a fragment transaction: cmd (3 removes) on fragment, with its animations.
 */
public final class FragmentOperation {
    public final int cmd;
    public final Fragment fragment;
    /**
     * An animation id left at 0 names no animation resource.
     */
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentOperation(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
