/*
 * Converts GoodsSkuBean to and from a JSON object whose keys differ from the Kotlin property
 * names, such as goodsSpecificationId for goodsSkuId. fromJson reads keys in any order through the
 * options table and decodes each value with one of three shared delegate adapters. It records
 * which properties were seen in a bitmask. That mask then picks between calling the primary
 * constructor directly and calling the defaults-aware constructor, found by reflection and cached
 * in constructorRef. toJson writes the same eleven keys back in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class GoodsSkuBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsSkuBean>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branch in fromJson that handles it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goodsSpecificationId",
      "goodsSpecificationName", "goodsSpecificationImage", "goodsSpecificationPrice",
      "goodsSpecificationSale", "goodsSpecificationCurrencyPrice",
      "goodsSpecificationCurrencySale", "goodsSpecificationInventory",
      "goodsSpecificationGoodsId", "skuUnit", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "goodsSkuId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "goodsSkuNum")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<GoodsSkuBean>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GoodsSkuBean").append(')') }

  override fun fromJson(reader: JsonReader): GoodsSkuBean {
    var goodsSkuId: String? = null
    var goodsSkuName: String? = null
    var goodsSkuImage: String? = null
    var goodsSkuOriginScore: String? = null
    var goodsSkuSaleScore: String? = null
    var goodsSkuOriginPrice: String? = null
    var goodsSkuSalePrice: String? = null
    // These starting values are never the result for an absent key: the key's mask bit stays set,
    // and the constructor then uses its own default for that parameter.
    var goodsSkuNum: Long? = 0L
    var goodsId: String? = null
    var skuUnit: String? = null
    var isSelected: Boolean? = false
    // All bits start set and each property read clears its bit, so any bit still set later tells
    // the constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected with a JsonDataException naming both the property
          // and the JSON key, rather than falling back to the default.
          goodsSkuId = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuId", "goodsSpecificationId", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          goodsSkuName = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuName", "goodsSpecificationName", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          goodsSkuImage = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuImage", "goodsSpecificationImage", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          goodsSkuOriginScore = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuOriginScore", "goodsSpecificationPrice", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          goodsSkuSaleScore = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuSaleScore", "goodsSpecificationSale", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          goodsSkuOriginPrice = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuOriginPrice", "goodsSpecificationCurrencyPrice",
                  reader)
          mask = mask and (32.inv())
        }
        6 -> {
          goodsSkuSalePrice = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuSalePrice", "goodsSpecificationCurrencySale",
                  reader)
          mask = mask and (64.inv())
        }
        7 -> {
          goodsSkuNum = longAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsSkuNum", "goodsSpecificationInventory", reader)
          mask = mask and (128.inv())
        }
        8 -> {
          goodsId = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("goodsId", "goodsSpecificationGoodsId", reader)
          mask = mask and (256.inv())
        }
        9 -> {
          skuUnit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("skuUnit",
              "skuUnit", reader)
          // Bit 512 is skipped because constructor position 9 is a Boolean that no JSON key feeds;
          // its bit is never cleared, so that parameter always takes its default.
          mask = mask and (1024.inv())
        }
        10 -> {
          isSelected = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isSelected", "isSelected", reader)
          mask = mask and (2048.inv())
        }
      }
    }
    reader.endObject()
    // -3584 has every bit set except bits 0 to 8, 10 and 11, meaning all eleven keys were read. If
    // isSelected was absent, bit 2048 stays set, the mask is -1536, and the else branch runs.
    if (mask == (-3584)) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoodsSkuBean(
          goodsSkuId = goodsSkuId as String,
          goodsSkuName = goodsSkuName as String,
          goodsSkuImage = goodsSkuImage as String,
          goodsSkuOriginScore = goodsSkuOriginScore as String,
          goodsSkuSaleScore = goodsSkuSaleScore as String,
          goodsSkuOriginPrice = goodsSkuOriginPrice as String,
          goodsSkuSalePrice = goodsSkuSalePrice as String,
          goodsSkuNum = goodsSkuNum as Long,
          goodsId = goodsId as String,
          skuUnit = skuUnit as String,
          isSelected = isSelected as Boolean
      )
    } else {
      // The parameter types mirror the constructor: twelve values, including the extra Boolean at
      // position 9, then the Int mask and Kotlin's default-argument marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor_ = constructorRef ?:
          GoodsSkuBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The false placeholder fills the Boolean slot that has no JSON key. Set mask bits make the
      // constructor replace it, and any other absent value, with defaults; the marker argument is
      // passed as null.
      return localConstructor_.newInstance(
          goodsSkuId,
          goodsSkuName,
          goodsSkuImage,
          goodsSkuOriginScore,
          goodsSkuSaleScore,
          goodsSkuOriginPrice,
          goodsSkuSalePrice,
          goodsSkuNum,
          goodsId,
          false,
          skuUnit,
          isSelected,
          mask,
          null
      )
    }
  }

  /**
   * Writing mirrors reading: each property goes under its JSON key, and no key is written for the
   * constructor's extra Boolean.
   */
  override fun toJson(writer: JsonWriter, value_: GoodsSkuBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsSpecificationId")
    stringAdapter.toJson(writer, value_.goodsSkuId)
    writer.name("goodsSpecificationName")
    stringAdapter.toJson(writer, value_.goodsSkuName)
    writer.name("goodsSpecificationImage")
    stringAdapter.toJson(writer, value_.goodsSkuImage)
    writer.name("goodsSpecificationPrice")
    stringAdapter.toJson(writer, value_.goodsSkuOriginScore)
    writer.name("goodsSpecificationSale")
    stringAdapter.toJson(writer, value_.goodsSkuSaleScore)
    writer.name("goodsSpecificationCurrencyPrice")
    stringAdapter.toJson(writer, value_.goodsSkuOriginPrice)
    writer.name("goodsSpecificationCurrencySale")
    stringAdapter.toJson(writer, value_.goodsSkuSalePrice)
    writer.name("goodsSpecificationInventory")
    longAdapter.toJson(writer, value_.goodsSkuNum)
    writer.name("goodsSpecificationGoodsId")
    stringAdapter.toJson(writer, value_.goodsId)
    writer.name("skuUnit")
    stringAdapter.toJson(writer, value_.skuUnit)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
