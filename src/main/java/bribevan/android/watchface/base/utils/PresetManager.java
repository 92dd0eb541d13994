/*
 * Manages saved watch face presets, each stored as a Preset row with child PresetConfigItem rows
 * keyed by PARENT_ID, plus a PNG preview file. A lazily created shared instance caches all presets
 * newest first and reloads that cache after each delete or save. savePreset snapshots the current
 * SharedPreferencesUtil values for the saveable config keys, applyPreset writes a preset's values
 * back, and resetToDefault writes the defaults; each reports through the single
 * OnPresetChangeListener. setContext must be called before savePreset is given a view, because the
 * preview rendering reads files and display resources from that context.
 */
package bribevan.android.watchface.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import bribevan.android.watchface.base.model.db.Preset;
import bribevan.android.watchface.base.model.db.PresetConfigItem;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.ConfigItem;
import bribevan.android.watchface.shared.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetManager {

    private static PresetManager instance;

    private Context mCtx;

    /**
     * Cache filled by refreshData; getAll returns this list as is, so it reflects the database
     * only as of the last refresh.
     */
    private List<Preset> mAllPresets;
    private static final String IMAGE_TYPE = ".png";
    private static final String DIR_TO_SAVE_IMAGES = "/screenshots/";

    private OnPresetChangeListener onPresetChangeListener;

    public interface OnPresetChangeListener {
        void onPresetDeleted();
        void onPresetCreated(Preset preset);
        void onPresetApplied(boolean resetAll);
    }

    public static PresetManager getInstance(){
        if(instance == null) {
            instance = new PresetManager();
        }
        return instance;
    }

    private PresetManager() {
        init();
    }

    /**
     * Only one listener is held, and a new call replaces the previous one; it receives delete,
     * create and apply events despite the method name.
     */
    public void setOnCreatedListener(OnPresetChangeListener onPresetCreatedListener) {
        this.onPresetChangeListener = onPresetCreatedListener;
    }

    private void init(){
        refreshData();
    }

    private void refreshData() {
        refreshData(false);
    }

    private void refreshData(boolean onlyDispatch) {
        if(mAllPresets == null){
            mAllPresets = new ArrayList<>();
        }
        // Replaces the cache with a fresh query ordered by the created column, newest first.
        mAllPresets = Preset.listAll(Preset.class, "created DESC");
    }

    public void deleteAll(){
        Preset.deleteAll(Preset.class);
        refreshData();
    }

    public List<Preset> getAll(){
        return mAllPresets;
    }

    public void deletePreset(long presetId) {
        try {
            // Child config rows go first by parent id, then the preview file, then the preset row.
            // An unknown id reaches the catch block after the child rows are gone, so neither the
            // refresh nor the listener runs.
            int deletedChildItems = PresetConfigItem.deleteAll(PresetConfigItem.class, "PARENT_ID = ?", String.valueOf(presetId));

            Preset toDelete = Preset.findById(Preset.class, presetId);
            deleteBitmap(toDelete);
            boolean isDeleted = toDelete.delete();

            Log.d("H_WF", "PresetManager.deletePreset id:"+ presetId + ", isDeleted:" + isDeleted + ", deletedChildItems:" + deletedChildItems);

            refreshData();

            if(onPresetChangeListener!= null)
                onPresetChangeListener.onPresetDeleted();
        } catch (Exception e) {
            Log.e("H_WF", "PresetManager.deletePreset delete failed e:" + e.getMessage());
        }
    }

    public void applyPreset(long id) {
        try {
            Preset preset = Preset.findById(Preset.class, id);
            if(preset != null) {
                // Items are looked up by parent id; a missing preset leaves preferences untouched
                // and sends no notification.
                List<PresetConfigItem> items = PresetConfigItem.find(PresetConfigItem.class, "PARENT_ID = ?", String.valueOf(id));

                if(items != null) {
                    for(int i = 0; i < items.size(); i++) {
                        PresetConfigItem item = items.get(i);
                        String itemKey = item.getKey();
                        if(!TextUtils.isEmpty(itemKey)) {

                            if (itemKey.equalsIgnoreCase("KEY_CONFIG_PREMIUM_UNLOCKED"))
                                continue; // do not override premium unlocked state

                            // Values are written one key at a time, so an exception midway leaves
                            // the earlier keys applied and skips the listener.
                            SharedPreferencesUtil.putObject(item.getKey(), item.getVal());

                            Log.d("H_WF", "PresetManager.applyPreset apply item for id:"+ id + ", key:" + item.getKey() + ", value:" + item.getVal());
                        }
                    }

                    // false distinguishes this from resetToDefault, which passes true.
                    if(this.onPresetChangeListener != null)
                        this.onPresetChangeListener.onPresetApplied(false);
                }
            }
        } catch (Exception e) {
            Log.e("H_WF","PresetManager.applyPreset failed e:" + e.getMessage());
        }
    }

    public void savePreset(String title, String description, View view){

        try {
            // The preset is saved first so that its generated id can serve as the parent id of
            // every config item saved below.
            Preset preset = new Preset(title, "Watch face preset", description, "path", System.currentTimeMillis(), false);
            long presetId = preset.save();

            // Renders the preview and, when the file is written, saves the preset a second time
            // with the image path.
            saveBitmapFromView(view, preset);

            // Config keys come from Const.getConfigKeyList(8); an empty or null list saves only
            // the preset row and its preview, with no refresh and no listener call.
            List<ConfigItem> keyList = Const.getConfigKeyList(8);
            if(keyList != null && keyList.size()>0) {
                for(int i= 0; i < keyList.size(); i++) {
                    ConfigItem configItem = keyList.get(i);
                    if(configItem != null) {
                        String identifier = configItem.getKey();
                        if(!TextUtils.isEmpty(identifier)) {

                            if (configItem.canBeSaved()) {
                                // The stored preference wins; the item's default is used only when
                                // no value is stored, and a key with neither is left out of the
                                // preset.
                                Object val = SharedPreferencesUtil.getObject(identifier);

                                if (val == null)
                                    val = configItem.getDefaultValue();

                                if (val != null) {
                                    PresetConfigItem presetConfigItem = new PresetConfigItem(presetId, identifier, val);
                                    long id = presetConfigItem.save();


                                    Log.d("H_WF", "PresetManager.savePreset title:" + title + ", put value of identifier: "
                                            + identifier + " value is " + val + " perentId: " + presetId + ",id of item is: " + id);

                                }
                            }
                        }
                    }
                }

                // Refreshing before notifying lets the listener read the new preset through
                // getAll.
                refreshData();

                if(this.onPresetChangeListener!= null)
                    this.onPresetChangeListener.onPresetCreated(preset);
            }

        } catch (Exception e) {
            Log.e("H_WF","PresetManager.savePreset saving new preset failed e:" + e.getMessage());
        }
    }

    public void resetToDefault() {
        // Every key with a non-null default is overwritten except the premium flag; keys without a
        // default keep their current value.
        List<ConfigItem> keyList = Const.getConfigKeyList(8);
        if(keyList != null && keyList.size()>0) {
            for(int i= 0; i < keyList.size(); i++) {
                ConfigItem configItem = keyList.get(i);
                String identifier = configItem.getKey();

                if(!TextUtils.isEmpty(identifier)) {

                    if (identifier.equalsIgnoreCase("KEY_CONFIG_PREMIUM_UNLOCKED"))
                        continue; // do not override premium unlocked state

                    Object val = configItem.getDefaultValue();

                    if (val != null) {
                        SharedPreferencesUtil.putObject(identifier, val);
                        Log.d("H_WF", "PresetManager.resetToDefault put value tp SharedPreferences of identifier: "
                                + identifier + " value is " + val);
                    }
                }
            }

            if (onPresetChangeListener != null)
                onPresetChangeListener.onPresetApplied(true);
        }

    }

    /**
     * Backfills presets that were created before a config key existed: for each preset and key, an
     * item with the default value is added only when no item with that key is found. Returns false
     * if any step throws, and items added before the exception stay saved.
     */
    public boolean upgradePresetsWithNewDefaultsPrefs() {
        boolean success = true;
        try {
            List<ConfigItem> keyList = Const.getConfigKeyList(8);
            if (keyList != null && keyList.size() > 0) {

                List<Preset> presets = Preset.listAll(Preset.class);

                if(presets != null && presets.size()>0) {
                    for(Preset preset : presets){
                        for (int i = 0; i < keyList.size(); i++) {
                            ConfigItem configItem = keyList.get(i);

                            String identifier = configItem.getKey();


                            if (!TextUtils.isEmpty(identifier)) {

                                // Matches on parent id and key; an empty result means this preset
                                // lacks the key.
                                List<PresetConfigItem> existingItems = PresetConfigItem.find(PresetConfigItem.class,
                                        "PARENT_ID = ? and KEY like ?",
                                        String.valueOf(preset.getId()),
                                        identifier.toUpperCase());

                                boolean shouldWrite = existingItems == null || existingItems.size()<=0;
                                if (shouldWrite) {
                                    Object val = configItem.getDefaultValue();
                                    if (val != null) {
                                        new PresetConfigItem(preset.getId(), identifier, val).save();
                                        Log.d("H_WF", "PresetManager.upgradePresetsWithNewDefaultsPrefs put value to SharedPreferences of identifier: "
                                                + identifier + " value is " + val + " for Preset of id: " + preset.getId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e ) {
            Log.e("H_WF","PresetManager.upgradePresetsWithNewDefaultsPrefs error:" + e.getMessage());
            success = false;
        }
        return success;
    }

    /**
     * Returns true only when the file existed and was removed. A null preset or a missing file
     * returns false, and a null path is caught as an exception.
     */
    private boolean deleteBitmap(Preset preset) {
        boolean deleted = false;
        if(preset != null) {
            String absuolutePath = preset.getImageFileNameWithPath();
            try {
                File file = new File(absuolutePath);
                if (file.exists()) {
                    deleted = file.delete();
                }
            } catch (Exception e) {
                Log.e("H_WF", "PresetManager.deleteBitmap Exception e:" + e.getMessage());
            }
            if (deleted) {
                Log.d("H_WF", "PresetManager.deleteBitmap file: " + absuolutePath + " were deleted");
            } else {
                Log.d("H_WF", "PresetManager.deleteBitmap file: " + absuolutePath + " were note deleted");
            }
        }
        return deleted;
    }

    /**
     * Uses the system display density, so 180 dp on a 320 dpi screen gives 180 * 2 = 360 px; the
     * result is rounded to a whole number but returned as a float.
     */
    protected float convertDpToPixel(float dp) {
        Resources resources = mCtx.getResources();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    private void saveBitmapFromView(View v, Preset preset) {
        if(v != null) {
            String uniqueTitle = Util.createUniqueName();
            int width = (int) convertDpToPixel(180f);
            int height = (int) convertDpToPixel(180f);

            // Previews go to a screenshots folder under the app's internal files directory, named
            // by Util.createUniqueName with a .png suffix.
            String dir = mCtx.getFilesDir() + DIR_TO_SAVE_IMAGES;
            String fullPath = dir + uniqueTitle + IMAGE_TYPE;

            Bitmap bitmap = Bitmap.createBitmap(width,
                    height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.TRANSPARENT);
            // Measuring with EXACTLY and laying out at 0,0 forces the view to the bitmap's size
            // before drawing, independent of where it sits on screen.
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

            v.layout(0, 0,width, height);
            v.draw(c);
            OutputStream fileStream;

            try {
                File file = new File(dir);
                if(!file.exists()) {
                    file.mkdirs();
                }

                fileStream = new FileOutputStream(fullPath);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                boolean compressAndWrite = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileStream);
                if(!compressAndWrite){
                    Log.d("H_WF","PresetManager.saveBitmapFromView Compress/Write failed");
                }
                fileStream.flush();
                fileStream.close();

                // The path is stored even when compress reports failure; if opening or writing the
                // stream throws, the preset keeps the path it was constructed with.
                preset.setImageFileNameWithPath(fullPath);
                preset.save();

            } catch (FileNotFoundException e) {
                Log.e("H_WF","PresetManager.saveBitmapFromView FileNotFoundException e:" + e.getMessage());
            } catch (IOException e) {
                Log.e("H_WF","PresetManager.saveBitmapFromView IOException e:" + e.getMessage());
            }
        }
    }

    public void setContext(Context mCtx) {
        this.mCtx = mCtx;
    }
}
