/*
 * Shows the confirmation step of an adoption appointment, built from a PromiseAdoptEntity passed
 * in the intent: initInfo fills the pet text fields and the image banner, and the app bar offset
 * listener fades the toolbar in or out. The confirm button only submits once the agreement
 * checkbox is ticked; it then shows a loading dialog and hands the entity's fields to
 * PromiseAdoptViewModel.promiseAdopt. The observers set up in startObserve end that dialog. On
 * success they copy the server's order id and creation time into the same entity, forward it to
 * the success screen, post two bus events and finish. On error they show the message.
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.getPromiseAdoptMap
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromiseAdoptEnterBinding
import com.zalreren.serve.entity.PromiseAdoptEntity
import com.zalreren.serve.vm.PromiseAdoptViewModel
import kotlin.math.abs

/**
 * Describe : 预约领养：确认信息
 */
@Route(path = "/serve/adoptEnterPromise")
class PromiseAdoptEnterActivity : BaseActivity<ActivityPromiseAdoptEnterBinding, PromiseAdoptViewModel>(),
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Remembers whether the toolbar was last faded in, so an alpha animation starts only when the
     * state flips and not on every offset callback.
     */
    private var isTitleVisible = false

    /**
     * Agreement checkbox state, flipped by checkRoot; enterText refuses to submit while it is
     * false.
     */
    private var isAgree = false

    /**
     * Resolved on first access; the non-null cast throws if the extra is missing or has another
     * type. The same instance is later changed in place and forwarded to the success screen.
     */
    private val entity by lazy { intent.getSerializableExtra("adoptEnterEntity")as PromiseAdoptEntity }

    override fun providerVMClass(): Class<PromiseAdoptViewModel> = PromiseAdoptViewModel::class.java

    /**
     * Returns false; initView configures ImmersionBar itself with toolbar-specific settings.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * percentage runs from 0 when the bar is fully expanded to 1 when fully collapsed. For
     * example, an offset of -260 with a scroll range of 500 gives 0.52, which fades the toolbar
     * in, and anything lower fades it out.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= 0.52f) {
            if (!isTitleVisible) {
                ViewUtil.startAlphaAnimation(binding.toolbar, View.VISIBLE)
                isTitleVisible = true
            }
        } else {
            if (isTitleVisible) {
                ViewUtil.startAlphaAnimation(binding.toolbar, View.INVISIBLE)
                isTitleVisible = false
            }
        }
    }

    /**
     * The banner loads each URL itself. A tap opens a preview of a copy of the whole list,
     * starting at the tapped position.
     */
    private fun bindImage(imageUrlList : List<String>){

        // 设置宠物详情的 Banner
        binding.banner.setData(
                imageUrlList,
                object : FluInterface {
                    override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                        binding.banner.bindSource(url, position, imageView)
                    }

                    override fun onIndexChange(currentIndex: Int) {}

                    override fun onImageClick(imageView: ImageView, url: String, position: Int) {

                        PreviewUtil.bannerPreview(this@PromiseAdoptEnterActivity, binding.banner, imageUrlList.toMutableList(), position)

                    }
                })

        // Sets a 4 dp gap between the indicator's sliders, converted to pixels, before the
        // indicator is tied to the banner.
        binding.bannerIndicator.setSliderGap(4.dp2px.toFloat())
        binding.bannerIndicator.setupWithViewPager(binding.banner)

    }

    @SuppressLint("SetTextI18n")
    private fun initInfo(){

        binding.breedNameText.text = "种类: ${entity.petKindName}"

        binding.genderText.text = "性别: ${PetGenderOp.nameOf(entity.petGender)}"

        // The birthday field is converted with changeInt, and PetAgeOp.typeOf maps the result to
        // the description shown.
        val age = entity.petBirthday.changeInt()

        binding.ageText.text = "年龄: ${PetAgeOp.typeOf(age).des}"


        // Joins the tags of the four health-related fields with single spaces, in a fixed order.
        binding.healthText.text = "健康: ${ImmuneOp.tagOf(entity.petImmune)} ${ExpelInOp.tagOf(entity.petExpelIn)} ${ExpelOutOp.tagOf(entity.petExpelOut)} " +
                SterilizationOp.tagOf(entity.petSterilization)

        val tipImage = SPHelper.getTip(TipsConstants.ADOPT_PROMISE_ENTER_TIP)
        ImageLoader.load(this,tipImage,binding.tipImage)

        // 处理图片
        val imageUrlList = ArrayList<String>()
        // images is one comma-separated string, and each piece is decoded separately. An empty
        // string still yields one empty entry for the banner.
        val mImages = entity.images.split(",")

        for(image in mImages){
            imageUrlList.add(image.decodeImgUrl())
        }

        bindImage(imageUrlList)

    }

    @SuppressLint("CheckResult")
    override fun initView() {

        // 设置导航栏
        val barConfig = ImmersionBar.with(this,false)
        // Makes ImmersionBar treat the toolbar as the title bar, so the toolbar is offset below
        // the status bar.
        barConfig.titleBar(binding.toolbar)
        barConfig.keyboardEnable(true)
        barConfig.statusBarDarkFont(true, 0.2f)
        barConfig.init()
        // The title is cleared before setSupportActionBar so the action bar does not show a
        // default label.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // 设置监听器进行渐变处理
        binding.appBar.addOnOffsetChangedListener(this)

        // 初始化宠物领养信息
        initInfo()

        // 使Text可以点击
        this.binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        // Only the appended protocol name gets the colour and the click span. The
        // LinkMovementMethod set just above is what lets that span receive taps.
        TextUtil.getBuilder("")
                .append("我同意 ")
                .append("《甜宠领养协议》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(ProtocolClickSpan())
                .into(this.binding.protocolText)

        // 导航栏返回按钮
        binding.toolbar.navigationClicks().subscribe{ onBackPressed()}

    }


    override fun onClick() {

        // Each tap swaps the checkbox icon and isAgree together, so the image always matches the
        // state.
        binding.checkRoot.invoke {

            if(isAgree){
                binding.checkImage.setImageResource(R.mipmap.ic_settle_circle)
                isAgree = false
            } else{
                binding.checkImage.setImageResource(R.mipmap.ic_settle_circle_select)
                isAgree = true
            }

        }

        binding.enterText.invoke {

            when{
                !isAgree -> toast("请先同意《甜宠服务协议》")
                else -> {

                    // Both the enterBean and enterError observers dismiss this dialog.
                    showLoadingDialog()

                    // Sends the applicant answers kept in the entity together with the breed id
                    // and contact. orderId is whatever the entity carried into this screen.
                    mViewModel.promiseAdopt(getPromiseAdoptMap(
                            entity.orderId,
                            entity.userGender,
                            entity.userAge,
                            entity.marriage,
                            entity.live,
                            entity.society,
                            entity.income,
                            entity.reason,
                            entity.petBreedId,
                            entity.adoptOrderContact
                    ))

                }

            }

        }

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val percentage: Float = abs(verticalOffset).toFloat() / binding.appBar.totalScrollRange
        handleAlphaOnTitle(percentage)
    }

    override fun startObserve() {

        // Success path: the loading dialog is dismissed first, then the screen navigates away.
        mViewModel.enterBean.observe(this,{

            // 如果提交成功，则跳转到下一页面
            dismissLoadingDialog()

            // Writes the server results into the shared entity so the success screen can show the
            // creation time and open the order by this id.
            entity.orderId = it.adoptOrderId
            entity.createTime = it.createTime

            ARouter.getInstance()
                    .build("/serve/promiseAdoptSuccess")
                    .withSerializable("adoptEnterEntity",entity)
                    .navigation()

            // Posts on two bus keys so observers of those keys can react. The payload strings
            // describe closing the first appointment page and the authentication pages.
            LiveEventBus.get("finishPromiseAdopt", String::class.java).post("关闭领养预约第一页")
            LiveEventBus.get("finishAdoptAuth", String::class.java).post("关闭领养认证流程页面")

            finish()

        })

        // Error path: the dialog is dismissed and the message is shown as a toast, and the screen
        // stays open so the user can retry.
        mViewModel.enterError.observe(this,{

            dismissLoadingDialog()
            toast(it)

        })

    }

    /**
     * Describe : 自定义的可点击协议的东西
     */
    class ProtocolClickSpan: ClickableSpan() {

        /**
         * Opens the common web page titled with the protocol name, with its URL read from the
         * stored tips through SPHelper.
         */
        override fun onClick(widget: View) {

            ARouter.getInstance()
                    .build("/common/web")
                    .withString("title", "甜宠领养协议")
                    .withString("protocolUrl", SPHelper.getTip(9))
                    .navigation()

        }

        /**
         * Does not call super, so ClickableSpan's default link colour and underline are not
         * applied and the foreground colour set by TextUtil stays.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

}
