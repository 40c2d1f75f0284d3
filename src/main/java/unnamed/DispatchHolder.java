/*
 * Bundles several unrelated small behaviors behind three interfaces, using kind to pick a behavior
 * and keeping whatever that behavior needs in the untyped payload and the int size. Depending on
 * the constructor and kind, payload is a BottomSheetBehavior, a growable long array, a SparseArray
 * of StateEntry objects, a bitmap CompressFormat, a ConnectionResult, an Item array or a live or
 * movie activity. Each method casts payload to the type it expects, so a method must only be
 * called on an instance built for it; a mismatched payload makes the cast throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DispatchHolder implements ViewClickHandler, ResourceTransform, PasswordValidator {
    /**
     * Selects the branch in the PIN methods, where 7 means the live activity and anything else the
     * movie activity, and in DispatchHolder(int), where 4 leaves payload unset; other constructors
     * fix it to 3, 5 or 9.
     */
    public final int kind;
    public Object payload;
    /**
     * Its meaning follows payload: the bottom sheet state to set, the number of used array slots,
     * the default state id, the compression quality, an error code or a category position.
     */
    public int size;

    public DispatchHolder(int size, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.size = size;
    }

    /**
     * Moves the bottom sheet held in payload to the state stored in size and reports the click as
     * handled.
     */
    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) this.payload).setState(this.size);
        return true;
    }

    /**
     * Treats payload as a long array whose first size slots are in use and appends v only if none
     * of them equals it, so a duplicate is ignored after a linear scan.
     */
    public void addUnique(long v) {
        int i = 0;
        int count = this.size;
        while (i < count) {
            if (((long[]) this.payload)[i] == v) {
                return;
            } else {
                i++;
            }
        }
        int position = this.size;
        long[] values = (long[]) this.payload;
        // When full, the array grows to the larger of size plus one and twice its length: a full
        // 4-slot array becomes 8 slots, and an empty 0-length one becomes 1.
        if (position >= values.length) {
            int doubled = values.length * 2;
            int needed = position + 1;
            long[] grown = Arrays.copyOf(values, Math.max(needed, doubled));
            this.payload = grown;
        }
        ((long[]) this.payload)[position] = v;
        if (position >= this.size) {
            this.size = position + 1;
        }
    }

    // Returns the constraint id of the first matching variant, or the state's own one.
    public int resolveState(int stateId) {
        // Variants are tested with matches(-1, -1). For stateId -1 the first entry in the
        // SparseArray is used and the result is -1 when no variant matches, whereas for any other
        // id an unmatched lookup falls back to the state's constraintId; an unknown id returns -1.
        int notFound = -1;
        float f = -1;
        SparseArray sparseArray = (SparseArray) this.payload;
        if (-1 == stateId) {
            StateEntry state = stateId == -1 ? (StateEntry) sparseArray.valueAt(0) : (StateEntry) sparseArray.get(-1);
            if (state == null) {
                return notFound;
            }
            int match = -1;
            for (int index = 0; index < state.variants.size(); index++) {
                if (((StateVariant) state.variants.get(index)).matches(f, f)) {
                    match = index;
                    break;
                }
            }
            if (-1 == match) {
                return notFound;
            }
            return match == -1 ? state.constraintId : ((StateVariant) state.variants.get(match)).constraintId;
        }
        StateEntry stateEntry = (StateEntry) sparseArray.get(stateId);
        if (stateEntry == null) {
            return notFound;
        }
        int match2 = -1;
        for (int index = 0; index < stateEntry.variants.size(); index++) {
            if (((StateVariant) stateEntry.variants.get(index)).matches(f, f)) {
                match2 = index;
                break;
            }
        }
        return match2 == -1 ? stateEntry.constraintId : ((StateVariant) stateEntry.variants.get(match2)).constraintId;
    }

    /**
     * Shifts later values one slot left over the removed one and shrinks size; an index at or past
     * size changes nothing. For example, values 5, 7, 9 with size 3 and index 0 become 7, 9, 9
     * with size 2, the last slot keeping a stale copy.
     */
    public void removeAt(int index) {
        int count = this.size;
        if (index < count) {
            int last = count - 1;
            while (index < last) {
                long[] values = (long[]) this.payload;
                int next = index + 1;
                values[index] = values[next];
                index = next;
            }
            this.size--;
        }
    }

    @Override
    public Listener transform(Listener resource, TranscodeOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.size, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Kind 9 keeps the ConnectionResult in payload and err in size; Guards.checkNotNull runs
     * before the assignment.
     */
    public DispatchHolder(ConnectionResult connectionResult, int err) {
        this.kind = 9;
        Guards.checkNotNull(connectionResult);
        this.payload = connectionResult;
        this.size = err;
    }

    /**
     * Kind 4 leaves payload null and size 0; every other kind becomes a JPEG encoder at quality
     * 100 for transform.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                break;
            default:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.size = 100;
                break;
        }
    }

    /**
     * Shows the localized incorrect-PIN text as a short toast on the activity held in payload.
     */
    @Override
    public void showPinIncorrect() {
        switch (this.kind) {
            case 7:
                Toast.makeText((XCLiveActivity) this.payload, ((XCLiveActivity) this.payload).words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText((XCMovieActivity) this.payload, ((XCMovieActivity) this.payload).words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Same dispatch as showPinIncorrect, showing the prompt to enter a PIN instead.
     */
    @Override
    public void showPutPinCode() {
        switch (this.kind) {
            case 7:
                Toast.makeText((XCLiveActivity) this.payload, ((XCLiveActivity) this.payload).words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText((XCMovieActivity) this.payload, ((XCMovieActivity) this.payload).words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Runs after a correct PIN and opens the category at position size.
     */
    @Override
    public void onPinCorrect() {
        switch (this.kind) {
            case 7: {
                XCLiveActivity liveActivity = (XCLiveActivity) this.payload;
                // The live branch stores the category, builds a one-based label such as "3 • Group
                // : News" for position 2, reloads that category's channels with an empty filter
                // and moves both the selection and the favorite position to the first entry.
                int position = liveActivity.categoryIndex = this.size;
                liveActivity.defaultGroup = liveActivity.categoryIndex + 1 + " \u2022 Group : " + ((CategoryModel) liveActivity.categories.get(liveActivity.categoryIndex)).getName();
                RealmResults results = liveActivity.channels = RealmRepository.getInstance().queryChannels((CategoryModel) liveActivity.categories.get(position), "", liveActivity.isNonXtream);
                liveActivity.channelAdapter.setData(-1, results);
                liveActivity.channelList.setSelectedPosition(0);
                liveActivity.channelFavPos = 0;
                break;
            }
            default: {
                // The movie branch selects the category, clears the search text, reloads its
                // movies with an empty filter in the activity's vodOrder and labels the category
                // as its name followed by the movie count in parentheses.
                XCMovieActivity movieActivity = (XCMovieActivity) this.payload;
                int position = this.size;
                movieActivity.selectedCategory = position;
                movieActivity.movieSearch.setText("");
                movieActivity.movies = RealmRepository.getInstance().queryMovies((CategoryModel) movieActivity.categories.get(position), "", movieActivity.isNotXtream, movieActivity.vodOrder);
                movieActivity.categoryText.setText(((CategoryModel) movieActivity.categories.get(position)).getName() + "(" + movieActivity.movies.size() + ")");
                movieActivity.movieAdapter.setItems(movieActivity.movies);
                RealmVodAdapter adapter = movieActivity.movieAdapter;
                // Setting selectedPosition to -1 and notifying both the previous position and -1
                // removes the old highlight; the first grid item is then selected only when the
                // list is not empty.
                int previous = adapter.selectedPosition;
                adapter.selectedPosition = -1;
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(adapter.selectedPosition);
                RealmResults movies = movieActivity.movies;
                if (movies != null && movies.size() > 0) {
                    movieActivity.movieGrid.setSelectedPosition(0);
                }
                break;
            }
        }
    }

    /**
     * Kind 3 stores the given Item array and size as they are.
     */
    public DispatchHolder(int size, Item[] items) {
        this.kind = 3;
        this.size = size;
        this.payload = items;
    }

    /**
     * Kind 5 reads a StateSet description: size starts at -1 and takes the defaultState resource
     * id if that attribute is present, and payload becomes a SparseArray of StateEntry keyed by
     * state id, which resolveState reads.
     */
    public DispatchHolder(Context context, XmlResourceParser xmlResourceParser) {
        this.kind = 5;
        this.size = -1;
        this.payload = new SparseArray();
        new SparseArray();
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Styleables.StateSet);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == Styleables.StateSet_defaultState) {
                this.size = attributes.getResourceId(index, this.size);
            }
        }
        attributes.recycle();
        StateEntry state = null;
        try {
            int eventType = xmlResourceParser.getEventType();
            // Parsing stops at the end of the document or at the closing StateSet tag;
            // LayoutDescription and StateSet start tags are recognized but add nothing.
            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    return;
                }
                if (eventType != XmlPullParser.START_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = xmlResourceParser.getName();
                        int tag;
                        switch (name) {
                            case "LayoutDescription":
                                tag = 0;
                                break;
                            case "StateSet":
                                tag = 1;
                                break;
                            case "State":
                                tag = 2;
                                break;
                            case "Variant":
                                tag = 3;
                                break;
                            default:
                                tag = -1;
                                break;
                        }
                        // Each State tag starts a new entry, replacing any earlier one with the
                        // same id, and later Variant tags attach to the most recent State; a
                        // Variant before any State is parsed but dropped.
                        if (tag == 2) {
                            state = new StateEntry(context, xmlResourceParser);
                            ((SparseArray) this.payload).put(state.id, state);
                        } else if (tag == 3) {
                            StateVariant variant = new StateVariant(context, xmlResourceParser);
                            if (state != null) {
                                state.variants.add(variant);
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "StateSet".equals(xmlResourceParser.getName())) {
                        return;
                    }
                } else {
                    xmlResourceParser.getName();
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
