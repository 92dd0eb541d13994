package bribevan.android.watchface.shared.model;

/**
 * Maps weather icon codes and battery levels to drawables of the app that shows them.
 */
public interface IIconResolver {

    int getIconResId(boolean isNight, int type, String icon, boolean isSDSKD);

    int getIconResId(boolean isNight, String icon, boolean isSDSKD);

    int getBatteryIconResId(int level, boolean excTime);

    int getBatteryIconResId(int type, boolean isCharging, int level, int revPer, boolean excTime);
}
