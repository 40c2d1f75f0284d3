/*
 * Wraps a task as a response listener: every callback runs the task once, whatever the response
 * body or request code.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Runs the local logout once the panel has answered the logout request, whatever the answer.
 */
public final class LogoutResponseListener implements ResponseListener {
    public final Runnable task;

    public LogoutResponseListener(Runnable task) {
        this.task = task;
    }

    @Override
    public void OnGetResponseResult(JSONObject response, int requestCode) {
        task.run();
    }
}
