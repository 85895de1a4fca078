/*
 * Converts CluGuideBean to and from a JSON object with seventeen named properties through Moshi.
 * Reading matches each name against a fixed option list and hands each value to a per-type
 * adapter. It also records in a bitmask which properties appeared. When every property appeared it
 * calls the primary constructor; otherwise it calls the defaults constructor, found by reflection
 * and cached in a shared field. Writing always emits every property in the same fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CluGuideBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CluGuideBean>() {
  /**
   * The index of each name is what selectName returns, and the when branch and mask bit use that
   * same index: name n maps to branch n and bit n. Reordering or inserting names means moving all
   * three together, along with the constructor argument lists below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("knowledgeBanner",
      "knowledgeBannerRouter", "knowledgeBreedId", "knowledgeContent", "knowledgeCoverImage",
      "knowledgeGrowthCycle", "knowledgeId", "knowledgeKindId", "kindName", "knowledgeLatitude",
      "knowledgeName", "knowledgeSummary", "knowledgeReference", "knowledgeToolsRouter", "webUrl",
      "breedName", "knowledgeExpansionList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "knowledgeBanner")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "knowledgeGrowthCycle")

  /**
   * Built from a parameterized List type, so each array element is read and written by the
   * KnowledgeExpansionBean adapter.
   */
  private val listOfKnowledgeExpansionBeanAdapter:
      JsonAdapter<List<KnowledgeExpansionBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, KnowledgeExpansionBean::class.java), emptySet(),
      "knowledgeExpansionList")

  /**
   * Holds the defaults constructor, looked up on the first read that lacks a property and reused
   * afterwards. Volatile makes a cached value visible to other threads; if two threads race, both
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CluGuideBean>? = null

  /**
   * Capacity 34 is exactly the length of the fixed label: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CluGuideBean").append(')') }

  override fun fromJson(reader: JsonReader): CluGuideBean {
    var knowledgeBanner: String? = null
    var knowledgeBannerRouter: String? = null
    var knowledgeBreedId: String? = null
    var knowledgeContent: String? = null
    var knowledgeCoverImage: String? = null
    // Int placeholders start at 0 rather than null because the defaults constructor takes a
    // primitive int, and reflection cannot pass null there. The mask bit decides whether that 0 is
    // replaced by the declared default.
    var knowledgeGrowthCycle: Int? = 0
    var knowledgeId: String? = null
    var knowledgeKindId: String? = null
    var kindName: String? = null
    var knowledgeLatitude: Int? = 0
    var knowledgeName: String? = null
    var knowledgeSummary: String? = null
    var knowledgeReference: String? = null
    var knowledgeToolsRouter: String? = null
    var webUrl: String? = null
    var breedName: String? = null
    var knowledgeExpansionList: List<KnowledgeExpansionBean>? = null
    // Each property read clears its bit; any bit still set means that property takes its default.
    var mask0 = -1
    // The reader must be positioned at an object start, or beginObject throws; the hasNext loop
    // consumes every name so that endObject below can succeed.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A present key whose value is JSON null throws here instead of falling back to the
          // default; only an absent key gets the default.
          knowledgeBanner = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("knowledgeBanner", "knowledgeBanner", reader)
          // Clears bit 0; each later branch clears bit n for option n, so option 5 ANDs with
          // 0xffffffdf to clear bit 5.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          knowledgeBannerRouter = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeBannerRouter", "knowledgeBannerRouter",
                  reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          knowledgeBreedId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeBreedId", "knowledgeBreedId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          knowledgeContent = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeContent", "knowledgeContent", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          knowledgeCoverImage = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeCoverImage", "knowledgeCoverImage", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          knowledgeGrowthCycle = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeGrowthCycle", "knowledgeGrowthCycle",
                  reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          knowledgeId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeId", "knowledgeId", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          knowledgeKindId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeKindId", "knowledgeKindId", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          kindName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("kindName", "kindName", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          knowledgeLatitude = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("knowledgeLatitude", "knowledgeLatitude", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          knowledgeName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("knowledgeName", "knowledgeName", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          knowledgeSummary = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("knowledgeSummary", "knowledgeSummary", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          knowledgeReference = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("knowledgeReference", "knowledgeReference", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          knowledgeToolsRouter = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("knowledgeToolsRouter", "knowledgeToolsRouter", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("webUrl", "webUrl", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          breedName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("breedName", "breedName", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          knowledgeExpansionList = listOfKnowledgeExpansionBeanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("knowledgeExpansionList", "knowledgeExpansionList",
                  reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seventeen low bits leaves 0xfffe0000. For example, if only knowledgeGrowthCycle
    // is absent, bit 5 stays set, mask0 is 0xfffe0020, and the else branch runs. In this branch
    // the casts cannot fail, because each cleared bit means that variable was assigned a non-null
    // value.
    if (mask0 == 0xfffe0000.toInt()) {
      // All properties were present, so the primary constructor can be used.
      return CluGuideBean(
          knowledgeBanner = knowledgeBanner as String,
          knowledgeBannerRouter = knowledgeBannerRouter as String,
          knowledgeBreedId = knowledgeBreedId as String,
          knowledgeContent = knowledgeContent as String,
          knowledgeCoverImage = knowledgeCoverImage as String,
          knowledgeGrowthCycle = knowledgeGrowthCycle as Int,
          knowledgeId = knowledgeId as String,
          knowledgeKindId = knowledgeKindId as String,
          kindName = kindName as String,
          knowledgeLatitude = knowledgeLatitude as Int,
          knowledgeName = knowledgeName as String,
          knowledgeSummary = knowledgeSummary as String,
          knowledgeReference = knowledgeReference as String,
          knowledgeToolsRouter = knowledgeToolsRouter as String,
          webUrl = webUrl as String,
          breedName = breedName as String,
          knowledgeExpansionList = knowledgeExpansionList as List<KnowledgeExpansionBean>
      )
    } else {
      // Some properties are missing, so the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<CluGuideBean> = this.constructorRef ?:
          CluGuideBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order. mask0 comes next, so the constructor knows
      // which slots to default, then null for the marker parameter, which only distinguishes this
      // constructor's signature.
      return localConstructor.newInstance(
          knowledgeBanner,
          knowledgeBannerRouter,
          knowledgeBreedId,
          knowledgeContent,
          knowledgeCoverImage,
          knowledgeGrowthCycle,
          knowledgeId,
          knowledgeKindId,
          kindName,
          knowledgeLatitude,
          knowledgeName,
          knowledgeSummary,
          knowledgeReference,
          knowledgeToolsRouter,
          webUrl,
          breedName,
          knowledgeExpansionList,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all seventeen names every time, in option order, so the output always has every key. A
   * null bean throws; an adapter wrapped with nullSafe() writes JSON null itself and never reaches
   * this method.
   */
  override fun toJson(writer: JsonWriter, value_: CluGuideBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value write, and the object is closed only
    // after the last pair.
    writer.beginObject()
    writer.name("knowledgeBanner")
    stringAdapter.toJson(writer, value_.knowledgeBanner)
    writer.name("knowledgeBannerRouter")
    stringAdapter.toJson(writer, value_.knowledgeBannerRouter)
    writer.name("knowledgeBreedId")
    stringAdapter.toJson(writer, value_.knowledgeBreedId)
    writer.name("knowledgeContent")
    stringAdapter.toJson(writer, value_.knowledgeContent)
    writer.name("knowledgeCoverImage")
    stringAdapter.toJson(writer, value_.knowledgeCoverImage)
    writer.name("knowledgeGrowthCycle")
    intAdapter.toJson(writer, value_.knowledgeGrowthCycle)
    writer.name("knowledgeId")
    stringAdapter.toJson(writer, value_.knowledgeId)
    writer.name("knowledgeKindId")
    stringAdapter.toJson(writer, value_.knowledgeKindId)
    writer.name("kindName")
    stringAdapter.toJson(writer, value_.kindName)
    writer.name("knowledgeLatitude")
    intAdapter.toJson(writer, value_.knowledgeLatitude)
    writer.name("knowledgeName")
    stringAdapter.toJson(writer, value_.knowledgeName)
    writer.name("knowledgeSummary")
    stringAdapter.toJson(writer, value_.knowledgeSummary)
    writer.name("knowledgeReference")
    stringAdapter.toJson(writer, value_.knowledgeReference)
    writer.name("knowledgeToolsRouter")
    stringAdapter.toJson(writer, value_.knowledgeToolsRouter)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("breedName")
    stringAdapter.toJson(writer, value_.breedName)
    writer.name("knowledgeExpansionList")
    listOfKnowledgeExpansionBeanAdapter.toJson(writer, value_.knowledgeExpansionList)
    writer.endObject()
  }
}
