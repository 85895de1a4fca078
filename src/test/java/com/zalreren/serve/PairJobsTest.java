/*
 * Robolectric tests for the pairing screens: browsing and publishing posts, requests seen from the
 * requester's and the owner's side, and the pedigree screen. seedPost and seedRequest add JSON
 * rows to the server, tied together by OWNER and REQUESTER and by the post id, so signing in as
 * either user shows the same request. Some tests read the server's state back with AppHost.post to
 * check what was stored. The publishing test also feeds activity results and the gallery's result
 * listener directly, in place of the screens that would normally supply them.
 */
package com.zalreren.serve;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMManager;
import com.zalreren.common.ui.activity.ChatActivity;
import com.zalreren.pethelper.entity.LocationEntity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs SE1–SE8: pairing posts (browsing and publishing one), requests on both sides, and the pedigree screen. */
@Config(qualifiers = "w411dp-h2400dp")
public class PairJobsTest extends AppTestCase {

    /**
     * User who sends requests. Every seeded request names it.
     */
    private static final String REQUESTER = "935000";
    /**
     * User who owns every seeded post.
     */
    private static final String OWNER = "935001";

    /** An approved pairing post of the owner's. */
    private static void seedPost(String id, String title, String pet) {
        // Builds one approved pair row as raw JSON. Arguments are concatenated unescaped, so they
        // must not contain quotes.
        AppHost.server().add("{\"pair\":[{\"pairId\":\"" + id + "\",\"pairTitle\":\"" + title + "\",\"pairUserId\":\"" + OWNER
                + "\",\"userNickname\":\"配对主人\",\"petNickname\":\"" + pet + "\",\"breedName\":\"柯基\",\"pairPetGender\":\"1\","
                + "\"pairAuditResult\":\"2\",\"pairStatus\":\"0\",\"pairAddress\":\"河畔路 6 号\",\"score\":\"5\"}]}");
    }

    /** A request for a post, as the server answers it with the post's fields joined in. */
    private static void seedRequest(String id, String postId, String title, String status) {
        // pairOrderTableId links the request to a post id. The post's title is copied into the
        // row, since the lists show it from there.
        AppHost.server().add("{\"pair_order\":[{\"pairOrderId\":\"" + id + "\",\"pairOrderTableId\":\"" + postId
                + "\",\"pairOrderUserId\":\"" + REQUESTER + "\",\"userNickname\":\"想配对的小赵\",\"pairTitle\":\"" + title
                + "\",\"pairOrderStatus\":\"" + status + "\",\"pairOrderTime\":\"2027-03-01\"}]}");
    }

    private static Activity detail(String id) {
        return ServeSteps.open(ARouter.getInstance().build("/serve/pairDetail").withString("pairId", id));
    }

    @Test
    public void se1BrowsesThePostsAndOpensOne() throws Exception {
        AppHost.agree();
        seedPost("935102", "柯基找对象", "团团");
        Activity list = AppHost.route("/serve/pair");
        // Location is denied on the opened list here, whereas the foster tests set a preference
        // before routing.
        ServeSteps.denyLocation(list);
        ServeSteps.waitFor(list, "柯基找对象");

        ServeSteps.tapItem(list, R.id.pairRv, "柯基找对象");
        Activity detail = AppHost.follow(list);
        ServeSteps.waitFor(detail, "团团");
    }

    @Test
    public void se1PublishingAsksAUserWithNoRealNameToVerifyFirst() throws Exception {
        AppHost.agree();
        // This user signs in with no extra profile fields. Publishing is then expected to stop at
        // a dialog asking for real-name verification.
        ServeSteps.signIn("935003", "13800009352", "没实名的小钱");
        Activity list = AppHost.route("/serve/pair");
        ServeSteps.denyLocation(list);
        ServeSteps.pause();
        ((TitleBar) list.findViewById(R.id.pairTitleBar)).getRightView().performClick();
        // Passes once a dialog is up and the screen shows its verification message.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.texts(list).contains("完成实名认证才能发帖哦"));
    }

