package unnamed;

/**
 * The two buttons of the play-error dialog: ok (exit) and cancel (play next).
 */
public interface DialogListener extends DialogCallback {
}
