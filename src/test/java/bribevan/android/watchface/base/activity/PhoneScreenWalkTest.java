/*
 * Walks the same launcher flow as OnboardingTest, but with real touch events on the decor view. It
 * checks each window's layout on arrival and the What's new dialog at the end. check recurses
 * through the view tree, carrying the area a child must fit in: the window, or a scroll view's
 * content beneath it. top and reaches hit-test a point by descending to the last visible child
 * that contains it. touch refuses to press a control the hit test does not reach. Native graphics
 * mode gives views real measured text.
 */
package bribevan.android.watchface.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import bribevan.android.watchface.base.R;

/**
 * The phone's screens on a 360 x 740 dp phone, walked by touch from the launcher: the intro, the Fit
 * and permission steps, the settings screen and its What's new dialog. On each, every shown control
 * and text has a size, lies on the screen (or in its scrolled content), shows its whole text and is
 * the view a touch on it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @After
    public void leaveNoState() {
        bribevan.android.watchface.base.utils.ConfigManager.getInstance().setOnConfigChangedListener(null);
    }

    @Test
    public void everyScreenFromTheLauncherIsUsableByTouch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity intro = start(AppIntroActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        touch(intro, intro.findViewById(com.github.paolorotolo.appintro.R.id.skip));
        Activity fit = start(ConnectFitActivity.class, OnboardingTest.next(intro, ConnectFitActivity.class));
        touch(fit, fit.findViewById(R.id.skipButton));
        Activity permission = start(GrantPermissionActivity.class, OnboardingTest.next(fit, GrantPermissionActivity.class));
        touch(permission, permission.findViewById(R.id.connectFitButton));
        OnboardingTest.grant(permission);
        Activity config = start(ConfigActivity.class, OnboardingTest.next(permission, ConfigActivity.class));
        touch(config, config.findViewById(R.id.openChangeLogBtn));
        // getLatestDialog returns the dialog shown last, so a non-null result shows the button
        // opened one.
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertNotNull(whatsNew);
        check(whatsNew.getWindow().getDecorView());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = OnboardingTest.start(screen, intent);
        check(activity.getWindow().getDecorView());
        return activity;
    }

    /** Scrolls the control into view, then presses and lifts a finger on its centre. */
    private static void touch(Activity screen, View control) {
        // With immediate set to true, parents such as a ScrollView scroll at once, so the centre
        // is on screen before the hit test.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        OnboardingTest.idle();
        int[] at = centre(control);
        // Both events share the down time. The up is stamped 50 ms later, so it reads as a tap
        // rather than a long press.
        long now = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        // Fails before touching when another view is topmost at the centre, since the events would
        // go to that view.
        assertTrue(name(control) + " is covered", reaches(root, control, at));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        OnboardingTest.idle();
    }

    /** Every shown control and text in the window has a size, lies within it and is not covered. */
    private static void check(View root) {
        check(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    private static void check(View root, View view, Rect area) {
        // Invisible and gone views, with everything under them, are skipped because they neither
        // draw nor take touches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only these leaf controls are measured, and TextView also covers buttons. Containers may
        // be empty or reach past the screen.
        if (view instanceof TextView || view instanceof ImageView || view instanceof AbsSpinner || view instanceof AbsSeekBar) {
            Rect on = rect(view);
            if (on.isEmpty()) {
                fail(name(view) + " is 0 px: " + on);
            }
            if (!area.contains(on)) {
                fail(name(view) + " lies outside " + area + ": " + on);
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                Layout layout = text.getLayout();
                // Text counts as cut when its layout is more than a pixel taller than the space
                // inside the padding. Example: a 60 px layout in a view 64 px tall with 4 px
                // padding above and below has 56 px inside. It fails because 60 > 56 + 1.
                if (layout != null && text.length() > 0 && layout.getHeight() > text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() + 1) {
                    fail(name(view) + " cuts its text '" + text.getText() + "'");
                }
            }
            int[] at = centre(view);
            // Only clickable views whose centre lies on screen are hit-tested. A centre scrolled
            // out of view cannot be reached.
            if (view.isClickable() && rect(root).contains(at[0], at[1]) && !reaches(root, view, at)) {
                fail(name(view) + " is covered by " + name(top(root, at)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A scroll view's children are checked against its content's on-screen rectangle,
            // which may run past the window. Content below the fold passes, but it must stay
            // inside that content.
            Rect inner = view instanceof ScrollView && group.getChildCount() > 0 ? rect(group.getChildAt(0)) : area;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager shows one page; the others wait beside the screen.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    check(root, child, inner);
                }
            }
        }
    }

    /** Whether the topmost view at the point is the view or lies in it. */
    private static boolean reaches(View root, View view, int[] at) {
        // Climbs from the hit view through its parents. The climb ends at the root, whose parent
        // is not a View.
        for (View v = top(root, at); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static View top(View view, int[] at) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because, in default drawing order, later
            // children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Only visible children whose rectangle holds the point qualify. If none does, the
                // group itself is the topmost view.
                if (child.getVisibility() == View.VISIBLE && rect(child).contains(at[0], at[1])) {
                    return top(child, at);
                }
            }
        }
        return view;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        // Screen coordinates include the ancestors' scroll offsets, so the rectangle matches where
        // the view is drawn.
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int[] centre(View view) {
        Rect on = rect(view);
        return new int[]{on.centerX(), on.centerY()};
    }

    private static String name(View view) {
        // Views without a resource id show only their class name in failure messages.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id;
    }
}
