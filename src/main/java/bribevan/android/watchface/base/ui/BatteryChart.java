/*
 * Draws a battery-level chart on a Canvas. History fills the left 75% of the width and a straight
 * prediction segment fills the remaining 25%, with a title, grid lines and percent and time
 * labels. setData stores the samples. processCurrentData keeps at most the last 15 hours, maps
 * each sample to chart percent coordinates (x 0..75, y = battery level) and builds five x-axis
 * labels. calculatePrediction then averages seconds-per-percent over charging or discharging runs
 * into the shared PredictionResult. onDraw needs bounds, paints, render/base sizes and a date
 * format first, and converts percent coordinates to pixels through getScaledCooX/Y.
 */
package bribevan.android.watchface.base.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import bribevan.android.watchface.base.model.AxeItem;
import bribevan.android.watchface.base.model.PredictionItem;
import bribevan.android.watchface.base.model.PredictionItemResult;
import bribevan.android.watchface.base.model.PredictionResult;
import bribevan.android.watchface.base.model.db.PowerItem;
import bribevan.android.watchface.shared.util.ConverterUtil;
import bribevan.android.watchface.shared.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This class can render chart on provided canvas
 * <p/>
 * - Set paint object with setPaint method before render
 * - Set bounds with setBounds method before render
 */
public class BatteryChart {

	/**
	 * Share of the x axis, in chart percent units, taken by history; the newest sample lands near
	 * x = 75.
	 */
	private static final int HISTORY_SIZE = 75;
	/**
	 * Remaining x-axis share for the prediction; multiplied by mAxeXOnePercent it gives the
	 * prediction window in seconds.
	 */
	private static final int PREDICTION_SIZE = 25;
	/**
	 * Fewer samples than this skip data processing, and in onDraw they set mNoData.
	 */
	private static final int MIN_DATA_SIZE = 2;

	// Date formatting
	protected SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");
	/**
	 * Must be set before processing runs, because processCurrentData skips its work while this is
	 * null (except on an emulator).
	 */
	private SimpleDateFormat mDateFormat;
	private boolean mIs24hFormat;

	/**
	 * Set only inside the premium branch of onDraw, so noData() reports the result of the most
	 * recent draw.
	 */
	private boolean mNoData;
	private String mNoDataText;
	private String mTitle;

	// Bounds
	private RectF mBoundsRect;
	/**
	 * Seconds of real time covered by one x unit of the chart: (last time - first time) / 75. For
	 * example, a 7.5 hour window is 27000 s, so one unit is 360 s.
	 */
	private float mAxeXOnePercent;

	// Paints
	private Paint mTitlePaint;
	private Paint mLinePaint;
	private Paint mLineThinPaint;
	private Paint mChartLinePaint;
	private Paint mFillPaint;
	private Paint mFillPredictPaint;
	private Paint mXAxePaint;
	private Paint mYAxePaint;
	/**
	 * onDraw does nothing until setPaint has run, because every drawing step dereferences these
	 * paints.
	 */
	private boolean isPaintSet;

	// Text bounds
	private Rect mTextBounds = new Rect();

	// Data
	private boolean isDataProcessed;
	/**
	 * Full list passed to setData; calculatePrediction averages over all of it, even items trimmed
	 * from the 15-hour view.
	 */
	private List<PowerItem> mData;
	/**
	 * History points in chart percent coordinates, replaced wholesale by processCurrentData; y is
	 * the raw battery level.
	 */
	List<Point> mCurrentData = new ArrayList<>();
	List<Point> mPredictionData = new ArrayList<>();
	/**
	 * Exactly five entries at x 0, 25, 50, 75 and 100 when built; drawAxes draws nothing for the x
	 * axis otherwise.
	 */
	private List<AxeItem> mXAxeList = new ArrayList<>();
	/**
	 * The same object is returned by getPredictionResult, so callers see later updates to average
	 * rate, charging flag and time-to value.
	 */
	private PredictionResult mPredictionResult = new PredictionResult();
	/**
	 * After processing, mMinPowerItem and mMaxPowerItem hold the first and last items of the
	 * trimmed window; the prediction starts from this item's time and level.
	 */
	private PowerItem mMaxPowerItem;
	private PowerItem mMinPowerItem;

	// Prediction related props
	private boolean mIsCharging;
	/**
	 * Only the title is drawn when this is false; the grid, labels, history and prediction all sit
	 * behind it.
	 */
	private boolean mIsPremiumUnlocked;

	// Rendering
	private float mRenderSize;
	/**
	 * renderFloatValue scales design-time sizes by mRenderSize / mBaseSize, so both must be set
	 * before onDraw uses title or axis offsets.
	 */
	private float mBaseSize;

	/**
	 * On an emulator, mock history is loaded at once, so a chart exists without real samples.
	 */
	public BatteryChart() {
		if (Util.isEmulator()) {
			setTestData();
		}
	}

	public PredictionResult getPredictionResult() {
		return mPredictionResult;
	}

	public void setIsPremiumUnlocked(boolean isPremiumUnlocked) {
		mIsPremiumUnlocked = isPremiumUnlocked;
	}

	/**
	 * The flag chooses which runs calculatePrediction averages, but that happens only during
	 * processing; calling this after setData changes prediction direction without recomputing the
	 * average rate.
	 */
	public void setIsCharging(boolean mIsCharging) {
		this.mIsCharging = mIsCharging;
		// keep it false on emulator
		if (Util.isEmulator()) {
			// Forced false on an emulator so the mock data always yields a discharging prediction.
			this.mIsCharging = false;
		}
		// Mirrored into the shared result so readers of getPredictionResult see the same mode used
		// for the prediction line.
		mPredictionResult.setIsCharging(this.mIsCharging);
	}

	/**
	 * With is24hFormat true, the second row of x labels (the AM/PM marker) is not drawn.
	 */
	public void setDateFormat(SimpleDateFormat dateFormat, boolean is24hFormat) {
		mDateFormat = dateFormat;
		mIs24hFormat = is24hFormat;
	}

	public void setBounds(RectF boundsRect) {
		mBoundsRect = boundsRect;
	}

	public RectF getBounds() {
		return mBoundsRect;
	}