    @Test
    public void se7CancelsMyRequestAndItStaysClosed() throws Exception {
        AppHost.agree();
        seedPost("935105", "泰迪找对象", "豆豆");
        seedRequest("935205", "935105", "泰迪找对象", "0");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/pairUserOrderDetail").withString("pairOrderId", "935205"));
        ServeSteps.waitFor(detail, "待确认");
        // Taps cancelTv and picks the first cancel reason offered.
        ServeSteps.cancelWithFirstReason(detail, R.id.cancelTv);
        ServeSteps.waitFor(detail, "已关闭");
        // the server keeps the request closed, with the reason chosen
        String kept = AppHost.post("v1/pair_order/apply/get/935205", "{}");
        assertTrue(kept, kept.contains("\"pairOrderStatus\":\"5\"") && !kept.contains("\"pairOrderCancelReason\":\"\""));
        // reopened (no review was left), it shows the reason
        String reason = ((TextView) detail.findViewById(R.id.cancelReasonTv)).getText().toString();
        detail.finish();
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/pairUserOrderDetail").withString("pairOrderId", "935205"));
        ServeSteps.waitFor(again, "已关闭");
        ServeSteps.waitFor(again, reason);
    }

    @Test
    public void se2ShowsAPostWithItsPet() throws Exception {
        AppHost.agree();
        seedPost("935103", "金毛征婚", "阿黄");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");
        Activity detail = detail("935103");
        ServeSteps.waitFor(detail, "金毛征婚");

        assertTrue(AppHost.texts(detail).contains("阿黄"));
        assertTrue(AppHost.texts(detail).contains("配对主人"));
        assertTrue("私信, the call and 进入 share one row at the foot",
                ServeSteps.inOneRow(detail, R.id.pairDetailLetter, R.id.pairDetailCall, R.id.pairDetailEnter));
    }

    @Test
    public void se2ShowsTheOwnersPhoneBadge() throws Exception {
        AppHost.agree();
        // A bare post row with mobileAuthenticationResult true, seeded inline because seedPost has
        // no such field.
        AppHost.server().add("{\"pair\":[{\"pairId\":\"935108\",\"pairTitle\":\"比熊相亲\",\"pairUserId\":\"" + OWNER
                + "\",\"userNickname\":\"配对主人\",\"petNickname\":\"棉花\",\"pairAuditResult\":\"2\",\"pairStatus\":\"0\","
                + "\"mobileAuthenticationResult\":true}]}");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");
        Activity detail = detail("935108");
        ServeSteps.waitFor(detail, "比熊相亲");

        // The badge list fills after the post loads, so the test waits until its adapter holds at
        // least one item.
        AppHost.waitUntil(() -> {
            androidx.recyclerview.widget.RecyclerView badges = detail.findViewById(R.id.serveDetailRv);
            return badges != null && badges.getAdapter() != null && badges.getAdapter().getItemCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView badges = detail.findViewById(R.id.serveDetailRv);
        // The first badge's description must read 手机认证.
        assertEquals("手机认证", ((com.zalreren.serve.entity.ServeSubEntity)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) badges.getAdapter()).getData().get(0)).getDes());
    }

    @Test
    public void se2ChatsWithTheOwnerOnceSignedInToIm() throws Exception {
        AppHost.agree();
        seedPost("935107", "泰迪相亲", "豆豆");
        ServeSteps.signIn(REQUESTER, "13800000936", "想配对的小赵");
        Activity detail = detail("935107");
        ServeSteps.waitFor(detail, "泰迪相亲");

        // The first tap is expected to sign in to IM. A second tap comes only once TIMManager
        // reports REQUESTER as the logged-in user.
        ServeSteps.tap(detail, R.id.pairDetailLetter);
        AppHost.waitUntil(() -> REQUESTER.equals(TIMManager.getInstance().getLoginUser()));
        ServeSteps.tap(detail, R.id.pairDetailLetter);

        // followWhenStarted waits for the chat activity to start and must produce ChatActivity
        // with the owner's nickname.
        Activity chat = ServeSteps.followWhenStarted(detail);
        assertEquals(ChatActivity.class, chat.getClass());
        assertTrue(AppHost.texts(chat).contains("配对主人"));
    }

    @Test
    public void se3RequestsAPairingWithMyPet() throws Exception {
        AppHost.agree();
        seedPost("935101", "布偶猫配对", "雪球");
        // The pet belongs to REQUESTER, so the request form lists it.
        AppHost.server().add("{\"pet\":[{\"petId\":\"935201\",\"petUserId\":\"" + REQUESTER + "\",\"petNickname\":\"奶糖\",\"petBirthday\":\"2023-02-01\"}]}");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");

        Activity detail = detail("935101");
        ServeSteps.waitFor(detail, "雪球");
        ServeSteps.tap(detail, R.id.pairDetailEnter);
        Activity form = AppHost.follow(detail);
        ServeSteps.waitFor(form, "奶糖");
        ServeSteps.tapItem(form, R.id.promisePairPetRv, "奶糖");
        ServeSteps.tap(form, R.id.promisePairTimeRoot);
        // Accepting the picker as it opens sets today's date, which LocalDate.toString renders in
        // the ISO form that the form shows.
        AppHost.click(form, "确定");
        String day = LocalDate.now().toString();
        ServeSteps.waitFor(form, day);
        ServeSteps.pause();
        ((TitleBar) form.findViewById(R.id.promisePairBar)).getRightView().performClick();
        AppHost.idle();

        Activity confirm = AppHost.follow(form);
        ServeSteps.tap(confirm, R.id.enterPromisePairCheckRoot);
        ServeSteps.tap(confirm, R.id.enterPromisePairEnter);
        Activity done = ServeSteps.followWhenStarted(confirm);
        ServeSteps.waitFor(done, "布偶猫配对");
        // The success screen shows the post title and the chosen day.
        ServeSteps.waitFor(done, day);

        Activity mine = AppHost.route("/serve/pairUserOrder");
        ServeSteps.waitFor(mine, "布偶猫配对");
    }

