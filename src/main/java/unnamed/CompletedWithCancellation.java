/*
 * Immutable pair of a result and its cancellation handler, with equality over both fields.
 */
package unnamed;

public final class CompletedWithCancellation {
    public final Object result;
    public final CancellationHandler onCancellation;

    public CompletedWithCancellation(Object result, CancellationHandler onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedWithCancellation)) return false;
        CompletedWithCancellation that = (CompletedWithCancellation) other;

        if (!Equality.areEqual(result, that.result)) return false;
        if (!Equality.areEqual(onCancellation, that.onCancellation)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // result may be null, but onCancellation is dereferenced directly, so hashing requires a
        // non-null handler. With a null result, the hash is just the handler's hash plus 0.
        int resultHash = (result == null ? 0 : result.hashCode()) * 31;
        return onCancellation.hashCode() + resultHash;
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ")";
    }
}
