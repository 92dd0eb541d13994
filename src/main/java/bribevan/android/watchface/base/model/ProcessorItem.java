package bribevan.android.watchface.base.model;

/**
 * Overall CPU load in percent, measured by DeviceManager between two readings.
 */
public class ProcessorItem {
    private int cpuOverAll;

    public int getCpuOverAll() {
        return cpuOverAll;
    }

    public void setCpuOverAll(int cpuOverAll) {
        this.cpuOverAll = cpuOverAll;
    }
}
