package unnamed;

public final class TypeBinding {
    public final Class type;
    public final TypeAdapter2 binding;

    /**
     * Pairs a class with its adapter. Both are stored as given, and neither is checked for null.
     */
    public TypeBinding(Class componentClass, TypeAdapter2 binding) {
        this.type = componentClass;
        this.binding = binding;
    }
}
