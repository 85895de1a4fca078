/*
 * Converts between JSON objects and GoodsBean in both directions using Moshi. fromJson walks the
 * object's keys and matches each against the options table by position. It reads each value with
 * the string, int or list adapter and clears that position's bit in a 20-bit presence mask. When
 * every key was seen it calls the GoodsBean constructor directly; otherwise it hands the mask to a
 * reflectively found constructor, cached in constructorRef, so missing parameters take their
 * defaults. toJson writes all twenty properties back under the same JSON names.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsBean>() {
  /**
   * Each name's position here is the index selectName returns, the matching branch in fromJson and
   * the mask bit cleared there, so adding or reordering a name means updating all three together.
   * Five keys fill a property with a different name: goodsSale, goodsPrice, goodsCurrencySale,
   * goodsSpecification and goodsSpecifications.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goodsCategoryName",
      "goodsContent", "goodsId", "goodsImage", "goodsInventory", "goodsMerchantId", "goodsName",
      "goodsPayType", "goodsSale", "goodsPrice", "goodsCurrencySale", "goodsRecommended",
      "goodsRemoved", "priceRange", "goodsTag", "merchantAvatar", "merchantName", "goodsLevel",
      "goodsSpecification", "goodsSpecifications")

  /**
   * One String adapter is shared by every text field for both reading and writing, just as
   * intAdapter below serves all five Int fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "goodsCategoryName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "goodsInventory")

  /**
   * Handles the goodsSpecifications array as a List of GoodsSkuBean, delegating each element to
   * whatever adapter Moshi resolves for GoodsSkuBean.
   */
  private val listOfGoodsSkuBeanAdapter: JsonAdapter<List<GoodsSkuBean>> =
      moshi.adapter<List<GoodsSkuBean>>(Types.newParameterizedType(List::class.java,
      GoodsSkuBean::class.java), emptySet(), "skuList")

  @Volatile
  private var constructorRef: Constructor<GoodsBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "GoodsBean" + ")"

  /**
   * A JSON null for any known key throws JsonDataException through Util.unexpectedNull, which
   * names both the property and the key, while absent keys are left to the constructor's defaults.
   */
  override fun fromJson(reader: JsonReader): GoodsBean {
    var goodsCategoryName: String? = null
    var goodsContent: String? = null
    var goodsId: String? = null
    var goodsImage: String? = null
    // Int locals start at 0 instead of null because the reflective call unboxes them into
    // primitive int parameters, and a null there would fail even when the mask marks that
    // parameter as absent.
    var goodsInventory: Int? = 0
    var goodsMerchantId: String? = null
    var goodsName: String? = null
    var goodsPayType: Int? = 0
    var goodsSale: String? = null
    var goodsPrice: String? = null
    var goodsCurrencySale: String? = null
    var goodsRecommended: Int? = 0
    var goodsRemoved: Int? = 0
    var priceRange: String? = null
    var goodsTag: String? = null
    var merchantAvatar: String? = null
    var merchantName: String? = null
    var goodsLevel: Int? = 0
    var skuUnit: String? = null
    var skuList: List<GoodsSkuBean>? = null
    // All 32 bits start set and key index i clears bit i, so any set bit among the low 20 marks a
    // key that never appeared. A repeated key overwrites the earlier value and clears an
    // already-clear bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so unrecognised keys
          // are tolerated rather than rejected.
          reader.skipValue()
        }
        0 -> {
          goodsCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsCategoryName", "goodsCategoryName", reader)
          // Each constant is the complement of 1 shl index: 0xfffffffe clears bit 0 here, and the
          // later branches clear bits 1 through 19 in turn.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          goodsContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsContent", "goodsContent", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          goodsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsId", "goodsId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          goodsImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsImage", "goodsImage", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          goodsInventory = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsInventory", "goodsInventory", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          goodsMerchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsMerchantId", "goodsMerchantId", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          goodsName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsName", "goodsName", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          goodsPayType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsPayType", "goodsPayType", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // The key goodsSale fills the property goodsSaleScore; the local keeps the key's name,
          // while the error message gives the property first and the key second.
          goodsSale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsSaleScore", "goodsSale", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // Likewise goodsPrice fills goodsOriginScore, and at the next branch goodsCurrencySale
          // fills goodsSalePrice.
          goodsPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsOriginScore", "goodsPrice", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          goodsCurrencySale = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("goodsSalePrice", "goodsCurrencySale", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          goodsRecommended = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("goodsRecommended", "goodsRecommended", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          goodsRemoved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsRemoved",
              "goodsRemoved", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          priceRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceRange",
              "priceRange", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          goodsTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsTag",
              "goodsTag", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          merchantAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("merchantAvatar", "merchantAvatar", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
              "merchantName", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          goodsLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsLevel",
              "goodsLevel", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // The key goodsSpecification fills skuUnit, and goodsSpecifications in the next branch
          // fills skuList.
          skuUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuUnit",
              "goodsSpecification", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          skuList = listOfGoodsSkuBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuList",
              "goodsSpecifications", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // Only when all 20 low bits are cleared does the mask equal 0xfff00000. For example, if every
    // key but goodsTag (index 14) arrived, the mask is 0xfff04000, so the reflective path runs
    // with bit 14 set.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters present, we can take a default constructor.
      // Suppress unchecked warnings due to dynamic types. No way to check them here.
      @Suppress("UNCHECKED_CAST")
      return GoodsBean(
          goodsCategoryName = goodsCategoryName!!,
          goodsContent = goodsContent!!,
          goodsId = goodsId!!,
          goodsImage = goodsImage!!,
          goodsInventory = goodsInventory!!,
          goodsMerchantId = goodsMerchantId!!,
          goodsName = goodsName!!,
          goodsPayType = goodsPayType!!,
          goodsSaleScore = goodsSale!!,
          goodsOriginScore = goodsPrice!!,
          goodsSalePrice = goodsCurrencySale!!,
          goodsRecommended = goodsRecommended!!,
          goodsRemoved = goodsRemoved!!,
          priceRange = priceRange!!,
          goodsTag = goodsTag!!,
          merchantAvatar = merchantAvatar!!,
          merchantName = merchantName!!,
          goodsLevel = goodsLevel!!,
          skuUnit = skuUnit!!,
          skuList = skuList!!
      )
    } else {
      // We don't have all the parameters bound in a single call, so we need to fall back to the
      // reflection constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GoodsBean> = this.constructorRef ?:
          GoodsBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor here lets later calls skip the getDeclaredConstructor lookup.
        this.constructorRef = it
      }
      // Arguments follow the constructor's declared order. mask0 fills the extra Int, and Kotlin
      // applies the parameter default for every parameter whose bit is set, ignoring the null or 0
      // placeholder passed for it. The final null fills the marker parameter. An exception thrown
      // inside the constructor arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          goodsCategoryName,
          goodsContent,
          goodsId,
          goodsImage,
          goodsInventory,
          goodsMerchantId,
          goodsName,
          goodsPayType,
          goodsSale,
          goodsPrice,
          goodsCurrencySale,
          goodsRecommended,
          goodsRemoved,
          priceRange,
          goodsTag,
          merchantAvatar,
          merchantName,
          goodsLevel,
          skuUnit,
          skuList,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the properties in the same order and under the same JSON names that options lists, so
   * fromJson maps each key back to the property it came from.
   */
  override fun toJson(writer: JsonWriter, value_: GoodsBean?) {
    if (value_ == null) {
      // A null bean is rejected here instead of written as JSON null; calling nullSafe() on this
      // adapter is what permits nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsCategoryName")
    stringAdapter.toJson(writer, value_.goodsCategoryName)
    writer.name("goodsContent")
    stringAdapter.toJson(writer, value_.goodsContent)
    writer.name("goodsId")
    stringAdapter.toJson(writer, value_.goodsId)
    writer.name("goodsImage")
    stringAdapter.toJson(writer, value_.goodsImage)
    writer.name("goodsInventory")
    intAdapter.toJson(writer, value_.goodsInventory)
    writer.name("goodsMerchantId")
    stringAdapter.toJson(writer, value_.goodsMerchantId)
    writer.name("goodsName")
    stringAdapter.toJson(writer, value_.goodsName)
    writer.name("goodsPayType")
    intAdapter.toJson(writer, value_.goodsPayType)
    writer.name("goodsSale")
    stringAdapter.toJson(writer, value_.goodsSaleScore)
    writer.name("goodsPrice")
    stringAdapter.toJson(writer, value_.goodsOriginScore)
    writer.name("goodsCurrencySale")
    stringAdapter.toJson(writer, value_.goodsSalePrice)
    writer.name("goodsRecommended")
    intAdapter.toJson(writer, value_.goodsRecommended)
    writer.name("goodsRemoved")
    intAdapter.toJson(writer, value_.goodsRemoved)
    writer.name("priceRange")
    stringAdapter.toJson(writer, value_.priceRange)
    writer.name("goodsTag")
    stringAdapter.toJson(writer, value_.goodsTag)
    writer.name("merchantAvatar")
    stringAdapter.toJson(writer, value_.merchantAvatar)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("goodsLevel")
    intAdapter.toJson(writer, value_.goodsLevel)
    writer.name("goodsSpecification")
    stringAdapter.toJson(writer, value_.skuUnit)
    writer.name("goodsSpecifications")
    // skuList is written as a JSON array, each element going through the GoodsSkuBean adapter
    // resolved in the list adapter.
    listOfGoodsSkuBeanAdapter.toJson(writer, value_.skuList)
    writer.endObject()
  }
}
