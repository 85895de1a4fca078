package com.zalreren.pethelper.util

import android.content.Context
import com.bigkoo.pickerview.view.a_2
import com.bigkoo.pickerview.view.b_2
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
    ): b_2 {
        //types中为false的项，对应滚轴不显示
        val heightList = type.toMutableList().apply {
            // removeAll{it} drops the true entries, so heightList keeps only the false ones: 3
            // with the default date type, and that count is what goes to q.
            removeAll{it}
        }.toList()
        return x.b_2(
            context
        ) { date, _ -> timeBlock(date) }//创建对象
            .x(startDate, endDate)//设置滚轮范围
            .J(type)//显示类型
            .q(heightList.size)//设置滚轴个数，按类型个数设置
            .t(2.0F)//均分间距
            .I(title)//设置标题
            .H(14)//设置标题字号
            .F(getCol(context, R.color.white))//顶部背景色
            .G(getCol(context, R.color.primary_text))//顶部字色
            .n(getCol(context, R.color.picker_divider_color))//分割线颜色
            .i(getCol(context, R.color.hint_text))//滚轮围绕字颜色
            .z(getCol(context, R.color.accent_orange))//滚轮中央字颜色
            .c(true)//手动显示
            .b()//构建
    }



    /**
     * Built the same way as initDatePicker; only the default type differs, and its four false
     * entries make heightList.size 4.
     */
    fun initTimePicker(
        context: Context,
        startDate: Calendar,
        endDate: Calendar,
        type: BooleanArray = booleanArrayOf(false,false,false,true,true,false),
        title: String = "",
        timeBlock: (Date) -> Unit,
    ): b_2 {
        //types中为false的项，对应滚轴不显示
        val heightList = type.toMutableList().apply {
            removeAll{it}
        }.toList()
        return x.b_2(
            context
        ) { date, _ -> timeBlock(date) }//创建对象
            .x(startDate, endDate)//设置滚轮范围
            .J(type)//显示类型
            .q(heightList.size)//设置滚轴个数，按类型个数设置
            .t(2.0F)//均分间距
            .I(title)//设置标题
            .H(14)//设置标题字号
            .F(getCol(context, R.color.white))//顶部背景色
            .G(getCol(context, R.color.primary_text))//顶部字色
            .n(getCol(context, R.color.picker_divider_color))//分割线颜色
            .i(getCol(context, R.color.hint_text))//滚轮围绕字颜色
            .z(getCol(context, R.color.accent_orange))//滚轮中央字颜色
            .c(true)//手动显示
            .b()//构建
    }


    /**
     * The callback's fourth argument is ignored; opBlock gets only the three selected positions.
     */
    fun initOptionsPicker(
        context: Context,
        title: String = "",
        opBlock: (op1:Int,op2:Int,op3:Int) -> Unit
    ): a_2<String> {
        return x.a_2(
            context
        ) { op1, op2, op3, v ->
            //返回的分别是三个级别的选中位置
            opBlock.invoke(op1,op2,op3)
        }
            .I(title)//标题
            .H(14)//字号
            .F(getCol(context, R.color.white))//顶部背景颜色
            .G(getCol(context, R.color.primary_text))//顶部字色
            .n(getCol(context, R.color.picker_divider_color))//分割线颜色
            .i(getCol(context, R.color.hint_text))//滚轮字颜色(其他）
            .A(getCol(context, R.color.accent_orange))//滚轮中间线颜色
            .d(false)//是否循环滚动
            .b()//构建
    }



}
