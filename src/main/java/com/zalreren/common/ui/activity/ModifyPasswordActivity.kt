/*
 * Sets or resets the password. The confirm button requires a non-blank password that both fields
 * agree on, then sends its MD5. An empty phoneNumber sends it as updatePassword for the signed-in
 * user; otherwise it goes as recoverPassword with the phone as username. Both result streams end
 * in onModified, and both error streams dismiss the loading dialog and toast the message. So the
 * phoneNumber extra picks the title, the request and the keys of its map.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityModifyPasswordBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.md5
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

/**
 * 设置/修改密码. Entered with "phoneNumber": the phone verified on the find-password screen, or ""
 * when the signed-in user changes (or first sets) the password.
 */
@Route(path = "/common/modifyPassword")
class ModifyPasswordActivity : BaseActivity<ActivityModifyPasswordBinding, LoginViewModel>() {

    private val phoneNumber: String by lazy { intent.getStringExtra("phoneNumber") ?: "" }

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun initView() {
        // An empty phone means the signed-in flow, titled 设置密码. A phone number means the recover
        // flow, titled 找回密码.
        binding.toolbar.title = if (phoneNumber.isEmpty()) "设置密码" else "找回密码"
    }

    override fun onClick() {
        binding.confirmBtn.invoke {
            val password = binding.inputPassEt.obtainText()
            // Only the first field is checked for blank. A blank confirmation is then caught by
            // the equality check below.
            if (password.isBlank()) {
                toast("请输入密码")
                return@invoke
            }
            if (password != binding.confirmPassEt.obtainText()) {
                toast("两次输入的密码不一致")
                return@invoke
            }
            showLoadingDialog()
            // The password is hashed before it is sent, so the plain text is put in neither map.
            if (phoneNumber.isEmpty()) {
                mViewModel.updatePassword(hashMapOf("password" to password.md5()))
            } else {
                mViewModel.recoverPassword(hashMapOf("username" to phoneNumber, "password" to password.md5()))
            }
        }
    }

    override fun startObserve() {
        mViewModel.getUpdatePasswordResult().observe(this) { onModified() }
        mViewModel.getRecoverPasswordResult().observe(this) { onModified() }
        mViewModel.getUpdatePasswordError().observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.getRecoverPasswordError().observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    /**
     * Shared by both success streams. After either request the account has a password, so
     * hasPassword is stored as true before the screen finishes.
     */
    private fun onModified() {
        dismissLoadingDialog()
        SPHelper.putSp("hasPassword", true)
        toast("修改成功")
        finish()
    }
}
