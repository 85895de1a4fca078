package com.zalreren.information;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules the custom plans rest on: the repeat cycle chosen is the one saved. */
public class PetRulesTest extends AppTestCase {

    /** A to-do on Mondays and Thursdays is saved as a weekly cycle on those two days. */
    @Test
    public void weeklyCycleIsSavedWithTheChosenDays() throws Exception {
        Activity custom = PetJobsTest.openCustomPlan("13800000140");
        PetJobsTest.chooseCycle(custom, "5", "2,5");
        custom.findViewById(R.id.petPlanCustomSave).performClick();
        AppHost.waitUntil(custom::isFinishing);

        String saved = InfoHost.post("v2/backlog/page/list", "{\"page\":1}");
        assertEquals("2,5", InfoHost.field(saved, "backlogPeriod"));
    }

    /** Without a name the to-do is refused and nothing is saved. */
    @Test
    public void customToDoNeedsAName() throws Exception {
        Activity custom = PetJobsTest.openCustomPlan("13800000141");
        ((android.widget.EditText) custom.findViewById(R.id.petPlanCustomNameEdit)).setText("");
        custom.findViewById(R.id.petPlanCustomSave).performClick();
        AppHost.idle();

        assertEquals("请输入计划名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[]", InfoHost.post("v2/backlog/records", "{}").replaceAll(".*\"data\":(\\[[^\\]]*\\]).*", "$1"));
    }
}
