/*
 * Shows the user's avatar, nickname and an invitation QR code, then offers the whole screen as a
 * bitmap to share. initData asks the view model for the user's info. startObserve turns each
 * mineInfo value into filled views and a QR bitmap built off the main thread, then marks the page
 * loaded and, 500 ms later, clicks the root layout, whose block from onClick captures it for
 * ShareDialogUtil.bitmapShare. userError shows a no-network or error state instead. uiScope and
 * shareHandler hold pending work, which onDestroy cancels and clears.
 */
package com.zalreren.common.ui.activity

import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.common.databinding.ActivityInviteShareBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.bitmap
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.qr.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

/**
 * 邀请分享界面
 */
@Route(path = "/common/inviteShare")
class InviteShareActivity :
    BaseActivity<ActivityInviteShareBinding, CommonViewModel>() {
    /**
     * MainScope runs on the main dispatcher, so code after withContext is back on the main thread
     * and may touch binding; the scope lives until onDestroy cancels it.
     */
    private val uiScope = MainScope()
    /**
     * Created without a Looper, this Handler binds to the creating thread's looper (the main
     * thread here) and holds only the delayed automatic share.
     */
    private val shareHandler = Handler()

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun initData() {
        mViewModel.loadMineInfo()
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            this@InviteShareActivity.hideStatusBar()
        }.init()

        // The root layout is given to initLoadSir so the later showApiSuccess, showNoNetwork and
        // showApiError calls switch its state.
        initLoadSir(binding.shareRootLayout)
    }

    override fun onClick() {
        binding.shareRootLayout.invoke {
            // The bitmap is taken when the block runs, so it contains the QR image only if that
            // was set first; the automatic click is queued after setImageBitmap.
            ShareDialogUtil.bitmapShare(
                this@InviteShareActivity,
                binding.shareRootLayout.bitmap, showLoadingBlock = {
                    showLoadingDialog()
                }, dismissLoadingBlock = {
                    dismissLoadingDialog()
                }
            )
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // Each emission of mineInfo launches a new coroutine and so queues another automatic
            // share.
            mineInfo.observe(this@InviteShareActivity) {
                ImageLoader.loadAvatar(
                    this@InviteShareActivity,
                    it.userAvatar,
                    binding.avatarImage
                )
                binding.nameText.text = it.userNickname
                // The coroutine waits for the avatar fetch and QR drawing to finish, so
                // showApiSuccess runs only after the QR image is set or making it has failed.
                uiScope.launch {
                    try {
                        val qrBitmap = withContext(Dispatchers.IO) {
                            // The avatar is fetched as a 25dp square bitmap, which is passed to
                            // CodeUtils with the invitation URL.
                            val target =
                                Glide.with(this@InviteShareActivity).asBitmap()
                                    .load(dealGifCoverUrl(it.userAvatar))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .submit(25.dp2pxToInt, 25.dp2pxToInt)
                            // get() waits for the load. A failed load (no or a broken avatar)
                            // gives the QR code without the avatar in its middle.
                            try {
                                val bitmap = try { target.get() } catch (e: ExecutionException) { null }
                                //创建二维码
                                CodeUtils.createQRCode(
                                    it.invitationUrl,
                                    600,
                                    bitmap
                                )
                            } finally {
                                // Clears the request once the QR bitmap has been created or the load has failed.
                                Glide.with(this@InviteShareActivity).clear(target)
                            }
                        }
                        // Runs on the main thread again, since withContext returns to uiScope's
                        // dispatcher.
                        binding.qrImage.setImageBitmap(qrBitmap)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation from onDestroy ends the coroutine instead
                        // of falling through to showApiSuccess and the delayed click.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure, for example in CodeUtils.createQRCode, leaves the QR
                        // image empty, but the page is still marked successful below.
                        log("InviteShareActivity Glide load fail")
                    }

                    showApiSuccess()
                    // 500 ms after success the root layout is clicked, starting the share without
                    // user input.
                    shareHandler.postDelayed({
                        binding.shareRootLayout.performClick()
                    }, 500)
                }
            }
            userError.observe(this@InviteShareActivity) {
                // isNoNetwork picks which state is shown; every other error becomes the generic
                // API error state.
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    override fun onDestroy() {
        uiScope.cancel()
        // Passing null removes every pending callback, including the delayed click, so it cannot
        // run against a destroyed activity.
        shareHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun providerVMClass() = CommonViewModel::class.java
}
