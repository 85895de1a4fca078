/*
 * Keeps the withdrawal confirm button enabled only while the amount field is non-blank and its
 * integer value lies between 1 and the activity's rebateMoney. The activity registers it on
 * payMoneyEt, so the check runs again after every edit.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.zalreren.common.databinding.ActivityWithDrawalBinding
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText

/**
 * 提现金额监听
 *
 * @property binding ActivityWithDrawalBinding
 * @property activity WithDrawalActivity
 */
class PayMoneyWatcher(
    private val binding: ActivityWithDrawalBinding,
    private val activity: WithDrawalActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The entered amount is compared as an Int, while the limit rebateMoney is compared as a
        // Double.
        binding.confirmBtn.isEnabled = !binding.payMoneyEt.obtainText().isNullOrBlank() && binding.payMoneyEt.obtainText().changeInt() >= 1 && binding.payMoneyEt.obtainText().changeInt() <= activity.rebateMoney.changeDouble()
    }
}
