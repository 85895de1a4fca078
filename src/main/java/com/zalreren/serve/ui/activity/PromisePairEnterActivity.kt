/*
 * Confirms a pending pet pairing appointment. It reads a PromisePairEntity from the launching
 * intent and shows the target pet's details, the user's own pet, the chosen time and an image
 * banner. The request goes through PromisePairViewModel only after the agreement checkbox is
 * ticked. initView binds views and listeners, onClick wires the checkbox and submit button, and
 * startObserve handles the view model's success and error streams. On success the same entity, now
 * holding the order id, goes to the success screen and this activity finishes, while the app bar's
 * scroll offset fades the toolbar in and out.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.getPromisePairMap
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromisePairEnterBinding
import com.zalreren.serve.entity.PromisePairEntity
import com.zalreren.serve.vm.PromisePairViewModel
import kotlin.math.abs

@Route(path = "/serve/promiseEnterPair")
class PromisePairEnterActivity :
        BaseActivity<ActivityPromisePairEnterBinding, PromisePairViewModel>(),
        AppBarLayout.OnOffsetChangedListener {

    /** 延迟获取bean */
    private val pairEntity by lazy {
        // The cast throws if the extra is missing or of another type; lazy defers that until the
        // first binding or click touches pairEntity, so the intent must carry "pairEnterEntity"
        // before initView runs.
        intent.getSerializableExtra("pairEnterEntity") as PromisePairEntity
    }

    /** toolbar是否展示 */
    private var toolbarFaded = false

    /**
     * Starts false and is changed only by the agreement row, so the submit button refuses until
     * the user ticks it.
     */
    private var protocolAgreed = false

    override fun providerVMClass(): Class<PromisePairViewModel> = PromisePairViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    override fun onClick(): Unit = binding.run {

        // Icon and flag are flipped together on every tap, so the image always matches
        // protocolAgreed.
        enterPromisePairCheckRoot.invoke {
            // 协议同意按钮
            if (protocolAgreed) {
                enterPromisePairCheck.setImageResource(R.mipmap.ic_settle_circle)
                protocolAgreed = false
            } else {
                enterPromisePairCheck.setImageResource(R.mipmap.ic_settle_circle_select)
                protocolAgreed = true
            }
        }

        enterPromisePairEnter.invoke {
            // Without agreement only a toast is shown and no request or loading dialog is started.
            if (protocolAgreed) {
                // 提交预约配对请求
                showLoadingDialog()
                // The loading dialog shown here is dismissed by either the enterBean or the
                // enterError observer.
                mViewModel.promisePair(getPromisePairMap(pairEntity.pairPetId,
                    pairEntity.pairDetailBean.pairId, pairEntity.promiseTime, pairEntity.promiseTip))
            } else {
                "请先同意《甜宠寄养协议》".toast()
            }
        }
    }

    override fun startObserve() = mViewModel.run {
        // 预约配对成功
        enterBean.observe(this@PromisePairEnterActivity) {
            dismissLoadingDialog()
            // The order id is written into the shared entity before forwarding, because the
            // success screen reads orderId to open the order detail page.
            pairEntity.orderId = it.pairOrderId
            ARouter.getInstance()
                .build("/serve/promisePairSuccess")
                .withSerializable("pairEnterEntity", pairEntity)
                .navigation()
            // Finishing removes this form from the back stack once the request has succeeded.
            finish()
        }
        enterError.observe(this@PromisePairEnterActivity){
            dismissLoadingDialog()
            // The error payload is shown to the user as-is through toast.
            it.toast()
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() = binding.run {
        // 状态栏透明
        ImmersionBar.with(this@PromisePairEnterActivity, false)
            .titleBar(enterPromisePairBar)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f) // 状态栏字体深色
            .init()

        // The title is cleared before the bar becomes the action bar, so no default label appears
        // over the collapsing header.
        enterPromisePairBar.title = ""
        setSupportActionBar(enterPromisePairBar)
        // Registering here makes onOffsetChanged run on every collapse or expand step of the app
        // bar.
        enterPromisePairAppbar.addOnOffsetChangedListener(this@PromisePairEnterActivity)

        // 加载宠物详情
        bindPairDetail()

        // 协议
        enterPromisePairProtocol.movementMethod = LinkMovementMethod.getInstance()
        // Builds "我同意 《甜宠配对协议》" with only the second segment colored and clickable; the
        // LinkMovementMethod set just above is what lets the span receive taps.
        TextUtil.getBuilder("").append("我同意 ")
            .append("《甜宠配对协议》")
            .setForegroundColor(getCol(R.color.colorPrimary))
            .setClickSpan(ProtocolLinkSpan())
            .into(enterPromisePairProtocol)

        // 返回
        enterPromisePairBar.navigationClicks().subscribe { onBackPressed() }
        // Makes the run block yield Unit instead of the Disposable from subscribe, matching
        // initView's return type.
        return@run
    }

    @SuppressLint("SetTextI18n")
    private fun bindPairDetail() = binding.run {
        val bean = pairEntity.pairDetailBean
        val petEntity = pairEntity.pairPetEntity

        // Describes the target pet from the detail bean, while the line at 145 uses the user's own
        // pet entity.
        enterPromisePairPetInfo.text =
            "${bean.petNickname} ${bean.petBreedName} ${dealPetGender(bean.petGender)} " +
                    dealBirthday(bean.petBirthday, "")

        enterPromisePairPetHeath.text =
            "${ExpelInOp.tagOf(bean.petExpelIn)} ${ExpelOutOp.tagOf(bean.petExpelOut)} " +
                    ImmuneOp.tagOf(bean.petImmune)

        enterPromisePairPromiseTime.text = pairEntity.promiseTime
        enterPromisePairPromisePetInfo.text =
            "${petEntity.petNickname} ${petEntity.breedName} ${dealPetGender(petEntity.petGender)} " +
                    dealBirthday(petEntity.petBirthday, "")

        val url = SPHelper.getTip(TipsConstants.PAIR_PROMISE_ENTER_TIP)
        ImageLoader.load(this@PromisePairEnterActivity, url, enterPromisePairTip)

        // images is a comma-separated string; each piece is decoded separately and the list order
        // is the banner order.
        val imgList = bean.images.split(",").map { it.decodeImgUrl() }
        setBannerImages(imgList)
    }

    private fun setBannerImages(imgList: List<String>) = binding.run {
        enterPromisePairBanner.setData(imgList, object : FluInterface {
            override fun onIndexChange(currentIndex: Int) {
            }

            override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                binding.enterPromisePairBanner.bindSource(url, position, imageView)
            }

            override fun onImageClick(imageView: ImageView, url: String, position: Int) {
                // Preview opens at the tapped position with a mutable copy of the same list the
                // banner shows.
                PreviewUtil.bannerPreview(this@PromisePairEnterActivity, binding.enterPromisePairBanner, imgList.toMutableList(), position)
            }
        })
        bannerIndicator.setSliderGap(getDp2px(4).toFloat())
        bannerIndicator.setupWithViewPager(enterPromisePairBanner)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Fraction of the collapse; with totalScrollRange 500 and verticalOffset -300 it is 0.6.
        val percentage = abs(verticalOffset).toFloat() / binding.enterPromisePairAppbar.totalScrollRange

        updateToolbarAlpha(percentage)
    }

    /**
     * 更新toolbar过渡淡入淡出动画
     */
    private fun updateToolbarAlpha(percentage: Float) {
        // The flag gives one animation per threshold crossing: going 0.4 then 0.6 fades the bar in
        // once, and a later 0.7 does nothing until the value drops below 0.52 again.
        if (percentage >= 0.52f) {
            if (!toolbarFaded) {
                ViewUtil.startAlphaAnimation(binding.enterPromisePairBar, View.VISIBLE)
                toolbarFaded = true
            }
        } else {
            if (toolbarFaded) {
                ViewUtil.startAlphaAnimation(binding.enterPromisePairBar, View.INVISIBLE)
                toolbarFaded = false
            }
        }
    }

    // 跳转到协议h5页面
    class ProtocolLinkSpan : ClickableSpan() {
        /**
         * Opens the shared web page with a fixed title and a URL read from SPHelper.getTip(14).
         */
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/common/web")
                .withString("title", "甜宠配对协议")
                .withString("protocolUrl",
                    SPHelper.getTip(14))
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the underline is turned off; the color set by the builder remains.
            ds.isUnderlineText = false
        }
    }
}
