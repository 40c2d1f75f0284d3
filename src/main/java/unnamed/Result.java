/*
 * Pair of untyped, mutable fields naming an external player's package and activity.
 */
package unnamed;

/**
 * An installed external player: its package and the activity to start.
 */
public class Result {
    public Object packageName;
    public Object activityName;

    public Result(Object packageName, Object activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
