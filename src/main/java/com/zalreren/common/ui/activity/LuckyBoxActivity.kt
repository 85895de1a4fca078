/*
 * Drives a blind-box lottery screen with nine identical boxes, a prize preview grid and a switch
 * between a cat and a dog box set. At start, a logged-in user's first page of pets decides the
 * mode through the petPage and petListError observers, while a guest goes straight to cat mode;
 * each path then calls getLucky. The luckyData observer fills texts, prizes and images, then shows
 * a one-time guide. A box tap calls startDraw, and the result comes back through prizeData or
 * drawError. The shared dogMode flag is read by getBoxType when each request is built, so it must
 * be set before getLucky or startDraw is called.
 */
package com.zalreren.common.ui.activity

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityLuckyBoxBinding
import com.zalreren.common.entity.LuckyBean
import com.zalreren.common.ui.adapter.BoxGoodsAdapter
import com.zalreren.common.vm.LuckyViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.LuckyOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.PlayRewardDialog

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import com.zalreren.common.vm.loadPetList

@Route(path = "/common/luckyBox")
class LuckyBoxActivity : BaseActivity<ActivityLuckyBoxBinding, LuckyViewModel>() {

    /**
     * Holds the guide queue so that both the guide's own button and a back press can cancel it; it
     * stays null until showGuide displays the guide.
     */
    private var showcase: FancyShowCaseQueue? = null
    // 是否展示狗盒子
    private var dogMode = false

    /**
     * Created once and shared: setupGoodsRecycler attaches it to the grid and bindLuckyBean
     * replaces its items on every lucky response.
     */
    private val adapterGoods: BoxGoodsAdapter by lazy {
        BoxGoodsAdapter()
    }

    override fun providerVMClass() = LuckyViewModel::class.java

    override fun useImmersionBar() = false

    override fun getFlag(): String = "50"

    /**
     * Maps the mode to the box type sent with LuckyOp.BOX.type, so dogMode true gives "2" and
     * false gives "1".
     */
    private fun getBoxType(): String = if (dogMode) "2" else "1"

    /**
     * A retry from the error view reloads the lucky data for the current mode only; it does not
     * fetch the pet list again.
     */
    override fun loadErrorClick() {
        mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
    }

    /**
     * A logged-in user's pets are requested as page 1 with 10 items, and the observers on petPage
     * or petListError issue the getLucky call; a guest is set to cat mode and gets the lucky data
     * at once.
     */
    override fun initData() {
        if (isLogin()) {
            mViewModel.launch { mViewModel.loadPetList(1, 10, SPHelper.getUserId(), null) }
        } else {
            dogMode = false
            mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
        }
    }

    /**
     * The status bar is made transparent here because useImmersionBar returns false; initLoadSir
     * on boxRoot is what the later showApiSuccess, showApiError and showNoNetwork calls switch.
     */
    override fun initView() {
        ImmersionBar.with(this, false).transparentStatusBar().init()
        initLoadSir(binding.boxRoot)
        setupGoodsRecycler()
    }

    /**
     * The guide overlay is cancelled before leaving so it is not left on top of the screen.
     */
    override fun onBackPressed() {
        showcase?.cancel()
        showcase = null
        super.onBackPressed()
    }

