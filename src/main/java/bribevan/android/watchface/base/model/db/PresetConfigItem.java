/*
 * Stores one typed key/value setting that belongs to a parent record, persisted through
 * SugarRecord. The Object constructor picks a typed field from the value's runtime class and
 * records a matching type code in valueType. getVal then reads back only the field that code
 * selects, boxed. The individual setters write fields without touching valueType, so the code and
 * the filled field must be kept in step by the caller.
 */
package bribevan.android.watchface.base.model.db;

import com.orm.SugarRecord;

public class PresetConfigItem extends SugarRecord {

    public static final String PARENT_ID = "PARENT_ID";
    public static final String COLUMN_KEY = "KEY";

    /**
     * Type codes stored in valueType. The field's default of 0 matches none of them, so getVal
     * returns null for an item whose type was never set.
     */
    public static final int TYPE_INT = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_STRING = 3;
    public static final int TYPE_BOOLEAN = 4;
    public static final int TYPE_DOUBLE = 5;

    long parentId;

    String key;

    int intValue;
    int valueType;
    String stringValue;
    long longValue;
    /**
     * Boxed, unlike the other value fields, so it stays null unless a Boolean was stored, and
     * getVal can return null even for TYPE_BOOLEAN.
     */
    Boolean booleanValue;
    double doubleValue;

    /**
     * No-argument constructor, as Sugar ORM needs when it builds records from rows; valueType
     * stays 0 until set.
     */
    public PresetConfigItem() {

    }

    public PresetConfigItem(long parentId, String key, Object val) {
        this.parentId = parentId;
        this.key = key;

        // Only Integer, String, Boolean, Long and Double are recognised. Any other class, or null,
        // leaves valueType at 0, so getVal later yields null. For example, a Float or Short value
        // is dropped this way.
        if (val instanceof Integer) {
            this.intValue = (Integer) val;
            this.valueType = TYPE_INT;
        } else if (val instanceof String) {
            this.stringValue = val.toString();
            this.valueType = TYPE_STRING;
        } else if (val instanceof Boolean) {
            this.booleanValue = (Boolean) val;
            this.valueType = TYPE_BOOLEAN;
        } else if (val instanceof Long) {
            this.longValue = (Long) val;
            this.valueType = TYPE_LONG;
        } else if (val instanceof Double) {
            this.doubleValue = (Double) val;
            this.valueType = TYPE_DOUBLE;
        }
    }

    /**
     * Returns the field chosen by valueType, boxed, so an item built from Long 5 returns a Long
     * 5L, not an Integer. Changing a value setter without a matching setValueType call leaves this
     * reading whichever field the old code selects.
     */
    public Object getVal() {
        switch (valueType) {
            case TYPE_BOOLEAN:
                return booleanValue;
            case TYPE_LONG:
                return longValue;
            case TYPE_STRING:
                return stringValue;
            case TYPE_INT:
                return intValue;
            case TYPE_DOUBLE:
                return doubleValue;
            default:
                return null;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

}
