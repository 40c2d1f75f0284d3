/*
 * Implementers react to three PIN outcomes: incorrect, missing or correct.
 */
package unnamed;

/**
 * What the PIN dialog reports: a wrong PIN, an empty one, or the right one.
 */
public interface PasswordValidator {

    void showPinIncorrect();

    void showPutPinCode();

    void onPinCorrect();
}
