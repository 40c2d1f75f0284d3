/*
 * Intercepts D-pad key-down events before the grid's own handling: at the last row down jumps to
 * row 0, at row 0 up jumps to the last row, and all else goes to normal grid navigation.
 */
package com.welvonor.vu.player.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical grid where D-pad up and down wrap around the ends while loop is true.
 */
public class LiveVerticalGridView extends VerticalGridView {

    /**
     * The public field and setLoop do the same; false gives the usual stop at the ends.
     */
    public boolean loop = true;

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int selectedPosition = getSelectedPosition();
        RecyclerView.Adapter adapter = getAdapter();
        // Only key-down with a selection and an adapter is checked; key-up and other keys go
        // straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && loop && selectedPosition != -1 && adapter != null) {
            int itemCount = adapter.getItemCount();
            // Example: 5 items, position 4, DOWN selects 0; returning true consumes the key so
            // focus does not leave the grid.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && selectedPosition == itemCount - 1) {
                setSelectedPosition(0);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && selectedPosition == 0 && itemCount > 0) {
                setSelectedPosition(itemCount - 1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
