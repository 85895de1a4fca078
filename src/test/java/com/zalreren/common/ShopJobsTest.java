package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.ui.fragment.ShopFragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job C84: the shop page, whose tabs are the Youzan mall (商城) and the rebate home (返现). Nothing
 * in the app hosts the page (the main screen's tab is the rebate home itself), so the test puts it
 * in a plain activity.
 */
public class ShopJobsTest extends AppTestCase {

    @Test
    public void c84_shopShowsTheMallAndSwitchesToTheRebateTab() {
        AppHost.agree();
        AppHost.server().add("{\"promotion_goods_group\":[{\"promotionGoodsGroupName\":\"商城返现组284\",\"promotionGoodsGroupType\":\"1\"}]}");
        Activity host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ShopFragment()).commitNow();
        WalletJobsTest.waitFor(host, "甜宠商城");
        assertTrue(AppHost.texts(host).toString(), AppHost.texts(host).containsAll(java.util.Arrays.asList("商城", "返现")));
        assertFalse(AppHost.texts(host).contains("商城返现组284"));

        AppHost.click(host, "返现");
        WalletJobsTest.waitFor(host, "商城返现组284");
        assertEquals(1, ((ViewPager2) host.findViewById(R.id.shopVp)).getCurrentItem());
    }
}
