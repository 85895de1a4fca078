// Stand-in for Transferee (com.hitomi.tilibrary): a full-screen image gallery in a dialog; the images
// come through the config's loader, a tap closes it, a long press goes to the config's listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;
import java.util.List;

public class Transferee {
    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;
    private OnTransfereeStateChangeListener stateListener;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        if (!isShown()) this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * This stub opens a plain full-screen pager dialog with no zoom transition from a thumbnail,
     * unlike Transferee. Each page starts loading as the ViewPager creates it, and a tap dismisses
     * the dialog at once.
     */
    public void show() {
        if (config == null || isShown() || config.getSourceUrlList().isEmpty()) return;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new ImageAdapter(config.getSourceUrlList()));
        pager.setCurrentItem(Math.max(0, Math.min(config.getNowThumbnailIndex(), config.getSourceUrlList().size() - 1)));
        if (config.getIndexIndicator() != null) {
            config.getIndexIndicator().attach(root);
            config.getIndexIndicator().onShow(pager);
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (config.getIndexIndicator() != null) config.getIndexIndicator().onRemove();
            if (stateListener != null) stateListener.onDismiss();
        });
        dialog.show();
        if (stateListener != null) stateListener.onShow();
    }

    public void show(OnTransfereeStateChangeListener listener) {
        stateListener = listener;
        show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    /** The loaded file of an image, or null when it was never loaded. */
    public File getImageFile(String imageUri) {
        return config == null || config.getImageLoader() == null ? null : config.getImageLoader().getCache(imageUri);
    }

    public void clear() {
        if (config != null && config.getImageLoader() != null) config.getImageLoader().clearCache();
    }

    public void destroy() {
        dismiss();
        stateListener = null;
    }

    private class ImageAdapter extends PagerAdapter {
        private final List<String> urls;

        ImageAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout frame = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            String url = urls.get(position);
            imageView.setOnClickListener(v -> dismiss());
            imageView.setOnLongClickListener(v -> {
                if (config.getLongClickListener() != null) config.getLongClickListener().onLongClick(imageView, url, position);
                return true;
            });
            if (config.getProgressIndicator() != null) config.getProgressIndicator().attach(position, frame);
            ImageLoader loader = config.getImageLoader();
            if (loader != null) {
                loader.loadSource(url, new ImageLoader.SourceCallback() {
                    @Override
                    public void onStart() {
                        if (config.getProgressIndicator() != null) config.getProgressIndicator().onStart(position);
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (config.getProgressIndicator() != null) config.getProgressIndicator().onProgress(position, progress);
                    }

                    @Override
                    public void onDelivered(int status, File source) {
                        if (config.getProgressIndicator() != null) config.getProgressIndicator().onFinish(position);
                        if (status == ImageLoader.STATUS_DISPLAY_SUCCESS && source != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
                            if (bitmap != null) imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
            container.addView(frame);
            return frame;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
