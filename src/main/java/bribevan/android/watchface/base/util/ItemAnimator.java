/*
 * Wraps a float ValueAnimator configured through Builder and adds two repeat modes of its own,
 * MODE_RANDOM and MODE_RANDOM_ONE_DIR, which draw a fresh random "second screen" value at chosen
 * repeats. The constructor copies the Builder settings and calls init once; init sets up the
 * animator and attaches listeners that keep repeatCounter, isStartWithDelay and isEnded in step
 * with the animator's life cycle. Callers drive it with start, pause, stop, cancel and
 * setCanAnimate. getAnimationValue then returns either the live animated value or startVal,
 * depending on repeat mode, delay, repeat count and those flags.
 */
package bribevan.android.watchface.base.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ItemAnimator {
    private static String TAG = "H_WF";
    /**
     * These values differ from ValueAnimator.RESTART and REVERSE, so repeatMode can hold either a
     * platform mode or one of these.
     */
    public static int MODE_RANDOM = 88;
    public static int MODE_RANDOM_ONE_DIR = 89;

    /**
     * Values returned by getReverseAnimCourse to tell which way the current cycle runs.
     */
    public static int REVERSE_ANIM_FROM_START = 90;
    public static int REVERSE_ANIM_TO_START = 91;
    public static int REVERSE_ANIM_NOT_REVERSE_ANIM = 92;

    public interface AnimationListener {
        void onAnimationUpdate(ValueAnimator animation);
    }

    private float min;
    private float max;
    private ValueAnimator animator;
    private String name;
    private long duration;
    private float startVal;
    private int repeatMode;
    private int repeatCount;
    /**
     * Random value drawn by setSecScreenValue from secondScreenRange, whose x and y are truncated
     * to int; it stays 0 until the first draw.
     */
    private float secondRandomVal;
    private long startDelay;
    private TimeInterpolator interpolator;
    /**
     * Divisor in countStartValToFraction; 0 makes that fraction 0 instead of dividing by zero.
     */
    private float screenRange;
    private PointF secondScreenRange;
    private boolean resetAfterRestart = false;


    private AnimationListener mAnimationListener;
    /**
     * Counts repeats since the last fresh start; start resets it, and so does every second repeat
     * in MODE_RANDOM; its parity drives getReverseAnimCourse.
     */
    private int repeatCounter = 0;
    /**
     * When false, start() without force does nothing.
     */
    private boolean canAnimate = true;
    private boolean isLoggingEnabled;
    private boolean isInited = false;
    /**
     * isCanceled is set by stop and cancel and cleared by start; isEnded is set by stop and
     * onAnimationEnd; isStartWithDelay is set in onAnimationStart and cleared on end or cancel.
     */
    private boolean isCanceled;
    private boolean isEnded;
    private boolean isStartWithDelay;

    /**
     * isInited is false on a new object, so init runs once per instance here.
     */
    private ItemAnimator(Builder builder) {
        this.interpolator = builder.interpolator;
        this.repeatMode = builder.repeatMode;
        this.repeatCount = builder.repeatCount;
        this.screenRange = builder.screenRange;
        this.min = builder.min;
        this.max = builder.max;
        this.startVal = builder.startVal;
        this.resetAfterRestart = builder.resetAfterRestart;
        this.secondScreenRange = builder.secondScreenRange;
        this.duration = builder.duration;
        this.name = builder.name;
        this.startDelay = builder.startDelay;
        if (!isInited) {
            init();
        }
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        isLoggingEnabled = loggingEnabled;
    }

    /**
     * false goes through pause, which cancels a RESTART animator and pauses others; true calls
     * start with force, so it resumes a paused animator.
     */
    public void setCanAnimate(boolean canAnimate) {
        this.canAnimate = canAnimate;
        if (isLoggingEnabled) Log.d(TAG, "setCanAnimate() can:" + canAnimate + " name:" + name);
        if (!canAnimate) {
            if (isLoggingEnabled) Log.d(TAG, "setCanAnimate() pausing name:" + name);
            pause();

        } else {
            if (isLoggingEnabled) Log.d(TAG, "setCanAnimate() starting name:" + name);
            start(canAnimate);
        }
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public String getName() {
        return name;
    }

    public float getSecondScreenValue() {
        return secondRandomVal;
    }

    /**
     * For MODE_RANDOM and REVERSE, an even repeatCounter gives FROM_START and an odd one TO_START,
     * e.g. after the first repeat the counter is 1, giving TO_START; MODE_RANDOM_ONE_DIR gives
     * FROM_START and other modes NOT_REVERSE_ANIM.
     */
    public int getReverseAnimCourse() {
        int courseType = REVERSE_ANIM_NOT_REVERSE_ANIM;
        if (repeatMode == MODE_RANDOM || repeatMode == ValueAnimator.REVERSE) {
            courseType = repeatCounter % 2 == 0 ? REVERSE_ANIM_FROM_START : REVERSE_ANIM_TO_START;
        } else if (repeatMode == MODE_RANDOM_ONE_DIR) {
            courseType = REVERSE_ANIM_FROM_START;
        }
        return courseType;
    }

    /**
     * Needs API 22 for setCurrentFraction; the fraction is value / max, not measured from min,
     * e.g. min 0, max 200, value 50 seeks to 0.25; max 0 seeks to 0.
     */
    public void setAnimationValue(float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && animator != null && interpolator != null) {
            float fraction = max != 0 ? value / max : 0;
            if (isLoggingEnabled) {
                Log.d(TAG, "setAnimationValue  name:" + name + " isInited:" + isInited + " value: " + value + " animator started:" + animator.isStarted() + " isCanceled:" + isCanceled + " isEnded:" + isEnded + " isStartWithDelay:" + isStartWithDelay);
                Log.d(TAG, "setAnimationValue() name:" + name + " val:" + value + " oldVal:" + animator.getAnimatedFraction() + " fraction:" + fraction + " max:" + max);
            }
            animator.setCurrentFraction(fraction);
            if (isLoggingEnabled)
                Log.d(TAG, "setAnimationValue() after setCurrentFraction name:" + name + " getAnimationValue:" + getAnimationValue() + " fraction:" + fraction + " oldFraction:" + animator.getAnimatedFraction());
        }

    }


    /**
     * A duration of 0 becomes 500 ms, the same default init uses.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (this.duration == 0) {
            this.duration = 500;
        }
        if (animator != null) {
            if (isLoggingEnabled)
                Log.d(TAG, "setDuration()  name:" + name + " duration:" + duration);
            animator.setDuration(this.duration);
        }
    }

    private void init() {
        this.isInited = true;
        // The animator runs from min to max, so the Builder's defaults of 0 and 0 give a constant
        // 0.
        animator = ValueAnimator.ofFloat(min, max);
        if (duration == 0) {
            duration = 500;
        }
        // Any non-zero startVal seeks the animator half way on API 22 and above, whatever its
        // size; startVal itself is returned separately by getAnimationValue.
        if (startVal != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                animator.setCurrentFraction(0.5f);
            }
        }
        animator.setDuration(duration);

        if (startDelay > 0) {
            animator.setStartDelay(startDelay);
        }
        // A repeatMode of 0 keeps the platform default; other values except MODE_RANDOM go
        // straight to setRepeatMode, while MODE_RANDOM uses REVERSE and makes the first random
        // draw.
        if (repeatMode != 0) {
            if (repeatMode != MODE_RANDOM) {
                animator.setRepeatMode(repeatMode);
            } else if (repeatMode == MODE_RANDOM) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
                setSecScreenValue();
            } else if (repeatMode == MODE_RANDOM_ONE_DIR) {
                animator.setRepeatMode(ValueAnimator.RESTART);
                setSecScreenValue();
            }
        }
        // A repeat count of 0 keeps the platform default of no repeats.
        if (repeatCount != 0) {
            animator.setRepeatCount(repeatCount);
        }
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        animator.setInterpolator(interpolator);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lastValue = (float) animation.getAnimatedValue();
            }
        });

        animator.addPauseListener(new Animator.AnimatorPauseListener() {
            @Override
            public void onAnimationPause(Animator animation) {
                if (isLoggingEnabled)
                    Log.d(TAG, "onAnimationPause  name:" + name);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                if (isLoggingEnabled)
                    Log.d(TAG, "onAnimationResume  name:" + name);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Marks the animation as running and not ended; MODE_RANDOM_ONE_DIR draws a new
                // random value at each start.
                isStartWithDelay = true;
                isEnded = false;
                if (isLoggingEnabled) Log.d(TAG, "onAnimationStart  name:" + name);
                if (repeatMode == MODE_RANDOM_ONE_DIR) {
                    setSecScreenValue();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isStartWithDelay = false;
                isEnded = true;

                if (isLoggingEnabled) Log.d(TAG, "onAnimationEnd  name:" + name);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isStartWithDelay = false;
                if (isLoggingEnabled) Log.d(TAG, "onAnimationCancel  name:" + name);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (isLoggingEnabled)
                    Log.d(TAG, "onAnimationRepeat  name:" + name + " animator started:" + animation.isStarted() + " isCanceled:" + isCanceled + " isEnded:" + isEnded + " animator isPaused:" + animation.isPaused() + " animator isRunning:" + animation.isRunning());
                // In MODE_RANDOM the counter rises each repeat, and every second repeat resets it
                // to 0 and draws a new value, e.g. repeat 1 sets 1 with no draw, repeat 2 sets 2,
                // then resets and draws; MODE_RANDOM_ONE_DIR draws on every repeat.
                repeatCounter++;
                if (repeatMode == MODE_RANDOM && repeatCounter % 2 == 0) {
                    repeatCounter = 0;
                    setSecScreenValue();
                } else if (repeatMode == MODE_RANDOM_ONE_DIR) {
                    setSecScreenValue();
                }
            }
        });
    }

    /**
     * Without a range this does nothing and the previous random value stays.
     */
    private void setSecScreenValue() {
        if (secondScreenRange != null) {
            secondRandomVal = Util.nextInt((int) secondScreenRange.x, (int) secondScreenRange.y);
            if (isLoggingEnabled)
                Log.d(TAG, "ItemAnimator.setSecScreenValue  name:" + name + " val:" + secondRandomVal);
        }
    }

    private float countStartValToFraction(float value) {
        return screenRange != 0 ? value / screenRange : 0;
    }

    private float lastValue;

    public void start() {
        start(false);
    }

    /**
     * force bypasses canAnimate; a paused or running animator is resumed, otherwise a fresh start
     * resets repeatCounter. The flags are cleared first so getAnimationValue does not take the run
     * as canceled or ended.
     */
    public void start(boolean force) {
        if (isLoggingEnabled) Log.d(TAG, "ItemAnimator - start  name:" + name + " isInited:" + isInited);
        isCanceled = false;
        isEnded = false;
        if ((canAnimate || force) && animator != null) {
            if (animator.isPaused() || animator.isRunning()) {
                animator.resume();
            } else {
                repeatCounter = 0;
                animator.start();
            }
        }
    }


    /**
     * end() jumps to the final value and fires onAnimationEnd; both flags are set so
     * getAnimationValue treats the run as finished.
     */
    public void stop() {
        if (animator != null) {
            animator.end();
            isCanceled = true;
            isEnded = true;
        }
    }

    /**
     * Leaves the value where it was; on a running animator the platform also calls
     * onAnimationCancel and then onAnimationEnd, which sets isEnded.
     */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            isCanceled = true;
        }
    }

    public void pause() {
        if (isLoggingEnabled) Log.d(TAG, "ItemAnimator - pause  name:" + name + " isInited:" + isInited);
        if (animator != null) {
            // A RESTART animator is canceled instead of paused, so a later start begins a fresh
            // run from min; other modes pause only if not paused already.
            if (repeatMode == ValueAnimator.RESTART) {
                this.cancel();
            } else {
                if (!animator.isPaused()) {
                    animator.pause();
                }
            }
        }
        if (isLoggingEnabled && animator != null) {
            Log.d(TAG, "ItemAnimator - pause  name:" + name + " isInited:" + isInited + " isCanceled:" + isCanceled + " isEnded:" + isEnded + " animator isPaused:" + animator.isPaused() + " animator isRunning:" + animator.isRunning());
        }
    }


    public boolean isStarted() {
        if (animator != null) {
            return animator.isStarted();
        }
        return false;
    }

    /**
     * In RESTART mode the live value is used while started after onAnimationStart and not
     * canceled. Otherwise, with no repeats, the delay and resetAfterRestart decide between the
     * live value and startVal, and with repeats it is startVal. In other modes it is the live
     * value while started, else startVal.
     */
    public float getAnimationValue() {
        float val;
        if (repeatMode == ValueAnimator.RESTART) {
            if (animator.isStarted() && isStartWithDelay && !isCanceled) {
                val = (float) animator.getAnimatedValue();
            } else if (repeatCount == 0) {
                // With a delay, the live value is used once ended, before starting, or after
                // onAnimationStart; startVal covers a started run that has not reached
                // onAnimationStart.
                if (startDelay > 0) {
                    if (isEnded || !animator.isStarted() || isStartWithDelay)
                        val = (float) animator.getAnimatedValue();
                    else val = startVal;

                } else {
                    if (resetAfterRestart) val = startVal;
                    else val = (float) animator.getAnimatedValue();
                }
            } else {
                val = startVal;
            }
        } else {
            if (animator.isStarted()) {
                val = (float) animator.getAnimatedValue();
            } else {
                val = startVal;
            }
        }
        return val;
    }


    /**
     * Every field defaults to 0, null or false, which init takes as its defaults: 500 ms duration,
     * no delay, no repeats and an AccelerateDecelerateInterpolator.
     */
    public static class Builder {
        private TimeInterpolator interpolator;
        private int repeatCount;
        private String name;
        private float min;
        private float max;
        private float screenRange;
        private int repeatMode;
        private long startDelay;
        private float startVal;
        private boolean resetAfterRestart;
        private PointF secondScreenRange;
        private long duration;

        public Builder interpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }


        public Builder repeatMode(int val) {
            this.repeatMode = val;
            return this;
        }

        public Builder screenRange(float val) {
            this.screenRange = val;
            return this;
        }

        public Builder min(float val) {
            this.min = val;
            return this;
        }

        public Builder max(float val) {
            this.max = val;
            return this;
        }

        /**
         * Start delay in milliseconds; init applies it only when positive.
         */
        public Builder delay(long val) {
            this.startDelay = val;
            return this;
        }

        public Builder startVal(float val) {
            this.startVal = val;
            return this;
        }

        public Builder resetAfterRestart(boolean val) {
            this.resetAfterRestart = val;
            return this;
        }

        public Builder secondScreenRange(PointF val) {
            this.secondScreenRange = val;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ItemAnimator build() {
            return new ItemAnimator(this);
        }
    }
}
