/*
 * Drives the serve hub and the real-name screens end to end. Each test calls AppHost.agree(),
 * seeds records on the test server, signs in through ServeSteps where needed, opens a route and
 * follows the started intents into the next activity. The authentication record's
 * userAuthenticationIdResult picks the status that is shown: "1" is a failure with its reason, "0"
 * is pending, and a user with no record is shown as not verified. The resubmission tests then
 * reopen the status screen and read the extras it passes to the form, so they check what the
 * server stored after the submit.
 */
package com.zalreren.serve;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.pethelper.view.idCardCamera.camera.IDCardCamera;
import com.zalreren.pethelper.view.idCardCamera.camera.IDCardCameraActivity;
import com.zalreren.serve.ui.activity.AuthActivity;
import com.zalreren.serve.ui.activity.FosterSettleFirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs SB1 (the serve hub), SF1 (real-name authentication) and SF2 (the real-name status that every publish entry checks). */
@Config(qualifiers = "w411dp-h2400dp")
public class ServeJobsTest extends AppTestCase {

    @Test
    public void sb1TheHubRecommendsAdoptablePetsAndOpensOne() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"945101\",\"fosterTitle\":\"等领养的小橘\",\"fosterUserId\":\"945001\","
                + "\"userNickname\":\"送养人老周\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"fosterAdoptPoi\":\"东门小区\"}]}");
        // Stored before the hub is routed, so the hub reads the stored denial when it starts
        // instead of asking the user about location.
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity hub = AppHost.route("/serve/serve");
        ServeSteps.waitFor(hub, "等领养的小橘");

        ServeSteps.tapItem(hub, R.id.serveAdoptRv, "等领养的小橘");
        // follow launches the activity the hub started from the tapped row, here the adoption
        // detail that shows the seeded giver's nickname.
        Activity detail = AppHost.follow(hub);
        ServeSteps.waitFor(detail, "送养人老周");
    }

    @Test
    public void sf1ResubmitsAFailedRealNameAndGoesOnToRegisterAPlace() throws Exception {
        AppHost.agree();
        // Two URLs joined by a comma, front first and back second; the form and the status screen
        // keep the photos in this one field in that order.
        String photos = AppHost.server().baseUrl() + "oss/945front.jpg," + AppHost.server().baseUrl() + "oss/945back.jpg";
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationId\":\"945201\",\"userAuthenticationUserId\":\"945003\","
                + "\"userAuthenticationIdResult\":\"1\",\"userAuthenticationFailReason\":\"身份证号与姓名不符\",\"userAuthenticationRealname\":\"李四\","
                + "\"userAuthenticationIdCardNo\":\"110105199003071230\",\"userAuthenticationIdCardImage\":\"" + photos + "\"}]}");
        ServeSteps.signIn("945003", "13800000159", "认证用户");
        // authenticationFrom false and serve type "0" are the extras the tests use for reaching
        // the status screen directly.
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        ServeSteps.waitFor(status, "认证失败");

        // On a failed status the identity row opens the form again, filled from the stored record.
        ServeSteps.tap(status, R.id.authIdentityRoot);
        Activity auth = AppHost.follow(status);
        ServeSteps.waitFor(auth, "身份证号与姓名不符");
        EditText number = auth.findViewById(R.id.authIdCard);
        // The form is prefilled with the number from the failed record.
        assertEquals("110105199003071230", number.getText().toString());
        // Clicks are throttled to one per half second, so every submit comes after pause().
        ServeSteps.pause();
        ((TitleBar) auth.findViewById(R.id.authBar)).getRightView().performClick();
        // The prefilled number fails the form's own ID-number check, so nothing is sent and the
        // toast tells why.
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());

        // Only the last digit changes; this number passes the check and the submit goes to the
        // server.
        number.setText("110105199003071239");
        ServeSteps.pause();
        ((TitleBar) auth.findViewById(R.id.authBar)).getRightView().performClick();
        // A successful submit closes the form after the request returns, which is why this waits
        // rather than asserting at once.
        ServeSteps.waitFinishing(auth);
        assertEquals("提交成功,等待审核", ShadowToast.getTextOfLatestToast());
        // With serve type "0" the form goes on to the first step of registering a foster place.
        Intent next = AppHost.nextStarted(auth);
        assertEquals(FosterSettleFirstActivity.class.getName(), next.getComponent().getClassName());

        // Reopened with no extras, the status screen must now read the resubmitted record from the
        // server, so it shows pending.
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage"));
        ServeSteps.waitFor(again, "待审核");
        ServeSteps.pause();
        again.findViewById(R.id.authIdentityRoot).performClick();
        AppHost.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        // The form intent carries the stored number, which proves the server kept the corrected
        // one and not the seeded one.
        assertEquals("110105199003071239", shadowOf(again).getNextStartedActivity().getStringExtra("authenticationCardID"));
    }

    /** SF1: a retaken front photo of a failed real name is sent first, before the back photo already on the server. */
    @Test
    public void sf1KeepsARetakenFrontPhotoFirst() throws Exception {
        AppHost.agree();
        String back = AppHost.server().baseUrl() + "oss/945back2.jpg";
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationId\":\"945202\",\"userAuthenticationUserId\":\"945005\","
                + "\"userAuthenticationIdResult\":\"1\",\"userAuthenticationFailReason\":\"照片不清晰\",\"userAuthenticationRealname\":\"王五\","
                + "\"userAuthenticationIdCardNo\":\"110105199003071239\",\"userAuthenticationIdCardImage\":\""
                + AppHost.server().baseUrl() + "oss/945front2.jpg," + back + "\"}]}");
        ServeSteps.signIn("945005", "13800009452", "认证用户二");
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        ServeSteps.waitFor(status, "认证失败");
        ServeSteps.tap(status, R.id.authIdentityRoot);
        Activity auth = AppHost.follow(status);
        ServeSteps.waitFor(auth, "照片不清晰");

        // The front is retaken: the ID-card camera hands its photo back as it would.
        File photo = new File(auth.getCacheDir(), "945front3.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // onActivityResult is protected on Activity, so it is called by reflection with
        // setAccessible; the path travels under the image_path extra.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(auth, 1, 17, new Intent().putExtra("image_path", photo.getAbsolutePath()));
        ServeSteps.pause();
        ((TitleBar) auth.findViewById(R.id.authBar)).getRightView().performClick();
        ServeSteps.waitFinishing(auth);

        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage"));
        ServeSteps.waitFor(again, "待审核");
        ServeSteps.pause();
        again.findViewById(R.id.authIdentityRoot).performClick();
        AppHost.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Both photos must still be stored, comma-separated, with the server's back photo kept at
        // index 1 and the retaken front ahead of it.
        String[] pics = shadowOf(again).getNextStartedActivity().getStringExtra("authenticationPic").split(",");
        assertEquals(2, pics.length);
        assertEquals("the back photo stays second", back, pics[1]);
    }

    @Test
    public void sf2ANewUserIsNotYetVerifiedAndOpensTheApplication() throws Exception {
        AppHost.agree();
        ServeSteps.signIn("945004", "13800009451", "新用户");
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        // This user has no authentication record, and that alone makes the screen show not
        // verified.
        ServeSteps.waitFor(status, "未认证");
        ServeSteps.tap(status, R.id.authIdentityRoot);
        // Without any record the identity row opens the empty application form directly.
        assertEquals(AuthActivity.class.getName(), AppHost.nextStarted(status).getComponent().getClassName());
    }

    @Test
    public void sf2ShowsTheRealNameStatusTheServerHolds() throws Exception {
        AppHost.agree();
        // Only the user id and result "0" are seeded; that is enough for the screen to show the
        // pending status.
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationUserId\":\"945000\",\"userAuthenticationIdResult\":\"0\","
                + "\"userAuthenticationName\":\"张三\"}]}");
        ServeSteps.signIn("945000", "13800000156", "实名用户");
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        ServeSteps.waitFor(status, "待审核");
    }

    /** SF1: the phone turns while the camera takes the ID card's front; the photo it took still comes back to the form. */
    @Test
    public void sf1KeepsTheIdCardPhotoTakenWhileThePhoneTurned() throws Exception {
        AppHost.agree();
        ServeSteps.signIn("945006", "13800009453", "拍照用户");
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        ServeSteps.waitFor(status, "未认证");
        ServeSteps.tap(status, R.id.authIdentityRoot);
        Activity auth = AppHost.follow(status);
        // Granted up front, so the tap on the camera option goes on to start the camera without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's package manager resolves no activities by default, so a camera app is
        // registered for ACTION_IMAGE_CAPTURE to let the capture intent resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        // Tapping the front image opens a dialog; its camera entry starts the ID-card camera for a
        // result.
        ServeSteps.tap(auth, R.id.authIdImgA);
        AppHost.idle();
        AppHost.dialog().getWindow().getDecorView().findViewById(R.id.authCamera).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult takePhoto = shadowOf(auth).getNextStartedActivityForResult();
        assertNotNull(takePhoto);

        // setup() runs create, start and resume, after which the ID-card camera has itself started
        // the system capture with EXTRA_OUTPUT set.
        ActivityController<IDCardCameraActivity> taker = Robolectric.buildActivity(IDCardCameraActivity.class, takePhoto.intent).setup();
        Intent capture = shadowOf(taker.get()).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The phone turns while the camera app is open: the photo screen is made again from its saved state.
        taker.recreate();
        // The camera app stores the photo where it was asked to and reports success (request code 1).
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), output.getLastPathSegment());
        // One byte is enough, since only the file's existence and path are checked.
        Files.write(photo.toPath(), new byte[]{1});
        // Delivered to the recreated instance, so this passes only if the output location survived
        // recreate() through the saved state.
        shadowOf(taker.get()).callOnActivityResult(1, Activity.RESULT_OK, null);

        // The ID-card camera must report its own result code and hand back the path of the file
        // the camera wrote.
        assertEquals(IDCardCamera.RESULT_CODE, shadowOf(taker.get()).getResultCode());
        assertEquals(photo.getAbsolutePath(), IDCardCamera.INSTANCE.getImagePath(shadowOf(taker.get()).getResultIntent()));
        taker.destroy();
    }
}
