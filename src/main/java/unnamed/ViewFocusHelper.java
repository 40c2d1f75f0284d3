/*
 * Wraps one View to hand focus to it or to its window's focused view, and to hide the soft
 * keyboard for it. The int constructor keeps the view and, for any kind but 1, also passes an
 * IndexedFunction bound to this helper to LazyValues.create. The InputHost constructor does the
 * same with index 18 and builds several objects it does not keep.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

public class ViewFocusHelper {
    public final View view;

    public ViewFocusHelper(View view, int kind) {
        switch (kind) {
            case 1:
                this.view = view;
                return;
            default:
                this.view = view;
                LazyValues.create(new IndexedFunction(6, this));
                return;
        }
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the focused view in its
     * window is used, falling back to the content root, and a ViewRunnable of kind 2 is posted
     * only if that view has window focus.
     */
    public void requestFocus() {
        View view = this.view;
        if (view == null) {
            return;
        }
        View findViewById;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findViewById = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            findViewById = view;
        }
        if (findViewById == null) {
            findViewById = view.getRootView().findViewById(android.R.id.content);
        }
        if (findViewById != null && findViewById.hasWindowFocus()) {
            findViewById.post(new ViewRunnable(findViewById, 2));
        }
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            // A null view makes this a no-op.
            InputMethodManager imm = (InputMethodManager)view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 passes no extra hide flags; the window token ties the request to this view's
            // window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public ViewFocusHelper(View view, InputHost host) {
        // Objects created here are not kept
        new ViewFocusHelper(view, 0);
        Choreographer.getInstance();
        this.view = view;
        long emptyRange = TextRanges.ZERO;
        StyledText text = new StyledText("", null, null, null);
        new TextState(text, emptyRange, null);
        new ArrayList<>();
        LazyValues.create(new IndexedFunction(18, this));
        new CursorAnchorInfo.Builder();
        PlatformHooks.obtain();
        new Matrix();
    }
}
