/*
 * Pairs a long id with an int color; equals and hashCode read only the id, so instances that share
 * a nonzero id match whatever color each holds.
 */
package bribevan.android.watchface.base.model;

public class EventColor {
    private
    long mId;
    private int mColor;

    public EventColor(long mId) {
        this.mId = mId;
    }

    public EventColor(long mId, int color){
        this.mId     = mId;
        this.mColor  = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof EventColor) {
            EventColor that = (EventColor) o;
            // With an id of 0 the result stays false.
            if(this.mId != 0){
                result = (this.mId == that.mId);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low ones, as Long.hashCode does; for id 5 the result is
        // 5.
        return (int) (mId ^ (mId >>> 32));
    }
}
