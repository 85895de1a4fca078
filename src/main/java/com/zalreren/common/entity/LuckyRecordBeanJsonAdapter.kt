/*
 * Reads and writes LuckyRecordBean as a JSON object with seventeen named keys, in the shape of a
 * Moshi generated adapter. fromJson matches each key against the options table by index and reads
 * it with the shared String or Int adapter. It rejects JSON null and clears that index's bit in a
 * mask that starts with every bit set. If every key arrived, the bean is built with its primary
 * constructor. Otherwise the mask goes to the Kotlin defaults constructor, which is found once by
 * reflection and cached in constructorRef, so that absent properties take their declared defaults.
 * toJson writes all seventeen keys back in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is needed only to look up the two value adapters at construction; apart from
 * the cached constructor, the adapter keeps no state between calls.
 */
class LuckyRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LuckyRecordBean>(){

    /**
     * Key order fixes the index that selectName returns and therefore the mask bit: the key at
     * index n clears bit 1 shl n, so eventRecordTrackingNumber at index 16 owns 0x10000.
     * Reordering these keys without renumbering the when branches and masks would store values
     * into the wrong properties.
     */
    private val options= JsonReader.Options.of(
        "eventRecordId",
        "eventRecordUserId",
        "eventRecordEventId",
        "eventRecordMode",
        "eventRecordTimes",
        "eventRecordIsSendRewards",
        "eventRecordRemark",
        "eventRecordPrizeName",
        "eventRecordPrizeImage",
        "eventRecordPrizeType",
        "userName",
        "userNickname",
        "eventRecordReceiver",
        "eventRecordPhone",
        "eventRecordDeliveryAddress",
        "eventRecordExpressName",
        "eventRecordTrackingNumber"
    )