	/**
	 * Pixel y of the chart bottom, where fill paths start and end; 0 while no bounds are set.
	 */
	public float getMaxY() {
		return mBoundsRect != null ? mBoundsRect.bottom : 0f;
	}

	/**
	 * Sets every paint at once and marks the chart drawable; none are checked for null.
	 */
	public void setPaint(Paint titlePaint, Paint linePaint, Paint lineThinPaint,
	                     Paint chartLinePaint, Paint fillPaint, Paint fillPredictPaint,
	                     Paint xAxePaint, Paint yAxePaint) {
		mTitlePaint = titlePaint;
		mLinePaint = linePaint;
		mLineThinPaint = lineThinPaint;
		mChartLinePaint = chartLinePaint;
		mFillPaint = fillPaint;
		mFillPredictPaint = fillPredictPaint;
		mXAxePaint = xAxePaint;
		mYAxePaint = yAxePaint;
		isPaintSet = true;
	}

	public void setNoDataText(String noDataText) {
		mNoDataText = noDataText;
	}

	public void setTitleText(String titleText) {
		mTitle = titleText;
	}

	/**
	 * For example, base 320 and render 400 turn a 4f design offset into 5 pixels.
	 */
	public void setRenderAndBaseSize(float renderSize, float baseSize) {
		mRenderSize = renderSize;
		mBaseSize = baseSize;
	}

	/**
	 * Reflects the last onDraw with premium unlocked; before any such draw it is false.
	 */
	public boolean noData() {
		return mNoData;
	}

	/**
	 * Order: make sure data is processed, draw the title, then (premium only) the grid, the axis
	 * labels, the history fill and line, and last the prediction fill and line on top.
	 */
	public void onDraw(Canvas canvas) {
		if (mBoundsRect != null && isPaintSet) {
			// we need to process data before rendering (if not already processed)
			if (!isDataProcessed || Util.isEmulator()) {
				// While data is unprocessed (for example setData ran before setDateFormat), each
				// draw retries processing. On an emulator the mock data is rebuilt every frame.
				if (Util.isEmulator()) {
					setTestData();
				} else {
					processCurrentData(mData);
				}
			}

			if (!TextUtils.isEmpty(mTitle)) {
				// The paint is shared with the caller, so the original size is saved and restored
				// after shrinking.
				float defaultSize = mTitlePaint.getTextSize();

				// adjust paint for longer text
				if (mTitle.length() > 35) {
					// Titles over 35 characters shrink by 1.5 design units and those over 28 by
					// 1.1, both scaled through renderFloatValue.
					mTitlePaint.setTextSize(defaultSize - renderFloatValue(1.5f));
				} else if (mTitle.length() > 28) {
					mTitlePaint.setTextSize(defaultSize - renderFloatValue(1.1f));
				}

				// get X centered to draw text centered
				mTitlePaint.getTextBounds(mTitle.toUpperCase(), 0, mTitle.toUpperCase().length(), mTextBounds);
				// Horizontally centred on the render width; the baseline sits one text height
				// above the 100% grid line, placing the title above the chart.
				canvas.drawText(mTitle.toUpperCase(), mRenderSize / 2 - mTextBounds.width() / 2, getScaledCooY(100f) - mTextBounds.height(), mTitlePaint);

				// restore default size
				if (mTitle.length() > 28) {
					// Uses the same length test as the shrink branches, so the size is restored
					// exactly when it was changed.
					mTitlePaint.setTextSize(defaultSize);
				}
			}

			// Everything in this block needs processed data and the premium flag.
			if (mIsPremiumUnlocked) {
				List<Point> points = mCurrentData;
				// The no-data message is drawn here, but the grid, axes and path building below
				// still run, so an empty chart still shows its frame.
				mNoData = points == null || (points != null && points.size() < MIN_DATA_SIZE);

				if (mNoData) {
					drawMultilineText(canvas, mRenderSize / 2, getScaledCooY(60f), mYAxePaint, mNoDataText);
				}

				// Background and axes are drawn before the paths so the fill covers the grid
				// lines.
				drawBg(canvas, mNoData);
				drawAxes(canvas, mNoData);

				// path traces the line and fillPath the area under it. The same path object is
				// reused for the prediction, so the second drawPath also redraws the history line.
				Path path = new Path();
				Path fillPath = new Path();
				boolean pathStarted = false;

				Point p = null;
				float x = 0f;
				float y = 0f;

				// render current power usage
				for (int i = 0; i < points.size(); i++) {
					p = points.get(i);
					x = getScaledCooX(points.get(i).x);
					y = getScaledCooY(points.get(i).y);
					// The first point opens both paths. The fill starts on the chart bottom
					// directly below it, so the filled area is bounded by the x axis.
					if (!pathStarted) {
						path.moveTo(x, y);
						fillPath.moveTo(x, getMaxY());
						fillPath.lineTo(x, y);
						pathStarted = true;
					} else {
						path.lineTo(x, y);
						fillPath.lineTo(x, y);
					}
				}

				// close fill path
				fillPath.lineTo(x, y);
				// Drops from the last point to the bottom and runs back along the bottom; drawPath
				// with a fill paint closes the shape implicitly.
				fillPath.lineTo(x, getMaxY());
				fillPath.lineTo(0f, getMaxY());

				// Fill first, then line, so the line stays visible over its own area.
				canvas.drawPath(fillPath, mFillPaint);
				canvas.drawPath(path, mChartLinePaint);

				// only prediction remains
				List<Point> predictPoints = getPredictionCooList(p);
				// p is the last history point in percent coordinates (x near 75). It is null only
				// when no history exists, which yields an empty prediction list.
				pathStarted = false;
				// Only the fill path is cleared; path keeps the history contour, and moveTo below
				// starts a separate contour for the prediction.
				fillPath.reset();

				// render prediction line
				for (int i = 0; i < predictPoints.size(); i++) {
					x = getScaledCooX(predictPoints.get(i).x);
					y = getScaledCooY(predictPoints.get(i).y);

					if (!pathStarted) {
						// The prediction's first point equals the last history point, so the two
						// lines join without a gap.
						path.moveTo(x, y);
						fillPath.moveTo(x, getMaxY());
						fillPath.lineTo(x, y);
						pathStarted = true;
					} else {
						path.lineTo(x, y);
						fillPath.lineTo(x, y);
					}
				}

				// close fill path
				fillPath.lineTo(x, y);
				fillPath.lineTo(x, getMaxY());
				fillPath.lineTo(0f, getMaxY());

				// A distinct fill paint marks the predicted area apart from the recorded history.
				canvas.drawPath(fillPath, mFillPredictPaint);
				canvas.drawPath(path, mChartLinePaint);
			}
		}
	}

