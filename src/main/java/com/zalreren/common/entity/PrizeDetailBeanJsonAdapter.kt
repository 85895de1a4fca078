/*
 * Converts JSON objects to PrizeDetailBean values and back, using Moshi's reader and writer and
 * twenty fixed field names. fromJson walks the object's keys, stores each known value in a local
 * variable and clears one bit of an int mask for every field it reads. When all twenty bits are
 * cleared it calls the normal constructor. Otherwise it calls the synthetic defaults constructor
 * through reflection, passing the mask so that unread fields take their declared defaults. That
 * constructor is looked up once and cached. toJson always writes all twenty fields in the same
 * order that options lists them.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Two shared adapters do all value conversion: one for every String field and one for every Int
 * field, so a change to either affects all matching fields.
 */
@Suppress("SpellCheckingInspection", "unused")
class PrizeDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeDetailBean>() {

    @Volatile
    private var constructorRef: Constructor<PrizeDetailBean>? = null

    /**
     * The position of each name is the index selectName returns and also the bit number in
     * fromJson's mask, so index 0 is bit 0 and index 19 is bit 19. Adding or reordering names
     * means renumbering the when branches and the mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createTime",
        "eventRecordBoxType",
        "eventRecordDeliveryAddress",
        "eventRecordEventId",
        "eventRecordExpressName",
        "eventRecordId",
        "eventRecordIsSendRewards",
        "eventRecordMark",
        "eventRecordMode",
        "eventRecordPhone",
        "eventRecordPrizeName",
        "eventRecordPrizeImage",
        "eventRecordPrizeType",
        "eventRecordReceiver",
        "eventRecordRemark",
        "eventRecordTimes",
        "eventRecordTrackingNumber",
        "eventRecordUserId",
        "userName",
        "userNickname")

    /**
     * The field name passed here is only the one given at creation. Every String field reuses this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Holds boxed Int values, so fromJson can return null; each branch rejects that null instead
     * of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "eventRecordBoxType")

    override fun toString(): String = "GeneratedJsonAdapter(PrizeDetailBean)"

    /**
     * Reads exactly one object. Missing keys are allowed and left to the defaults constructor,
     * while keys whose value is JSON null throw. If a key appears twice, the later value
     * overwrites the earlier one and its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): PrizeDetailBean {
        // All 32 bits start set. Each field read clears its own bit, so after reading a bit still
        // set means that field was absent.
        var _mask0 = -1
        reader.beginObject()
        var createTime: String? = null
        // The 0 given to each Int field here is only a placeholder. If the field is never read,
        // its mask bit stays set and the defaults constructor ignores this value.
        var eventRecordBoxType: Int = 0
        var eventRecordDeliveryAddress: String? = null
        var eventRecordEventId: String? = null
        var eventRecordExpressName: String? = null
        var eventRecordId: String? = null
        var eventRecordIsSendRewards: Int = 0
        var eventRecordMark: Int = 0
        var eventRecordMode: Int = 0
        var eventRecordPhone: String? = null
        var eventRecordPrizeName: String? = null
        var eventRecordPrizeImage: String? = null
        var eventRecordPrizeType: Int = 0
        var eventRecordReceiver: String? = null
        var eventRecordRemark: String? = null
        var eventRecordTimes: Int = 0
        var eventRecordTrackingNumber: String? = null
        var eventRecordUserId: String? = null
        var userName: String? = null
        var userNickname: String? = null

        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 when the key is not one of
            // the twenty.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, including nested objects or
                    // arrays, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws via Util.unexpectedNull rather than storing null,
                    // because the field is declared non-null.
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                        "createTime", reader)
                    // 1.inv() is every bit except bit 0, so this clears only bit 0. For example,
                    // -1 becomes 0xFFFFFFFE.
                    _mask0 = _mask0 and 1.inv()
                }

                1 -> {
                    eventRecordBoxType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordBoxType", "eventRecordBoxType", reader)
                    _mask0 = _mask0 and 2.inv()
                }

                2 -> {
                    eventRecordDeliveryAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordDeliveryAddress", "eventRecordDeliveryAddress", reader)
                    _mask0 = _mask0 and 4.inv()
                }

                3 -> {
                    eventRecordEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordEventId", "eventRecordEventId", reader)
                    _mask0 = _mask0 and 8.inv()
                }

                4 -> {
                    eventRecordExpressName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordExpressName", "eventRecordExpressName", reader)
                    _mask0 = _mask0 and 16.inv()
                }

                5 -> {
                    eventRecordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordId", "eventRecordId", reader)
                    _mask0 = _mask0 and 32.inv()
                }

                6 -> {
                    eventRecordIsSendRewards = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordIsSendRewards", "eventRecordIsSendRewards", reader)
                    _mask0 = _mask0 and 64.inv()
                }

                7 -> {
                    eventRecordMark = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordMark", "eventRecordMark", reader)
                    _mask0 = _mask0 and 128.inv()
                }

                8 -> {
                    eventRecordMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordMode", "eventRecordMode", reader)
                    _mask0 = _mask0 and 256.inv()
                }

                9 -> {
                    eventRecordPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordPhone", "eventRecordPhone", reader)
                    _mask0 = _mask0 and 512.inv()
                }

                10 -> {
                    eventRecordPrizeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordPrizeName", "eventRecordPrizeName", reader)
                    _mask0 = _mask0 and 1024.inv()
                }

                11 -> {
                    eventRecordPrizeImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordPrizeImage", "eventRecordPrizeImage", reader)
                    _mask0 = _mask0 and 2048.inv()
                }

                12 -> {
                    eventRecordPrizeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordPrizeType", "eventRecordPrizeType", reader)
                    _mask0 = _mask0 and 4096.inv()
                }

                13 -> {
                    eventRecordReceiver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordReceiver", "eventRecordReceiver", reader)
                    _mask0 = _mask0 and 8192.inv()
                }

                14 -> {
                    eventRecordRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventRecordRemark", "eventRecordRemark", reader)
                    _mask0 = _mask0 and 16384.inv()
                }

                15 -> {
                    eventRecordTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRecordTimes", "eventRecordTimes", reader)
                    // -0x8001 is the same value as 32768.inv(), so this clears bit 15. The next
                    // two branches clear bits 16 and 17 the same way.
                    _mask0 = _mask0 and -0x8001
                }

                16 -> {
                    eventRecordTrackingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRecordTrackingNumber", "eventRecordTrackingNumber", reader)
                    _mask0 = _mask0 and -0x10001
                }

                17 -> {
                    eventRecordUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRecordUserId", "eventRecordUserId", reader)
                    _mask0 = _mask0 and -0x20001
                }

                18 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                        "userName", reader)
                    _mask0 = _mask0 and 262144.inv()
                }

                19 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userNickname", "userNickname", reader)
                    _mask0 = _mask0 and 524288.inv()
                }
                else -> { }
            }
        }
        // Consumes the closing brace. It must follow the loop, which has stopped only because the
        // object has no more names.
        reader.endObject()

        // Only bits 0 to 19 are ever cleared, so after all twenty fields are read the mask is
        // 0xFFF00000, with only the top 12 bits set. The casts below cannot see a null in that
        // case, since every String field was assigned.
        if (_mask0 == 0xFFF00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrizeDetailBean(
                createTime = createTime as String,
                eventRecordBoxType = eventRecordBoxType,
                eventRecordDeliveryAddress = eventRecordDeliveryAddress as String,
                eventRecordEventId = eventRecordEventId as String,
                eventRecordExpressName = eventRecordExpressName as String,
                eventRecordId = eventRecordId as String,
                eventRecordIsSendRewards = eventRecordIsSendRewards,
                eventRecordMark = eventRecordMark,
                eventRecordMode = eventRecordMode,
                eventRecordPhone = eventRecordPhone as String,
                eventRecordPrizeName = eventRecordPrizeName as String,
                eventRecordPrizeImage = eventRecordPrizeImage as String,
                eventRecordPrizeType = eventRecordPrizeType,
                eventRecordReceiver = eventRecordReceiver as String,
                eventRecordRemark = eventRecordRemark as String,
                eventRecordTimes = eventRecordTimes,
                eventRecordTrackingNumber = eventRecordTrackingNumber as String,
                eventRecordUserId = eventRecordUserId as String,
                userName = userName as String,
                userNickname = userNickname as String
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<PrizeDetailBean> = this.constructorRef
                ?: PrizeDetailBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter. For example, if only
            // eventRecordMode is missing, the mask is 0xFFF00100: bit 8 is still set, so that
            // argument's placeholder 0 is replaced by its default, and a missing String likewise
            // passes null that the default replaces.
            return localConstructor.newInstance(
                createTime,
                eventRecordBoxType,
                eventRecordDeliveryAddress,
                eventRecordEventId,
                eventRecordExpressName,
                eventRecordId,
                eventRecordIsSendRewards,
                eventRecordMark,
                eventRecordMode,
                eventRecordPhone,
                eventRecordPrizeName,
                eventRecordPrizeImage,
                eventRecordPrizeType,
                eventRecordReceiver,
                eventRecordRemark,
                eventRecordTimes,
                eventRecordTrackingNumber,
                eventRecordUserId,
                userName,
                userNickname,
                _mask0,
                null
            )
        }
    }

    /**
     * Every property is written even when it holds its default, so reading the output back always
     * takes the direct-constructor path in fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: PrizeDetailBean?) {
        if (value_ == null) {
            // This adapter handles only non-null values. A caller that needs a JSON null must use
            // the nullSafe() wrapper that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in the same order as options, but readers look them up by name,
        // so this order is not required for round-tripping.
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("eventRecordBoxType")
        intAdapter.toJson(writer, value_.eventRecordBoxType)
        writer.name("eventRecordDeliveryAddress")
        stringAdapter.toJson(writer, value_.eventRecordDeliveryAddress)
        writer.name("eventRecordEventId")
        stringAdapter.toJson(writer, value_.eventRecordEventId)
        writer.name("eventRecordExpressName")
        stringAdapter.toJson(writer, value_.eventRecordExpressName)
        writer.name("eventRecordId")
        stringAdapter.toJson(writer, value_.eventRecordId)
        writer.name("eventRecordIsSendRewards")
        intAdapter.toJson(writer, value_.eventRecordIsSendRewards)
        writer.name("eventRecordMark")
        intAdapter.toJson(writer, value_.eventRecordMark)
        writer.name("eventRecordMode")
        intAdapter.toJson(writer, value_.eventRecordMode)
        writer.name("eventRecordPhone")
        stringAdapter.toJson(writer, value_.eventRecordPhone)
        writer.name("eventRecordPrizeName")
        stringAdapter.toJson(writer, value_.eventRecordPrizeName)
        writer.name("eventRecordPrizeImage")
        stringAdapter.toJson(writer, value_.eventRecordPrizeImage)
        writer.name("eventRecordPrizeType")
        intAdapter.toJson(writer, value_.eventRecordPrizeType)
        writer.name("eventRecordReceiver")
        stringAdapter.toJson(writer, value_.eventRecordReceiver)
        writer.name("eventRecordRemark")
        stringAdapter.toJson(writer, value_.eventRecordRemark)
        writer.name("eventRecordTimes")
        intAdapter.toJson(writer, value_.eventRecordTimes)
        writer.name("eventRecordTrackingNumber")
        stringAdapter.toJson(writer, value_.eventRecordTrackingNumber)
        writer.name("eventRecordUserId")
        stringAdapter.toJson(writer, value_.eventRecordUserId)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.endObject()
    }
}
