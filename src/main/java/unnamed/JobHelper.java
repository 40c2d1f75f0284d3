/*
 * Static helpers for a job storage constraint and for method handles.
 */
package unnamed;

import android.app.job.JobInfo;

import com.welvonor.vu.player.player.parent.remote.APIService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class JobHelper {
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static MethodHandle getSpecialMethodHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // unreflectSpecial gives a handle that calls exactly this method, skipping overrides, as
        // if from APIService. The lookup needs private access to APIService or it throws
        // IllegalAccessException.
        return lookup.unreflectSpecial(method, APIService.class);
    }

    public static void doNothing() {
    }
}