	/**
	 * Draw Y and X axis
	 */
	private void drawAxes(Canvas canvas, boolean noData) {
		// Offset of 4 design units between the y labels and the chart's left edge, and between x
		// label rows.
		float offset = renderFloatValue(4f);

		String currentLabel = "100%";
		mYAxePaint.getTextBounds(currentLabel, 0, currentLabel.length(), mTextBounds);
		float currentLabelX = getScaledCooX(0) - mTextBounds.width() - offset;
		// Each y label is right-aligned just left of the chart. The 100% baseline is pushed down
		// one text height so the text hangs below the top line.
		canvas.drawText(currentLabel, currentLabelX, getScaledCooY(100f) + mTextBounds.height(), mYAxePaint);

		currentLabel = "50%";
		mYAxePaint.getTextBounds(currentLabel, 0, currentLabel.length(), mTextBounds);
		currentLabelX = getScaledCooX(0) - mTextBounds.width() - offset;
		// Adding half the text height centres the 50% label vertically on its grid line.
		canvas.drawText(currentLabel, currentLabelX, getScaledCooY(50f) + mTextBounds.height() / 2, mYAxePaint);

		currentLabel = "0%";
		mYAxePaint.getTextBounds(currentLabel, 0, currentLabel.length(), mTextBounds);
		currentLabelX = getScaledCooX(0) - mTextBounds.width() - offset;
		// The 0% baseline sits on the bottom line, so the text rises above it.
		canvas.drawText(currentLabel, currentLabelX, getScaledCooY(0f), mYAxePaint);

		// draw X axe labels
		if (mXAxeList != null && mXAxeList.size() == 5) {
			// Label is the formatted time and getLabel2 the AM/PM marker built in
			// processCurrentData.
			String label1_0 = mXAxeList.get(0).getLabel();
			String label2_0 = mXAxeList.get(1).getLabel();
			String label3_0 = mXAxeList.get(2).getLabel();
			String label4_0 = mXAxeList.get(3).getLabel();
			String label5_0 = mXAxeList.get(4).getLabel();
			String label1_1 = mXAxeList.get(0).getLabel2();
			String label2_1 = mXAxeList.get(1).getLabel2();
			String label3_1 = mXAxeList.get(2).getLabel2();
			String label4_1 = mXAxeList.get(3).getLabel2();
			String label5_1 = mXAxeList.get(4).getLabel2();

			mXAxePaint.getTextBounds(label1_0, 0, label1_0.length(), mTextBounds);
			// Both rows share y values measured from the first label only; the first row's
			// baseline is one text height plus offset below the chart bottom.
			float lineHeight = getScaledCooY(0f) + mTextBounds.height() + offset;
			mXAxePaint.getTextBounds(label1_1, 0, label1_1.length(), mTextBounds);
			// The second row starts below the first by the marker's text height plus another
			// offset.
			float amPmHeight = lineHeight + mTextBounds.height() + offset;

			mXAxePaint.getTextBounds(label1_0, 0, label1_0.length(), mTextBounds);
			canvas.drawText(label1_0, getScaledCooX(0f) - mTextBounds.width() / 2, lineHeight, mXAxePaint);
			// Markers appear only in 12-hour mode and when data exists; each label is centred
			// horizontally on its x position.
			if (!mIs24hFormat && !noData) {
				mXAxePaint.getTextBounds(label1_1, 0, label1_1.length(), mTextBounds);
				canvas.drawText(label1_1, getScaledCooX(0f) - mTextBounds.width() / 2, amPmHeight, mXAxePaint);
			}

			mXAxePaint.getTextBounds(label2_0, 0, label2_0.length(), mTextBounds);
			canvas.drawText(label2_0, getScaledCooX(25f) - mTextBounds.width() / 2, lineHeight, mXAxePaint);
			if (!mIs24hFormat && !noData) {
				mXAxePaint.getTextBounds(label2_1, 0, label2_1.length(), mTextBounds);
				canvas.drawText(label2_1, getScaledCooX(25f) - mTextBounds.width() / 2, amPmHeight, mXAxePaint);
			}

			mXAxePaint.getTextBounds(label3_0, 0, label3_0.length(), mTextBounds);
			canvas.drawText(label3_0, getScaledCooX(50f) - mTextBounds.width() / 2, lineHeight, mXAxePaint);
			if (!mIs24hFormat && !noData) {
				mXAxePaint.getTextBounds(label3_1, 0, label3_1.length(), mTextBounds);
				canvas.drawText(label3_1, getScaledCooX(50f) - mTextBounds.width() / 2, amPmHeight, mXAxePaint);
			}

			mXAxePaint.getTextBounds(label4_0, 0, label4_0.length(), mTextBounds);
			canvas.drawText(label4_0, getScaledCooX(75f) - mTextBounds.width() / 2, lineHeight, mXAxePaint);
			if (!mIs24hFormat && !noData) {
				mXAxePaint.getTextBounds(label4_1, 0, label4_1.length(), mTextBounds);
				canvas.drawText(label4_1, getScaledCooX(75f) - mTextBounds.width() / 2, amPmHeight, mXAxePaint);
			}

			mXAxePaint.getTextBounds(label5_0, 0, label5_0.length(), mTextBounds);
			canvas.drawText(label5_0, getScaledCooX(100f) - mTextBounds.width() / 2, lineHeight, mXAxePaint);
			if (!mIs24hFormat && !noData) {
				mXAxePaint.getTextBounds(label5_1, 0, label5_1.length(), mTextBounds);
				canvas.drawText(label5_1, getScaledCooX(100f) - mTextBounds.width() / 2, amPmHeight, mXAxePaint);
			}
		}
	}

