/*
 * Adds one public field to Material's SwipeDismissBehavior and no behaviour of its own.
 */
package unnamed;

/**
 * Material's swipe-dismiss behaviour with its drag helper (e), which the library keeps
 * package-private.
 */
public class SwipeDismissBehavior extends com.google.android.material.behavior.SwipeDismissBehavior {
    public DragHelper e;
}
