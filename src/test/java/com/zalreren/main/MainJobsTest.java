package com.zalreren.main;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job D01: the main screen (/app/main) and its five bottom tabs. */
public class MainJobsTest extends AppTestCase {

    @Test
    public void d01FirstRunShowsTheFiveTabsAndStartsOnCultivate() throws Exception {
        AppHost.agree();
        Activity main = AppHost.route("/app/main");
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList("首页", "宠友圈", "育宠", "省钱", "我的")));
        ViewPager2 pager = main.findViewById(cn.petshub.pethelper.R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(!pager.isUserInputEnabled());
    }
}
