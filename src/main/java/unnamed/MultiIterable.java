/*
 * Iterable whose iterator kind is picked by kind: 0 gives a NestedIterator, 1 a MappedIterator,
 * and any other value a ChainedIterator, each built over this instance. The single-argument
 * constructor wraps another MultiIterable as source, with kind 0 and DefaultFunction.INSTANCE as
 * owner.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements ChildNode
{

    public final int kind;
    public final UnaryFunction owner;
    public final Object source;

    public MultiIterable(int kind, UnaryFunction owner, Object source)
    {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }

    public MultiIterable(MultiIterable multiiterable)
    {
        kind = 0;
        source = multiiterable;
        owner = DefaultFunction.INSTANCE;
    }

    @Override
    public final Iterator iterator()
    {
        if (kind != 0)
        {
            if (kind == 1)
            {
                return new MappedIterator(this);
            } else
            {
                return new ChainedIterator(this);
            }
        } else
        {
            return new NestedIterator(this);
        }
    }
}
