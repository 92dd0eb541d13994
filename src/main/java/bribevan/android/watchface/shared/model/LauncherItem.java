/*
 * Holds one launcher entry for the watch face (an installed app, a custom-icon action or a
 * command), with flags for its kind and lazily built, cached icon bitmaps. The getBitmap family
 * picks a source image and scales it so its longer side equals the requested size. That source is
 * a drawable resource named prefix plus icon when isCustomIcon is set, and otherwise the Drawable
 * given to setDrawable. Each scaled bitmap is kept until a rebuild is triggered. getAmbientBitmap
 * derives its image from getBitmap, so one call can change both caches. Items sort by start count,
 * and getIdentifier picks a key from package, class, tap action or name.
 */
package bribevan.android.watchface.shared.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import bribevan.android.watchface.shared.util.Util;

public class LauncherItem implements Comparable<LauncherItem>{

    private String tapAction;
    private String appName;
    private String packageName;
    private String className;
    private String icon;
    /**
     * Prepended to icon to form the resource name that getBitmap looks up; prefixInverse does the
     * same for getBitmapInverse.
     */
    private String prefix;
    private String prefixInverse;
    private boolean isWatchApp;
    private boolean isMyCustomHandledWatchApp;
    private boolean isSkippedFromWatchAppList;
    private boolean isPhoneApp;
    private boolean isComplicationsProvider;
    private boolean isView;
    private boolean isCommand;
    private boolean isPhoneCommand;
    private boolean isWatchCommand;
    private boolean isSoundCommand;
    private boolean isMusicPlayerCommand;
    private boolean isCustomIcon;
    private boolean isToggle;
    private boolean isOneStateToggle;
    private boolean isSubType;
    private boolean isSystemApp;
    private String subTypeGroup;
    private String toggleGroup;
    private boolean toggleState;
    private String knownParamName;
    private Intent launchIntent;
    /**
     * Source image for items without a custom icon; it must be a BitmapDrawable, otherwise the
     * bitmap getters throw a ClassCastException internally, swallow it and return their old cache.
     */
    private Drawable drawable;
    /**
     * Scaled caches, one per rendering variant; each getter rebuilds only its own, and resetBitmap
     * clears all four.
     */
    private Bitmap bitmap;
    private Bitmap bInverse;
    private Bitmap bAmbient;
    private Bitmap bActivity;
    /**
     * Ranks items in compareTo, where higher counts sort first.
     */
    private int startCount;
    private int index;

    /**
     * Creates an installed watch app known only by its display name; no icon source is set here,
     * so setDrawable must be called before any bitmap getter can return non-null.
     */
    public LauncherItem(String app){
        isWatchApp = true;
        isMyCustomHandledWatchApp = false;
        isSkippedFromWatchAppList = false;
        isPhoneApp = false;
        isInstalledWatchApp = true;
        isComplicationsProvider = false;
        isCommand = false;
        isToggle = false;
        isOneStateToggle = false;
        isCustomIcon = false;
        isView = false;
        isSubType = false;
        isSystemApp = false;

        appName = app;
    }

    /**
     * Creates a custom-icon item whose image is the drawable resource named icon, optionally
     * prefixed; it is neither app nor command, so isApp returns false until a setter changes that.
     */
    public LauncherItem(String type, String appName, String image){
        isWatchApp = false;
        isMyCustomHandledWatchApp = false;
        isSkippedFromWatchAppList = false;
        isPhoneApp = false;
        isInstalledWatchApp = false;
        isComplicationsProvider = false;
        isCommand = false;
        isToggle = false;
        isOneStateToggle = false;
        isCustomIcon = true;
        isView = false;
        isSubType = false;
        isSystemApp = false;

        tapAction = type;
        this.appName = appName;
        icon = image;
    }

    /**
     * Like the three-argument form but keyed by package and class instead of name, so
     * getIdentifier returns package_class; prefix becomes the default for getBitmap, and appName
     * stays null.
     */
    public LauncherItem(String type, String packageName, String className, String image, String prefix){
        isWatchApp = false;
        isMyCustomHandledWatchApp = false;
        isSkippedFromWatchAppList = false;
        isPhoneApp = false;
        isInstalledWatchApp = false;
        isComplicationsProvider = false;
        isCommand = false;
        isToggle = false;
        isOneStateToggle = false;
        isCustomIcon = true;
        isView = false;
        isSubType = false;
        isSystemApp = false;

        tapAction = type;
        this.packageName = packageName;
        this.className = className;
        icon = image;
        this.prefix = prefix;
    }

