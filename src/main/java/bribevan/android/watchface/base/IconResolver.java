/*
 * Maps weather condition codes, moon phase names and battery levels to drawable resource ids, with
 * -1 meaning no icon. The weather lookup picks a size family from the requested type and, for some
 * codes, a night variant. The battery lookup puts the level, or the charging percentage while
 * charging, into one of five bands and then picks the normal or detail drawable. The one-argument
 * overloads pass fixed defaults into the full versions.
 */
package bribevan.android.watchface.base;

import android.text.TextUtils;
import android.util.Log;

import bribevan.android.watchface.shared.model.IIconResolver;

/**
 * Default logic for IconResourceId retrieval
 */
public class IconResolver implements IIconResolver {
	/**
	 * Weather icon sizes for the type argument of getIconResId; TYPE_SMALL only yields an icon for
	 * the moon phase names.
	 */
	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_BIG = 2;
	public static final int TYPE_FORECAST = 3;
	public static final int TYPE_SMALL = 4;

	/**
	 * Battery types reuse the values 1 to 3 of the weather types; only TYPE_BATTERY_NORMAL and
	 * TYPE_BATTERY_DETAIL return a drawable, so TYPE_BATTERY_BIG always gets -1.
	 */
	public static final int TYPE_BATTERY_NORMAL = 1;
	public static final int TYPE_BATTERY_BIG = 2;
	public static final int TYPE_BATTERY_DETAIL = 3;
	/**
	 * Weather type that, unlike TYPE_FORECAST, honours isNight for codes 01, 02 and 10, e.g. "02"
	 * at night gives wf02n instead of wf02d.
	 */
	public static final int TYPE_FORECAST_3H=5;


	//region Weather Icon resolve
	/**
	 * @param type           : TYPE_NORMAL, TYPE_BIG, TYPE_FORECAST, TYPE_SMALL, TYPE_FORECAST_3H
	 * @return default icon resource id
	 */
	@Override
	public int getIconResId(boolean isNight, int type, String icon, boolean isSDSKD) {
		// set default icon
		int _id = -1;
		// Only feeds the debug log below; it does not affect the returned id.
		String ifstatement = null;

		// A null or empty icon skips both the switch and the log, so the result stays -1.
		if (!TextUtils.isEmpty(icon)) {
			switch (icon) {
				// Moon phases resolve only for TYPE_NORMAL or TYPE_SMALL; e.g. FULL_MOON with
				// TYPE_BIG or TYPE_FORECAST returns -1.
				case "NEW_MOON": {
					ifstatement = "MOON_PHASE_0";
					_id = R.drawable.ic_moon_0;
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_0 : -1;
				}
				break;
				case "WAXING_CRESCENT": {
					ifstatement = "MOON_PHASE_1";
					_id = R.drawable.ic_moon_1;
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_1 : -1;
				}
				break;
				case "FIRST_QUARTER": {
					ifstatement = "MOON_PHASE_2";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_2 : -1;
				}
				break;
				case "WAXING_GIBBOUS": {
					ifstatement = "MOON_PHASE_3";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_3 : -1;
				}
				break;
				case "FULL_MOON": {
					ifstatement = "MOON_PHASE_4";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_4 : -1;
				}
				break;
				case "WANING_GIBBOUS": {
					ifstatement = "MOON_PHASE_5";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_5 : -1;
				}
				break;
				case "THIRD_QUARTER": {
					ifstatement = "MOON_PHASE_6";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_6 : -1;
				}
				break;
				case "WANING_CRESCENT": {
					ifstatement = "MOON_PHASE_7";
					_id = (type == TYPE_NORMAL || type == TYPE_SMALL) ? R.drawable.ic_moon_7 : -1;
				}
				break;

				// Weather codes handle TYPE_NORMAL, TYPE_BIG, TYPE_FORECAST and TYPE_FORECAST_3H;
				// TYPE_SMALL or any other type leaves -1. TYPE_FORECAST ignores isNight, so "01"
				// at night still gives wf01d.
				case "01": {
					ifstatement = "wb01d";
					if (type == TYPE_NORMAL)
						_id = isNight ? R.drawable.w01n : R.drawable.w01d;
					else if (type == TYPE_BIG) _id = isNight ? R.drawable.wb01n : R.drawable.wb01d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf01d;
					else if (type == TYPE_FORECAST_3H) _id = isNight?R.drawable.wf01n:R.drawable.wf01d;
				}
				break;
				case "02": {
					ifstatement = "wb02d";
					if (type == TYPE_NORMAL)
						_id = isNight ? R.drawable.w02n : R.drawable.w02d;
					else if (type == TYPE_BIG) _id = isNight ? R.drawable.wb02n : R.drawable.wb02d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf02d;
					else if (type == TYPE_FORECAST_3H) _id = isNight?R.drawable.wf02n:R.drawable.wf02d;
				}
				break;
				// Codes 03, 04, 50, 11, 09 and 13 have one drawable per type and ignore isNight;
				// TYPE_FORECAST and TYPE_FORECAST_3H share the same wf drawable.
				case "03": {
					ifstatement = "wb03d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w03d;
					else if (type == TYPE_BIG) _id = R.drawable.wb03d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf03d;
					else if (type == TYPE_FORECAST_3H) _id = R.drawable.wf03d;
				}
				break;
				case "04": {
					ifstatement = "wb04d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w04d;
					else if (type == TYPE_BIG) _id = R.drawable.wb04d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf04d;
					else if (type == TYPE_FORECAST_3H) _id = R.drawable.wf04d;
				}
				break;
				case "50": {
					ifstatement = "wb50d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w50d;
					else if (type == TYPE_BIG) _id = R.drawable.wb50d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf50d;
					else if (type == TYPE_FORECAST_3H) _id =R.drawable.wf50d;
				}
				break;
				case "10": {
					ifstatement = "wb10d";
					if (type == TYPE_NORMAL)
						_id = isNight ? R.drawable.w10n : R.drawable.w10d;
					else if (type == TYPE_BIG) _id = isNight ? R.drawable.wb10n : R.drawable.wb10d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf10d;
					else if (type == TYPE_FORECAST_3H) _id = isNight?R.drawable.wf10n:R.drawable.wf10d;
				}
				break;
				case "11": {
					ifstatement = "wb11d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w11d;
					else if (type == TYPE_BIG) _id = R.drawable.wb11d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf11d;
					else if (type == TYPE_FORECAST_3H) _id = R.drawable.wf11d;
				}
				break;
				case "09": {
					ifstatement = "wb09d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w09d;
					else if (type == TYPE_BIG) _id = R.drawable.wb09d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf09d;
					else if (type == TYPE_FORECAST_3H) _id = R.drawable.wf09d;
				}
				break;
				case "13": {
					ifstatement = "wb13d";
					if (type == TYPE_NORMAL)
						_id = R.drawable.w13d;
					else if (type == TYPE_BIG) _id = R.drawable.wb13d;
					else if (type == TYPE_FORECAST) _id = R.drawable.wf13d;
					else if (type == TYPE_FORECAST_3H) _id =  R.drawable.wf13d;
				}
				break;
			}
			// Also runs for codes the switch does not know, in which case ifstatement is still
			// null and the id is -1.
			Log.d("H_WF", "BaseWeatherItem.getIconResId() isNight:" + isNight + " TYPE:" + type + " icon:" + icon + " ic:" + icon + " ifstatement:" + ifstatement);
		}

		return _id;

	}

