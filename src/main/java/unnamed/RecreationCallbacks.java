/*
 * Lifecycle callbacks whose every method does nothing; only the recreatingToken field carries
 * data.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Library internal; only the members its callers use. */
public class RecreationCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Untyped token, null until set from outside this class.
     */
    public Object recreatingToken;
    public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {}
    public void onActivityStarted(android.app.Activity a) {}
    public void onActivityResumed(android.app.Activity a) {}
    public void onActivityPaused(android.app.Activity a) {}
    public void onActivityStopped(android.app.Activity a) {}
    public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
    public void onActivityDestroyed(android.app.Activity a) {}
}
