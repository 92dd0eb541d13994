package bribevan.android.watchface.base;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.ustwo.clockwise.WatchShape;

import bribevan.android.watchface.base.activity.ComplicationConfigActivity;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.ComplicationBitmapItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import java.util.List;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private LaunchSpec mLaunchSpec;

    private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;

    public PageItem mLauncherPageItem = new PageItem(501, 503);

    private ComplicationBitmapItem mLeftComplicationBitmapItem;
    private ComplicationBitmapItem mRightComplicationBitmapItem;
    private ComplicationBitmapItem mBottomComplicationBitmapItem;


    private boolean mLeftComplicationEmpty;
    private boolean mBottomComplicationEmpty;
    private boolean mRightComplicationEmpty;

    private Paint mGradientAccentPaint;
    private Paint mGradientAmbientPaint;

    private boolean mLauncherDataChanged;

    private void handleQATap(int id, Rect rect, int touchX, int touchY) {
        Log.d("H_WF", "handleQATap: tapped on area index: " + String.valueOf(id));
        int panelType = geCurrentQaPanelType();
        LauncherItem rItem = LauncherManager.getInstance().handleQATap(id, panelType);
        // A missing item or a missing rect both fall through to the no-action check.
        if (rItem != null && rect != null) {
            setCurrentTouchedArea(rect, (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS));
            handleViewTap(rItem);
        } else {
            // check if this is area without any action item:
            checkAreaWithoutAction(touchX, touchY);
        }
    }

    @Override
    public void onDataChanged(List<LauncherItem> data) {
        // call handler that only marks that there is new data:
        mLauncherDataChanged = true;
    }

    @Override
    public void onLauncherCommand(String action, String param) {
        // send the command as a message:
        putMessage(action, String.valueOf(param).getBytes(),
                new ResultCallback<MessageApi.SendMessageResult>() {
                    @Override
                    public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                        Log.d("H_WF", "onLauncherCommand - SendMessageResult onResult callback");
                    }
                });

    }

    @Override
    public void onWatchPackagesChanged() {
        super.onWatchPackagesChanged();
        // The item count may have changed, so the launcher page limit is recomputed.
        setMaxLaunhcerItems();
        checkInBrightnessControlAppInstalled(ConfigManager.getInstance());
    }

    private void setMaxLaunhcerItems() {
        if (LauncherManager.getInstance().getAllData() != null) {
            int numberOfLauncherItems = LauncherManager.getInstance().getAllData().size();
            int maxLauncherItems = 0;
            // launcher mode 1 shows 6 items per page, otherwise 4
            if (ConfigManager.getInstance().getLauncherMode() == 1) {
                maxLauncherItems = 6;
            } else {
                maxLauncherItems = 4;
            }
            // Integer division truncates before Math.ceil, so this is only the number of full
            // pages; the remainder below adds the partial page. Example: 10 items at 4 per page
            // gives 2 full pages plus 1, so the max is 501 + 1 + 3 = 505. With 0 items the max is
            // 502.
            int launcherFullPages = (int) Math.ceil(numberOfLauncherItems / maxLauncherItems);
            int launcherPagesRest = (numberOfLauncherItems % maxLauncherItems);
            int launcherLastPageCount = launcherPagesRest != 0 ? 1 : 0;
            int numberOfLauncherPages = launcherFullPages + launcherLastPageCount;
            mLauncherPageItem.setMax(501 + 1 + numberOfLauncherPages);
        }
    }

    @Override
    public void onToggleClicked(String toggleId, boolean checkedState, boolean originatedFromPhone) {
        // Only the night mode toggle is handled; other ids are ignored.
        switch (toggleId) {
            case "TOGGLE_ACTION_WEAR_NIGHT_MODE":
                Log.d("H_WF", "onToggleClicked  - TOGGLE_ACTION_WEAR_NIGHT_MODE");
                setNightModeForce(checkedState ? 1 : 0);
                // Brightness follows the toggle only when the config allows decreasing it in night
                // mode.
                if (ConfigManager.getInstance().getNightModeDecreaseBrightness())
                    setNightModeBrightness(checkedState);
                break;
        }
    }






    private void setRadialGradientPaint(int accentColor) {
        mGradientAccentPaint.setColor(accentColor);
        mGradientAccentPaint.setStyle(Paint.Style.FILL);

        if (getWatchShape() == WatchShape.CIRCLE) {
            //Radial gradient using solid color -> transparent pattern
            mGradientAccentPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight() / 2) + mOffset, accentColor, 0, Shader.TileMode.REPEAT));
        } else {
            //Radial gradient using solid color -> transparent pattern
            mGradientAccentPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight()), accentColor, 0, Shader.TileMode.REPEAT));
        }
        // Paint.setColor also sets the alpha from the color, so this alpha must be applied after
        // setColor or it would be overwritten.
        mGradientAccentPaint.setAlpha(159);
    }

    private void setRadialGradientAmbientPaint(int accentColor) {
        mGradientAmbientPaint.setColor(accentColor);
        mGradientAmbientPaint.setStyle(Paint.Style.FILL);

        if (getWatchShape() == WatchShape.CIRCLE) {
            //Radial gradient using solid color -> transparent pattern
            mGradientAmbientPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight() / 2) + mOffset, accentColor, 0, Shader.TileMode.REPEAT));
        } else {
            //Radial gradient using solid color -> transparent pattern
            mGradientAmbientPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight()), accentColor, 0, Shader.TileMode.REPEAT));
        }
        // Applied after setColor, which would otherwise reset the alpha.
        mGradientAmbientPaint.setAlpha(159);
    }

    @Override
    protected void resyncConfigData() {
        super.resyncConfigData();
        requestWeatherData();
    }

    @Override
    protected void onHandleGetWatchPackages() {
        super.onHandleGetWatchPackages();
        Log.d("H_WF", "onHandleGetWatchPackages");
        sendPackagesDataToPhone(
                LauncherManager.getInstance().getQAData(),
                mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG));
    }

    @Override
    protected void onHandleToggleInfo(DataMap dataMap) {
        super.onHandleToggleInfo(dataMap);
        LauncherManager.getInstance().setPhoneStateDataFromPhone(dataMap);
        // Night mode is pushed after the phone state, so it is set on top of the state just
        // applied.
        LauncherManager.getInstance().setNightMode(isInNightMode());
    }

    private void initializeComplication() {
        Log.d("H_WF", "initializeComplications()");
        // Sized to the configured ids. It must exist before setActiveComplications, since that
        // triggers onComplicationDataUpdate, which writes into it.
        mActiveComplicationDataSparseArray = new SparseArray<>(ComplicationConfigActivity.COMPLICATION_IDS.length);

        // Starts to listen to complications update.
        // The method will call onComplicationDataUpdate() when ready.
        mWatchFaceEngine.setActiveComplications(ComplicationConfigActivity.COMPLICATION_IDS);
    }

    @TargetApi(23)
    @Override
    public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData) {
        Log.d("H_WF", "onComplicationDataUpdate() id: " + complicationId);

        // Adds/updates active complication data in the array.
        mActiveComplicationDataSparseArray.put(complicationId, complicationData);

        if (complicationData != null) {
            Drawable icon = null;
            Drawable burnInIcon = null;
            // Only one source is used, in this priority order: icon, then burn-in icon, then small
            // image. The burn-in drawable is set only when there is no regular icon, so at most
            // one of icon and burnInIcon is non-null.
            if (complicationData.getIcon() != null) {
                icon = complicationData.getIcon().loadDrawable(getApplicationContext());
            } else if (complicationData.getBurnInProtectionIcon() != null) {
                burnInIcon = complicationData.getBurnInProtectionIcon().loadDrawable(getApplicationContext());
            } else if (complicationData.getSmallImage() != null) {
                // small image is shown in place of the icon
                icon = complicationData.getSmallImage().loadDrawable(getApplicationContext());
            }

            // Ids 0, 1 and 2 map to left, bottom and right. Any other id is only kept in the
            // array.
            switch (complicationId) {
                case 0: // left
                    mLeftComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mLeftComplicationBitmapItem.setDrawable(icon);
                    mLeftComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
                case 1: // bottom
                    mBottomComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mBottomComplicationBitmapItem.setDrawable(icon);
                    mBottomComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
                case 2: // right
                    mRightComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mRightComplicationBitmapItem.setDrawable(icon);
                    mRightComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
            }
        }
        invalidate();

    }

    @Override
    protected void onEngineCreated() {
        super.onEngineCreated();
        // Runs after super so mWatchFaceEngine is available to register the complications.
        initializeComplication();
    }

    @Override
    protected void onSoundVibrationTestRequestReceived() {
        super.onSoundVibrationTestRequestReceived();
        handleHourlySoundAndVibration();
    }

    @Override
    protected void onLanguageChanged() {
        super.onLanguageChanged();
        // The cached battery info is reset before the launcher data is rebuilt for the new
        // language.
        WearBatteryManager.getInstance().getLastBatteryInfo().resetCache();
        refreshLauncherData();
        DeviceManager.getInstance().refreshLanguage();
    }

    @Override
    protected void refreshLauncherData() {
        super.refreshLauncherData();
        // Each launcher list is built with its own icon name prefix.
        LauncherManager.getInstance().setShortcutData(Const.getDefaultActionList("ic_w_w_", getApplicationContext()));
        LauncherManager.getInstance().setIndicatorData(Const.getIndicatorActionList("ic_w_", getApplicationContext()));
        LauncherManager.getInstance().setQAData(Const.getQAActionList("ic_g_", getApplicationContext()));
        LauncherManager.getInstance().setTogglesData("ic_w_toggle_", "ic_g_toggle_");
        LauncherManager.getInstance().setLauncherBarData(Const.getQAActionList("ic_w_", getApplicationContext()));
    }

    @Override
    protected int getBaseTextColor() {
        return Color.WHITE;
    }

    @Override
    protected long getInteractiveModeUpdateRate() {
        // 33 ms per frame is about 30 frames per second.
        return 33L;
    }

    private void handleHourlySoundAndVibration() {
        boolean isOnCharger = WearBatteryManager.getInstance().getLastBatteryInfo().isCharging();
        boolean isDND = false;
        int interruptionFilter = 0;
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                interruptionFilter = mNotificationManager.getCurrentInterruptionFilter();
                // None, alarms-only and priority-only filters all count as do-not-disturb. If
                // reading the filter throws, isDND stays false and the chime is not suppressed for
                // it.
                switch (interruptionFilter){
                    case NotificationManager.INTERRUPTION_FILTER_NONE:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_ALL:
                        break;//already false
                    case NotificationManager.INTERRUPTION_FILTER_UNKNOWN:
                        break;//already false
                }
            }
        }
        catch (Exception e){
            Log.e("H_WF", "handleHourlySoundAndVibration() error when obtaining interruptionFilter e:"+e.getMessage());
        }

        boolean playSound = ConfigManager.getInstance().isFullHourSoundEnabled();
        if(playSound){
            // Sound is dropped if any active condition (night mode, do-not-disturb, charging)
            // lacks its own allow setting. Vibration below follows the same rule with its own
            // settings.
            if((isInNightMode() && !ConfigManager.getInstance().isFullHourSoundNmEnabled())
            || (isDND && !ConfigManager.getInstance().isFullHourSoundDndEnabled())
            || (isOnCharger && !ConfigManager.getInstance().isFullHourSoundChargerEnabled())){
                playSound = false;
            }
        }
        boolean vibrate = ConfigManager.getInstance().isFullHourVibrationEnabled();
        if(vibrate){
            if((isInNightMode() && !ConfigManager.getInstance().isFullHourVibrationNmEnabled())
            || (isDND && !ConfigManager.getInstance().isFullHourVibrationDndEnabled())
            || (isOnCharger && !ConfigManager.getInstance().isFullHourVibrationChargerEnabled())){
                vibrate = false;
            }
        }
        Log.d("H_WF", "handleHourlySoundAndVibration() isOnCharger:"+isOnCharger
                +" hasInterruptionFilter:"+isDND
                +" interruptionFilter is: "+interruptionFilter
                +" isInNightMode(): "+isInNightMode()+", run hourlySoundVibrate( playSound("+playSound+"), vibrate("+vibrate+"))");
        hourlySoundVibrate(playSound, vibrate);
    }

}
