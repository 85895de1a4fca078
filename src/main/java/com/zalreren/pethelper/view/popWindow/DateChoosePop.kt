/*
 * Shows a bottom-sheet calendar where the user picks a date range from today up to a year ahead,
 * then hands the result to a callback. onCreateDialog builds the whole sheet: it inflates the
 * layout, limits the range, and wires the month label and the clear and confirm buttons.
 * Range-select events fill the start and end month, day and weekday of one lazily created
 * DateChooseBean. Confirming adds the formatted dates and a day count, passes that same bean to
 * dateChooseBlock and closes the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zalreren.base.R
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.toast
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A var, so a caller can swap the callback after construction; the default ignores the result.
 */
class DateChoosePop(var dateChooseBlock: (DateChooseBean) -> Unit = {}) :
    BottomSheetDialogFragment() {

    // One bean per sheet, filled piece by piece: range events write the month, day and weekday
    // fields, and confirm writes the dates and day count.
    private val entity: DateChooseBean by lazy { DateChooseBean() }

    companion object {
        /**
         * Labels ordered Sunday to Saturday and indexed directly by calendar.week.
         */
        private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.pop_date_choose, null)
        dialog.setContentView(view)
        // The sheet places the inflated view inside a container; clearing that container's colour
        // leaves only the layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        val monthText = view.findViewById<TextView>(R.id.dateChooseMonth)
        val calendar = view.findViewById<CalendarView>(R.id.dateChooseCalendar)
        // Sets only the first label; the month-change listener below keeps it current.
        monthText.text = "${calendar.curYear}年${calendar.curMonth}月"
        // Selectable range: from today up to the same day one year later
        calendar.setRange(calendar.curYear, calendar.curMonth, calendar.curDay, calendar.curYear + 1, calendar.curMonth, calendar.curDay)
        // Posting defers the scroll until the calendar view has been laid out.
        calendar.post { view.findViewById<CalendarView>(R.id.dateChooseCalendar).scrollToCurrent() }
        // Clearing resets the calendar selection only; month, day and weekday values already
        // written to the bean stay until the next range event.
        view.findViewById<TextView>(R.id.dateChooseClear)
            .clicksThrottleFirst()
            .subscribe { view.findViewById<CalendarView>(R.id.dateChooseCalendar).clearSelectRange() }
        view.findViewById<TextView>(R.id.dateChooseEnter)
            .clicksThrottleFirst()
            .subscribe {
                val calendars = view.findViewById<CalendarView>(R.id.dateChooseCalendar).selectCalendarRange
                // An empty list means no range was picked, so the sheet stays open.
                if (calendars.isEmpty()) {
                    toast("请选择日期")
                } else {
                    // The first and last entries of the selected list become the start and end
                    // dates.
                    val firstDate = TimeUtil.milliseconds2String(calendars[0].timeInMillis, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
                    val endDate = TimeUtil.milliseconds2String(calendars[calendars.size - 1].timeInMillis, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
                    entity.startDate = firstDate
                    entity.endDate = endDate
                    // Counts gaps rather than dates: picking the 3rd to the 5th gives three
                    // entries and days = 2.
                    entity.days = calendars.size - 1
                    // The callback gets the same bean instance that the range events filled.
                    dateChooseBlock.invoke(entity)
                    dismiss()
                }
            }
        calendar.setOnMonthChangeListener { year, month ->
            view.findViewById<TextView>(R.id.dateChooseMonth).text = "${year}年${month}月"
        }
        calendar.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {

            // isEnd chooses which half of the bean is written, so the start and end fields update
            // independently as the user taps.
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

            // Taps outside the allowed range are ignored.
            override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {

            }

            override fun onCalendarSelectOutOfRange(calendar: Calendar) {

            }
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet the system restores after a rotation or a process restore has lost its
        // callback, so it closes instead of confirming into nothing.
        if (savedInstanceState != null) dismiss()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
