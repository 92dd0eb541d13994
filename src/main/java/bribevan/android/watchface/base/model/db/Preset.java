package bribevan.android.watchface.base.model.db;

import android.text.format.DateUtils;

import com.orm.SugarRecord;

/**
 * A saved set of watch face settings. Its values are the PresetConfigItem rows whose parentId is
 * this row's id. Sugar stores the fields below as columns; PresetManager lists the rows by the
 * `created` column, newest first.
 */
public class Preset extends SugarRecord {

    String title;
    String subTitle;
    String description;
    /**
     * Absolute path of the preview PNG, written once the screenshot is saved.
     */
    String imageFileNameWithPath;
    /**
     * Creation time in milliseconds.
     */
    long created;
    boolean isDefault;

    public Preset() {
    }

    public Preset(String title, String subTitle, String description, String imageFileNameWithPath, long created, boolean isDefault) {
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.imageFileNameWithPath = imageFileNameWithPath;
        this.created = created;
        this.isDefault = isDefault;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    /**
     * For example "5 minutes ago" or "2 days ago".
     */
    public String getRelativeTimeCreated() {
        return DateUtils.getRelativeTimeSpanString(created).toString();
    }

    public String getImageFileNameWithPath() {
        return imageFileNameWithPath;
    }

    public void setImageFileNameWithPath(String imageFileNameWithPath) {
        this.imageFileNameWithPath = imageFileNameWithPath;
    }
}
