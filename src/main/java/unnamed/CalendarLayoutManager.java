package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * Linear layout manager for the calendar. The orientation field sets which k0 dimension is used as
 * extra layout space.
 */
public final class CalendarLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar calendar;
    public final int orientation;

    public CalendarLayoutManager(MaterialCalendar materialCalendar, int layoutOrientation, int orientation) {
        super(layoutOrientation);
        this.calendar = materialCalendar;
        this.orientation = orientation;
    }

    @Override
    public final void Q0(RecyclerView recyclerView, int i) {
        // Each smooth scroll uses a new CalendarScroller aimed at position i.
        LinearScroller smoothScroller = new CalendarScroller(recyclerView.getContext());
        smoothScroller.targetPosition = i;
        R0(smoothScroller);
    }

    @Override
    public final void T0(RecyclerState state, int[] extraSpace) {
        // Orientation 0 uses k0's width on both sides. Any other value uses its height.
        if (this.orientation == 0) {
            extraSpace[0] = this.calendar.k0.getWidth();
            extraSpace[1] = this.calendar.k0.getWidth();
        } else {
            extraSpace[0] = this.calendar.k0.getHeight();
            extraSpace[1] = this.calendar.k0.getHeight();
        }
    }
}
