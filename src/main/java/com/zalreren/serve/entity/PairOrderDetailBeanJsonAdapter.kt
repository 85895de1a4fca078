/*
 * Converts PairOrderDetailBean to and from JSON objects for Moshi, routing each of 33 known keys
 * through one of three shared adapters for String, Boolean and Int values. Reading matches keys by
 * their position in a fixed name table, stores each decoded value in a local, and clears one bit
 * per key in two Int masks. Once the object closes, the masks decide the next step. If every key
 * appeared, the primary constructor is called directly. Otherwise the Kotlin defaults constructor
 * is called through reflection, looked up once and cached in a volatile field. Writing emits all
 * 33 keys in the table's order, skipping none.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PairOrderDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairOrderDetailBean>() {

    /**
     * Key order matters here. selectName returns a key's index in this list, and the when branches
     * in fromJson are numbered by that index. Index n maps to bit n of mask0, or to bit 0 of mask1
     * for index 32 (userNickname). Reordering or inserting a name without renumbering the branches
     * and masks would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applyBreedName",
        "applyPetBirthday", "applyPetGender", "applyPetNickname", "createTime",
        "mobileAuthenticationResult", "pairAddress", "pairContact", "pairLatitude",
        "pairLongitude", "pairOrderCancelReason", "pairOrderId", "pairOrderNo",
        "pairOrderPetId", "pairOrderRemark", "pairOrderStatus", "pairOrderTableId",
        "pairOrderTime", "pairOrderUserId", "pairPetBirthday", "pairPetBreedId",
        "pairPetGender", "pairPetImage", "pairTitle", "pairPoi", "publishBreedName",
        "publishPetNickname", "updateTime", "userAuthenticationIdResult", "growthValue",
        "userAvatar", "userId", "userNickname")

    /**
     * One String adapter serves all 30 String properties; the third argument names only the first
     * property that uses it. A null result from it, for any key, reaches the throw in that key's
     * branch of fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "applyBreedName")

    /**
     * Serves both Boolean properties, mobileAuthenticationResult and userAuthenticationIdResult.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "mobileAuthenticationResult")

    /**
     * Serves only growthValue.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "growthValue")

    /**
     * Holds the reflective defaults constructor, filled by the first fromJson call that finds a
     * key missing. Volatile makes a stored reference visible to other threads. Two threads racing
     * on first use may each run the lookup, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PairOrderDetailBean>? = null

    /**
     * Gives the adapter a readable label when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PairOrderDetailBean)"

    /**
     * Builds a PairOrderDetailBean from one JSON object. A key that is present but decodes to null
     * throws through Util.unexpectedNull. A key that is absent leaves its local untouched and its
     * mask bit set, so the constructor's default fills that property. Unknown keys are skipped. If
     * a key repeats, the later value replaces the earlier one and its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): PairOrderDetailBean {
        // Each local starts as a placeholder. Its value only counts once the matching mask bit is
        // cleared; otherwise the defaults constructor ignores it and uses the property's default.
        var applyBreedName: String? = null
        var applyPetBirthday: String? = null
        var applyPetGender: String? = null
        var applyPetNickname: String? = null
        var createTime: String? = null
        // mobileAuthenticationResult is a nullable Boolean that starts at false rather than null.
        // The !! on the direct path and the unboxing in the reflective call therefore both receive
        // a non-null value.
        var mobileAuthenticationResult: Boolean? = false
        var pairAddress: String? = null
        var pairContact: String? = null
        var pairLatitude: String? = null
        var pairLongitude: String? = null
        var pairOrderCancelReason: String? = null
        var pairOrderId: String? = null
        var pairOrderNo: String? = null
        var pairOrderPetId: String? = null
        var pairOrderRemark: String? = null
        var pairOrderStatus: String? = null
        var pairOrderTableId: String? = null
        var pairOrderTime: String? = null
        var pairOrderUserId: String? = null
        var pairPetBirthday: String? = null
        var pairPetBreedId: String? = null
        var pairPetGender: String? = null
        var pairPetImage: String? = null
        var pairTitle: String? = null
        var pairPoi: String? = null
        var publishBreedName: String? = null
        var publishPetNickname: String? = null
        var updateTime: String? = null
        // Primitive locals need non-null placeholders because the reflective call unboxes them
        // into boolean and int parameters. These false and 0 values give way to the constructor
        // defaults while their bits remain set.
        var userAuthenticationIdResult = false
        var growthValue = 0
        var userAvatar: String? = null
        var userId: String? = null
        var userNickname: String? = null
        // A cleared bit marks a property present in the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Only bit 0 of mask1 is used, for userNickname at index 32, because indices 0 to 31
        // already take all 32 bits of mask0.
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a top-level array or scalar
        // fails here before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Compares the next key against the prepared table and returns its index, or -1 for a
            // key the table does not hold.
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from stringAdapter throws via Util.unexpectedNull. The
                    // exception carries the property name, the JSON name and the reader's path, so
                    // no String local is ever set to null.
                    applyBreedName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applyBreedName",
                        "applyBreedName", reader)
                    // Clearing bit 0 records that applyBreedName was present. Each later branch
                    // clears the bit equal to 1 shifted left by its index; for example, index 4
                    // (createTime) clears 0x10.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    applyPetBirthday = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applyPetBirthday",
                        "applyPetBirthday", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    applyPetGender = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applyPetGender",
                        "applyPetGender", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    applyPetNickname = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applyPetNickname",
                        "applyPetNickname", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    createTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createTime", "createTime",
                        reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // The Boolean adapter reads JSON true or false; a null result throws just as
                    // it does for strings.
                    mobileAuthenticationResult = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mobileAuthenticationResult",
                        "mobileAuthenticationResult", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pairAddress = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairAddress", "pairAddress", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    pairContact = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairContact", "pairContact", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pairLatitude = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairLatitude", "pairLatitude", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    pairLongitude = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairLongitude", "pairLongitude", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    pairOrderCancelReason = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderCancelReason",
                        "pairOrderCancelReason", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    pairOrderId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderId", "pairOrderId", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    pairOrderNo = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderNo", "pairOrderNo", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    pairOrderPetId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderPetId",
                        "pairOrderPetId", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pairOrderRemark = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderRemark",
                        "pairOrderRemark", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    pairOrderStatus = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderStatus",
                        "pairOrderStatus", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    pairOrderTableId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderTableId", "pairOrderTableId",
                        reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    pairOrderTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderTime", "pairOrderTime", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    pairOrderUserId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairOrderUserId", "pairOrderUserId",
                        reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    pairPetBirthday = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairPetBirthday", "pairPetBirthday",
                        reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    pairPetBreedId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairPetBreedId", "pairPetBreedId",
                        reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    pairPetGender = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairPetGender", "pairPetGender", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    pairPetImage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairPetImage", "pairPetImage", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    pairTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairTitle", "pairTitle", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    pairPoi = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pairPoi", "pairPoi", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    publishBreedName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("publishBreedName",
                        "publishBreedName", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    publishPetNickname = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("publishPetNickname",
                        "publishPetNickname", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    updateTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    userAuthenticationIdResult = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userAuthenticationIdResult",
                        "userAuthenticationIdResult", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // growthValue is read by the Int adapter, whose reader call rejects a number
                    // it cannot parse as an Int, such as one with a fraction or beyond Int range.
                    // A null result throws as the other branches do.
                    growthValue = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    userId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                    // 0x80000000 does not fit a signed Int, so Kotlin types the literal as Long.
                    // toInt() turns it into Int.MIN_VALUE (the sign bit), and inv() yields
                    // 0x7FFFFFFF, which clears only bit 31 for userId.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    userNickname = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    // userNickname is the only property tracked in mask1; clearing bit 0 turns
                    // mask1 from -1 into 0xFFFFFFFE.
                    mask1 = mask1 and 0x1.inv()
                }
                -1 -> {
                    // Both calls are needed. skipName drops the unmatched key, and skipValue
                    // consumes its whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader stands after this object for whoever called
        // fromJson.
        reader.endObject()
        // When every key is seen, mask0 is 0 and mask1 is 0xFFFFFFFE (-2). For example, JSON
        // holding only pairOrderId and userNickname leaves mask0 at 0xFFFFF7FF, with only bit 11
        // cleared, so the defaults path runs. JSON with all 33 keys takes the direct call instead.
        if (mask0 == 0 && mask1 == 0xfffffffe.toInt()) {
            // Since every branch stored a non-null value before clearing its bit, passing the mask
            // check means the as String casts and the !! only narrow types here.
            @Suppress("UNCHECKED_CAST")
            return PairOrderDetailBean(
                applyBreedName as String,
                applyPetBirthday as String,
                applyPetGender as String,
                applyPetNickname as String,
                createTime as String,
                mobileAuthenticationResult!!,
                pairAddress as String,
                pairContact as String,
                pairLatitude as String,
                pairLongitude as String,
                pairOrderCancelReason as String,
                pairOrderId as String,
                pairOrderNo as String,
                pairOrderPetId as String,
                pairOrderRemark as String,
                pairOrderStatus as String,
                pairOrderTableId as String,
                pairOrderTime as String,
                pairOrderUserId as String,
                pairPetBirthday as String,
                pairPetBreedId as String,
                pairPetGender as String,
                pairPetImage as String,
                pairTitle as String,
                pairPoi as String,
                publishBreedName as String,
                publishPetNickname as String,
                updateTime as String,
                userAuthenticationIdResult,
                growthValue,
                userAvatar as String,
                userId as String,
                userNickname as String
            )
        } else {
            // Synthetic defaults constructor: properties, two presence masks, marker.
            val constructorRef = this.constructorRef ?:
                PairOrderDetailBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order: the 33 properties, then mask0 and
            // mask1, then null for the marker parameter. The masks tell the constructor which
            // arguments to replace with defaults, so locals still at placeholders are passed as
            // given and replaced wherever their bit is still set. An exception thrown inside the
            // bean's constructor surfaces wrapped by reflection.
            return constructorRef.newInstance(
                applyBreedName,
                applyPetBirthday,
                applyPetGender,
                applyPetNickname,
                createTime,
                mobileAuthenticationResult,
                pairAddress,
                pairContact,
                pairLatitude,
                pairLongitude,
                pairOrderCancelReason,
                pairOrderId,
                pairOrderNo,
                pairOrderPetId,
                pairOrderRemark,
                pairOrderStatus,
                pairOrderTableId,
                pairOrderTime,
                pairOrderUserId,
                pairPetBirthday,
                pairPetBreedId,
                pairPetGender,
                pairPetImage,
                pairTitle,
                pairPoi,
                publishBreedName,
                publishPetNickname,
                updateTime,
                userAuthenticationIdResult,
                growthValue,
                userAvatar,
                userId,
                userNickname,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes value_ as one JSON object holding all 33 keys, in the same order as the options
     * table, each through the adapter matching its type. A null bean throws immediately instead of
     * producing JSON null; callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PairOrderDetailBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written. Reading this output back with fromJson therefore clears every mask
        // bit and takes the direct-constructor path, as long as no written value is null.
        writer.beginObject()
        writer.name("applyBreedName")
        stringAdapter.toJson(writer, value_.applyBreedName)
        writer.name("applyPetBirthday")
        stringAdapter.toJson(writer, value_.applyPetBirthday)
        writer.name("applyPetGender")
        stringAdapter.toJson(writer, value_.applyPetGender)
        writer.name("applyPetNickname")
        stringAdapter.toJson(writer, value_.applyPetNickname)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("mobileAuthenticationResult")
        booleanAdapter.toJson(writer, value_.mobileAuthenticationResult)
        writer.name("pairAddress")
        stringAdapter.toJson(writer, value_.pairAddress)
        writer.name("pairContact")
        stringAdapter.toJson(writer, value_.pairContact)
        writer.name("pairLatitude")
        stringAdapter.toJson(writer, value_.pairLatitude)
        writer.name("pairLongitude")
        stringAdapter.toJson(writer, value_.pairLongitude)
        writer.name("pairOrderCancelReason")
        stringAdapter.toJson(writer, value_.pairOrderCancelReason)
        writer.name("pairOrderId")
        stringAdapter.toJson(writer, value_.pairOrderId)
        writer.name("pairOrderNo")
        stringAdapter.toJson(writer, value_.pairOrderNo)
        writer.name("pairOrderPetId")
        stringAdapter.toJson(writer, value_.pairOrderPetId)
        writer.name("pairOrderRemark")
        stringAdapter.toJson(writer, value_.pairOrderRemark)
        writer.name("pairOrderStatus")
        stringAdapter.toJson(writer, value_.pairOrderStatus)
        writer.name("pairOrderTableId")
        stringAdapter.toJson(writer, value_.pairOrderTableId)
        writer.name("pairOrderTime")
        stringAdapter.toJson(writer, value_.pairOrderTime)
        writer.name("pairOrderUserId")
        stringAdapter.toJson(writer, value_.pairOrderUserId)
        writer.name("pairPetBirthday")
        stringAdapter.toJson(writer, value_.pairPetBirthday)
        writer.name("pairPetBreedId")
        stringAdapter.toJson(writer, value_.pairPetBreedId)
        writer.name("pairPetGender")
        stringAdapter.toJson(writer, value_.pairPetGender)
        writer.name("pairPetImage")
        stringAdapter.toJson(writer, value_.pairPetImage)
        writer.name("pairTitle")
        stringAdapter.toJson(writer, value_.pairTitle)
        writer.name("pairPoi")
        stringAdapter.toJson(writer, value_.pairPoi)
        writer.name("publishBreedName")
        stringAdapter.toJson(writer, value_.publishBreedName)
        writer.name("publishPetNickname")
        stringAdapter.toJson(writer, value_.publishPetNickname)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userAuthenticationIdResult")
        booleanAdapter.toJson(writer, value_.userAuthenticationIdResult)
        writer.name("growthValue")
        // growthValue is written as a JSON number by intAdapter.
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        // Pairs with the beginObject above; without it the written object would be left unclosed.
        writer.endObject()
    }
}