    override fun onClick(): Unit = with(binding) {
        boxBack.invoke { onBackPressed() }
        // Flips the mode and reloads the data, but the box images change only when the new
        // luckyData arrives and bindLuckyBean calls updateBoxImages.
        boxChoose.invoke {
            if (dogMode) {
                dogMode = false
                mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
            } else {
                dogMode = true
                mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
            }
        }
        boxRule.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", "惊喜盲盒活动规则")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.BOX))
                .navigation()
        }
        // Opens the draw records filtered by the box lottery type, through loginOperate like the
        // other user-specific actions.
        boxPrize.invoke {
            loginOperate {
                ARouter.getInstance()
                    .build("/common/luckyRecord")
                    .withString("luckyType", LuckyOp.BOX.type)
                    .navigation()
            }
        }
        // This view appears only when petCount is 0, and tapping it leads to adding a pet.
        boxChance.invoke { loginOperate { ARouterUtil.startActivity("/information/petAdd") } }
        boxScore.invoke { loginOperate { ARouter.getInstance().build("/common/sign").navigation() } }
        // All nine boxes send the same draw request, so which box is tapped does not change the
        // result; the loading dialog shown here is dismissed by the prizeData or drawError
        // observer.
        box1Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box2Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box3Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box4Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box5Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box6Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box7Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box8Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
        box9Root.invoke { loginOperate { showLoadingDialog(); mViewModel.startDraw(LuckyOp.BOX.type, getBoxType()) } }
    }

    /**
     * Applies either the dog or the cat image set to the mode button and to the normal and clicked
     * image of each of the nine boxes.
     */
    private fun updateBoxImages() = with(binding) {
        if (dogMode) {
            boxChoose.setImageResource(R.mipmap.ic_lucky_box_choose_dog)
            box1Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box1Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box2Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box2Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box3Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box3Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box4Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box4Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box5Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box5Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box6Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box6Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box7Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box7Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box8Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box8Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
            box9Img.setImageResource(R.mipmap.ic_lucky_box_dog)
            box9Click.setImageResource(R.mipmap.ic_lucky_box_click_dog)
        } else {
            boxChoose.setImageResource(R.mipmap.ic_lucky_box_choose_cat)
            box1Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box1Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box2Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box2Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box3Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box3Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box4Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box4Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box5Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box5Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box6Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box6Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box7Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box7Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box8Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box8Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
            box9Img.setImageResource(R.mipmap.ic_lucky_box_cat)
            box9Click.setImageResource(R.mipmap.ic_lucky_box_click_cat)
        }
    }

    /**
     * The guide appears only while the SPHelper flag is unset; with(SPHelper) lets isGuideLuckyBox
     * and setGuideLuckyBox resolve on it.
     */
    private fun showGuide() = with(SPHelper) {
        if (!isGuideLuckyBox()) {
            val showcaseView = FancyShowCaseView.Builder(this@LuckyBoxActivity)
                .focusOn(binding.boxChoose)
                .backgroundColor(getCol(R.color.transparent50))
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .closeOnTouch(true)
                .customView(R.layout.layout_lucky_box_guide, object : OnViewInflateListener {
                    override fun onViewInflated(view: View) {
                        // Tapping the guide button dismisses the overlay; showcase is assigned
                        // before show() displays it.
                        view.findViewById<ImageView>(R.id.luckyBoxGuideBtn).invoke { showcase!!.cancel() }
                    }
                })
                .build()
            showcase = FancyShowCaseQueue().add(showcaseView)
            showcase!!.show()
            // The flag is stored right after showing, so the guide will not appear again even if
            // it is closed by a back press.
            setGuideLuckyBox(true)
        }
    }

    /**
     * Two-column grid with 20 dp spacing between the prize cards.
     */
    private fun setupGoodsRecycler() = binding.boxGoodsRv.apply {
        gridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(20.dp2pxToInt))
            .bindAdapter(adapterGoods)
    }

    /**
     * For example, freeTimes 2 shows "免费抽奖次数：2次", while freeTimes 0 with userPointsTimes 5 shows
     * "可抽奖次数：5次"; a guest sees both counters blank.
     */
    private fun bindLuckyBean(entity: LuckyBean) = with(binding) {
        boxEvery.text = "${entity.eventPointsCost}甜豆/次"
        if (isLogin()) {
            if (entity.freeTimes > 0) boxNum.text = "免费抽奖次数：${entity.freeTimes}次" else boxNum.text = "可抽奖次数：${entity.userPointsTimes}次"
            boxMineScore.text = "${entity.userPoints}"
        } else {
            boxNum.text = ""
            boxMineScore.text = ""
        }
        // A user with no pets gets a prompt offering one draw for adding a pet.
        if (entity.petCount == 0) {
            boxChance.visible()
            boxChance.text = "添加宠物获得一次抽奖机会，立即去"
        } else {
            boxChance.gone()
        }
        if (entity.prizes.isNotEmpty()) {
            boxGoodsRv.visible()
            // The list is cleared before the sublist from index 0 to 4 is set, so six prizes show
            // as four cards; an empty prize list hides the grid.
            adapterGoods.setList(emptyList())
            adapterGoods.setList(entity.prizes.safeSubList(0, 4))
        } else {
            boxGoodsRv.gone()
        }
        // Images are updated before the content view is shown, and the guide comes last so it
        // focuses on boxChoose once the screen is displayed.
        updateBoxImages()
        showApiSuccess()
        showGuide()
    }

    override fun startObserve(): Unit = with(mViewModel){
        // The first pet's kind picks the mode: a dog kind gives the dog box, and any other kind or
        // an empty page gives the cat box.
        petPage.observe(this@LuckyBoxActivity) { bean ->
            if (bean.records.isEmpty()) {
                dogMode = false
                mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
            } else {
                val pet = bean.records[0]
                if (pet.kindType == DefaultKindOp.DOG.kindType) {
                    dogMode = true
                    mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
                } else {
                    dogMode = false
                    mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
                }
            }
        }
        // If the pet list fails, the screen falls back to cat mode so the lucky data still loads.
        petListError.observe(this@LuckyBoxActivity) { msg ->
            dogMode = false
            mViewModel.getLucky(LuckyOp.BOX.type, getBoxType())
        }
        // Null values are ignored, so the screen keeps its last bound state.
        luckyData.observe(this@LuckyBoxActivity) { it?.let { bean -> bindLuckyBean(bean) } }
        // A message recognized as no network shows the no-network view; any other message shows
        // the generic API error view.
        luckyErrorMsg.observe(this@LuckyBoxActivity) { msg ->
            if (isNoNetwork(msg.orEmpty())) showNoNetwork() else showApiError()
        }
        // After a draw, the counters are refreshed from the prize result with the same rule as
        // bindLuckyBean, then the reward dialog opens with that result and the box lottery type.
        prizeData.observe(this@LuckyBoxActivity) {
            dismissLoadingDialog()
            with(binding) {
                if (isLogin()) {
                    if (it.freeTimes > 0) boxNum.text = "免费抽奖次数：${it.freeTimes}次" else boxNum.text =
                        "可抽奖次数：${it.userPointsTimes}次"
                    boxMineScore.text = "${it.userPoints}"
                } else {
                    boxNum.text = ""
                    boxMineScore.text = ""
                }
            }
            PlayRewardDialog.newInstance(it, LuckyOp.BOX.type).show(supportFragmentManager, "PlayRewardDialog")
        }
        // Error codes "1000" and "1002" each open their own dialog, and any other code shows
        // errMsg as a toast.
        drawError.observe(this@LuckyBoxActivity) {
            dismissLoadingDialog()
            when (it.errCode) {
                "1000" -> DialogUtil.showNotEnoughDialog(this@LuckyBoxActivity)
                "1002" -> DialogUtil.showFreezeDialog(this@LuckyBoxActivity)
                else -> toast(it.errMsg)
            }
        }
    }
}
