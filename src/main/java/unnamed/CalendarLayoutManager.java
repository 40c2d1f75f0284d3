/*
 * Linear layout manager for a MaterialCalendar whose smooth scrolls run through a CalendarScroller
 * rather than the default scroller; the calendar's context builds the base manager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar calendar;
    public final int orientation;

    public CalendarLayoutManager(MaterialCalendar materialCalendar, int layoutOrientation, int orientation) {
        // Passing false for reverseLayout keeps items in normal, non-reversed order.
        super(materialCalendar.getContext(), layoutOrientation, false);
        this.calendar = materialCalendar;
        this.orientation = orientation;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each smooth scroll uses a new CalendarScroller aimed at the position.
        LinearSmoothScroller smoothScroller = new CalendarScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, which hands the scroller to the
        // RecyclerView to run.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
