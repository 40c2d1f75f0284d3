package unnamed;

/** Library internal; only the members its callers use. */
public class EntryMap {
    public void put(MultiClassKey a0, ResolvedEntry a1) { }
}
