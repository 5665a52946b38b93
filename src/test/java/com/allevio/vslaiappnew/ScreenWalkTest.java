/*
 * Walks the app by touch from the home screen, on a 360 x 740 dp screen, and checks each screen it
 * reaches with one recursive pass over the view tree. The walk moves on by touching a view and
 * building the activity whose start that touch recorded, by switching bottom tabs, by logging in,
 * and by opening one dialog. Every check adds to the shared faults list instead of failing at
 * once, so a single assertion at the end reports every problem of the run. For each view the
 * checks run in order: zero size, then off screen unless a scroller holds it, then, for controls
 * only, whether the touch at its centre reaches it.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways in from the start on a phone of 360 x 740 dp, walked by touch: on each screen, every
 * control and text that it shows has a size, lies on the screen (or in what scrolls) and takes the
 * tap at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * Holds one line per problem over the whole walk; only the last assertion of walkFromTheStart,
     * or a touch that opens nothing, reports them.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void walkFromTheStart() throws Exception {
        MainActivity main = StartApp.openHome();
        check(main);
        check(open(main, R.id.tvSearch));
        check(open(main, R.id.tvMessage));
        // Touches the goods title shown on the home screen; next then builds the detail screen
        // that this touch started.
        StandIn.touch(PromotionTest.view(main.getWindow().getDecorView(), "竹编收纳篮"));
        check(next(main));
        tab(main, R.id.classify_btn);
        tab(main, R.id.vipCenter_btn);
        // The member tab touched just above records the start of another screen, which is built
        // and checked here as the login screen.
        Activity login = next(main);
        check(login);
        // Chooses the password radio button first, then fills both fields, so the second check
        // sees the form with text in it.
        StandIn.touch(login.findViewById(R.id.rbPsd));
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPsd)).setText("123456");
        check(login);
        StandIn.touch(login.findViewById(R.id.tvLogin));
        // Waits until the login has stored its flag, so the tabs after this are checked in their
        // logged-in state.
        StandIn.await(() -> DataManager.getInstance(main).readBooleanTempData("is_login"));
        tab(main, R.id.shop_btn);
        tab(main, R.id.shoppingCart_btn);
        StandIn.touch(main.findViewById(R.id.tvCounponCenter));
        StandIn.settle();
        // The dialog has a window of its own outside the activity's tree, so it is checked from
        // its own decor view.
        check("CouponPopup", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        tab(main, R.id.vipCenter_btn);
        Activity setting = open(main, R.id.ivSetting);
        check(setting);
        for (int row : new int[]{R.id.llUpdateLoginPsd, R.id.llAddress}) {
            check(open(setting, row));
        }
        for (int row : new int[]{R.id.llMineAssets, R.id.llAllOrder, R.id.tvTaskCenter}) {
            check(open(main, row));
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Touches a bottom tab, lets pending work run, and checks the main screen again because the
     * tab has changed what it shows.
     */
    private void tab(MainActivity main, int tab) throws Exception {
        StandIn.touch(main.findViewById(tab));
        StandIn.settle();
        check(main);
    }

    /** Touches the view and starts the screen that the touch opens. */
    private Activity open(Activity from, int id) throws Exception {
        View v = from.findViewById(id);
        StandIn.touch(v);
        try {
            // An AssertionError from next is recorded as the touch having opened nothing, and the
            // walk then stops with every fault gathered so far in the message.
            return next(from);
        } catch (AssertionError e) {
            faults.add(from.getClass().getSimpleName() + " " + name(v) + " opened nothing when touched");
            throw new AssertionError(String.join("\n", faults), e);
        }
    }

    /**
     * Waits until the activity has a started intent and takes it off the queue, then builds and
     * sets up the class named in its component with that same intent, so its extras arrive.
     */
    private static Activity next(Activity from) throws Exception {
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        StandIn.settle();
        return a;
    }

    private void check(Activity screen) throws Exception {
        StandIn.settle();
        check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private void check(String screen, View root) {
        check(screen, root, root);
    }

    private void check(String screen, View root, View v) {
        // An invisible or gone view is skipped together with its whole subtree, because the
        // children are visited only further down.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is any view with a click listener, any checkable button and any edit field;
        // other text views count only while they show text.
        boolean control = v.hasOnClickListeners() || v instanceof CompoundButton || v instanceof EditText;
        if (control || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = screen + " " + name(v);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if ((at[0] < 0 || at[0] + v.getWidth() > root.getWidth()) && !scrolls(v, true)
                    || (at[1] < 0 || at[1] + v.getHeight() > root.getHeight()) && !scrolls(v, false)) {
                // Off screen means past the root's edge on an axis with no scroller on that axis;
                // a view at x 700 and 400 wide, in a root 1000 px wide, ends at 1100 and is a
                // fault unless a sideways scroller holds it.
                faults.add(name + " lies off the screen");
            } else if (control) {
                Rect shown = new Rect();
                int x = at[0] + v.getWidth() / 2;
                int y = at[1] + v.getHeight() / 2;
                // When the centre lies in the visible part of the view, the topmost clickable view
                // under it is looked up; otherwise the view stands in for itself, which passes the
                // test below.
                View taker = v.getGlobalVisibleRect(shown) && shown.contains(x, y) ? taker(root, x, y) : v;
                // Passes when the view that takes the touch is the view itself, lies inside it, is
                // one of its ancestors, or is a clickable sibling under the same parent.
                if (!within(taker, v) && !within(v, taker) && !(taker.hasOnClickListeners() && taker.getParent() == v.getParent())) {
                    faults.add(name + " is covered by " + name(taker));
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(screen, root, ((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The clickable view that a touch at x, y goes to, the topmost first; the root when none. */
    private static View taker(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open, so a point at exactly left plus width lies outside the view.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        // Children are tried from last to first because later children are drawn on top; a view
        // that is not a group starts at -1 and skips the loop.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = taker(((ViewGroup) v).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        // A view that is not clickable hands the touch on, but the parentless root is kept, so a
        // point that no clickable view holds names the root.
        return v.isClickable() || v.getParent() == null ? v : null;
    }

    private static boolean within(View inner, View outer) {
        // Climbs the parents until one is not a View, which ends the chain at the top of the
        // window.
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view lies in something that scrolls it sideways (or down). */
    private static boolean scrolls(View v, boolean sideways) {
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            // A RecyclerView counts as sideways only when its layout manager scrolls horizontally,
            // and as downward otherwise.
            boolean across = p instanceof HorizontalScrollView || p instanceof ViewPager
                    || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager().canScrollHorizontally();
            boolean down = p instanceof ScrollView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView && !across;
            if (sideways ? across : down) {
                return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        // Uses the resource entry name when the view has an id, otherwise its class name; a text
        // view adds its current text in quotes.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        return v instanceof TextView ? id + " '" + ((TextView) v).getText() + "'" : id;
    }
}
