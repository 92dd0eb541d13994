package bribevan.android.watchface.base.model;

/**
 * A call for translators as the mediation config gives it for one language: the dialog's title and
 * message in that language.
 */
public class Translation {

    private String language;
    private String dialogTitle;
    private String dialogMessage;

    public String getLanguage() {
        return language;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }
}
