/*
 * Runs Robolectric checks of the pet planning, reminder, expense statistics, pet age and pet list
 * screens against the test server behind InfoHost. Each test agrees or logs in with its own phone
 * number so its records stay apart, seeds data through InfoHost.post or the PetJobsTest helpers,
 * then drives the activity by clicking its views. Saves run asynchronously, so every check waits
 * with AppHost.waitUntil, usually until the activity finishes, before it reads the stored result
 * back from the server. The last test reads the pet list adapter through petIds.
 */
package com.zalreren.information;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the plans and the expense statistics rest on. */
public class PetRulesTest extends AppTestCase {

    /** A to-do on Mondays and Thursdays is saved as a weekly cycle on those two days. */
    @Test
    public void weeklyCycleIsSavedWithTheChosenDays() throws Exception {
        Activity custom = PetJobsTest.openCustomPlan("13800000140");
        // The days "2,5" are Monday and Thursday when Sunday counts as 1, as on the repeat screen
        // below; the same string must come back as backlogPeriod.
        PetJobsTest.chooseCycle(custom, "5", "2,5");
        custom.findViewById(R.id.petPlanCustomSave).performClick();
        // Saving posts asynchronously and the screen finishes only after that, so reading the
        // backlog list any earlier would race the save.
        AppHost.waitUntil(custom::isFinishing);

        String saved = InfoHost.post("v2/backlog/page/list", "{\"page\":1}");
        assertEquals("2,5", InfoHost.field(saved, "backlogPeriod"));
    }

    /** The repeat screen offers a weekly cycle on today's weekday (WeekOp counts from Sunday). */
    @Test
    public void weeklyRepeatOffersTodaysWeekday() throws Exception {
        Activity custom = PetJobsTest.openCustomPlan("13800000260");
        custom.findViewById(R.id.petPlanCustomRepeatRoot).performClick();
        // Robolectric records an activity start instead of performing it, so the cycle screen is
        // launched by hand from the intent the tap queued.
        Activity cycle = AppHost.launch(org.robolectric.Shadows.shadowOf(custom).getNextStartedActivityForResult().intent);
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes names; a
        // Wednesday gives 4, hence names[3], "星期三".
        String today = names[java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1];
        // Waits until some weekly label has rendered; the assertion then passes the full text list
        // as its message so a failure shows what was offered.
        AppHost.waitUntil(() -> AppHost.texts(cycle).toString().contains("每周（"));
        assertTrue(AppHost.texts(cycle).toString(), AppHost.texts(cycle).contains("每周（" + today + "）"));
    }

