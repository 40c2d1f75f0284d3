/*
 * Callback pair that a confirm dialog reports its ok and cancel buttons to.
 */
package unnamed;

/**
 * The two buttons of a confirm dialog.
 */
public interface DialogCallback {

    void onOkClick();

    void onCancelClick();
}
