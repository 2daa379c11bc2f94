/*
 * Flattens a list of events into DateRow and EventRow items, adding a date header before the first
 * event and wherever two neighbouring events fall on different days. addEvents appends more events
 * to the existing rows using the same rule. getItemLayoutRes picks each row's layout from its
 * ListRow type. startLoading temporarily sets the last row's type to the loading type and saves
 * the old type. resetProgress later restores it, and both post a refresh of that last row.
 */
package ru.dranovik.prizrak.screens.main.device.events.list;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.events.rows.DateRow;
import ru.dranovik.prizrak.screens.events.rows.EventRow;
import ru.dranovik.prizrak.screens.events.rows.ListRow;
import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventListAdapter extends ObjectListAdapter {
    /**
     * -1 means no load is pending; otherwise it holds the type the last row had before
     * startLoading set it to 3.
     */
    private int pendingPosition = -1;
    /**
     * The row whose type startLoading changed and resetProgress restores; it is reused in place
     * rather than added to the list.
     */
    private ListRow loadingItem;

    public EventListAdapter(List<Event> events) {
        super(buildItems(events).toArray());
    }

    public static List<ListRow> buildItems(List<Event> events) {
        // A null or empty event list yields an empty row list.
        List<ListRow> items = new ArrayList<>();
        addEventItems(items, events);
        return items;
    }

    // Inserts a date header whenever the day changes between neighbouring events
    private static void addEventItems(List<ListRow> items, List<Event> events) {
        if (events == null || events.isEmpty())
            return;
        for (int i = 0; i < events.size(); i++) {
            Event current = events.get(i);
            if (i == 0 && items.size() == 0) {
                // After this header is added, the next check also runs, but its last row is this
                // DateRow rather than an EventRow, so no second header appears.
                items.add(new DateRow(current));
            }
            // When appending to existing rows, a header comes before the new batch only if the
            // last row is an EventRow and DateUtils.isSameDay returns false for the two dates.
            if (i == 0 && items.size() > 0) {
                ListRow row = items.get(items.size() - 1);
                if (row != null && row instanceof EventRow) {
                    Event prev = ((EventRow) row).getEvent();

                    if (prev != null && (current != null && current.getDate() != null && prev.getDate() != null) && !lib.app.core.util.DateUtils.isSameDay(current.getDate(), prev.getDate())) {
                        items.add(new DateRow(current));
                    }
                }
            }

            items.add(new EventRow(current));

            // The last event has no successor to compare with, so no trailing header is added.
            if (i >= events.size() - 1)
                continue;

            Event next = events.get(i+1);

            // A header goes between two events only when both events and both dates are non-null
            // and the days differ; any null skips it. Example: events on two different days give
            // DateRow, EventRow, DateRow, EventRow, while three events on one day give a single
            // DateRow followed by three EventRows.
            if ((next == null || current == null || current.getDate() == null || next.getDate() == null) || lib.app.core.util.DateUtils.isSameDay(current.getDate(), next.getDate())) {
                continue;
            }
            // The header is built from the next event, the one that opens the new day.
            items.add(new DateRow(next));
        }
    }

    private void notifyLastItem() {
        notifyItemChanged(getItems2().size() - 1);
    }
    private void notifyLastItemAgain() {
        notifyItemChanged(getItems2().size() - 1);
    }

    private void postOnMain(Runnable action) {
        // The no-argument Handler posts to the calling thread's Looper, so the notification runs
        // after the current call returns instead of inline.
        new Handler().post(action);
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
    }

    @Override
    public int getItemLayoutRes(int pos) {
        Object item = getItem(pos);

        if (item instanceof ListRow) {
            // row types: 0 date header, 1 event, 3 loading
            int type = ((ListRow) item).getPosition();
            if (type == 0) return R.layout.item_header;
            if (type == 1) return R.layout.item_event;
            if (type == 3) return R.layout.item_progress;

        }

        // Reached for any item that is not a ListRow, or whose type is not 0, 1 or 3.
        throw new IllegalArgumentException("unknown item type " + item);
    }

    public void addEvents(List<Event> events) {
        // Appends to the list returned by getItems2; no notify call is made here.
        addEventItems(getItems2(), events);
    }

    public List<ListRow> getItems2() {
        //noinspection unchecked
        return (List) super.getItems();
    }

    public final void resetProgress() {
        if (loadingItem != null && pendingPosition > 0) {
            // The saved type is put back on the same row object, and clearing pendingPosition lets
            // startLoading run again.
            loadingItem.setPosition(pendingPosition);
            pendingPosition = -1;
            postOnMain(this::notifyLastItem);
        }
    }

    public final void startLoading() {
        // Returns early when getItemCount() is not positive or a load is already pending, so repeated calls
        // never overwrite the saved type.
        if (getItemCount() <= 0 || pendingPosition != -1)
            return;

        List<ListRow> items = getItems2();
        // Reusing the current last row keeps the item count unchanged. Example: an EventRow of
        // type 1 saves 1, shows the progress layout as type 3, and returns to 1 on resetProgress.
        loadingItem = items.get(items.size() - 1);
        pendingPosition = loadingItem.getPosition();
        loadingItem.setPosition(3);
        postOnMain(this::notifyLastItemAgain);
    }
}
