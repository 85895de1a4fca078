package com.zalreren.home;

import android.app.Activity;
import android.widget.EditText;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job D19: search posts, groups and users from /home/search. */
public class SearchJobsTest extends AppTestCase {

    @Test
    public void d19FindsPostsAndGroupsByKeyword() throws Exception {
        AppHost.server().add("{\"post\":[{\"postType\":\"0\",\"postTitle\":\"换毛季梳毛指南 mainpub19\",\"postContent\":\"每天梳两次\"}],"
                + "\"group\":[{\"groupName\":\"换毛季互助组 mainpub19\",\"groupIntroduction\":\"一起梳毛\"}]}");
        AppHost.agree();
        Activity search = AppHost.route("/home/search");
        ((EditText) search.findViewById(R.id.edit)).setText("mainpub19");
        AppHost.waitUntil(() -> AppHost.texts(search).contains("换毛季梳毛指南 mainpub19"));
        assertTrue(AppHost.texts(search).contains("每天梳两次"));

        AppHost.click(search, "小组");
        AppHost.waitUntil(() -> AppHost.texts(search).contains("换毛季互助组 mainpub19"));
    }
}