    /**
     * Shared by all thirteen String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"recordId")

    /**
     * Shared by the four Int properties: eventRecordMode, eventRecordTimes,
     * eventRecordIsSendRewards and eventRecordPrizeType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType?:Int::class.java, emptySet(),"recordMode")

    /**
     * Throws when a present key holds JSON null. An empty object yields a bean built entirely from
     * defaults, since mask stays -1 and every bit asks for a default.
     */
    override fun fromJson(reader: JsonReader): LuckyRecordBean {
        // These starting values (null, or 0 for Ints) only fill argument slots; for any key that
        // never appears, the mask bit stays set and the defaults constructor ignores the slot.
        var recordId: String? = null
        var userId: String? = null
        var eventId: String? = null
        var recordMode: Int? = 0
        var times: Int? = 0
        var isSendRewards: Int? = 0
        var remark: String? = null
        var prizeName: String? = null
        var prizeImage: String? = null
        var prizeType: Int? = 0
        var userName: String? = null
        var userNickname: String? = null
        var eventRecordReceiver: String? = null
        var eventRecordPhone: String? = null
        var eventRecordDeliveryAddress: String? = null
        var eventRecordExpressName: String? = null
        var eventRecordTrackingNumber: String? = null
        reader.beginObject()
        // Bit n set means the property at options index n was not seen. Starting at -1 also sets
        // every bit above 16, which the all-present check relies on.
        var mask:Int= -0x1
        while (reader.hasNext()){
            // selectName returns the option index, or -1 for an unknown key. A key seen twice is
            // read again and the later value wins; clearing an already clear bit changes nothing.
            when(reader.selectName(options)){
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are both skipped to stay aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recordId=stringAdapter.fromJson(reader)
                    if (recordId==null){
                        // A key that is present but null is an error rather than a default:
                        // unexpectedNull builds an exception naming both the property and the JSON
                        // key, so only a missing key falls back to the default.
                        throw Util.unexpectedNull("recordId","eventRecordId",reader)
                    }
                    // 0x1.inv() has every bit set except bit 0, so this clears only the
                    // eventRecordId bit.
                    mask=mask and 0x1.inv()
                }
                1 -> {
                    userId=stringAdapter.fromJson(reader)
                    if (userId==null){
                        throw Util.unexpectedNull("userId","eventRecordUserId",reader)
                    }
                    mask=mask and 0x2.inv()
                }
                2 ->  {
                    eventId=stringAdapter.fromJson(reader)
                    if (eventId==null){
                        throw Util.unexpectedNull("eventId","eventRecordEventId",reader)
                    }
                    mask=mask and 0x4.inv()
                }
                3 ->  {
                    recordMode=intAdapter.fromJson(reader)
                    if (recordMode==null){
                        throw Util.unexpectedNull("recordMode","eventRecordMode",reader)
                    }
                    mask=mask and 0x8.inv()
                }
                4 ->  {
                    times=intAdapter.fromJson(reader)
                    if (times==null){
                        throw Util.unexpectedNull("times","eventRecordTimes",reader)
                    }
                    mask=mask and 0x10.inv()
                }
                5 ->  {
                    isSendRewards=intAdapter.fromJson(reader)
                    if (isSendRewards==null){
                        // The reported property name is sendStatus, the same property toJson
                        // reads, while the local variable is isSendRewards.
                        throw Util.unexpectedNull("sendStatus","eventRecordIsSendRewards",reader)
                    }
                    mask=mask and 0x20.inv()
                }
                6 ->  {
                    remark=stringAdapter.fromJson(reader)
                    if (remark==null){
                        throw Util.unexpectedNull("remark","eventRecordRemark",reader)
                    }
                    mask=mask and 0x40.inv()
                }
                7 ->  {
                    prizeName=stringAdapter.fromJson(reader)
                    if (prizeName==null){
                        throw Util.unexpectedNull("prizeName","eventRecordPrizeName",reader)
                    }
                    mask=mask and 0x80.inv()
                }
                8 ->  {
                    prizeImage=stringAdapter.fromJson(reader)
                    if (prizeImage==null){
                        throw Util.unexpectedNull("prizeImage","eventRecordPrizeImage",reader)
                    }
                    mask=mask and 0x100.inv()
                }
                9 ->  {
                    prizeType=intAdapter.fromJson(reader)
                    if (prizeType==null){
                        throw Util.unexpectedNull("prizeType","eventRecordPrizeType",reader)
                    }
                    mask=mask and 0x200.inv()
                }
                10 -> {
                    userName=stringAdapter.fromJson(reader)
                    if (userName==null){
                        throw Util.unexpectedNull("userName","userName",reader)
                    }
                    mask=mask and 0x400.inv()
                }
                11 -> {
                    userNickname=stringAdapter.fromJson(reader)
                    if (userNickname==null){
                        throw Util.unexpectedNull("userNickname","userNickname",reader)
                    }
                    mask=mask and 0x800.inv()
                }
                12 -> {
                    eventRecordReceiver=stringAdapter.fromJson(reader)
                    if (eventRecordReceiver==null){
                        throw Util.unexpectedNull("eventRecordReceiver","eventRecordReceiver",reader)
                    }
                    mask=mask and 0x1000.inv()
                }
                13 -> {
                    eventRecordPhone=stringAdapter.fromJson(reader)
                    if (eventRecordPhone==null){
                        throw Util.unexpectedNull("eventRecordPhone","eventRecordPhone",reader)
                    }
                    mask=mask and 0x2000.inv()
                }
                14 ->  {
                    eventRecordDeliveryAddress=stringAdapter.fromJson(reader)
                    if (eventRecordDeliveryAddress==null){
                        throw Util.unexpectedNull("eventRecordDeliveryAddress","eventRecordDeliveryAddress",reader)
                    }
                    mask=mask and 0x4000.inv()
                }
                15 ->  {
                    eventRecordExpressName=stringAdapter.fromJson(reader)
                    if (eventRecordExpressName==null){
                        throw Util.unexpectedNull("eventRecordExpressName","eventRecordExpressName",reader)
                    }
                    mask=mask and 0x8000.inv()
                }
                16 ->  {
                    eventRecordTrackingNumber=stringAdapter.fromJson(reader)
                    if (eventRecordTrackingNumber==null){
                        throw Util.unexpectedNull("eventRecordTrackingNumber","eventRecordTrackingNumber",reader)
                    }
                    mask=mask and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // All 17 fields present: call the primary constructor directly
        if (mask==-0x20000){
            return LuckyRecordBean(
                recordId as String,
                userId as String,
                eventId as String,
                recordMode!!,
                times!!,
                isSendRewards!!,
                remark as String,
                prizeName as String,
                prizeImage as String,
                prizeType!!,
                userName as String,
                userNickname as String,
                eventRecordReceiver as String,
                eventRecordPhone as String,
                eventRecordDeliveryAddress as String,
                eventRecordExpressName as String,
                eventRecordTrackingNumber as String,
            )
        }
        else{
            // Missing fields: use the synthetic defaults constructor with the mask
            var constructorRef=this.constructorRef
            // For example, an object without eventRecordRemark and eventRecordPrizeType keeps bits
            // 6 and 9 set, so mask is -0x20000 or 0x240, that is -0x1FDC0. The lookup matches the
            // defaults constructor Kotlin generates: the seventeen property types, an Int mask and
            // the marker type.
            if (constructorRef==null){
                constructorRef=LuckyRecordBean::class.java.getDeclaredConstructor(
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Without a lock, a concurrent first call may look the constructor up again; each
                // thread stores an equal reference.
                this.constructorRef=constructorRef
            }
            // The Int slots go in boxed and are unboxed by reflection, and the trailing null fills
            // the marker parameter. The argument order must match the parameter list above.
            return constructorRef!!.newInstance(
                recordId,
                userId,
                eventId,
                recordMode,
                times,
                isSendRewards,
                remark,
                prizeName,
                prizeImage,
                prizeType,
                userName,
                userNickname,
                eventRecordReceiver,
                eventRecordPhone,
                eventRecordDeliveryAddress,
                eventRecordExpressName,
                eventRecordTrackingNumber,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under the same keys fromJson accepts, so output read back by fromJson
     * takes the all-present path. A null bean is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LuckyRecordBean?) {
        if (value==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventRecordId")
        stringAdapter.toJson(writer,value.recordId)
        writer.name("eventRecordUserId")
        stringAdapter.toJson(writer,value.userId)
        writer.name("eventRecordEventId")
        stringAdapter.toJson(writer,value.eventId)
        writer.name("eventRecordMode")
        intAdapter.toJson(writer,value.recordMode)
        writer.name("eventRecordTimes")
        intAdapter.toJson(writer,value.times)
        writer.name("eventRecordIsSendRewards")
        // The sendStatus property is written under the eventRecordIsSendRewards key, pairing with
        // the value fromJson passes as the sixth constructor argument.
        intAdapter.toJson(writer,value.sendStatus)
        writer.name("eventRecordRemark")
        stringAdapter.toJson(writer,value.remark)
        writer.name("eventRecordPrizeName")
        stringAdapter.toJson(writer,value.prizeName)
        writer.name("eventRecordPrizeImage")
        stringAdapter.toJson(writer,value.prizeImage)
        writer.name("eventRecordPrizeType")
        intAdapter.toJson(writer,value.prizeType)
        writer.name("userName")
        stringAdapter.toJson(writer,value.userName)
        writer.name("userNickname")
        stringAdapter.toJson(writer,value.userNickname)
        writer.name("eventRecordReceiver")
        stringAdapter.toJson(writer,value.eventRecordReceiver)
        writer.name("eventRecordPhone")
        stringAdapter.toJson(writer,value.eventRecordPhone)
        writer.name("eventRecordDeliveryAddress")
        stringAdapter.toJson(writer,value.eventRecordDeliveryAddress)
        writer.name("eventRecordExpressName")
        stringAdapter.toJson(writer,value.eventRecordExpressName)
        writer.name("eventRecordTrackingNumber")
        stringAdapter.toJson(writer,value.eventRecordTrackingNumber)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor stored by one thread is seen by other threads; it stays null
     * until the first object with a missing key.
     */
    @Volatile
    private var constructorRef:Constructor<LuckyRecordBean>?=null

    /**
     * 37 is the exact length of the result, GeneratedJsonAdapter(LuckyRecordBean).
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("LuckyRecordBean")
            append(')')
        }
    }
}