    /**
     * Marks the item as a toggle and sets its group and current state in one call, whereas
     * setIsToggle only flips the flag.
     */
    public void setToggle(String toggleGroup, boolean toggleState){
        isToggle = true;
        this.toggleGroup = toggleGroup;
        this.toggleState = toggleState;
    }

    public void setIsToggle(boolean toggled) {
        isToggle = toggled;
    }

    public boolean isToggle() {
        return isToggle;
    }

    public void setIsOneStateToggle(boolean toggled) {
        isOneStateToggle = toggled;
    }

    public boolean isOneStateToggle() {
        return isOneStateToggle;
    }

    public void setToggleState(boolean state) {
        toggleState = state;
    }

    public boolean getToggleState() { return toggleState; }

    public void setToggleGroup(String group) {
        toggleGroup = group;
    }

    public String getToggleGroup() { return toggleGroup; }

    public void setIndex(int index) { this.index = index; }

    /**
     * Drops every cached bitmap so the next getter call rebuilds from source; the isSavedBigIcon
     * flags are kept, and the null cache alone triggers the rebuild.
     */
    public void resetBitmap(){
        bitmap = null;
        bInverse = null;
        bAmbient = null;
        bActivity = null;
    }

    public int getIndex() { return index; }

    public void setPrefixInverse(String prefixInverse) {
        this.prefixInverse = prefixInverse;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Size class that the cached bInverse was built for; a change in isBigIcon forces a rebuild.
     */
    boolean isSavedBigIconInverse;
    public Bitmap getBitmapInverse(float size, boolean isBigIcon, Context context) {
        return getBitmapInverse(size, isBigIcon, context, false, prefixInverse);
    }

    public Bitmap getBitmapInverse(float size, boolean isBigIcon, Context context, boolean forceSet, String prefixInv){
        try{
            // Unlike getBitmap, size is not compared here, so a call with the same isBigIcon but a
            // new size returns the old bitmap unless forceSet is true.
            boolean reset = ((isBigIcon && !isSavedBigIconInverse) || (!isBigIcon && isSavedBigIconInverse));
            if(bInverse == null || reset || forceSet){
                if(isCustomIcon) {
                    String icon1 = icon;
                    // A non-empty prefix is joined in front of icon, e.g. prefix "inv_" and icon
                    // "clock" give the resource name "inv_clock".
                    if(!TextUtils.isEmpty(prefixInv))
                        icon1 = prefixInv + icon;
                    if(!TextUtils.isEmpty(icon1)) {
                        // getIdentifier returns 0 when no drawable has that name; the cache is
                        // then left as it was, possibly null.
                        int resourceId = context.getResources().getIdentifier(icon1, "drawable", context.getPackageName());
                        if (resourceId != 0) {
                            BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(context, resourceId);
                            bInverse = bd.getBitmap();
                            PointF pf = applyPointValueFromSpec(size,
                                    new PointF(bInverse.getWidth(), bInverse.getHeight()));
                            // Scaling keeps the aspect ratio (see applyPointValueFromSpec). With
                            // size 0 that method returns null, the dereference throws, and the
                            // unscaled bitmap already stored in bInverse is what gets returned.
                            bInverse = Bitmap.createScaledBitmap(bInverse, (int) pf.x, (int) pf.y, true);
                        }
                    }
                } else {
                    bInverse = ((BitmapDrawable)drawable).getBitmap();
                    PointF pf = applyPointValueFromSpec(size,
                            new PointF(bInverse.getWidth(), bInverse.getHeight()));
                    bInverse = Bitmap.createScaledBitmap(bInverse, (int) pf.x, (int) pf.y, true);
                }
                // Recorded even when the resource lookup found nothing; the null check above still
                // forces another attempt while the cache is empty.
                isSavedBigIconInverse = isBigIcon;
            }
        } catch(Exception e){
        }
        // Any exception along the way (missing source, non-BitmapDrawable, zero size) is
        // swallowed, so callers must cope with null or a stale bitmap.
        return bInverse;
    }

    boolean isSavedBigIcon;
    public Bitmap getBitmap(float size, boolean isBigIcon, Context context) {
        return getBitmap(size, isBigIcon, context, false, prefix);
    }

    public Bitmap getBitmap(float size, boolean isBigIcon, Context context, boolean forceSet, String prefix){
        try{
            // Rebuilds when the size class changed or the cached bitmap's longer side differs from
            // size. For example, a 48x32 cache asked for size 64 gives 48 != 64, and the bitmap is
            // rescaled to 64x42.
            boolean reset = ((isBigIcon && !isSavedBigIcon) || (!isBigIcon && isSavedBigIcon) ||
                    (bitmap != null && (Math.max(bitmap.getWidth(), bitmap.getHeight()) != size)));
            if(bitmap == null || reset || forceSet){
                if(isCustomIcon) {
                    String icon1 = icon;
                    if(!TextUtils.isEmpty(prefix))
                        icon1 = prefix + icon;
                    if(!TextUtils.isEmpty(icon1)) {
                        int resourceId = context.getResources().getIdentifier(icon1, "drawable", context.getPackageName());
                        if (resourceId != 0) {
                            BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(context, resourceId);
                            bitmap = bd.getBitmap();
                            PointF pf = applyPointValueFromSpec(size,
                                    new PointF(bitmap.getWidth(), bitmap.getHeight()));
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) pf.x, (int) pf.y, true);
                        }
                    }
                } else {
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                    PointF pf = applyPointValueFromSpec(size,
                            new PointF(bitmap.getWidth(), bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) pf.x, (int) pf.y, true);
                }
                isSavedBigIcon = isBigIcon;
            }
        } catch(Exception e){
        }
        return bitmap;
    }

    /**
     * Fills the bActivity cache independently of the others; it is rebuilt only when empty or when
     * forceSet is true, never on a change of size or size class.
     */
    public Bitmap getBitmapToActivity(float v, boolean b, Context context, boolean forceSet, String prefix) {
        try{
            if(bActivity == null || forceSet){
                if(isCustomIcon) {
                    String icon1 = icon;
                    if(!TextUtils.isEmpty(prefix))
                        icon1 = prefix + icon;
                    if(!TextUtils.isEmpty(icon1)) {
                        int resourceId = context.getResources().getIdentifier(icon1, "drawable", context.getPackageName());
                        if (resourceId != 0) {
                            BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(context, resourceId);
                            bActivity = bd.getBitmap();
                            PointF pf = applyPointValueFromSpec(v,
                                    new PointF(bActivity.getWidth(), bActivity.getHeight()));
                            bActivity = Bitmap.createScaledBitmap(bActivity, (int) pf.x, (int) pf.y, true);
                        }
                    }
                } else {
                    bActivity = ((BitmapDrawable)drawable).getBitmap();
                    PointF pf = applyPointValueFromSpec(v,
                            new PointF(bActivity.getWidth(), bActivity.getHeight()));
                    bActivity = Bitmap.createScaledBitmap(bActivity, (int) pf.x, (int) pf.y, true);
                }
            }
        } catch(Exception e){
        }
        return bActivity;
    }

    /**
     * Custom-icon items get getBitmap's cached bitmap unchanged; other items get the
     * Util.bitmapToGrayScale result cached in bAmbient.
     */
    public Bitmap getAmbientBitmap(float size, boolean isBigIcon, Context context) {
        if(isCustomIcon)
            return this.getBitmap(size, isBigIcon, context);
        else
            return this.getAmbientBitmap(size, isBigIcon, context, false, prefix);
    }

    boolean isSavedBigIconAmbient;
    public Bitmap getAmbientBitmap(float size, boolean isBigIcon, Context context, boolean forceSet, String prefix){
        try{
            boolean reset = ((isBigIcon && !isSavedBigIconAmbient) || (!isBigIcon && isSavedBigIconAmbient));
            if(bAmbient == null || reset || forceSet){
                // The source always comes from getBitmap with the item's own prefix field and
                // forceSet false, so this call can also rebuild the main bitmap cache.
                Bitmap ans = Util.bitmapToGrayScale(getBitmap(size, isBigIcon, context));
                // A null result keeps the previous ambient bitmap and size-class flag, so the next
                // call tries again.
                if(ans != null) {
                    bAmbient = ans;
                    isSavedBigIconAmbient = isBigIcon;
                }
            }
        } catch(Exception e){
        }
        return bAmbient;
    }

    /**
     * Scales val so its longer side equals ang while keeping the ratio. For example, ang 40 and
     * (100, 50) give r = 0.4 and the point (40, 20). It returns null when ang is 0.
     */
    public static PointF applyPointValueFromSpec(float ang, PointF val) {
        if (ang == 0) return null;
        PointF pf = new PointF();
        float r = ang / Math.max(val.x, val.y);
        pf.set(val.x * r, val.y * r);
        return pf;
    }

    public String getTapAction() {
        return getTapAction(true);
    }
    /**
     * A sub-type item reports its subTypeGroup in place of tapAction, but only on the phone side
     * and only when the group is non-empty; the no-argument form assumes the phone side.
     */
    public String getTapAction(boolean isPhone) {
        return isSubType && !TextUtils.isEmpty(subTypeGroup) && isPhone ? subTypeGroup : tapAction;
    }

    public void setTapAction(String tapAction) {
        this.tapAction = tapAction;
    }

    public boolean isWatchApp() {
        return isWatchApp;
    }

    public boolean isMyCustomHandledWatchApp() {
        return isMyCustomHandledWatchApp;
    }

    public void setIsMyCustomHandledWatchApp(boolean myHandledWatchApp) {
        isMyCustomHandledWatchApp = myHandledWatchApp;
    }

    public boolean isSkippedFromWatchAppList() {
        return isSkippedFromWatchAppList;
    }

    public void setIsSkippedFromWatchAppList(boolean isAlone) {
        isSkippedFromWatchAppList = isAlone;
    }

    /**
     * True for either kind of app; custom-icon and command items set neither flag through their
     * constructors.
     */
    public boolean isApp() {
        return isWatchApp || isPhoneApp;
    }

    public void setIsWatchApp(boolean watchApp) {
        isWatchApp = watchApp;
    }

    public boolean isComplicationsProvider() {
        return isComplicationsProvider;
    }

    public void setIsComplicationsProvider(boolean complicationsProvider) {
        isComplicationsProvider = complicationsProvider;
    }

    public boolean isView() {
        return isView;
    }

    public void setIsView(boolean view) {
        isView = view;
    }

    public String getKnownParamName() {
        return knownParamName;
    }

    public void setKnownParamName(String knownParamName) {
        this.knownParamName = knownParamName;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void setLaunchIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    public boolean isCommand() {
        return isCommand;
    }

    public void setIsCommand(boolean isCommand) {
        this.isCommand = isCommand;
    }

    public boolean isSoundCommand() {
        return isSoundCommand;
    }

    public void setIsSoundCommand(boolean commandSound) {
        isSoundCommand = commandSound;
    }

    public boolean isMusicPlayerCommand() {
        return isMusicPlayerCommand;
    }

    public void setIsMusicPlayerCommand(boolean isMusicPlayerCommand) {
        this.isMusicPlayerCommand = isMusicPlayerCommand;
    }

    public boolean isPhoneCommand() {
        return isPhoneCommand;
    }

    public void setIsPhoneCommand(boolean isPhoneCommand) {
        this.isPhoneCommand = isPhoneCommand;
    }

    public boolean isWatchCommand() {
        return isWatchCommand;
    }

    public void setIsWatchCommand(boolean isWatchCommand) {
        this.isWatchCommand = isWatchCommand;
    }

    public boolean isPhoneApp() {
        return isPhoneApp;
    }

    public void setIsPhoneApp(boolean phone) {
        isPhoneApp = phone;
    }

    public void setDrawable(Drawable image) {
        drawable = image;
    }

    /**
     * Orders by descending startCount: counts 5 and 3 give 3 - 5 = -2, so the item with 5 sorts
     * first.
     */
    @Override
    public int compareTo(LauncherItem other) {
        return other.startCount - this.startCount;
    }

    public void setStartCount(int count) {
        this.startCount = count;
    }

    /**
     * Builds a key from the most specific field present. Custom-handled watch apps use tapAction,
     * else appName. Other items use package plus class (e.g. "com.a" and "Main" give
     * "com.a_Main"), then package alone, then tapAction, then appName, which may be null.
     */
    public String getIdentifier() {
        if(isMyCustomHandledWatchApp()) {
            if(!TextUtils.isEmpty(tapAction))
                return tapAction;
            return appName;
        } else {
            if (!TextUtils.isEmpty(packageName))
                if (!TextUtils.isEmpty(className))
                    return packageName + "_" + className;
                else
                    return packageName;
            else if (!TextUtils.isEmpty(tapAction))
                return tapAction;
            return appName;
        }
    }

    public boolean isSubType() {
        return isSubType;
    }

    public void setSubType(boolean subType) {
        isSubType = subType;
    }

    public String getSubTypeGroup() {
        return subTypeGroup;
    }

    /**
     * Setting a group also sets isSubType, which getTapAction requires before it substitutes the
     * group.
     */
    public void setSubTypeGroup(String subTypeGroup) {
        this.isSubType = true;
        this.subTypeGroup = subTypeGroup;
    }

    /**
     * Set true only by the one-argument constructor; the other constructors clear it.
     */
    boolean isInstalledWatchApp;

    public boolean isInstalledWatchApp() {
        return isInstalledWatchApp;
    }

    public void setInstalledWatchApp(boolean installedWatchApp) {
        isInstalledWatchApp = installedWatchApp;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }
}
