/*
 * Builds a shareable invite poster. The share URL arrives as the webUrl intent extra, and
 * loadMineInfo fetches the user's profile. bindShareInfo shows the avatar and nickname, then
 * builds a QR code of the URL on the IO dispatcher, with a 25 dp avatar bitmap in its centre. Once
 * the QR code is built, or its build has failed, the page is marked loaded and a click on the root
 * view is posted 500 ms later. That click captures the root view as a bitmap and opens the share
 * dialog. onDestroy removes the pending click.
 */
package com.zalreren.common.ui.activity

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.common.databinding.ActivityEarnMoneyShareBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.bitmap
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.qr.CodeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

/**
 *功能:赚钱分享界面
 **/
@Route(path = "/common/earnMoneyShare")
class EarnMoneyShareActivity : BaseActivity<ActivityEarnMoneyShareBinding, CommonViewModel>() {
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     */
    private val shareHandler = Handler()

    /**
     * Read once, on first use. A missing extra becomes an empty string through orEmpty.
     */
    private val webUrl: String by lazy { intent.getStringExtra("webUrl").orEmpty() }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            this@EarnMoneyShareActivity.hideStatusBar()
            init()
        }
        initLoadSir(binding.inviteShareRoot)
    }

    override fun initData() {
        mViewModel.loadMineInfo()
    }

    override fun onClick() {
        // Captures the whole root view as one bitmap for sharing. The automatic share below
        // triggers this same listener through performClick.
        binding.inviteShareRoot.invoke {
            ShareDialogUtil.bitmapShare(
                    this,
                    binding.inviteShareRoot.bitmap,
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() })
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            mineInfo.observe(this@EarnMoneyShareActivity) { bindShareInfo(it) }
            userError.observe(this@EarnMoneyShareActivity) { handleError(it) }
        }
    }

    private fun handleError(message: String) {
        if (isNoNetwork(message)) showNoNetwork() else showApiError()
    }

    private fun bindShareInfo(t: MineInfoBean) {
        binding.run {
            //加载头像
            ImageLoader.loadAvatar(this@EarnMoneyShareActivity,
                t.userAvatar,
                inviteShareAvatar)
            inviteShareName.text = t.userNickname
            //生成二维码
            lifecycleScope.launch {
                // The coroutine waits for the QR code to be set before the page is shown and
                // auto-shared below.
                try {
                    // Glide's get() blocks the thread, so this whole block runs on IO instead of
                    // the main thread.
                    val qrBitmap = withContext(Dispatchers.IO) {
                        val view = Glide.with(this@EarnMoneyShareActivity)
                            .asBitmap()
                            .load(t.userAvatar.dealGifCoverUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .submit(getDp2pxToInt(25), getDp2pxToInt(25))
                        try {
                            // get() blocks until the bitmap is ready or the load fails; a failed load
                            // (no or a broken avatar) gives the QR code without the avatar in its middle.
                            val cover = try { view.get() } catch (e: ExecutionException) { null }
                            // Encodes webUrl with size argument 600. When the avatar load failed,
                            // cover is null.
                            CodeUtils.createQRCode(webUrl, 600, cover)
                        } finally {
                            // Releases the Glide request once its bitmap has been used for the QR
                            // code or the load has failed.
                            Glide.with(this@EarnMoneyShareActivity).clear(view)
                        }
                    }
                    // Runs after withContext returns, back on lifecycleScope's main dispatcher, so
                    // touching the view here is allowed.
                    binding.inviteShareQr.setImageBitmap(qrBitmap)
                } catch (e: CancellationException) {
                    // Rethrown so the coroutine stops when the lifecycle scope is cancelled,
                    // instead of being swallowed by the catch below.
                    throw e
                } catch (e: Exception) {
                    // Any other failure is only logged, and the page is still shown and
                    // auto-shared without a QR image.
                    log("InviteShareActivity Glide load fail")
                }
                showApiSuccess()
                //自动截图分享
                shareHandler.postDelayed({
                    // Simulates a tap on the root view, which runs the bitmap share set up in
                    // onClick.
                    inviteShareRoot.performClick()
                }, 500)
            }
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, including a queued auto-share click.
        shareHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