	/**
	 * Draw horizontal lines
	 */
	private void drawBg(Canvas canvas, boolean noData) {
		// Grid lines span chart x 0..100. Thick lines are drawn at 0%, 50% and 100%, thin lines at
		// 25% and 75%.
		float x = getScaledCooX(0f);
		float maxX = getScaledCooX(100f);
		float firstY = getScaledCooY(0f);
		float thirdY = getScaledCooY(25f);
		float midY = getScaledCooY(50f);
		float secondY = getScaledCooY(75f);
		float lastY = getScaledCooY(100f);

		canvas.drawLine(x, firstY, maxX, firstY, mLinePaint);
		// With no data, only the top and bottom borders remain.
		if (!noData) {
			canvas.drawLine(x, thirdY, maxX, thirdY, mLineThinPaint);
			canvas.drawLine(x, midY, maxX, midY, mLinePaint);
			canvas.drawLine(x, secondY, maxX, secondY, mLineThinPaint);
		}
		canvas.drawLine(x, lastY, maxX, lastY, mLinePaint);
	}

	/**
	 * Splits on newlines and centres each line horizontally on x; y is the baseline of the first
	 * line. Empty or null text draws nothing.
	 */
	protected void drawMultilineText(Canvas canvas, float x, float y, Paint paint, String text) {
		if (!TextUtils.isEmpty(text)) {
			String[] lines = text.split("\n");
			for (String line : lines) {
				paint.getTextBounds(line, 0, line.length(), mTextBounds);
				canvas.drawText(line, x - mTextBounds.width() / 2, y, paint);
				// Steps down by the paint's full line height (descent minus negative ascent)
				// between lines.
				y += paint.descent() - paint.ascent();
			}
		}
	}

	/**
	 * Maps chart x 0..100 linearly onto the bounds' width. Without bounds, the value passes
	 * through unchanged.
	 */
	private float getScaledCooX(float value) {
		if (mBoundsRect != null) {
			value = mBoundsRect.left + (mBoundsRect.width() / 100f) * value;
		}
		return value;
	}

	private float getScaledCooY(float value) {
		if (mBoundsRect != null) {
			// Inverts y so 100 maps to the top edge and 0 to the bottom. For example, top 20 and
			// height 200 put 50% at pixel 120.
			value = mBoundsRect.top + (mBoundsRect.height() / 100f) * (100f - value);
		}
		return value;
	}

	/**
	 * Calculate point list for prediction line
	 */
	private List<Point> getPredictionCooList(Point lastPoint) {
		// Returns either two points (last history point, predicted end) or an empty list when
		// lastPoint is null. It also stores the predicted finish time in mPredictionResult as a
		// side effect.
		List<Point> points = new ArrayList<>();
		if (lastPoint != null) {
			// Seconds the prediction zone represents: 25 x units times seconds per unit, e.g. 25 *
			// 360 = 9000 s.
			float predictionSizeInReal = mAxeXOnePercent * PREDICTION_SIZE;
			int limitX = 100,
					limitY = 0;

			// calculate prediction on charging
			if (mIsCharging) {
				// calculate time to 100%
				float timeTo100Percent = (100 - mMaxPowerItem.getBatteryLevel()) * mPredictionResult.getAveragePercentInSec();
				// Seconds to full = missing percent times the average seconds per percent, counted
				// from the last sample's time.
				mPredictionResult.setTimeTo(mMaxPowerItem.getTime() + (int) timeTo100Percent);

				if (timeTo100Percent > predictionSizeInReal) {
					// no time to 100%, we need to draw X predicted Percent
					limitY = (int) Math.ceil(predictionSizeInReal / mPredictionResult.getAveragePercentInSec());
					limitY = limitY + mMaxPowerItem.getBatteryLevel();
				} else {
					// we have time to 100% before chart end
					limitX = (int) Math.ceil(timeTo100Percent / mAxeXOnePercent);
					limitX = limitX + HISTORY_SIZE;
					limitY = 100;
				}
			} else {
				// calculate prediction on discharging
				float timeToEmpty = mMaxPowerItem.getBatteryLevel() * mPredictionResult.getAveragePercentInSec();
				// Time to empty uses the whole current level, since discharging heads to 0%.
				mPredictionResult.setTimeTo(mMaxPowerItem.getTime() + (int) timeToEmpty);

				if (timeToEmpty > predictionSizeInReal) {
					// no time to zero, we need to draw X predicted Percent
					limitY = (int) Math.ceil(predictionSizeInReal / mPredictionResult.getAveragePercentInSec());
					limitY = mMaxPowerItem.getBatteryLevel() - limitY;
				} else {
					// we have time to zero before chart end
					limitX = (int) Math.ceil(timeToEmpty / mAxeXOnePercent);
					limitX = limitX + HISTORY_SIZE;
					limitY = 0;
				}
			}

			// save first point
			points.add(new Point(lastPoint.x, lastPoint.y));
			// prepare prediction line
			points.add(new Point(limitX, limitY));
		}
		// Coordinates stay in chart percent units; onDraw scales them to pixels.
		return points;
	}

	/**
	 * Converts a size given for the base size into one for the current render size.
	 */
	private float renderFloatValue(float value) {
		return value / mBaseSize * mRenderSize;
	}

	/////////////////// DATA PROCESS ///////////////////

	public void setData(List<PowerItem> data) {
		// Clears the processed flag and points first, so the new list is processed even if an
		// earlier list already was.
		resetData();
		this.mData = data;
		processCurrentData(mData);
	}

	private void resetData() {
		// Only the history points are cleared; axis labels, min/max items and the prediction
		// result keep their old values until processing succeeds again.
		isDataProcessed = false;
		mCurrentData.clear();
	}

