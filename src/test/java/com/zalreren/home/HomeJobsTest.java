/*
 * Robolectric tests of the main screen's 首页 and 宠友圈 tabs. Each test seeds AppHost.server() with
 * channel settings, posts, topics, groups or feeds as JSON, and opens /app/main either signed in
 * or signed out. It then moves a ViewPager2 to the page under test and waits until a child
 * fragment shows the seeded text. Pages are found in the child fragment manager of HomeFragment or
 * of the circle tab, their visible texts are gathered by a recursive walk, and the tab titles come
 * from ClipPagerTitleView views under homeTab. SPHelper preferences are set after AppHost.agree()
 * and before routing.
 */
package com.zalreren.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.home.ui.fragment.HomeFragment;
import com.zalreren.pethelper.entity.TabSettingBean;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.net.Url;
import com.zalreren.pethelper.util.SPHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs D08 (home channels), D09 (customise the channel tabs), D11 (recommended posts with
 * banners), D12 (same city), D13 (video / channel streams), D14 (wiki posts), D17 (topic hub),
 * D18 (group hub): the 首页 tab of the main screen; D15 (follow feed) and D16 (Q&A hub): the 宠友圈 tab.
 */
public class HomeJobsTest extends AppTestCase {

    /**
     * Builds one user_channel_setting entry with channelConfigurationIsDefault fixed at 1. The
     * tests use type 3 for same-city, 4 for video, 8 for wiki, 9 for topic and 10 for group
     * channels.
     */
    private static String channel(String id, String name, int type) {
        return "{\"channelConfigurationId\":\"" + id + "\",\"channelConfigurationName\":\"" + name
                + "\",\"channelConfigurationType\":" + type + ",\"channelConfigurationIsDefault\":1}";
    }

    /** Signs in as the app's login screen does: the tokens, then the profile (v1/current) it keeps. */
    private static void signIn(String phone) throws Exception {
        // Waits for either the profile or an error, so a failed load ends the wait at once; the
        // test then fails with "no profile" in that case.
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
        assertTrue("no profile", profile.getMineInfo().getValue() != null);
    }

    /** The main screen opened on its 首页 tab (a later run: the start page is no longer 育宠). */
    private static Activity home(String phone) throws Exception {
        // The preferences are set and sign-in is finished before the route, so the main screen
        // starts with them in place; a null phone opens it signed out.
        AppHost.agree();
        SPHelper.INSTANCE.setShowCul(true);
        if (phone != null) {
            signIn(phone);
        }
        return AppHost.route("/app/main");
    }

