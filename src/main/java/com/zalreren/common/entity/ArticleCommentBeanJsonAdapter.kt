/*
 * Converts ArticleCommentBean to and from a JSON object through Moshi, using three delegate
 * adapters obtained once in the constructor for strings, ints and lists of ReplyDetailBean.
 * fromJson matches each key against a fixed name table, decodes its value, rejects JSON nulls and
 * records in a bit mask which defaulted properties arrived. A fully populated object goes straight
 * to the primary constructor. Otherwise a defaults constructor is found by reflection, cached
 * across calls, and fills in the declared defaults. toJson writes all 26 keys in one fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only state that changes after construction is the cached constructor, so one instance can
 * serve repeated fromJson and toJson calls.
 */
class ArticleCommentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCommentBean>() {
  /**
   * selectName returns a key's position in this table, and that position is both the when branch
   * below and the bit (1 shl index) cleared in mask0. Reordering or inserting a name must
   * therefore move all three together. Keys match only as spelled here, and subjectInformationName
   * feeds the isCreator property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentContent", "commentId",
      "commentPostId", "commentPostTitle", "commentPostType", "commentUserAvatar", "commentUserId",
      "commentUserNickname", "growthValue", "isPublisher", "commentPostUserId",
      "commentPostUserNickname", "commentPostUserAvatar", "commentIsTop", "subjectInformationName",
      "subjectInformationCategoryType", "commentChosen", "commentStatus", "iupvoted",
      "commentUpvoteCount", "createTime", "isDeleted", "replyCount", "commentReplyList",
      "rankingLevel", "updateTime")

  /**
   * Shared by all 22 String properties, not just commentContent.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commentContent")

  /**
   * Requested for the primitive int type and shared by growthValue, commentChosen and
   * rankingLevel.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "growthValue")

  /**
   * Built from a parameterized List<ReplyDetailBean> type, so each element is decoded by whatever
   * adapter Moshi holds for ReplyDetailBean.
   */
  private val listOfReplyDetailBeanAdapter: JsonAdapter<List<ReplyDetailBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplyDetailBean::class.java),
      emptySet(), "commentReplyList")

  @Volatile
  private var constructorRef: Constructor<ArticleCommentBean>? = null

  /**
   * Returns a fixed label naming ArticleCommentBean; 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleCommentBean").append(')') }

  /**
   * Consumes exactly one JSON object. A repeated key overwrites the earlier value, and an unknown
   * key is skipped. A JSON null for a known key throws at once, while a missing isPublisher throws
   * only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): ArticleCommentBean {
    var commentContent: String? = null
    var commentId: String? = null
    var commentPostId: String? = null
    var commentPostTitle: String? = null
    var commentPostType: String? = null
    var commentUserAvatar: String? = null
    var commentUserId: String? = null
    var commentUserNickname: String? = null
    // Int slots start at 0 rather than null because the defaults constructor takes primitive ints.
    // If the key never arrives, the set bit tells that constructor to ignore this 0 and use the
    // declared default.
    var growthValue: Int? = 0
    var isPublisher: String? = null
    var commentPostUserId: String? = null
    var commentPostUserNickname: String? = null
    var commentPostUserAvatar: String? = null
    var commentIsTop: String? = null
    var subjectInformationName: String? = null
    var subjectInformationCategoryType: String? = null
    var commentChosen: Int? = 0
    var commentStatus: String? = null
    var iupvoted: String? = null
    var commentUpvoteCount: String? = null
    var createTime: String? = null
    var isDeleted: String? = null
    var replyCount: String? = null
    var commentReplyList: List<ReplyDetailBean>? = null
    var rankingLevel: Int? = 0
    var updateTime: String? = null
    // Each cleared bit marks a defaulted property that was present in the JSON
    var mask0 = -1
    // mask0 starts at -1, with all 32 bits set. Only bits 0 to 25 can be cleared, so bits 26 to 31
    // stay set and form the fc000000 part of the value checked after the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means the name is not in options; both the name and its value must be skipped so
          // the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          commentContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent",
              "commentContent", reader)
          // Index 0 clears bit 0x1, and each later branch clears 1 shl its index; for example,
          // index 8 (growthValue) clears 0x100.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "commentId",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          commentPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostId",
              "commentPostId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          commentPostTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostTitle",
              "commentPostTitle", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          commentPostType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostType",
              "commentPostType", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          commentUserAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentUserAvatar", "commentUserAvatar", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          commentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserId",
              "commentUserId", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          commentUserNickname = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentUserNickname", "commentUserNickname", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue",
              "growthValue", reader)
          mask0 = mask0 and 0x100.inv()
        }
        // isPublisher clears no bit because it has no default. Bit 9 (0x200) therefore always
        // stays set, and a missing value is caught by the elvis check when the object is built.
        9 -> isPublisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublisher",
            "isPublisher", reader)
        10 -> {
          commentPostUserId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentPostUserId", "commentPostUserId", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          commentPostUserNickname = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentPostUserNickname", "commentPostUserNickname", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          commentPostUserAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentPostUserAvatar", "commentPostUserAvatar", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          commentIsTop = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentIsTop", "commentIsTop", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // A JSON null here is reported with the property name isCreator, the constructor
          // parameter this key fills.
          subjectInformationName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCreator", "subjectInformationName", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          subjectInformationCategoryType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subjectInformationCategoryType", "subjectInformationCategoryType", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          commentChosen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentChosen",
              "commentChosen", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          commentStatus = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentStatus", "commentStatus", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          iupvoted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iupvoted", "iupvoted",
              reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          commentUpvoteCount = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentUpvoteCount", "commentUpvoteCount", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          isDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "isDeleted", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          replyCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
              "replyCount", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          // Only a null for the whole list is rejected here; how null elements are treated depends
          // on the element adapter.
          commentReplyList = listOfReplyDetailBeanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentReplyList", "commentReplyList", reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel",
              "rankingLevel", reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
          mask0 = mask0 and 0x2000000.inv()
        }
      }
    }
    // Must follow the loop so the reader moves past the object's closing brace and the caller can
    // read what comes next.
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xfc000200.toInt()) {
      // Reaching this branch means mask0 is exactly 0xfc000200. Bits 26-31 and bit 9 were never
      // touched, and bits 0-25 otherwise all cleared. Each cleared bit proves its variable holds a
      // non-null value, so every cast succeeds; the unchecked warning concerns only
      // commentReplyList. isPublisher may still be null and is checked separately.
      @Suppress("UNCHECKED_CAST")
      return ArticleCommentBean(
        commentContent = commentContent as String,
        commentId = commentId as String,
        commentPostId = commentPostId as String,
        commentPostTitle = commentPostTitle as String,
        commentPostType = commentPostType as String,
        commentUserAvatar = commentUserAvatar as String,
        commentUserId = commentUserId as String,
        commentUserNickname = commentUserNickname as String,
        growthValue = growthValue as Int,
        isPublisher = isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
        commentPostUserId = commentPostUserId as String,
        commentPostUserNickname = commentPostUserNickname as String,
        commentPostUserAvatar = commentPostUserAvatar as String,
        commentIsTop = commentIsTop as String,
        isCreator = subjectInformationName as String,
        subjectInformationCategoryType = subjectInformationCategoryType as String,
        commentChosen = commentChosen as Int,
        commentStatus = commentStatus as String,
        iupvoted = iupvoted as String,
        commentUpvoteCount = commentUpvoteCount as String,
        createTime = createTime as String,
        isDeleted = isDeleted as String,
        replyCount = replyCount as String,
        commentReplyList = commentReplyList as List<ReplyDetailBean>,
        rankingLevel = rankingLevel as Int,
        updateTime = updateTime as String
      )
    } else {
      // Example: an object missing only growthValue leaves mask0 at 0xfc000300, so control comes
      // here, and the set 0x100 bit makes the constructor substitute growthValue's default. The
      // lookup lists the 26 property types in declaration order, then an Int mask and Kotlin's
      // default-constructor marker type. Any mismatch with ArticleCommentBean's declaration makes
      // getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ArticleCommentBean> = this.constructorRef ?:
        ArticleCommentBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caches the constructor so later calls skip the reflective lookup; two threads may
            // both look it up, and whichever assignment lands last is kept.
            this.constructorRef = it }
      // Arguments follow declaration order, then mask0 and a null marker. Variables whose bits are
      // still set are passed as null or 0 and replaced by their defaults, but isPublisher is
      // checked for a missing value while the arguments are evaluated.
      return localConstructor.newInstance(
          commentContent,
          commentId,
          commentPostId,
          commentPostTitle,
          commentPostType,
          commentUserAvatar,
          commentUserId,
          commentUserNickname,
          growthValue,
          isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
          commentPostUserId,
          commentPostUserNickname,
          commentPostUserAvatar,
          commentIsTop,
          subjectInformationName,
          subjectInformationCategoryType,
          commentChosen,
          commentStatus,
          iupvoted,
          commentUpvoteCount,
          createTime,
          isDeleted,
          replyCount,
          commentReplyList,
          rankingLevel,
          updateTime,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including ones equal to their defaults, so the output always has all 26
   * keys in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleCommentBean?) {
    if (value_ == null) {
      // Null is rejected here; wrapping this adapter with nullSafe() lets Moshi handle null before
      // this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentContent")
    stringAdapter.toJson(writer, value_.commentContent)
    writer.name("commentId")
    stringAdapter.toJson(writer, value_.commentId)
    writer.name("commentPostId")
    stringAdapter.toJson(writer, value_.commentPostId)
    writer.name("commentPostTitle")
    stringAdapter.toJson(writer, value_.commentPostTitle)
    writer.name("commentPostType")
    stringAdapter.toJson(writer, value_.commentPostType)
    writer.name("commentUserAvatar")
    stringAdapter.toJson(writer, value_.commentUserAvatar)
    writer.name("commentUserId")
    stringAdapter.toJson(writer, value_.commentUserId)
    writer.name("commentUserNickname")
    stringAdapter.toJson(writer, value_.commentUserNickname)
    writer.name("growthValue")
    intAdapter.toJson(writer, value_.growthValue)
    writer.name("isPublisher")
    stringAdapter.toJson(writer, value_.isPublisher)
    writer.name("commentPostUserId")
    stringAdapter.toJson(writer, value_.commentPostUserId)
    writer.name("commentPostUserNickname")
    stringAdapter.toJson(writer, value_.commentPostUserNickname)
    writer.name("commentPostUserAvatar")
    stringAdapter.toJson(writer, value_.commentPostUserAvatar)
    writer.name("commentIsTop")
    stringAdapter.toJson(writer, value_.commentIsTop)
    writer.name("subjectInformationName")
    // isCreator is written under the subjectInformationName key, mirroring fromJson, so a written
    // bean reads back into the same property.
    stringAdapter.toJson(writer, value_.isCreator)
    writer.name("subjectInformationCategoryType")
    stringAdapter.toJson(writer, value_.subjectInformationCategoryType)
    writer.name("commentChosen")
    intAdapter.toJson(writer, value_.commentChosen)
    writer.name("commentStatus")
    stringAdapter.toJson(writer, value_.commentStatus)
    writer.name("iupvoted")
    stringAdapter.toJson(writer, value_.iupvoted)
    writer.name("commentUpvoteCount")
    stringAdapter.toJson(writer, value_.commentUpvoteCount)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("isDeleted")
    stringAdapter.toJson(writer, value_.isDeleted)
    writer.name("replyCount")
    stringAdapter.toJson(writer, value_.replyCount)
    writer.name("commentReplyList")
    // Writes a JSON array whose elements are each encoded by the delegate ReplyDetailBean adapter.
    listOfReplyDetailBeanAdapter.toJson(writer, value_.commentReplyList)
    writer.name("rankingLevel")
    intAdapter.toJson(writer, value_.rankingLevel)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    // Pairs with beginObject above; the writer needs each object closed before anything further is
    // written at the outer level.
    writer.endObject()
  }
}
