package bribevan.android.watchface.shared.model;

/**
 * One configuration key with its default value, as listed by Const.getConfigKeyList.
 */
public class ConfigItem {

    private String key;
    private Object defaultValue;
    /**
     * False for state that is not a preference, such as the premium and donation flags: presets
     * do not store it and a reset does not overwrite it.
     */
    private boolean canBeSaved;
    private boolean canBeReset;

    /**
     * An ordinary setting: presets store it and a reset writes its default back.
     */
    public ConfigItem(String key, Object defaultValue) {
        this(key, defaultValue, true, true);
    }

    public ConfigItem(String key, Object defaultValue, boolean canBeSaved, boolean canBeReset) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.canBeSaved = canBeSaved;
        this.canBeReset = canBeReset;
    }

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public boolean canBeSaved() {
        return canBeSaved;
    }
}