    @Test
    public void se5TheOwnerSeesTheRequestsForTheirPosts() throws Exception {
        AppHost.agree();
        seedPost("935104", "泰迪寻伴", "可可");
        seedRequest("935301", "935104", "泰迪寻伴", "0");
        ServeSteps.signIn(OWNER, "13800000155", "配对主人");

        Activity orders = AppHost.route("/serve/pairBusinessOrder");
        ServeSteps.waitFor(orders, "想配对的小赵");
    }

    @Test
    public void se6TheOwnerAcceptsARequestAndTheRequesterSeesIt() throws Exception {
        AppHost.agree();
        seedPost("935106", "边牧找伴", "闪电");
        seedRequest("935303", "935106", "边牧找伴", "0");
        ServeSteps.signIn(OWNER, "13800000155", "配对主人");

        Activity request = ServeSteps.open(ARouter.getInstance().build("/serve/pairBusinessOrderDetail").withString("pairOrderId", "935303"));
        ServeSteps.waitFor(request, "确认订单");
        // Confirming before the agreement is ticked leaves 确认订单 on screen.
        ServeSteps.tap(request, R.id.customOrderTv);
        assertTrue(ServeSteps.shows(request, "确认订单"));
        ServeSteps.tap(request, R.id.agreementLl);
        ServeSteps.tap(request, R.id.customOrderTv);
        ServeSteps.waitFor(request, "已完成");

        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");
        Activity mine = AppHost.route("/serve/pairUserOrder");
        ServeSteps.waitFor(mine, "边牧找伴");
        // The owner's detail reads 已完成, while the requester's row for the same request reads 待完成.
        assertTrue(ServeSteps.rowShows(mine, R.id.userOrderRv, "边牧找伴", "待完成"));
    }

    @Test
    public void se7TheRequesterTracksARequest() throws Exception {
        AppHost.agree();
        seedPost("935105", "萨摩耶配对", "白白");
        // Status "1" is seeded, and the detail is waited on by the request time.
        seedRequest("935302", "935105", "萨摩耶配对", "1");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");

        Activity mine = AppHost.route("/serve/pairUserOrder");
        ServeSteps.waitFor(mine, "萨摩耶配对");
        ServeSteps.tapItem(mine, R.id.userOrderRv, "萨摩耶配对");
        Activity detail = AppHost.follow(mine);
        ServeSteps.waitFor(detail, "2027-03-01");
        // the post's row, its name too, opens the post
        AppHost.tap(detail.getWindow().getDecorView(), "萨摩耶配对");
        // Tapping the post's name starts the post detail with the post id as its pairId extra.
        assertEquals("935105", AppHost.nextStarted(detail).getStringExtra("pairId"));
    }

    /** SE7: the requester reviews a finished request; the list then shows it reviewed. */
    @Test
    public void se7ReviewsAFinishedRequest() throws Exception {
        AppHost.agree();
        seedPost("935106", "金毛配对", "金金");
        // Status "3" gives the detail a review action on customOrderTv.
        seedRequest("935303", "935106", "金毛配对", "3");
        ServeSteps.signIn(REQUESTER, "13800000154", "想配对的小赵");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/pairUserOrderDetail").withString("pairOrderId", "935303"));
        ServeSteps.waitFor(detail, "2027-03-01");
        ServeSteps.tap(detail, R.id.customOrderTv);
        Activity comment = AppHost.launch(AppHost.nextStarted(detail));
        ServeSteps.waitFor(comment, "金毛配对");
        ((android.widget.RatingBar) comment.findViewById(R.id.commentScoreRating)).setRating(5);
        ((EditText) comment.findViewById(R.id.commentEdit)).setText("很顺利 se7");
        ((TitleBar) comment.findViewById(R.id.orderCommentTitleBar)).getRightView().performClick();
        // The comment screen finishes once the review is accepted. The reopened list must then
        // mark the row 已评价.
        ServeSteps.waitFinishing(comment);

        Activity mine = AppHost.route("/serve/pairUserOrder");
        ServeSteps.waitFor(mine, "金毛配对");
        assertTrue(ServeSteps.rowShows(mine, R.id.userOrderRv, "金毛配对", "已评价"));
    }

