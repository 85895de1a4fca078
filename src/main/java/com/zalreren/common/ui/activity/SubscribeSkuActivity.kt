/*
 * Loads one SKU's subscription details, lets the user enter an expected price, and saves it as a
 * new subscription or as an update to an existing one. initData asks the view model for the SKU by
 * goodsSkuId, and the subscribeSku observer fills the views and then requests up to three
 * comparison goods. hasExpectedPrice and canUpdateSubscribe are shared by the text watcher, the
 * click handler and the observers, and decide the button state and whether a click adds or
 * updates. After a successful save, checkWechatRemind runs, and its result closes the loading
 * dialog and shows the notice popup.
 */
package com.zalreren.common.ui.activity

import android.text.InputFilter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySubscribeSkuBinding
import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.common.ui.adapter.UnionGoodsSkuCompareAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.InputFilterMinMax
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getAddSubscribeMap
import com.zalreren.pethelper.util.getUpdateSubscribeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.view.popWindow.SubscribeNoticeDialog
import kotlin.jvm.JvmField

@Route(path = "/common/subscribeDetail")
class SubscribeSkuActivity :
    BaseActivity<ActivitySubscribeSkuBinding, UnionGoodsViewModel>() {

    /**
     * Status codes passed to updateSubscribeButton; any value other than these falls into its
     * disabled branch.
     */
    companion object {
        private const val statusSubscribable: Int = 0
        private const val statusSubscribed: Int = 1
        private const val statusDisabled: Int = -1
    }


    @JvmField
    @Autowired(name = "goodsSkuId")
    var goodsSkuId: String = ""


    /**
     * Assigned by the detail, add and update observers; the subscribe click reads it, and reading
     * a lateinit before its first assignment throws.
     */
    private lateinit var detailBean: SubscribeSkuBean
    /**
     * True once a saved expected price exists, either from the detail response or after a
     * successful add; it switches the click handler to the update path and changes the text
     * watcher's rules.
     */
    private var hasExpectedPrice = false
    /**
     * Recomputed only by the text watcher in update mode, so an update click does nothing until
     * the user has edited the price to a nonzero value.
     */
    private var canUpdateSubscribe = false
    private val adapterCompare by lazy { UnionGoodsSkuCompareAdapter() }


    /**
     * drawableUnSel backs the subscribable state, drawableSel the subscribed state and
     * drawableDisable the disabled state, each with a 5dp corner; lazy creation defers the colour
     * lookup until first use.
     */
    private val drawableUnSel by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dp2px)
            .setSolidColor(getCol(R.color.colorPrimary))
            .build()
    }
    private val drawableSel by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dp2px)
            .setSolidColor(getCol(R.color.colorPrimary_shallow))
            .build()
    }

    private val drawableDisable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dp2px)
            .setSolidColor(getCol(R.color.color_border))
            .build()
    }

    override fun providerVMClass() = UnionGoodsViewModel::class.java

    override fun initData() {
        mViewModel.getSkuSubscribe(goodsSkuId)
    }

    override fun initView() {
        // Wraps the scroll view so that showNoNetwork, showApiError and showApiSuccess can swap
        // what it displays.
        initLoadSir(binding.skuSubscribeScroll)
        binding.skuSubscribeEdit.textWatcher {
            onTextChanged { s, _, _, _ ->
                val isEmpty = s.toString().isBlank()
                // Example in update mode: "0" gives 0.0, so the button is disabled, and "25" makes
                // it subscribable. Blank text, or a non-positive price without a saved one,
                // matches no branch, so the button keeps its previous state.
                val price = s.toString().changeDouble()
                //是编辑 原价为0不可触发 没有价格不可触发
                if (hasExpectedPrice && !isEmpty) {
                    canUpdateSubscribe = price != 0.0
                    updateSubscribeButton(if (canUpdateSubscribe) statusSubscribable else statusDisabled)
                } else if (!hasExpectedPrice && !isEmpty && price > 0) {
                    updateSubscribeButton(statusSubscribable)
                }
            }
        }
        initCompareRecycler()
    }

    /**
     * 更新商品订阅状态
     * -1:不可订阅  0:可订阅  1:已订阅
     */
    private fun updateSubscribeButton(status: Int) {
        // The subscribed state disables the button so repeated taps send nothing; only a later
        // edit through the text watcher enables it again.
        when (status) {
            statusSubscribable -> {
                binding.skuSubscribeSubscribe.background = drawableUnSel
                binding.skuSubscribeSubscribe.isEnabled = true
                binding.skuSubscribeSubscribe.setTextColor(getCol(R.color.white))
                binding.skuSubscribeSubscribe.text = "订阅"
            }
            statusSubscribed -> {
                binding.skuSubscribeSubscribe.background = drawableSel
                binding.skuSubscribeSubscribe.isEnabled = false
                binding.skuSubscribeSubscribe.setTextColor(getCol(R.color.white))
                binding.skuSubscribeSubscribe.text = "已订阅"
            }
            else -> {
                binding.skuSubscribeSubscribe.background = drawableDisable
                binding.skuSubscribeSubscribe.isEnabled = false
                binding.skuSubscribeSubscribe.setTextColor(getCol(R.color.hint_text))
                binding.skuSubscribeSubscribe.text = "订阅"
            }
        }
    }

    private fun openGoodsLink(goodsLink: String, goodsSource: String) {

        if (goodsLink.isBlank()) return

        // A null result from createIUnion skips the jump; the callbacks route the handler's
        // loading and messages to this activity's dialog and toast.
        UnionFactory.createIUnion(
            goodsSource,
            object : IUnionOperatorInterface {
                override fun showDialog() {
                    showLoadingDialog()
                }
                override fun dismiss() = dismissLoadingDialog()
                override fun showMsg(msg: String) = toast(msg)
            }
        )?.let {
            it.jump(goodsLink, this)
        }
    }

    private fun initCompareRecycler() =
        binding.skuSubscribeCompareRv.run {
            // A tap on a row and a tap on a child view of it both open that row's buy link through
            // its source.
            linearLayoutVertical()
                .bindVerticalSpaceItemDecoration()
                .bindAdapter(adapterCompare)
                .addOnItemClickListener { _, _, position ->
                    openGoodsLink(
                        adapterCompare.data[position].goodsBuyLink,
                        adapterCompare.data[position].goodsSource
                    )
                }
                .addOnItemChildClickListener { _, _, position ->
                    openGoodsLink(
                        adapterCompare.data[position].goodsBuyLink,
                        adapterCompare.data[position].goodsSource
                    )
                }

        }


    override fun onBackPressed() {
        // Hides the soft keyboard before the activity closes.
        KeyboardHelper.hideKeyboard(binding.skuSubscribeEdit)
        super.onBackPressed()
    }

    override fun onClick() {
        binding.run {
            //比价列表查看更多
            skuSubscribeCompareMore.invoke {
                // Opens the full goods list in compare mode for the same SKU id.
                ARouter.getInstance()
                    .build("/common/unionGoodsList")
                    .withBoolean("isUnionCompare", true)
                    .withString("unionGoodsSkuId", goodsSkuId)
                    .navigation()
            }
            //添加订阅 更新订阅 判断条件: 不能空,不能<=0
            skuSubscribeSubscribe.invoke {
                KeyboardHelper.hideKeyboard(skuSubscribeEdit)
                val price = skuSubscribeEdit.obtainText()
                // Blank input or an integer value of 0 or less is rejected with a toast before any
                // request is made.
                if (price.isBlank() || price.changeInt() <= 0) {
                    toast("请输入正确价格!")
                    return@invoke
                }
                // The update path sends currentPrice and the record id, while the add path sends
                // couponPrice; both pass the typed price.
                if (hasExpectedPrice) { //更新
                    if (canUpdateSubscribe) {
                        // This loading dialog stays open until an error observer or the remind
                        // result observer closes it.
                        showLoadingDialog()
                        mViewModel.updateSubscribe(
                            getUpdateSubscribeMap(
                                detailBean.recordId,
                                detailBean.skuId,
                                detailBean.userId,
                                detailBean.currentPrice,
                                price
                            )
                        )
                    }
                } else { //添加
                    showLoadingDialog()
                    mViewModel.addSubscribe(
                        getAddSubscribeMap(
                            detailBean.skuId,
                            detailBean.userId,
                            detailBean.couponPrice,
                            price
                        )
                    )
                }
            }
        }
    }

    override fun loadErrorClick() {
        mViewModel.getSkuSubscribe(goodsSkuId)
    }

    override fun startObserve() {
        mViewModel.run {
            subscribeSku.observe(this@SubscribeSkuActivity, { bean ->

                detailBean = bean
                binding.run {
                    // The coupon price is converted to a Double and truncated, so 59.9 gives 59
                    // and input is limited to the range 0..59.
                    val maxPrice = bean.couponPrice.changeDouble().toInt()
                    skuSubscribeEdit.filters = arrayOf<InputFilter>(
                        InputFilterMinMax(0, maxPrice)
                    )
                    ImageLoader.load(
                        this@SubscribeSkuActivity,
                        bean.skuImg,
                        skuSubscribeImg
                    )
                    skuSubscribeName.text = bean.skuName
                    // Both price labels show couponPrice, formatted by changeMoney.
                    skuSubscribePrice.text = "¥" + bean.couponPrice.changeMoney()
                    skuSubscribeNowPrice.text = "¥" + bean.couponPrice.changeMoney()
                    // setText fires the text watcher, and the explicit updateSubscribeButton call
                    // after it overrides whatever state the watcher set. A saved value of 0 shows
                    // the disabled state and any other value shows the subscribed state.
                    if (bean.expectedPrice.isNotBlank()) {
                        skuSubscribeEdit.setText(bean.expectedPrice)
                        skuSubscribeEdit.setSelection(bean.expectedPrice.length)
                        hasExpectedPrice = true
                        updateSubscribeButton(
                            if (bean.expectedPrice.changeDouble() == 0.0) statusDisabled else statusSubscribed
                        )
                    } else {
                        hasExpectedPrice = false
                        updateSubscribeButton(statusDisabled)
                    }
                }
                // The compare observers call showApiSuccess, so the page content appears only
                // after the compare result or its error arrives.
                mViewModel.getUnionGoodsCompare(bean.skuId, limit = 3)
            })
            //详情错误
            subscribeSkuError.observe(this@SubscribeSkuActivity, { state ->
                if (isNoNetwork(state)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            })
            //商品比价
            recommendGoodsPage.observe(this@SubscribeSkuActivity, { bean ->
                if (bean.records.isNotEmpty()) {
                    // An empty record list hides the whole compare section.
                    binding.skuSubscribeCompareRoot.visible()
                    adapterCompare.setList(bean.records)
                } else {
                    binding.skuSubscribeCompareRoot.gone()
                }
                showApiSuccess()
            })
            //商品比价 错误
            recommendGoodsError.observe(this@SubscribeSkuActivity, {
                // A compare failure only hides that section; the detail has already loaded, so the
                // page is still shown.
                binding.skuSubscribeCompareRoot.gone()
                showApiSuccess()
            })
            //添加 订阅
            addedSubscribeSku.observe(this@SubscribeSkuActivity, {
                // The loading dialog opened on click stays up; it is closed by the remind
                // observers once checkWechatRemind answers.
                mViewModel.checkWechatRemind()
                // Later edits and clicks now take the update path, and the returned bean replaces
                // detailBean so that updates use its record id.
                hasExpectedPrice = true
                detailBean = it
                updateSubscribeButton(statusSubscribed)
            })
            //添加 订阅 错误
            addedSubscribeSkuError.observe(this@SubscribeSkuActivity, {
                // Closes the dialog opened by the click and shows the returned message; the button
                // state is unchanged.
                dismissLoadingDialog()
                toast(it)
            })
            //更新 订阅
            updatedSubscribeSku.observe(this@SubscribeSkuActivity, {
                // hasExpectedPrice is already true here, so only the bean and the button state are
                // refreshed.
                mViewModel.checkWechatRemind()
                detailBean = it
                updateSubscribeButton(statusSubscribed)
            })
            //更新 订阅 错误
            updatedSubscribeSkuError.observe(this@SubscribeSkuActivity, {
                dismissLoadingDialog()
                toast(it)
            })
            //查询 订阅提醒
            resultCode.observe(this@SubscribeSkuActivity, { status ->
                dismissLoadingDialog()
                // Only a status of 1 counts as reminders being on; null or any other value gives
                // false. The popup cannot be dismissed by touching outside it and is destroyed
                // when dismissed.
                val isRemind = if (status != null) status == 1 else false
                XPopup.Builder(this@SubscribeSkuActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .asCustom(SubscribeNoticeDialog(this@SubscribeSkuActivity, isRemind))
                    .show()
            })
            //查询 订阅提醒 错误
            wechatRemindError.observe(this@SubscribeSkuActivity, {
                // The notice popup is skipped, but the button has already switched to subscribed
                // by the time this runs.
                dismissLoadingDialog()
                toast(it)
            })
        }
    }

}
