/*
 * Ignores the parent and builds a new ViewBinder from 2 and owner on each create.
 */
package unnamed;

public final class FactoryWrapper implements ViewFactory {

    public final ViewModelHolder owner;


    public FactoryWrapper(ViewModelHolder owner) {
        this.owner = owner;
    }

    @Override
    public final ViewHolderBinding create(ViewGroupContext parent) {
        return new ViewBinder(2, owner);
    }
}
