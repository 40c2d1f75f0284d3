/*
 * A callback with one method per dialog button, implemented by the code that shows the dialog.
 */
package unnamed;

/**
 * The buttons of the playlist-expired dialog.
 */
public interface UpdateDialogListener {

    void onUpdateClick();

    void onReturnToLoginClick();
}
