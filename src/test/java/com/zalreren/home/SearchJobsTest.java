/*
 * Robolectric tests that drive the home search screens against the local server, which AppHost
 * seeds with JSON rows before each screen opens. Each test seeds data, opens a screen, starts a
 * search and then waits on the shown text, because the results arrive asynchronously. The
 * evaluation search fragment sits in a bare AppCompatActivity and gets its keyword from the
 * LiveEventBus "searchAll" channel instead of an edit box.
 */
package com.zalreren.home;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalreren.home.ui.fragment.SearchEvaluationFragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs D19, D20: search from /home/search (the IME search key); results by keyword, tabs for groups and users; the
 * evaluation search, which nothing in the app hosts, so the test puts it in a plain activity.
 */
public class SearchJobsTest extends AppTestCase {

    @Test
    public void d19FindsPostsAndGroupsByKeyword() throws Exception {
        // The title carries the token mainpub19, which the keyword below matches.
        AppHost.server().add("{\"post\":[{\"postType\":\"0\",\"postTitle\":\"换毛季梳毛指南 mainpub19\",\"postContent\":\"每天梳两次\"}]}");
        AppHost.agree();
        Activity search = AppHost.route("/home/search");
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("mainpub19");
        // Acts as the keyboard's search key on the filled field.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once the title shows, the checks below read the same loaded screen without waiting
        // again.
        AppHost.waitUntil(() -> AppHost.texts(search).contains("换毛季梳毛指南 mainpub19"));
        assertTrue(AppHost.texts(search).contains("每天梳两次"));
        assertTrue(AppHost.texts(search).contains("小组"));
        assertTrue(AppHost.texts(search).contains("用户"));
    }

    @Test
    public void d20FindsEvaluatedGoodsByNameAndOpensOne() {
        AppHost.agree();
        AppHost.server().add("{\"goods_rebates_specification\":[{\"goodsRebatesSpecificationId\":\"92001\","
                + "\"goodsRebatesSpecificationName\":\"评测冻干 mainpub20\",\"goodsBrandName\":\"喵喵\"}]}");
        // The AppCompatActivity supplies the support fragment manager, and commitNow attaches the
        // fragment before the keyword is posted.
        Activity host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SearchEvaluationFragment()).commitNow();
        // The keyword "冻干 mainpub20" is part of the seeded name "评测冻干 mainpub20".
        LiveEventBus.get("searchAll", String.class).post("冻干 mainpub20");
        AppHost.waitUntil(() -> AppHost.texts(host).stream().anyMatch(t -> t.contains("评测冻干 mainpub20")));
        ((RecyclerView) host.findViewById(R.id.commonRv)).getChildAt(0).performClick();
        Intent next = AppHost.nextStarted(host);
        // The seeded specification id 92001 comes back as the goodsSkuId extra.
        assertEquals("92001", next.getStringExtra("goodsSkuId"));
    }
}
