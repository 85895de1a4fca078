package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job C37: report a post with a reason and a description; the description is required. */
public class ReportJobsTest extends AppTestCase {

    private Activity reportForm(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", "17501").withString("reportTargetType", "1").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity reasons = AppHost.launch(next);
        AppHost.click(reasons, "广告内容");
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
        form.findViewById(R.id.publishReportCommit).performClick();
        AppHost.idle();
        assertEquals("需要填写举报描述", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
