// Stand-in for GridViewPager (com.github.mtjsoft): pages of icon + text cells (2 rows x 4 columns),
// filled by an ImageTextLoaderInterface, with page dots under them.
package cn.mtjsoft.www.gridviewpager_recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class GridViewPager extends LinearLayout {

    public interface ImageTextLoaderInterface {
        void displayImageText(ImageView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }

    /**
     * Rows and columns are fixed in this stub. The library lets them be set with setRowCount and
     * setColumnCount.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;
    private final ViewPager2 pager;
    private final TextView points;
    private boolean pointIsShow = true;
    private int dataAllCount;
    private ImageTextLoaderInterface imageTextLoader;
    private GridItemClickListener itemClickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager2(context);
        points = new TextView(context);
        points.setGravity(Gravity.CENTER);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(points, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public GridViewPager setPointIsShow(boolean show) {
        pointIsShow = show;
        return this;
    }

    public GridViewPager setDataAllCount(int count) {
        dataAllCount = Math.max(0, count);
        return this;
    }

    public GridViewPager setImageTextLoaderInterface(ImageTextLoaderInterface loader) {
        imageTextLoader = loader;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    private int pageCount() {
        return (dataAllCount + ROWS * COLUMNS - 1) / (ROWS * COLUMNS);
    }

    /** Builds the pages from the settings made so far. */
    public void show() {
        int rows = pageCount() > 1 ? ROWS : Math.max(1, (dataAllCount + COLUMNS - 1) / COLUMNS);
        int cellHeight = (int) (80 * getResources().getDisplayMetrics().density);
        pager.getLayoutParams().height = rows * cellHeight;
        pager.setAdapter(new PageAdapter(rows));
        updatePoints();
        requestLayout();
    }

    private void updatePoints() {
        int pages = pageCount();
        points.setVisibility(pointIsShow && pages > 1 ? View.VISIBLE : View.GONE);
        StringBuilder text = new StringBuilder();
        // Page dots are plain text characters in this stub, not the library's indicator views.
        for (int i = 0; i < pages; i++) text.append(i == pager.getCurrentItem() ? "● " : "○ ");
        points.setText(text.toString().trim());
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int rows;

        PageAdapter(int rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(VERTICAL);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pageIndex) {
            LinearLayout page = (LinearLayout) holder.itemView;
            page.removeAllViews();
            Context context = page.getContext();
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            for (int r = 0; r < rows; r++) {
                LinearLayout row = new LinearLayout(context);
                for (int c = 0; c < COLUMNS; c++) {
                    int position = pageIndex * ROWS * COLUMNS + r * COLUMNS + c;
                    LinearLayout cell = new LinearLayout(context);
                    cell.setOrientation(VERTICAL);
                    cell.setGravity(Gravity.CENTER);
                    if (position < dataAllCount) {
                        ImageView image = new ImageView(context);
                        TextView text = new TextView(context);
                        text.setGravity(Gravity.CENTER);
                        cell.addView(image, new LayoutParams(size, size));
                        cell.addView(text);
                        if (imageTextLoader != null) imageTextLoader.displayImageText(image, text, position);
                        cell.setOnClickListener(v -> {
                            if (itemClickListener != null) itemClickListener.click(position);
                        });
                    }
                    row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
                page.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }
}
