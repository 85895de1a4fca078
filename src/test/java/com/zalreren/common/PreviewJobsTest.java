/*
 * Checks the image preview screen and the avatar picking flow under Robolectric. The first test
 * writes two real JPEG files and starts PreviewActivity through its companion start. It launches
 * the intent that call started for a result, drives the pager and thumbnail strip, then feeds the
 * result back so the callback gets the list. The second test opens the avatar picker and runs the
 * crop engine from the selector configuration the picker installed. It then replays the gallery's
 * result into that configuration's listener to reach the app's callback.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.zalreren.common.ui.activity.PreviewActivity;
import com.zalreren.common.util.ImagePickerUtil;
import com.zalreren.pethelper.entity.ImageEntity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job C90: preview picked images with a thumbnail strip, and pick an avatar that comes back cropped. */
public class PreviewJobsTest extends AppTestCase {

    /**
     * Writes a blank ARGB bitmap of the given size as JPEG at quality 90 into the cache dir. The
     * try-with-resources closes the stream before the path is handed on, so readers see the whole
     * file.
     */
    private static File image(Activity activity, String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static View thumbnail(RecyclerView strip, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so callers
        // scroll to it first, as the test does before using position 1.
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    /** C90: PreviewActivity.start (which nothing in the app calls yet) shows both pages; a thumbnail switches the page. */
    @Test
    public void previewShowsThePagesAndTheThumbnailStripSwitchesThem() throws Exception {
        FragmentActivity host = (FragmentActivity) AppHost.launchLauncher();
        File first = image(host, "preview1.jpg", 60, 40);
        File second = image(host, "preview2.jpg", 40, 60);
        List<List<ImageEntity>> finished = new ArrayList<>();
        // Entity sizes match the files written above; finished::add collects each list handed to
        // the callback.
        PreviewActivity.Companion.start(host, List.of(new ImageEntity(first.getPath(), 60, 40, "image/jpeg", 1, false, "", -1),
                new ImageEntity(second.getPath(), 40, 60, "image/jpeg", 1, false, "", -1)), false, finished::add);
        // start opens the preview for a result, so its intent is read from the host's
        // started-for-result queue and launched by hand.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity preview = AppHost.launch(open);
        AppHost.idle();

        ViewPager2 pages = preview.findViewById(R.id.previewVp);
        RecyclerView strip = preview.findViewById(R.id.previewRv);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(2, strip.getAdapter().getItemCount());
        // Image loading is asynchronous, so this waits for the visible page's drawable.
        AppHost.waitUntil(() -> ((ImageView) pages.findViewById(R.id.previewImg)).getDrawable() != null);
        // Only the selected thumbnail shows previewSmallSel, and position 0 starts selected.
        assertEquals(View.VISIBLE, thumbnail(strip, 0).findViewById(R.id.previewSmallSel).getVisibility());

        strip.scrollToPosition(1);
        AppHost.idle();
        // Before the click the second thumbnail shows no selection mark.
        assertEquals(View.GONE, thumbnail(strip, 1).findViewById(R.id.previewSmallSel).getVisibility());
        thumbnail(strip, 1).performClick();
        AppHost.idle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, thumbnail(strip, 1).findViewById(R.id.previewSmallSel).getVisibility());

        preview.findViewById(R.id.previewFinish).performClick();
        assertTrue(preview.isFinishing());
        // Robolectric does not deliver the result by itself; receiveResult gives the preview's
        // result intent to the host, which calls the callback. Index 1 being the second file shows
        // the order is kept.
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(second.getPath(), finished.get(0).get(1).getImagePath());
    }

    /** C90: the avatar picker hands the picked photo to the app's crop engine and gets the cropped file back. */
    @Test
    public void anAvatarPickedFromTheGalleryComesBackCropped() throws Exception {
        FragmentActivity host = (FragmentActivity) AppHost.launchLauncher();
        List<ImageEntity> avatars = new ArrayList<>();
        // The gallery ignores a call within 0.6 s of the clock's start (its double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Each lambda returns Unit.INSTANCE because the parameters are Kotlin function types; only
        // the last receives the cropped avatar.
        ImagePickerUtil.INSTANCE.openAvatarPicker(host, () -> Unit.INSTANCE, () -> Unit.INSTANCE, avatar -> {
            avatars.add(avatar);
            return Unit.INSTANCE;
        });
        Intent opened = AppHost.nextStarted(host);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", opened.getComponent().getClassName());
        // The started gallery must also be declared in the manifest, or resolveActivity returns
        // null.
        assertNotNull("the manifest declares the gallery", host.getPackageManager().resolveActivity(opened, 0));

        // The gallery (PictureSelector) hands the picked photo to the crop engine the app gave it, from its own fragment.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // commitNow attaches the fragment at once, so the crop engine gets an attached fragment to
        // start the cropper from.
        Fragment gallery = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(gallery, "gallery").commitNow();
        File photo = image(host, "avatar320.jpg", 80, 60);
        File cut = new File(host.getCacheDir(), "avatar320-cut.jpg");
        // The source and destination are file URIs in the cache dir, and the list holds the one
        // photo path.
        config.cropFileEngine.onStartCrop(gallery, Uri.fromFile(photo), Uri.fromFile(cut), new ArrayList<>(List.of(photo.getPath())), UCrop.REQUEST_CROP);
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        // The engine asks the cropper for a circular dimmed overlay.
        assertTrue(crop.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false));
        Activity cropper = AppHost.launch(crop);
        // A non-empty cut file shows that launching the cropper wrote the cropped image.
        assertTrue(cut.length() > 0);

        // With the crop done the gallery marks the photo cut, as it does, and answers the app's listener.
        Intent result = shadowOf(cropper).getResultIntent();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Width and height are taken from the cropper's result, 0 when absent.
        media.setWidth(result.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0));
        media.setHeight(result.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 0));
        media.setCut(true);
        media.setCutPath(cut.getPath());
        media.setSandboxPath(cut.getPath());
        config.onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // The callback may arrive later than onResult returns, so this waits for it.
        AppHost.waitUntil(() -> !avatars.isEmpty());
        // The avatar path is the cut file, not the original photo.
        assertEquals(cut.getPath(), avatars.get(0).getImagePath());
    }
}
