package unnamed;

public final class NoopCallback implements SuspendCallback
{
    /**
     * Shared stateless instance; invoke ignores its arguments and always returns Unit.
     */
    public static final NoopCallback instance;

    static {
        instance = new NoopCallback();
    }

    @Override
    public final Object invoke(final Object value, final Continuation continuation) {
        return UnitObject.INSTANCE;
    }
}
