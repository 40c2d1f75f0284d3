package unnamed;

/**
 * Holds the callback that VolleyErrorForwarder tells of a failed request; none is told while it
 * is null.
 */
public class ErrorOwner {
    public ErrorCallback callback;
}
