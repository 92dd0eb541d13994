/*
 * Stand-in for com.google.android.gms.wearable.DataEventBuffer (Wear data layer): the data events
 * handed to onDataChanged. The events are plain objects here, so the buffer stays readable after
 * close(); each receiver gets its own buffer.
 */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> mEvents;

    DataEventBuffer(List<DataEvent> events) {
        mEvents = new ArrayList<>(events);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return mEvents.iterator();
    }

    public void close() {
        // Nothing is held that needs giving back.
    }
}
