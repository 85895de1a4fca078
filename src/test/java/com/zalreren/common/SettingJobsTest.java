/*
 * Drives the settings screens through their views as a signed-in user would, then checks what each
 * action leaves behind: the toast shown, the next activity started, and the values kept in
 * SPHelper or the IM manager. Most tests first call signIn, which goes through the SMS login and
 * discards the screens it starts, so each test then opens its screen fresh by route. The helpers
 * tap, find and switchBeside locate views by their shown text with a depth-first walk of the
 * window. After a click the tests call AppHost.idle or a wait before they read the screen again.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.tencent.imsdk.manager.BaseManager;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.pethelper.util.ext.SweetPetsExtKt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C08–C16 and C18: settings, account security, questionnaire and the lab. */
public class SettingJobsTest extends AppTestCase {

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    static void tap(Activity activity, String text) {
        // The search starts at the activity's decor view, so only views in the activity's own
        // window can match; a dialog in a separate window is not reached.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            // The message lists every text on the screen, so a failure shows what was there
            // instead of the wanted label.
            throw new AssertionError("no \"" + text + "\" on the screen: " + AppHost.texts(activity));
        }
        // Climbs from the matching text to the first ancestor that has a click listener, so a
        // label inside a row or tab clicks that row or tab. If no ancestor has one, the loop stops
        // at the window's top view, whose parent is not a View, and clicks that view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The caller reads the screen only after AppHost.idle has run following the click.
        AppHost.idle();
    }

    /**
     * Depth-first, with children in index order, returning the first match; if two views show the
     * same text, the one earliest in the tree wins.
     */
    private static View find(View view, String text) {
        // A view that is invisible or gone is skipped together with all its children, so a hidden
        // text is never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so a styled (spanned) text
        // still matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither this view nor any descendant shows the text; tap turns that into its
        // error.
        return null;
    }

    /** Signs in through the app's own SMS login, which keeps the profile (id, phone) as the app does. */
    static void signIn(String phone) {
        // Accepts the agreement before logging in, as on a first start.
        AppHost.agree();
        Activity login = LoginJobsTest.loginWithSms(phone);
        // signIn returns only once the login screen is finishing.
        AppHost.waitUntil(login::isFinishing);
        // Each call takes one started intent, and the loop drains them all, so intents the login
        // started are not mistaken for those of the test's own steps.
        while (AppHost.nextStarted(login) != null) {
            // drop what the login started (the pet screen)
        }
    }

    @Test
    public void c08_logsOutFromTheSettingsHub() {
        // Each test uses its own phone number, so it signs in as its own user.
        signIn("13800000167");
        // The private messages sign in to IM with the server's sign, as the main screen does.
        AppHost.route("/common/messageLetter");
        // Waits until the IM manager reports a login, so that the later check that logging out
        // ended the IM session has a session to end.
        AppHost.waitUntil(BaseManager.getInstance()::isLogined);
        Activity main = AppHost.route("/app/main");
        // The label 我的 sits inside a tab, so tap climbs to the clickable tab view around it.
        tap(main, "我的");
        // The settings entry appears only once the tab's page has shown, hence the wait before
        // tapping 设置.
        AppHost.waitUntil(() -> AppHost.texts(main).contains("设置"));
        AppHost.tap(main.getWindow().getDecorView(), "设置");
        // follow gives the settings activity started by the tap.
        Activity setting = AppHost.follow(main);

        // settingQuit first opens a confirmation dialog; its text is checked before 确定 is clicked.
        setting.findViewById(R.id.settingQuit).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(setting).contains("确定退出吗"));
        AppHost.click(setting, "确定");

        // Logging out finishes the settings screen, clears both the app's login state and the IM
        // session, and starts OneKeyLoginActivity.
        LoginJobsTest.await(setting, setting::isFinishing);
        assertFalse(SweetPetsExtKt.isLogin());
        assertFalse(BaseManager.getInstance().isLogined());
        assertNotNull(LoginJobsTest.started(setting, "OneKeyLoginActivity"));
    }

    @Test
    public void c09_bindsThenUnbindsWeChat() throws Exception {
        signIn("13800000168");
        // A bare PackageInfo named com.tencent.mm is registered with the shadow package manager,
        // so the app finds WeChat installed when the row is tapped.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity safe = AppHost.route("/common/settingAccount");

        safe.findViewById(R.id.wxRl).performClick();
        // The bind is done once SPHelper records it; await polls that flag instead of waiting a
        // fixed time.
        LoginJobsTest.await(safe, SPHelper.INSTANCE::isBindWx);

        LoginJobsTest.pause();
        // The same row, now bound, asks for confirmation before unbinding.
        safe.findViewById(R.id.wxRl).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(safe).contains("确认解绑微信吗?"));
        AppHost.click(safe, "确定");
        AppHost.waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the unbind, the row's text goes back to 去绑定 and the stored bind flag is false.
        assertEquals("去绑定", ((TextView) safe.findViewById(R.id.wxTv)).getText().toString());
        assertFalse(SPHelper.INSTANCE.isBindWx());
    }

    @Test
    public void c10_changesThePhoneNumberAfterVerifyingTheOldOne() {
        signIn("13800000164");
        Activity verify = AppHost.route("/common/settingPhoneValidPhone");
        // The verification screen shows the number signed in with, so the old number comes from
        // the stored profile.
        assertEquals("13800000164", ((TextView) verify.findViewById(R.id.phoneTv)).getText().toString());
        LoginJobsTest.typeIssuedCode(verify, "13800000164");
        verify.findViewById(R.id.nextBtn).performClick();
        // On success the verify screen finishes, and the ModifyPhoneActivity intent it started is
        // launched by the test itself.
        AppHost.waitUntil(verify::isFinishing);

        Activity modify = AppHost.launch(LoginJobsTest.started(verify, "ModifyPhoneActivity"));
        ((EditText) modify.findViewById(R.id.loginPhoneEdit)).setText("13800000165");
        LoginJobsTest.typeIssuedCode(modify, "13800000165");
        modify.findViewById(R.id.loginBtn).performClick();

        AppHost.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the success toast, by which point the stored phone is the new number.
        assertEquals("13800000165", SPHelper.INSTANCE.getUserPhone());
    }

    @Test
    public void c11_setsANewPasswordAfterVerifyingThePhone() {
        signIn("13800000166");
        Activity verify = AppHost.route("/common/settingPasswordValidPhone");
        LoginJobsTest.typeIssuedCode(verify, "13800000166");
        verify.findViewById(R.id.nextBtn).performClick();
        AppHost.waitUntil(verify::isFinishing);

        Activity modify = AppHost.launch(LoginJobsTest.started(verify, "ModifyPasswordActivity"));
        assertEquals("设置密码", ((TitleBar) modify.findViewById(R.id.toolbar)).getTitle().toString());
        ((EditText) modify.findViewById(R.id.inputPassEt)).setText("pass166");
        ((EditText) modify.findViewById(R.id.confirmPassEt)).setText("pass166");
        // Both fields hold the same password, and the screen then finishes with a success toast.
        modify.findViewById(R.id.confirmBtn).performClick();

        AppHost.waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c12_deletesTheAccount() {
        signIn("13800000169");
        Activity logout = AppHost.route("/common/logout");

        // logoutTv asks for confirmation first; only 确定 in the dialog goes on with the deletion.
        logout.findViewById(R.id.logoutTv).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(logout).contains("确定要注销账号吗"));
        AppHost.click(logout, "确定");

        AppHost.waitUntil(logout::isFinishing);
        // Success shows as LogoutSucActivity started while the screen finishes.
        assertNotNull(LoginJobsTest.started(logout, "LogoutSucActivity"));
    }

    /** The switch in the row of the word, as a user finds it. */
    private static JellyToggleButton switchBeside(Activity screen, String word) {
        // Finds the label by its shown text, then looks only among the label's direct siblings, so
        // a switch nested deeper in the row is not found.
        View label = find(screen.getWindow().getDecorView(), word);
        assertNotNull("no \"" + word + "\" on the screen", label);
        // The label's parent is taken as the row; the cast needs that parent to be a ViewGroup.
        ViewGroup row = (ViewGroup) label.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof JellyToggleButton) {
                return (JellyToggleButton) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch beside \"" + word + "\"");
    }

    @Test
    public void c13_aNoticeAndAPrivacySwitchAreSavedAndShownAgain() throws Exception {
        // A new user's settings are all on from the start.
        signIn("13800000168");
        // Each entry is {route, label of the switch to flip, label of a switch left alone}; the
        // same steps run on the notice screen and on the privacy screen.
        for (String[] screen : new String[][]{{"/common/settingNotice", "点赞", "评论"}, {"/common/settingPrivacy", "服务评价", "服务记录"}}) {
            Activity settings = AppHost.route(screen[0]);
            // A new user's switches all start on, so the untouched switch turning on shows the
            // saved settings have loaded; only then is the switch to flip read.
            AppHost.waitUntil(() -> switchBeside(settings, screen[2]).isChecked());
            assertTrue(switchBeside(settings, screen[1]).isChecked());

            switchBeside(settings, screen[1]).performClick();
            // A real 300 ms pause plus idle comes after the click and before the screen is opened
            // again.
            Thread.sleep(300);
            AppHost.idle();
            // A new instance of the screen is opened, so the checks below read what it loads
            // rather than the first screen's state.
            Activity again = AppHost.route(screen[0]);
            AppHost.waitUntil(() -> switchBeside(again, screen[2]).isChecked());
            // The flipped switch shows off on the new screen, while the untouched one is on.
            assertFalse(switchBeside(again, screen[1]).isChecked());
        }
    }

    @Test
    public void c14_aboutUsShowsTheVersionAndCopiesTheOfficialAccount() throws Exception {
        // No sign-in here: the about screen is checked with only the agreement accepted.
        AppHost.agree();
        Activity about = AppHost.route("/common/settingAboutUs");
        // Only the prefix is checked, so the test holds for any version string.
        assertTrue(((TextView) about.findViewById(R.id.versionOld)).getText().toString().startsWith("当前版本 v"));

        about.findViewById(R.id.publicNoCSL).performClick();
        AppHost.idle();

        // Tapping the official account row shows this toast and puts the account name into the
        // clipboard as its first item.
        assertEquals("'官方号'已复制成功，请在微信公众号中搜索", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("companionapp", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        about.findViewById(R.id.UserAgreementCSL).performClick();
        AppHost.idle();
        // The user agreement row starts WebActivity, which the test launches from the captured
        // intent.
        Activity web = AppHost.launch(LoginJobsTest.started(about, "WebActivity"));
        assertTrue(AppHost.texts(web).contains("用户协议"));
        // A measured height above zero means the WebView gets room on screen besides the progress
        // bar.
        assertTrue("the page has no room beside its progress bar", web.findViewById(R.id.protocolWeb).getMeasuredHeight() > 0);
        String page = shadowOf((WebView) web.findViewById(R.id.protocolWeb)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file:///android_asset/"));
        try (InputStream shipped = web.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(shipped.read() > 0);
        }
    }

    @Test
    public void c15_sendsFeedbackOnceTitleAndTextAreGiven() throws Exception {
        signIn("13800000167");
        Activity feedback = AppHost.route("/common/feedback");

        ((EditText) feedback.findViewById(R.id.feedbackTitleEdit)).setText("夜间模式");
        // With only the title given, the submit is refused with a toast asking for the content,
        // and the screen stays open.
        feedback.findViewById(R.id.feedbackCommit).performClick();
        AppHost.idle();
        assertEquals("请输入问题和意见", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedbackContentEdit)).setText("晚上看帖子太亮了");
        LoginJobsTest.pause();
        // With both fields filled in, the submit finishes the screen and shows 反馈成功.
        feedback.findViewById(R.id.feedbackCommit).performClick();
        LoginJobsTest.await(feedback, feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c16_theQuestionnaireIsSentOnlyWhenEveryQuestionIsAnswered() throws Exception {
        signIn("13800000167");
        // Two questions with two options each; questionnaireTitleType is 0 for the first and 1 for
        // the second.
        AppHost.server().add("{\"questionnaire_title\":["
                + "{\"questionnaireTitleContent\":\"家里有几只宠物\",\"questionnaireTitleType\":0,\"options\":["
                + "{\"questionnaireOptionsId\":\"q1a\",\"questionnaireOptionsContent\":\"一只\"},"
                + "{\"questionnaireOptionsId\":\"q1b\",\"questionnaireOptionsContent\":\"两只以上\"}]},"
                + "{\"questionnaireTitleContent\":\"想了解哪些内容\",\"questionnaireTitleType\":1,\"options\":["
                + "{\"questionnaireOptionsId\":\"q2a\",\"questionnaireOptionsContent\":\"喂养\"},"
                + "{\"questionnaireOptionsId\":\"q2b\",\"questionnaireOptionsContent\":\"医疗\"}]}]}");
        Activity survey = AppHost.route("/common/questionSurvey");
        // 两只以上 is the last option of the first question, so once it shows, the list has been bound
        // from the server's data.
        LoginJobsTest.await(survey, () -> AppHost.texts(survey).contains("两只以上"));
        // The submit action is the title bar's right view.
        TitleBar bar = survey.findViewById(R.id.tb);

        tap(survey, "一只");
        bar.getRightView().performClick();
        AppHost.idle();
        // The toast names the unanswered question by its position: only question 1 has an answer,
        // so it names question 2.
        assertEquals("第2题未回答", ShadowToast.getTextOfLatestToast());

        // 医疗 answers question 2, so both questions now have an answer and the submit goes through.
        tap(survey, "医疗");
        LoginJobsTest.pause();
        bar.getRightView().performClick();
        LoginJobsTest.await(survey, survey::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reopened from the settings, the finished survey shows the answers given.
        Activity setting = AppHost.route("/common/setting");
        // surveyRl opens QuestionSurveyActivity again; after the submit it shows 2/2, both of the
        // two questions answered.
        setting.findViewById(R.id.surveyRl).performClick();
        AppHost.idle();
        Activity again = AppHost.launch(LoginJobsTest.started(setting, "QuestionSurveyActivity"));
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).contains("2/2"));
    }

    @Test
    public void c18_theLabSwitchesTheTestCity() {
        AppHost.agree();
        Activity lab = AppHost.route("/common/settingLab");
        // The lab's location row starts ChangeLocationActivity, which the test launches from the
        // captured intent.
        lab.findViewById(R.id.settingChangeLocation).performClick();
        AppHost.idle();
        Activity cities = AppHost.launch(LoginJobsTest.started(lab, "ChangeLocationActivity"));

        tap(cities, "北京");

        // Picking a city finishes the list at once and stores that city's name and code.
        assertTrue(cities.isFinishing());
        assertEquals("北京", SPHelper.INSTANCE.getCityName());
        assertEquals("010", SPHelper.INSTANCE.getCityCode());
    }
}
