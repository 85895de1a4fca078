/*
 * Exercises the breed chooser and the home health check. item finds a RecyclerView row by exact
 * text, and the breed tests click the row it returns. One C47 test checks that picking a breed
 * finishes the chooser with RESULT_OK and the breed as a parcelable extra. The other checks that
 * tapping a letter on the side bar brings that letter's header to the top of the list. The C49
 * tests go from the health history to the check screen and on to the report: one saves a new check
 * and sees it head the history, the other reopens a seeded check and sees its day kept.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.common.entity.HealthRecordEntity;
import com.zalreren.common.entity.PetBean;
import com.zalreren.common.entity.PetBreedBean;
import com.zalreren.common.ui.adapter.HealthRecordAdapter;
import com.zalreren.common.vm.HealthViewModel;
import com.zalreren.pethelper.base.BaseActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C47 (pick a pet breed) and C49 (home health check and report). */
public class HealthChooseJobsTest extends AppTestCase {

    /** The list item (the recycler's child) that shows the text. */
    private static View item(View root, String text) {
        // Unlike GuideJobsTest's find, this ignores visibility and compares the text as a String,
        // so a hidden view with the same text can match too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Walks up to the direct child of the RecyclerView, the row that takes the click.
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void c47_picksABreedAndHandsItBack() throws Exception {
        PetToolJobsTest.owner("13800000171");
        Activity choose = AppHost.route("/common/petChoose");
        // Nothing is seeded here, so the breed 英国短毛猫 must already be in the server's data; its id
        // is checked as "102" below.
        WalletJobsTest.waitFor(choose, "英国短毛猫");
        item(choose.getWindow().getDecorView(), "英国短毛猫").performClick();
        AppHost.idle();
        // Choosing a row finishes the chooser at once, with no confirm step.
        assertTrue(choose.isFinishing());
        // The shadow keeps the intent and code passed to setResult, so both can still be read
        // after the activity finishes.
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("102", ((PetBreedBean) result.getParcelableExtra("petChooseInfo")).getBreedId());
    }

    @Test
    public void c47_theLetterBarPutsThatLettersBreedsAtTheTop() throws Exception {
        PetToolJobsTest.owner("13800000173");
        // Three A breeds, then enough B breeds to fill the screen below the B header.
        StringBuilder breeds = new StringBuilder("{\"breed\":[");
        // 14 entries of kind 2: i from 0 to 2 gives A狗0 to A狗2, i from 3 to 13 gives B狗3 to B狗13.
        for (int i = 0; i < 14; i++) {
            breeds.append(i > 0 ? "," : "").append("{\"breedKindId\":\"2\",\"breedName\":\"").append(i < 3 ? "A狗" : "B狗").append(i).append("\"}");
        }
        AppHost.server().add(breeds.append("]}").toString());
        // The pet editor opens the chooser on its pet's kind.
        Activity choose = WalletJobsTest.open("/common/petChoose", "petEditKindId", "2");
        WalletJobsTest.waitFor(choose, "A狗0");
        View side = choose.findViewById(R.id.petChooseSide);
        long now = android.os.SystemClock.uptimeMillis();
        // The bar holds A–Z and #; the second slot is B.
        side.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, side.getWidth() / 2f, side.getHeight() * 1.5f / 27, 0));
        // Both events hit y = height × 1.5 / 27: with 27 equal slots, slot 1 runs from 1/27 to
        // 2/27 of the height, so 1.5/27 is its middle; on a 540-pixel bar that is y = 30. The UP
        // comes 50 ms after the DOWN, completing the tap.
        side.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, side.getWidth() / 2f, side.getHeight() * 1.5f / 27, 0));
        // Runs up to one second of main-looper time so the scroll the bar asked for has settled
        // before positions are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        androidx.recyclerview.widget.LinearLayoutManager manager =
                (androidx.recyclerview.widget.LinearLayoutManager) ((RecyclerView) choose.findViewById(R.id.petChooseRv)).getLayoutManager();
        // findViewById gives null when the first visible row has no sectionHeader, and the next
        // assertion then reports that row's position.
        TextView top = manager.findViewByPosition(manager.findFirstVisibleItemPosition()).findViewById(R.id.sectionHeader);
        assertTrue("the top row is not a letter header but position " + manager.findFirstVisibleItemPosition(), top != null);
        assertEquals("B", top.getText().toString());
    }

    /** C49 from the health history's 去体测: tick a sample, save, see its report; the history then reads the check on its day. */
    @Test
    public void c49_ticksASampleAndOpensItsReport() throws Exception {
        PetToolJobsTest.owner("13800000172");
        AppHost.server().add("{\"pet\":[{\"petId\":\"17201\",\"petUserId\":\"170172\",\"petNickname\":\"豆豆\",\"kindType\":\"1\"}]}");
        Activity history = WalletJobsTest.open("/common/healthHistory", "petId", "17201");
        // A single pet row in the adapter shows that the pet list has loaded.
        AppHost.waitUntil(() -> ((RecyclerView) history.findViewById(R.id.healthPetRv)).getAdapter().getItemCount() == 1);
        AppHost.click(history, "去体测");
        Activity check = AppHost.follow(history);
        ((RecyclerView) check.findViewById(R.id.healthTestRv)).getChildAt(0).performClick();
        // The first sample row was clicked above, so its dimension 排便外观 and its items load.
        WalletJobsTest.waitFor(check, "排便外观");
        ((RecyclerView) check.findViewById(R.id.healthItemItemRv)).getChildAt(1).performClick();
        // Lets the click on the second item row finish before its advice text is awaited.
        AppHost.idle();
        WalletJobsTest.waitFor(check, "便便稀水状，建议就医");
        // Clears earlier toasts so only the save's toast is read.
        ShadowToast.reset();
        ((TitleBar) check.findViewById(R.id.healthTestPetBar)).getRightView().performClick();
        // The title bar's right view saves the check, and 保存成功 marks a save of a new record.
        AppHost.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity report = AppHost.follow(check);
        // The check screen shows the day as yyyy-MM-dd; the two replaceFirst calls turn the first
        // two dashes into 年 and 月 and 日 is appended, so the text reads yyyy年MM月dd日 as the report
        // writes it.
        WalletJobsTest.waitFor(report, "记录时间：" + ((TextView) check.findViewById(R.id.healthTestRecordName)).getText().toString().replaceFirst("-", "年").replaceFirst("-", "月") + "日");
        assertTrue(AppHost.texts(report).toString(), AppHost.texts(report).stream().anyMatch(t -> t.contains("建议就医")));
        // The same day is kept to compare with the history's first record below.
        String day = ((TextView) check.findViewById(R.id.healthTestRecordName)).getText().toString();
        // The history, told of the new check, lists it.
        AppHost.waitUntil(() -> AppHost.texts(history).contains("排便"));
        // with one pet there is no pet row: the records have the page
        assertTrue(history.findViewById(R.id.healthRv).getHeight() * 2 > history.getWindow().getDecorView().getHeight());
        // Reads the history's view model directly; its first record must carry the day that the
        // check screen showed.
        HealthViewModel records = (HealthViewModel) ((BaseActivity<?, ?>) history).mViewModel;
        assertEquals(day, records.getHealthRecordsPage().getValue().getRecords().get(0).getHealthTestRecordTime());
    }

    /** C49 editing a past check: saved without touching its day, it keeps that day and does not take today's. */
    @Test
    public void c49_anEditedCheckKeepsItsDay() throws Exception {
        PetToolJobsTest.owner("13800000172");
        AppHost.server().add("{\"pet\":[{\"petId\":\"17203\",\"petUserId\":\"170172\",\"petNickname\":\"团团\",\"kindType\":\"1\"}]}");
        // Seeds one stored check for pet 17203 with sample 2 and its own record time; the report
        // must end up showing that stored day.
        AppHost.server().add("{\"health_test_record\":[{\"healthTestRecordId\":\"17211\",\"healthTestRecordUserId\":\"170172\","
                + "\"healthTestRecordPetId\":\"17203\",\"healthTestRecordSample\":\"2\",\"healthTestAdviceKind\":\"1\","
                + "\"healthTestRecordTime\":\"2023-05-06\",\"createTime\":\"2023-05-06 08:00:00\",\"updateTime\":\"2023-05-06 08:00:00\","
                + "\"dimensionList\":[{\"healthTestId\":\"953\",\"urineLumpsAmount\":\"\"}]}]}");
        Activity history = WalletJobsTest.open("/common/healthHistory", "petId", "17203");
        // The year text appears once the seeded record has rendered in the history.
        WalletJobsTest.waitFor(history, "2023年");
        // The screen is opened for editing with the pet and the record as the history holds them.
        PetBean pet = ((HealthViewModel) ((BaseActivity<?, ?>) history).mViewModel).getPetPage().getValue().getRecords().stream()
                .filter(p -> "17203".equals(p.getPetId())).findFirst().get();
        // getData().get(0) is the seeded record, the only one for this pet.
        HealthRecordEntity record = ((HealthRecordAdapter) ((RecyclerView) history.findViewById(R.id.healthRv)).getAdapter()).getData().get(0);
        // ARouter starts the check screen with both objects as serializable extras, and follow
        // picks up that start.
        ARouter.getInstance().build("/common/healthTest").withSerializable("petEntity", pet).withSerializable("healthRecordEntity", record).navigation();
        Activity check = AppHost.follow(history);
        // The advice shown comes from the seeded record's sample, before anything is touched.
        WalletJobsTest.waitFor(check, "便便稀水状，建议就医");
        ShadowToast.reset();
        ((TitleBar) check.findViewById(R.id.healthTestPetBar)).getRightView().performClick();
        // 更新成功 instead of 保存成功 shows the save took the edit path for an existing record.
        AppHost.waitUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity report = AppHost.follow(check);
        TextView time = report.findViewById(R.id.healthReportTime);
        AppHost.waitUntil(() -> time.getText().toString().startsWith("记录时间："));
        // The report must show the seeded record's day in the 年 月 日 format rather than the day the
        // edit was saved.
        assertEquals("记录时间：2023年05月06日", time.getText().toString());
    }
}
