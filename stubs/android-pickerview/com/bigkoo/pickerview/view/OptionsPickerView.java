// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): one to three wheels of
// options, linked (second and third lists per first option) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> plain2;
    private List<T> plain3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        addTitleBar();
        LinearLayout row = new LinearLayout(context);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            wheels[i] = new WheelView(context);
            styleWheel(wheels[i]);
            wheels[i].setCyclic(cyclic[i]);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setOnItemSelectedListener(position -> onWheelChanged(index));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(row);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        wheels[0].setItems(items1);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        plain2 = options2Items;
        plain3 = options3Items;
        wheels[0].setItems(items1);
        wheels[1].setItems(plain2);
        wheels[2].setItems(plain3);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        wheels[0].setCurrentItem(option1);
        refreshLinked();
        wheels[1].setCurrentItem(option2);
        refreshLinked();
        wheels[2].setCurrentItem(option3);
        for (WheelView wheel : wheels) {
            wheel.setVisibility(wheel.getItemsCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshLinked() {
        if (!linked) return;
        int o1 = wheels[0].getCurrentItem();
        List<T> second = linked2 != null && o1 < linked2.size() ? linked2.get(o1) : null;
        wheels[1].setItems(second);
        int o2 = wheels[1].getCurrentItem();
        List<List<T>> thirdGroup = linked3 != null && o1 < linked3.size() ? linked3.get(o1) : null;
        wheels[2].setItems(thirdGroup != null && o2 < thirdGroup.size() ? thirdGroup.get(o2) : null);
    }

    private void onWheelChanged(int index) {
        if (linked && index == 0) {
            wheels[1].setCurrentItem(mPickerOptions.restoreItem ? 0 : wheels[1].getCurrentItem());
        }
        if (linked && index < 2) {
            refreshLinked();
            for (WheelView wheel : wheels) {
                wheel.setVisibility(wheel.getItemsCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view passed on is the confirm button that was tapped, not the view given to
            // show(View), which is what the library reports.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
