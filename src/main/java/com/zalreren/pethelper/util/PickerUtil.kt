package com.zalreren.pethelper.util

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getCol
import java.util.Calendar
import java.util.Date

/**
 *  描述: 选择器工具类
 */
object PickerUtil  {
    fun initDatePicker(
        context: Context,
        startDate: Calendar,
        endDate: Calendar,
        type: BooleanArray = booleanArrayOf(true,true,true,false,false,false),
        title: String = "",
        timeBlock: (Date) -> Unit,
    ): TimePickerView {
        //types中为false的项，对应滚轴不显示
        val heightList = type.toMutableList().apply {
            // removeAll{!it} drops the false entries, so heightList keeps only the true ones: 3
            // with the default date type, and that count is what goes to q.
            removeAll{!it}
        }.toList()
        return TimePickerBuilder(
            context
        ) { date, _ -> timeBlock(date) }//创建对象
            .setRangDate(startDate, endDate)//设置滚轮范围
            .setType(type)//显示类型
            .setItemVisibleCount(heightList.size)//设置滚轴个数，按类型个数设置
            .setLineSpacingMultiplier(2.0F)//均分间距
            .setTitleText(title)//设置标题
            .setTitleSize(14)//设置标题字号
            .setTitleBgColor(context.getCol(R.color.white))//顶部背景色
            .setTitleColor(context.getCol(R.color.primary_text))//顶部字色
            .setDividerColor(context.getCol(R.color.picker_divider_color))//分割线颜色
            .setTextColorOut(context.getCol(R.color.hint_text))//滚轮围绕字颜色
            .setTextColorCenter(context.getCol(R.color.accent_orange))//滚轮中央字颜色
            .isDialog(true)//手动显示
            .build()//构建
    }



    /**
     * Built the same way as initDatePicker; only the default type differs, and its two true
     * entries make heightList.size 2.
     */
    fun initTimePicker(
        context: Context,
        startDate: Calendar,
        endDate: Calendar,
        type: BooleanArray = booleanArrayOf(false,false,false,true,true,false),
        title: String = "",
        timeBlock: (Date) -> Unit,
    ): TimePickerView {
        //types中为false的项，对应滚轴不显示
        val heightList = type.toMutableList().apply {
            removeAll{!it}
        }.toList()
        return TimePickerBuilder(
            context
        ) { date, _ -> timeBlock(date) }//创建对象
            .setRangDate(startDate, endDate)//设置滚轮范围
            .setType(type)//显示类型
            .setItemVisibleCount(heightList.size)//设置滚轴个数，按类型个数设置
            .setLineSpacingMultiplier(2.0F)//均分间距
            .setTitleText(title)//设置标题
            .setTitleSize(14)//设置标题字号
            .setTitleBgColor(context.getCol(R.color.white))//顶部背景色
            .setTitleColor(context.getCol(R.color.primary_text))//顶部字色
            .setDividerColor(context.getCol(R.color.picker_divider_color))//分割线颜色
            .setTextColorOut(context.getCol(R.color.hint_text))//滚轮围绕字颜色
            .setTextColorCenter(context.getCol(R.color.accent_orange))//滚轮中央字颜色
            .isDialog(true)//手动显示
            .build()//构建
    }


    /**
     * The callback's fourth argument is ignored; opBlock gets only the three selected positions.
     */
    fun initOptionsPicker(
        context: Context,
        title: String = "",
        opBlock: (op1:Int,op2:Int,op3:Int) -> Unit
    ): OptionsPickerView<String> {
        return OptionsPickerBuilder(
            context
        ) { op1, op2, op3, v ->
            //返回的分别是三个级别的选中位置
            opBlock.invoke(op1,op2,op3)
        }
            .setTitleText(title)//标题
            .setTitleSize(14)//字号
            .setTitleBgColor(context.getCol(R.color.white))//顶部背景颜色
            .setTitleColor(context.getCol(R.color.primary_text))//顶部字色
            .setDividerColor(context.getCol(R.color.picker_divider_color))//分割线颜色
            .setTextColorOut(context.getCol(R.color.hint_text))//滚轮字颜色(其他）
            .setTextColorCenter(context.getCol(R.color.accent_orange))//滚轮中间线颜色
            .setCyclic(false, false, false)//是否循环滚动
            .build()//构建
    }



}
