/*
 * Edits or creates a delivery address and returns the saved address to the caller as the activity
 * result. An AddressBean passed under "addressMy" fills in the fields, and its id switches saving
 * from add to update. The toolbar's right view checks the input and calls AddressOrderViewModel.
 * Its observers put the resulting address into the launching intent, set RESULT_OK and finish, or
 * show errors as a toast.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivitySettingAddressBinding
import com.zalreren.common.entity.AddressBean
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.EmojiUtils
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/settingAddress")
class SettingAddressActivity : BaseActivity<ActivitySettingAddressBinding, AddressOrderViewModel>() {

    /**
     * Stays empty for a new address; a non-blank id from the incoming bean turns the save into an
     * update.
     */
    private  var addressId: String = ""

    override fun providerVMClass(): Class<AddressOrderViewModel> = AddressOrderViewModel::class.java

    override fun initView() {
        val addressInfo =
            intent.getSerializableExtra("addressMy")
        // The is check skips the prefill when the extra is missing or has another type, which
        // leaves a blank form in add mode.
        if (addressInfo is AddressBean) {
            addressId = addressInfo.addressId
            binding.nameEt.setText(addressInfo.addressUsername)
            binding.telEt.setText(addressInfo.addressUserPhone)
            binding.addressEt.setText(addressInfo.addressDelivery)
        }
        binding.nameEt.clearFocus()
        binding.telEt.clearFocus()
        binding.addressEt.clearFocus()
    }

    override fun onClick() {
        binding.tb.rightView.invoke {
            // The checks run in order and stop at the first failure: blank name, emoji in the
            // name, invalid phone, blank address, emoji in the address; only input that passes all
            // five reaches the view model.
            if (binding.nameEt.obtainText().isNullOrBlank()) {
                toast("收货人不能为空")
            } else if (EmojiUtils.exitEmoji(binding.nameEt.obtainText())) {
                toast("收货人不支持特殊字符，请重新输入")
            } else if (!isMobile(binding.telEt.obtainText())) {
                toast("请输入正确手机号")
            } else if (binding.addressEt.obtainText().isNullOrBlank()) {
                toast("详细地址不能为空")
            } else if (EmojiUtils.exitEmoji(binding.addressEt.obtainText())) {
                toast("详细地址不支持特殊字符，请重新输入")
            } else {
                if (addressId.isNullOrBlank()) {
                    mViewModel.addAddress(
                        binding.nameEt.obtainText(),
                        binding.telEt.obtainText(),
                        binding.addressEt.obtainText()
                    )
                } else {
                    mViewModel.updateAddress(
                        addressId,
                        binding.nameEt.obtainText(),
                        binding.telEt.obtainText(),
                        binding.addressEt.obtainText()
                    )
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // On the add path, the address object delivered by the view model is returned as it
            // is.
            addressData.observe(this@SettingAddressActivity, Observer {
                intent.putExtra("addressMy", it)
                // The incoming intent is reused as the result intent, so its other extras go back
                // to the caller too.
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            addAddressError.observe(this@SettingAddressActivity, Observer {
                toast(it)
            })
            updateAddressSuccess.observe(this@SettingAddressActivity, Observer {
                // The update path only signals success, so the returned bean is rebuilt from the
                // current fields, the kept addressId and the stored user id.
                intent.putExtra(
                    "addressMy",
                    AddressBean(
                        addressId,
                        SPHelper.getUserId(),
                        binding.nameEt.obtainText(),
                        binding.telEt.obtainText(),
                        binding.addressEt.obtainText()
                    )
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            updateAddressError.observe(this@SettingAddressActivity, Observer {
                toast(it)
            })
        }
    }
}
