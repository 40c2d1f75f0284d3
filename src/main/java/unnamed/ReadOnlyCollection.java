package unnamed;

/** Library internal; only the members its callers use. */
public abstract class ReadOnlyCollection implements java.util.Collection {

}
