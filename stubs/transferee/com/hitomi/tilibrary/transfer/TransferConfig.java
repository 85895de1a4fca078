// Stand-in for Transferee (com.hitomi.tilibrary): what a gallery shows (image urls, the opened index)
// and how (loader, indicators, long-press listener).
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {
    private List<String> sourceUrlList = new ArrayList<>();
    private int nowThumbnailIndex;
    private ImageLoader imageLoader;
    private IIndexIndicator indexIndicator;
    private IProgressIndicator progressIndicator;
    private Transferee.OnTransfereeLongClickListener longClickListener;
    /**
     * This field, the drag-close, hide-thumb and page-scrolling flags, and the bound RecyclerView,
     * ImageView and imageId are only stored here. The stub's Transferee never reads them, whereas
     * the library uses them for its thumbnail transitions, drag-to-close and loading only the
     * opened page.
     */
    private boolean justLoadHitPage;
    private boolean enableDragClose = true;
    private boolean enableHideThumb = true;
    private boolean enableScrollingWithPageChange;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private int imageId;

    public static Builder build() {
        return new Builder();
    }

    public List<String> getSourceUrlList() { return sourceUrlList; }
    public void setSourceUrlList(List<String> list) { sourceUrlList = list == null ? new ArrayList<>() : new ArrayList<>(list); }
    public int getNowThumbnailIndex() { return nowThumbnailIndex; }
    public void setNowThumbnailIndex(int index) { nowThumbnailIndex = index; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public IIndexIndicator getIndexIndicator() { return indexIndicator; }
    public IProgressIndicator getProgressIndicator() { return progressIndicator; }
    public Transferee.OnTransfereeLongClickListener getLongClickListener() { return longClickListener; }
    public boolean isJustLoadHitPage() { return justLoadHitPage; }
    public boolean isEnableDragClose() { return enableDragClose; }
    public boolean isEnableHideThumb() { return enableHideThumb; }
    public boolean isEnableScrollingWithPageChange() { return enableScrollingWithPageChange; }
    public RecyclerView getRecyclerView() { return recyclerView; }
    public ImageView getImageView() { return imageView; }
    public int getImageId() { return imageId; }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceUrlList(List<String> list) { config.setSourceUrlList(list); return this; }
        public Builder setNowThumbnailIndex(int index) { config.nowThumbnailIndex = index; return this; }
        public Builder setImageLoader(ImageLoader loader) { config.imageLoader = loader; return this; }
        public Builder setIndexIndicator(IIndexIndicator indicator) { config.indexIndicator = indicator; return this; }
        public Builder setProgressIndicator(IProgressIndicator indicator) { config.progressIndicator = indicator; return this; }
        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) { config.longClickListener = listener; return this; }
        public Builder setJustLoadHitPage(boolean justLoadHitPage) { config.justLoadHitPage = justLoadHitPage; return this; }
        public Builder enableDragClose(boolean enable) { config.enableDragClose = enable; return this; }
        public Builder enableHideThumb(boolean enable) { config.enableHideThumb = enable; return this; }
        public Builder enableScrollingWithPageChange(boolean enable) { config.enableScrollingWithPageChange = enable; return this; }

        /** Binds the list whose items hold the thumbnails (view id imageId) the gallery opens from. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }

        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            config.imageView = imageView;
            List<String> list = new ArrayList<>();
            list.add(sourceUrl);
            config.setSourceUrlList(list);
            return config;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
