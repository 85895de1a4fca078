package com.zalreren.information;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalreren.information.mine.ui.activity.BadgeDetailActivity;
import com.zalreren.information.mine.ui.fragment.MineFragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs SG1–SG12: the Me tab and what it opens, against the stand-in server. */
public class MineJobsTest extends AppTestCase {

    /** SG1: signed in, the Me tab of the main screen shows my nickname and my counts. */
    @Test
    public void meTabShowsMyNicknameAndCounts() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000143");
        InfoHost.post("v1/update/nickname", "{\"userNickname\":\"我的页小橘\"}");
        InfoHost.post("v1/draft_box/add", "{\"postType\":\"0\",\"postTitle\":\"我的页草稿一\"}");
        InfoHost.post("v1/draft_box/add", "{\"postType\":\"2\",\"postTitle\":\"我的页草稿二\"}");
        InfoHost.post("v1/favorite/add", "{\"postId\":\"9411\",\"postType\":\"2\",\"postContent\":\"我的页收藏\"}");

        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");
        InfoHost.shows(main, "我的页小橘");
        AppHost.waitUntil(() -> "2".contentEquals(((TextView) main.findViewById(R.id.mineCreateNum)).getText()));
        assertEquals("1", ((TextView) main.findViewById(R.id.mineCollectNum)).getText().toString());
    }

    /** SG2: change my nickname on the profile screen; the server keeps it. */
    @Test
    public void changesMyNickname() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000144");
        Activity info = AppHost.route("/information/info");
        String old = InfoHost.field(InfoHost.post("v1/current", "{}"), "userNickname");
        AppHost.waitUntil(() -> AppHost.texts(info).contains(old));

        info.findViewById(R.id.infoNicknameParent).performClick();
        AppHost.idle();
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("小橘子");
        AppHost.click(info, "确认");

        AppHost.waitUntil(() -> AppHost.texts(info).contains("小橘子"));
        assertEquals("小橘子", InfoHost.field(InfoHost.post("v1/current", "{}"), "userNickname"));
    }

    /** SG7: the groups I joined, under What I follow; leaving one there. */
    @Test
    public void listsTheGroupsIJoinedAndLeavesOne() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000147");
        InfoHost.post("v1/follow/update", "{\"followTargetId\":\"201\",\"followTargetType\":\"9\","
                + "\"followTargetName\":\"猫奴互助组\",\"followTargetStatus\":1}");

        Activity att = AppHost.route("/information/att");
        AppHost.waitUntil(() -> AppHost.texts(att).contains("猫奴互助组"));
        AppHost.click(att, "已加入");

        AppHost.waitUntil(() -> AppHost.texts(att).contains("加入"));
        assertFalse(InfoHost.post("v1/follow/page/list", "{\"followTargetType\":\"9\",\"page\":1}").contains("201"));
    }

    /** D17, 我的关注 › 话题: a topic I follow shows its title and how many users posted on it. */
    @Test
    public void listsTheTopicsIFollow() throws Exception {
        AppHost.agree();
        InfoHost.login("13800001747");
        AppHost.server().add("{\"topic\":[{\"topicId\":\"917401\",\"topicTitle\":\"猫咪睡姿 mt17\"}],"
                + "\"post\":[{\"postType\":\"2\",\"postTopicId\":\"917401\",\"postUserId\":\"917402\",\"postContent\":\"四脚朝天 mt17\"}]}");
        InfoHost.post("v1/follow/update", "{\"followTargetId\":\"917401\",\"followTargetType\":\"8\"}");

        Activity att = AppHost.route("/information/att");
        ((androidx.viewpager2.widget.ViewPager2) att.findViewById(R.id.mineAttVp)).setCurrentItem(1, false);
        AppHost.waitUntil(() -> AppHost.texts(att).contains("#猫咪睡姿 mt17#"));
        assertTrue(AppHost.texts(att).toString(), AppHost.texts(att).contains("1人已参与"));
    }

    /** SG8: my badge wall shows the badges I have of all; one opens its detail, where I wear it or claim it. */
    @Test
    public void showsMyBadgesAndOpensOne() throws Exception {
        AppHost.agree();
        String me = InfoHost.login("13800000148");
        AppHost.server().add("{\"badge\":[{\"badgeId\":\"701\",\"badgeName\":\"早起鸟\",\"badgeImageList\":[\"badge701.png\"]},{\"badgeId\":\"702\",\"badgeName\":\"铲屎官\"}],"
                + "\"user_badge\":[{\"userId\":\"" + me + "\",\"badgeId\":\"701\"}]}");

        Activity badges = InfoHost.route("/information/badgeList", "userId", me);
        AppHost.waitUntil(() -> AppHost.texts(badges).contains("铲屎官"));
        assertTrue(AppHost.texts(badges).contains("早起鸟"));
        assertTrue(AppHost.texts(badges).contains("1/2"));
        assertTrue(AppHost.texts(badges).contains("我的徽章"));

        InfoHost.clickItem(badges, "早起鸟");
        Intent next = AppHost.nextStarted(badges);
        assertEquals(BadgeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppHost.launch(next);
        AppHost.waitUntil(() -> "早起鸟".contentEquals(((TextView) detail.findViewById(R.id.badgeName)).getText()));

        // A badge I have is worn from its detail; one I have not is claimed there, then worn.
        TextView action = detail.findViewById(R.id.actionTv);
        AppHost.waitUntil(() -> "佩戴".contentEquals(action.getText()));
        action.performClick();
        AppHost.waitUntil(() -> "卸下".contentEquals(action.getText()));
        InfoHost.clickItem(badges, "铲屎官");
        Activity other = AppHost.launch(AppHost.nextStarted(badges));
        TextView claim = other.findViewById(R.id.actionTv);
        AppHost.waitUntil(() -> "领取".contentEquals(claim.getText()));
        claim.performClick();
        AppHost.waitUntil(() -> "佩戴".contentEquals(claim.getText()));
        Thread.sleep(550);
        claim.performClick();
        AppHost.waitUntil(() -> "卸下".contentEquals(claim.getText()));
        assertTrue(InfoHost.post("v1/badge/page/list", "{\"page\":1}").contains("\"badgeGetCount\":2"));
    }

    /** SG8: on another user's badge wall, its button says it opens mine, and does. */
    @Test
    public void anotherUsersBadgeWallOpensMine() throws Exception {
        AppHost.agree();
        String me = InfoHost.login("13800000341");
        AppHost.server().add("{\"user\":[{\"userId\":\"715801\",\"userNickname\":\"隔壁铲屎官\"}],"
                + "\"badge\":[{\"badgeId\":\"7158\",\"badgeName\":\"夜猫子\"}]}");
        Activity theirs = InfoHost.route("/information/badgeList", "userId", "715801");
        InfoHost.shows(theirs, "TA的徽章");
        AppHost.tap(theirs.getWindow().getDecorView(), "我的徽章");
        Activity mine = AppHost.follow(theirs);
        assertEquals(me, mine.getIntent().getStringExtra("userId"));
        InfoHost.shows(mine, "我的徽章");
    }

    /** SG12: the creator college's tabs are the creator-centre features. */
    @Test
    public void collegeShowsTheFeatureTabs() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000140");
        AppHost.server().add("{\"feature_list_position\":[{\"featureListPositionId\":\"1\",\"featureId\":\"881\",\"featureName\":\"新手入门\"},"
                + "{\"featureListPositionId\":\"1\",\"featureId\":\"882\",\"featureName\":\"进阶技巧\"}]}");

        Activity college = AppHost.route("/information/creatorCollege");
        AppHost.waitUntil(() -> AppHost.texts(college).contains("新手入门"));
        assertTrue(AppHost.texts(college).contains("进阶技巧"));
    }

    /** SG12: a creator-centre selection's 更多 opens the selection with its posts. */
    @Test
    public void createCenterOpensASelectionWithItsPosts() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000148");
        String post = "{\"postId\":\"7411\",\"postType\":\"2\",\"postTitle\":\"写好标题\",\"postPageViews\":12}";
        AppHost.server().add("{\"feature_list_position\":[{\"featureListPositionId\":\"1\",\"featureId\":\"7401\",\"featureName\":\"创作攻略\","
                + "\"featureListType\":1,\"postList\":[" + post + "," + post + "," + post + "]}],"
                + "\"feature\":[{\"featureId\":\"7401\",\"featureName\":\"创作攻略\"}],\"post\":[" + post + "],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"7401\",\"featurePostPostId\":\"7411\"}]}");

        Activity center = AppHost.route("/information/createCenter");
        AppHost.waitUntil(() -> AppHost.texts(center).contains("创作攻略"));
        center.findViewById(R.id.featureNameMoreTv).performClick();
        Activity selection = AppHost.follow(center);
        assertEquals("7401", selection.getIntent().getStringExtra("thematicId"));
        AppHost.waitUntil(() -> AppHost.texts(selection).contains("创作攻略") && AppHost.texts(selection).contains("12 次浏览 · 0 赞"));
    }

    /** SG5: what I liked, with the liked text. */
    @Test
    public void listsWhatILiked() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000141");
        InfoHost.post("v1/upvote/add", "{\"upvoteTargetId\":\"9001\",\"upvoteTargetType\":\"1\",\"upvoteTargetUserNickname\":\"橘子妈妈\","
                + "\"upvoteTargetTitleOrContent\":\"猫咪第一次洗澡\"}");

        Activity praise = AppHost.route("/information/praise");
        AppHost.waitUntil(() -> AppHost.texts(praise).contains("猫咪第一次洗澡"));
    }

    /** SG4: the posts I saved, with their authors. */
    @Test
    public void listsMyFavourites() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000141");
        InfoHost.post("v1/favorite/add", "{\"postId\":\"9401\",\"postType\":\"2\",\"postUserNickname\":\"收藏测试喵\","
                + "\"postContent\":\"晒太阳的午后\"}");

        Activity collect = AppHost.route("/information/collect");
        AppHost.waitUntil(() -> AppHost.texts(collect).contains("收藏测试喵"));
    }

    /** SG3: another user's home page shows them; following them there. */
    @Test
    public void opensAUsersHomePageAndFollowsThem() throws Exception {
        AppHost.agree();
        String other = InfoHost.login("13800000142");
        InfoHost.post("v1/update/nickname", "{\"userNickname\":\"主页小橘\"}");
        InfoHost.login("13800000143");

        Activity person = InfoHost.route("/information/person", "userId", other);
        AppHost.waitUntil(() -> AppHost.texts(person).contains("主页小橘"));
        assertTrue(AppHost.texts(person).contains("关注"));

        person.findViewById(R.id.personAttBtn).performClick();
        AppHost.waitUntil(() -> AppHost.texts(person).contains("已关注"));
        assertTrue(InfoHost.post("v1/follow/page/list", "{\"page\":1}").contains(other));

        // leave and open the page again: it still tells of my follow, and counts me among the fans
        person.finish();
        Activity again = InfoHost.route("/information/person", "userId", other);
        AppHost.waitUntil(() -> AppHost.texts(again).contains("主页小橘"));
        assertEquals("已关注", ((TextView) again.findViewById(R.id.personAttBtn)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.personFansCount)).getText().toString());
    }

    /** SG6: my comments, under My comments and replies. */
    @Test
    public void listsMyComments() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000145");
        InfoHost.post("v1/comment/add", "{\"commentContent\":\"这只猫好可爱\",\"isPublisher\":\"0\",\"commentPostId\":\"9501\"}");

        Activity comments = AppHost.route("/information/Comment");
        InfoHost.shows(comments, "这只猫好可爱");
    }

    /**
     * SG9: a paid membership shows as a member (the status is the server's), the three plans side by side on the
     * first screen, and its record is listed.
     */
    @Test
    public void paidMembershipShowsAndIsListed() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000146");
        AppHost.server().add("{\"plan_configuration\":[" + plan("9121", "月卡sg9") + "," + plan("9122", "季卡sg9") + "," + plan("9123", "年卡sg9") + "]}");
        String order = InfoHost.field(InfoHost.post("v1/membership_record/create/order", "{\"planConfigurationId\":\"9110\","
                + "\"payType\":\"2\",\"membershipRecordPayTime\":\"2026-12-01 10:00:00\","
                + "\"membershipRecordEndTime\":\"2027-12-01 10:00:00\"}"), "orderId");
        AppHost.server().markPaid(order);

        Activity vip = AppHost.route("/information/personVip");
        AppHost.waitUntil(() -> AppHost.texts(vip).contains("立即续费"));
        androidx.recyclerview.widget.RecyclerView plans = vip.findViewById(R.id.sweetVipRv);
        AppHost.waitUntil(() -> plans.getChildCount() > 0);
        java.util.List<String> seen = AppHost.rowsInView(plans, R.id.vipTitle);
        assertEquals(java.util.Arrays.asList("月卡sg9", "季卡sg9", "年卡sg9"), seen.subList(0, Math.min(3, seen.size())));

        vip.findViewById(R.id.vipRecordTv).performClick();
        AppHost.idle();
        Activity records = AppHost.follow(vip);
        AppHost.waitUntil(() -> AppHost.texts(records).contains("2027-12-01"));
    }

    /** A membership plan of the app's channel, as the plan list serves it. */
    private static String plan(String id, String name) {
        return "{\"planConfigurationId\":\"" + id + "\",\"planConfigurationChannel\":1,\"planConfigurationName\":\"" + name
                + "\",\"planConfigurationDiscountPrice\":\"9.90\",\"planConfigurationOriginalPrice\":\"15.00\"}";
    }

    /** SG10: the creator centre counts my drafts by kind. */
    @Test
    public void creatorCentreCountsMyDrafts() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000149");
        InfoHost.post("v1/draft_box/add", "{\"postType\":\"0\",\"postTitle\":\"草稿一\"}");
        InfoHost.post("v1/draft_box/add", "{\"postType\":\"0\",\"postTitle\":\"草稿二\"}");

        Activity centre = AppHost.route("/information/creatorCenter");
        AppHost.waitUntil(() -> {
            TextView articles = centre.findViewById(R.id.creatorCenterDraftArticle);
            return articles != null && "2".contentEquals(articles.getText());
        });
    }

    /** SG10: on the create centre a draft kind's row, its count too, opens the drafts of that kind. */
    @Test
    public void createCentreOpensTheDraftsOfARowFromItsCount() throws Exception {
        AppHost.agree();
        InfoHost.login("13800038101");
        for (int i = 0; i < 3; i++) InfoHost.post("v1/draft_box/add", "{\"postType\":\"2\",\"postTitle\":\"说说草稿\"}");
        Activity centre = AppHost.route("/information/createCenter");
        AppHost.waitUntil(() -> AppHost.texts(centre).contains("3"));
        AppHost.tap(centre.getWindow().getDecorView(), "3");
        assertEquals("2", AppHost.nextStarted(centre).getStringExtra("publishType"));
    }

    /** SG11: the content analysis charts my posts' report, one point a day. */
    @Test
    public void contentAnalysisChartsTheDailyReport() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009313");
        Activity analysis = AppHost.route("/information/analysis");
        AppHost.waitUntil(() -> {
            com.github.mikephil.charting.charts.LineChart chart = analysis.findViewById(R.id.contentChart);
            return chart != null && chart.getData() != null && chart.getData().getEntryCount() > 0;
        });
    }

    /** SG11: a save of my tweet, sent as the detail's 收藏 sends it, counts under 收藏 on my content analysis. */
    @Test
    public void contentAnalysisCountsTheSavesOfMyPosts() throws Exception {
        AppHost.agree();
        String uid = InfoHost.login("13800009314");
        AppHost.server().add("{\"post\":[{\"postId\":\"9621\",\"postType\":\"2\",\"postUserId\":\"" + uid + "\",\"postContent\":\"被收藏的说说\"}]}");
        InfoHost.post("v1/favorite/add", "{\"favoritePostId\":\"9621\",\"favoritePostType\":\"2\"}");

        Activity analysis = AppHost.route("/information/analysis");
        AppHost.waitUntil(() -> {
            androidx.recyclerview.widget.RecyclerView counts = analysis.findViewById(R.id.contentTypeRv);
            android.view.View saves = counts == null ? null : counts.getChildAt(4);
            return saves != null && "1".contentEquals(((TextView) saves.findViewById(R.id.creatorCenterNum)).getText());
        });
    }

    /** SG11: my content analysis lists my posts with their likes and reads. */
    @Test
    public void contentAnalysisListsMyPosts() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000147");
        AppHost.server().add("{\"creation_centre\":[{\"postId\":\"9601\",\"postType\":\"2\",\"postTitle\":\"分析用说说\","
                + "\"postLikeCount\":12,\"postPageViews\":340}]}");

        Activity analysis = AppHost.route("/information/myAnalysis");
        InfoHost.shows(analysis, "分析用说说");
    }

    /** SG11: offline, a pull down on my content list fails; the list comes back and the pull's indicator closes. */
    @Test
    public void contentAnalysisPullThatFailsOfflineCloses() throws Exception {
        AppHost.agree();
        InfoHost.login("13800068303");
        AppHost.server().add("{\"creation_centre\":[{\"postId\":\"9683\",\"postType\":\"2\",\"postTitle\":\"离线下拉的说说 sg11\","
                + "\"postLikeCount\":3,\"postPageViews\":8}]}");
        Activity analysis = AppHost.route("/information/myAnalysis");
        InfoHost.shows(analysis, "离线下拉的说说 sg11");
        View list = InfoHost.find(analysis.getWindow().getDecorView(), "离线下拉的说说 sg11");
        while (!(list instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list;

        com.zalreren.pethelper.net.Url.baseUrl = "http://127.0.0.1:1/";
        try {
            com.zalreren.home.CollectionJobsTest.pullDown(analysis, refresh);
            InfoHost.shows(analysis, "离线下拉的说说 sg11");
        } finally {
            com.zalreren.pethelper.net.Url.baseUrl = AppHost.server().baseUrl();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.idle();
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.getState());
    }

    /** SG11: on the fans analysis, a period tapped while the chart's request is still unanswered (a server slow to answer) is taken. */
    @Test
    public void fansAnalysisTakesAPeriodTappedBeforeTheChartComes() throws Exception {
        AppHost.agree();
        InfoHost.login("13800068301");
        String server = com.zalreren.pethelper.net.Url.baseUrl;
        try (java.net.ServerSocket slow = new java.net.ServerSocket(0)) {
            com.zalreren.pethelper.net.Url.baseUrl = "http://127.0.0.1:" + slow.getLocalPort() + "/";
            Activity fans = AppHost.route("/information/fansAnalysis");
            InfoHost.tap(fans, "近30天");
            assertTrue(InfoHost.find(fans.getWindow().getDecorView(), "近30天").isSelected());
        } finally {
            com.zalreren.pethelper.net.Url.baseUrl = server;
        }
    }

    /**
     * SG11: my question with no answer yet opens its analysis from my content list, and a tap on its header there
     * does not crash the app (what the tap throws reaches the thread's uncaught-exception handler).
     */
    @Test
    public void myQuestionWithoutAnswersOpensItsAnalysisAndItsHeaderTakesATap() throws Exception {
        AppHost.agree();
        InfoHost.login("13800068302");
        AppHost.server().add("{\"creation_centre\":[{\"postId\":\"9682\",\"postType\":\"3\",\"postTitle\":\"猫咪掉毛怎么办 i68\","
                + "\"postLikeCount\":0,\"postPageViews\":5,\"createTime\":\"2026-12-01 10:00:00\"}]}");

        Activity mine = InfoHost.route("/information/myAnalysis", "postType", "3");
        InfoHost.shows(mine, "猫咪掉毛怎么办 i68");
        InfoHost.clickItem(mine, "猫咪掉毛怎么办 i68");
        Activity single = AppHost.follow(mine);
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            single.findViewById(R.id.singleTopPost).performClick();
            AppHost.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(java.util.Collections.emptyList(), crashes);
    }

    /** SG1: signed in, the Me tab's pet row lists my pets, then the add entry. */
    @Test
    public void meTabListsMyPets() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000979");
        InfoHost.addPet("{\"petNickname\":\"年年\",\"breedId\":\"103\",\"breedName\":\"柯基\",\"isBindingCard\":2}");
        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");

        AppHost.waitUntil(() -> minePets(main).size() == 2);
        assertEquals("年年", minePets(main).get(0).getPetNickname());
        assertEquals(1, minePets(main).get(1).getType());
        // A pet with a bound card shows its badge on its cell, and its name stays on one line.
        androidx.recyclerview.widget.RecyclerView pets = main.findViewById(R.id.minePetRv);
        pets.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.AT_MOST));
        pets.layout(0, 0, 360, pets.getMeasuredHeight());
        android.view.ViewGroup cell = (android.view.ViewGroup) pets.getChildAt(0);
        android.view.View badge = cell.findViewById(R.id.minePeBadge);
        android.graphics.Rect spot = new android.graphics.Rect();
        badge.getDrawingRect(spot);
        cell.offsetDescendantRectToMyCoords(badge, spot);
        assertTrue("badge " + spot + " in a cell of " + cell.getWidth() + "x" + cell.getHeight(), badge.isShown()
                && !spot.isEmpty() && new android.graphics.Rect(0, 0, cell.getWidth(), cell.getHeight()).contains(spot));
        assertEquals(1, ((TextView) cell.findViewById(R.id.minePetName)).getLineCount());
    }

    /** SG1: the entry after my pets on the Me tab opens adding a pet. */
    @Test
    public void meTabAddEntryOpensAddingAPet() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000971");
        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");
        AppHost.waitUntil(() -> minePets(main).size() == 1);
        androidx.recyclerview.widget.RecyclerView pets = main.findViewById(R.id.minePetRv);
        // The row strip sits low in the tab's scroll view: it is laid out at a phone's width to tap its one entry.
        pets.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        pets.layout(0, 0, 1080, 600);

        pets.getChildAt(0).performClick();
        AppHost.idle();
        Intent next = AppHost.nextStarted(main);
        assertTrue(next != null && next.getComponent().getClassName().endsWith("AddActivity"));
    }

    /** The entries of the Me tab's pet row (none while the tab still loads). */
    private static java.util.List<com.zalreren.common.entity.PetBean> minePets(Activity main) {
        androidx.recyclerview.widget.RecyclerView pets = main.findViewById(R.id.minePetRv);
        java.util.List<com.zalreren.common.entity.PetBean> list = new java.util.ArrayList<>();
        if (pets != null && pets.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pets.getAdapter()).getData()) {
                list.add((com.zalreren.common.entity.PetBean) row);
            }
        }
        return list;
    }

    /** SG1: my first visit to the Me tab greets me at my level once the activity dialogs are done. */
    @Test
    public void meTabGreetsMeAtMyLevel() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000972");
        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");
        InfoHost.shows(main, "初入甜宠，开启探索之旅~");
    }

    /** SG1: the Me tab's floating banner, once closed, stays closed when I come back to the tab. */
    @Test
    public void meTabFloatStaysClosed() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000973");
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"21\",\"bannerType\":3,\"bannerUrl\":\"{base}oss/pet/float_sg1.png\","
                + "\"bannerCopywritingUrl\":\"https://act.example/sg1\",\"bannerDescription\":\"我的浮窗 sg1\"}]}");
        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");
        AppHost.waitUntil(() -> main.findViewById(R.id.floatClose) != null);

        main.findViewById(R.id.floatClose).performClick();
        AppHost.idle();
        InfoHost.tap(main, "宠友圈");
        InfoHost.tap(main, "我的");
        assertNull(main.findViewById(R.id.floatClose));
    }

    /** SG3: a user's home page shows their adoption post with the pet's age. */
    @Test
    public void usersHomePageShowsTheirAdoptionPet() throws Exception {
        AppHost.agree();
        String other = InfoHost.login("13800000975");
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"997501\",\"fosterTitle\":\"橘子找新家\",\"fosterUserId\":\"" + other
                + "\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"breedName\":\"橘猫\",\"fosterPetGender\":\"1\",\"fosterPetBirthday\":\"12\"}]}");
        InfoHost.login("13800000976");

        Activity person = InfoHost.route("/information/person", "userId", other);
        AppHost.waitUntil(() -> person.findViewById(R.id.adoptTitle) != null
                && "橘子找新家".contentEquals(((TextView) person.findViewById(R.id.adoptTitle)).getText()));
        assertEquals("橘猫 妹妹 1岁", ((TextView) person.findViewById(R.id.adoptdes)).getText().toString());
    }

    /** SG2: deleting a favourite breed and going back asks whether to save the change; 不保存 leaves. */
    @Test
    public void deletingAFavouriteBreedAsksToSaveOnLeaving() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000977");
        java.util.ArrayList<com.zalreren.common.entity.PetBreedBean> breeds = new java.util.ArrayList<>();
        breeds.add(new com.zalreren.common.entity.PetBreedBean("", "103", "2", "柯基", "", "", ""));
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/information/likePet")
                .withSerializable("userFavoritePet", breeds).navigation();
        Activity like = AppHost.launch(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = like.findViewById(R.id.likePetRv);
        AppHost.waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).performLongClick();
        AppHost.idle();
        AppHost.click(like, "删除");
        like.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.texts(like).contains("是否保存修改?"));
        assertFalse(like.isFinishing());

        AppHost.click(like, "不保存");
        assertTrue(like.isFinishing());
    }

    /**
     * SG3 on a 360x760 screen: a user's home page lists what they posted in its first tab, and drags on the page reach
     * their oldest post, as one list with the head above it; drags back down return to the top, where a tap on a post's words opens it.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void usersHomePageListsTheirFeed() throws Exception {
        AppHost.agree();
        String other = InfoHost.login("13800000980");
        AppHost.server().add("{\"feed_flow\":[{\"feedFlowType\":13,\"feedFlowObjectType\":2,\"feedFlowObjectId\":\"998001\",\"tweetUserId\":\"" + other
                + "\",\"feedFlowObjectUserNickname\":\"主页豆豆\",\"postTitle\":\"豆豆的主页动态 sg3\",\"postContent\":\"豆豆的主页动态 sg3\",\"postUpvoteCount\":0,"
                + "\"createTime\":\"2026-12-01 10:00:00\"}]}");
        StringBuilder tweets = new StringBuilder();
        for (int i = 1; i <= 14; i++) {
            tweets.append(i > 1 ? "," : "").append("{\"postType\":\"2\",\"postUserId\":\"").append(other).append("\",\"postContent\":\"说说")
                    .append(i).append(" sg3\",\"createTime\":\"2020-01-01 10:00:").append(10 + i).append("\"}");
        }
        AppHost.server().add("{\"post\":[" + tweets + "]}");
        // and a tweet they publish from the composer
        Activity tweet = AppHost.route("/publish/tweet");
        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("豆豆学会握手了 sg3");
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("发布成功"));
        InfoHost.login("13800000981");

        Activity person = InfoHost.route("/information/person", "userId", other);
        InfoHost.shows(person, "豆豆的主页动态 sg3");
        InfoHost.shows(person, "豆豆学会握手了 sg3");
        InfoHost.shows(person, "说说1 sg3");

        View scroll = person.findViewById(R.id.personScroll);
        View oldest = InfoHost.find(scroll, "说说1 sg3");
        for (int i = 0; i < 12; i++) {
            drag(person, scroll, -600);
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the oldest post shows whole: " + seen, oldest.getGlobalVisibleRect(seen) && seen.height() == oldest.getHeight());
        int listHeight = scroll.getHeight() - person.findViewById(R.id.personTab).getHeight();
        assertTrue("the list fills the screen under the tabs: " + seen, person.findViewById(R.id.personVp).getGlobalVisibleRect(seen) && seen.height() == listHeight);
        for (int i = 0; i < 12; i++) {
            drag(person, scroll, 600);
        }
        View nickname = person.findViewById(R.id.personNickname);
        assertTrue("back at the top: " + seen, nickname.getGlobalVisibleRect(seen) && seen.height() == nickname.getHeight() && scroll.getScrollY() == 0);
        // a finger on a post's words opens it, as a tap beside them does
        android.widget.TextView words = (android.widget.TextView) InfoHost.find(scroll, "豆豆的主页动态 sg3");
        for (int i = 0; i < 12 && !(words.getGlobalVisibleRect(seen) && seen.height() == words.getHeight()); i++) {
            drag(person, scroll, -100);
        }
        while (AppHost.nextStarted(person) != null) { } // what opened before
        AppHost.tapWords(words, 0);
        android.content.Intent opened = AppHost.nextStarted(person);
        assertTrue("opens the post: " + opened, opened != null && opened.getComponent().getClassName().endsWith("TweetDetailActivity"));
        assertEquals("998001", opened.getStringExtra("postId"));
    }

    /** A finger's drag by dy px down the middle of the view (up when negative), its moves 16 ms apart, then a second for what follows. */
    private static void drag(Activity activity, View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f - dy / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 12f, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * 12, MotionEvent.ACTION_UP, x, y + dy, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.idle();
    }

}
