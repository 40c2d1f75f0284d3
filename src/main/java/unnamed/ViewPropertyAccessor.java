/*
 * Reads and writes one transform property of a View, picked by property: 0 alpha, 1 scale X, 2
 * scale Y, 3 rotation, 4 rotation X, and any other value rotation Y. getValue and setValue use the
 * same mapping, so a value that is read can be written back to the same property. The object
 * passed in must be a View or the cast throws.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends ViewDragCallback
{

    public final int property;

    public ViewPropertyAccessor(int property)
    {
        this.property = property;
    }

    @Override
    public final float getValue(Object obj)
    {
        switch (this.property)
        {
        case 0:
            return ((View) (obj)).getAlpha();

        case 1:
            return ((View) (obj)).getScaleX();

        case 2:
            return ((View) (obj)).getScaleY();

        case 3:
            return ((View) (obj)).getRotation();

        case 4:
            return ((View) (obj)).getRotationX();
        }
        // Every property value outside 0 to 4, negative ones included, falls through to rotation
        // Y, here and in setValue.
        return ((View) (obj)).getRotationY();
    }

    @Override
    public final void setValue(Object obj, float f)
    {
        switch (property)
        {
        case 0:
            ((View) (obj)).setAlpha(f);
            return;

        case 1:
            ((View) (obj)).setScaleX(f);
            return;

        case 2:
            ((View) (obj)).setScaleY(f);
            return;

        case 3:
            ((View) (obj)).setRotation(f);
            return;

        case 4:
            ((View) (obj)).setRotationX(f);
            return;
        }
        ((View) (obj)).setRotationY(f);
    }
}
