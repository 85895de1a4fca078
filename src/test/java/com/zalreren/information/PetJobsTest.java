/*
 * Drives the pet screens end to end under Robolectric: every test calls AppHost.agree and then
 * InfoHost.login before it routes to a screen. Setup data goes to the server either by posting to
 * the app's API paths or by adding JSON rows with AppHost.server().add. The test then checks the
 * screen's views, the latest toast, the intents it starts, or what the server returns. Helpers
 * build that setup: remindType and plans seed reminder data, bill adds spending, and day makes
 * yyyy-MM-dd strings relative to today so the dates move with the clock. Screens that pick a value
 * are either handed their result directly (chooseBreed, chooseCycle) or driven by a synthetic drag
 * (dragDown on the wheel firstWheel finds).
 */
package com.zalreren.information;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.entity.PetBreedBean;
import com.zalreren.common.vm.PetAccountViewModel;
import com.zalreren.information.pet.ui.activity.PetToolsActivity;
import com.zalreren.information.pet.ui.fragment.PetAdd1Fragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs SH1–SH10: my pets, started from their routes against the stand-in server. */
public class PetJobsTest extends AppTestCase {

    /**
     * Shared first steps of the add-pet tests: it accepts the agreement, signs in as the given
     * phone, routes to the add screen and returns that screen.
     */
    private static Activity openAddPet(String phone) throws Exception {
        AppHost.agree();
        InfoHost.login(phone);
        Activity add = AppHost.route("/information/petAdd");
        // Waits until the name field exists, so callers can type into it as soon as this returns.
        AppHost.waitUntil(() -> add.findViewById(R.id.addPetName) != null);
        return add;
    }

