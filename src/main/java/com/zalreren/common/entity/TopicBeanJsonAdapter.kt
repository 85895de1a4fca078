/*
 * Converts TopicBean to and from a JSON object with Moshi. fromJson walks the object and routes
 * each known key, by its index in options, to one of three shared typed adapters. It also clears
 * one bit of a mask per key it sees, then builds the bean through the primary constructor when all
 * 18 keys were present, or otherwise through the reflective defaults constructor cached in
 * constructorRef. toJson writes all 18 properties back in the same order, using "ifollowed" as the
 * key for isFollow in both directions.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * 话题
 */
class TopicBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBean>() {
  /**
   * The position of each name is the index that selectName returns in fromJson, and that index n
   * is also the bit cleared in mask0, so reordering or inserting names means updating both the
   * when branches and the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicTypeName", "topicAnnouncementTitle",
      "topicIsTop", "webUrl", "topicAnnouncementLink", "topicTag", "topicIsRecommended", "followCount",
      "topicId", "partNumber", "topicIntroduction", "topicAvatar", "topicLogo", "topicStatus", "topicTitle",
      "topicTypeId", "topicCommunityLink", "ifollowed")

  /**
   * A single String adapter serves all 14 String properties, not only the one whose name is passed
   * here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicTypeName")

  /**
   * Shared by followCount and partNumber; the primitive type matches the Long parameters of
   * TopicBean.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "followCount")

  /**
   * Shared by topicStatus and isFollow.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "topicStatus")

  @Volatile
  private var constructorRef: Constructor<TopicBean>? = null

  /**
   * The capacity 31 is exactly the length of "GeneratedJsonAdapter(TopicBean)" (20 + 1 + 9 + 1).
   */
  override fun toString(): String {
    return buildString(31) {
      append("GeneratedJsonAdapter(").append("TopicBean") .append(')')
      }
  }

