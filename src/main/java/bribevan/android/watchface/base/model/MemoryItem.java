package bribevan.android.watchface.base.model;

/**
 * Total and free size of one kind of memory, in megabytes.
 */
public class MemoryItem {
    private long total;
    private long free;

    public long getTotal() {
        return total;
    }

    public long getFree() {
        return free;
    }

    public void setValues(long total, long free) {
        this.total = total;
        this.free = free;
    }
}