	/**
	 * Shortcut for the normal-size weather icon.
	 */
	@Override
	public int getIconResId(boolean isNight, String icon, boolean isSDSKD) {
		return getIconResId(isNight, TYPE_NORMAL, icon, isSDSKD);
	}

	/**
	 * Get Battery level depending on current value
	 *
	 * @param level: 0,20, 40, 60, 80, other
	 * @return resource id
	 */
	@Override
	public int getBatteryIconResId(int level, boolean excTime) {
		// Passes isCharging false, so the revPer argument of 0 is never read and level is used as
		// given.
		return getBatteryIconResId(TYPE_BATTERY_NORMAL, false, level, 0, excTime);
	}

	/**
	 * Battery Icon resolver
	 *
	 * @param level: 0,20, 40, 60, 80, other
	 * @return resource id
	 */
	@Override
	public int getBatteryIconResId(int type, boolean isCharging, int level, int revPer, boolean excTime) {
		// While charging, the band is chosen from revPer and the level argument is ignored.
		level = isCharging ? revPer : level;
		// Bands as coded: 81 and up gives 8, 62 to 80 gives 6, 42 to 61 gives 4, 21 to 41 gives 2,
		// 0 to 20 gives 0. E.g. level 61 fails level > 61, passes level > 41 and returns battery_4
		// (or battery_4d for TYPE_BATTERY_DETAIL).
		if (level >= 81) {
			if (type == TYPE_BATTERY_NORMAL)
				return R.drawable.battery_8;
			else if (type == TYPE_BATTERY_DETAIL)
				return R.drawable.battery_8d;

		} else if (level > 61) {
			if (type == TYPE_BATTERY_NORMAL)
				return R.drawable.battery_6;
			else if (type == TYPE_BATTERY_DETAIL)
				return R.drawable.battery_6d;
		} else if (level > 41) {
			if (type == TYPE_BATTERY_NORMAL)
				return R.drawable.battery_4;
			else if (type == TYPE_BATTERY_DETAIL)
				return R.drawable.battery_4d;
		} else if (level >= 21) {
			if (type == TYPE_BATTERY_NORMAL)
				return R.drawable.battery_2;
			else if (type == TYPE_BATTERY_DETAIL)
				return R.drawable.battery_2d;
		} else if (level >= 0) {
			if (type == TYPE_BATTERY_NORMAL)
				return R.drawable.battery_0;
			else if (type == TYPE_BATTERY_DETAIL)
				return R.drawable.battery_0d;
		}

		// Reached for a negative level, or for any type other than normal or detail, because those
		// inner branches do not return.
		return -1;

	}
	//endregion

}
