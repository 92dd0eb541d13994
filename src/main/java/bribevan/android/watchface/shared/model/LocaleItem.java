/*
 * Holds one offered translation as an immutable value: an id, the locale code and the label shown
 * for it, plus a flag marking the default choice.
 */
package bribevan.android.watchface.shared.model;

/**
 * A translation the app offers.
 */
public class LocaleItem {

    private String id;
    private String localeCode;
    private String label;
    private boolean isDefault;

    /**
     * Delegates to the full constructor with false, so items built this way are never the default.
     */
    public LocaleItem(String id, String localeCode, String label) {
        this(id, localeCode, label, false);
    }

    public LocaleItem(String id, String localeCode, String label, boolean isDefault) {
        this.id = id;
        this.localeCode = localeCode;
        this.label = label;
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
