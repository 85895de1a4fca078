/*
 * Shows one pet's reminder plans: a horizontal pet picker, a list of periodic and health plans
 * grouped under headers, and a list of custom plans. initData requests the pet page, and the
 * petPage observer picks the selected pet and then requests that pet's plans, which the petPlan
 * observer renders. Tapping a plan first fetches one history record; the history observers then
 * either open the history page or load the plan, and the remindPlanBean observer routes to an add
 * or edit page. currentRemindType carries the tapped type across these asynchronous callbacks.
 */
package com.zalreren.information.pet.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cpiz.android.bubbleview.RelativePos
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.PetToolsPetAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetRecordBinding
import com.zalreren.information.pet.entity.PetRecordSection
import com.zalreren.information.pet.entity.RemindTypeBean
import com.zalreren.information.pet.ui.adapter.PetCustomAdapter
import com.zalreren.information.pet.ui.adapter.PetRecordAdapter
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.information.pet.vm.getPetPageList
import com.zalreren.information.pet.vm.loadRemindHistory
import com.zalreren.information.pet.vm.loadRemindPlan
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.op.TipOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.OperatePetPlanDialog
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * The screen is reached by this route path. petId starts empty and is meant to be filled from the
 * route extra of the same name, and it is reassigned when another pet is picked. The adapters
 * below are created lazily on first access, which happens while the lists are set up in initView.
 */
@Route(path = "/information/petRecord")
class PetRecordActivity : BaseActivity<ActivityPetRecordBinding, PetViewModel>() {

    /** 宠物ID */
    @JvmField
    @Autowired(name = "petId")
    var petId = ""
    /** 当前宠物名字，用于新增计划和在无子计划情况下新增计划使用 */
    private var petNickname = ""
    /** 当前选中item，默认选择分页的第一条 */
    private var selectedPetIndex = 0
    /** 这里的Type是用户实际点击的item，在加载完计划的返回后用于接下来的流程 */
    private lateinit var currentRemindType: RemindTypeBean

    private val recordAdapter: PetRecordAdapter by lazy { PetRecordAdapter() }
    private val customAdapter: PetCustomAdapter by lazy { PetCustomAdapter() }
    private val petAdapter: PetToolsPetAdapter by lazy { PetToolsPetAdapter() }

    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java

    override fun getFlag(): String = "19"

    override fun initData() {
        // Starts the loading chain; the result arrives in the petPage observer, or in petListError
        // on failure.
        mViewModel.getPetPageList()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // 监听是否刷新自定义计划列表
        LiveEventBus.get<String>("refreshCustomPlanList").observe(this) { mViewModel.requestPetPlan(petId) }
        initLoadSir(binding.petRecordScroll)
        initPetRv() //宠物列表
        initRecordRv() //周期 & 健康
        initCustomRv() //自定义

        // 新增自定义计划
        binding.petRecordAddCustom.invoke {
            // Opens the custom-plan editor in add mode. It uses whichever pet is currently
            // selected.
            ARouter.getInstance().build("/information/petAddCustom")
                .withString("petId", petId)
                .withString("petName", petNickname)
                .withBoolean("isAdd", true)
                .navigation()
        }
    }

