/*
 * Stand-in for com.google.android.gms.wearable.DataMap (Wear data layer): a typed key/value map
 * (numbers, booleans, strings, arrays, Assets and nested DataMaps) that a data item carries. Values
 * are really stored; a getter of the wrong type, or of a missing key, answers its default. The data
 * layer hands each receiver a deep copy, as the real one hands a deserialized copy.
 */
package com.google.android.gms.wearable;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the library's DataMap, there is no toByteArray, fromByteArray or fromBundle, and no put
 * or get for bytes or for integer and string array lists.
 */
public class DataMap {
    private static final String TAG = "DataMap";

    private final Map<String, Object> mMap = new LinkedHashMap<>();

    public DataMap() {
    }

    //region put
    public void putAll(DataMap dataMap) {
        for (Map.Entry<String, Object> entry : dataMap.mMap.entrySet()) {
            mMap.put(entry.getKey(), copyValue(entry.getValue()));
        }
    }

    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    public void putLong(String key, long value) {
        mMap.put(key, value);
    }

    public void putFloat(String key, float value) {
        mMap.put(key, value);
    }

    public void putDouble(String key, double value) {
        mMap.put(key, value);
    }

    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    public void putAsset(String key, Asset value) {
        mMap.put(key, value);
    }

    public void putDataMap(String key, DataMap value) {
        mMap.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        mMap.put(key, value);
    }

    public void putLongArray(String key, long[] value) {
        mMap.put(key, value);
    }

    public void putFloatArray(String key, float[] value) {
        mMap.put(key, value);
    }

    public void putStringArray(String key, String[] value) {
        mMap.put(key, value);
    }

    public void putDataMapArrayList(String key, ArrayList<DataMap> value) {
        mMap.put(key, value);
    }
    //endregion

    //region get
    public Object get(String key) {
        return mMap.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object o = typed(key, Boolean.class);
        return o != null ? (Boolean) o : defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object o = typed(key, Integer.class);
        return o != null ? (Integer) o : defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object o = typed(key, Long.class);
        return o != null ? (Long) o : defaultValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defaultValue) {
        Object o = typed(key, Float.class);
        return o != null ? (Float) o : defaultValue;
    }

    public double getDouble(String key) {
        return getDouble(key, 0d);
    }

    public double getDouble(String key, double defaultValue) {
        Object o = typed(key, Double.class);
        return o != null ? (Double) o : defaultValue;
    }

    public String getString(String key) {
        return (String) typed(key, String.class);
    }

    public String getString(String key, String defaultValue) {
        String s = getString(key);
        return s != null ? s : defaultValue;
    }

    public Asset getAsset(String key) {
        return (Asset) typed(key, Asset.class);
    }

    public DataMap getDataMap(String key) {
        return (DataMap) typed(key, DataMap.class);
    }

    public byte[] getByteArray(String key) {
        return (byte[]) typed(key, byte[].class);
    }

    public long[] getLongArray(String key) {
        return (long[]) typed(key, long[].class);
    }

    public float[] getFloatArray(String key) {
        return (float[]) typed(key, float[].class);
    }

    public String[] getStringArray(String key) {
        return (String[]) typed(key, String[].class);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DataMap> getDataMapArrayList(String key) {
        return (ArrayList<DataMap>) typed(key, ArrayList.class);
    }
    //endregion

    public boolean containsKey(String key) {
        return mMap.containsKey(key);
    }

    public Set<String> keySet() {
        return mMap.keySet();
    }

    public Object remove(String key) {
        return mMap.remove(key);
    }

    public int size() {
        return mMap.size();
    }

    public boolean isEmpty() {
        return mMap.isEmpty();
    }

    public void clear() {
        mMap.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataMap)) return false;
        DataMap other = (DataMap) o;
        if (!mMap.keySet().equals(other.mMap.keySet())) return false;
        for (String key : mMap.keySet()) {
            if (!valueEquals(mMap.get(key), other.mMap.get(key))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return mMap.keySet().hashCode();
    }

    @Override
    public String toString() {
        return mMap.toString();
    }

    /** A deep copy: nested DataMaps, lists and arrays are copied, Assets are shared (immutable). */
    DataMap copy() {
        DataMap copy = new DataMap();
        copy.putAll(this);
        return copy;
    }

    private Object typed(String key, Class<?> type) {
        Object o = mMap.get(key);
        if (o == null) return null;
        if (!type.isInstance(o)) {
            Log.w(TAG, "Key " + key + " expected " + type.getSimpleName() + " but value was a "
                    + o.getClass().getName() + ". The default value was returned.");
            return null;
        }
        return o;
    }

    private static Object copyValue(Object value) {
        if (value instanceof DataMap) return ((DataMap) value).copy();
        if (value instanceof ArrayList) {
            ArrayList<Object> list = new ArrayList<>();
            // Lists are copied element by element, so the DataMaps inside a DataMapArrayList are
            // deep-copied too.
            for (Object item : (ArrayList<?>) value) list.add(copyValue(item));
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof long[]) return ((long[]) value).clone();
        if (value instanceof float[]) return ((float[]) value).clone();
        if (value instanceof String[]) return ((String[]) value).clone();
        return value;
    }

    private static boolean valueEquals(Object a, Object b) {
        if (a == null || b == null) return a == b;
        // Arrays are compared by content, so a copied map still equals its original.
        if (a instanceof byte[] && b instanceof byte[]) return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        if (a instanceof long[] && b instanceof long[]) return java.util.Arrays.equals((long[]) a, (long[]) b);
        if (a instanceof float[] && b instanceof float[]) return java.util.Arrays.equals((float[]) a, (float[]) b);
        if (a instanceof String[] && b instanceof String[]) return java.util.Arrays.equals((String[]) a, (String[]) b);
        return a.equals(b);
    }
}
