/*
 * Interface of eight constant fields, descriptor, key, value, scopes and four tokens, all null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Holder {
    Object descriptor = null;
    Object firstToken = null;
    Object fourthToken = null;
    Object key = null;
    Object scopes = null;
    Object secondToken = null;
    Object thirdToken = null;
    Object value = null;
}
