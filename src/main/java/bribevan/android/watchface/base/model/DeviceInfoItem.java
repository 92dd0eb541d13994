/*
 * Groups the processor, storage and RAM readings shown for a device, together with their localized
 * labels. The constructor creates the three items empty, and setters can replace them. The labels
 * stay null until setContext supplies a Context, after which setLabels reads all of them from
 * string resources.
 */
package bribevan.android.watchface.base.model;

import android.content.Context;

import bribevan.android.watchface.base.R;

import java.text.DecimalFormat;

public class DeviceInfoItem {
    /**
     * Formats shared with subclasses. The first prints whole numbers with thousands grouping; the
     * second adds one decimal place, so 1234567.89 becomes "1,234,567.9".
     */
    protected static final DecimalFormat decFormatWithoutPlaces = new DecimalFormat("#,###,###");
    protected static final DecimalFormat decFormatOnePlace = new DecimalFormat("#,###,###.#");

    private String mUnitLabel;
    private String mRamTotalLabel;
    private String mRamFreeLabel;
    private String mCpuUserLabel;
    private String mCpuOtherLabel;
    private String mCpuSystemLabel;
    private String mCpuIdleLabel;
    private String mStorageTotalLabel;
    private String mStorageFreeLabel;
    private String mCpuOverallLabel;
    private ProcessorItem mProcItem;
    private MemoryItem mStorageItem;
    private MemoryItem mRamItem;
    private Context mCtx;

    public DeviceInfoItem() {
        mProcItem = new ProcessorItem();
        mStorageItem = new MemoryItem();
        mRamItem = new MemoryItem();
    }

    /**
     * Does nothing without a Context. RAM and storage read the same total and free strings.
     */
    public void setLabels() {
        if (mCtx != null) {
            mRamTotalLabel = mCtx.getString(R.string.total);
            mRamFreeLabel = mCtx.getString(R.string.free);
            mCpuUserLabel = mCtx.getString(R.string.user);
            mCpuOtherLabel = mCtx.getString(R.string.other);
            mCpuSystemLabel = mCtx.getString(R.string.system);
            mCpuIdleLabel = mCtx.getString(R.string.idle);
            mCpuOverallLabel = mCtx.getString(R.string.cpu_overall);
            mStorageTotalLabel = mCtx.getString(R.string.total);
            mStorageFreeLabel = mCtx.getString(R.string.free);
            mUnitLabel = mCtx.getString(R.string.unit_mb);
        }
    }

    /**
     * Labels are read once here, so they follow the Context given at that time until setContext or
     * setLabels is called again.
     */
    public void setContext(Context ctx) {
        mCtx = ctx;
        setLabels();
    }

    public ProcessorItem getProcessorItem() {
        return mProcItem;
    }

    public void setProcessorItem(ProcessorItem mProcItem) {
        this.mProcItem = mProcItem;
    }

    public MemoryItem getStorageItem() {
        return mStorageItem;
    }

    public void setStorageItem(MemoryItem mStorageItem) {
        this.mStorageItem = mStorageItem;
    }

    public MemoryItem getRamItem() {
        return mRamItem;
    }

    public void setRamItem(MemoryItem mRamItem) {
        this.mRamItem = mRamItem;
    }

    public String getUnitLabel() {
        return mUnitLabel;
    }

    public String getRamTotalLabel() {
        return mRamTotalLabel;
    }

    public String getRamFreeLabel() {
        return mRamFreeLabel;
    }

    public String getCpuUserLabel() {
        return mCpuUserLabel;
    }

    public String getCpuOtherLabel() {
        return mCpuOtherLabel;
    }

    public String getCpuSystemLabel() {
        return mCpuSystemLabel;
    }

    public String getCpuIdleLabel() {
        return mCpuIdleLabel;
    }

    public String getStorageTotalLabel() {
        return mStorageTotalLabel;
    }

    public String getStorageFreeLabel() {
        return mStorageFreeLabel;
    }

    public String getCpuOverallLabel() {
        return mCpuOverallLabel;
    }
}