    /** Without a name the to-do is refused and nothing is saved. */
    @Test
    public void customToDoNeedsAName() throws Exception {
        Activity custom = PetJobsTest.openCustomPlan("13800000141");
        ((android.widget.EditText) custom.findViewById(R.id.petPlanCustomNameEdit)).setText("");
        custom.findViewById(R.id.petPlanCustomSave).performClick();
        // Flushes the main looper so the refusal toast has been posted before it is read.
        AppHost.idle();

        assertEquals("请输入计划名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The regex keeps only the "data" array up to its first closing bracket; "[]" means the
        // refused save created no record.
        assertEquals("[]", InfoHost.post("v2/backlog/records", "{}").replaceAll(".*\"data\":(\\[[^\\]]*\\]).*", "$1"));
    }

    /** A deworming reminder is refused without the medicine's name, and saved with it. */
    @Test
    public void dewormingReminderNeedsTheMedicine() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000154");
        String petId = InfoHost.addPet("{\"petNickname\":\"大福\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        PetJobsTest.remindType("9155", "体内驱虫R", "2");
        Activity plan = AppHost.launch(PetJobsTest.tapReminderType(petId, "体内驱虫R"));
        // The same lookup body is sent before and after the medicine is entered, so both checks
        // query the same pet and reminder type.
        String find = "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9155\"}";

        plan.findViewById(R.id.petServeSave).performClick();
        AppHost.idle();
        // The first save, without a medicine, only shows the name tip, and the server still holds
        // an empty remindPlans list.
        assertEquals(android.view.View.VISIBLE, plan.findViewById(R.id.petServeNameTip).getVisibility());
        assertTrue(InfoHost.post("v1/remind_plan/find_remind_plan", find).contains("\"remindPlans\":[]"));

        ((android.widget.EditText) plan.findViewById(R.id.petExpelEdit)).setText("吡喹酮");
        // Keeps the second tap on the save button 550 ms after the first; the other tests pause
        // the same way before repeating a tap.
        Thread.sleep(550);
        plan.findViewById(R.id.petServeSave).performClick();
        // A valid save asks whether to add a calendar reminder; answering "否" (no) lets the screen
        // finish without writing to the calendar.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.texts(plan).contains("是否将新计划添加至本地日历提醒?"));
        AppHost.click(plan, "否");
        AppHost.waitUntil(plan::isFinishing);
        assertEquals("吡喹酮", InfoHost.field(InfoHost.post("v1/remind_plan/find_remind_plan", find), "remindPlanMedicine"));
    }

    /** The statistics sum only the month shown and the side chosen: last month's spending and the income stay out of the spending. */
    @Test
    public void statisticsCountOnlyTheMonthAndSideShown() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000155");
        String petId = InfoHost.addPet("{\"petNickname\":\"汤圆\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        // Today's 40 is the only spending in the current month; the 100 dated 40 days back can
        // never fall in it, because no month has more than 31 days.
        PetJobsTest.bill(petId, PetJobsTest.day(0), "40", 1);
        PetJobsTest.bill(petId, PetJobsTest.day(-40), "100", 1);
        InfoHost.post("v2/bill_record/add", "{\"billRecordAccountingDate\":\"" + PetJobsTest.day(0) + " 09:00:00\",\"billRecordAmount\":\"25\","
                + "\"billRecordCategoryId\":\"4\",\"billRecordPetId\":\"" + petId + "\",\"billRecordType\":\"1\"}");

        Activity stats = InfoHost.route("/information/accountHistoryStatistics", "petId", petId, "petName", "汤圆");
        android.widget.TextView money = stats.findViewById(R.id.accountHistoryMoneyTv);
        // Seeing "40" rather than 140 or 165 shows that both the older bill and the other side's
        // 25 stay out of the sum.
        AppHost.waitUntil(() -> "40".contentEquals(money.getText()));
        stats.findViewById(R.id.accountHistoryInTypeTv).performClick();
        // Switching sides must replace the total with the 25 posted directly above.
        AppHost.waitUntil(() -> "25".contentEquals(money.getText()));
    }

    /** A reminder opened from its history is edited in place: the new cycle is saved on that plan and no plan is added. */
    @Test
    public void editingAReminderChangesThatPlan() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000152");
        String petId = InfoHost.addPet("{\"petNickname\":\"年年\",\"breedId\":\"102\",\"breedName\":\"英国短毛猫\"}");
        PetJobsTest.remindType("9156", "洗澡R", "0");
        // The plan is dated four days ahead so that the history and the editor both have a known
        // date to show.
        String when = PetJobsTest.day(4);
        PetJobsTest.plans(petId, "9156", when);
        Activity history = AppHost.launch(PetJobsTest.tapReminderType(petId, "洗澡R"));
        // Turns the yyyy-MM-dd date into the "MM月dd日" label the history list uses: the month from
        // characters 5 to 7, the day from character 8 on.
        String shown = when.substring(5, 7) + "月" + when.substring(8) + "日";
        AppHost.waitUntil(() -> AppHost.texts(history).contains(shown));

        ((com.hjq.bar.TitleBar) history.findViewById(R.id.petRecordHistoryToolBar)).getRightView().performClick();
        // A one-element array lets the lambda keep the intent it finds, since a captured local
        // cannot be assigned.
        android.content.Intent[] next = new android.content.Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(history)) != null);
        Activity plan = AppHost.launch(next[0]);
        // The editor opens with the existing plan's date, which shows it is editing that plan
        // rather than creating one.
        assertEquals(when, ((android.widget.TextView) plan.findViewById(R.id.petServeTime)).getText().toString());
        plan.findViewById(R.id.petServeCycleRoot).performClick();
        // Rather than driving the cycle screen, the test answers its result request with a
        // PlanCycleEntity, which the editor then shows as "每3天" (every 3 days).
        android.content.Intent cycle = org.robolectric.Shadows.shadowOf(plan).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(plan).receiveResult(cycle, Activity.RESULT_OK, new android.content.Intent().putExtra("planCycleEntity",
                new com.zalreren.information.mine.entity.PlanCycleEntity("4", "3")));
        AppHost.idle();
        assertTrue(AppHost.texts(plan).contains("每3天"));

        Thread.sleep(550);
        plan.findViewById(R.id.petServeSave).performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.texts(plan).contains("是否将新计划添加至本地日历提醒?"));
        AppHost.click(plan, "否");
        AppHost.waitUntil(plan::isFinishing);

        String saved = InfoHost.post("v1/remind_plan/find_remind_plan", "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9156\"}");
        assertEquals("3", InfoHost.field(saved, "remindPlanPeriod"));
        // Splitting on the id key with limit -1 keeps every piece, so the piece count minus one is
        // the number of plans; exactly 1 means the save edited and added nothing.
        assertEquals(1, saved.split("\"remindPlanId\"", -1).length - 1);
    }

    /** A pet born in this month a year ago, on a later day, is eleven months old in its toolbox (not twelve). */
    @Test
    public void petJustUnderAYearOldIsElevenMonths() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000974");
        // Born one year ago plus one day: the first birthday falls tomorrow, so the age must still
        // read eleven months.
        String born = java.time.LocalDate.now().minusYears(1).plusDays(1).toString();
        String petId = InfoHost.addPet("{\"petNickname\":\"栗子\",\"breedId\":\"103\",\"breedName\":\"柯基\",\"petBirthday\":\"" + born + "\"}");

        Activity tools = InfoHost.route("/information/petTools", "petId", petId);
        AppHost.waitUntil(() -> AppHost.texts(tools).contains("栗子"));
        String info = ((android.widget.TextView) tools.findViewById(R.id.petRecordPetInfo)).getText().toString();
        assertTrue(info, info.contains("11个月") && !info.contains("12个月"));
    }

    /** A dog in its twentieth year is a human's 100, after the 98 of the year before (not 96). */
    @Test
    public void dogInItsTwentiethYearIsAHundredInHumanYears() {
        String dog = com.zalreren.pethelper.op.DefaultKindOp.DOG.getKindType();
        // The step from 6900 to 7000 must move the human age from 98 straight to 100.
        assertEquals("相当于人类的98岁", com.zalreren.pethelper.util.ext.SweetPetsExtKt.dealPetAge(dog, 6900));
        assertEquals("相当于人类的100岁", com.zalreren.pethelper.util.ext.SweetPetsExtKt.dealPetAge(dog, 7000));
    }

    /** With more than a page of pets, the list of all my pets reloads from its first page after I delete one: each pet once. */
    @Test
    public void allPetsReloadFromTheFirstPageAfterADeletion() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000978");
        // Ten pets are posted directly and an eleventh through addPet, which returns its id:
        // eleven pets, one more than the first page's ten rows.
        for (int i = 1; i <= 10; i++) {
            InfoHost.post("v1/pet/add", "{\"petNickname\":\"团子" + i + "\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        }
        String petId = InfoHost.addPet("{\"petNickname\":\"团子11\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        Activity all = AppHost.route("/information/allPet");
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(R.id.mineAllPetRv);
        // Ready only once the first page of ten rows is loaded and contains the pet that is about
        // to be deleted.
        AppHost.waitUntil(() -> petIds(list) != null && petIds(list).size() == 10 && petIds(list).contains(petId));

        Activity edit = InfoHost.route("/information/petEdit", "petId", petId);
        AppHost.waitUntil(() -> edit.findViewById(R.id.petDel) != null);
        edit.findViewById(R.id.petDel).performClick();
        // Confirms the deletion in the dialog that the delete button opens.
        AppHost.click(edit, "删除");
        // Waits until the list reacts, meaning its size or its members change.
        AppHost.waitUntil(() -> petIds(list) != null && (petIds(list).size() != 10 || !petIds(list).contains(petId)));
        assertEquals(10, petIds(list).size());
        // Ten distinct ids: the remaining ten pets reloaded from page one with no row repeated, as
        // an appended page would repeat them.
        assertEquals(10, new java.util.HashSet<>(petIds(list)).size());
    }

    /** The pet ids the list holds, or null while it shows its loading placeholder. */
    private static java.util.List<String> petIds(androidx.recyclerview.widget.RecyclerView list) {
        // Until the data arrives the list holds a different adapter, which this reports as null so
        // callers keep waiting.
        if (!(list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)) {
            return null;
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row is cast to PetBean, so a row of any other type throws instead of being
            // skipped.
            ids.add(((com.zalreren.common.entity.PetBean) row).getPetId());
        }
        return ids;
    }

}
