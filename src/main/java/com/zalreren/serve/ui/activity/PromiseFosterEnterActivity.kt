/*
 * Shows a foster booking, read from the "promiseEntity" intent extra, so the user can confirm it
 * before it is submitted. initView sets up the bars, the pet list, every detail field and a
 * tappable agreement line from that entity, and onOffsetChanged fades k in or out as binding.i
 * scrolls. The submit click does nothing until the agreement toggle is on; after that it shows a
 * loading dialog and asks the view model to place the order. startObserve handles the outcome: on
 * success it stores the returned order id on the entity and hands the entity to the success route,
 * and on failure it shows the message; both paths close the dialog.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getPromiseForsterMap
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromiseFosterEnterBinding
import com.zalreren.serve.entity.PromiseFosterEntity
import com.zalreren.serve.ui.adapter.PromiseEnterPetAdapter
import com.zalreren.serve.vm.PromiseFosterViewModel
import kotlin.math.abs

@Route(path = "/serve/enterPromiseFoster")
class PromiseFosterEnterActivity : BaseActivity<ActivityPromiseFosterEnterBinding, PromiseFosterViewModel>()
                                  , AppBarLayout.OnOffsetChangedListener {

    /**
     * True once k has been faded visible; updateToolbarAlpha checks it so a fade starts only when
     * the scroll crosses the threshold, not on every offset callback.
     */
    private var toolstate = false
    /**
     * Agreement state, flipped by m and read before submitting; it starts false, so m must be
     * tapped once before t sends anything.
     */
    private var agree = false

    /**
     * Read lazily on first use; the cast throws if the extra is missing or not a
     * PromiseFosterEntity. This same instance is changed in startObserve and passed on to the next
     * screen.
     */
    private val entity by lazy { intent.getSerializableExtra("promiseEntity") as PromiseFosterEntity }

    private val adapterPet by lazy { PromiseEnterPetAdapter() }

    override fun providerVMClass(): Class<PromiseFosterViewModel> = PromiseFosterViewModel::class.java

    /**
     * initView configures ImmersionBar itself, with k as the title bar and a dark status-bar font.
     */
    override fun useImmersionBar() = false

    @SuppressLint("CheckResult")
    override fun initView() {
        //侵入式沉浸栏
        ImmersionBar.with(this, false).run {
            titleBar(binding.k)
            keyboardEnable(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        binding.k.title = ""
        setSupportActionBar(binding.k)

        //添加监听
        binding.i.addOnOffsetChangedListener(this)
        //初始化宠物列表
        initPetList()
        //填充数据
        bindDetails()
        //协议文字
        binding.y.movementMethod = LinkMovementMethod.getInstance()
        // The span can react to taps only because LinkMovementMethod was set on y just above.
        TextUtil.getBuilder("").append("我同意 ").append("《甜宠寄养协议》").setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(ProtocolSpan()).into(binding.y)
        //返回
        binding.k.navigationClicks().subscribe { onBackPressed() }
    }

    /**
     * 滑动时更新标题栏透明度
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Fraction of the scroll range used: an offset of -260 with a totalScrollRange of 500
        // gives 0.52. A range and offset of 0 give NaN, which fails the >= test and hides k.
        val percentage = abs(verticalOffset).toFloat() / binding.i.totalScrollRange
        updateToolbarAlpha(percentage)
    }

    override fun onClick() {
        // Each tap flips agree and swaps l's image between the plain and the selected circle to
        // match.
        binding.m.invoke {
            //同意协议
            if (agree) {
                binding.l.setImageResource(R.mipmap.ic_settle_circle)
                agree = false
            } else {
                binding.l.setImageResource(R.mipmap.ic_settle_circle_select)
                agree = true
            }
        }

        binding.t.invoke {
            //判断是否同意协议
            if (!agree) {
                "请先同意《甜宠寄养协议》".toast()
                // Returns only from the click lambda, so no dialog is shown and no request is
                // sent.
                return@invoke
            }

            // This dialog is dismissed in startObserve by either the success observer or the error
            // observer.
            showLoadingDialog()
            // Sends the stored user id and the entity's place, pets, dates, tip and phone as one
            // map; the result comes back only through enterBean or enterError.
            mViewModel.promiseFoster(getPromiseForsterMap(SPHelper.userId, entity.placeId, entity.petIds, entity.startDate, entity.endDate, entity.tip, entity.phone))
        }
    }

    override fun startObserve() {
        mViewModel.enterBean.observe(this, Observer {
            dismissLoadingDialog()
            // The success screen needs this id to open the order detail, so it is set before the
            // entity is put into the route.
            entity.orderId = it.fosterageOrderId
            ARouter.getInstance().build("/serve/promiseFosterSuccess")
                    .withSerializable("promiseEntity", entity).navigation()
            // Closing this screen means going back from the success page does not land on the form
            // that was already submitted.
            finish()
        })

        mViewModel.enterError.observe(this, Observer {
            dismissLoadingDialog()
            it.toast()
        })
    }

    /**
     * 初始化宠物列表
     */
    private fun initPetList() {
        with(binding.x) {
            linearLayoutVertical().bindAdapter(adapterPet)
        }
    }

    /**
     * 动画监听
     */
    private fun updateToolbarAlpha(percentage: Float) {
        // 0.52 is the switch point: at or past it k fades in, and below it k fades out. The
        // toolstate checks make each fade run once per crossing.
        if (percentage >= 0.52f) {
            if (!toolstate) {
                ViewUtil.startAlphaAnimation(binding.k, View.VISIBLE)
                toolstate = true
            }

        } else {
            if (toolstate) {
                ViewUtil.startAlphaAnimation(binding.k, View.INVISIBLE)
                toolstate = false
            }
        }
    }

    /**
     * 填充数据
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetails() {
        with(binding) {
            v.text = entity.placeName
            z.text = dealScore(entity.placeScore)
            A.text = entity.startDay.toString()
            B.text = "${entity.startMonth}月"
            D.text = entity.startWeek
            q.text = entity.endDay.toString()
            r.text = "${entity.endMonth}月"
            s.text = entity.endWeek
            // Shows 共, then the day count from entity.days, then 天; the count is taken as stored
            // and is not recomputed from the two dates.
            TextUtil.getBuilder("").append("共").append(entity.days.toString()).setForegroundColor(getCol(R.color.colorPrimary))
                    .append("天").into(o)
            //数据
            adapterPet.setList(entity.pets)
            //数量
            w.text = "${adapterPet.data.size}" + "只"
            //小提示
            val tip = SPHelper.getTip(TipsConstants.FOSTER_PROMISE_ENTER_TIP)
            ImageLoader.load(this@PromiseFosterEnterActivity, tip, E)
            //banner
            val imgs = entity.placeImages.split(",").map { it.decodeImgUrl() }
            // Splitting an empty placeImages yields one empty entry, so the banner always receives
            // at least one item.
            bindBanner(imgs)
        }
    }

    private fun bindBanner(b: List<String>) {
        binding.j.setData(b, object : FluInterface{
            override fun onImageClick(imageView: ImageView, url: String, position: Int) {
                // The preview gets the whole list and the tapped position so it can open on that
                // image.
                PreviewUtil.bannerPreview(this@PromiseFosterEnterActivity, binding.j, b.toMutableList(), position)
            }

            override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                binding.j.bindSource(url, position, imageView)
            }

            override fun onIndexChange(currentIndex: Int) {
            }
        })

        with(binding.h){
            setSliderGap(4.dp2px)
            // Links h to j after j has its data, with a 4dp gap between sliders.
            setupWithViewPager(binding.j)
        }
    }

    /**
     * 协议文字点击跳转
     */
    class ProtocolSpan : ClickableSpan() {
        /**
         * Opens the common web route with the agreement title and a URL read from
         * SPHelper.getTip(4). The class is nested, not inner, so it holds no reference to the
         * activity.
         */
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/common/web")
                    .withString("title", "甜宠寄养协议")
                    .withString("protocolUrl", SPHelper.getTip(4))
                    .navigation()


        }

        override fun updateDrawState(ds: TextPaint) {
            // Drops the underline that ClickableSpan draws by default.
            ds.isUnderlineText = false
        }
    }

}
