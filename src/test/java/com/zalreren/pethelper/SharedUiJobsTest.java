/*
 * Runs shared screens and helpers inside Robolectric and checks what the user would see or which
 * intent leaves the app. It covers the emoji panel after a screen turn, the two-entry menu's
 * default colours, the map chooser, photo compression, opening goods in the shopping app, copying
 * a web page's link and reporting from the chat menu. Screens are opened through ARouter or the
 * launcher, started with AppHost.launch, and driven with clicks and looper runs. Results are read
 * from the shadows of the application or activity, the clipboard, toasts and the dialog on top.
 */
package com.zalreren.pethelper;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zalreren.base.R;
import com.zalreren.common.ui.fragment.EmojiChooseFragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.LubanUtil;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.pethelper.util.MapNavigationUtil;
import com.zalreren.pethelper.util.union.IUnionOperatorInterface;
import com.zalreren.pethelper.util.union.UnionFactory;
import com.zalreren.pethelper.view.popWindow.OperateMapDialog;
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs SA13, SA15, SA17, SA18 and SA19: share a web page's link; report a chat partner from the shared menu; navigate with a map app; buy on Taobao; compress picked photos before upload. */
public class SharedUiJobsTest extends AppTestCase {

    /**
     * Waits, running the looper, until the list has bound a view holder at that adapter position.
     * Rows exist only after the adapter has data and a layout pass has run.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The emoji pages the screen's fragment manager holds. */
    private static long emojiPages(Activity screen) {
        // Counts only the EmojiChooseFragment instances added directly to the activity's support
        // fragment manager, not those in child managers.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof EmojiChooseFragment).count();
    }

