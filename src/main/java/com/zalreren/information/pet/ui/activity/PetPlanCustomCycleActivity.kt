/*
 * Lets the user pick how often a pet plan repeats, starting from the PlanCycleEntity passed in the
 * intent extra "planCycleEntity". initView builds three fixed rows (none, every day, every week
 * labelled with a weekday), then refreshSelection highlights the row or custom marker that matches
 * the entity and sets the tip text. Tapping a row writes cycleId and cycleData into the entity and
 * leaves through onBackPressed, which returns the entity as RESULT_OK. The custom row opens the
 * define page for a result; onActivityResult swaps in the returned entity and runs
 * refreshSelection again.
 */
package com.zalreren.information.pet.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.information.databinding.ActivityPetPlanCustomCycleBinding
import com.zalreren.information.mine.entity.PlanCycleEntity
import com.zalreren.information.pet.entity.PlanCustomCycleEntity
import com.zalreren.information.pet.ui.adapter.PetPlanCycleAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.PlanCustomCycleOp
import com.zalreren.pethelper.op.WeekOp
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible

/**
 * 宠物计划重复周期选择页面
 */

@Route(path = "/information/petAddCustomCycle")
class PetPlanCustomCycleActivity : BaseNormalActivity<ActivityPetPlanCustomCycleBinding>() {

    companion object {
        /**
         * onActivityResult acts only on results that come back under this code.
         */
        const val REQUEST_CODE = 101
    }

    /**
     * Read from the intent at the start of initView, before anything else uses it, and replaced by
     * the custom page's result; onBackPressed sends it back.
     */
    private lateinit var planCycleEntity: PlanCycleEntity

    private val adapterCycle: PetPlanCycleAdapter by lazy { PetPlanCycleAdapter() }

    /**
     * 代表上次点击的position
     */
    private var selectedIndex = -1

    /**
     * 每周项显示的星期值
     */
    private var weekCycleData = ""

    /**
     * 绑定recyclerview
     *
     * 设置列表项及自定义项的点击事件
     */
    private fun initRecyclerView() {

        binding.apply {
            // The item click handler keeps selectedIndex in step with the highlighted row, so a
            // later tap can clear the previous row.
            petPlanCustomCycleRv.linearLayoutVertical()
                .bindVerticalItemNormalDecoration()
                .bindAdapter(adapterCycle)
                .setOnItemClickListener { _, _, position ->
                    petPlanCustomCycleDefineSel.gone()
                    // With no row highlighted yet, the tapped row is marked directly because there
                    // is no previous row to clear.
                    if (selectedIndex == -1) {
                        adapterCycle.data[position].isSelected = true
                        adapterCycle.notifyItemChanged(position)
                        selectedIndex = position
                    } else if (selectedIndex != position) {
                        // Tapping the row that is already highlighted skips this step but still
                        // writes the entity and closes the page.
                        adapterCycle.selectPosition(selectedIndex, position)
                        selectedIndex = position
                    }

                    // Only the three list cycles reach here: NONE stores "0", EVERY_DAY stores
                    // "1", EVERY_WEEK stores the weekday shown on its list item.
                    planCycleEntity.cycleId = adapterCycle.data[position].cycleId
                    when (adapterCycle.data[position].cycleId){
                        PlanCustomCycleOp.NONE.cycleId -> {
                            planCycleEntity.cycleData = "0"
                        }
                        PlanCustomCycleOp.EVERY_DAY.cycleId -> {
                            planCycleEntity.cycleData = "1"
                        }
                        PlanCustomCycleOp.EVERY_WEEK.cycleId -> {
                            // weekCycleData was fixed in initView: the saved weekday if the entity
                            // was already EVERY_WEEK, otherwise today's weekday.
                            planCycleEntity.cycleData = weekCycleData
                        }
                    }
                    updateTipText(planCycleEntity.cycleId)
                    // Closing right after the tap returns the updated entity, since both fields
                    // are now non-blank.
                    onBackPressed()
                }
            llCustom.invoke {
                // 跳转自定义页面
                selectedIndex = -1
                adapterCycle.clearSelection()
                petPlanCustomCycleDefineSel.visible()

                // 如果是自定义
                if (planCycleEntity.cycleId == PlanCustomCycleOp.CUSTOM_DAY.cycleId || planCycleEntity.cycleId == PlanCustomCycleOp.CUSTOM_WEEK.cycleId) {
                    // The current entity is passed on only when it already holds CUSTOM_DAY or
                    // CUSTOM_WEEK; otherwise the define page opens with no extra.
                    ARouter.getInstance().build("/information/petAddCustomDefine")
                        .withSerializable("planCycleEntity", planCycleEntity)
                        .navigation(this@PetPlanCustomCycleActivity, REQUEST_CODE)
                } else {
                    ARouter.getInstance().build("/information/petAddCustomDefine").run {
                        navigation(this@PetPlanCustomCycleActivity, REQUEST_CODE)
                    }
                }
            }
        }
    }

