/*
 * Converts BlackBean objects to and from JSON objects with eight keys, using one String adapter
 * and one int adapter taken from the Moshi instance. While reading, fromJson records in a bit mask
 * which keys were present. It then calls the normal constructor when all eight were read, or else
 * a cached reflective constructor that fills the missing ones with defaults. Writing always emits
 * all eight keys in a fixed order. The JSON key "blacklistRemark" maps to the property
 * blacklistReason in both directions.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BlackBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlackBean>() {
    /**
     * Holds the defaults constructor once it has been looked up. It is volatile so other threads
     * see the stored reference, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BlackBean>? = null

    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on that order. Reordering the list without changing the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blacklistId", "blacklistPunishment",
        "blacklistRemark", "blacklistType", "blacklistUserId", "userName", "userNickname",
        "userAvatar")

    /**
     * This one adapter serves all seven String properties; the "blacklistId" argument only labels
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "blacklistId")

    /**
     * Uses the primitive int type, so a JSON null for blacklistType fails in fromJson instead of
     * becoming a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "blacklistType")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BlackBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BlackBean {
        var blacklistId: String? = null
        var blacklistPunishment: String? = null
        var blacklistReason: String? = null
        var blacklistType: Int? = 0
        var blacklistUserId: String? = null
        var userName: String? = null
        var userNickname: String? = null
        var userAvatar: String? = null
        // Bit i is cleared when option i is read; all bits start set, meaning every parameter
        // still needs its default.
        var mask = -1
        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value, so extra fields in the input are
                    // ignored rather than rejected.
                    reader.skipName();
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value throws instead of falling back to the
                    // default.
                    blacklistId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blacklistId",
                        "blacklistId", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    blacklistPunishment = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("blacklistPunishment", "blacklistPunishment", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    blacklistReason = stringAdapter.fromJson(reader) ?: throw
                    // The error reports the property name blacklistReason together with the JSON
                    // name blacklistRemark.
                    Util.unexpectedNull("blacklistReason", "blacklistRemark", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    blacklistType = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("blacklistType", "blacklistType", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    blacklistUserId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("blacklistUserId", "blacklistUserId", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userName", "userName", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        reader.endObject();
        // Only the low eight bits are ever cleared, so 0xFFFFFF00 means every key was read. For
        // example, reading only blacklistId and blacklistType leaves 0xFFFFFFF6, which takes the
        // reflective path below.
        if (mask == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BlackBean(
                blacklistId = blacklistId!!,
                blacklistPunishment = blacklistPunishment!!,
                blacklistReason = blacklistReason!!,
                blacklistType = blacklistType!!,
                blacklistUserId = blacklistUserId!!,
                userName = userName!!,
                userNickname = userNickname!!,
                userAvatar = userAvatar!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The signature is the eight properties, then an int bit mask, then the marker
                // type; it must match BlackBean's parameter order exactly.
                localConstructorRef = BlackBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // Set mask bits make the constructor use defaults for those positions, so the null or
            // 0 placeholders passed for unread keys are ignored. The final null fills the marker
            // slot.
            return localConstructorRef!!.newInstance(
                blacklistId,
                blacklistPunishment,
                blacklistReason,
                blacklistType,
                blacklistUserId,
                userName,
                userNickname,
                userAvatar,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws here, since this adapter itself does not handle null.
     */
    override fun toJson(writer: JsonWriter, value_: BlackBean?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject();
        writer.name("blacklistId");
        stringAdapter.toJson(writer, value_.blacklistId);
        writer.name("blacklistPunishment");
        stringAdapter.toJson(writer, value_.blacklistPunishment);
        // Mirrors fromJson by writing blacklistReason under the key "blacklistRemark".
        writer.name("blacklistRemark");
        stringAdapter.toJson(writer, value_.blacklistReason);
        writer.name("blacklistType");
        intAdapter.toJson(writer, value_.blacklistType);
        writer.name("blacklistUserId");
        stringAdapter.toJson(writer, value_.blacklistUserId);
        writer.name("userName");
        stringAdapter.toJson(writer, value_.userName);
        writer.name("userNickname");
        stringAdapter.toJson(writer, value_.userNickname);
        writer.name("userAvatar");
        stringAdapter.toJson(writer, value_.userAvatar);
        writer.endObject();
    }
}
