/*
 * Reads and writes GroupBean as a JSON object with fourteen named fields, using one shared Moshi
 * adapter per value type (Int, Long, String). fromJson walks the object once. It stores each known
 * field and clears that field's bit in a presence mask, and it skips unknown names. Once the
 * object ends, the mask decides how GroupBean is built: the primary constructor is called directly
 * when every field arrived, and otherwise Kotlin's synthetic defaults constructor is called by
 * reflection so that absent fields take GroupBean's declared defaults. toJson writes all fourteen
 * fields in the same order as the options table.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupBean>() {
    /**
     * The order of these names matters because selectName returns the position of the matched
     * name, and fromJson maps position i to its when branch and to mask bit 1 shl i. Reordering
     * names without also moving those branches and bits would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentUserFollowStatus",
        "followCount", "groupBreedId", "groupId", "groupIntroduction", "groupKindId", "groupLogo",
        "webUrl", "groupAvatar", "groupName", "groupRecommendation", "groupAnnouncementTitle",
        "groupAnnouncementLink", "groupCommunityLink")

    /**
     * The name argument only labels this adapter in Moshi's error messages; this one adapter
     * decodes the Int field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "currentUserFollowStatus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "followCount")

    /**
     * All twelve String fields share this one adapter, so its label names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "groupBreedId")

    /**
     * Caches the reflective defaults constructor after its first lookup, so later calls with
     * missing fields skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<GroupBean>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GroupBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupBean {
        // The primitive slots start at 0 instead of null because, on the reflective path,
        // newInstance must unbox them into int and long parameters even when their mask bit tells
        // the constructor to ignore them.
        var currentUserFollowStatus: Int? = 0
        var followCount: Long? = 0L
        var groupBreedId: String? = null
        var groupId: String? = null
        var groupIntroduction: String? = null
        var groupKindId: String? = null
        var groupLogo: String? = null
        var webUrl: String? = null
        var groupAvatar: String? = null
        var groupName: String? = null
        var groupRecommendation: String? = null
        var groupAnnouncementTitle: String? = null
        var groupAnnouncementLink: String? = null
        var groupCommunityLink: String? = null
        // Every bit starts set, and bit i is cleared when the field at options index i is read, so
        // a set bit means that field was absent. Example: an object holding only groupId and
        // groupName clears bits 3 and 9, leaving 0xFFFFFDF7.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are consumed and dropped, together with
                    // their values of any shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentUserFollowStatus = intAdapter.fromJson(reader)
                    // An explicit JSON null throws here and is not treated as absent; only a
                    // missing key falls back to a default. A repeated key overwrites the earlier
                    // value and clears the same bit again.
                    if (currentUserFollowStatus == null) {
                        throw Util.unexpectedNull("currentUserFollowStatus",
                            "currentUserFollowStatus", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    followCount = longAdapter.fromJson(reader)
                    if (followCount == null) {
                        throw Util.unexpectedNull("followCount", "followCount", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    groupBreedId = stringAdapter.fromJson(reader)
                    if (groupBreedId == null) {
                        throw Util.unexpectedNull("groupBreedId", "groupBreedId", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    groupId = stringAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "groupId", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    groupIntroduction = stringAdapter.fromJson(reader)
                    if (groupIntroduction == null) {
                        throw Util.unexpectedNull("groupIntroduction", "groupIntroduction", reader)
                    }
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    groupKindId = stringAdapter.fromJson(reader)
                    if (groupKindId == null) {
                        throw Util.unexpectedNull("groupKindId", "groupKindId", reader)
                    }
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    groupLogo = stringAdapter.fromJson(reader)
                    if (groupLogo == null) {
                        throw Util.unexpectedNull("groupLogo", "groupLogo", reader)
                    }
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    webUrl = stringAdapter.fromJson(reader)
                    if (webUrl == null) {
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    }
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    groupAvatar = stringAdapter.fromJson(reader)
                    if (groupAvatar == null) {
                        throw Util.unexpectedNull("groupAvatar", "groupAvatar", reader)
                    }
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    groupName = stringAdapter.fromJson(reader)
                    if (groupName == null) {
                        throw Util.unexpectedNull("groupName", "groupName", reader)
                    }
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    groupRecommendation = stringAdapter.fromJson(reader)
                    if (groupRecommendation == null) {
                        throw Util.unexpectedNull("groupRecommendation", "groupRecommendation", reader)
                    }
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    groupAnnouncementTitle = stringAdapter.fromJson(reader)
                    if (groupAnnouncementTitle == null) {
                        throw Util.unexpectedNull("groupAnnouncementTitle", "groupAnnouncementTitle",
                            reader)
                    }
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    groupAnnouncementLink = stringAdapter.fromJson(reader)
                    if (groupAnnouncementLink == null) {
                        throw Util.unexpectedNull("groupAnnouncementLink", "groupAnnouncementLink",
                            reader)
                    }
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    groupCommunityLink = stringAdapter.fromJson(reader)
                    if (groupCommunityLink == null) {
                        throw Util.unexpectedNull("groupCommunityLink", "groupCommunityLink", reader)
                    }
                    mask = mask and (0x2000.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has bits 0 to 13 clear and every higher bit set, so this holds exactly when
        // all fourteen keys were present. The casts below cannot fail because each read rejected
        // null.
        if (mask == 0xffffc000.toInt()) {
            return GroupBean(
                currentUserFollowStatus = currentUserFollowStatus as Int,
                followCount = followCount as Long,
                groupBreedId = groupBreedId as String,
                groupId = groupId as String,
                groupIntroduction = groupIntroduction as String,
                groupKindId = groupKindId as String,
                groupLogo = groupLogo as String,
                webUrl = webUrl as String,
                groupAvatar = groupAvatar as String,
                groupName = groupName as String,
                groupRecommendation = groupRecommendation as String,
                groupAnnouncementTitle = groupAnnouncementTitle as String,
                groupAnnouncementLink = groupAnnouncementLink as String,
                groupCommunityLink = groupCommunityLink as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupBean>? = constructorRef
            // Looks up the synthetic constructor Kotlin emits for default arguments, which takes
            // the fifteen declared parameters, then an int mask, then a marker. Concurrent first
            // calls may each do this lookup, and each stores its result in constructorRef.
            val constructor: Constructor<GroupBean> = localConstructor ?:
            GroupBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    					constructorRef = it
                    			}
            // The constructor substitutes GroupBean's default for every parameter whose mask bit
            // is set. The Boolean has no JSON key and is passed false, but bit 14 is never
            // cleared, so its declared default is used instead.
            return constructor.newInstance(
                /* currentUserFollowStatus = */ currentUserFollowStatus,
                /* followCount = */ followCount,
                /* groupBreedId = */ groupBreedId,
                /* groupId = */ groupId,
                /* groupIntroduction = */ groupIntroduction,
                /* groupKindId = */ groupKindId,
                /* groupLogo = */ groupLogo,
                /* webUrl = */ webUrl,
                /* groupAvatar = */ groupAvatar,
                /* groupName = */ groupName,
                /* groupRecommendation = */ groupRecommendation,
                /* groupAnnouncementTitle = */ groupAnnouncementTitle,
                /* groupAnnouncementLink = */ groupAnnouncementLink,
                /* groupCommunityLink = */ groupCommunityLink,
                false,
                /* mask1 = */ mask,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupBean?) {
        // Only non-null values are accepted; writing a null GroupBean needs the adapter wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes every field, in options-table order. The fifteenth constructor
        // parameter is never emitted, so reading the output back gives it its default.
        writer.beginObject()
        writer.name("currentUserFollowStatus")
        intAdapter.toJson(writer, value_.currentUserFollowStatus)
        writer.name("followCount")
        longAdapter.toJson(writer, value_.followCount)
        writer.name("groupBreedId")
        stringAdapter.toJson(writer, value_.groupBreedId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("groupIntroduction")
        stringAdapter.toJson(writer, value_.groupIntroduction)
        writer.name("groupKindId")
        stringAdapter.toJson(writer, value_.groupKindId)
        writer.name("groupLogo")
        stringAdapter.toJson(writer, value_.groupLogo)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("groupAvatar")
        stringAdapter.toJson(writer, value_.groupAvatar)
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("groupRecommendation")
        stringAdapter.toJson(writer, value_.groupRecommendation)
        writer.name("groupAnnouncementTitle")
        stringAdapter.toJson(writer, value_.groupAnnouncementTitle)
        writer.name("groupAnnouncementLink")
        stringAdapter.toJson(writer, value_.groupAnnouncementLink)
        writer.name("groupCommunityLink")
        stringAdapter.toJson(writer, value_.groupCommunityLink)
        writer.endObject()
    }
}
