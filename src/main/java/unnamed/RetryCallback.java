/*
 * A one-method callback interface; implementers put the retry action in onRetry.
 */
package unnamed;

/**
 * Told when the user asks to try again after a lost connection.
 */
public interface RetryCallback {
    void onRetry();
}
