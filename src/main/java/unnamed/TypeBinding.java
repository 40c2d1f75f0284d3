/*
 * Pairs a component Class with the FileEncoder bound to that class.
 */
package unnamed;

public final class TypeBinding {
    public final Class type;
    public final FileEncoder binding;

    public TypeBinding(Class componentClass, FileEncoder binding) {
        this.type = componentClass;
        this.binding = binding;
    }
}
