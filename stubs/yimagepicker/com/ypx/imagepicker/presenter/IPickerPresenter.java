// Stand-in for YImagePicker (com.ypx.yimagepicker): the app side of the picker (loads thumbnails).
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {
    void displayImage(View view, ImageItem item, int size, boolean fromPreview);
}
