package com.allevio.vslaiappnew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.guide.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the shop server's stand-in, launches LoadingActivity as Android would,
 * follows it to MainActivity and prints the texts that the home screen shows. Its name keeps it out
 * of the test run; `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("mall server stand-in at " + StandIn.server().url());
        MainActivity main = openHome();
        System.out.println("---- home screen ----");
        for (String text : texts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }

    /** Launches the app from its launcher and waits until the home page has come from the server. */
    static MainActivity openHome() throws Exception {
        StandIn.server();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final RecyclerView home = (RecyclerView) main.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1
                && home.getChildCount() > 1);
        return main;
    }

    /** The non-empty texts of the visible TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
