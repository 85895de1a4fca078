/*
 * Drives the report and proof forms through ARouter under Robolectric, where navigation starts an
 * activity on the application and AppHost launches that intent. reportForm signs in, opens the
 * reason list for target 17501 of type 1, picks 广告内容 and returns the form that pick opened. Both
 * report tests therefore start from the same form with different phone numbers. The proof test
 * seeds a blacklist case and its user, submits proof, and reads it back through the server's list
 * endpoint.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job C37: report a post with a reason and a description; the description is required. SC9: add proof to a blacklist case. */
public class ReportJobsTest extends AppTestCase {

    private Activity reportForm(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", "17501").withString("reportTargetType", "1").navigation();
        // ARouter starts the activity from the application, so the intent comes from the
        // application's started queue and not an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity reasons = AppHost.launch(next);
        AppHost.click(reasons, "广告内容");
        // Choosing a reason opens the form, which follow returns.
        return AppHost.follow(reasons);
    }

    @Test
    public void c37_reportsAPostWithAReason() throws Exception {
        Activity form = reportForm("13800000172");
        ((EditText) form.findViewById(R.id.publishReportEdit)).setText("评论里反复发广告链接");
        form.findViewById(R.id.publishReportCommit).performClick();
        AppHost.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReportWithoutDescriptionIsNotSent() throws Exception {
        Activity form = reportForm("13800000173");
        // With the description left empty the form shows 需要填写举报描述 and stays open.
        form.findViewById(R.id.publishReportCommit).performClick();
        AppHost.idle();
        assertEquals("需要填写举报描述", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void sc9_addsProofToABlacklistCase() throws Exception {
        AppHost.server().add("{\"blacklist\":[{\"blacklistId\":\"9641\",\"userName\":\"弃养者 pk6\",\"reportImage\":\"\"}],"
                + "\"user\":[{\"userId\":\"964301\",\"username\":\"13800009641\",\"userPhoneNumber\":\"13800009641\",\"userNickname\":\"举证人\"}]}");
        AppHost.agree();
        AppHost.login("13800009641");
        // The detail lets a signed-in user (token and userId) add proof.
        SPHelper.INSTANCE.putSp("userId", "964301");
        ARouter.getInstance().build("/serve/adoptBlackReportDetail")
                .withString("blacklistId", "9641").withString("blackReportId", "9642").navigation();
        Activity detail = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("弃养者 pk6"));
        detail.findViewById(R.id.proofTv).performClick();
        Activity form = AppHost.follow(detail);

        // Picking 事件参与者 sets the identity that the list later reports as proofIdentity 1.
        AppHost.click(form, "事件参与者");
        ((EditText) form.findViewById(R.id.publishProofEdit)).setText("他把猫丢在了小区门口 pk6");
        form.findViewById(R.id.publishProofCommit).performClick();
        AppHost.waitUntil(() -> "举证成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads page 1 of proofs for report 9642, the blackReportId given to the detail, straight
        // from the server.
        String proofs = AppHost.post("v1/proof/list/by_reportId", "{\"proofReportId\":\"9642\",\"page\":\"1\"}");
        assertTrue(proofs.contains("他把猫丢在了小区门口 pk6"));
        assertTrue(proofs.contains("\"proofIdentity\":\"1\""));
    }
}
