package com.zalreren.home;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job D19: search from /home/search (the IME search key); results by keyword, tabs for groups and users. */
public class SearchJobsTest extends AppTestCase {

    @Test
    public void d19FindsPostsAndGroupsByKeyword() throws Exception {
        AppHost.server().add("{\"post\":[{\"postType\":\"0\",\"postTitle\":\"换毛季梳毛指南 mainpub19\",\"postContent\":\"每天梳两次\"}]}");
        AppHost.agree();
        Activity search = AppHost.route("/home/search");
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("mainpub19");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> AppHost.texts(search).contains("换毛季梳毛指南 mainpub19"));
        assertTrue(AppHost.texts(search).contains("每天梳两次"));
        assertTrue(AppHost.texts(search).contains("小组"));
        assertTrue(AppHost.texts(search).contains("用户"));
    }
}
