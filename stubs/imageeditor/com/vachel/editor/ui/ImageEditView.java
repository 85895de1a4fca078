// Stand-in for vachel ImageEditor (com.vachel.editor): the picture being edited with the stickers
// laid over it; it renders the result into one bitmap.
package com.vachel.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageEditView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap image;

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** Adds the sticker image stored at this path in the app's assets, centred on the picture. */
    public void addStickerImage(String assetPath) {
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            Bitmap sticker = BitmapFactory.decodeStream(in);
            if (sticker == null) return;
            ImageView view = new ImageView(getContext());
            view.setImageBitmap(sticker);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } catch (IOException ignored) {
            // no such sticker: nothing is added
        }
    }

    /** The picture with its stickers, at the picture's own size. */
    public Bitmap saveBitmap() {
        if (image == null) return null;
        if (getChildCount() == 1 || imageView.getWidth() == 0) return image;
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float scale = image.getWidth() / (float) imageView.getWidth();
        canvas.scale(scale, scale);
        canvas.translate(-imageView.getLeft(), -imageView.getTop());
        draw(canvas);
        return result;
    }
}
