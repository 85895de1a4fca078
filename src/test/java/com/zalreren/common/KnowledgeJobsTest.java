/*
 * Covers the knowledge screens: the wiki by kind, all wiki posts, the disease encyclopedia with
 * its category list, detail tabs, symptom pages and search, the food lookup, and the growth-stage
 * guide, article search and dimension page. Most tests seed the test server, accept the agreement,
 * open a screen by its ARouter path and wait for texts through see. Screens that need typed or
 * serializable extras are built with ARouter and then launched from the application's next started
 * intent. The last test draws the folded dimension page into bitmaps and compares their pixels.
 */
package com.zalreren.common;

import android.app.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zalreren.common.entity.PetBean;
import com.zalreren.common.ui.activity.SymptomDetailActivity;
import com.zalreren.common.ui.adapter.DiseaseSearchAdapter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C41 (wiki by kind), C42 (all wiki posts), C43 (disease encyclopedia), C44 (food lookup), C45 (growth-stage guide and knowledge). */
public class KnowledgeJobsTest extends AppTestCase {

    /** Waits until the screen shows the text; on timeout says what the screen showed. */
    static void see(Activity screen, String text) {
        try {
            // Matches substrings, whereas texts().contains needs a whole text to be equal.
            AppHost.waitUntil(() -> AppHost.texts(screen).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            // Rethrows with every text on the screen so a failure shows what was there; the first
            // error is not chained.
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
        // Waits for more than one row, then scrolls to the last one so the seeded post is laid out
        // and its text can be found.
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
    public void c43_allDiseasesListsACategorysDiseasesThatOpenTheirDetail() {
        AppHost.server().add("{\"disease_type\":[{\"diseaseTypeId\":\"17341\",\"diseaseTypeName\":\"皮肤病\",\"diseaseTypeCategory\":\"1\"}],"
                + "\"entry\":[{\"entryId\":\"17342\",\"entryName\":\"猫痤疮\",\"entryType\":2,\"entryDiseaseTypeId\":\"17341\"}]}");
        AppHost.agree();
        Activity check = AppHost.route("/common/diseaseCheck");
        // 疾病自查 opens the all-diseases screen, which follow then picks up.
        AppHost.tap(check.getWindow().getDecorView(), "疾病自查");
        Activity all = AppHost.follow(check);
        see(all, "皮肤病");
        see(all, "猫痤疮");
        AppHost.tap(all.getWindow().getDecorView(), "猫痤疮");
        // The tapped disease starts its detail screen with the entry id as diseaseDetailId.
        assertEquals("17342", AppHost.nextStarted(all).getStringExtra("diseaseDetailId"));
    }

    @Test
    public void c44_showsTheFoodsOfTheFirstCategory() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/eat");
        // Nothing is seeded, so the server must already hold the food 苹果 under the category 水果.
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
        // The navigation only records a started intent on the application; AppHost.launch builds
        // the screen from it.
        Activity screen = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(screen, "2.4-3.6kg");
        assertTrue(AppHost.texts(screen).contains("参考体重"));
        // 成长期 is expected for the pet's cycleId 2, the same growth cycle as the seeded reference
        // value.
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

    @Test
    public void c43_aDiseaseOpensItsDetailWithASectionTabEach() {
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17311\",\"entryName\":\"猫癣\",\"entryIsRecommended\":\"1\",\"entryType\":2,"
                + "\"entryPropertyList\":[{\"entryPropertyTitle\":\"病因\",\"entryPropertyContent\":\"皮肤真菌感染\"},"
                + "{\"entryPropertyTitle\":\"治疗\",\"entryPropertyContent\":\"外用抗真菌药\"}]}]}");
        AppHost.agree();
        Activity check = AppHost.route("/common/diseaseCheck");
        see(check, "猫癣");
        WalletJobsTest.tapRow(check, "猫癣");
        Activity detail = AppHost.follow(check);
        see(detail, "皮肤真菌感染");
        assertTrue(AppHost.texts(detail).contains("外用抗真菌药"));
        TabLayout tabs = detail.findViewById(R.id.diseaseDetailTab);
        // The two seeded sections plus the added 症状表现 tab make three, and the added tab comes last
        // at index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("症状表现", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void c43_aSymptomOpensItsPageWithThePossibleDiseasesAfterTheThirdSection() {
        StringBuilder sections = new StringBuilder();
        // Builds four sections whose content is 呕吐 + title + 说明, so the first one reads 呕吐表现说明.
        for (String title : new String[]{"表现", "原因", "家庭护理", "何时就医"}) {
            sections.append(sections.length() == 0 ? "" : ",").append("{\"entryPropertyTitle\":\"").append(title)
                    .append("\",\"entryPropertyContent\":\"呕吐").append(title).append("说明\"}");
        }
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17315\",\"entryName\":\"频繁呕吐\",\"entryIsRecommended\":\"1\",\"entryType\":1,"
                + "\"entryPropertyList\":[" + sections + "]}]}");
        AppHost.agree();
        Activity check = AppHost.route("/common/diseaseCheck");
        see(check, "频繁呕吐");
        WalletJobsTest.tapRow(check, "频繁呕吐");
        Activity symptom = AppHost.follow(check);
        assertEquals(SymptomDetailActivity.class, symptom.getClass());
        see(symptom, "呕吐表现说明");
        TabLayout tabs = symptom.findViewById(R.id.diseaseDetailTab);
        // 潜在疾病 is inserted after the third section at index 3, which pushes the fourth section,
        // 何时就医, to index 4.
        assertEquals("潜在疾病", tabs.getTabAt(3).getText().toString());
        assertEquals("何时就医", tabs.getTabAt(4).getText().toString());
    }

    @Test
    public void c43_moreOfASearchListsEveryMatchingDisease() {
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17321\",\"entryName\":\"猫耳螨\",\"entryType\":2},"
                + "{\"entryId\":\"17322\",\"entryName\":\"犬耳螨\",\"entryType\":2},{\"entryId\":\"17323\",\"entryName\":\"耳螨继发感染\",\"entryType\":2}]}");
        AppHost.agree();
        Activity search = AppHost.route("/common/diseaseSearch");
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("耳螨");
        // Runs the search through the editor action, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see(search, "猫耳螨");
        AppHost.click(search, "更多");
        Activity list = AppHost.follow(search);
        DiseaseSearchAdapter diseases = (DiseaseSearchAdapter) ((RecyclerView) list.findViewById(R.id.diseaseListRv)).getAdapter();
        AppHost.waitUntil(() -> diseases.getData().stream().anyMatch(d -> d.getEntryName().equals("耳螨继发感染")));
        // All three seeded entries contain 耳螨, so the full list holds three of them; any other
        // stored entry containing 耳螨 would change this count.
        assertEquals(3, diseases.getData().stream().filter(d -> d.getEntryName().contains("耳螨")).count());
    }