    /**
     * 刷新选择
     */
    private fun refreshSelection() {
        binding.apply {
            // List cycle ids map to rows 0, 1 and 2 in the order initView adds them, so the list
            // must be set first. Custom ids clear the list and show the custom marker. An id
            // matching no branch leaves the view unchanged.
            when (planCycleEntity.cycleId) {
                //如果是没有 第一项选中
                PlanCustomCycleOp.NONE.cycleId -> {
                    adapterCycle.clearSelection()
                    adapterCycle.data[0].isSelected = true
                    adapterCycle.notifyItemChanged(0)
                    selectedIndex = 0
                    petPlanCustomCycleDefineSel.gone()
                    updateTipText(planCycleEntity.cycleId)
                }
                //如果是每天 第二项选中
                PlanCustomCycleOp.EVERY_DAY.cycleId -> {
                    adapterCycle.clearSelection()
                    adapterCycle.data[1].isSelected = true
                    adapterCycle.notifyItemChanged(1)
                    selectedIndex = 1
                    petPlanCustomCycleDefineSel.gone()
                    updateTipText(planCycleEntity.cycleId)
                }
                //如果是每周 第三项选中
                PlanCustomCycleOp.EVERY_WEEK.cycleId -> {
                    adapterCycle.clearSelection()
                    adapterCycle.data[2].isSelected = true
                    adapterCycle.notifyItemChanged(2)
                    selectedIndex = 2
                    petPlanCustomCycleDefineSel.gone()
                    updateTipText(planCycleEntity.cycleId)
                }
                //如果是每几天
                PlanCustomCycleOp.CUSTOM_DAY.cycleId -> {
                    selectedIndex = -1
                    adapterCycle.clearSelection()
                    //自定义项选中，列表项全部取消选中
                    petPlanCustomCycleDefineSel.visible()
                    // For CUSTOM_DAY, cycleData is shown as it is: "3" gives the text for every 3
                    // days.
                    updateTipText(planCycleEntity.cycleId, planCycleEntity.cycleData)
                }
                // 如果是每周几
                PlanCustomCycleOp.CUSTOM_WEEK.cycleId -> {
                    selectedIndex = -1
                    adapterCycle.clearSelection()
                    //自定义项选中，列表项全部取消选中
                    petPlanCustomCycleDefineSel.visible()
                    // For CUSTOM_WEEK, cycleData is a comma-separated weekday list that is turned
                    // into names first.
                    updateTipText(planCycleEntity.cycleId, getWeekText(planCycleEntity.cycleData))
                }
            }
        }
    }

    /**
     * 获取周的文字表示
     */
    private fun getWeekText(cycleData: String): String {
        // Each part goes through WeekOp.nameOf and gets "、" appended, e.g. "1,3" becomes
        // nameOf("1")、nameOf("3")、 before the trailing separator is dropped. An empty string still
        // splits into one empty part, so nameOf("") is called once.
        val names = cycleData.split(",")
        var result = ""
        names.forEachIndexed { _, s ->
            result += "${WeekOp.nameOf(s)}、"
        }
        result = result.dropLast(1)
        return result
    }