  override fun fromJson(reader: JsonReader): TopicBean {
    var topicTypeName: String? = null
    var topicAnnouncementTitle: String? = null
    var topicIsTop: String? = null
    var webUrl: String? = null
    var topicAnnouncementLink: String? = null
    var topicTag: String? = null
    var topicIsRecommended: String? = null
    // Primitive properties start at 0 only as placeholders; when the key is missing, its mask bit
    // stays set and the defaults constructor ignores this value.
    var followCount: Long = 0
    var topicId: String? = null
    var partNumber: Long = 0
    var topicIntroduction: String? = null
    var topicAvatar: String? = null
    var topicLogo: String? = null
    var topicStatus: Int = 0
    var topicTitle: String? = null
    var topicTypeId: String? = null
    var topicCommunityLink: String? = null
    // Filled from the JSON key "ifollowed", not "isFollow".
    var isFollow: Int = 0
    // One cleared bit per property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the index of the key in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with an explicit JSON null throws instead of taking the default;
          // only an absent key falls back to the class default.
          topicTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicTypeName", "topicTypeName", reader)
          // Each case n clears bit n: here 0xfffffffe clears bit 0, and case 7 below uses
          // 0xffffff7f to clear bit 7 (value 128).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          topicAnnouncementTitle = stringAdapter.fromJson(reader) ?: throw Util
              .unexpectedNull("topicAnnouncementTitle", "topicAnnouncementTitle", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          topicIsTop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicIsTop",
              "topicIsTop", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          topicAnnouncementLink = stringAdapter.fromJson(reader) ?: throw Util
              .unexpectedNull("topicAnnouncementLink", "topicAnnouncementLink", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          topicTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTag",
              "topicTag", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          topicIsRecommended = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicIsRecommended", "topicIsRecommended", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          followCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followCount",
              "followCount", reader)
          // A repeated key overwrites the earlier value, and clearing an already cleared bit
          // changes nothing.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topicId",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          partNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partNumber",
              "partNumber", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          topicIntroduction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicIntroduction", "topicIntroduction", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          topicAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicAvatar",
              "topicAvatar", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          topicLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicLogo",
              "topicLogo", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          topicStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicStatus",
              "topicStatus", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          topicTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTitle",
              "topicTitle", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          topicTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTypeId",
              "topicTypeId", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          topicCommunityLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicCommunityLink", "topicCommunityLink", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // The error names both the property isFollow and its JSON key ifollowed.
          isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow",
              "ifollowed", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all 18 low bits leaves 0xfffc0000. If, for example, only "ifollowed" is missing,
    // bit 17 stays set, the mask is 0xfffe0000, and the else branch runs.
    if (mask0 == 0xfffc0000.toInt()) {
      // All properties were present, so the primary constructor can be used directly.
      return TopicBean(
          topicTypeName = topicTypeName as String,
          topicAnnouncementTitle = topicAnnouncementTitle as String,
          topicIsTop = topicIsTop as String,
          webUrl = webUrl as String,
          topicAnnouncementLink = topicAnnouncementLink as String,
          topicTag = topicTag as String,
          topicIsRecommended = topicIsRecommended as String,
          followCount = followCount,
          topicId = topicId as String,
          partNumber = partNumber,
          topicIntroduction = topicIntroduction as String,
          topicAvatar = topicAvatar as String,
          topicLogo = topicLogo as String,
          topicStatus = topicStatus,
          topicTitle = topicTitle as String,
          topicTypeId = topicTypeId as String,
          topicCommunityLink = topicCommunityLink as String,
          isFollow = isFollow
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<TopicBean> = this.constructorRef
          ?: TopicBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the 18 values, then the mask, where a set bit means use the
      // declared default for that position, and finally the marker slot passed as null. Its
      // parameter types in getDeclaredConstructor must follow the property order exactly.
      return localConstructor.newInstance(
          topicTypeName,
          topicAnnouncementTitle,
          topicIsTop,
          webUrl,
          topicAnnouncementLink,
          topicTag,
          topicIsRecommended,
          followCount,
          topicId,
          partNumber,
          topicIntroduction,
          topicAvatar,
          topicLogo,
          topicStatus,
          topicTitle,
          topicTypeId,
          topicCommunityLink,
          isFollow,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written in the same order as options, even when it still holds its default
   * value.
   */
  override fun toJson(writer: JsonWriter, value_: TopicBean?) {
    // A null bean is rejected here; callers that need JSON null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicTypeName")
    stringAdapter.toJson(writer, value_.topicTypeName)
    writer.name("topicAnnouncementTitle")
    stringAdapter.toJson(writer, value_.topicAnnouncementTitle)
    writer.name("topicIsTop")
    stringAdapter.toJson(writer, value_.topicIsTop)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("topicAnnouncementLink")
    stringAdapter.toJson(writer, value_.topicAnnouncementLink)
    writer.name("topicTag")
    stringAdapter.toJson(writer, value_.topicTag)
    writer.name("topicIsRecommended")
    stringAdapter.toJson(writer, value_.topicIsRecommended)
    writer.name("followCount")
    longAdapter.toJson(writer, value_.followCount)
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.topicId)
    writer.name("partNumber")
    longAdapter.toJson(writer, value_.partNumber)
    writer.name("topicIntroduction")
    stringAdapter.toJson(writer, value_.topicIntroduction)
    writer.name("topicAvatar")
    stringAdapter.toJson(writer, value_.topicAvatar)
    writer.name("topicLogo")
    stringAdapter.toJson(writer, value_.topicLogo)
    writer.name("topicStatus")
    intAdapter.toJson(writer, value_.topicStatus)
    writer.name("topicTitle")
    stringAdapter.toJson(writer, value_.topicTitle)
    writer.name("topicTypeId")
    stringAdapter.toJson(writer, value_.topicTypeId)
    writer.name("topicCommunityLink")
    stringAdapter.toJson(writer, value_.topicCommunityLink)
    // The key "ifollowed" matches options index 17, so output from toJson reads back into
    // isFollow.
    writer.name("ifollowed")
    intAdapter.toJson(writer, value_.isFollow)
    // Closes the object only after all 18 name/value pairs have been written; nothing is skipped
    // for empty strings or zero numbers.
    writer.endObject()
  }
}
