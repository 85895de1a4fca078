// Stand-in for YImagePicker (com.ypx.yimagepicker): base of a grid cell of the picker; it inflates
// the subclass's layout and lets the subclass show the item's state.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public abstract class PickerItemView extends FrameLayout {

    public PickerItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract View getCheckBoxView();

    public abstract void initItem(ImageItem imageItem, IPickerPresenter presenter, BaseSelectConfig selectConfig);

    public abstract void enableItem(ImageItem imageItem, boolean isChecked, int indexOfSelectedList);

    public abstract void disableItem(ImageItem imageItem, int disableCode);

    public abstract View getCameraView(BaseSelectConfig selectConfig, IPickerPresenter presenter);
}