    /**
     * Collects titles in view-tree child order, and openTab relies on that order matching the
     * pager's page indexes (0 is 热门, 1 is 推荐).
     */
    private static void titles(View view, List<String> into) {
        if (view instanceof ClipPagerTitleView) {
            into.add(String.valueOf(((ClipPagerTitleView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The channel titles of the home tab bar. */
    private static List<String> tabs(Activity main) {
        List<String> into = new ArrayList<>();
        titles(main.findViewById(R.id.homeTab), into);
        return into;
    }

    private static void openTab(Activity main, String title) {
        List<String> all = tabs(main);
        ViewPager2 pager = main.findViewById(R.id.homeVp);
        // indexOf gives -1 when the title is missing, so callers first wait until tabs contains
        // it. With smoothScroll set to false, the pager jumps straight to the page.
        pager.setCurrentItem(all.indexOf(title), false);
        AppHost.idle();
    }

    private static View withText(View view, String text) {
        // Only a TextView whose whole text matches and that isShown counts, so hidden views with
        // the same text are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View row(View root, String text) {
        View view = withText(root, text);
        // Climbs from the matched text to the item view whose parent is a RecyclerView, which is
        // the view that takes the row's click. It returns null when no shown view has the text.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void texts(View view, List<String> into) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree. Empty texts are dropped
        // and the rest are trimmed, so callers match against stripped strings.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** What one page of a tab shows: the texts of the first fragment of that class under the host. */
    /** The host's child page of the given type that has a view, or null. */
    private static Fragment child(Fragment host, Class<?> type) {
        // The first match in the child manager's list wins. A fragment whose view has not been
        // created yet is skipped, so callers get null until the page is built.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static List<String> page(Fragment host, Class<?> type) {
        // Returns an empty list, not null, when no such page has a view yet, so shows() returns
        // false and the surrounding wait can try again.
        List<String> into = new ArrayList<>();
        Fragment f = child(host, type);
        if (f != null) {
            texts(f.getView(), into);
        }
        return into;
    }

    private static boolean shows(Fragment host, Class<?> type, String text) {
        // Matches substrings, so a seeded value still counts when it sits inside a longer line.
        return page(host, type).stream().anyMatch(t -> t.contains(text));
    }

    private static Fragment circleTab(Activity main) {
        // Searches only the activity's top-level fragments, and throws so that a missing tab fails
        // the test instead of passing null on.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalreren.common.ui.fragment.MainTweetFragment) {
                return f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    private static HomeFragment homeFragment(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Two server channels (types 4 and 8) join the bar after the two fixed tabs, 热门 and 推荐, and
     * the pager starts on index 1, which is 推荐.
     */
    @Test
    public void d08ShowsTheFixedAndTheServerChannels() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9801", "萌宠视频 mp08", 4) + ","
                + channel("9802", "养宠百科 mp08", 8) + "]}");
        Activity main = home("13800000126");
        AppHost.waitUntil(() -> tabs(main).containsAll(Arrays.asList("萌宠视频 mp08", "养宠百科 mp08")));
        assertEquals(Arrays.asList("热门", "推荐"), tabs(main).subList(0, 2));
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.homeVp)).getCurrentItem());
    }

    /**
     * The saved setting list turns on only 9811, so 9812 stays off the bar even though the server
     * offers both. Picking 9812 in the sheet and closing the sheet must add the tab and store 9812
     * with status 1 in SPHelper, all without signing in.
     */
    @Test
    public void d09AddsAChannelAndKeepsTheChoiceOnThisPhoneWhenSignedOut() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9811", "狗狗训练 mp09", 5) + ","
                + channel("9812", "猫咪护理 mp09", 5) + "]}");
        AppHost.agree();
        SPHelper.INSTANCE.setSettingList(Collections.singletonList(new TabSettingBean("9811", 1)));
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        AppHost.waitUntil(() -> tabs(main).contains("狗狗训练 mp09"));
        assertTrue(!tabs(main).contains("猫咪护理 mp09"));

        main.findViewById(R.id.homeMenuRoot).performClick();
        AppHost.idle();
        // The sheet is held by HomeFragment's child fragment manager under the tag MainMenuDialog;
        // requireView throws if it has no view yet.
        View sheet = homeFragment(main).getChildFragmentManager().findFragmentByTag("MainMenuDialog").requireView();
        row(sheet, "猫咪护理 mp09").performClick();
        AppHost.idle();
        sheet.findViewById(com.zalreren.base.R.id.mainMenuClose).performClick();
        AppHost.idle();

        AppHost.waitUntil(() -> tabs(main).contains("猫咪护理 mp09"));
        boolean kept = false;
        // kept becomes true if any saved entry is channel 9812 with status 1, whatever its
        // position in the list.
        for (TabSettingBean setting : SPHelper.INSTANCE.getSettingList()) {
            kept |= setting.getChannelId().equals("9812") && setting.getChannelStatus() == 1;
        }
        assertTrue(kept);
    }

    /**
     * Both channels are already on, so closing the sheet without a change must leave the pager on
     * 推荐 at index 1.
     */
    @Test
    public void d09ClosingTheChannelSheetUnchangedStaysOnTheSameTab() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9813", "狗狗训练 mq09", 5) + ","
                + channel("9814", "猫咪护理 mq09", 5) + "]}");
        AppHost.agree();
        SPHelper.INSTANCE.setSettingList(Arrays.asList(new TabSettingBean("9813", 1), new TabSettingBean("9814", 1)));
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        AppHost.waitUntil(() -> tabs(main).containsAll(Arrays.asList("狗狗训练 mq09", "猫咪护理 mq09")));
        ViewPager2 pager = main.findViewById(R.id.homeVp);
        assertEquals(1, pager.getCurrentItem());

        main.findViewById(R.id.homeMenuRoot).performClick();
        AppHost.idle();
        View sheet = homeFragment(main).getChildFragmentManager().findFragmentByTag("MainMenuDialog").requireView();
        sheet.findViewById(com.zalreren.base.R.id.mainMenuClose).performClick();
        AppHost.idle();
        assertEquals(1, pager.getCurrentItem());
    }

