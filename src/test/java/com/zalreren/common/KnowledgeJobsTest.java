package com.zalreren.common;

import android.app.Activity;

import com.zalreren.common.entity.PetBreedBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C41 (wiki by kind), C42 (all wiki posts), C43 (disease encyclopedia), C44 (food lookup), C47 (breed picker). */
public class KnowledgeJobsTest extends AppTestCase {

    @Test
    public void c41_showsTheWikiTypesOfAKindAndTheirEntries() {
        AppHost.server().add("{\"feature_list\":[{\"featureListId\":\"17401\",\"featureListName\":\"日常喂养\","
                + "\"featureListWiki\":\"1\",\"featureId\":\"17402\",\"featureName\":\"猫咪一天喂几顿\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/wiki");
        AppHost.waitUntil(() -> AppHost.texts(screen).contains("猫咪一天喂几顿"));
        assertTrue(AppHost.texts(screen).contains("日常喂养"));
    }

    @Test
    public void c42_showsTheWikiPosts() {
        AppHost.server().add("{\"post\":[{\"postId\":\"17201\",\"postType\":\"0\",\"postTitle\":\"幼猫疫苗时间表\","
                + "\"postContent\":\"第一针在八周龄\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/wikiAll");
        AppHost.waitUntil(() -> AppHost.texts(screen).stream().anyMatch(t -> t.contains("幼猫疫苗时间表")));
    }

    @Test
    public void c43_showsRecommendedDiseases() {
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17301\",\"entryName\":\"猫传染性腹膜炎\",\"entryIsRecommended\":\"1\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/diseaseCheck");
        AppHost.waitUntil(() -> AppHost.texts(screen).contains("猫传染性腹膜炎"));
    }

    @Test
    public void c44_showsTheFoodsOfTheFirstCategory() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/eat");
        AppHost.waitUntil(() -> AppHost.texts(screen).contains("苹果"));
        assertTrue(AppHost.texts(screen).contains("水果"));
    }

    @Test
    public void c47_listsTheBreedsOfEachKind() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/petChoose");
        AppHost.waitUntil(() -> AppHost.texts(screen).contains("中华田园猫"));

        AppHost.click(screen, "中华田园猫");
        assertTrue(screen.isFinishing());
        PetBreedBean breed = shadowOf(screen).getResultIntent().getParcelableExtra("petChooseInfo");
        assertEquals("101", breed.getBreedId());
    }
}
