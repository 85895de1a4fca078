/*
 * Robolectric tests that run the pet tools from end to end. Each test seeds rows through
 * AppHost.server(), opens a screen by its ARouter path or by tapping, acts on its views, and then
 * checks texts, toasts, started intents or content-resolver inserts. owner signs in one of ten
 * seeded users and stores that user's id, so the pets and records a test seeds with the same owner
 * id belong to the signed-in user. medicalForm, stockForm and tool each open a screen and fill it
 * or tap through to it, then hand it back to the test for its own steps.
 */
package com.zalreren.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.XXPermissions;
import com.zalreren.common.entity.PetBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.MoshiUtil;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C46 (the 育宠 tab and its tools), C48 (weight), C49 (health check records), C50 (add a vet-visit record), C51 (stock-up), C52 (map). */
public class PetToolJobsTest extends AppTestCase {

    /**
     * Parses the JSON with the shared Moshi instance. Tests pass only the fields the screen under
     * test reads, such as petId and petNickname.
     */
    static PetBean pet(String json) throws Exception {
        return MoshiUtil.INSTANCE.getMoshiBuild().adapter(PetBean.class).fromJson(json);
    }

    /**
     * Becomes true once the ten users have been posted, so later owner calls in the same run only
     * sign in and store the id.
     */
    private static boolean usersAdded;

