package com.zalreren.common;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Jobs C53, C65: the lost-pet packages and browsing the points mall. */
public class MallJobsTest extends AppTestCase {

    @Test
    public void lostPetPackagesShowTheirThreePrices() {
        AppHost.agree();
        Activity combo = AppHost.route("/common/lostCombo");
        assertTrue(AppHost.texts(combo).containsAll(java.util.Arrays.asList("¥9.9", "¥18.9", "¥28.9")));
    }

    @Test
    public void mallListsTheCategoriesAndTheirGoods() throws Exception {
        AppHost.agree();
        Activity mall = AppHost.route("/common/goodsList");
        WalletJobsTest.waitFor(mall, "逗猫棒");
        assertTrue(AppHost.texts(mall).containsAll(java.util.Arrays.asList("全部", "猫咪用品", "狗狗用品")));
    }
}