    @Test
    public void se8OpensThePedigreeScreen() throws Exception {
        AppHost.agree();
        Activity blood = AppHost.route("/serve/bloodDetail");
        // Checks the class by its simple name only.
        assertTrue(blood.getClass().getSimpleName().equals("BloodDetailActivity"));
    }

    @Test
    public void se4PublishesMyPetForPairingWithAPhoto() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"pet\":[{\"petId\":\"924301\",\"petUserId\":\"924043\",\"petNickname\":\"可乐\",\"petGender\":\"1\","
                + "\"petBirthday\":\"2023-04-01\",\"breedName\":\"柴犬\"}]}");
        // The extra field gives the publishing user a pet-keeping time.
        ServeSteps.signIn("924043", "13800000243", "配对发布人", ",\"userPetTime\":\"2020-03-01 00:00:00\"");

        Activity first = ServeSteps.open(ARouter.getInstance().build("/serve/pairSettleFirst"));
        ServeSteps.tap(first, R.id.pairSettleNameRoot);
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("柴犬可乐找对象");
        AppHost.click(first, "确认");
        ServeSteps.tapItem(first, R.id.pairSettlePetRv, "可乐");
        // The explanation is typed on /common/contentEdit: its answer is handed back as it would.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(first, 101, Activity.RESULT_OK, new Intent().putExtra("contentEditChange", "性格温顺，疫苗齐全"));
        // The photo: the gallery (PictureSelector) answers the listener the app gave it with the picked file. The gallery
        // ignores a tap within 0.6 s of the clock's start (its double-tap guard), so the test clock moves past that first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // tapItem with an index taps the image list's first slot. The next line checks that this
        // started the gallery activity.
        ServeSteps.tapItem(first, R.id.pairSettleImgRv, 0);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", AppHost.nextStarted(first).getComponent().getClassName());
        // A real 40×30 JPEG is written to the cache, so the later compression and upload read an
        // actual image. LocalMedia is given the same size and mime type.
        File photo = new File(first.getCacheDir(), "pair243.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(40);
        media.setHeight(30);
        // Calls the result listener that the app registered in the selector config, with one
        // picked file. The idle lets the form show the picked photo.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        AppHost.idle();
        // Next compresses the photo and hands it to the OSS SDK, which puts it on the stand-in server, then opens step 2.
        ServeSteps.tap(first, R.id.pairSettleNext);

        Activity second = ServeSteps.followWhenStarted(first);
        ServeSteps.waitFor(second, "柴犬");
        // Hands step two a location result built from the given place, city and district values.
        result.invoke(second, 102, Activity.RESULT_OK, new Intent().putExtra("locInfo",
                new LocationEntity("滨江公园", "江南大道 8 号", "浙江省", "杭州市", "0571", "330108", "滨江区", 30.2, 120.2, false, false)));
        ServeSteps.tap(second, R.id.l);
        ServeSteps.tap(second, R.id.N);
        Activity done = ServeSteps.followWhenStarted(second);
        // The success screen's settleId extra carries the id of the new post, which is then opened
        // directly.
        String pairId = done.getIntent().getStringExtra("settleId");

        Activity detail = detail(pairId);
        ServeSteps.waitFor(detail, "柴犬可乐找对象");
        assertTrue(ServeSteps.shows(detail, "可乐"));

        // The post's photo address serves the uploaded picture back.
        Matcher image = Pattern.compile("\"pairPetImage\":\"([^\"]+)\"").matcher(AppHost.post("v1/pair/get/" + pairId, "{}"));
        assertTrue(image.find());
        // The value may list several addresses separated by commas. The first one is URL-decoded
        // and fetched, and it must answer 200.
        HttpURLConnection photoUrl = (HttpURLConnection) new URL(URLDecoder.decode(image.group(1).split(",")[0], "UTF-8")).openConnection();
        assertEquals(200, photoUrl.getResponseCode());
        try (InputStream in = photoUrl.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            // Bytes are signed in Java, so each is masked with 0xff before comparing. 0xFF 0xD8 is
            // the JPEG start-of-image marker, which shows the served file is the uploaded
            // picture's format.
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
    }
}
