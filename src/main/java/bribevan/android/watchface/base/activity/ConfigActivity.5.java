package bribevan.android.watchface.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import java.util.List;

/**
 * Configuration screen for the watch face, split into three groups of spinners: five launch bar
 * slots, three indicator slots and twelve quick-access slots. Each choice is stored with
 * updateConfigData under its KEY_CONFIG_* key, using the chosen asset's identifier as the value.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {

    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    @BindView(R.id.leftTopLbSpinner)
    Spinner mLeftTopLbSpinner;
    @BindView(R.id.middleTopLbSpinner)
    Spinner mMiddleTopLbSpinner;
    @BindView(R.id.rightTopLbSpinner)
    Spinner mRightTopLbSpinner;
    @BindView(R.id.leftBottomLbSpinner)
    Spinner mLeftBottomLbSpinner;
    @BindView(R.id.rightBottomLbSpinner)
    Spinner mRightBottomLbSpinner;
    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;
    @BindView(R.id.rightIndicatorSpinner)
    Spinner mRightIndicatorSpinner;
    @BindView(R.id.qaSpinner1)
    Spinner mQaShortcutSpinner1;
    @BindView(R.id.qaSpinner2)
    Spinner mQaShortcutSpinner2;
    @BindView(R.id.qaSpinner3)
    Spinner mQaShortcutSpinner3;
    @BindView(R.id.qaSpinner4)
    Spinner mQaShortcutSpinner4;
    @BindView(R.id.qaSpinner5)
    Spinner mQaShortcutSpinnerL1;
    @BindView(R.id.qaSpinner6)
    Spinner mQaShortcutSpinnerL2;
    @BindView(R.id.qaSpinner7)
    Spinner mQaShortcutSpinnerL3;
    @BindView(R.id.qaSpinner8)
    Spinner mQaShortcutSpinnerL4;
    @BindView(R.id.qaSpinner9)
    Spinner mQaShortcutSpinnerR1;
    @BindView(R.id.qaSpinner10)
    Spinner mQaShortcutSpinnerR2;
    @BindView(R.id.qaSpinner11)
    Spinner mQaShortcutSpinnerR3;
    @BindView(R.id.qaSpinner12)
    Spinner mQaShortcutSpinnerR4;
    @BindView(R.id.leftIndicatorIv)
    ImageView mLeftIndicatorIv;
    @BindView(R.id.midIndicatorIv)
    ImageView mMidIndicatorIv;
    @BindView(R.id.rightIndicatorIv)
    ImageView mRightIndicatorIv;
    @BindView(R.id.hexColorEdt)
    MaterialEditText mHexColorEdt;
    /**
     * Last color passed to setColors. It is assigned before the handlers in setColors run, so any
     * handler that reads it gets the new color, not the previous one.
     */
    private int mAccentColor;

    /**
     * Applies an ARGB color to the preview, re-runs the color and number handlers, and writes the
     * color's hex digits into the hex field.
     */
    private void setColors(int color) {
        mAccentColor = color;
        setTintToImageView(color, mPreviewImage);
        handleNumbersColorTypeSelected();
        handleNumbersTypeSelected();
        handleHandsSelected();
        handleHandOuterColorSelected();
        handleSecondsColorSelected();
        handleMarkerColorTypeSelected();
        // The hex field is only written between hexTextWatcher(false) and hexTextWatcher(true), so
        // whatever that toggle controls is off while the field shows the color's own text.
        hexTextWatcher(false);
        // drop the alpha part of the ARGB hex string
        String hex = Integer.toHexString(color);
        // Example: 0xFF3366CC gives "ff3366cc", and substring(2) leaves "3366cc". A two-character
        // string passes the length check and leaves the field empty.
        if (!TextUtils.isEmpty(hex) && hex.length() > 1) {
            mHexColorEdt.setText(hex.substring(2));
        }
        hexTextWatcher(true);
    }

    /**
     * Each spinner is cleared and then given a new listener. setOnItemSelectedListener replaces
     * the old one, so calling this again still leaves one listener per spinner.
     */
    private void setLaunchBarSpinnersListeners() {
        //remove listeners
        mLeftTopLbSpinner.setOnItemSelectedListener(null);
        mMiddleTopLbSpinner.setOnItemSelectedListener(null);
        mRightTopLbSpinner.setOnItemSelectedListener(null);
        mRightBottomLbSpinner.setOnItemSelectedListener(null);
        mLeftBottomLbSpinner.setOnItemSelectedListener(null);


        //set listeners again
        mLeftTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mMiddleTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Bottom-right is registered before bottom-left, but the slot numbers stay fixed:
        // bottom-left reports 4 and bottom-right reports 5. handleLaunchBarSelected maps slots by
        // these numbers.
        mRightBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(5, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLeftBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(4, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * position is the slot number (1 top-left, 2 top-mid, 3 top-right, 4 bottom-left, 5
     * bottom-right). selectedPosition is the spinner index into the asset list.
     */
    private void handleLaunchBarSelected(int position, int selectedPosition) {
        // The list is fetched again on every selection with 40dp icons, so an index is only
        // meaningful while this list has the same order as the spinner's adapter.
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_w_", convertDpToPixel(40.0F));
        // An index at or beyond the list size is ignored, so nothing is saved for it.
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            // identifier stays null for a null asset or a slot number outside 1 to 5. The isEmpty
            // check below then skips the write.
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
                        break;
                    case 2:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
                        break;
                    case 3:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";
                        break;
                    case 4:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
                        break;
                    case 5:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
                        break;
                }
            }

            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }

    /**
     * Moves a launch bar spinner to the stored shortcut for slot 1 to 5. Unknown slots and stored
     * values with no match leave the spinner as it is.
     */
    private void setLaunchBarSelected(int position) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(40.0F));
        String selected = null;
        Spinner spinnerView = null;
        switch (position) {
            case 1://top left
                // Each slot has its own default, used when nothing has been stored under its key
                // yet.
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT", "WATCH_ACTION_SETTINGS");
                spinnerView = mLeftTopLbSpinner;
                break;
            case 2://mid top
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID", "WATCH_APP_MY_PHONE_DIALER");
                spinnerView = mMiddleTopLbSpinner;
                break;
            case 3://top right
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT", "VIEW_MY_TOGGLES");
                spinnerView = mRightTopLbSpinner;
                break;
            case 4://bottom left
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT", "PHONE_ACTION_DECREASE_VOLUME");
                spinnerView = mLeftBottomLbSpinner;
                break;
            case 5://bottom right
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", "PHONE_ACTION_INCREASE_VOLUME");
                spinnerView = mRightBottomLbSpinner;
                break;
        }
        // An empty list or an empty stored value means there is nothing to match, so the spinner
        // is left unchanged.
        if (assetItems != null && assetItems.size() > 0 && !TextUtils.isEmpty(selected)) {
            AssetItem selectedItem = null;
            int index = -1;
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem assetItem = assetItems.get(i);
                // Matching ignores case, and the first match wins. Items with a null or empty
                // identifier are skipped.
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    selectedItem = assetItem;
                    index = i;
                    break;
                }
            }

            // index is only -1 when selectedItem is null, so setSelection never receives -1.
            if (selectedItem != null && spinnerView != null) {
                spinnerView.setSelection(index);
            }
        }
    }

    /**
     * Same pattern as the launch bar: slot 1 is left, 2 is mid and 3 is right. Each call replaces
     * the existing listener.
     */
    private void setIndicatorSpinnersListeners() {
        //remove listeners
        mLeftIndicatorSpinner.setOnItemSelectedListener(null);
        mMidIndicatorSpinner.setOnItemSelectedListener(null);
        mRightIndicatorSpinner.setOnItemSelectedListener(null);

        //set listeners again
        mLeftIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mMidIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRightIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores the indicator choice and also shows its bitmap in the slot's ImageView. The list
     * comes from getListOfWatchPackagesForIndicator, not from the launch bar list.
     */
    private void handleIndicatorSelected(int position, int selectedPosition) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40.0F));
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                        // The preview image changes even if the save below does not run. The save
                        // needs only a non-empty key, and the key is always set here for slots 1
                        // to 3.
                        mLeftIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                    case 2:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                        mMidIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                    case 3:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                        mRightIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                }
            }

            // Reached with a null identifier for a null asset or a slot outside 1 to 3, in which
            // case nothing is stored.
            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }

    /**
     * Restores the indicator spinner and its preview image from the stored value, falling back to
     * a per-slot default.
     */
    private void setIndicatorSelected(int position) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40.0F));
        String selected = null;
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", "MY_BATTERY_1");
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_MID", "MY_FIT_STEPS");
                break;
            case 3:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT", "VIEW_MY_WEATHER");
                break;
        }
        if (assetItems != null && assetItems.size() > 0 && !TextUtils.isEmpty(selected)) {
            AssetItem selectedItem = null;
            int index = -1;
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem assetItem = assetItems.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    selectedItem = assetItem;
                    index = i;
                    break;
                }
            }

            // Without a match, neither the spinner nor its ImageView is touched, so they keep
            // whatever they showed before.
            if (selectedItem != null) {
                Spinner spinnerView = null;
                switch (position) {
                    case 1:
                        spinnerView = mLeftIndicatorSpinner;
                        mLeftIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                    case 2:
                        spinnerView = mMidIndicatorSpinner;
                        mMidIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                    case 3:
                        spinnerView = mRightIndicatorSpinner;
                        mRightIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                }

                if (spinnerView != null) {
                    spinnerView.setSelection(index);
                }
            }
        }
    }

    /**
     * Twelve quick-access spinners in three rows of four. qaSpinner1 to 4 are the center row,
     * qaSpinner5 to 8 the left row, and qaSpinner9 to 12 the right row.
     */
    private void setQaSpinnersListeners() {
        //remove listeners
        mQaShortcutSpinner1.setOnItemSelectedListener(null);
        mQaShortcutSpinner2.setOnItemSelectedListener(null);
        mQaShortcutSpinner3.setOnItemSelectedListener(null);
        mQaShortcutSpinner4.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL1.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL2.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL3.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL4.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR1.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR2.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR3.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR4.setOnItemSelectedListener(null);

        //set listeners again (row: 1 = center, 2 = left, 3 = right)
        mQaShortcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Left row: reports row 2 with slots 1 to 4.
        mQaShortcutSpinnerL1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Right row: reports row 3 with slots 1 to 4.
        mQaShortcutSpinnerR1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * position is the slot 1 to 4 within a row. row is 1 for center, 2 for left and 3 for right.
     * Example: slot 2 in row 3 stores under KEY_CONFIG_QA_RIGHT_SHORTCUT_2.
     */
    private void handleQaShortcutSelected(int position, int selectedPosition, int row) {
        // Quick-access assets use 20dp icons, half the 40dp used for the launch bar and
        // indicators.
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F));
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_1";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
                                break;
                        }
                        break;
                    case 2:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_2";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
                                break;
                        }
                        break;
                    case 3:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_3";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
                                break;
                        }
                        break;
                    case 4:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_4";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";
                                break;
                        }
                        break;
                }
            }

            // A slot or row outside the handled ranges leaves identifier null, so no key is
            // written.
            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }
}
