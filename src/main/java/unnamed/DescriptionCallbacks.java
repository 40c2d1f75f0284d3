/*
 * Implementers get one call per dialog button; only the payment confirmation carries data.
 */
package unnamed;

/**
 * The buttons of the subscription (payment) dialog.
 */
public interface DescriptionCallbacks {

    void onContinueClick();

    void onCancelClick();

    /**
     * The user says the payment is done; data is what the dialog holds for the check.
     */
    void onJaPagueiClick(String data);
}
