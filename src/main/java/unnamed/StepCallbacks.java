/*
 * Three no-argument callbacks: start, stop and cancel.
 */
package unnamed;

public interface StepCallbacks {
    void onStart();
    void onStop();
    void onCancel();
}