    @Test
    public void c43_aSearchWithoutDiseasesShowsNoMoreOfTheLastOne() {
        AppHost.server().add("{\"entry\":[{\"entryId\":\"17341\",\"entryName\":\"猫螨虫\",\"entryType\":2},"
                + "{\"entryId\":\"17342\",\"entryName\":\"犬螨虫\",\"entryType\":2},{\"entryId\":\"17343\",\"entryName\":\"螨虫皮炎\",\"entryType\":2}]}");
        AppHost.agree();
        Activity search = AppHost.route("/common/diseaseSearch");
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("螨虫");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see(search, "更多");
        // A second search with a term that matches none of the seeded entries.
        edit.setText("喂食");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the earlier results to disappear shows the new search has replaced them
        // before 更多 is checked.
        AppHost.waitUntil(() -> AppHost.texts(search).stream().noneMatch(t -> t.contains("猫螨虫")));
        assertTrue(AppHost.texts(search).toString(), AppHost.texts(search).stream().noneMatch(t -> t.contains("更多")));
    }

    @Test
    public void c45_aSearchedArticleOpensWithItsToolsAndContent() {
        AppHost.server().add("{\"knowledge\":[{\"knowledgeId\":\"17331\",\"knowledgeName\":\"幼犬换牙期护理\","
                + "\"knowledgeContent\":\"<p>多给磨牙玩具</p>\",\"knowledgeToolsRouter\":\"/tool/weight\"}]}");
        AppHost.agree();
        Activity search = AppHost.route("/common/scienceSearch");
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("换牙");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.scienceSearchScienceRv);
        // Waits for both a laid-out row and the title, so child 0 exists when it is clicked.
        AppHost.waitUntil(() -> results.getChildCount() > 0 && AppHost.texts(search).stream().anyMatch(t -> t.contains("幼犬换牙期护理")));
        results.getChildAt(0).performClick();
        AppHost.idle();
        Activity detail = AppHost.follow(search);
        // 体重记录 is expected from the seeded knowledgeToolsRouter /tool/weight.
        see(detail, "体重记录");
        assertEquals("幼犬换牙期护理", ((TextView) detail.findViewById(R.id.scienceTitle)).getText().toString());
    }

    /** C45: a dimension's page (怎么吃) with its header folded away shows only its bar: no header text is drawn under the back button and title. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void c45_aFoldedDimensionHeaderLeavesOnlyItsBar() {
        AppHost.server().add("{\"knowledge_latitude\":[{\"knowledgeLatitudeKindId\":\"1\",\"knowledgeLatitudeGrowthCycle\":1,\"knowledgeLatitudeValue\":1,"
                + "\"knowledgeLatitudeDescriptioin\":\"幼猫胃小，一天喂四到五顿，每顿少量，换粮要慢慢过渡\"}]}");
        AppHost.agree();
        // Kind 1, petCycleType 1 and scienceDimension 1 match the seeded knowledge_latitude row's
        // kind, growth cycle and value.
        ARouter.getInstance().build("/common/scienceDimension").withString("petKindId", "1").withInt("petCycleType", 1)
                .withInt("scienceDimension", 1).navigation();
        Activity screen = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(screen, "幼猫胃小");
        // Before folding, the back button shows the white arrow picture.
        assertEquals("expanded, the back shows its white picture", R.mipmap.ic_arrow_back_white, AppHost.picture(screen.findViewById(R.id.scienceDimBack)));
        // Collapses the app bar so only its pinned bar remains.
        AppHost.fold(screen.findViewById(R.id.scienceDimAppBar));

        // from the top of the screen's content to the foot of the bar: the bar alone, on white
        View root = screen.getWindow().getDecorView();
        View bar = screen.findViewById(R.id.scienceDimBar);
        int[] top = new int[2];
        int[] at = new int[2];
        // Both positions are window coordinates: top[1] is where the content starts and at[1] is
        // where the bar starts.
        screen.findViewById(R.id.scienceDimRoot).getLocationInWindow(top);
        bar.getLocationInWindow(at);
        // The whole window drawn over a white background, as it is shown.
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The height runs from the content top to the bar's foot, at[1] + bar height − top[1]; for
        // example, content and bar both at 24 with a bar 56 tall give 56.
        Bitmap barAlone = Bitmap.createBitmap(root.getWidth(), at[1] + bar.getHeight() - top[1], Bitmap.Config.ARGB_8888);
        canvas = new Canvas(barAlone);
        canvas.drawColor(Color.WHITE);
        // Shifts the canvas so the bar lands where it sits relative to the content top.
        canvas.translate(at[0], at[1] - top[1]);
        bar.draw(canvas);
        // Crops the full drawing to the same band and compares pixel for pixel, so any header
        // pixel left inside that band makes the two differ.
        assertTrue("the folded header shows through its bar",
                Bitmap.createBitmap(shown, 0, top[1], barAlone.getWidth(), barAlone.getHeight()).sameAs(barAlone));
    }
}