    /** The phone turns: the screen is made again from its saved state. Returns the new one. */
    public static Activity turn(Activity screen) {
        // A one-element array lets the anonymous callback hand out the activity it sees being
        // created.
        Activity[] turned = new Activity[1];
        Application.ActivityLifecycleCallbacks watch = new Application.ActivityLifecycleCallbacks() {
            // Only creation is recorded: the activity created during recreate is the turned
            // screen.
            @Override public void onActivityCreated(Activity activity, Bundle state) { turned[0] = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        };
        // The watch is registered only around the recreate, so no other activity created in the
        // test fills the slot. The finally block removes it even if recreate throws.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(watch);
        try {
            screen.recreate();
            AppHost.idle();
        } finally {
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(watch);
        }
        // Returns null if no activity was created while the looper ran.
        return turned[0];
    }

    /** The text editor's emoji panel, the one every comment bar opens, after the phone turns with it open. */
    @Test
    public void emojiPanelOpensAgainWithOnlyItsOwnPagesAfterTheScreenTurns() {
        AppHost.agree();
        // Recorded the first time the keyboard showed; the panel takes its height.
        SPHelper.INSTANCE.setKeyboardHeight(720);
        // Routes to the content editor with a title extra. The started intent is then read from
        // the application's shadow and launched through AppHost.
        ARouter.getInstance().build("/common/contentEdit").withString("contentEditTitle", "个人简介").navigation();
        Activity editor = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // switchIv opens the emoji panel, and the page count taken then is the baseline the turned
        // screen must match.
        editor.findViewById(com.zalreren.common.R.id.switchIv).performClick();
        AppHost.idle();
        long pages = emojiPages(editor);
        assertTrue("the open panel holds its pages", pages > 0);

        Activity turned = turn(editor);
        // Opening the panel again on the recreated screen must leave as many pages as the first
        // opening did, not that number plus pages restored from saved state.
        turned.findViewById(com.zalreren.common.R.id.switchIv).performClick();
        AppHost.idle();

        assertEquals(pages, emojiPages(turned));
    }

    @Test
    public void twoMenuEntriesGivenNoColourShowTheBodyTextColour() {
        AppHost.agree();
        FragmentActivity host = (FragmentActivity) AppHost.launchLauncher();

        // Only texts are set, no colours, so both entries must fall back to primary_text.
        OperateTwoMenuDialog.Companion.newInstance().setOneText("成员列表").setTwoText("退出小组")
                .show(host.getSupportFragmentManager(), "OperateTwoMenuDialog");
        AppHost.idle();

        // Both views are looked up in the dialog on top, since the menu is shown through the
        // fragment manager over the launcher.
        TextView one = AppHost.dialog().findViewById(R.id.oneTv);
        TextView two = AppHost.dialog().findViewById(R.id.twoTv);
        assertEquals(host.getColor(R.color.primary_text), one.getCurrentTextColor());
        assertEquals(host.getColor(R.color.primary_text), two.getCurrentTextColor());
    }

    @Test
    public void choosingAnInstalledMapAppStartsItsNavigationAndAMissingOneItsStorePage() {
        AppHost.agree();
        // Registers com.autonavi.minimap with the shadow package manager. The other map app in the
        // list stays missing.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        FragmentActivity host = (FragmentActivity) AppHost.launchLauncher();

        // The dialog runs this block when the installed app's row is chosen. It opens route
        // planning with fixed coordinates and a destination name, which is read back below as
        // dname.
        OperateMapDialog dialog = OperateMapDialog.Companion.newInstance().setMapBlock(map -> {
            MapNavigationUtil.INSTANCE.openAMap(host, 30.28, 120.15, "幸福宠物医院");
            return Unit.INSTANCE;
        });
        dialog.show(host.getSupportFragmentManager(), OperateMapDialog.OperateMapDialogTAG);
        AppHost.idle();
        RecyclerView apps = dialog.getView().findViewById(R.id.operateMapRv);

        // Row 1 goes first: its app is missing, so the started intent is a store page whose data
        // names that package.
        row(apps, 1).itemView.performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().contains("com.baidu.BaiduMap"));

        row(apps, 0).itemView.performClick();
        // The intent is read from the host's shadow because openAMap is given host to start from.
        Intent navigation = shadowOf(host).getNextStartedActivity();
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("amapuri://route/plan/"));
        assertEquals("幸福宠物医院", navigation.getData().getQueryParameter("dname"));
    }

    @Test
    public void pickedPhotosAreCompressedAndGifsAndBlanksLeftOut() throws Exception {
        Activity host = AppHost.launchLauncher();
        File photo = new File(host.getCacheDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x30 JPEG so the compressor has a file it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<List<String>> results = new ArrayList<>();

        // The list holds the photo, an upper-case .GIF path and a blank entry. Only the photo
        // should come back, so one result of three remains. The first two callbacks do nothing
        // here; only the last, which receives the paths, is recorded.
        LubanUtil.INSTANCE.compressImages(host, Arrays.asList(photo.getAbsolutePath(), "/sdcard/dance.GIF", " "),
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, images -> {
                    results.add(images);
                    return Unit.INSTANCE;
                });

        // The result callback can come after the call returns, so the test waits for it.
        AppHost.waitUntil(() -> !results.isEmpty());
        assertEquals(1, results.get(0).size());
        // The returned path must name a file that exists.
        assertTrue(new File(results.get(0).get(0)).exists());
    }

    @Test
    public void buyingOnTaobaoOpensTheGoodsInTaobaoWithTheAffiliateIdOnlyWhenInstalled() {
        AppHost.agree();
        Activity host = AppHost.launchLauncher();
        List<String> steps = new ArrayList<>();
        // Records, in order, the calls the union code makes on its screen, so the
        // loading-then-done sequence can be checked.
        IUnionOperatorInterface screen = new IUnionOperatorInterface() {
            @Override public void showDialog() { steps.add("loading"); }
            @Override public void dismiss() { steps.add("done"); }
            @Override public void showMsg(String msg) { steps.add(msg); }
        };

        // Kind 2 picks the implementation for this goods link. With the app not installed, the
        // jump ends in a toast and makes none of the screen calls, as the final check on steps
        // shows.
        UnionFactory.Companion.createIUnion("2", screen).jump("https://item.taobao.com/item.htm?id=6110", host);
        assertEquals("淘宝尚未安装", ShadowToast.getTextOfLatestToast());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing the package on the shadow package manager is what lets the second jump go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        UnionFactory.Companion.createIUnion("2", screen).jump("https://item.taobao.com/item.htm?id=6110", host);

        // The intent must target the app's package, with the item URL as data and the configured
        // pid extra.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("com.taobao.taobao", open.getPackage());
        assertEquals("https://item.taobao.com/item.htm?id=6110", open.getDataString());
        assertEquals("YOUR_TAOKE_PID", open.getStringExtra("pid"));
        // Exactly one loading and one done, both from the second jump.
        assertEquals("[loading, done]", steps.toString());
    }

    @Test
    public void sharingAWebPageCopiesItsLink() {
        AppHost.agree();
        // The web screen takes its title and URL as extras, and the URL is what the share must
        // copy.
        ARouter.getInstance().build("/common/web").withString("title", "领养须知")
                .withString("protocolUrl", "https://example.org/adopt/notice").navigation();
        Activity web = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((TitleBar) web.findViewById(com.zalreren.common.R.id.protocolBar)).getRightView().performClick();
        AppHost.idle();
        RecyclerView others = AppHost.dialog().findViewById(R.id.otherRcv);
        row(others, 0).itemView.performClick();
        AppHost.idle();

        // Reads the primary clip through the web activity's clipboard service, then the toast that
        // confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/adopt/notice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatMenuReportsTheOtherUser() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000114");
        // The partner's id, 2114, is what the report screen must receive.
        ChatInfo partner = new ChatInfo();
        partner.setId("2114");
        partner.setChatName("豆豆妈");
        ARouter.getInstance().build("/common/chat").withSerializable("timUserInfo", partner).navigation();
        Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ChatLayout layout = chat.findViewById(com.zalreren.common.R.id.chatLayout);
        // The chat title bar's right icon opens the shared menu. AppHost.click then picks the
        // entry by its text, looking in the dialog on top first.
        layout.getTitleBar().getRightIcon().performClick();
        AppHost.idle();
        AppHost.click(chat, "举报");

        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zalreren.common.ui.activity.ReportActivity", report.getComponent().getClassName());
        // reportTargetId must be the partner's id, not that of the signed-in user.
        assertEquals("2114", report.getStringExtra("reportTargetId"));
    }
}
