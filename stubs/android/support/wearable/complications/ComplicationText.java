// Stand-in for android.support.wearable.complications.ComplicationText (Wearable Support Library,
// not served). Written from the project's callers: the text of a complication, read for a time.
package android.support.wearable.complications;

import android.content.Context;

public class ComplicationText {
    private final CharSequence mText;

    private ComplicationText(CharSequence text) {
        mText = text;
    }

    /**
     * Text that reads the same at any time (what a provider, here the host, sends).
     */
    public static ComplicationText plainText(CharSequence text) {
        return new ComplicationText(text);
    }

    public CharSequence getText(Context context, long dateTimeMillis) {
        return mText;
    }

    @Override
    public String toString() {
        return String.valueOf(mText);
    }
}