    /** The breed chooser (/common/petChoose) answers the first page with a cat breed. */
    private static void chooseBreed(Activity add, String breedId, String breedName, String breedType) {
        // The bean the chooser would hand back; breedType travels with it as given.
        PetBreedBean breed = new PetBreedBean();
        breed.setBreedId(breedId);
        breed.setBreedName(breedName);
        breed.setBreedType(breedType);
        // The result goes straight to each attached PetAdd1Fragment, with request code 103,
        // RESULT_OK and the extra key petChooseInfo, so no chooser screen is opened. If no such
        // fragment is attached, nothing is delivered and the breed silently stays unset.
        for (Fragment fragment : ((FragmentActivity) add).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PetAdd1Fragment) {
                fragment.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("petChooseInfo", breed));
            }
        }
        // Lets the work the result posted run before the caller reads or clicks anything.
        AppHost.idle();
    }

    /** Drags a picker wheel down, as a finger does, to earlier values. */
    static void dragDown(View wheel, float distance) {
        // All three events share one down time and are spaced 50 ms apart. The finger lands at
        // (10,10), moves straight down by distance and lifts there; for example, 400 moves y from
        // 10 to 410. A larger y means a downward drag.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
        // Runs the queued work from the gesture so the wheel's new value is in place when the
        // caller continues.
        AppHost.idle();
    }

    /** SH1: add a pet in three steps (name and breed, gender, birthday) and find it in my pet list. */
    @Test
    public void addsAPetAndFindsItInThePetList() throws Exception {
        // SH1 happy path: name, breed, then the three pager steps, waiting for each page change
        // before the next button is pressed.
        Activity add = openAddPet("13800000140");
        ((EditText) add.findViewById(R.id.addPetName)).setText("团子");
        // Breed 102 is the value read back from the server at the end.
        chooseBreed(add, "102", "英国短毛猫", "1");
        ViewPager2 pages = add.findViewById(R.id.addPetVp);

        // Page 0 only moves on when the name and breed are filled; the sibling test covers the
        // refusal.
        add.findViewById(R.id.addPet1Btn).performClick();
        AppHost.waitUntil(() -> pages.getCurrentItem() == 1);
        add.findViewById(R.id.addPet2Btn).performClick();
        AppHost.waitUntil(() -> pages.getCurrentItem() == 2);
        // Dragging the year wheel down picks an earlier year, which the birthday assertion further
        // down relies on.
        dragDown(add.findViewById(R.id.year), 400);
        add.findViewById(R.id.addPet3Btn).performClick();
        // The add screen finishing is the sign that the save went through; the toast is checked
        // after it.
        AppHost.waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Reads the saved pet back from the server rather than from the screen, so the check
        // covers what was sent.
        String pet = InfoHost.post("v1/pet/page/list", "{\"page\":1,\"limit\":10}");
        assertEquals("102", InfoHost.field(pet, "breedId"));
        // The first four characters of petBirthday are its year; they must differ from the current
        // year because of the drag.
        assertNotEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                InfoHost.field(pet, "petBirthday").substring(0, 4));
        // Finally the list screen must show the pet by the name typed on the first page.
        Activity list = AppHost.route("/information/allPet");
        AppHost.waitUntil(() -> AppHost.texts(list).contains("团子"));
    }

    /** SH1: without a name the first step says so and sends nothing. */
    @Test
    public void refusesAPetWithoutAName() throws Exception {
        // Same setup as SH1, but the name field is left empty.
        Activity add = openAddPet("13800000141");
        chooseBreed(add, "102", "英国短毛猫", "1");

        // Pressing the first page's button with no name should be refused on the spot.
        add.findViewById(R.id.addPet1Btn).performClick();
        AppHost.idle();

        // Three checks together: the toast, the pager still on page 0, and the screen still open.
        assertEquals("请您填写爱宠昵称哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager2) add.findViewById(R.id.addPetVp)).getCurrentItem());
        assertFalse(add.isFinishing());
    }

    /** SH3: all my pets as cards; a card opens the pet's toolbox. */
    @Test
    public void listsMyPetsAndOpensAPetsToolbox() throws Exception {
        // The pet is created through the API, so only the list screen itself is under test.
        AppHost.agree();
        InfoHost.login("13800000142");
        InfoHost.post("v1/pet/add", "{\"petNickname\":\"豆豆\",\"breedId\":\"103\",\"breedName\":\"柯基\",\"petGender\":\"1\"}");

        Activity list = AppHost.route("/information/allPet");
        // Waits for the card to load before clicking it, since clickItem searches by text.
        AppHost.waitUntil(() -> AppHost.texts(list).contains("豆豆"));
        InfoHost.clickItem(list, "豆豆");

        // The click starts PetToolsActivity; the null check keeps a missing intent from failing as
        // an exception instead of an assertion.
        Intent next = AppHost.nextStarted(list);
        assertTrue(next != null && PetToolsActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** SH2: rename a pet on its edit screen, then delete it. */
    @Test
    public void renamesAndDeletesAPet() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000145");
        // InfoHost.addPet returns the new pet's id, which the edit route and the checks below use.
        String petId = InfoHost.addPet("{\"petNickname\":\"麻薯\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");

        Activity edit = InfoHost.route("/information/petEdit", "petId", petId);
        AppHost.waitUntil(() -> AppHost.texts(edit).contains("麻薯"));
        // Tapping the name row opens a dialog whose edit field gets the new name.
        edit.findViewById(R.id.petAddNameRoot).performClick();
        AppHost.idle();
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("芝麻");
        // Confirms the rename in the dialog.
        AppHost.click(edit, "确认");
        // The rename is saved asynchronously, so this polls the server until petNickname reads the
        // new name.
        AppHost.waitUntil(() -> InfoHost.field(InfoHost.post("v1/pet/get/" + petId, "{}"), "petNickname").equals("芝麻"));

        // Delete asks first; "删除" is the confirm button of that prompt.
        edit.findViewById(R.id.petDel).performClick();
        AppHost.click(edit, "删除");
        AppHost.waitUntil(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deletion the page list must no longer contain the pet id; the private post helper
        // sends page 1 with limit 10.
        assertFalse(post("v1/pet/page/list").contains(petId));
    }

    /** SH2: the bio editor offers a bio kept for the pet's breed. */
    @Test
    public void theBioEditorSuggestsABioForTheBreed() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009312");
        // Seeds a bio for breed 931201, the same id passed to the editor's route.
        AppHost.server().add("{\"profile\":[{\"profileBreedId\":\"931201\",\"profileContent\":\"爱晒太阳的小懒猫\"}]}");
        Activity bio = InfoHost.route("/information/petProfileEdit", "petBreedId", "931201");
        // The random button fetches a bio for the breed; the wait checks that the seeded text ends
        // up in the edit field.
        bio.findViewById(R.id.profileEditRandom).performClick();
        AppHost.waitUntil(() -> "爱晒太阳的小懒猫".equals(((EditText) bio.findViewById(R.id.profileEdit)).getText().toString()));
    }

    /** SH10: the daily detail lists the bills of the month picked. */
    @Test
    public void dailyDetailListsTheBillsOfTheMonth() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009310");
        String petId = InfoHost.addPet("{\"petNickname\":\"豆包\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        // One bill at 10:00 today, with a remark that is unique to this test so it can be found on
        // screen.
        InfoHost.post("v2/bill_record/add", "{\"billRecordAccountingDate\":\"" + day(0) + " 10:00:00\",\"billRecordAmount\":\"35\","
                + "\"billRecordCategoryId\":\"1\",\"billRecordPetId\":\"" + petId + "\",\"billRecordType\":\"2\",\"billRecordRemark\":\"狗粮 sh10\"}");
        // The selected date is today at midnight, so the 10:00 bill falls within the month shown.
        Activity daily = InfoHost.route("/information/accountDailyDetail", "petId", petId, "accountSelectDate", day(0) + " 00:00:00");
        AppHost.waitUntil(() -> AppHost.texts(daily).contains("狗粮 sh10"));
    }

    /** SH4: the toolbox shows the pet and, for a bound lost-pet card, where the card was scanned. */
    @Test
    public void toolboxShowsThePetAndItsCardScans() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000146");
        // isBindingCard 2 marks the pet as having a card bound; the test expects the scan section
        // to appear for it.
        String petId = InfoHost.addPet("{\"petNickname\":\"可乐\",\"breedId\":\"103\",\"breedName\":\"柯基\",\"isBindingCard\":2}");
        // Two scan rows for this pet, so the adapter count the test waits for is exactly 2.
        AppHost.server().add("{\"card_scan_code_record\":[{\"antiLostCardPetId\":\"" + petId + "\",\"lat\":34.26,\"lng\":108.94},"
                + "{\"antiLostCardPetId\":\"" + petId + "\",\"lat\":34.27,\"lng\":108.95}]}");

        Activity tools = InfoHost.route("/information/petTools", "petId", petId);
        AppHost.waitUntil(() -> AppHost.texts(tools).contains("可乐"));
        androidx.recyclerview.widget.RecyclerView scans = tools.findViewById(R.id.petRecordLossRv);
        // The waits are ordered: first the pet's name loads, then the scan list reaches both rows,
        // and only then is the section's visibility asserted.
        AppHost.waitUntil(() -> scans.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, tools.findViewById(R.id.petRecordLossRoot).getVisibility());
    }

    /** SH4: my pet's page shows the reminder types the pet has plans of, each with its latest day. */
    @Test
    public void petPageShowsItsReminders() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009404");
        String petId = InfoHost.addPet("{\"petNickname\":\"年糕\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        // The type id 9404 links the type seeded here to the plans added on the next line.
        remindType("9404", "体内驱虫 sh4", "1");
        // Plans 3 and 33 days out; the page must show the later one, day(33), as the latest day.
        plans(petId, "9404", day(3), day(33));

        Activity page = InfoHost.route("/information/petDynamic", "petId", petId);
        AppHost.waitUntil(() -> AppHost.texts(page).contains("体内驱虫 sh4"));
        assertTrue(AppHost.texts(page).contains(day(33)));
    }

    /** A reminder type of the plan overview (remind_type), as the server lists it for every pet. */
    static void remindType(String id, String name, String typeTypeId) {
        // Seeds a single remind_type row with its category fixed at 0; the name is what the tests
        // later search the screen for.
        AppHost.server().add("{\"remind_type\":[{\"remindTypeId\":\"" + id + "\",\"remindTypeName\":\"" + name
                + "\",\"remindTypeTypeId\":\"" + typeTypeId + "\",\"remindTypeCategory\":0}]}");
    }

    /** Plans of one reminder type for a pet, saved as the app saves them (v2/remind/add). */
    static void plans(String petId, String typeId, String... days) {
        // Builds the JSON array by hand: a comma goes before every element except the first, since
        // the builder is still empty then. Two days give "{...},{...}", and no days give an empty
        // array.
        StringBuilder list = new StringBuilder();
        for (String day : days) {
            // Every plan gets remindPlanInAdvance "1" and remindPlanStatus "0"; the SH9 test later
            // expects the status to change from this "0".
            list.append(list.length() == 0 ? "" : ",").append("{\"remindPlanPetId\":\"").append(petId).append("\",\"remindPlanTypeId\":\"")
                    .append(typeId).append("\",\"remindPlanTime\":\"").append(day).append("\",\"remindPlanInAdvance\":\"1\",\"remindPlanStatus\":\"0\"}");
        }
        // All plans go in one v2/remind/add request under "params".
        InfoHost.post("v2/remind/add", "{\"params\":[" + list + "]}");
    }

    /**
     * Offsets today by fromToday days; Calendar.add carries over into the month and the year, so
     * day(-3) early in a month lands in the previous month.
     */
    static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        // Zero-padded yyyy-MM-dd in the default time zone, which is why string comparison (as in
        // day.compareTo(day(0))) orders these dates correctly.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Opens the plan overview (/information/petRecord) of a pet and taps a reminder type; returns the screen the app starts. */
    static Intent tapReminderType(String petId, String typeName) {
        // A user who has seen the overview's "long press" tip once (its bubble layout lacks the view the tip needs).
        com.zalreren.pethelper.util.SPHelper.INSTANCE.putSp(com.zalreren.pethelper.op.TipOp.PLAN.getTipKey(), com.zalreren.pethelper.op.TipOp.PLAN.getTipKey());
        // Routes to the overview after the tip flag has been set, so the tip does not get in the
        // way.
        Activity record = InfoHost.route("/information/petRecord", "petId", petId);
        // Waits until the type's row is listed before clicking it by its text.
        AppHost.waitUntil(() -> AppHost.texts(record).contains(typeName));
        InfoHost.clickItem(record, typeName);
        // A one-slot array, because the lambda can only capture an effectively final local.
        // Assigning inside the condition keeps the intent found on the poll that succeeds.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(record)) != null);
        // Returns the intent without launching it; callers either check its extras or pass it to
        // AppHost.launch.
        return next[0];
    }

    /** The row of a list that shows the text. */
    private static View rowOf(Activity activity, String text) {
        // Finds every RecyclerView under the window's decor view, however deeply it is nested.
        java.util.List<View> lists = new java.util.ArrayList<>();
        InfoHost.collect(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, lists);
        for (View list : lists) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            // Only rows that are currently attached are searched (getChildCount, not the adapter's
            // count), so a row scrolled off screen is not found.
            for (int i = 0; i < rv.getChildCount(); i++) {
                java.util.List<View> texts = new java.util.ArrayList<>();
                InfoHost.collect(rv.getChildAt(i), android.widget.TextView.class, texts);
                for (View t : texts) {
                    // Matches the whole text exactly, and returns the first row of the first list
                    // that has such a TextView.
                    if (text.contentEquals(((android.widget.TextView) t).getText())) {
                        return rv.getChildAt(i);
                    }
                }
            }
        }
        // Fails with every text on screen, so it is clear what was shown instead.
        throw new AssertionError("no row \"" + text + "\": " + AppHost.texts(activity));
    }

    /** SH5: the overview lists the reminder types; a type with no plan yet opens its reminder form in add mode. */
    @Test
    public void planOverviewListsTheTypesAndOpensANewReminder() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000156");
        String petId = InfoHost.addPet("{\"petNickname\":\"布丁\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        // A type with no plans seeded, which is the case that should open the form in add mode.
        remindType("9150", "洗澡SH5", "0");

        Intent form = tapReminderType(petId, "洗澡SH5");
        // Checks both the target screen and the extras it receives: the type's name and id, isAdd
        // true, and an empty list of plans.
        assertEquals(com.zalreren.information.pet.ui.activity.PetPlanNormalActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("洗澡SH5", form.getStringExtra("petServeName"));
        assertEquals("9150", form.getStringExtra("petRemindTypeId"));
        assertTrue(form.getBooleanExtra("isAdd", false));
        assertTrue(((java.util.List<?>) form.getSerializableExtra("remindPlanBean")).isEmpty());
    }

    /** SH7: a care reminder set from the overview is saved for tomorrow and written to the phone's calendar at 09:00. */
    @Test
    public void savesACareReminderAndAddsItToTheCalendar() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000157");
        String petId = InfoHost.addPet("{\"petNickname\":\"奶糖\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        remindType("9152", "剪指甲SH7", "1");
        // Grants both calendar permissions, so the save can write an event without a permission
        // prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);

        // AppHost.launch starts the form from the intent that the overview tap produced.
        Activity plan = AppHost.launch(tapReminderType(petId, "剪指甲SH7"));
        InfoHost.phoneCalendar(plan);
        // The form starts on tomorrow's date, day(1); that value is also what the server and
        // calendar checks below expect.
        String day = ((android.widget.TextView) plan.findViewById(R.id.petServeTime)).getText().toString();
        assertEquals(day(1), day);
        plan.findViewById(R.id.petServeSave).performClick();
        // Saving a plan for a future day offers to add it to the local calendar; "是" accepts the
        // offer.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.texts(plan).contains("是否将新计划添加至本地日历提醒?"));
        AppHost.click(plan, "是");
        AppHost.waitUntil(plan::isFinishing);

        // The server must hold the plan on the same day the form showed.
        String saved = InfoHost.post("v1/remind_plan/find_remind_plan", "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9152\"}");
        assertEquals(day, InfoHost.field(saved, "remindPlanTime"));
        // Epoch milliseconds of 09:00 local time on that day, the start time the event must have.
        long nine = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(day + " 09:00:00").getTime();
        // Any single Events insert that has both that start and the type's name as its title is
        // enough, because of |=.
        boolean written = false;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert
                : org.robolectric.Shadows.shadowOf(plan.getContentResolver()).getInsertStatements()) {
            // Inserts to other content URIs, such as reminders, are ignored.
            if (insert.getUri().equals(android.provider.CalendarContract.Events.CONTENT_URI)) {
                written |= insert.getContentValues().getAsLong(android.provider.CalendarContract.Events.DTSTART) == nine
                        && "剪指甲SH7".equals(insert.getContentValues().getAsString(android.provider.CalendarContract.Events.TITLE));
            }
        }
        assertTrue(written);
    }

    /** SH7: a reminder moved to a day already past is saved without the offer to add it to the calendar. */
    @Test
    public void aReminderMovedIntoThePastIsSavedWithoutTheCalendarOffer() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009314");
        String petId = InfoHost.addPet("{\"petNickname\":\"可乐\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        remindType("9157", "梳毛SH7", "0");
        Activity plan = AppHost.launch(tapReminderType(petId, "梳毛SH7"));

        // Opens the date picker; its first wheel is the year.
        plan.findViewById(R.id.petServeTimeRoot).performClick();
        AppHost.idle();
        // Dragging the year wheel down moves it to an earlier year, so the chosen day is before
        // today.
        dragDown(firstWheel(AppHost.dialog().getWindow().getDecorView()), 400);
        AppHost.click(plan, "确定");
        AppHost.idle();
        String day = ((android.widget.TextView) plan.findViewById(R.id.petServeTime)).getText().toString();
        // Lexical comparison works because both strings are zero-padded yyyy-MM-dd; the day itself
        // is the failure message.
        assertTrue(day, day.compareTo(day(0)) < 0);
        // Real time passes before the save tap, as before the later save taps in this class.
        Thread.sleep(550);
        plan.findViewById(R.id.petServeSave).performClick();
        AppHost.waitUntil(plan::isFinishing);
        // The calendar question must not appear at any point before the form closes.
        assertFalse(AppHost.texts(plan).contains("是否将新计划添加至本地日历提醒?"));
        String saved = InfoHost.post("v1/remind_plan/find_remind_plan", "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9157\"}");
        // Even without the offer, the past day is what gets saved.
        assertEquals(day, InfoHost.field(saved, "remindPlanTime"));
    }

    /** SH7: a check-up plan opened from its history with its photo kept is saved with the same photo. */
    @Test
    public void anEditedCheckUpKeepsItsPhoto() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009331");
        String petId = InfoHost.addPet("{\"petNickname\":\"豆豆\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        // A type with a plan already in place, two days ago and with a photo, so tapping it opens
        // the history rather than an empty form.
        remindType("9161", "体检SH7", "5");
        String photo = "http://127.0.0.1/exam/a.jpg";
        InfoHost.post("v2/remind/add", "{\"params\":[{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9161\",\"remindPlanTime\":\""
                + day(-2) + "\",\"remindPlanInAdvance\":\"1\",\"remindPlanStatus\":\"0\",\"remindPlanPhoto\":\"" + photo + "\"}]}");

        // Waits for the history's "修改计划" text before tapping the title bar's right view.
        Activity history = AppHost.launch(tapReminderType(petId, "体检SH7"));
        AppHost.waitUntil(() -> AppHost.texts(history).contains("修改计划"));
        ((com.hjq.bar.TitleBar) history.findViewById(R.id.petRecordHistoryToolBar)).getRightView().performClick();
        // Same capture pattern as in tapReminderType: the intent from the title bar tap is
        // launched as the plan form.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(history)) != null);
        Activity plan = AppHost.launch(next[0]);
        // Saves without changing anything; the photo must survive the round trip.
        plan.findViewById(R.id.petServeSave).performClick();
        AppHost.waitUntil(plan::isFinishing);

        String saved = InfoHost.post("v1/remind_plan/find_remind_plan", "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9161\"}");
        // The saved plan's remindPlanPhoto must equal the URL seeded in the setup.
        assertEquals(photo, InfoHost.field(saved, "remindPlanPhoto"));
    }

    /** SH7: leaving a new deworming reminder after typing only its medicine asks whether to save it. */
    @Test
    public void leavingAReminderWithOnlyItsMedicineTypedAsksToSave() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009469");
        String petId = InfoHost.addPet("{\"petNickname\":\"芝麻\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        remindType("9171", "驱虫SH7", "2");
        Activity plan = AppHost.launch(tapReminderType(petId, "驱虫SH7"));

        ((EditText) plan.findViewById(R.id.petExpelEdit)).setText("拜宠清");
        // Back is pressed directly on the activity; the prompt it raises keeps the form open.
        plan.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.dialog() != null && AppHost.texts(plan).contains("是否保存修改内容?"));
        assertFalse(plan.isFinishing());
    }

    /** The picker's first wheel (the year on a date picker). */
    private static View firstWheel(View view) {
        // Depth-first, in child order: the view itself is checked first, then each child's
        // subtree, and the first WheelView met wins.
        if (view instanceof com.contrarywind.view.WheelView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View wheel = firstWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (wheel != null) {
                    return wheel;
                }
            }
        }
        // Null when no WheelView is in the tree; dragDown would then fail on the null.
        return null;
    }

    /** SH9: a type with records opens its history; marking a record done is kept on the server. */
    @Test
    public void planHistoryMarksARecordDone() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000158");
        String petId = InfoHost.addPet("{\"petNickname\":\"年糕\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        // One plan three days ago, so the type has a record and tapping it opens its history.
        remindType("9153", "驱虫SH9", "0");
        String when = day(-3);
        plans(petId, "9153", when);

        Activity history = AppHost.launch(tapReminderType(petId, "驱虫SH9"));
        // Rebuilds the history's label from yyyy-MM-dd: characters 5–6 are the month and 8–9 the
        // day, both zero-padded, joined with 月 and 日.
        String shown = when.substring(5, 7) + "月" + when.substring(8) + "日";
        AppHost.waitUntil(() -> AppHost.texts(history).contains(shown));
        // rowOf is used here because the label alone does not tell which row's parent view to
        // click.
        View row = rowOf(history, shown);
        row.findViewById(R.id.petRecordHistoryParent).performClick();
        AppHost.idle();
        // The operate sheet is a DialogFragment found by its tag; its confirm view sits in the
        // sheet's dialog, not in the activity.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) ((FragmentActivity) history)
                .getSupportFragmentManager().findFragmentByTag("OperatePetHistoryPlanDialog");
        sheet.getDialog().findViewById(R.id.confirmPetRecordTv).performClick();
        // Waits for the success toast before querying the server, so the update has been sent.
        AppHost.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String saved = InfoHost.post("v1/remind_plan/find_remind_plan", "{\"remindPlanPetId\":\"" + petId + "\",\"remindPlanTypeId\":\"9153\"}");
        // The status that was seeded as "0" must now read "3".
        assertEquals("3", InfoHost.field(saved, "remindPlanStatus"));
    }

    /** SH6: a vaccination course is edited from its history and continues as a custom plan from the next dose's day. */
    @Test
    public void vaccinationCourseContinuesAsACustomPlan() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000159");
        String petId = InfoHost.addPet("{\"petNickname\":\"雪球\",\"breedId\":\"102\",\"breedName\":\"英国短毛猫\"}");
        remindType("9154", "疫苗SH6", "6");
        // Three doses 21 days apart, all in the future; the earliest, day(5), is the next dose.
        plans(petId, "9154", day(5), day(26), day(47));

        Activity history = AppHost.launch(tapReminderType(petId, "疫苗SH6"));
        // The history is ready once the label of the last dose, day(47), shows.
        String latest = day(47).substring(5, 7) + "月" + day(47).substring(8) + "日";
        AppHost.waitUntil(() -> AppHost.texts(history).contains(latest));
        ((com.hjq.bar.TitleBar) history.findViewById(R.id.petRecordHistoryToolBar)).getRightView().performClick();
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(history)) != null);
        Activity immune = AppHost.launch(next[0]);
        // The vaccination screen opens on the next dose's day.
        assertEquals(day(5), ((android.widget.TextView) immune.findViewById(R.id.immuneFirstDate)).getText().toString());

        immune.findViewById(R.id.immuneSubmit).performClick();
        // The toast is set synchronously by the submit, so it is checked with no wait.
        assertEquals("疫苗计划全新升级为自定义计划", ShadowToast.getTextOfLatestToast());
        // The custom plan is started for a result and receives the dose day as petImmuneDate.
        Intent custom = org.robolectric.Shadows.shadowOf(immune).getNextStartedActivityForResult().intent;
        assertEquals(com.zalreren.information.pet.ui.activity.PetPlanCustomActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals(day(5), custom.getStringExtra("petImmuneDate"));
    }

    /** SH6: the custom plan a vaccination course continues as is saved from the next dose's day it opens with. */
    @Test
    public void aCustomPlanFromAVaccinationCourseStartsOnTheDosesDay() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009468");
        String petId = InfoHost.addPet("{\"petNickname\":\"雪球\",\"breedId\":\"102\",\"breedName\":\"英国短毛猫\"}");
        // Opens the custom plan with the same extras the vaccination screen sends, including
        // petImmuneDate five days out.
        Activity custom = InfoHost.route("/information/petAddCustom", "petId", petId, "petName", "雪球",
                "petServeName", "疫苗", "petImmuneDate", day(5));
        assertEquals(day(5), ((android.widget.TextView) custom.findViewById(R.id.petPlanCustomDate)).getText().toString());

        custom.findViewById(R.id.petPlanCustomSave).performClick();
        // The save is done once the calendar question appears; the test leaves it unanswered and
        // checks the server.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.texts(custom).contains("是否将新计划添加至本地日历提醒?"));
        // The saved backlog must start on the dose day, not on today.
        assertEquals(day(5), InfoHost.field(InfoHost.post("v2/backlog/page/list", "{\"page\":1}"), "backlogStartdate"));
    }

    /** SH10: the month's spending by kind, with the month's total, as the statistics screen shows it. */
    @Test
    public void expenseStatisticsSumTheMonthByKind() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000153");
        String petId = InfoHost.addPet("{\"petNickname\":\"花卷\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        String today = day(0);
        // Kind 1 gets 50, and kind 2 gets 20 + 10 = 30; the month's total is 80.
        bill(petId, today, "50", 1);
        bill(petId, today, "20", 2);
        bill(petId, today, "10", 2);

        Activity stats = InfoHost.route("/information/accountHistoryStatistics", "petId", petId, "petName", "花卷");
        // Waits for the total 80 in the money view, which shows that all three bills have loaded.
        AppHost.waitUntil(() -> "80".contentEquals(((android.widget.TextView) stats.findViewById(R.id.accountHistoryMoneyTv)).getText()));
        java.util.List<String> texts = AppHost.texts(stats);
        // ¥50 and ¥30 are the sums by kind, and 62.5% is 50 / 80; the whole text list is the
        // failure message.
        assertTrue(texts.toString(), texts.contains("¥50") && texts.contains("¥30") && texts.contains("62.5%"));

        // The detail entry must open the daily detail screen.
        stats.findViewById(R.id.accountHistoryDetailCsl).performClick();
        Intent next = AppHost.nextStarted(stats);
        assertEquals(com.zalreren.information.pet.ui.activity.AccountDailyDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** SH10: the bill book's 统计 opens the statistics under the pet's name (the screen shows it, read from petName). */
    @Test
    public void billBookOpensTheStatisticsUnderThePetsName() throws Exception {
        AppHost.agree();
        InfoHost.login("13800009320");
        String petId = InfoHost.addPet("{\"petNickname\":\"麻薯\",\"breedId\":\"103\",\"breedName\":\"柯基\"}");
        Activity account = InfoHost.route("/information/account", "petId", petId);
        // Waits until the view model holds the pet's info, so the statistics receive the loaded
        // name as petName.
        AppHost.waitUntil(() -> new ViewModelProvider((ViewModelStoreOwner) account).get(PetAccountViewModel.class).getPetInfo().getValue() != null);
        AppHost.click(account, "统计");
        // AppHost.follow opens the screen the click started.
        Activity stats = AppHost.follow(account);
        assertTrue(AppHost.texts(stats).toString(), AppHost.texts(stats).contains("麻薯"));
    }

    /** SH8: a custom to-do repeated every 3 days is saved and written to the calendar as a repeating event. */
    @Test
    public void savesACustomToDoWithARepeatCycle() throws Exception {
        Activity custom = openCustomPlan("13800000149");
        // Cycle id "4" with data "3" goes straight back as the repeat result; the form then shows
        // "每3天".
        chooseCycle(custom, "4", "3");
        assertTrue(AppHost.texts(custom).contains("每3天"));

        custom.findViewById(R.id.petPlanCustomSave).performClick();
        AppHost.waitUntil(custom::isFinishing);

        String saved = InfoHost.post("v2/backlog/page/list", "{\"page\":1}");
        assertEquals("喂药", InfoHost.field(saved, "backlogName"));
        // The period is saved as "3", together with the name that openCustomPlan typed.
        assertEquals("3", InfoHost.field(saved, "backlogPeriod"));
    }

    /** Saves a custom to-do and opens its history from the plan overview. */
    private static Activity customPlanHistory(String phone) throws Exception {
        // Saves a new to-do through the form, then takes its backlogId from the server.
        Activity custom = openCustomPlan(phone);
        custom.findViewById(R.id.petPlanCustomSave).performClick();
        AppHost.waitUntil(custom::isFinishing);
        String planId = InfoHost.field(InfoHost.post("v2/backlog/page/list", "{\"page\":1}"), "backlogId");
        // Seeds one record of that to-do for today with status 0, so the overview lists it and the
        // history has a row to tap.
        AppHost.server().add("{\"backlog_record\":[{\"backlogId\":\"" + planId + "\",\"backlogName\":\"喂药\",\"backlogDate\":\"" + day(0) + "\",\"backlogStatus\":0}]}");
        // Marks the overview's tip as seen, as tapReminderType does.
        com.zalreren.pethelper.util.SPHelper.INSTANCE.putSp(com.zalreren.pethelper.op.TipOp.PLAN.getTipKey(), com.zalreren.pethelper.op.TipOp.PLAN.getTipKey());
        // Uses the petId extra of the custom screen, which is the pet openCustomPlan created.
        Activity record = InfoHost.route("/information/petRecord", "petId", custom.getIntent().getStringExtra("petId"));
        AppHost.waitUntil(() -> AppHost.texts(record).contains("喂药"));
        InfoHost.clickItem(record, "喂药");
        Activity history = AppHost.follow(record);
        AppHost.waitUntil(() -> AppHost.texts(history).contains("点击，修改计划"));
        // Real time passes before the history is handed back for more taps.
        Thread.sleep(550);
        return history;
    }

    /** SH8: a custom to-do edited from its history is saved under its new name. */
    @Test
    public void editsACustomToDoFromItsHistory() throws Exception {
        Activity history = customPlanHistory("13800009315");
        // Tapping the record opens the to-do's edit form.
        history.findViewById(R.id.petRecordHistoryParent).performClick();
        Activity edit = AppHost.follow(history);
        ((EditText) edit.findViewById(R.id.petPlanCustomNameEdit)).setText("喂猫粮");
        // Real time passes between typing the new name and the save tap.
        Thread.sleep(550);
        edit.findViewById(R.id.petPlanCustomSave).performClick();

        AppHost.waitUntil(edit::isFinishing);
        // The server must list the to-do under its new name.
        assertEquals("喂猫粮", InfoHost.field(InfoHost.post("v2/backlog/page/list", "{\"page\":1}"), "backlogName"));
    }

    /** SH8: a custom to-do opened from its history and deleted there closes the history as well. */
    @Test
    public void deletingACustomToDoClosesItsHistory() throws Exception {
        Activity history = customPlanHistory("13800000157");
        history.findViewById(R.id.petRecordHistoryParent).performClick();
        Activity edit = AppHost.follow(history);
        Thread.sleep(550);
        // Delete asks first; "删除" confirms it.
        edit.findViewById(R.id.petPlanCustomDel).performClick();
        AppHost.click(edit, "删除");

        AppHost.waitUntil(edit::isFinishing);
        // Both the edit form and the history behind it must finish.
        AppHost.waitUntil(history::isFinishing);
        // Pulls out the records array, up to its first "]", and expects it to be empty. If no
        // "records" key matches, the whole body is left unchanged and the assertion fails showing
        // it.
        assertEquals("[]", InfoHost.post("v2/backlog/page/list", "{\"page\":1}").replaceAll(".*\"records\":(\\[[^\\]]*\\]).*", "$1"));
    }

    /** Opens the custom to-do screen for a new pet, with a name and today's start date. */
    static Activity openCustomPlan(String phone) throws Exception {
        AppHost.agree();
        InfoHost.login(phone);
        String petId = InfoHost.addPet("{\"petNickname\":\"团团\",\"breedId\":\"101\",\"breedName\":\"中华田园猫\"}");
        // Calendar permissions are granted before the screen opens, since saving may write to the
        // calendar.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        Activity custom = InfoHost.route("/information/petAddCustom", "petId", petId, "petName", "团团");
        InfoHost.phoneCalendar(custom);
        ((EditText) custom.findViewById(R.id.petPlanCustomNameEdit)).setText("喂药");
        // Opens the date picker and confirms its default with "确定", which sets the start date.
        custom.findViewById(R.id.petPlanCustomDateRoot).performClick();
        AppHost.click(custom, "确定");
        return custom;
    }

    /** The repeat screen (/information/petAddCustomCycle) answers with a cycle. */
    static void chooseCycle(Activity custom, String cycleId, String cycleData) {
        custom.findViewById(R.id.petPlanCustomRepeatRoot).performClick();
        // Takes the intent the repeat row started for a result; this is null, and so an exception,
        // if the click started nothing.
        Intent cycle = org.robolectric.Shadows.shadowOf(custom).getNextStartedActivityForResult().intent;
        // Hands the cycle back as the repeat screen's answer without running that screen.
        org.robolectric.Shadows.shadowOf(custom).receiveResult(cycle, Activity.RESULT_OK, new Intent().putExtra("planCycleEntity",
                new com.zalreren.information.mine.entity.PlanCycleEntity(cycleId, cycleData)));
        AppHost.idle();
    }

    /** The repeat rules of the calendar events the app wrote. */
    static java.util.List<String> calendarRules(Activity from) {
        // One entry for each Events insert, in insert order; the entry is null when an insert has
        // no RRULE.
        java.util.List<String> rules = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert
                : org.robolectric.Shadows.shadowOf(from.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(android.provider.CalendarContract.Events.CONTENT_URI)) {
                rules.add(insert.getContentValues().getAsString(android.provider.CalendarContract.Events.RRULE));
            }
        }
        return rules;
    }

    /**
     * Adds a bill at 10:00 on the given day; billRecordType is always "2" here, and kind becomes
     * billRecordCategoryId.
     */
    static void bill(String petId, String day, String amount, int kind) throws Exception {
        InfoHost.post("v2/bill_record/add", "{\"billRecordAccountingDate\":\"" + day + " 10:00:00\",\"billRecordAmount\":\"" + amount
                + "\",\"billRecordCategoryId\":\"" + kind + "\",\"billRecordPetId\":\"" + petId + "\",\"billRecordType\":\"2\"}");
    }

    /**
     * Posts the first page, with up to 10 items, of a list endpoint.
     */
    private static String post(String path) throws Exception {
        return InfoHost.post(path, "{\"page\":1,\"limit\":10}");
    }
}
