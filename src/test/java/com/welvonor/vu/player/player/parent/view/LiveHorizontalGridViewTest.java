/*
 * Tests D-pad navigation of LiveHorizontalGridView under Robolectric on a three-item grid. While
 * looping is on, which it is without any setLoop call, right from the last item must wrap to the
 * first and left from the first must wrap to the last. With setLoop(false), right from the last
 * item must leave the selection where it was.
 */
package com.welvonor.vu.player.player.parent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveHorizontalGridViewTest {

    /**
     * Builds a grid whose adapter returns count blank views, then gives it 1000 by 100 bounds
     * before any key reaches it; nothing is bound to the items because the tests check only
     * positions.
     */
    private LiveHorizontalGridView grid(int count) {
        LiveHorizontalGridView grid = new LiveHorizontalGridView(RuntimeEnvironment.getApplication(), null);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        grid.layout(0, 0, 1000, 100);
        return grid;
    }

    private static KeyEvent down(int keyCode) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }

    @Test
    public void dpadWrapsAroundBothEndsWhileLooping() {
        LiveHorizontalGridView grid = grid(3);
        grid.setSelectedPosition(2);
        // Trace: with 3 items at position 2, right must report the key handled and land on 0; left
        // from 0 must then land back on 2.
        assertTrue(grid.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(0, grid.getSelectedPosition());
        assertTrue(grid.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals(2, grid.getSelectedPosition());
    }

    @Test
    public void noWrapWhenLoopIsOff() {
        LiveHorizontalGridView grid = grid(3);
        grid.setLoop(false);
        grid.setSelectedPosition(2);
        // This passes unless the key is both handled and moves the selection to 0, so the grid may
        // either consume or ignore the key; the assertion after it pins the position to 2.
        assertFalse(grid.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_RIGHT)) && grid.getSelectedPosition() == 0);
        assertEquals(2, grid.getSelectedPosition());
    }
}
