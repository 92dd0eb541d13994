/*
 * Stand-in for com.google.android.gms.common.data.FreezableUtils (Google Play services): copies the
 * items of a data buffer (e.g. a DataEventBuffer) into a list that outlives the buffer.
 */
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class FreezableUtils {

    private FreezableUtils() {
    }

    public static <T, E extends Freezable<T>> ArrayList<T> freezeIterable(Iterable<E> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (E item : iterable) {
            list.add(item.freeze());
        }
        return list;
    }
}
