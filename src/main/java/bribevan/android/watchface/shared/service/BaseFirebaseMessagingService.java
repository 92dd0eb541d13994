package bribevan.android.watchface.shared.service;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.BestPackage;

import java.util.List;

/**
 * Messaging service base with the package checks that decide which app of the family shows a
 * promotional notification.
 */
public class BaseFirebaseMessagingService extends FirebaseMessagingService {

    protected boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when packageName weighs most among itself and the installed packages of
     * Const.getPackageList, so only one installed app of the family shows the notification.
     * A package missing from that list never wins.
     */
    protected boolean canShowNotificationHasBestWeight(String packageName) {
        BestPackage best = null;
        List<BestPackage> packages = Const.getPackageList();
        for (BestPackage item : packages) {
            boolean candidate = item.getPackageName().equalsIgnoreCase(packageName) || isPackageInstalled(item.getPackageName());
            if (candidate && (best == null || item.getWeight() > best.getWeight())) {
                best = item;
            }
        }
        boolean canShow = best != null && best.getPackageName().equalsIgnoreCase(packageName);
        Const.logD("BaseFirebaseMessagingService.canShowNotificationHasBestWeight " + packageName + ": " + canShow
                + (best != null ? ", best: " + best.getPackageName() : ""));
        return canShow;
    }
}