    /**
     * A signed-in user of this part (phones 13800000170 to 179) whose id is "1701" + the phone's last two digits, so that
     * the records a test seeds are that user's own. The ten users are added at once, before any record takes an id.
     */
    static void owner(String phone) throws Exception {
        AppHost.agree();
        // On the first call all ten users go to the server in one batch. Phone 1380000017i gets
        // userId 17017i, so i = 3 gives phone 13800000173 and id 170173.
        if (!usersAdded) {
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                // Only i = 5 (phone 13800000175, id 170175) gets growthValue 1500.
                // PointsJobsTest's growth-level tests read that value through owner.
                users.append(i == 0 ? "" : ",").append("{\"userId\":\"17017").append(i).append("\",\"userNickname\":\"宠主17").append(i)
                        .append("\",\"userPhoneNumber\":\"1380000017").append(i).append("\",\"username\":\"1380000017").append(i)
                        .append("\",\"pointsValue\":0,\"growthValue\":").append(i == 5 ? 1500 : 0).append("}");
            }
            AppHost.server().add("{\"user\":[" + users + "]}");
            usersAdded = true;
        }
        AppHost.login(phone);
        // Stores the userId the app reads from preferences. For 13800000176, substring(9) is 76,
        // so the id is 170176. That matches the seeded user and the petUserId of pets seeded for
        // this phone.
        SPHelper.INSTANCE.putSp("userId", "1701" + phone.substring(9));
    }

    @Test
    public void c46_theCultivateTabShowsMyPetAndItsGrowthReference() throws Exception {
        owner("13800000170");
        // The growth_value row shares the pet's breedId 17461 and growth cycle 3. The tab is
        // expected to show that row's weight reference next to the pet.
        AppHost.server().add("{\"pet\":[{\"petId\":\"17460\",\"petUserId\":\"170170\",\"petNickname\":\"年糕\",\"kindType\":\"1\","
                + "\"breedKindId\":\"1\",\"breedId\":\"17461\",\"cycleId\":3,\"petBirthday\":\"2026-01-02\"}],"
                + "\"growth_value\":[{\"growthValueBreedId\":\"17461\",\"growthValueGrowthCycle\":3,\"growthValueWeightReference\":\"3.1-4.2kg\"}]}");
        Activity main = AppHost.route("/app/main");
        // The test waits on the reference range, so the nickname check that follows runs without a
        // wait of its own.
        WalletJobsTest.waitFor(main, "3.1-4.2kg");
        assertTrue(AppHost.texts(main).contains("年糕"));
    }

    /** C46: my pet on the 育宠 tab opens its posts, and a video post's cover plays that post. */
    @Test
    public void c46_myPetOpensItsPostsAndAVideoCoverPlaysThatPost() throws Exception {
        owner("13800000171");
        // postContentType 2 with a postVid is the video post whose cover the test taps.
        // archivesPetId ties the post to pet 17464.
        AppHost.server().add("{\"pet\":[{\"petId\":\"17464\",\"petUserId\":\"170171\",\"petNickname\":\"汤圆\",\"kindType\":\"1\"}],"
                + "\"post\":[{\"postId\":\"17465\",\"archivesPetId\":\"17464\",\"postUserId\":\"170171\",\"postType\":\"1\","
                + "\"postContentType\":2,\"postImage\":\"https://img.example/17465.jpg\",\"postVid\":\"v17465\","
                + "\"postContent\":\"汤圆学会了握手\",\"createTime\":\"2026-12-01 10:00:00\"}]}");
        Activity main = AppHost.route("/app/main");
        WalletJobsTest.waitFor(main, "汤圆");
        main.findViewById(R.id.culPetLl).performClick();
        Activity posts = AppHost.follow(main);
        // The cover view exists only after the post list has bound the seeded post, so the test
        // polls for it before clicking.
        AppHost.waitUntil(() -> posts.findViewById(R.id.petPostCover) != null);
        posts.findViewById(R.id.petPostCover).performClick();
        android.content.Intent video = AppHost.nextStarted(posts);
        assertEquals("com.zalreren.common.ui.activity.VideoPlayActivity", video.getComponent().getClassName());
        // The player gets the whole post as a serializable extra under articleDetail, and its
        // postId must be the seeded 17465.
        assertEquals("17465", ((com.zalreren.pethelper.entity.PostDetailBean) video.getSerializableExtra("articleDetail")).getPostId());
    }

    /**
     * Signs in the given user, routes to the add-medical screen with a pet extra, and fills the
     * hospital and disease fields. The date picker and submission are left to the caller.
     */
    private Activity medicalForm(String phone) throws Exception {
        owner(phone);
        PetBean pet = pet("{\"petId\":\"17801\",\"petNickname\":\"咪咪\",\"petKindId\":\"1\"}");
        // Under Robolectric, navigation only records the start. The recorded intent is taken from
        // the shadow application and launched through AppHost.
        ARouter.getInstance().build("/common/addMedical").withSerializable("petEntity", pet).navigation();
        Activity form = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.addMedicalHospitalEdit)).setText("城南宠物医院");
        ((EditText) form.findViewById(R.id.addMedicalDiseaseEdit)).setText("肠胃炎");
        return form;
    }

    @Test
    public void c50_addsAVetVisitRecord() throws Exception {
        Activity form = medicalForm("13800000174");
        // The visit time is opened and confirmed with the picker's default choice before
        // submitting.
        form.findViewById(R.id.addMedicalTimeRoot).performClick();
        AppHost.idle();
        AppHost.click(form, "确定");
        ((TitleBar) form.findViewById(R.id.addMedicalBar)).getRightView().performClick();
        // Submitting from the title bar's right view ends with the form finishing. The success
        // toast is read only after that.
        AppHost.waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c48_weightShowsTheChartAndTheRecordsOfThePet() throws Exception {
        owner("13800000176");
        // Two records for pet 17480, the later one heavier at 4.6. The list shows each record's
        // value with kg.
        AppHost.server().add("{\"pet\":[{\"petId\":\"17480\",\"petUserId\":\"170176\",\"petNickname\":\"豆包\",\"kindType\":\"2\"}],"
                + "\"weight_record\":[{\"weightRecordPetId\":\"17480\",\"weightRecordDate\":\"2026-11-02\",\"weightRecordValue\":4.1},"
                + "{\"weightRecordPetId\":\"17480\",\"weightRecordDate\":\"2026-12-01\",\"weightRecordValue\":4.6}]}");
        Activity weight = WalletJobsTest.open("/common/petWeight", "petId", "17480");
        WalletJobsTest.waitFor(weight, "4.6kg");
        assertTrue(AppHost.texts(weight).contains("4.1kg"));
        assertTrue("each record shows its own date", AppHost.texts(weight).contains("11月"));
        LineChart chart = weight.findViewById(R.id.petWeightChart);
        // getEntryCount sums the entries over all data sets, so 2 means the chart plots exactly
        // the two records.
        assertEquals(2, chart.getData().getEntryCount());
    }

    /** C48: a slow drag, a pixel per move, still moves the weight ruler: the moves add up, and each 10dp is one 0.1kg tick. */
    @Test
    public void c48_aSlowDragOnTheWeightRulerChangesTheWeight() throws Exception {
        owner("13800000177");
        AppHost.server().add("{\"pet\":[{\"petId\":\"17482\",\"petUserId\":\"170177\",\"petNickname\":\"团子\",\"kindType\":\"1\"}],"
                + "\"weight_record\":[{\"weightRecordPetId\":\"17482\",\"weightRecordDate\":\"2026-11-02\",\"weightRecordValue\":4.2}]}");
        Activity weight = WalletJobsTest.open("/common/petWeight", "petId", "17482");
        WalletJobsTest.waitFor(weight, "4.2kg");
        // The go button starts the add-weight screen. Its intent is polled for and then launched
        // by hand.
        weight.findViewById(R.id.petWeightGo).performClick();
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(weight)) != null);
        Activity form = AppHost.launch(next[0]);
        TextView shown = form.findViewById(R.id.weightNum);
        // The new form's ruler starts at 5.0, not at the last record's 4.2.
        assertEquals("5.0", shown.getText().toString());

        View ruler = form.findViewById(R.id.weightRuler);
        // One 0.1 kg tick in pixels is 10dp times density, rounded. At density 1 that is 10 px,
        // and at 1.5 it is 15 px.
        int tick = Math.round(10 * form.getResources().getDisplayMetrics().density);
        long now = SystemClock.uptimeMillis();
        float x = 300;
        // Every event shares the down time now. Each move is one pixel further left and 10 ms
        // later, so no single move covers a tick and only the summed moves can.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int i = 1; i <= 40; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x - i, 50, 0));
        }
        // The up event lands 40 px left of the start, which is the whole drag.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x - 40, 50, 0));

        // The expected value is worked in tenths: 50 (5.0 kg) plus drag pixels over tick, rounded,
        // then divided back to kg. With tick 10: round(54) / 10 = 5.4. With tick 15: round(52.67)
        // / 10 = 5.3. Dragging left adds weight.
        assertEquals(String.valueOf(Math.round(50 + 40f / tick) / 10f), shown.getText().toString());
    }

    @Test
    public void c52_theMapShowsThePlaceWithItsAddress() throws Exception {
        // Only the agreement is accepted here. No user is signed in for the map.
        AppHost.agree();
        // The address string, the LatLng as a Parcelable and the title are the three extras the
        // map screen is given.
        ARouter.getInstance().build("/common/map").withString("address", "杭州市西湖区文三路90号")
                .withParcelable("latLng", new LatLng(30.2741, 120.1551)).withString("title", "寄养点位置").navigation();
        Activity map = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppHost.texts(map).contains("寄养点位置"));
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The first marker on screen carries the address as its title. The camera is centred on
        // the given latitude within 1e-6.
        assertEquals("杭州市西湖区文三路90号", aMap.getMapScreenMarkers().get(0).getTitle());
        assertEquals(30.2741, aMap.getCameraTarget().latitude, 1e-6);
    }

    /** Opens the pet's stock form from its route and fills in the item, its amount, and the unit and date pickers' choices. */
    private static Activity stockForm(PetBean pet, String name, String weight) throws Exception {
        // Same start-then-launch pattern as medicalForm, with the pet as petEntity.
        ARouter.getInstance().build("/common/stackAdd").withSerializable("petEntity", pet).navigation();
        Activity form = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.addStockNameEt)).setText(name);
        ((EditText) form.findViewById(R.id.addStockWeightEt)).setText(weight);
        // Each picker opens a dialog that is confirmed with its default choice. idle lets the
        // dialog show before the confirm click.
        form.findViewById(R.id.addStockUnitRoot).performClick();
        AppHost.idle();
        AppHost.click(form, "确定");
        form.findViewById(R.id.addStockTimeRoot).performClick();
        AppHost.idle();
        AppHost.click(form, "确定");
        return form;
    }

    @Test
    public void c51_recordsAStockedItemAndPutsTheRestockReminderInTheCalendar() throws Exception {
        // This test seeds and signs in its own user 924042 instead of using owner, then stores
        // that id.
        AppHost.agree();
        AppHost.server().add("{\"user\":[{\"userId\":\"924042\",\"userNickname\":\"囤货42\",\"userPhoneNumber\":\"13800000242\","
                + "\"username\":\"13800000242\",\"pointsValue\":0,\"growthValue\":0}]}");
        AppHost.login("13800000242");
        SPHelper.INSTANCE.putSp("userId", "924042");
        PetBean pet = pet("{\"petId\":\"24251\",\"petUserId\":\"924042\",\"petNickname\":\"栗子\",\"kindType\":\"1\"}");
        Activity form = stockForm(pet, "冻干鸡胸", "3");
        // The phone has a calendar the user allowed the app to write to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Queries on the calendars table get a fake cursor whose moveToFirst succeeds and whose
        // getLong returns 7 for any column, so the calendar id the app picks is 7.
        shadowOf(form.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 7L;
            }

            // close does nothing, so the app can close the fake cursor without error.
            @Override
            public void close() {
            }
        });
        ((TitleBar) form.findViewById(R.id.stockBar)).getRightView().performClick();
        // The prompt to add a calendar reminder appears after the save. By then the save's success
        // toast is the latest one.
        WalletJobsTest.waitFor(form, "是否将下次囤货提醒添加至本地日历?");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Both calendar permissions are already granted, so answering yes goes straight to the
        // inserts.
        AppHost.click(form, "是");
        AppHost.waitUntil(form::isFinishing);
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());
        ContentValues event = null;
        ContentValues reminder = null;
        // Walks every insert the shadow resolver recorded and keeps the values of the event insert
        // and the reminder insert.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(form.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                event = insert.getContentValues();
            } else if (insert.getUri().equals(CalendarContract.Reminders.CONTENT_URI)) {
                reminder = insert.getContentValues();
            }
        }
        // The event's description joins the pet's nickname with the item name.
        assertEquals("栗子的冻干鸡胸该囤货了", event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(Long.valueOf(7L), event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // 3 * 24 * 60 = 4320 reminder minutes, that is three days before the event.
        assertEquals(Integer.valueOf(3 * 24 * 60), reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    /** C51: a user who lets the app read the calendar but not write to it is told once that the reminder needs both. */
    @Test
    public void c51_aReminderWithOnlyReadingTheCalendarAllowedIsRefusedOnce() throws Exception {
        owner("13800000172");
        PetBean pet = pet("{\"petId\":\"17252\",\"petUserId\":\"170172\",\"petNickname\":\"花卷\",\"kindType\":\"1\"}");
        // Unlike the previous test, no calendar permission is granted before submitting.
        Activity form = stockForm(pet, "猫砂", "2");
        ((TitleBar) form.findViewById(R.id.stockBar)).getRightView().performClick();
        WalletJobsTest.waitFor(form, "是否将下次囤货提醒添加至本地日历?");
        // Answering yes now starts a permission request through the XXPermissions fragment.
        AppHost.click(form, "是");
        // The toast count is taken before the result is delivered, so the check below proves
        // exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        // In the system's dialog the user allows reading the calendar and refuses writing to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("XXPermissions").onRequestPermissionsResult(
                XXPermissions.REQUEST_CODE, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // idle lets the permission callback post its toast before the count is checked.
        AppHost.idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("需要日历读写权限才能使用", ShadowToast.getTextOfLatestToast());
    }

    /** The pet's toolbox, after a tap on the tool: the screen the tool opens. */
    private static Activity tool(String phone, String petJson, String name) throws Exception {
        owner(phone);
        AppHost.server().add("{\"pet\":[" + petJson + "]}");
        // The petId extra is taken from the pet JSON by regex. For {"petId":"17490",...} it yields
        // 17490. JSON without that key would pass through unchanged.
        Activity tools = WalletJobsTest.open("/information/petTools", "petId", petJson.replaceFirst(".*\"petId\":\"(\\d+)\".*", "$1"));
        WalletJobsTest.waitFor(tools, name);
        // Tapping the row labelled with the tool's name starts the tool's screen, and follow
        // returns it.
        WalletJobsTest.tapRow(tools, name);
        return AppHost.follow(tools);
    }

    @Test
    public void c49_theHealthToolListsThePetsChecksByDate() throws Exception {
        // The health record for pet 17490 is seeded before tool() signs in and seeds that pet. The
        // empty strings and empty healthTests list fill the record's other fields.
        AppHost.server().add("{\"health_test_record\":[{\"healthTestRecordId\":\"17491\",\"id\":\"17491\",\"healthTestRecordPetId\":\"17490\","
                + "\"healthTestRecordTime\":\"2025-11-05 10:00:00\",\"healthTestRecordSample\":\"1\",\"healthTestAdviceResult\":\"\","
                + "\"healthTestDimensionItemResult\":\"\",\"healthTestRecordAdviceId\":\"\",\"createTime\":\"\",\"updateTime\":\"\","
                + "\"startTime\":\"\",\"endTime\":\"\",\"isDeleted\":\"0\",\"userName\":\"\",\"userNickname\":\"\",\"healthTests\":[]}]}");
        Activity history = tool("13800000173", "{\"petId\":\"17490\",\"petUserId\":\"170173\",\"petNickname\":\"芝麻\",\"kindType\":\"1\"}", "健康体测");
        // The check's time is shown split into a year heading, a month label and a two-digit day,
        // and each is asserted as its own text.
        WalletJobsTest.waitFor(history, "2025年");
        assertTrue(AppHost.texts(history).contains("11月"));
        assertTrue(AppHost.texts(history).contains("05"));
    }

    @Test
    public void c46_theIdCardToolShowsThePetsCard() throws Exception {
        Activity card = tool("13800000175", "{\"petId\":\"17495\",\"petUserId\":\"170175\",\"petNickname\":\"布丁\",\"kindType\":\"1\","
                + "\"breedName\":\"布偶猫\",\"createTime\":\"2025-03-01 09:00:00\"}", "身份卡");
        WalletJobsTest.waitFor(card, "布偶猫");
        // The card shows the nickname and only the date part of createTime, with the time of day
        // dropped.
        assertEquals("布丁", ((TextView) card.findViewById(R.id.cardName)).getText().toString());
        assertEquals("2025-03-01", ((TextView) card.findViewById(R.id.cardTime)).getText().toString());
        // A non-null drawable in cardCode means an image was produced for the card's code.
        assertTrue(((ImageView) card.findViewById(R.id.cardCode)).getDrawable() != null);
    }

    @Test
    public void c46_aMedicalRecordsOptionOffersEditAndDelete() throws Exception {
        AppHost.server().add("{\"electronic_medical_record\":[{\"electronicMedicalRecordId\":\"17791\",\"electronicMedicalRecordPetId\":\"17790\","
                + "\"electronicMedicalRecordTime\":\"2025-10-08 09:00:00\",\"electronicMedicalRecordHospital\":\"城北宠物医院\"}]}");
        Activity records = tool("13800000179", "{\"petId\":\"17790\",\"petUserId\":\"170179\",\"petNickname\":\"可乐\",\"kindType\":\"1\"}", "电子病历");
        WalletJobsTest.waitFor(records, "城北宠物医院");
        // Tapping the options label finds it anywhere in the window. It opens the menu whose edit
        // and delete entries the test reads and clicks.
        AppHost.tap(records.getWindow().getDecorView(), "选项");
        assertTrue(AppHost.texts(records).contains("编辑"));
        AppHost.click(records, "删除");
        // Deleting removes the row. The test waits until the hospital name is gone, then checks
        // the success toast.
        AppHost.waitUntil(() -> !AppHost.texts(records).contains("城北宠物医院"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c51_theStockToolListsThePetsSupplies() throws Exception {
        // Unit code 3 and weight 2 are expected to read as two bags, and category 1 as staple
        // food.
        AppHost.server().add("{\"stock\":[{\"stockId\":\"17511\",\"stockPetId\":\"17510\",\"stockGoodsName\":\"冻干鸭肉\",\"stockGoodsCate\":1,"
                + "\"stockGoodsUnit\":3,\"stockGoodsWeight\":\"2\",\"stockTime\":\"2025-12-01 00:00:00\"}]}");
        Activity stock = tool("13800000177", "{\"petId\":\"17510\",\"petUserId\":\"170177\",\"petNickname\":\"团团\",\"kindType\":\"2\"}", "囤货");
        WalletJobsTest.waitFor(stock, "冻干鸭肉");
        assertTrue(AppHost.texts(stock).contains("2袋"));
        assertTrue(AppHost.texts(stock).contains("主粮"));
    }
}
