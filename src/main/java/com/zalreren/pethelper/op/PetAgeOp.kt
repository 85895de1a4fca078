/*
 * Lists pet age choices. Id 0 means unknown, ids 1–11 are months, ids 12–25 are 1–14 years, and id
 * 26 means 15 years or more.
 */
package com.zalreren.pethelper.op

/**
 * @Description:宠物年龄
 */
enum class PetAgeOp(val ageId: Int, val des: String){

    ZERO(0, "不详"),
    ONE_MONTH(1, "1个月"),
    TWO_MONTH(2, "2个月"),
    THREE_MONTH(3, "3个月"),
    FOUR_MONTH(4, "4个月"),
    FIVE_MONTH(5, "5个月"),
    SIX_MONTH(6, "6个月"),
    SEVEN_MONTH(7, "7个月"),
    EIGHT_MONTH(8, "8个月"),
    NINE_MONTH(9, "9个月"),
    TEN_MONTH(10, "10个月"),
    ELEVEN_MONTH(11, "11个月"),
    /**
     * From here on the id is not the age itself. Years equal the id minus 11, so id 12 is 1 year
     * and id 25 is 14 years.
     */
    ONE_YEAR(12, "1岁"),
    TWO_YEAR(13, "2岁"),
    THREE_YEAR(14, "3岁"),
    FOUR_YEAR(15, "4岁"),
    FIVE_YEAR(16, "5岁"),
    SIX_YEAR(17, "6岁"),
    SEVEN_YEAR(18, "7岁"),
    EIGHT_YEAR(19, "8岁"),
    NINE_YEAR(20, "9岁"),
    TEN_YEAR(21, "10岁"),
    ELEVEN_YEAR(22, "11岁"),
    TWELVE_YEAR(23, "12岁"),
    THIRTEEN_YEAR(24, "13岁"),
    FOURTEEN_YEAR(25, "14岁"),
    OLD(26, "15岁以上");


    companion object{
        /**
         * Any id outside 0–26, negative ones included, falls back to ZERO.
         */
        fun typeOf(id: Int): PetAgeOp {
            val find = values().filter{
                it.ageId == id
            }
            return if(find.isNotEmpty()) find[0]
            else ZERO
        }
    }
}
