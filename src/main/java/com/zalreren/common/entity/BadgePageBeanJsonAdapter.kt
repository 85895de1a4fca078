/*
 * Converts between JSON objects and BadgePageBean using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed option list and decodes its value with a shared String
 * adapter or a List<String> adapter. It records which of the fourteen keys were seen in a bitmask.
 * Writing emits all fourteen keys in that same order. When every key was present the bean is built
 * with its normal constructor; otherwise a constructor that applies default values is looked up
 * once by reflection and cached in a volatile field. The option indexes, the mask bits and the
 * constructor argument order must stay aligned.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi instance is used only while the two value adapters are resolved; it is not kept as a
 * property.
 */
class BadgePageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BadgePageBean>() {
    /**
     * The position of each name here is the index selectName returns in fromJson and also the bit
     * that case clears in the mask, so adding, removing or reordering a name means changing the
     * matching case, its mask constant and the 0xFFFFC000 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badgeGrayImage",
            "badgeHighlightImage", "badgeId", "badgeImage", "badgeBackgroundColor",
            "badgeImageList", "badgeIsUpgrade", "badgeName", "badgeRuleDescription",
            "badgePrivilege", "userBadgeIsWear", "userBadgeLevel", "userBadgeReceiveTime",
            "userBadgeStatus")

    /**
     * This one String adapter is reused for thirteen of the fields, so the field name passed here
     * labels only this lookup, not each field later read through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "badgeGrayImage")

    /**
     * The List<String> parameterized type makes Moshi return a collection adapter; only
     * badgeImageList, option index 5, goes through it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "badgeImageList")

    @Volatile
    private var constructorRef: Constructor<BadgePageBean>? = null

    /**
     * The capacity of 35 equals the length of the finished text, which is 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BadgePageBean").append(')') }

    /**
     * Reads one JSON object and returns a bean. A JSON null for any known key throws through
     * unexpectedNull, and unknown keys are skipped. A repeated key overwrites the earlier value,
     * and its bit is already cleared.
     */
    override fun fromJson(reader: JsonReader): BadgePageBean {
        var badgeGrayImage: String? = null
        var badgeHighlightImage: String? = null
        var badgeId: String? = null
        var badgeImage: String? = null
        var badgeBackgroundColor: String? = null
        var badgeImageList: List<String>? = null
        var badgeIsUpgrade: String? = null
        var badgeName: String? = null
        var badgeRuleDescription: String? = null
        var badgePrivilege: String? = null
        var userBadgeIsWear: String? = null
        var userBadgeLevel: String? = null
        var userBadgeReceiveTime: String? = null
        var userBadgeStatus: String? = null
        // Starts with all 32 bits set; reading the key at option index n clears bit n, so after
        // the loop a set bit among the low fourteen marks an absent key. Example: if only badgeId
        // (bit 2) and badgeName (bit 7) are present, the mask is 0xFFFFFF7B.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeGrayImage",
                                "badgeGrayImage", reader)
                        else ->
                            badgeGrayImage =__value
                    }
                    // 0xFFFFFFFE is the inverse of 1 and clears bit 0; each later case clears the
                    // next bit, ending with 0xFFFFDFFF for bit 13, userBadgeStatus.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeHighlightImage",
                                "badgeHighlightImage", reader)
                        else ->
                            badgeHighlightImage =__value
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeId",
                                "badgeId", reader)
                        else ->
                            badgeId =__value
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeImage",
                                "badgeImage", reader)
                        else ->
                            badgeImage =__value
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeBackgroundColor",
                                "badgeBackgroundColor", reader)
                        else ->
                            badgeBackgroundColor =__value
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    val __value= listOfStringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeImageList",
                                "badgeImageList", reader)
                        else ->
                            badgeImageList =__value
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeIsUpgrade",
                                "badgeIsUpgrade", reader)
                        else ->
                            badgeIsUpgrade =__value
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeName",
                                "badgeName", reader)
                        else ->
                            badgeName =__value
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgeRuleDescription",
                                "badgeRuleDescription", reader)
                        else ->
                            badgeRuleDescription =__value
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("badgePrivilege",
                                "badgePrivilege", reader)
                        else ->
                            badgePrivilege =__value
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("userBadgeIsWear",
                                "userBadgeIsWear", reader)
                        else ->
                            userBadgeIsWear =__value
                    }
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("userBadgeLevel",
                                "userBadgeLevel", reader)
                        else ->
                            userBadgeLevel =__value
                    }
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("userBadgeReceiveTime",
                                "userBadgeReceiveTime", reader)
                        else ->
                            userBadgeReceiveTime =__value
                    }
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    val __value= stringAdapter.fromJson(reader)
                    when (__value) {
                        null -> throw unexpectedNull("userBadgeStatus",
                                "userBadgeStatus", reader)
                        else ->
                            userBadgeStatus =__value
                    }
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                -1 -> {
                    // On -1 selectName leaves the unmatched name unconsumed, so the name must be
                    // skipped before its value; skipValue also discards a whole nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace once hasNext reports no more names.
        reader.endObject()
        // The constructor is chosen only from the mask, not from which locals happen to be
        // non-null.
        return when (mask) {
            // 0xFFFFC000 has exactly the low fourteen bits cleared, so every key was read; the !!
            // assertions hold because a key that was read is never left null.
            0xFFFFC000.toInt() -> {
                BadgePageBean(
                        badgeGrayImage = badgeGrayImage!!,
                        badgeHighlightImage = badgeHighlightImage!!,
                        badgeId = badgeId!!,
                        badgeImage = badgeImage!!,
                        badgeBackgroundColor = badgeBackgroundColor!!,
                        badgeImageList = badgeImageList!!,
                        badgeIsUpgrade = badgeIsUpgrade!!,
                        badgeName = badgeName!!,
                        badgeRuleDescription = badgeRuleDescription!!,
                        badgePrivilege = badgePrivilege!!,
                        userBadgeIsWear = userBadgeIsWear!!,
                        userBadgeLevel = userBadgeLevel!!,
                        userBadgeReceiveTime = userBadgeReceiveTime!!,
                        userBadgeStatus = userBadgeStatus!!
                    )
            }
            else -> {
                // Reflection inlined
                var localConstructor: Constructor<BadgePageBean>? = this.constructorRef
                if (localConstructor == null) {
                    // The parameter types follow the fourteen properties in declaration order,
                    // then the Int mask and the DefaultConstructorMarker that Kotlin adds to a
                    // constructor with default arguments; if they do not match,
                    // getDeclaredConstructor throws NoSuchMethodException.
                    localConstructor = BadgePageBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                    this.constructorRef = localConstructor
                }
                // Absent fields are passed as null, and the constructor uses the default value for
                // each parameter whose bit is set in the mask. With the example mask 0xFFFFFF7B,
                // only badgeId and badgeName come from the JSON. The marker argument is always
                // null.
                localConstructor!!.newInstance(
                        badgeGrayImage,
                        badgeHighlightImage,
                        badgeId,
                        badgeImage,
                        badgeBackgroundColor,
                        badgeImageList,
                        badgeIsUpgrade,
                        badgeName,
                        badgeRuleDescription,
                        badgePrivilege,
                        userBadgeIsWear,
                        userBadgeLevel,
                        userBadgeReceiveTime,
                        userBadgeStatus,
                        mask,
                        null
                    )
            }
        }

    }

    /**
     * Writes all fourteen keys in option order on every call and never omits one, so the output
     * always carries the full set that lets fromJson use the direct constructor.
     */
    override fun toJson(writer: JsonWriter, value_: BadgePageBean?) {
        if (value_ == null) {
            // A null bean throws instead of being written as JSON null; wrapping the adapter with
            // nullSafe() handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeGrayImage")
        stringAdapter.toJson(writer, value_.badgeGrayImage)
        writer.name("badgeHighlightImage")
        stringAdapter.toJson(writer, value_.badgeHighlightImage)
        writer.name("badgeId")
        stringAdapter.toJson(writer, value_.badgeId)
        writer.name("badgeImage")
        stringAdapter.toJson(writer, value_.badgeImage)
        writer.name("badgeBackgroundColor")
        stringAdapter.toJson(writer, value_.badgeBackgroundColor)
        writer.name("badgeImageList")
        // Only this key is written as an array, through the list adapter.
        listOfStringAdapter.toJson(writer, value_.badgeImageList)
        writer.name("badgeIsUpgrade")
        stringAdapter.toJson(writer, value_.badgeIsUpgrade)
        writer.name("badgeName")
        stringAdapter.toJson(writer, value_.badgeName)
        writer.name("badgeRuleDescription")
        stringAdapter.toJson(writer, value_.badgeRuleDescription)
        writer.name("badgePrivilege")
        stringAdapter.toJson(writer, value_.badgePrivilege)
        writer.name("userBadgeIsWear")
        stringAdapter.toJson(writer, value_.userBadgeIsWear)
        writer.name("userBadgeLevel")
        stringAdapter.toJson(writer, value_.userBadgeLevel)
        writer.name("userBadgeReceiveTime")
        stringAdapter.toJson(writer, value_.userBadgeReceiveTime)
        writer.name("userBadgeStatus")
        stringAdapter.toJson(writer, value_.userBadgeStatus)
        writer.endObject()
    }
}
