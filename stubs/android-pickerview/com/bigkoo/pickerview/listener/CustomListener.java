// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): picker callback.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
