/*
 * Leanback horizontal grid that wraps D-pad selection around its ends while loop is true,
 * consuming the key. RIGHT on the last item selects the first, and LEFT on the first selects the
 * last. All other keys, and the key-up half of each press, go to the default handling. page is
 * only stored and returned here.
 */
package com.welvonor.vu.player.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

public class LiveHorizontalGridView extends HorizontalGridView {

    public int page = 0;
    public boolean loop = true;

    public int getPage() {
        return page;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int selectedPosition = getSelectedPosition();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            RecyclerView.Adapter adapter = getAdapter();
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // A position of -1 means nothing is selected, which also keeps an empty adapter
                // (last index -1) from matching. With 5 items, RIGHT at position 4 selects 0.
                if (selectedPosition != -1 && adapter != null && selectedPosition == adapter.getItemCount() - 1 && loop) {
                    setSelectedPosition(0);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && selectedPosition != -1 && adapter != null) {
                int itemCount = adapter.getItemCount();
                // With 5 items, LEFT at position 0 selects 4. The itemCount check keeps an empty
                // adapter from selecting -1.
                if (selectedPosition == 0 && loop && itemCount > 0) {
                    setSelectedPosition(itemCount - 1);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
