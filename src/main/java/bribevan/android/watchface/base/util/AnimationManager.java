package bribevan.android.watchface.base.util;

/**
 * Holds which screen the face draws (the draw mode) and runs the loader transition between two
 * screens. animate() shows the animate mode (the loader) for maxSteps frames; each frame reads the
 * circle radius once through getCurrentAnimationValue, which advances one step. On the last step
 * the current draw mode becomes the pending one. The detail mode marks a screen with pages, and
 * the detail view id says which dialog or page a screen shows.
 */
public class AnimationManager {

    private static final int NO_DETAIL_MODE = -1;

    private static AnimationManager instance;

    private int mMaxSteps = 1;
    private int mCurrentStep;
    private int mValueToAnimate;
    private int mAnimateMode = 3;
    private boolean mIsAnimating;

    private int mCurrentDrawMode = 0;
    private int mPendingDrawMode = 0;
    private int mDetailMode = NO_DETAIL_MODE;
    private int mDetailViewId;
    private boolean mIsInlineDialogMode;

    public static AnimationManager getInstance() {
        if (instance == null) {
            instance = new AnimationManager();
        }
        return instance;
    }

    //region == Setup ==
    public void setMaxSteps(int maxSteps) {
        mMaxSteps = Math.max(1, maxSteps);
    }

    /**
     * The loader circle's full radius, reached on the last step of an opening transition.
     */
    public void setValueToAnimate(int valueToAnimate) {
        mValueToAnimate = valueToAnimate;
    }

    /**
     * The draw mode shown while a transition runs.
     */
    public void setAnimateMode(int animateMode) {
        mAnimateMode = animateMode;
    }
    //endregion

    //region == Draw modes ==
    /**
     * Switches at once, without the loader. A running transition is dropped, and so is an inline
     * dialog of the previous screen.
     */
    public void setCurrentDrawMode(int drawMode) {
        mIsAnimating = false;
        mIsInlineDialogMode = false;
        mCurrentDrawMode = drawMode;
    }

    public int getCurrentDrawMode() {
        return mCurrentDrawMode;
    }

    public void setPendingDrawMode(int pendingDrawMode) {
        mPendingDrawMode = pendingDrawMode;
    }

    public int getPendingDrawMode() {
        return mPendingDrawMode;
    }

    public void setPendingDetailMode(int detailMode) {
        mDetailMode = detailMode;
    }

    public void resetDetailMode() {
        mDetailMode = NO_DETAIL_MODE;
    }

    public boolean hasPendingDetailMode() {
        return mDetailMode != NO_DETAIL_MODE;
    }

    public void setDetailViewId(int detailViewId) {
        mDetailViewId = detailViewId;
    }

    public int getDetailViewId() {
        return mDetailViewId;
    }

    public void setIsInlineDialogMode(boolean isInlineDialogMode) {
        mIsInlineDialogMode = isInlineDialogMode;
    }

    public boolean getIsInlineDialogMode() {
        return mIsInlineDialogMode;
    }
    //endregion

    //region == Transition ==
    /**
     * Starts the loader toward the pending draw mode.
     */
    public void animate() {
        mCurrentStep = 0;
        mIsAnimating = true;
        mIsInlineDialogMode = false;
        mCurrentDrawMode = mAnimateMode;
    }

    /**
     * Radius of an opening circle, growing from 0 to the value to animate.
     */
    public float getCurrentAnimationValue() {
        return getCurrentAnimationValue(false);
    }

    /**
     * With closing, the circle shrinks from the value to animate to 0 instead.
     */
    public float getCurrentAnimationValue(boolean closing) {
        if (mIsAnimating) {
            if (mCurrentStep < mMaxSteps) {
                mCurrentStep++;
            }
            if (mCurrentStep >= mMaxSteps) {
                mIsAnimating = false;
                mCurrentDrawMode = mPendingDrawMode;
            }
        }
        float fraction = (float) mCurrentStep / mMaxSteps;
        return mValueToAnimate * (closing ? 1f - fraction : fraction);
    }

    /**
     * True on the step before the end and on the last one: read before the frame's step it says
     * this frame ends the transition, read after it that the transition has just ended.
     */
    public boolean isLastStepBeforeEnd() {
        return mCurrentStep >= mMaxSteps - 1;
    }

    /**
     * Ends any transition at once and shows the given draw mode, without details or an inline
     * dialog.
     */
    public void stop(int drawMode) {
        mIsAnimating = false;
        mCurrentStep = mMaxSteps;
        mPendingDrawMode = drawMode;
        mCurrentDrawMode = drawMode;
        mIsInlineDialogMode = false;
        resetDetailMode();
    }
    //endregion
}