    /**
     * 宠物列表
     */
    private fun initPetRv() {
        binding.petRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                if (selectedPetIndex != position) {
                    petId = petAdapter.data[position].petId
                    petNickname = petAdapter.data[position].petNickname
                    // The old index must be read before selectedPetIndex is overwritten, so the
                    // adapter can clear the previous highlight and set the new one.
                    petAdapter.updateSelected(selectedPetIndex, position)
                    selectedPetIndex = position
                    // The loading state stays up until the petPlan observer calls showApiEmpty or
                    // showApiSuccess.
                    showApiLoading()
                    mViewModel.requestPetPlan(petId)
                }
            }
    }

    /**
     * 周期计划 & 健康计划
     */
    @SuppressLint("CheckResult")
    private fun initRecordRv() {
        binding.petRecordRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(recordAdapter)
            .addOnItemClickListener { _, _, position ->
                if (!recordAdapter.data[position].isHeader) {
                    // Set before the request because the petRecordHistory, remindHistoryError and
                    // remindPlanBean observers read currentRemindType to build the next request
                    // and the navigation extras.
                    currentRemindType = recordAdapter.data[position].entity as RemindTypeBean
                    showLoadingDialog()
                    // page 1 with limit 1 only checks whether any history exists. For example,
                    // zero records leads to loading the plan, and one record leads to the history
                    // page.
                    val params = hashMapOf<String, String>()
                    params["remindPlanPetId"] = petId
                    params["remindPlanTypeId"] = currentRemindType.remindTypeId
                    params["page"] = "1"
                    params["limit"] = "1"
                    mViewModel.loadRemindHistory(params)
                }
            }
            .addOnItemLongClickListener { _, _, position ->
                if (!recordAdapter.data[position].isHeader) {
                    // Long-press edit skips the history check and loads the plan directly. It ends
                    // in the same remindPlanBean observer as the tap path.
                    OperatePetPlanDialog
                        .newInstance()
                        .setEditBlock {
                            // 编辑：加载该类型的计划后进入编辑页
                            currentRemindType = recordAdapter.data[position].entity as RemindTypeBean
                            showLoadingDialog()
                            val params = hashMapOf<String, String>()
                            params["remindPlanPetId"] = petId
                            params["remindPlanTypeId"] = currentRemindType.remindTypeId
                            mViewModel.loadRemindPlan(params)
                        } //编辑块
                        .show(supportFragmentManager, "OperatePetPlanDialog")
                }
                // Returning true marks the long press as handled, whether or not the row is a
                // header.
                return@addOnItemLongClickListener true
            }
    }

    /**
     * 自定义计划
     */
    private fun initCustomRv() {
        binding.petCustomRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(customAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/information/petRecordCustomHistory")
                    .withString("petId", petId)
                    .withSerializable("planEntity", customAdapter.data[position] as Serializable)
                    .navigation()
            }
            .addOnItemLongClickListener { _, _, position ->
                OperatePetPlanDialog
                    .newInstance()
                    .setEditBlock {
                        // 编辑自定义计划
                        ARouter.getInstance().build("/information/petAddCustom")
                            .withString("petId", petId)
                            .withString("petName", petNickname)
                            .withBoolean("isAdd", false)
                            .withSerializable("planEntity", customAdapter.data[position] as Serializable)
                            .navigation()
                    }
                    .show(supportFragmentManager, "OperatePetPlanDialog")
                return@addOnItemLongClickListener true
            }
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this) {
            // With no pets, the picker is hidden and no plan request is made.
            if (it.records.isNotEmpty()) {
                val dataList = it.records as List<PetBean>
                val dataSize = dataList.size
                // The picker is shown only when there is more than one pet. The pet whose id
                // matches petId is marked selected; for example, if the match is the third of
                // three pets, selectedPetIndex becomes 2 and the list scrolls there. If nothing
                // matches, no item is marked, and the index and nickname keep their previous
                // values.
                if (dataSize > 1) {
                    // 选中与当前petId相同的宠物，并记录其index
                    dataList.forEachIndexed { index, item ->
                        if (item.petId == petId) {
                            petNickname = item.petNickname
                            item.isSelected = true
                            selectedPetIndex = index
                        }
                    }
                    petAdapter.setList(dataList)

                    binding.petRv.visible()
                } else {
                    // With a single pet, only its nickname is taken. The plan request below still
                    // uses the current petId value.
                    petNickname = dataList[0].petNickname
                    binding.petRv.gone()
                }
                // Runs in every non-empty case, even when the picker is hidden.
                binding.petRv.scrollToPosition(selectedPetIndex)
                mViewModel.requestPetPlan(petId)
            } else {
                binding.petRv.gone()
            }
        }
        mViewModel.petListError.observe(this) {
            // Network failures get their own state, and any other error shows the generic API
            // error state.
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
        mViewModel.petPlan.observe(this) {
            if (it.normalList.isEmpty()) {
                binding.petRecordRv.gone()
            } else {
                binding.petRecordRv.visible()
                // 添加列表
                val recordList = arrayListOf<PetRecordSection>()
                // groupBy keeps categories in the order they first appear, and each group becomes
                // a header row followed by its items. Category 0 is labelled as periodic and every
                // other value as health. For example, categories [0, 1, 0] give a periodic header
                // with items one and three, then a health header with item two.
                it.normalList.groupBy { key -> key.remindTypeCategory }.forEach { (type, list) ->
                    // 设置标题数据
                    val headerText = if (type == 0) "周期计划" else "健康计划"
                    recordList.add(PetRecordSection(true, headerText))
                    // 列表数据
                    list.forEach { beanItem ->
                        recordList.add(PetRecordSection(false, beanItem))
                    }
                }
                recordAdapter.setList(recordList)

                //  展示气泡提示
                var header: View? = null
                // The 300 ms delay gives the RecyclerView time to lay out the new list.
                // findViewByPosition(1) then returns the first item after the leading header. If
                // that view is not laid out yet, it is null and no tip appears. The isFinishing
                // check keeps the tip off a closing screen.
                Handler().postDelayed({
                    if (!isFinishing) {
                        header = binding.petRecordRv.layoutManager?.findViewByPosition(1)
                        header?.findViewById<View>(R.id.petRecordTime)?.let { target ->
                            DialogUtil.showBubbleTip(
                                this,
                                TipOp.PLAN,
                                target,
                                RelativePos(4, 1)
                            )
                        }
                    }
                }, 300)
            }
            // The title, divider and list of the custom section are shown or hidden together.
            if (it.customList.isEmpty()) {
                binding.petCustomTitleRoot.gone()
                binding.petCustomLine.gone()
                binding.petCustomRv.gone()
            } else {
                binding.petCustomTitleRoot.visible()
                binding.petCustomLine.visible()
                binding.petCustomRv.visible()
                customAdapter.setList(it.customList)
            }

            // The empty state appears only when both kinds of plan are missing. Otherwise, the
            // success state replaces the loading or empty one.
            if (it.normalList.isEmpty() && it.customList.isEmpty()) {
                showApiEmpty()
            } else {
                showApiSuccess()
            }
        }
        // Reached from the tap path when there is no history, or when the history request fails,
        // and from the long-press edit path. An empty remindPlans list means the user is adding a
        // new plan rather than editing one.
        mViewModel.remindPlanBean.observe(this) {
            dismissLoadingDialog()
            val bean = it
            val isAdd = bean.remindPlans.isEmpty()
            // 给所有子计划赋值typeId
            if (isAdd.not()) {
                // Each existing sub-plan is stamped with the tapped type id and the current pet id
                // before it is handed to the editor.
                bean.remindPlans.forEach {
                    it.remindPlanTypeId = currentRemindType.remindTypeId
                    it.remindPlanPetId = petId
                }
            }
            // 新增或者编辑
            if (RemindOp.typeOf(currentRemindType.remindTypeTypeId) == RemindOp.IMMUNE) {
                if (bean.remindPlans.isNotEmpty()) {
                    // The plans are copied into an ArrayList so they can be passed as a
                    // Serializable extra.
                    ARouter.getInstance().build("/information/petAddImmune")
                        .withString("petId", petId)
                        .withString("petName", petNickname)
                        .withBoolean("isAdd", isAdd)
                        .withSerializable("remindPlanBean", ArrayList(bean.remindPlans))
                        .withString("petServeName", currentRemindType.remindTypeName)
                        .withString("petServeTypeId", currentRemindType.remindTypeTypeId)
                        .withString("petRemindTypeId", currentRemindType.remindTypeId)
                        .withString("petServeTip", currentRemindType.remindTypeRemark)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/information/petAddCustom")
                        .withString("petId", petId)
                        .withString("petName", petNickname)
                        .withString("petServeName", RemindOp.IMMUNE.remindName)
                        .withBoolean("isAdd", true)
                        .navigation()
                }
            } else {
                // Every non-immune type opens the service editor, in add or edit mode depending on
                // isAdd.
                ARouter.getInstance().build("/information/petAddServe")
                    .withString("petId", petId)
                    .withString("petName", petNickname)
                    .withBoolean("isAdd", isAdd)
                    .withSerializable("remindPlanBean", ArrayList(bean.remindPlans))
                    .withString("petServeName", currentRemindType.remindTypeName)
                    .withString("petServeTypeId", currentRemindType.remindTypeTypeId)
                    .withString("petRemindTypeId", currentRemindType.remindTypeId)
                    .withString("petServeTip", currentRemindType.remindTypeRemark)
                    .navigation()
            }
        }
        // Any plan-load failure closes the dialog and shows the error message as a toast.
        mViewModel.remindPlanErr.observe(this) {
            dismissLoadingDialog()
            it.toast()
        }
        // When history is empty, the loading dialog stays open because the plan request continues.
        // It is closed later by the remindPlanBean or remindPlanErr observer. The plan_total
        // analytics event is counted only on this path and the history-error path.
        mViewModel.petRecordHistory.observe(this) {
            // 如果历史记录没有数据，直接加载计划，否则进入历史页面
            if (it.records.isEmpty()) {
                val params = hashMapOf<String, String>()
                params["remindPlanPetId"] = petId
                params["remindPlanTypeId"] = currentRemindType.remindTypeId
                mViewModel.loadRemindPlan(params)
                // 埋点-总次数
                MobclickAgent.onEvent(
                    this,
                    "plan_total",
                    uMPointMap(
                        currentRemindType.remindTypeId,
                        currentRemindType.remindTypeName
                    )
                )
            } else {
                dismissLoadingDialog()
                // When history exists, no plan is loaded and the history page is opened for this
                // pet and type.
                ARouter.getInstance().build("/information/petRecordHistory")
                    .withString("petId", petId)
                    .withString("petRemindTypeId", currentRemindType.remindTypeId)
                    .withString("petServeTypeId", currentRemindType.remindTypeTypeId)
                    .navigation()
            }
        }
        // A failed history request is treated like empty history: the plan is loaded next. Unlike
        // the empty case, the dialog is closed first, so the plan request runs without it.
        mViewModel.remindHistoryError.observe(this) {
            dismissLoadingDialog()
            val params = hashMapOf<String, String>()
            params["remindPlanPetId"] = petId
            params["remindPlanTypeId"] = currentRemindType.remindTypeId
            mViewModel.loadRemindPlan(params)
            // 埋点-总次数
            MobclickAgent.onEvent(
                this,
                "plan_total",
                uMPointMap(
                    currentRemindType.remindTypeId,
                    currentRemindType.remindTypeName
                )
            )
        }
    }

    /**
     * Retrying from the error state reloads the pet list, which restarts the whole chain through
     * the petPage observer.
     */
    override fun loadErrorClick() {
        mViewModel.getPetPageList()
    }
}
