/*
 * Pet care reminder kinds, each with a string type id, a display name, an icon drawable and a
 * default RemindCycleOp. The lookups all scan values() by remindType but differ on unknown ids:
 * cycleOf gives BATH's 30-day cycle, typeOf gives BATH, nameOf gives an empty string and imgOf
 * gives the rabies icon.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class RemindOp(val remindType: String, val remindName: String, @DrawableRes val remindImg:Int, val cycleOp: RemindCycleOp) {


    /**
     * 0 洗澡 30天
     * 1 指甲 30天
     * 2 驱虫 内部 30天
     * 3 剃毛 180天
     * 4 美容 365 天
     * 5 体检 365天
     * 6 疫苗 365天
     * 7 驱虫 外部 30天
     * 8 狂犬 365天
     */
    BATH("0", "洗澡", R.mipmap.ic_remind_bath, RemindCycleOp.TZ),
    NAIL("1", "指甲", R.mipmap.ic_remind_nail, RemindCycleOp.TZ),
    EXPEL_IN("2", "驱虫(内)", R.mipmap.ic_remind_expel_in, RemindCycleOp.TZ),
    SHAVE("3", "剃毛", R.mipmap.ic_remind_shave, RemindCycleOp.OEZ),
    BEAUTY("4", "美容", R.mipmap.ic_remind_beauty, RemindCycleOp.CGQ),
    EXAM("5", "体检", R.mipmap.ic_remind_exam, RemindCycleOp.CGQ),
    IMMUNE("6", "疫苗", R.mipmap.ic_remind_immune, RemindCycleOp.CGQ),
    EXPEL_OUT("7", "驱虫(外)", R.mipmap.ic_remind_expel_out, RemindCycleOp.TZ),
    RABIES("8", "狂犬", R.mipmap.ic_remind_rabies, RemindCycleOp.CGQ),
    ;
    companion object{
        fun cycleOf(id:String): RemindCycleOp {
            values().forEach {
                if(id == it.remindType) return it.cycleOp
            }
            return BATH.cycleOp
        }
        fun imgOf(id:String): Int {
            // Unlike the other lookups, this one does not return early: it keeps the last match
            // and starts from the rabies icon, so an unmatched id such as "9" still yields an
            // image.
            var imgRes = R.mipmap.ic_remind_rabies
            values().forEach {
                if(id == it.remindType) imgRes= it.remindImg
            }
            return imgRes
        }
        fun nameOf(id:String): String {
            values().forEach {
                if(id == it.remindType) return it.remindName
            }
            return ""
        }
        fun typeOf(id:String): RemindOp {
            values().forEach {
                if(id == it.remindType) return it
            }
            return BATH
        }
    }
}