	private void processCurrentData(List<PowerItem> data) {
		// Times are Unix seconds. The work runs at most once per setData unless on an emulator,
		// and only when a date format is set and at least two items exist.
		Log.d("H_WF", "processCurrentData");
		if (data != null && data.size() >= MIN_DATA_SIZE) {
			Log.d("H_WF", "processCurrentData size is " + data.size());
			if (mDateFormat != null && !isDataProcessed || Util.isEmulator()) {
				Log.d("H_WF", "processCurrentData - start");
				List<PowerItem> pItems = new ArrayList<>();
				long xStart = 0;
				// Initial first/last items are used only to measure the total span before
				// trimming.
				mMinPowerItem = data.get(0);
				mMaxPowerItem = data.get(data.size() - 1);

				// adjust data if we have more than 15 hours
				if (mMinPowerItem != null && mMaxPowerItem != null) {
					long localXStart = mMinPowerItem.getTime();
					long localXEnd = mMaxPowerItem.getTime();

					// Spans over 15 hours (54000 s) keep only items less than 54000 s older than
					// the newest one, so the window always ends at the latest sample.
					if (localXEnd - localXStart > (15 * 60 * 60)) {
						for (PowerItem pItem : data) {
							if (pItem != null) {
								if ((localXEnd - pItem.getTime()) < (15 * 60 * 60)) {
									pItems.add(pItem);
								}
							}
						}
					} else {
						// we can pass whole dataset
						pItems = data;
					}

					// reset left/right items
					mMinPowerItem = pItems.get(0);
					// Recomputed from the trimmed list, so the axis starts at the oldest kept
					// sample.
					mMaxPowerItem = pItems.get(pItems.size() - 1);

					// prepare axe data
					xStart = mMinPowerItem.getTime();
					long xEnd = mMaxPowerItem.getTime();

					String startTimeLabel1 = ConverterUtil.unixToDateFormat(mDateFormat, xStart);
					String endTimeLabel1 = ConverterUtil.unixToDateFormat(mDateFormat, xEnd);

					// calculate 1% in relation to time
					mAxeXOnePercent = ((xEnd - xStart) * 1f) / (HISTORY_SIZE * 1f);

					// Label times sit 25 and 50 units after the start and 25 units after the end.
					// For example, a 7.5 hour window at 360 s per unit gives +2.5 h, +5 h, end,
					// and end + 2.5 h.
					long onePerc33 = (long) (mAxeXOnePercent * 25f) + xStart;
					long onePerc66 = (long) (mAxeXOnePercent * 50f) + xStart;
					long onePerc100 = (long) (mAxeXOnePercent * 25f) + xEnd;

					// Rebuilt in full each time, keeping exactly the five entries drawAxes
					// requires.
					mXAxeList.clear();
					// The first argument matches the x position where drawAxes places the label;
					// the third is the AM/PM marker for the same time.
					mXAxeList.add(new AxeItem(0, startTimeLabel1, ConverterUtil.unixToDateFormat(mDateAmPmFormat, xStart)));
					mXAxeList.add(new AxeItem(25, ConverterUtil.unixToDateFormat(mDateFormat, onePerc33), ConverterUtil.unixToDateFormat(mDateAmPmFormat, onePerc33)));
					mXAxeList.add(new AxeItem(50, ConverterUtil.unixToDateFormat(mDateFormat, onePerc66), ConverterUtil.unixToDateFormat(mDateAmPmFormat, onePerc66)));
					mXAxeList.add(new AxeItem(75, endTimeLabel1, ConverterUtil.unixToDateFormat(mDateAmPmFormat, xEnd)));
					mXAxeList.add(new AxeItem(100, ConverterUtil.unixToDateFormat(mDateFormat, onePerc100), ConverterUtil.unixToDateFormat(mDateAmPmFormat, onePerc100)));
				}

				// create point data
				List<Point> points = new ArrayList<>();
				for (PowerItem pItem : pItems) {
					if (pItem != null) {
						// x = seconds since start divided by seconds per unit, truncated to int.
						// For example, 3600 s at 360 s per unit gives 10. Null items are skipped.
						points.add(new Point((int) ((pItem.getTime() - xStart) / mAxeXOnePercent), pItem.getBatteryLevel()));
					}
				}

				// The list is replaced rather than filled, so onDraw never sees a half-built list.
				mCurrentData = points;

				// Set before the prediction step, so onDraw stops retrying once points exist.
				isDataProcessed = true;

				// in the end calculate prediction data
				calculatePrediction(mIsCharging);
			}
		}
	}

	/**
	 * Calculate predicted data based on history data
	 */
	private void calculatePrediction(boolean charging) {
		// mSeries collects one result per run of consecutive items in the wanted state;
		// mPredictionChunk is the run being built.
		List<PredictionItemResult> mSeries = new ArrayList<>();
		List<PredictionItem> mPredictionChunk = null;
		float averageTime = 0f;
		int averageItemCount = 0;

		// Works on the full mData, not the 15-hour trimmed list, so older runs also shape the
		// average.
		if (mData == null || mData.size() < MIN_DATA_SIZE) return;

		// separate 1percent dataset on levels (charging level/dischargin level)
		if (charging) {
			// A run grows while items match the charging state. The first item of the other state
			// flushes it, and the next matching item starts a fresh list.
			for (PowerItem item : mData) {

				// handle charging level
				if (item.isCharging()) {
					if (mPredictionChunk == null) {
						mPredictionChunk = new ArrayList<>();
					}

					mPredictionChunk.add(new PredictionItem(item.getTime(), item.getBatteryLevel()));
				} else {
					// Assigning the returned null makes the next matching item open a new run
					// instead of appending to the flushed one.
					mPredictionChunk = flushGroupData(charging, mSeries, mPredictionChunk);
				}
			}

			// there could be some leftover data, add it sure
			flushGroupData(charging, mSeries, mPredictionChunk);

			// sum up results if any valid found and count average from it
			if (mSeries.size() > 0) {
				// Only runs with more than one sample count, since a single sample gives no rate.
				// For example, runs of 40 s and 60 s per percent average to 50.
				for (PredictionItemResult seria : mSeries) {
					if (seria != null && seria.getData() != null && seria.getData().size() > 1) {
						averageItemCount++;
						averageTime += seria.getOnePercentInSec();
					}
				}

				// calculate average
				if (averageTime > 0f) {
					// Dividing only when the sum is positive avoids 0/0 when no run qualified; the
					// average is then stored as 0.
					averageTime = averageTime / averageItemCount;
				}

				// set back calculated average time in seconds
				mPredictionResult.setAveragePercentInSec(averageTime);
			}

			Log.d("H_WF", "BatteryChart - calculatePrediction: average 1percent time: "
					+ mPredictionResult.getAveragePercentInSec() + " sec or "
					+ (mPredictionResult.getAveragePercentInSec() / 60) + " min");
		} else {
			// handle discharging
			for (PowerItem item : mData) {
				// handle discharging level
				if (!item.isCharging()) {
					// Same grouping as the charging branch, but collecting items that are not
					// charging.
					if (mPredictionChunk == null) {
						mPredictionChunk = new ArrayList<>();
					}
					mPredictionChunk.add(new PredictionItem(item.getTime(), item.getBatteryLevel()));
				} else {
					// When no run is flushed at all, mSeries stays empty and the previously stored
					// average is kept unchanged.
					mPredictionChunk = flushGroupData(charging, mSeries, mPredictionChunk);
				}
			}

			// there could be some leftover data, add it sure
			flushGroupData(charging, mSeries, mPredictionChunk);

			// sum up results if any valid found and count average from it
			if (mSeries.size() > 0) {
				// Mirrors the charging average: multi-sample runs only, plain arithmetic mean of
				// their per-percent seconds.
				for (PredictionItemResult seria : mSeries) {
					if (seria != null && seria.getData() != null && seria.getData().size() > 1) {
						averageItemCount++;
						averageTime += seria.getOnePercentInSec();
					}
				}

				// calculate average
				if (averageTime > 0f) {
					// A zero sum leaves averageTime at 0, which getPredictionCooList turns into a
					// zero time-to value.
					averageTime = averageTime / averageItemCount;
				}

				// set calculated average time in seconds
				mPredictionResult.setAveragePercentInSec(averageTime);
			}

			Log.d("H_WF", "BatteryChart - calculatePrediction: average 1percent time: "
					+ mPredictionResult.getAveragePercentInSec() + " sec or "
					+ (mPredictionResult.getAveragePercentInSec() / 60) + " min");
		}
	}

