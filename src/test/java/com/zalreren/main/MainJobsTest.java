/*
 * Runs Robolectric checks of the main screen's tabs, the update check, the publish sheet, the
 * unread badge, push registration, the splash ad and shared links handled by SchemeFilterActivity.
 * A test accepts the agreement with AppHost.agree, optionally seeds the test server with JSON rows
 * through AppHost.server().add and sets SPHelper preferences, then opens /app/main and waits for
 * the outcome. homeFirst bundles the usual later-launch setup, in which the agreement, the
 * preferences, the phone permission and an optional signIn all come before the route, and it
 * discards the activities the start opens on its own. publishDialog, link and wholeOnScreen reduce
 * the publish sheet, a shared link and a visibility check to one call each.
 */
package com.zalreren.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.vivo.push.PushClient;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.publish.activity.PublishTweetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D01 (the main screen and its five tabs), D02 (app update), D06 (pick what to publish),
 * D03 (the unread badge), D04 (push registration), D05 (splash ad for the next launch), D07 (shared
 * links through SchemeFilterActivity).
 */
public class MainJobsTest extends AppTestCase {

    @Test
    public void d01FirstRunShowsTheFiveTabsAndStartsOnCultivate() throws Exception {
        AppHost.agree();
        Activity main = AppHost.route("/app/main");
        // each tab of the bottom bar shows its icon and, under it, its word whole
        ViewGroup bar = main.findViewById(cn.petshub.pethelper.R.id.tabBar);
        // A tab counts only if both its icon and its title are fully visible, so a clipped label
        // drops that tab and the list comparison fails.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View icon = bar.getChildAt(i).findViewById(cn.petshub.pethelper.R.id.icon);
            TextView title = bar.getChildAt(i).findViewById(cn.petshub.pethelper.R.id.title);
            if (wholeOnScreen(icon) && wholeOnScreen(title)) words.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("首页", "宠友圈", "育宠", "省钱", "我的"), words);
        ViewPager2 pager = main.findViewById(cn.petshub.pethelper.R.id.viewPager);
        // Index 2 is the third tab, 育宠; a first run starts on it.
        assertEquals(2, pager.getCurrentItem());
        // Swiping between pages is switched off, so tabs change only through the bar.
        assertTrue(!pager.isUserInputEnabled());
        // signed out, 育宠 offers 登录 and none of a pet's entries (全部 would open a guide for no pet)
        AppHost.waitUntil(() -> main.findViewById(cn.petshub.pethelper.R.id.culUnLoginLl) != null);
        assertTrue(main.findViewById(cn.petshub.pethelper.R.id.culUnLoginLl).isShown());
        for (int id : new int[]{cn.petshub.pethelper.R.id.cluGuideAll, cn.petshub.pethelper.R.id.culPetLl, cn.petshub.pethelper.R.id.culNoPetLl}) {
            // The resource entry name serves as the failure message and shows which of the three
            // entries was visible.
            assertTrue(main.getResources().getResourceEntryName(id), !main.findViewById(id).isShown());
        }
    }

    private static boolean wholeOnScreen(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when nothing is visible; after that, height > 0 rules out
        // a zero-size view, and matching the view's full width and height rules out clipping, so a
        // 48 px title with 40 px showing fails.
        return view.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.height() == view.getHeight() && seen.width() == view.getWidth();
    }

    /** D01, a later start: the cultivate tab's floating banner, once closed, stays closed when I come back to the tab. */
    @Test
    public void d01TheCultivateTabsFloatStaysClosed() throws Exception {
        AppHost.agree();
        // Seeds one floating banner for the cultivate tab, which the tab shows with the floatClose
        // button.
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"19\",\"bannerType\":3,\"bannerUrl\":\"{base}oss/pet/float_d01.png\","
                + "\"bannerCopywritingUrl\":\"https://act.example/d01\",\"bannerDescription\":\"育宠浮窗 d01\"}]}");
        // Marks the app as past its first run, as homeFirst also does.
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        AppHost.tap(main.getWindow().getDecorView(), "育宠");
        AppHost.waitUntil(() -> main.findViewById(cn.petshub.pethelper.R.id.floatClose) != null);

        main.findViewById(cn.petshub.pethelper.R.id.floatClose).performClick();
        AppHost.idle();
        AppHost.tap(main.getWindow().getDecorView(), "宠友圈");
        AppHost.tap(main.getWindow().getDecorView(), "育宠");
        // After leaving the tab and returning, no close button, and therefore no banner, exists
        // anywhere in the view tree.
        assertNull(main.findViewById(cn.petshub.pethelper.R.id.floatClose));
    }

    /** D01: a channel entry of the cultivate menu whose link names no channel is left out; the tab shows the other entry. */
    @Test
    public void d01ACultivateChannelEntryWithoutAnIdLeavesTheOtherEntries() throws Exception {
        AppHost.agree();
        // Two menu rows: "/channel" carries no channel id, while "/wiki" is an ordinary entry.
        AppHost.server().add("{\"menu_configuration\":[{\"menuConfigurationId\":\"930401\",\"menuConfigurationName\":\"频道 d01\","
                + "\"menuConfigurationUrl\":\"/channel\"},{\"menuConfigurationId\":\"930402\",\"menuConfigurationName\":\"养宠百科 d01\","
                + "\"menuConfigurationUrl\":\"/wiki\"}]}");
        SPHelper.INSTANCE.setShowCul(true);
        Activity main = AppHost.route("/app/main");
        AppHost.tap(main.getWindow().getDecorView(), "育宠");
        // The test waits for the valid entry first; checking the absence any earlier would pass
        // merely because the menu had not loaded.
        AppHost.waitUntil(() -> AppHost.texts(main).contains("养宠百科 d01"));
        assertTrue(!AppHost.texts(main).contains("频道 d01"));
    }

    /** D01, signed in: the kind of my first pet (a dog) becomes the app's cat/dog choice (the 省钱 tab's goods). */
    @Test
    public void d01MyFirstPetsKindBecomesTheCatOrDogChoice() throws Exception {
        AppHost.agree();
        signIn("13800000303");
        // The seeded pet belongs to the signed-in user, so it needs getUserId after signIn;
        // kindType "2" is what catOrDog must take.
        AppHost.server().add("{\"pet\":[{\"petId\":\"930301\",\"petUserId\":\"" + SPHelper.INSTANCE.getUserId()
                + "\",\"petNickname\":\"旺财 mp01\",\"kindType\":\"2\"}]}");
        SPHelper.INSTANCE.setShowCul(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        AppHost.route("/app/main");
        AppHost.waitUntil(() -> "2".equals(SPHelper.INSTANCE.getCatOrDog()));
    }

    @Test
    public void d02OffersANewVersionAndRemembersACancel() throws Exception {
        AppHost.agree();
        // An older build is installed: the stand-in's update check knows the release the seed holds (1.0).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Activity main = AppHost.route("/app/main");
        AppHost.waitUntil(() -> AppHost.texts(main).contains("检测到新版本，是否更新？"));
        // The dialog also shows the release notes of the seeded release.
        assertTrue(AppHost.texts(main).contains("首个正式版本"));

        AppHost.click(main, "取消");
        assertTrue(ShadowToast.showedToast("后续若再需更新App，请在设置界面查看"));
        // A cancel leaves a toast pointing to settings and makes checkVersion("1.0") return 1, the
        // state that the declined-release test seeds directly.
        assertEquals(1, SPHelper.INSTANCE.checkVersion("1.0"));
    }

    @Test
    public void d02NoDialogWithoutANewVersion() throws Exception {
        AppHost.agree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Activity main = AppHost.route("/app/main");
        // The check settles and the start goes on: a first run opens the one-key login.
        AppHost.waitUntil(() -> {
            Intent next = AppHost.nextStarted(main);
            return next != null && next.getComponent().getClassName().endsWith("OneKeyLoginActivity");
        });
        assertTrue(!AppHost.texts(main).contains("检测到新版本，是否更新？"));
    }

    @Test
    public void d02AReleaseDeclinedBeforeShowsNoDialogAndTheStartGoesOn() throws Exception {
        AppHost.agree();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // Writes the same preferences that cancelling the 1.0 dialog leaves, so the release counts
        // as already declined.
        SPHelper.INSTANCE.putSp("newVersion", "1.0");
        SPHelper.INSTANCE.putSp("ignoreVersion", "1");
        Activity main = AppHost.route("/app/main");
        AppHost.waitUntil(() -> {
            Intent next = AppHost.nextStarted(main);
            return next != null && next.getComponent().getClassName().endsWith("OneKeyLoginActivity");
        });
        assertTrue(!AppHost.texts(main).contains("检测到新版本，是否更新？"));
    }

    /** Signs in as the app's login screen does: the tokens, then the profile (v1/current) it keeps. */
    private static void signIn(String phone) throws Exception {
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // Waits for either the profile or an error, so a failed request ends the wait at once, and
        // the assertion below tells the two apart.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
        assertTrue("no profile", profile.getMineInfo().getValue() != null);
    }

    private static Activity homeFirst() throws Exception {
        // Later launch, signed out.
        return homeFirst(null);
    }

    /** A later launch (the start page is 首页), signed in with the phone if one is given. */
    private static Activity homeFirst(String phone) throws Exception {
        AppHost.agree();
        SPHelper.INSTANCE.setShowCul(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        if (phone != null) {
            signIn(phone);
        }
        Activity main = AppHost.route("/app/main");
        // Drains the intents the start queued by itself, so a test's nextStarted sees only what
        // its own taps open.
        while (AppHost.nextStarted(main) != null) {
            // what the start opened on its own
        }
        return main;
    }

    private static DialogFragment publishDialog(Activity main) {
        main.findViewById(com.zalreren.home.R.id.publishCsl).performClick();
        AppHost.idle();
        // Looks the sheet up by its tag; the result is null if the tap did not show it.
        return (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainPostPublishDialogTag");
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the sheet's nine entries take more than Robolectric's 470dp
    public void d06PicksATweetOrANoteFromThePublishSheet() throws Exception {
        Activity main = homeFirst("13800000125");
        DialogFragment sheet = publishDialog(main);
        // "动态" (tweet) must open the tweet composer with publishSource 0.
        AppHost.tap(sheet.requireView(), "动态");

        Intent next = AppHost.nextStarted(main);
        assertEquals(PublishTweetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("publishSource", -1));

        // an experience note and a recommend note open the note composer with their tag filter
        for (String[] note : new String[][]{{"经验笔记", "2"}, {"推荐笔记", "1"}}) {
            // Each note reopens the sheet after the same 550 ms pause used for repeated taps, and
            // each one checks the composer and its tag filter.
            Thread.sleep(550);
            AppHost.tap(publishDialog(main).requireView(), note[0]);
            next = AppHost.nextStarted(main);
            assertTrue(next.getComponent().getClassName().endsWith("PublishNoteActivity"));
            assertEquals(note[1], next.getStringExtra("noteTagFilter"));
        }
    }

    @Test
    public void d06SignedOutThePublishSheetAsksToSignIn() throws Exception {
        Activity main = homeFirst();
        DialogFragment sheet = publishDialog(main);
        // Signed out, any sheet entry such as "问答" starts the one-key login instead of a composer.
        AppHost.tap(sheet.requireView(), "问答");

        Intent next = AppHost.nextStarted(main);
        assertTrue(next.getComponent().getClassName().endsWith("OneKeyLoginActivity"));
    }

    @Test
    public void d03AChatMessageShowsOnTheHomeBadge() throws Exception {
        Activity main = homeFirst("13800000125");
        ChatInfo chat = new ChatInfo();
        chat.setId("mainpub03");
        chat.setChatName("猫友 mp03");
        // Creates a conversation for a made-up peer on the shared ConversationManagerKit instance.
        ConversationInfo conversation = ConversationManagerKit.getInstance().conversationOf(chat);
        try {
            ConversationManagerKit.getInstance().addMessage(conversation,
                    new MessageInfo("mainpub03", false, "在吗", System.currentTimeMillis()), false);
            TextView red = main.findViewById(com.zalreren.home.R.id.homeRed);
            AppHost.waitUntil(() -> red.isShown() && "1".contentEquals(red.getText()));
        } finally {
            // Deleting the conversation in finally keeps it from staying in the shared manager
            // after the test, even if the wait fails.
            ConversationManagerKit.getInstance().deleteConversation(0, conversation);
        }
    }

    @Test
    public void d03AnUnreadCommentShowsOnTheHomeBadge() throws Exception {
        AppHost.agree();
        signIn("13800000121");
        String me = SPHelper.INSTANCE.getUserId();
        // Two messages for this user with different status values; the badge must read 1, so only
        // one of them counts.
        AppHost.server().add("{\"message\":[{\"messageUserId\":\"" + me + "\",\"messageType\":\"5\",\"messageStatus\":\"0\"},"
                + "{\"messageUserId\":\"" + me + "\",\"messageType\":\"10\",\"messageStatus\":\"1\"}]}");
        SPHelper.INSTANCE.setShowCul(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Activity main = AppHost.route("/app/main");
        TextView red = main.findViewById(com.zalreren.home.R.id.homeRed);
        AppHost.waitUntil(() -> red.isShown() && "1".contentEquals(red.getText()));
    }

    @Test
    public void d04AVivoPhoneRegistersForPushAndHandsTheTokenToIm() throws Exception {
        // A vivo brand makes the start register with vivo push; the test then requires a
        // registration id that matches the token handed to the IM offline push settings.
        ShadowBuild.setBrand("vivo");
        homeFirst();
        String regId = PushClient.getInstance(RuntimeEnvironment.getApplication()).getRegId();
        assertTrue(regId != null);
        assertEquals(regId, V2TIMManager.getOfflinePushManager().getOfflinePushConfig().getToken());
    }

    @Test
    public void d05KeepsTheSplashAdForTheNextLaunch() throws Exception {
        // Builds a small PNG and uploads it with PUT to the test server at the path the banner row
        // names, so the ad image can be downloaded.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "oss/pet/ad_mainpub05.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png.toByteArray());
        }
        // A 200 confirms that the server stored the image before the banner refers to it.
        assertEquals(200, put.getResponseCode());
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"4\",\"bannerUrl\":\"{base}oss/pet/ad_mainpub05.png\","
                + "\"bannerCopywritingUrl\":\"https://ad.example/mp05\",\"bannerDescription\":\"春季开屏 mp05\"}]}");
        homeFirst();
        // The title preference is written once the ad is kept, and the downloaded file and the
        // click-through link must be stored alongside it.
        AppHost.waitUntil(() -> "春季开屏 mp05".equals(SPHelper.INSTANCE.getSp("adPathTitle", "")));
        assertTrue(new java.io.File(SPHelper.INSTANCE.getAdPath()).isFile());
        assertEquals("https://ad.example/mp05", SPHelper.INSTANCE.getSp("adPathUrl", ""));
    }

    @Test
    public void d10TheHomeActivityDialogShowsAfterTheUpdateCheck() throws Exception {
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"17\",\"bannerType\":2,\"bannerUrl\":\"{base}oss/pet/act_mp10.png\","
                + "\"bannerCopywritingUrl\":\"https://act.example/mp10\",\"bannerDescription\":\"首页活动 mp10\"}]}");
        Activity main = homeFirst();
        // The activity dialog is hosted by one of the main screen's fragments, so each fragment's
        // child manager is searched for the "ActDialog" tag.
        AppHost.waitUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag("ActDialog") != null));
    }

    private static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Naming the class sends the ACTION_VIEW intent straight to SchemeFilterActivity, without
        // intent resolution.
        intent.setClassName(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class.getName());
        return intent;
    }

    @Test
    public void d07OpensASharedPostFromItsLink() throws Exception {
        AppHost.agree();
        // The post/toPostDetail path with a postId opens the tweet detail screen with that id, and
        // the filter closes itself.
        Activity filter = AppHost.launch(link("https://link.example/post/toPostDetail?postId=4107&postType=2"));
        Intent next = AppHost.nextStarted(filter);
        assertTrue(next.getComponent().getClassName().endsWith("TweetDetailActivity"));
        assertEquals("4107", next.getStringExtra("postId"));
        assertTrue(filter.isFinishing());
    }

    @Test
    public void d07LinksGoToTheMainScreenOrElseTheSplash() throws Exception {
        AppHost.agree();
        Activity toMain = AppHost.launch(link("https://link.example/main/toMain"));
        // The main/toMain path opens MainActivity.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(toMain).getComponent().getClassName());

        // An unknown path falls back to the splash screen, and so does a post link without a
        // postId.
        Activity unknown = AppHost.launch(link("https://link.example/nothing/here"));
        assertTrue(AppHost.nextStarted(unknown).getComponent().getClassName().endsWith("SplashActivity"));
        Activity noId = AppHost.launch(link("https://link.example/post/toPostDetail?postType=2"));
        assertTrue(AppHost.nextStarted(noId).getComponent().getClassName().endsWith("SplashActivity"));
    }

    @Test
    public void d07AnOpeningWithoutALinkGoesToTheSplashAndCloses() throws Exception {
        AppHost.agree();
        // An ACTION_VIEW intent with no data URI at all.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class.getName());
        Activity filter = AppHost.launch(intent);
        assertTrue(AppHost.nextStarted(filter).getComponent().getClassName().endsWith("SplashActivity"));
        assertTrue(filter.isFinishing());
    }

    @Test
    public void d07BeforeTheAgreementEveryLinkGoesToTheSplash() throws Exception {
        // Starts without accepting the agreement, so even a valid main link must go to the splash
        // screen.
        AppHost.start();
        Activity filter = AppHost.launch(link("https://link.example/main/toMain"));
        assertTrue(AppHost.nextStarted(filter).getComponent().getClassName().endsWith("SplashActivity"));
    }
}