    /**
     * 获取cycleData or 当天的星期
     */
    private fun getCycleDataOrToday(): String{
        // 如果是每周的话就取cycle data的值，否则就取今天的星期值
        return if (planCycleEntity.cycleId == PlanCustomCycleOp.EVERY_WEEK.cycleId)
                    // Any cycle other than EVERY_WEEK falls back to today's weekday from
                    // TimeUtil.todayForWeek(), as a string.
                    planCycleEntity.cycleData
                else TimeUtil.todayForWeek().toString()
    }

    /**
     * 更新tip text
     */
    private fun updateTipText(cycleId: String, tipString: String = "") {
        binding.apply {
            // tipString is used only by the two custom branches. EVERY_WEEK reads its weekday from
            // the entity through getCycleDataOrToday instead.
            when (cycleId) {
                PlanCustomCycleOp.NONE.cycleId -> {
                    tvDeclare.text = "宠物计划将仅提醒一次"
                }
                PlanCustomCycleOp.EVERY_DAY.cycleId -> {
                    tvDeclare.text = "宠物计划将每天提醒一次"
                }
                PlanCustomCycleOp.EVERY_WEEK.cycleId -> {
                    // After a tap on the weekly row the entity's cycleId is already EVERY_WEEK, so
                    // this shows the stored weekCycleData, not today.
                    tvDeclare.text = "宠物计划将每个${WeekOp.nameOf(getCycleDataOrToday())}重复"
                }
                PlanCustomCycleOp.CUSTOM_DAY.cycleId -> {
                    tvDeclare.text = "宠物计划将每${tipString}天重复一次"
                }
                PlanCustomCycleOp.CUSTOM_WEEK.cycleId -> {
                    tvDeclare.text = "宠物计划将每个${tipString}重复"
                }
            }
        }
    }

    /**
     * The order matters: the entity is read before getCycleDataOrToday uses it, and setList runs
     * before refreshSelection indexes data[0..2].
     */
    override fun initView() {
        // 获取周期数据
        planCycleEntity = intent.getSerializableExtra("planCycleEntity") as PlanCycleEntity
        // init recyclerview
        initRecyclerView()
        // init data
        val list: MutableList<PlanCustomCycleEntity> = mutableListOf()
        list.add(PlanCustomCycleEntity(PlanCustomCycleOp.NONE.cycleId, PlanCustomCycleOp.NONE.cycleName))
        list.add(PlanCustomCycleEntity(PlanCustomCycleOp.EVERY_DAY.cycleId, PlanCustomCycleOp.EVERY_DAY.cycleName))
        // Computed once here from the incoming entity; later changes to the entity do not update
        // the weekly row's label.
        weekCycleData = getCycleDataOrToday()
        list.add(PlanCustomCycleEntity(PlanCustomCycleOp.EVERY_WEEK.cycleId, PlanCustomCycleOp.EVERY_WEEK.cycleName + "（${WeekOp.nameOf(weekCycleData)}）"))
        // Replaces the adapter's list with exactly the three rows that the fixed indexes in
        // refreshSelection depend on.
        adapterCycle.setList(list)

        // refresh state
        refreshSelection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK with data under REQUEST_CODE replaces the entity. A cancelled return
        // leaves the entity as it was, while the custom marker set before navigating stays
        // visible.
        super.onActivityResult(requestCode, resultCode, data)
        // 根据requestCode 以及 data同时不能为空识别状态回调
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 根据requestCode识别状态回调
            when (requestCode) {
                REQUEST_CODE -> {
                    // 更新数据
                    planCycleEntity = data.getSerializableExtra("planCycleEntity") as PlanCycleEntity

                    // refresh
                    refreshSelection()
                }
            }
        }
    }

    /**
     * A result is set only when both cycleId and cycleData are non-blank. Otherwise the page
     * closes without calling setResult.
     */
    override fun onBackPressed() {
        // 周期和周期数据都不为空时回传结果
        if (planCycleEntity.cycleId.isNotBlank() && planCycleEntity.cycleData.isNotBlank()) {
            val intent = Intent()
            intent.putExtra("planCycleEntity", planCycleEntity)
            setResult(Activity.RESULT_OK, intent)
        }
        // The superclass call finishes the activity after the result has been set above.
        super.onBackPressed()
    }
}
