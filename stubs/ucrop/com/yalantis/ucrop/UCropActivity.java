// Stand-in for uCrop, PictureSelector fork (io.github.lucksiege:ucrop): the crop screen. It crops the
// source image to the requested ratio (centred; none keeps the whole image), writes it to the output
// uri and returns the uri and size as uCrop's result extras.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        // This stub shows no screen and does not wait for the user: it crops a centred rectangle
        // at once and reads no option except the ratio. uCrop's crop screen lets the user move,
        // zoom and rotate the image and applies the Options bundle before saving.
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("cannot decode " + input);
            Bitmap cropped = cropToRatio(source, ratioX, ratioY);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra(MediaStore.EXTRA_OUTPUT, output);
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            result.putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight());
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static Bitmap cropToRatio(Bitmap source, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return source;
        int width = source.getWidth();
        int height = source.getHeight();
        int targetWidth = width;
        int targetHeight = Math.round(width * ratioY / ratioX);
        if (targetHeight > height) {
            targetHeight = height;
            targetWidth = Math.round(height * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (width - targetWidth) / 2, (height - targetHeight) / 2, targetWidth, targetHeight);
    }
}