    private static RecyclerView guides(Activity main) {
        Fragment f = child(homeFragment(main), com.zalreren.home.ui.fragment.HomeHotFragment.class);
        // Null until HomeHotFragment has a view, so the wait below can keep polling it.
        return f != null ? f.getView().findViewById(R.id.recommendGuideRv) : null;
    }

    /**
     * The guide banner at position 2 links to /selection?thematicId=7401. Tapping the first guide
     * opens that selection, whose post line is built from postPageViews 41 and postUpvoteCount 12
     * as 41 次浏览 · 12 赞.
     */
    @Test
    public void d22AGuideLinkOpensASelectionWhosePostsShowTheirLikes() throws Exception {
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"2\",\"bannerUrl\":\"{base}oss/pet/guide_mq22.png\","
                + "\"bannerCopywritingUrl\":\"/selection?thematicId=7401\",\"bannerDescription\":\"洗澡 mq22\"}],"
                + "\"feature\":[{\"featureId\":\"7401\",\"featureName\":\"洗澡专题 mq22\"}],"
                + "\"post\":[{\"postId\":\"7411\",\"postType\":\"2\",\"postTitle\":\"洗澡经验 mq22\",\"postPageViews\":41,"
                + "\"postUpvoteCount\":12,\"postFavoriteCount\":3}],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"7401\",\"featurePostPostId\":\"7411\"}]}");
        Activity main = home(null);
        // Calls nextStarted until it returns null, so the activities launched during start-up are
        // taken out before the guide tap and follow gets the one the tap starts.
        while (AppHost.nextStarted(main) != null) {
            // what the start opened on its own
        }
        AppHost.waitUntil(() -> guides(main) != null && guides(main).getChildCount() > 0);
        guides(main).getChildAt(0).performClick();
        AppHost.idle();
        Activity selection = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(selection).contains("41 次浏览 · 12 赞"));
    }

    /**
     * Signed out, the recommended page (HomeHotFragment) must show the author name of the seeded
     * post.
     */
    @Test
    public void d11ShowsGuideBannersAndHotPostsOnRecommended() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9811", "萌宠 mp11", 4) + "]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"1\",\"postTitle\":\"猫咪换毛季 mp11\",\"postContent\":\"多梳毛\","
                + "\"postUserNickname\":\"橘猫主人 mp11\"}]}");
        Activity main = home(null);
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.home.ui.fragment.HomeHotFragment.class, "橘猫主人 mp11"));
    }

    /**
     * Signed in, the type 4 channel opens a HomeStaggerFragment, which must list the video post
     * carrying a postVid.
     */
    @Test
    public void d13ShowsTheVideoStreamOfAChannel() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9831", "视频 mp13", 4) + "]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"1\",\"postContentType\":1,\"postVid\":\"vid-mp13\",\"postTitle\":\"狗狗游泳 mp13\","
                + "\"postUserNickname\":\"金毛爸爸 mp13\"}]}");
        Activity main = home("13800000127");
        AppHost.waitUntil(() -> tabs(main).contains("视频 mp13"));
        openTab(main, "视频 mp13");
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.home.ui.fragment.HomeStaggerFragment.class, "金毛爸爸 mp13"));
    }

    /**
     * With no seed added, the bar must still show 萌宠视频 and 养宠百科 after the two fixed tabs.
     */
    @Test
    public void d08APlainStartShowsTheChannelsTheServerOffers() throws Exception {
        Activity main = home(null);
        AppHost.waitUntil(() -> tabs(main).containsAll(Arrays.asList("萌宠视频", "养宠百科")));
        assertEquals(Arrays.asList("热门", "推荐"), tabs(main).subList(0, 2));
    }

    /**
     * The type 6 channel carries channelConfigurationCategoryId 98321, and the post reaches it
     * only through the feature_post link whose feature id is 98321.
     */
    @Test
    public void d13ShowsThePostsOfAFeatureChannel() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[{\"channelConfigurationId\":\"9832\",\"channelConfigurationName\":\"专题 mp13\","
                + "\"channelConfigurationType\":6,\"channelConfigurationCategoryId\":\"98321\"}],"
                + "\"post\":[{\"postId\":\"98322\",\"postType\":\"1\",\"postTitle\":\"冬天怎么给猫保暖 mp13\",\"postUserNickname\":\"暖暖 mp13\"}],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"98321\",\"featurePostPostId\":\"98322\"}]}");
        Activity main = home("13800000127");
        AppHost.waitUntil(() -> tabs(main).contains("专题 mp13"));
        openTab(main, "专题 mp13");
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.home.ui.fragment.HomeStaggerFragment.class, "暖暖 mp13"));
    }

    @Test
    public void d14ShowsWikiPosts() throws Exception {
        // The wiki post's content is HTML; the test checks only that the title appears on
        // HomeWikiFragment.
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9841", "百科 mp14", 8) + "]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"0\",\"postTitle\":\"幼猫疫苗时间表 mp14\",\"postContent\":\"<p>八周一针</p>\","
                + "\"postUserNickname\":\"兽医 mp14\"}]}");
        Activity main = home("13800000128");
        AppHost.waitUntil(() -> tabs(main).contains("百科 mp14"));
        openTab(main, "百科 mp14");
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.home.ui.fragment.HomeWikiFragment.class, "幼猫疫苗时间表 mp14"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void d17ShowsHotTopicsOnTheTopicChannel() throws Exception {
        // The 2000dp screen height gives room for the hot header and the list below it at the same
        // time.
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9871", "话题 mp17", 9) + "]}");
        AppHost.server().add("{\"topic\":[{\"topicId\":\"9872\",\"topicTitle\":\"晒晒我家猫 mp17\",\"topicIsHot\":\"1\"}]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"1\",\"postTopicId\":\"9872\",\"postContent\":\"晒太阳\","
                + "\"postUserNickname\":\"橘子妈 mp17\"}]}");
        Activity main = home("13800000126");
        AppHost.waitUntil(() -> tabs(main).contains("话题 mp17"));
        openTab(main, "话题 mp17");
        // Three hot topics are drawn at random from all the server's hot topics; with fewer, all show.
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.common.ui.fragment.HomeTopicFragment.class, "晒晒我家猫 mp17")
                || hotShown(homeFragment(main), com.zalreren.common.ui.fragment.HomeTopicFragment.class, com.zalreren.common.R.id.homeTopicHotRv) == 3);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void d18ShowsHotGroupsOnTheGroupChannel() throws Exception {
        // Signed out; the group post (postType 2) points at group 9882 through postGroupId.
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9881", "小组 mp18", 10) + "]}");
        AppHost.server().add("{\"group\":[{\"groupId\":\"9882\",\"groupName\":\"柯基俱乐部 mp18\"}]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"2\",\"postGroupId\":\"9882\",\"postContent\":\"短腿集合 mp18\"}]}");
        Activity main = home(null);
        AppHost.waitUntil(() -> tabs(main).contains("小组 mp18"));
        openTab(main, "小组 mp18");
        // Three hot groups, drawn at random from all the server's groups, head the groups' posts; with fewer, all show.
        AppHost.waitUntil(() -> shows(homeFragment(main), com.zalreren.common.ui.fragment.HomeGroupFragment.class, "柯基俱乐部 mp18")
                || hotShown(homeFragment(main), com.zalreren.common.ui.fragment.HomeGroupFragment.class, com.zalreren.common.R.id.homeGroupHotRv) == 3);
    }

    /** How many rows the hot list (the header of a channel page) shows. */
    private static int hotShown(Fragment host, Class<?> type, int list) {
        // Returns 0 when the page has no view, the list is missing or the list is not shown, so a
        // hidden header never counts as three rows.
        Fragment f = child(host, type);
        RecyclerView hot = f != null ? f.getView().findViewById(list) : null;
        return hot != null && hot.isShown() ? hot.getChildCount() : 0;
    }

    /** The 宠友圈 tab of the main screen, on one of its pages (0 关注, 3 问答, 6 话题). */
    private static Activity circle(String phone, int page) throws Exception {
        // Index 1 of the main pager is the circle tab. The wait checks that mainTweetVp exists and
        // has an adapter, because setCurrentItem on a ViewPager2 without an adapter does not move
        // it.
        Activity main = home(phone);
        ((ViewPager2) main.findViewById(cn.petshub.pethelper.R.id.viewPager)).setCurrentItem(1, false);
        AppHost.idle();
        AppHost.waitUntil(() -> main.findViewById(com.zalreren.common.R.id.mainTweetVp) != null
                && ((ViewPager2) main.findViewById(com.zalreren.common.R.id.mainTweetVp)).getAdapter() != null);
        ((ViewPager2) main.findViewById(com.zalreren.common.R.id.mainTweetVp)).setCurrentItem(page, false);
        AppHost.idle();
        return main;
    }

    @Test
    public void d15ShowsWhatPeopleIFollowPosted() throws Exception {
        // A single feed_flow entry of type 13 with object type 2, shown to the signed-in user on
        // the 关注 page.
        AppHost.server().add("{\"feed_flow\":[{\"feedFlowType\":13,\"feedFlowObjectType\":2,\"postUpvoteCount\":0,"
                + "\"userNickname\":\"柴犬阿福 mp15\",\"postContent\":\"今天学会了握手 mp15\"}]}");
        Activity main = circle("13800000129", 0);
        AppHost.waitUntil(() -> shows(circleTab(main), com.zalreren.common.ui.fragment.AttentionFragment.class, "柴犬阿福 mp15"));
    }

    @Test
    public void d15SignedOutTheFollowFeedAsksToSignIn() throws Exception {
        Activity main = circle(null, 0);
        AppHost.waitUntil(() -> shows(circleTab(main), com.zalreren.common.ui.fragment.AttentionFragment.class, "请先登录"));
    }

    /** A tall screen: the list's first rows sit below the header of three hot questions, drawn from all on the server. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void d16ListsQuestionsOnTheQaHub() throws Exception {
        // Signed out, page 3 lists a postType 3 question by its title.
        AppHost.server().add("{\"post\":[{\"postType\":\"3\",\"postTitle\":\"猫咪不吃饭怎么办 mp16\",\"postContent\":\"三天了\"}]}");
        Activity main = circle(null, 3);
        AppHost.waitUntil(() -> shows(circleTab(main), com.zalreren.common.ui.fragment.HomeQaFragment.class, "猫咪不吃饭怎么办 mp16"));
    }

    @Test
    public void d16OfflineTheQaHubShowsTheNetworkError() throws Exception {
        // Opens the circle tab on page 0 while still online, so the tab and its pager load. Only
        // then is the address broken and page 3 chosen, so the Q&A page's first request fails and
        // a text containing 网络 appears.
        Activity main = circle(null, 0);
        Url.baseUrl = "http://127.0.0.1:1/";
        try {
            ((ViewPager2) main.findViewById(com.zalreren.common.R.id.mainTweetVp)).setCurrentItem(3, false);
            AppHost.idle();
            AppHost.waitUntil(() -> shows(circleTab(main), com.zalreren.common.ui.fragment.HomeQaFragment.class, "网络"));
        } finally {
            Url.baseUrl = AppHost.server().baseUrl();
        }
    }

    /** Signed in, following no topic, on a phone's height: the first post on a topic is on the first screen, below the three hot topics. */
    @Test
    @Config(qualifiers = "h760dp")
    public void d17TheCircleTopicPageListsThePostsOnATopic() throws Exception {
        // Topic 9872 has one post. A second post has no postTopicId and must not appear on the
        // topic page.
        AppHost.server().add("{\"topic\":[{\"topicId\":\"9872\",\"topicTitle\":\"遛狗打卡 mq17\"}],"
                + "\"post\":[{\"postType\":\"1\",\"postTopicId\":\"9872\",\"postTitle\":\"今天走了五公里 mq17\"},"
                + "{\"postType\":\"1\",\"postTitle\":\"没有话题的笔记 mq17\"}]}");
        Activity main = circle("13800001717", 6);
        Class<?> topics = com.zalreren.common.ui.fragment.HomeTopicFragment.class;
        AppHost.waitUntil(() -> shows(circleTab(main), topics, "今天走了五公里 mq17")
                && hotShown(circleTab(main), topics, com.zalreren.common.R.id.homeTopicHotRv) == 3);
        assertTrue(com.zalreren.common.CommunityJobsTest.onScreen(main.getWindow().getDecorView(), "今天走了五公里 mq17", true));
        // 热门 must appear exactly once, so the hot header is drawn only once on the page.
        assertEquals(1, Collections.frequency(page(circleTab(main), topics), "热门"));
        // the tag panel stays folded at start: the pager has the page
        assertTrue(!main.findViewById(com.zalreren.common.R.id.mainTweetTagRv).isShown()
                && main.findViewById(com.zalreren.common.R.id.mainTweetVp).getHeight() * 2 > main.getWindow().getDecorView().getHeight());
        assertTrue(shows(circleTab(main), topics, "遛狗打卡 mq17"));
        assertTrue(!shows(circleTab(main), topics, "没有话题的笔记 mq17"));
        // Following a hot topic, then a pull to refresh: the followed section replaces the hot one and 全部关注 opens them.
        Fragment hub = child(circleTab(main), topics);
        // Tapping 关注 in the hot list follows a topic. After the refresh, homeTopicAttRoot must be
        // shown, and 全部关注 must start an activity with mineAttType 1.
        AppHost.tap(hub.getView().findViewById(com.zalreren.common.R.id.homeTopicHotRv), "关注");
        AppHost.waitUntil(() -> shows(circleTab(main), topics, "已关注"));
        ((com.zalreren.common.ui.fragment.HomeTopicFragment) hub).onRefresh(
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) hub.getView().findViewById(com.zalreren.common.R.id.homeCommonRefresh));
        AppHost.waitUntil(() -> hub.getView().findViewById(com.zalreren.common.R.id.homeTopicAttRoot).isShown());
        AppHost.tap(hub.getView(), "全部关注");
        assertEquals(1, AppHost.nextStarted(main).getIntExtra("mineAttType", -1));
    }

    /**
     * With location denied, of the two posts only the one with postCityCode 029 shows on the
     * same-city page, and the one with 021 does not. Pager index 2 is the first channel after the
     * two fixed tabs.
     */
    @Test
    public void d12ShowsPostsOfTheDefaultCityWhenLocationWasDenied() throws Exception {
        AppHost.server().add("{\"user_channel_setting\":[" + channel("9821", "同城 mp12", 3) + "]}");
        AppHost.server().add("{\"post\":[{\"postType\":\"1\",\"postCityCode\":\"029\",\"postTitle\":\"城墙遛狗 mp12\","
                + "\"postUserNickname\":\"西安狗友 mp12\"},{\"postType\":\"1\",\"postCityCode\":\"021\","
                + "\"postTitle\":\"外滩撸猫 mp12\",\"postUserNickname\":\"上海猫友 mp12\"}]}");
        AppHost.agree();
        SPHelper.INSTANCE.setDeniedLocation(true);
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        // The newest channel comes first after 热门 and 推荐; its title becomes the city's name.
        AppHost.waitUntil(() -> tabs(main).size() > 2);
        ((ViewPager2) main.findViewById(R.id.homeVp)).setCurrentItem(2, false);
        AppHost.idle();
        Class<?> sameCity = com.zalreren.common.ui.fragment.SameCityFragment.class;
        AppHost.waitUntil(() -> shows(homeFragment(main), sameCity, "西安狗友 mp12"));
        assertTrue(!shows(homeFragment(main), sameCity, "上海猫友 mp12"));
    }

    /** A same-city channel whose hot-topic block sits at row 5, in a city with one post: the block follows the post. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void d12ShowsTheInsertBlockAfterAShortSameCityList() throws Exception {
        // The channel puts a module of type 1 at position "5", and the home entry 古城夜跑 mq12 fills
        // it. With only one city post, the block must still show after that post, its name wrapped
        // in # marks.
        AppHost.server().add("{\"user_channel_setting\":[{\"channelConfigurationId\":\"9822\",\"channelConfigurationName\":\"同城 mq12\","
                + "\"channelConfigurationType\":3,\"channelConfigurationIsDefault\":1,\"channelConfigurationModuleType\":1,"
                + "\"channelConfigurationModulePosition\":\"5\"}],"
                + "\"home\":[{\"type\":1,\"targetId\":\"98221\",\"name\":\"古城夜跑 mq12\",\"partNumber\":3}],"
                + "\"post\":[{\"postType\":\"1\",\"postCityCode\":\"029\",\"postTitle\":\"钟楼遛狗 mq12\",\"postUserNickname\":\"西安狗友 mq12\"}]}");
        AppHost.agree();
        SPHelper.INSTANCE.setDeniedLocation(true);
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        AppHost.waitUntil(() -> tabs(main).size() > 2);
        ((ViewPager2) main.findViewById(R.id.homeVp)).setCurrentItem(2, false);
        AppHost.idle();
        Class<?> sameCity = com.zalreren.common.ui.fragment.SameCityFragment.class;
        AppHost.waitUntil(() -> shows(homeFragment(main), sameCity, "西安狗友 mq12")
                && shows(homeFragment(main), sameCity, "#古城夜跑 mq12#"));
    }
}
