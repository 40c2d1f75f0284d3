/*
 * onComplete receives a TaskResult and does nothing with it unless overridden.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CompletionListener {
    public void onComplete(TaskResult a0) { }
}
