// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): picker callback.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
