/*
 * Pairs a fixed source item with a mutable dirty flag that starts false.
 */
package unnamed;

public final class DataHolder implements Holder {
    public final SourceItem source;

    public boolean dirty = false;

    public DataHolder(SourceItem source) {
        this.source = source;
    }
}