	/**
	 * If there is some data in group, adds it to result group and returns null,
	 * otherwise returns the group unchanged
	 */
	private List<PredictionItem> flushGroupData(boolean isCharging, List<PredictionItemResult> series, List<PredictionItem> predictionChunk) {
		// The caller must keep the returned value as its current run: null after a flush, or the
		// same list when it was null or empty.
		List<PredictionItem> predictionReturn = predictionChunk;
		// latest eventual data
		if (predictionChunk != null && predictionChunk.size() > 0) {
			PredictionItemResult predictionItemResult = new PredictionItemResult();
			predictionItemResult.setData(predictionChunk, isCharging);
			series.add(predictionItemResult);
			predictionReturn = null;
		}
		return predictionReturn;
	}

	public String getRelativeTime(long unixTime) {
		// Timestamps are Unix seconds, so they are scaled to milliseconds for DateUtils, which
		// returns text relative to now.
		return DateUtils.getRelativeTimeSpanString(unixTime * 1000).toString();
	}

	/**
	 * Mocked data for emulator testing
	 */
	private void setTestData() {
		// Replaces any real data with a fixed list and sends it through the same processing path
		// as setData. onDraw calls this every frame on an emulator.
		resetData();
		List<PowerItem> mDataMocked = new ArrayList<>();

		// Each createEvent call takes a time in Unix seconds, a battery level and a third value;
		// items are listed in time order as processing expects.
		mDataMocked.add(new PowerItem().createEvent(1490785403, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490785430, 99, 0));
		mDataMocked.add(new PowerItem().createEvent(1490785535, 98, 0));

		mDataMocked.add(new PowerItem().createEvent(1490785573, 98, 2));

		mDataMocked.add(new PowerItem().createEvent(1490785636, 98, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786046, 97, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786220, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786582, 95, 0));

		mDataMocked.add(new PowerItem().createEvent(1490786975, 95, 2));

		mDataMocked.add(new PowerItem().createEvent(1490786976, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786976, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490786976, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786977, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490786977, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786977, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490786982, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786983, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490786983, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786983, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490786985, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490786985, 95, 2));
		mDataMocked.add(new PowerItem().createEvent(1490787125, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490787155, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490788006, 94, 0));
		mDataMocked.add(new PowerItem().createEvent(1490788884, 93, 0));
		mDataMocked.add(new PowerItem().createEvent(1490789513, 92, 0));
		mDataMocked.add(new PowerItem().createEvent(1490790152, 91, 0));
		mDataMocked.add(new PowerItem().createEvent(1490791191, 90, 0));
		mDataMocked.add(new PowerItem().createEvent(1490792237, 89, 0));
		mDataMocked.add(new PowerItem().createEvent(1490793152, 88, 0));
		mDataMocked.add(new PowerItem().createEvent(1490794458, 87, 0));
		mDataMocked.add(new PowerItem().createEvent(1490794833, 86, 0));
		mDataMocked.add(new PowerItem().createEvent(1490795613, 85, 0));

		mDataMocked.add(new PowerItem().createEvent(1490796345, 84, 0));
		mDataMocked.add(new PowerItem().createEvent(1490797051, 83, 0));
		mDataMocked.add(new PowerItem().createEvent(1490798183, 82, 0));
		mDataMocked.add(new PowerItem().createEvent(1490798950, 81, 0));
		mDataMocked.add(new PowerItem().createEvent(1490799449, 80, 0));
		mDataMocked.add(new PowerItem().createEvent(1490800083, 79, 0));
		mDataMocked.add(new PowerItem().createEvent(1490801317, 78, 0));
		mDataMocked.add(new PowerItem().createEvent(1490802153, 77, 0));
		mDataMocked.add(new PowerItem().createEvent(1490803923, 76, 0));
		mDataMocked.add(new PowerItem().createEvent(1490805152, 75, 0));
		mDataMocked.add(new PowerItem().createEvent(1490805543, 74, 0));
		mDataMocked.add(new PowerItem().createEvent(1490807040, 73, 0));
		mDataMocked.add(new PowerItem().createEvent(1490808045, 72, 0));
		mDataMocked.add(new PowerItem().createEvent(1490808414, 71, 0));
		mDataMocked.add(new PowerItem().createEvent(1490808889, 70, 0));
		mDataMocked.add(new PowerItem().createEvent(1490809296, 69, 0));
		mDataMocked.add(new PowerItem().createEvent(1490809722, 68, 0));
		mDataMocked.add(new PowerItem().createEvent(1490810229, 67, 0));

		mDataMocked.add(new PowerItem().createEvent(1490810742, 66, 0));
		mDataMocked.add(new PowerItem().createEvent(1490811180, 65, 0));
		mDataMocked.add(new PowerItem().createEvent(1490811727, 64, 0));
		mDataMocked.add(new PowerItem().createEvent(1490812086, 63, 0));
		mDataMocked.add(new PowerItem().createEvent(1490812559, 62, 0));
		mDataMocked.add(new PowerItem().createEvent(1490812922, 61, 0));
		mDataMocked.add(new PowerItem().createEvent(1490813281, 60, 0));
		mDataMocked.add(new PowerItem().createEvent(1490814426, 59, 0));
		mDataMocked.add(new PowerItem().createEvent(1490815690, 58, 0));
		mDataMocked.add(new PowerItem().createEvent(1490816213, 57, 0));
		mDataMocked.add(new PowerItem().createEvent(1490817001, 56, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490817229, 56, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817270, 57, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817310, 58, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817350, 59, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817390, 60, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817430, 61, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817474, 62, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817510, 63, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817552, 64, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817594, 65, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817615, 66, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817656, 67, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817697, 68, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817738, 69, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817779, 70, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817820, 71, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817860, 72, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817901, 73, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817942, 74, 1));
		mDataMocked.add(new PowerItem().createEvent(1490817982, 75, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818023, 76, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818064, 77, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818106, 78, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818166, 79, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818211, 80, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818247, 81, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818288, 82, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818328, 83, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818388, 84, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818430, 85, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818492, 86, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818552, 87, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818592, 88, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818632, 89, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818714, 90, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818794, 91, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818834, 92, 1));
		mDataMocked.add(new PowerItem().createEvent(1490818976, 93, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819029, 94, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819176, 95, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819378, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819499, 97, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819700, 98, 1));
		mDataMocked.add(new PowerItem().createEvent(1490819861, 100, 1));

		mDataMocked.add(new PowerItem().createEvent(1490853752, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490853869, 99, 0));
		mDataMocked.add(new PowerItem().createEvent(1490854186, 98, 0));
		mDataMocked.add(new PowerItem().createEvent(1490854776, 97, 0));
		mDataMocked.add(new PowerItem().createEvent(1490855384, 96, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490856302, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490856334, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490856339, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490856341, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490856342, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490856345, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490856346, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490856351, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490856354, 96, 2));
		mDataMocked.add(new PowerItem().createEvent(1490856403, 98, 2));
		mDataMocked.add(new PowerItem().createEvent(1490856477, 98, 2));
		mDataMocked.add(new PowerItem().createEvent(1490856563, 99, 2));
		mDataMocked.add(new PowerItem().createEvent(1490856823, 100, 2));

		mDataMocked.add(new PowerItem().createEvent(1490859163, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490859281, 99, 0));
		mDataMocked.add(new PowerItem().createEvent(1490859764, 98, 0));
		mDataMocked.add(new PowerItem().createEvent(1490860141, 97, 0));
		mDataMocked.add(new PowerItem().createEvent(1490861414, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490861921, 95, 0));
		mDataMocked.add(new PowerItem().createEvent(1490862476, 94, 0));
		mDataMocked.add(new PowerItem().createEvent(1490863017, 93, 0));
		mDataMocked.add(new PowerItem().createEvent(1490863548, 92, 0));
		mDataMocked.add(new PowerItem().createEvent(1490864033, 91, 0));
		mDataMocked.add(new PowerItem().createEvent(1490864534, 90, 0));
		mDataMocked.add(new PowerItem().createEvent(1490865098, 89, 0));
		mDataMocked.add(new PowerItem().createEvent(1490865583, 88, 0));
		mDataMocked.add(new PowerItem().createEvent(1490866248, 87, 0));
		mDataMocked.add(new PowerItem().createEvent(1490866793, 86, 0));
		mDataMocked.add(new PowerItem().createEvent(1490867241, 85, 0));
		mDataMocked.add(new PowerItem().createEvent(1490867891, 84, 0));
		mDataMocked.add(new PowerItem().createEvent(1490868273, 83, 0));
		mDataMocked.add(new PowerItem().createEvent(1490868962, 82, 0));
		mDataMocked.add(new PowerItem().createEvent(1490869501, 81, 0));
		mDataMocked.add(new PowerItem().createEvent(1490869976, 80, 0));
		mDataMocked.add(new PowerItem().createEvent(1490870464, 79, 0));
		mDataMocked.add(new PowerItem().createEvent(1490870909, 78, 0));
		mDataMocked.add(new PowerItem().createEvent(1490871464, 77, 0));
		mDataMocked.add(new PowerItem().createEvent(1490872206, 76, 0));
		mDataMocked.add(new PowerItem().createEvent(1490872729, 75, 0));
		mDataMocked.add(new PowerItem().createEvent(1490873180, 74, 0));
		mDataMocked.add(new PowerItem().createEvent(1490873733, 73, 0));

		mDataMocked.add(new PowerItem().createEvent(1490874201, 72, 0));
		mDataMocked.add(new PowerItem().createEvent(1490874838, 71, 0));
		mDataMocked.add(new PowerItem().createEvent(1490875321, 70, 0));
		mDataMocked.add(new PowerItem().createEvent(1490875877, 69, 0));
		mDataMocked.add(new PowerItem().createEvent(1490876451, 68, 0));
		mDataMocked.add(new PowerItem().createEvent(1490876980, 67, 0));
		mDataMocked.add(new PowerItem().createEvent(1490877512, 66, 0));
		mDataMocked.add(new PowerItem().createEvent(1490878010, 65, 0));
		mDataMocked.add(new PowerItem().createEvent(1490878587, 64, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490878874, 64, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878876, 64, 0));
		mDataMocked.add(new PowerItem().createEvent(1490878878, 64, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878878, 64, 0));
		mDataMocked.add(new PowerItem().createEvent(1490878879, 64, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878881, 64, 0));
		mDataMocked.add(new PowerItem().createEvent(1490878888, 64, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878910, 65, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878929, 65, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878950, 66, 2));
		mDataMocked.add(new PowerItem().createEvent(1490878990, 67, 2));
		mDataMocked.add(new PowerItem().createEvent(1490879030, 68, 2));
		mDataMocked.add(new PowerItem().createEvent(1490879043, 68, 0));
		mDataMocked.add(new PowerItem().createEvent(1490879090, 67, 0));
		mDataMocked.add(new PowerItem().createEvent(1490879425, 66, 0));
		mDataMocked.add(new PowerItem().createEvent(1490879605, 65, 0));
		mDataMocked.add(new PowerItem().createEvent(1490879705, 64, 0));
		mDataMocked.add(new PowerItem().createEvent(1490879890, 63, 0));
		mDataMocked.add(new PowerItem().createEvent(1490880589, 62, 0));
		mDataMocked.add(new PowerItem().createEvent(1490880888, 61, 0));
		mDataMocked.add(new PowerItem().createEvent(1490881364, 60, 0));
		mDataMocked.add(new PowerItem().createEvent(1490881813, 59, 0));
		mDataMocked.add(new PowerItem().createEvent(1490881990, 58, 0));
		mDataMocked.add(new PowerItem().createEvent(1490882465, 57, 0));
		mDataMocked.add(new PowerItem().createEvent(1490882772, 56, 0));
		mDataMocked.add(new PowerItem().createEvent(1490883257, 55, 0));
		mDataMocked.add(new PowerItem().createEvent(1490883945, 54, 0));
		mDataMocked.add(new PowerItem().createEvent(1490884193, 53, 0));
		mDataMocked.add(new PowerItem().createEvent(1490884878, 52, 0));
		mDataMocked.add(new PowerItem().createEvent(1490886757, 51, 0));
		mDataMocked.add(new PowerItem().createEvent(1490887974, 50, 0));
		mDataMocked.add(new PowerItem().createEvent(1490888421, 49, 0));
		mDataMocked.add(new PowerItem().createEvent(1490889043, 48, 0));
		mDataMocked.add(new PowerItem().createEvent(1490889483, 47, 0));
		mDataMocked.add(new PowerItem().createEvent(1490889904, 46, 0));
		mDataMocked.add(new PowerItem().createEvent(1490890697, 45, 0));
		mDataMocked.add(new PowerItem().createEvent(1490891877, 44, 0));
		mDataMocked.add(new PowerItem().createEvent(1490892556, 43, 0));
		mDataMocked.add(new PowerItem().createEvent(1490893182, 42, 0));
		mDataMocked.add(new PowerItem().createEvent(1490893638, 41, 0));
		mDataMocked.add(new PowerItem().createEvent(1490894011, 40, 0));
		mDataMocked.add(new PowerItem().createEvent(1490894562, 39, 0));
		mDataMocked.add(new PowerItem().createEvent(1490895082, 38, 0));
		mDataMocked.add(new PowerItem().createEvent(1490895660, 37, 0));
		mDataMocked.add(new PowerItem().createEvent(1490896200, 36, 0));
		mDataMocked.add(new PowerItem().createEvent(1490897373, 35, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490897404, 35, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897420, 36, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897462, 37, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897503, 38, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897544, 39, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897585, 40, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897626, 41, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897668, 42, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897709, 43, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897729, 44, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897770, 45, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897810, 46, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897852, 47, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897895, 48, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897933, 49, 1));
		mDataMocked.add(new PowerItem().createEvent(1490897973, 50, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898013, 51, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898054, 52, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898095, 53, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898140, 54, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898177, 55, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898218, 56, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898259, 57, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898300, 58, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898341, 59, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898386, 60, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898423, 61, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898464, 62, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898505, 63, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898546, 64, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898587, 65, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898632, 66, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898668, 67, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898710, 68, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898751, 69, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898792, 70, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898833, 71, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898873, 72, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898913, 73, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898953, 74, 1));
		mDataMocked.add(new PowerItem().createEvent(1490898993, 75, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899033, 76, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899073, 77, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899117, 78, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899174, 79, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899214, 80, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899252, 81, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899294, 82, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899334, 83, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899374, 84, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899414, 85, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899474, 86, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899534, 87, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899594, 88, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899654, 89, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899734, 90, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899794, 91, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899859, 92, 1));
		mDataMocked.add(new PowerItem().createEvent(1490899914, 93, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900014, 94, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900140, 95, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900295, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900375, 97, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900575, 98, 1));
		mDataMocked.add(new PowerItem().createEvent(1490900935, 99, 1));
		mDataMocked.add(new PowerItem().createEvent(1490901336, 100, 1));
		mDataMocked.add(new PowerItem().createEvent(1490901564, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490901579, 100, 1));

		mDataMocked.add(new PowerItem().createEvent(1490938204, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490938365, 99, 0));
		mDataMocked.add(new PowerItem().createEvent(1490938982, 98, 0));
		mDataMocked.add(new PowerItem().createEvent(1490939729, 97, 0));
		mDataMocked.add(new PowerItem().createEvent(1490939887, 96, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490940494, 96, 1));
		mDataMocked.add(new PowerItem().createEvent(1490940501, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490940504, 96, 2));

		mDataMocked.add(new PowerItem().createEvent(1490940626, 97, 2));
		mDataMocked.add(new PowerItem().createEvent(1490940666, 99, 2));
		mDataMocked.add(new PowerItem().createEvent(1490940906, 100, 2));

		mDataMocked.add(new PowerItem().createEvent(1490942670, 100, 0));
		mDataMocked.add(new PowerItem().createEvent(1490942770, 99, 0));
		mDataMocked.add(new PowerItem().createEvent(1490943155, 98, 0));
		mDataMocked.add(new PowerItem().createEvent(1490944550, 97, 0));
		mDataMocked.add(new PowerItem().createEvent(1490947126, 96, 0));

		////////// CHARGING
		mDataMocked.add(new PowerItem().createEvent(1490948696, 96, 2));
		mDataMocked.add(new PowerItem().createEvent(1490948741, 96, 2));
		mDataMocked.add(new PowerItem().createEvent(1490948774, 96, 0));
		mDataMocked.add(new PowerItem().createEvent(1490948811, 96, 2));
		mDataMocked.add(new PowerItem().createEvent(1490948934, 97, 2));
		mDataMocked.add(new PowerItem().createEvent(1490948954, 98, 2));

		// Assigned before processing so calculatePrediction, which reads mData, sees the mock
		// list.
		mData = mDataMocked;
		processCurrentData(mData);
	}
}
