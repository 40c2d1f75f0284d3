/*
 * Carries a single public Throwable field, error, and nothing else.
 */
package unnamed;

/**
 * Receives the end of a Realm transaction of the live screen; nothing reads the outcome.
 */
public class ResultHolder {
    public Throwable error;
}
