/*
 * Function-reference wrapper whose invoke casts the stored receiver to Refreshable, calls refresh
 * and returns the Unit object; both switch branches do the same, so kind does not change the
 * result.
 */
package unnamed;

public final class RefreshAction extends FunctionReferenceBase implements NoArgFunction
{
    public final int kind;

    public RefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Refreshable) this.receiver).refresh();
                return UnitObject.INSTANCE;
            default:
                ((Refreshable) this.receiver).refresh();
                return UnitObject.INSTANCE;
        }
    }
}
