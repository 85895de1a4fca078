package com.zalreren.common;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.common.entity.PetBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C41 (wiki by kind), C42 (all wiki posts), C43 (disease encyclopedia), C44 (food lookup), C45 (growth-stage guide). */
public class KnowledgeJobsTest extends AppTestCase {

    /** Waits until the screen shows the text; on timeout says what the screen showed. */
    static void see(Activity screen, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(screen).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(screen));
        }
    }

    @Test
    public void c41_showsTheWikiTypesOfAKindAndTheirEntries() {
        AppHost.server().add("{\"feature_list\":[{\"featureListId\":\"17401\",\"featureListName\":\"日常喂养\","
                + "\"featureListWiki\":\"1\",\"featureId\":\"17402\",\"featureName\":\"猫咪一天喂几顿\",\"webUrl\":\"\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/wiki");
        see(screen, "猫咪一天喂几顿");
        assertTrue(AppHost.texts(screen).contains("日常喂养"));
    }

    @Test
    public void c42_showsTheWikiPosts() {
        AppHost.server().add("{\"post\":[{\"postId\":\"17201\",\"postType\":\"0\",\"postTitle\":\"幼猫疫苗时间表\","
                + "\"postContent\":\"第一针在八周龄\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/wikiAll");
        RecyclerView posts = screen.findViewById(R.id.wikiAllRv);
        AppHost.waitUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        see(screen, "幼猫疫苗时间表");
    }

    @Test
    public void c43_showsRecommendedDiseases() {
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17301\",\"entryName\":\"猫传染性腹膜炎\",\"entryIsRecommended\":\"1\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/diseaseCheck");
        see(screen, "猫传染性腹膜炎");
    }

    @Test
    public void c44_showsTheFoodsOfTheFirstCategory() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/eat");
        see(screen, "苹果");
        assertTrue(AppHost.texts(screen).contains("水果"));
    }

    @Test
    public void c45_showsTheReferenceValuesOfThePetsGrowthStage() throws Exception {
        AppHost.server().add("{\"growth_value\":[{\"growthValueBreedId\":\"17451\",\"growthValueGrowthCycle\":2,"
                + "\"growthValueWeightReference\":\"2.4-3.6kg\"}]}");
        AppHost.agree();
        PetBean pet = PetToolJobsTest.pet("{\"petId\":\"17450\",\"petNickname\":\"团子\",\"kindType\":\"1\","
                + "\"breedKindId\":\"1\",\"breedId\":\"17451\",\"cycleId\":2}");
        ARouter.getInstance().build("/common/scienceGuide").withSerializable("petEntity", pet).navigation();
        Activity screen = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(screen, "2.4-3.6kg");
        assertTrue(AppHost.texts(screen).contains("参考体重"));
        assertTrue(AppHost.texts(screen).contains("成长期"));
    }

    @Test
    public void c44_aFoodOpensItsDetailForCatsAndDogs() {
        AppHost.agree();
        Activity eat = AppHost.route("/common/eat");
        see(eat, "苹果");
        WalletJobsTest.tapRow(eat, "苹果");
        Activity detail = AppHost.follow(eat);
        see(detail, "去核去皮后少量喂食");
        assertTrue(AppHost.texts(detail).contains("能吃"));
    }
}
