/*
 * Abstract subclass of AbstractContinuation that adds no members of its own.
 */
package unnamed;

public abstract class ContinuationBase extends AbstractContinuation {}
