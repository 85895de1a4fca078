package com.zalreren.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job D01: the main screen (/app/main) and its five bottom tabs. */
public class MainJobsTest extends AppTestCase {

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the tab whose title is the text (the tab item, not its label, takes the tap). */
    private static void tapTab(Activity main, String title) {
        View view = withText(main.findViewById(cn.petshub.pethelper.R.id.tabBar), title);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void d01FirstRunStartsOnCultivateOpensOneKeyLoginAndSwitchesTabs() throws Exception {
        AppHost.agree();
        Activity main = AppHost.route("/app/main");
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList("首页", "宠友圈", "育宠", "省钱", "我的")));
        ViewPager2 pager = main.findViewById(cn.petshub.pethelper.R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(!pager.isUserInputEnabled());

        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(main)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("OneKeyLoginActivity"));

        tapTab(main, "首页");
        assertEquals(0, pager.getCurrentItem());
        tapTab(main, "省钱");
        assertEquals(3, pager.getCurrentItem());
    }
}
