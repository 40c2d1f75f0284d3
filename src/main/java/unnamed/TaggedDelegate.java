/*
 * Bundles many unrelated callback roles into one class: each constructor stores a kind and a
 * target, and each method casts target to the type its role needs, so calling a method on an
 * instance built for another role fails at the cast. The roles shown drive a leanback-style grid
 * manager (child creation, layout, sizes, selection), fan out to or prune a list of items, and
 * rewind a marked reader. Other roles pad a rail view for window insets and fill a full-EPG dialog
 * from a Retrofit response. Static helpers parse M3U #EXTINF lines.
 */
package unnamed;

import android.content.ClipDescription;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.LruCache;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpgResponse;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.FullEpgDlgFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import retrofit2.Call;
import retrofit2.Response;

// Multi-purpose delegate: kind selects which role target plays.
public class TaggedDelegate implements Listener, Callback, Binder2, Filter, Observer, WindowInsetsHandler, Presenter, Visitor, Mapper, retrofit2.Callback {

    /**
     * Set once by the constructor. create and onMenuItemSelected switch on it, and every other
     * method trusts that target has the matching type.
     */
    public final int kind;

    public Object target;

    public static TaggedDelegate instance = null;

    public TaggedDelegate(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public TaggedDelegate(EditText target) {
        this.kind = 0;
        Checks.checkNotNull(target, "editText cannot be null");
        // Kind 0 keeps a helper wrapping the field, not the EditText itself.
        this.target = new EditTextHelper(target, 19);
    }

    public TaggedDelegate(TextView target) {
        this.kind = 1;
        Checks.checkNotNull(target, "textView cannot be null");
        this.target = new TextViewHelper(target);
    }

    /**
     * Callback: no kind takes a value this way, so the object is ignored.
     */
    @Override
    public void accept(Object obj) {
    }

    @Override
    public void onAttach(MenuBuilder menuBuilder) {
    }

    /**
     * i4 == Integer.MIN_VALUE or Integer.MAX_VALUE means no edge was given. The edge then falls
     * back to the padding of alignment.third: the start padding normally, size minus end padding
     * when grid.X.c is set.
     */
    public void layoutChild(Object o, int i, int i2, int i3, int i4) {
        View view = (View) o;
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        int i22;
        if (i4 == Integer.MIN_VALUE || i4 == Integer.MAX_VALUE) {
            LinkEntry alignment = grid.Z;
            if (!grid.X.c) {
                i4 = ((AlignmentAxis) alignment.third).startPadding;
            } else {
                AlignmentAxis bounds2 = (AlignmentAxis) alignment.third;
                i4 = bounds2.size - bounds2.endPadding;
            }
        }
        // With grid.X.c set, i4 is the far edge and the view extends back from it. With i4 = 100
        // and i2 = 30, the normal span is 100..130 and the reversed span is 70..100.
        if (!grid.X.c) {
            i22 = i4 + i2;
        } else {
            i22 = i4;
            i4 = i4 - i2;
        }
        // Cross-axis offset: grid.b1 for row i3, plus the start padding of grid.Z.fourth, minus
        // grid.L.
        int i5 = grid.b1(i3) + ((AlignmentAxis) grid.Z.fourth).startPadding - grid.L;

        // Restores the saved view state for adapter position i, keyed by its decimal string, when
        // a state cache exists.
        LruCache childStates = (LruCache) grid.e0.childStates;
        if (childStates != null) {
            SparseArray sparseArray = (SparseArray) childStates.get(Integer.toString(i));
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray);
            }
        }
        grid.k1(view, i3, i4, i22, i5);
        if (!grid.v.g) {
            grid.G1();
        }
        // When the low two bits of grid.B are not 1, a pending move scroller is advanced. With
        // skipFocus set, its remaining moves are recomputed through q1. The scroller stops and
        // records E as its target once no moves remain. It also stops when moving forward and i1()
        // holds, or moving backward and h1() holds.
        if ((grid.B & 3) != 1) {
            PendingMoveScroller scroller = grid.H;
            if (scroller != null) {
                LeanbackGridManager layoutManager = scroller.layoutManager;
                if (scroller.skipFocus) {
                    int i6 = scroller.pendingMoves;
                    if (i6 != 0) {
                        scroller.pendingMoves = layoutManager.q1(i6, true);
                    }
                }
                int i7 = scroller.pendingMoves;
                if (i7 == 0 || i7 > 0 && layoutManager.i1() || scroller.pendingMoves < 0 && layoutManager.h1()) {
                    scroller.targetPosition = layoutManager.E;
                    scroller.stop();
                }
            }
        }
        if (grid.D != null) {
            RecyclerView.ViewHolder viewHolder = grid.r.getChildViewHolder(view);
            if (viewHolder != null) {
                viewHolder.getItemId();
            }
            TaggedWrapper taggedWrapper = (TaggedWrapper) grid.D;
            if (i == 0) {
                ((VerticalGridSupportFragment) taggedWrapper.target).getClass();
                throw null;
            }
            taggedWrapper.getClass();
        }
    }

    @Override
    public Options getOptions() {
        // A kind left with a null target still hands callers a default Options rather than null.
        Options options = (Options) this.target;
        return options == null ? new Options() : options;
    }

    @Override
    public void cleanup() {
        ((Reader) this.target).release();
    }

    // Dispatches to every item; true if any of them handled it.
    public boolean dispatchMatch(Context2 context, Query query, Result result, boolean j0) {
        ObjectArrayList objectArrayList = (ObjectArrayList) this.target;
        int n = objectArrayList.size;
        boolean bl = false;
        if (n > 0) {
            int i = 0;
            do
                bl = ((Item) objectArrayList.elements[i]).dispatchMatch(context, query, result, j0) || bl;
            while (++i < n);
        }

        return bl;
    }

    @Override
    public Object rewindAndGet() {
        Reader reader = (Reader) this.target;
        // Returns the same reader rewound to its mark; the InputStream constructor sets that mark.
        reader.reset();
        return reader;
    }

    /**
     * Removes items that no longer hold any pointers.
     * @param collector	The result collector
     */
    public void removeStale(Result collector) {
        ObjectArrayList objectArrayList = (ObjectArrayList) this.target;
        // Walks from the end so that removeAt shifting later elements down never skips an item.
        for (int i = objectArrayList.size - 1; -1 < i; i--) {
            if (((Item) objectArrayList.elements[i]).pointers.size == 0) {
                objectArrayList.removeAt(i);
            }
        }
    }

    public int createItem(int position, boolean append, Object[] objectArr, boolean disappearing) {
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        // Positions are offset by grid.w here, in getTotalCount and in the size and selection
        // methods, so all of them use the same index space.
        View view = grid.g1(position - grid.w);
        // A view whose holder is removed skips attaching, focus and selection work but is still
        // returned through objectArr.
        if (!((ItemLayoutParams) view.getLayoutParams()).viewHolder.isRemoved()) {
            if (disappearing) {
                // Appended views go to child slot -1 and prepended ones to slot 0; the boolean
                // passes on whether the view is disappearing.
                if (append) {
                    grid.b(view, -1, true);
                } else {
                    grid.b(view, 0, true);
                }
            } else if (append) {
                grid.b(view, -1, false);
            } else {
                grid.b(view, 0, false);
            }
            int i3 = grid.K;
            // When grid.K is not -1, every new child is forced to that visibility.
            if (i3 != -1) {
                view.setVisibility(i3);
            }
            PendingMoveScroller scroller = grid.H;
            if (scroller != null && !scroller.skipFocus && scroller.pendingMoves != 0) {
                LeanbackGridManager layoutManager = scroller.layoutManager;
                int localPos;
                if (scroller.pendingMoves > 0) {
                    // The walk starts one step of V past the focused position E, in the direction
                    // of the pending moves. Example: E = 4, V = 2 and pendingMoves = 3 try 6, 8
                    // and 10. Each visible candidate, also focusable when R() holds, becomes E and
                    // uses up one move. A missing view ends the walk.
                    localPos = layoutManager.E + layoutManager.V;
                } else {
                    localPos = layoutManager.E - layoutManager.V;
                }
                View focusedView = null;
                // Walk towards the pending target, focusing each reachable item.
                while (scroller.pendingMoves != 0) {
                    View candidate = scroller.host.layoutManager.s(localPos);
                    if (candidate == null) {
                        break;
                    }
                    layoutManager.getClass();
                    if (candidate.getVisibility() == View.VISIBLE && (!layoutManager.R() || candidate.hasFocusable())) {
                        layoutManager.E = localPos;
                        layoutManager.F = 0;
                        scroller.pendingMoves = scroller.pendingMoves > 0 ? scroller.pendingMoves - 1 : scroller.pendingMoves + 1;
                        focusedView = candidate;
                    }
                    if (scroller.pendingMoves > 0) {
                        localPos += layoutManager.V;
                    } else {
                        localPos -= layoutManager.V;
                    }
                }
                if (focusedView != null && layoutManager.R()) {
                    // Bit 32 of B is set only while the chosen view takes focus.
                    layoutManager.B |= 32;
                    focusedView.requestFocus();
                    layoutManager.B &= ~32;
                }
            }
            // Sub-position of the focused descendant inside the view, compared with grid.F below.
            int subPosition = LeanbackGridManager.f1(view, view.findFocus());
            int flags = grid.B;
            // When the mode bits are not 1, the view triggers U0 only if it is the current
            // selection and no scroller is pending. When they are 1 and bit 4 is clear, U0 also
            // runs for an exact match with E/F. If bit 16 is set, the first focusable view at or
            // after E takes over the selection and clears bit 16.
            if ((flags & 3) != 1) {
                if (position == grid.E && subPosition == grid.F && grid.H == null) {
                    grid.U0();
                }
            } else if ((4 & flags) == 0) {
                int i7 = 16 & flags;
                if (i7 != 0 || position != grid.E || subPosition != grid.F) {
                    if (i7 != 0 && position >= grid.E && view.hasFocusable()) {
                        grid.E = position;
                        grid.F = subPosition;
                        grid.B &= ~16;
                        grid.U0();
                    }
                } else {
                    grid.U0();
                }
            }
            grid.m1(view);
        }
        // objectArr is an out-parameter: slot 0 always receives the view, even a removed one.
        objectArr[0] = view;
        // Which measurement is returned depends on whether grid.s is 0.
        if (grid.s == 0) {
            return LeanbackGridManager.Y0(view);
        }
        return LeanbackGridManager.X0(view);
    }

    @Override
    public Object create() {
        // Only kind 2 builds a Pipeline. Every other kind reads target as a Holder, so create on
        // an unrelated kind fails at the cast.
        switch (this.kind) {
            case 2:
                Factory factory = (Factory) target;
                return new Pipeline((Source) factory.source, (Descriptor) factory.descriptor);
            default:
                Holder holder = (Holder) this.target;
                return new Bundle2(
                    (Token) holder.firstToken,
                    (Token) holder.secondToken,
                    (Token) holder.thirdToken,
                    (Token) holder.fourthToken,
                    (Key) holder.key,
                    (Value) holder.value,
                    (Descriptor) holder.descriptor
                );
        }
    }

    @Override
    public WindowInsetsHolder applyWindowInsets(View v, WindowInsetsHolder windowInsets, Padding initialPadding) {
        RailView navigationRailView = (RailView) target;
        androidx.core.graphics.Insets insets = windowInsets.impl.getInsets(7);
        // Each of k, l and m overrides fitsSystemWindows for one edge when non-null; a null falls
        // back to the view's own flag.
        if (navigationRailView.k != null ? navigationRailView.k : navigationRailView.getFitsSystemWindows()) {
            // Adds into the caller's Padding object, so the result includes any padding already
            // stored there.
            initialPadding.top += insets.top;
        }
        if (navigationRailView.l != null ? navigationRailView.l : navigationRailView.getFitsSystemWindows()) {
            initialPadding.bottom += insets.bottom;
        }
        if (navigationRailView.m != null ? navigationRailView.m : navigationRailView.getFitsSystemWindows()) {
            // Start padding takes the right inset in right-to-left layout and the left one
            // otherwise; end padding is never changed.
            initialPadding.start += AppBootstrap.isLayoutRtl(v) ? insets.right : insets.left;
        }

        v.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return windowInsets;
    }

    public int getTotalCount() {
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        // grid.v.b() plus the same grid.w offset the other index methods subtract.
        return grid.v.b() + grid.w;
    }

    public int getItemSize(int index) {
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        View s = grid.s(index - grid.w);
        // Bit 0x40000 of grid.B selects t.b over t.e for the size.
        if ((grid.B & 0x40000) != 0)
            return grid.t.b(s);

        return grid.t.e(s);
    }

    public int getItemExtent(int index) {
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        View s = grid.s(index - grid.w);
        // Fills the shared static rect LeanbackGridManager.i0, then takes its width when s is 0 and its height
        // otherwise.
        Rect rect = LeanbackGridManager.i0;
        // Width or height is read right away, because any later call filling this shared static
        // rect overwrites it.
        grid.B(rect, s);
        if (grid.s == 0) {
            return rect.width();
        }
        return rect.height();
    }

    public void selectItem(int index) {
        LeanbackGridManager grid = (LeanbackGridManager) this.target;
        View s = grid.s(index - grid.w);
        int i = grid.B;
        // Low two bits of B equal to 1 route through E0 with grid.a.j(s); other modes go to y0.
        if ((i & 3) == 1) {
            grid.E0(grid.A, grid.a.j(s), s);
        } else {
            grid.y0(s, grid.A);
        }
    }

    // Drops items whose node is detached and cancels them; recurses into the rest.
    public void removeDetached() {
        int i = 0;
        while (true) {
            ObjectArrayList objectArrayList = (ObjectArrayList) this.target;
            if (i >= objectArrayList.size) {
                return;
            }
            Item item = (Item) objectArrayList.elements[i];
            if (!item.node.attached) {
                // removeAt shifts the next item into slot i, so the loop continues without
                // advancing i.
                objectArrayList.removeAt(i);
                item.cancel();
                continue;
            }
            i++;
            // Attached items recurse only after i moves on, so their own cleanup never disturbs
            // this scan.
            item.removeDetached();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both a null body and an empty listing clear channelList, hide the progress bar, close
        // the dialog and show "No EPG".
        if (response.body() == null || ((CatchUpEpgResponse) response.body()).getEpg_listings().size() == 0) {
            ((FullEpgDlgFragment) this.target).channelList = new ArrayList<>();
            ((FullEpgDlgFragment) this.target).progressBar.setVisibility(View.GONE);
            FullEpgDlgFragment fullEpgDlgFragment = ((FullEpgDlgFragment) this.target);
            fullEpgDlgFragment.dismiss();
            Toast.makeText(fullEpgDlgFragment.requireContext(), "No EPG", Toast.LENGTH_SHORT).show();
            return;
        }

        FullEpgDlgFragment fullEpgDlgFragment2 = ((FullEpgDlgFragment) this.target);
        List list = fullEpgDlgFragment2.channelList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
        ((FullEpgDlgFragment) this.target).epgItems = new ArrayList<>();
        // str holds the day of the last separator. A separator has epg_id Integer.MAX_VALUE and an
        // empty title and copies the times of its day's first programme. Listings at Mon 22:00,
        // Mon 23:00 and Tue 00:30 become separator, 22:00, 23:00, separator, 00:30.
        String str = null;
        for (CatchUpEpg catchUpEpg : (List<CatchUpEpg>) list) {
            // The start time is shifted by PurpleApp.startMillis before it is formatted as a
            // yyyy-MM-dd day label.
            String currentDate = ActivityHelper.formatDate("yyyy-MM-dd", ActivityHelper.parseDate(catchUpEpg.getStart()).getTime() + PurpleApp.startMillis);
            // A placeholder entry marks the start of each day.
            if (str == null) {
                CatchUpEpg catchUpEpg2 = new CatchUpEpg();
                catchUpEpg2.setEpg_id(Integer.MAX_VALUE);
                catchUpEpg2.setTitle("");
                catchUpEpg2.setHas_archive(0);
                catchUpEpg2.setNow_playing(0);
                catchUpEpg2.setStart(catchUpEpg.getStart());
                catchUpEpg2.setEnd(catchUpEpg.getEnd());
                catchUpEpg2.setStop_timestamp(catchUpEpg.getStop_timestamp());
                catchUpEpg2.setStart_timestamp(catchUpEpg.getStart_timestamp());
                ((FullEpgDlgFragment) this.target).epgItems.add(catchUpEpg2);
                str = currentDate;
            }
            // On the first item str was just set, so this check adds no second separator.
            if (!currentDate.equals(str)) {
                CatchUpEpg catchUpEpg3 = new CatchUpEpg();
                catchUpEpg3.setEpg_id(Integer.MAX_VALUE);
                catchUpEpg3.setTitle("");
                catchUpEpg3.setHas_archive(0);
                catchUpEpg3.setNow_playing(0);
                catchUpEpg3.setStart(catchUpEpg.getStart());
                catchUpEpg3.setEnd(catchUpEpg.getEnd());
                catchUpEpg3.setStop_timestamp(catchUpEpg.getStop_timestamp());
                catchUpEpg3.setStart_timestamp(catchUpEpg.getStart_timestamp());
                ((FullEpgDlgFragment) this.target).epgItems.add(catchUpEpg3);
                str = currentDate;
            }
            catchUpEpg.getNow_playing();
            ((FullEpgDlgFragment) this.target).epgItems.add(catchUpEpg);
        }
        ((FullEpgDlgFragment) this.target).epgAdapter.items = ((FullEpgDlgFragment) this.target).epgItems;
        ((FullEpgDlgFragment) this.target).epgAdapter.notifyDataSetChanged();
        ArrayList epgItems = ((FullEpgDlgFragment) this.target).epgItems;
        // now is wall time minus PurpleApp.startMillis, compared against the unshifted start and
        // end times below.
        long now = System.currentTimeMillis() - PurpleApp.startMillis;
        // Select the programme that is currently airing, or none.
        int selected = -1;
        if (epgItems != null) {
            for (int i = 0; i < epgItems.size(); i++) {
                CatchUpEpg epg = (CatchUpEpg) epgItems.get(i);
                // Both ends are inclusive. A separator shares its programme's times and comes
                // before it, so it matches first when that programme is airing.
                if (ActivityHelper.parseDate(epg.getStart()).getTime() <= now && ActivityHelper.parseDate(epg.getEnd()).getTime() >= now) {
                    selected = i;
                    break;
                }
            }
        }
        ((FullEpgDlgFragment) this.target).catchup_list.setSelectedPosition(selected);
        ((FullEpgDlgFragment) this.target).catchup_list.requestFocus();
        ((FullEpgDlgFragment) this.target).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ((FullEpgDlgFragment) this.target).progressBar.setVisibility(View.GONE);
        FullEpgDlgFragment fullEpgDlgFragment = ((FullEpgDlgFragment) this.target);
        fullEpgDlgFragment.dismiss();
        Toast.makeText(fullEpgDlgFragment.requireContext(), "No EPG", Toast.LENGTH_SHORT).show();
        ((FullEpgDlgFragment) this.target).channelList = new ArrayList<>();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Both branches return false for every item.
        switch (this.kind) {
            case 22:
                NavigationBarView navigationBarView = (NavigationBarView) target;
                navigationBarView.getClass();
                navigationBarView.getClass();
                return false;
            default:
                ((NavigationView) this.target).getClass();
                return false;
        }
    }

    @Override
    public Object apply(Object opt2) {
        Optional2 optional2 = (Optional2) opt2;
        // Optional.ofNullable turns a null from the inner mapper into an empty Optional.
        return Optional.ofNullable(((Mapper) target).apply(optional2));
    }

    public TaggedDelegate(InputStream inputStream, ByteArrayPool byteArrayPool) {
        kind = 13;

        Reader recurringPrefixedReader = new Reader(inputStream, byteArrayPool);
        this.target = recurringPrefixedReader;
        // Marks the start with a limit of 5 * 1024 * 1024 = 5,242,880 bytes, the mark that
        // rewindAndGet returns to.
        recurringPrefixedReader.mark(5 * 1024 * 1024);
    }

    public TaggedDelegate(Settings settings) {
        this.kind = 8;
        // Copies settings.values into a new map, so later changes to settings are not seen; the
        // copy cannot be modified.
        this.target = Collections.unmodifiableMap(new HashMap(settings.values));
    }

    public TaggedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 15:
                // Kind 15 uses accessOrder true, so iteration runs from least to most recently
                // accessed entry.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 16:
                // Kind 16 keeps a null target; getOptions then returns a default Options.
                return;
            case 21:
                this.target = new Throttle(500L);
                return;
            case 26:
                this.target = new ObjectArrayList(new Item[16]);
                return;
            case 29:
                this.target = Build.VERSION.SDK_INT >= 28 ? new Api28Impl(0) : new BaseImpl(0);
                return;
            default:
                // Any kind not listed, including kinds meant for other methods, gets a SparseArray
                // with capacity 10.
                this.target = new SparseArray<>(10);
                return;
        }
    }

    public TaggedDelegate(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 12;
        // Kind 12 picks its content wrapper by SDK level: UriContentApi25 from level 25 up,
        // Descriptor below.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new UriContentApi25(uri, description, linkUri);
        } else {
            this.target = new Descriptor(uri, description, linkUri, 17);
        }
    }

    public static String getTvgValue(HashMap attributes_list, String str) {
        // Tries the bare key, then "tvg-" + key, then key + "-tvg"; for "logo" that is logo,
        // tvg-logo, logo-tvg. Returns null when all three are absent.
        String value = (String) attributes_list.get(str);
        if (value != null) {
            return value;
        }
        String tvgValue = (String) attributes_list.get("tvg-".concat(str));
        if (tvgValue != null) {
            return tvgValue;
        }
        return (String) attributes_list.get(str.concat("-tvg"));
    }

    // Parses an #EXTINF line: leading duration, key=value attributes, then the channel name after ','.
    public static HashMap parseExtinfAttributes(String str) {
        HashMap attributes = new HashMap();
        // Null or empty input gives an empty map.
        if (str == null || str.equals("")) {
            return attributes;
        }
        StringBuffer temp = new StringBuffer();
        char c = str.charAt(0);
        // A leading '-' or digit starts the duration, followed only by digits: "-1
        // tvg-id="a",News" stores duration "-1" and leaves "tvg-id="a",News". replaceFirst takes a
        // regex, where digits and a leading '-' match literally.
        if (c == '-' || Character.isDigit(c)) {
            temp.append(c);
            int temp_length = 1;
            while (temp_length < str.length()) {
                char c2 = str.charAt(temp_length);
                if (!Character.isDigit(c2)) {
                    break;
                }
                temp.append(c2);
                temp_length++;
            }
            attributes.put("duration", temp.toString());
            if (str != null) {
                str = str.replaceFirst(temp.toString(), "").trim();
            }
            temp.delete(0, temp.length());
        }
        boolean intoQuotes = false;
        String attribute_name = "";
        char next_char = 0;
        int index = 0;
        // State 1 looks for a name or a ','. State 2 collects the name up to '='. State 3 skips
        // spaces before the value and notes an opening quote. State 4 collects the value.
        int state = 1;
        while (index < str.length()) {
            int index2 = index + 1;
            next_char = str.charAt(index);
            switch (state) {
                case 1:
                    if (!Character.isWhitespace(next_char)) {
                        if (next_char == ',') {
                            // Scanning goes on through the channel name. Name text without '='
                            // leaves attribute_name empty, so the final flush skips it.
                            attributes.put("channel_name", str.substring(index2));
                            index = index2;
                        } else {
                            temp.append(next_char);
                            index = index2;
                            state = 2;
                            break;
                        }
                    }
                    index = index2;
                    break;
                case 2:
                    if (next_char == '=') {
                        String next_name = new StringBuilder(attribute_name).append(temp.toString()).toString();
                        if (next_name != null) {
                            next_name = next_name.trim();
                        } else {
                            next_name = null;
                        }

                        attribute_name = next_name;
                        temp.delete(0, temp.length());
                        state = 3;

                        index = index2;
                        break;
                    } else {
                        temp.append(next_char);
                        index = index2;
                        break;
                    }
                case 3:
                    if (!Character.isWhitespace(next_char)) {
                        // A quote starts a quoted value; any other non-space character becomes the
                        // first character of a bare value.
                        if (next_char == '\"') {
                            intoQuotes = true;

                            index = index2;
                            state = 4;
                            break;
                        } else {
                            temp.append(next_char);

                            index = index2;
                            state = 4;
                            break;
                        }
                    }
                    index = index2;
                    break;
                case 4:
                    if (intoQuotes) {
                        // Consumes up to the closing quote and leaves index2 just past it:
                        // tvg-id="abc" stores abc. An empty pair of quotes stores nothing.
                        while (next_char != '\"' && index2 < str.length()) {
                            temp.append(next_char);
                            next_char = str.charAt(index2);
                            index2++;
                        }
                        if (temp.length() > 0) {
                            attributes.put(attribute_name, temp.toString());
                            temp.delete(0, temp.length());
                        }
                        attribute_name = "";
                        intoQuotes = false;
                        state = 1;
                        index = index2;
                        break;
                    } else if (!Character.isWhitespace(next_char)) {
                        temp.append(next_char);

                        index = index2;
                        break;
                    } else {
                        if (temp.length() > 0) {
                            attributes.put(attribute_name, temp.toString());
                            temp.delete(0, temp.length());
                        }

                        attribute_name = "";
                        state = 1;

                        index = index2;
                        break;
                    }
                default:
                    index = index2;
                    break;
            }
        }
        // Stores a bare value that runs to the end of the string without trailing whitespace.
        if (!attribute_name.equals("") && temp.length() > 0) {
            attributes.put(attribute_name, temp.toString());
            temp.delete(0, temp.length());
        }
        return attributes;
    }

    public static LinkEntry parseLinkEntry(String temp_entry) {
        HashMap temp_entry_extinf_attributes = parseExtinfAttributes(temp_entry);
        LinkEntry temp_entry_streams_entry = new LinkEntry(6, false);

        // Each field reads through getTvgValue, so a missing key leaves it null.
        temp_entry_streams_entry.second = getTvgValue(temp_entry_extinf_attributes, "name");
        temp_entry_streams_entry.fourth = getTvgValue(temp_entry_extinf_attributes, "type");
        temp_entry_streams_entry.first = getTvgValue(temp_entry_extinf_attributes, "dlna_extras");
        temp_entry_streams_entry.third = getTvgValue(temp_entry_extinf_attributes, "plugin");

        return temp_entry_streams_entry;
    }

    public static M3uItem parseChannelInfo(String temp_entry) {
        HashMap temp_entry_extinf_attributes = parseExtinfAttributes(temp_entry);

        M3uItem temp_entry_channel_info = new M3uItem();
        {
            temp_entry_channel_info.id = getTvgValue(temp_entry_extinf_attributes, "id");
            temp_entry_channel_info.channelName = getTvgValue(temp_entry_extinf_attributes, "channel_name");
            String str = getTvgValue(temp_entry_extinf_attributes, "duration");
            int i = -1;
            try {
                // A missing duration makes parseInt throw, as does a non-numeric one; both leave
                // -1.
                i = Integer.parseInt(str);
            } catch (Exception ignored) {
            }
            temp_entry_channel_info.duration = i;
            temp_entry_channel_info.logo = getTvgValue(temp_entry_extinf_attributes, "logo");
            temp_entry_channel_info.groupTitle = getTvgValue(temp_entry_extinf_attributes, "group-title");
            temp_entry_channel_info.type = getTvgValue(temp_entry_extinf_attributes, "type");
            temp_entry_channel_info.dlnaExtras = getTvgValue(temp_entry_extinf_attributes, "dlna_extras");
            temp_entry_channel_info.plugin = getTvgValue(temp_entry_extinf_attributes, "plugin");
        }
        return temp_entry_channel_info;
    }
}
