// Stand-in for vachel ImageEditor (com.vachel.editor): edits the picture at the "image_path" extra;
// the sticker button opens the subclass's sticker panel, done saves the result and hands it to
// onEditComplete.
package com.vachel.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vachel.editor.bean.EditBean;
import com.vachel.editor.ui.ImageEditView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureEditActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_PATH = "image_path";

    protected ImageEditView mImageEditView;
    protected Dialog mStickerDialog;
    protected boolean mSupportEmoji;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        FrameLayout root = new FrameLayout(this);
        mImageEditView = new ImageEditView(this);
        root.addView(mImageEditView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        if (mSupportEmoji) {
            TextView sticker = new TextView(this);
            sticker.setText("贴纸");
            sticker.setPadding(pad, pad, pad, pad);
            sticker.setOnClickListener(v -> showStickerPanel());
            bar.addView(sticker);
        }
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(v -> save());
        bar.addView(done);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            finish();
            return;
        }
        mImageEditView.setImageBitmap(bitmap);
    }

    /** Runs before the screen is built; subclasses set their options here. */
    protected void initData() {
    }

    /** The sticker panel; null means the editor offers no stickers. */
    public View getStickerLayout() {
        return null;
    }

    private void showStickerPanel() {
        if (mStickerDialog == null) {
            View panel = getStickerLayout();
            if (panel == null) return;
            mStickerDialog = new Dialog(this);
            mStickerDialog.setContentView(panel);
        }
        mStickerDialog.show();
    }

    private void save() {
        Bitmap result = mImageEditView.saveBitmap();
        if (result == null) return;
        File file = new File(getCacheDir(), "edit_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        onEditComplete(new EditBean(file.getAbsolutePath(), result.getWidth(), result.getHeight()));
    }

    /** Called with the saved picture; by default the editor just closes. */
    protected void onEditComplete(EditBean editBean) {
        finish();
    }
}
