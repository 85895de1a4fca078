/*
 * Base activity that supplies progress-dialog factories and builds a timestamped local path for
 * saving an image, asking for the external-storage write permission when needed. getSavePath runs
 * the permission check. If the permission is missing, it starts the system request and returns
 * null at once. onRequestPermissionsResult then handles the user's answer.
 */
package com.belbevia.imageeditlibrary;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Description: base edit activity
 */
public class BaseEditActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_PICK_IMAGE     = 100;
    /**
     * Passed to requestPermissions and compared again in onRequestPermissionsResult, so both
     * places must use this same value.
     */
    public static final int REQUEST_CODE_WRITE_STORAGE  = 101;

    /**
     * Check storage permission
     */
    private boolean checkStoragePermission() {
        int permission_result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request is asynchronous, so false is returned right after it starts; the user's
        // answer comes later through onRequestPermissionsResult.
        if (permission_result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * Create progress dialog
     */
    public static Dialog createProgressDialogWithResId(Context context, int msg_id, boolean cancelable) {
        return createProgressDialog(context, context.getString(msg_id), cancelable);
    }

    /**
     * Create progress dialog
     */
    public static Dialog createProgressDialog(Context context, String msg, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        return dialog;
    }

    /**
     * Get the image local path.
     */
    public String getSavePath(String url) {
        String save_path = null;
        // For web URLs, the marker text is removed so the extension taken below comes from the
        // real file name, e.g. "a.jpg@!original_style" becomes "a.jpg".
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.contains("@!original_style")) {
                url = url.replace("@!original_style", "");
            }
        }
        // The extension is whatever follows the last dot. At time 12345, "cat.png" gives the name
        // "12345.png". A URL with no dot makes the whole URL the extension.
        String split[] = url.split("\\.");
        String name = String.format("%s.%s", System.currentTimeMillis(), split[split.length - 1]);
        if (checkStoragePermission()) {
            // mkdirs also creates any missing parent directories. Without the permission, no
            // directory is touched and the method returns null.
            File sysPicDir = new File("/storage/emulated/0" + "/SweetPets");
            if (!sysPicDir.exists()) {
                sysPicDir.mkdirs();
            }
            save_path = sysPicDir + "/" + name;
        }
        return save_path;
    }

    /**
     * Callback for storage permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_WRITE_STORAGE
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "请允许获取相册图片文件写入权限", Toast.LENGTH_SHORT).show();
        }
    }
}
