/*
 * Shows a bottom sheet where the user picks a date range on a calendar limited to today through
 * the same day one year later, and hands the result to a callback supplied by the caller. The
 * range-select listener fills the shared entity's month, day and weekday fields as each endpoint
 * is picked. The confirm button then adds the formatted start and end dates and the day count,
 * calls the callback and dismisses. Register the callback with setDateChooseBlock before confirm
 * is pressed, or the default empty block receives the entity.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zalreren.base.databinding.DialogDateChooseBinding
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.entity.DateChooseEntity
import java.text.SimpleDateFormat
import java.util.Locale

class DateChooseDialog : BaseBottomSheetDialogFragment()  {

    /**
     * Defaults to an empty lambda, so confirming with no registered block only dismisses the
     * dialog.
     */
    private var dateChooseBlock: (DateChooseEntity) -> Unit = {}

    companion object {
        fun newInstance(): DateChooseDialog {
           return DateChooseDialog()
        }

        const val DateChooseDialogTag = "DateChooseDialog"

        /**
         * Indexed directly by calendar.week in the range listener, so index 0 is Sunday and any
         * week value outside 0..6 would throw.
         */
        private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    /**
     * A single entity is reused for the dialog's lifetime, so fields set by the range listener
     * stay until overwritten, even after clearView clears the selection.
     */
    private val entity by lazy {
        DateChooseEntity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogDateChooseBinding.inflate(inflater, container, false)

        binding.monthView.text = "${binding.calendarView.curYear}年${binding.calendarView.curMonth}月"

        // Selectable range: from today up to the same day one year later
        binding.calendarView.setRange(binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay, binding.calendarView.curYear + 1, binding.calendarView.curMonth, binding.calendarView.curDay)


        // Posted so the scroll runs in a later pass of the UI thread, after inflation has
        // finished.
        binding.calendarView.post { binding.calendarView.scrollToCurrent() }

        binding.clearView.invoke {
            binding.calendarView.clearSelectRange()
        }

        binding.enterView.invoke {
            val selectCalendarRange = binding.calendarView.selectCalendarRange
            if (selectCalendarRange.isEmpty()) {
                toast("请选择日期")
            } else {
                val startDate = TimeUtil.milliseconds2String(selectCalendarRange[0].timeInMillis, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
                // The last element of the list is taken as the end date, so a one-day selection
                // gives equal start and end.
                val endDate = TimeUtil.milliseconds2String(selectCalendarRange[selectCalendarRange.size - 1].timeInMillis, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))

                entity.startDate = startDate
                entity.endDate = endDate
                // Size minus one: a selection listing the 10th, 11th and 12th gives days = 2.
                entity.days = selectCalendarRange.size - 1
                dateChooseBlock(entity)
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // showing.
                dismiss()
            }
        }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.monthView.text = "${year}年${month}月"
        }
        binding.calendarView.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar) {
            }

            override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
            }

            // isEnd is false for the start date and true for the end date, so each tap fills only
            // its own half of the entity.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                if (isEnd) {
                    entity.endMonth = calendar.month
                    entity.endDay = calendar.day
                    entity.endWeek = WEEK[calendar.week]
                } else {
                    entity.startMonth = calendar.month
                    entity.startDay = calendar.day
                    entity.startWeek = WEEK[calendar.week]
                }
            }
        })

        return binding.root
    }

    /**
     * Returns this, so it can be chained after newInstance().
     */
    fun setDateChooseBlock(dateChooseBlock: (DateChooseEntity) -> Unit) : DateChooseDialog {
       this.dateChooseBlock = dateChooseBlock
        return this
    }
}
