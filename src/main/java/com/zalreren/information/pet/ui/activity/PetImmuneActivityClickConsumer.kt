/*
 * Handles a click on one view of the immune plan screen by comparing the view with each control in
 * turn. The three time fields share one date picker. Each sets a range that depends on the earlier
 * dates. The three alert fields share one alert picker after recording which plan it edits. Save
 * splits images into local and network ones. It either compresses local files before upload or
 * writes the network paths onto all three plans and submits them. Delete asks for confirmation,
 * then removes the three plans by id.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import android.widget.TextView
import com.zalreren.information.R
import com.zalreren.information.pet.vm.PetRecordViewModel
import com.zalreren.pethelper.op.AlertOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dateToCalendar
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar

/**
 * One consumer is bound per clicked view. The activity supplies the shared pickers, plan state and
 * submit steps.
 */
class PetImmuneActivityClickConsumer(private val view: View, private val activity: PetImmuneActivity) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when {
            // The view is looked up again on every click and compared against the clicked one.
            view == activity.findViewById<TextView>(R.id.immuneFirstTime) -> {
                // The first date may lie from one year before today to one year after.
                val startDate = Calendar.getInstance()
                startDate.add(Calendar.YEAR, -1)
                val endDate = Calendar.getInstance()
                endDate.add(Calendar.YEAR, 1)
                // The index 1 tells the activity which of the three dates the shared picker sets.
                activity.showTimePickerFor(1, startDate, endDate)
                // A new plan starts at today. An existing one starts at its saved first date.
                if (activity.isNewPlan()) {
                    activity.pickerTime.I(Calendar.getInstance())
                } else {
                    activity.pickerTime.I(activity.firstDate.dateToCalendar())
                }
                activity.pickerTime.x()
            }
            view == activity.findViewById<TextView>(R.id.immuneFirstAlert) -> {
                // Records which plan the shared alert picker edits before it opens, so its result
                // lands on the first plan.
                activity.selectedAlertIndex = 1
                // The plan's advance setting is mapped through AlertOp to an alert id. That id is
                // turned into an int for the picker's preselection.
                activity.pickerAlert.J(AlertOp.typeOf(activity.firstPlan.remindPlanInAdvance).alertId.changeInt())
                activity.pickerAlert.x()
            }
            view == activity.findViewById<TextView>(R.id.immuneSecondTime) -> {
                // The second date can only be chosen once a first date exists. If the first is day
                // 0, the range is day 1 to day 364.
                if (null != activity.firstDate) {
                    val startDate = activity.firstDate.dateToCalendar()
                    startDate.add(Calendar.DATE, 1)
                    val endDate = activity.firstDate.dateToCalendar()
                    endDate.add(Calendar.DATE, 364)
                    activity.showTimePickerFor(2, startDate, endDate)
                    if (activity.isNewPlan()) {
                        // A new plan preselects the earliest allowed day, the day after the first
                        // date.
                        activity.pickerTime.I(startDate)
                    } else {
                        activity.pickerTime.I(activity.secondDate.dateToCalendar())
                    }
                    activity.pickerTime.x()
                }
            }
            view == activity.findViewById<TextView>(R.id.immuneSecondAlert) -> {
                activity.selectedAlertIndex = 2
                activity.pickerAlert.J(AlertOp.typeOf(activity.secondPlan.remindPlanInAdvance).alertId.changeInt())
                activity.pickerAlert.x()
            }
            view == activity.findViewById<TextView>(R.id.immuneThirdTime) -> {
                // Needs both earlier dates. For example, with the first on day 0 and the second on
                // day 30, the range runs from day 31 to day 365, counted from the first date.
                if (null != activity.firstDate && null != activity.secondDate) {
                    val startDate = activity.secondDate.dateToCalendar()
                    startDate.add(Calendar.DATE, 1)
                    val endDate = activity.firstDate.dateToCalendar()
                    endDate.add(Calendar.DATE, 365)
                    activity.showTimePickerFor(3, startDate, endDate)
                    if (activity.isNewPlan()) {
                        activity.pickerTime.I(startDate)
                    } else {
                        activity.pickerTime.I(activity.thirdDate.dateToCalendar())
                    }
                    activity.pickerTime.x()
                }
            }
            view == activity.findViewById<TextView>(R.id.immuneThirdAlert) -> {
                activity.selectedAlertIndex = 3
                activity.pickerAlert.J(AlertOp.typeOf(activity.thirdPlan.remindPlanInAdvance).alertId.changeInt())
                activity.pickerAlert.x()
            }
            view == activity.findViewById<TextView>(R.id.immuneSave) -> {
                // Saving does nothing unless something changed.
                if (activity.hasChanges) {
                    activity.showLoading()
                    if (activity.imageAdapter.data.isNotEmpty()) {
                        //判断是网络地址还是本地地址
                        val dataList = activity.imageAdapter.data
                        // Any path not starting with "http" counts as local. Local and network
                        // images are split so only local files are compressed.
                        val localImageList = dataList.filterNot { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
                        val networkImageList = dataList.filter { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
                        // Compressed local files are handed on together with the unchanged network
                        // paths. A compression failure only hides the loading state.
                        if (localImageList.isNotEmpty()) {
                            //压缩并上传服务器
                            LubanUtil.compressImagesWH(
                                activity,
                                localImageList,
                                {
                                    //压缩开始
                                    activity.showLoading()
                                },
                                {
                                    //压缩失败
                                    activity.dismissLoading()
                                },
                                {
                                    //压缩成功,上传服务器
                                    activity.uploadImagesFor(it, networkImageList.map { item -> item.imagePath })
                                })
                        } else {
                            // With only network images, all three plans get the same comma-joined
                            // list. For example, paths a and b become "a,b".
                            activity.firstPlan.remindPlanPhoto = networkImageList.joinToString(",") { item -> item.imagePath }
                            activity.secondPlan.remindPlanPhoto = networkImageList.joinToString(",") { item -> item.imagePath }
                            activity.thirdPlan.remindPlanPhoto = networkImageList.joinToString(",") { item -> item.imagePath }
                            //上传服务器
                            activity.showLoading()
                            activity.submitPlansFor()
                        }
                    } else {
                        //没有图片了
                        activity.showLoading()
                        // With no images left, the photo field of all three plans is cleared
                        // before submitting.
                        activity.firstPlan.remindPlanPhoto = ""
                        activity.secondPlan.remindPlanPhoto = ""
                        activity.thirdPlan.remindPlanPhoto = ""
                        //上传服务器
                        activity.submitPlansFor()
                    }
                }
            }
            view == activity.findViewById<TextView>(R.id.immuneDel) -> {
                // Deletion is offered only for an existing plan, not one being added.
                if (!activity.isAdd) {
                    DialogUtil.showMessageDialog(activity, "是否删除当前计划?", "删除", null, activity, 0, 0, {
                        activity.showLoading()
                        // The ids of the first, second and third plans are joined by commas in
                        // that order into one "ids" parameter.
                        val param = hashMapOf("ids" to mutableListOf(activity.firstPlan, activity.secondPlan, activity.thirdPlan).map { it.remindPlanId }.toList().joinToString(","))
                        (activity.mViewModel as PetRecordViewModel).removeRemindPlan(param)
                    }, {
                        //取消
                    })
                }
            }
        }
    }
}
