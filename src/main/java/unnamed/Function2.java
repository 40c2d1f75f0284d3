package unnamed;

/** Library internal; only the members its callers use. */
public interface Function2 {
    Object invoke(Object obj, Object obj2);
}
