/*
 * Converts UnionGroupBean to and from JSON with Moshi, mapping goodsList and the eight
 * promotionGoodsCategory keys onto the bean's nine JSON-backed properties. The list, string and
 * int adapters are resolved once from the Moshi instance when the adapter is built, and both
 * directions share them. fromJson accepts keys in any order and records the ones it finds in a
 * bitmask. It then calls the primary constructor if every key was found, or otherwise a defaults
 * constructor that it looks up by reflection and caches. toJson always writes all nine keys in a
 * fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnionGroupBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnionGroupBean>() {
    /**
     * The position of each name in this list is the branch number in fromJson's when, so
     * reordering the list without renumbering the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsList", "promotionGoodsCategoryGroupId",
            "promotionGoodsCategoryGroupName", "promotionGoodsCategoryId", "promotionGoodsCategoryImage",
            "promotionGoodsCategoryName", "promotionGoodsCategoryRecommended",
            "promotionGoodsCategorySelectionId", "promotionGoodsCategoryTop")

    private val listOfUnionGoodsBeanAdapter: JsonAdapter<List<UnionGoodsBean>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            UnionGoodsBean::class.java), emptySet(), "goodsList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "categoryRecommended")

    @Volatile
    private var constructorRef: Constructor<UnionGroupBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UnionGroupBean)"

    override fun fromJson(reader: JsonReader): UnionGroupBean {
        var goodsList: List<UnionGoodsBean>? = null
        var groupId: String? = null
        var groupName: String? = null
        var categoryId: String? = null
        var categoryImage: String? = null
        var categoryName: String? = null
        // These int starting values never decide the result on their own: if the key is missing,
        // its mask bit stays set and the constructor's own default is used instead.
        var categoryRecommended: Int? = 0
        var categorySelectionId: String? = null
        var categoryTop: Int? = 0
        // Each bit still set in mask0 marks a property that was absent and keeps its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key that is not in options; both its name and its value are skipped, so
            // extra fields in the input are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key throws here rather than falling back
                    // to a default; only a key that is absent gets its default.
                    goodsList = listOfUnionGoodsBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsList",
                            "goodsList", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                            "promotionGoodsCategoryGroupId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                            "promotionGoodsCategoryGroupName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                            "promotionGoodsCategoryId", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    categoryImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryImage",
                            "promotionGoodsCategoryImage", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
                            "promotionGoodsCategoryName", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    categoryRecommended = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryRecommended",
                            "promotionGoodsCategoryRecommended", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    categorySelectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categorySelectionId",
                            "promotionGoodsCategorySelectionId", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    categoryTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryTop",
                            "promotionGoodsCategoryTop", reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, so this branch runs only when all nine keys
        // were read, and every !! below is then non-null.
        return if (mask0 == -512) {
            UnionGroupBean(goodsList!!, groupId!!, groupName!!, categoryId!!, categoryImage!!, categoryName!!,
                    categoryRecommended!!, categorySelectionId!!, categoryTop!!)
        } else {
            // The constructor looked up here takes the eleven constructor values, an int mask and
            // a marker; the two Boolean parameters after categoryTop have no JSON key.
            val localConstructor = constructorRef ?:
            UnionGroupBean::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Bits 9 and 10 of mask0 are never cleared, so the two false arguments are
            // placeholders and those booleans always get their declared defaults. For example, if
            // only goodsList is missing, mask0 is -511 and the null passed for goodsList is
            // replaced by its default.
            localConstructor.newInstance(goodsList, groupId, groupName, categoryId, categoryImage, categoryName,
                    categoryRecommended, categorySelectionId, categoryTop, false, false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnionGroupBean?) {
        // Only non-null values are accepted here; wrapping the adapter with nullSafe() lets
        // callers write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when it holds a default value, while the two boolean
        // properties are never written, so they fall back to their defaults when the JSON is read
        // back.
        writer.beginObject()
        writer.name("goodsList")
        listOfUnionGoodsBeanAdapter.toJson(writer, value_.goodsList)
        writer.name("promotionGoodsCategoryGroupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("promotionGoodsCategoryGroupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("promotionGoodsCategoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("promotionGoodsCategoryImage")
        stringAdapter.toJson(writer, value_.categoryImage)
        writer.name("promotionGoodsCategoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("promotionGoodsCategoryRecommended")
        intAdapter.toJson(writer, value_.categoryRecommended)
        writer.name("promotionGoodsCategorySelectionId")
        stringAdapter.toJson(writer, value_.categorySelectionId)
        writer.name("promotionGoodsCategoryTop")
        intAdapter.toJson(writer, value_.categoryTop)
        writer.endObject()
    }
}
