/*
 * Converts between JSON objects and UnionGoodsSkuBean with Moshi, mapping JSON keys to bean
 * properties whose names sometimes differ, such as goodsBrandManufactor to manufacturer. fromJson
 * matches each key against the options table, decodes its value with a delegate adapter shared by
 * every property of that type, and records in a bit mask which of the 27 properties were seen. It
 * then calls the primary constructor when all were seen, or a reflectively found defaults
 * constructor otherwise. toJson writes all 27 properties back under their JSON names in one fixed
 * order. The only mutable state is the cached constructor, filled on the first read that lacks a
 * property.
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
 * The Moshi instance is used only during construction, to look up the delegate adapters below; it
 * is not kept as a field.
 */
class UnionGoodsSkuBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnionGoodsSkuBean>() {
    /**
     * A key's position in this list is the number that selectName returns, which is both the when
     * branch in fromJson and the mask bit (1 shl position) that branch clears. Inserting or
     * reordering a name here means renumbering those branches and their bit constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
                "goodsRebatesSpecificationId",
                "goodsRebatesSpecificationName",
                "goodsRebatesSpecificationImage",
                "platformGoodsCouponPrice",
                "componentList",
                "goodsRebatesSpecificationBrandId",
                "goodsBrandName",
                "goodsBrandManufactor",

                "goodsRebatesSpecificationEditorComment",
                "goodsCommentScore",

                "goodsRebatesSpecificationRawMaterials",
                "goodsRebatesSpecificationAdditive",
                "goodsRebatesSpecificationMeat",
                "goodsRebatesSpecificationCereal",
                "goodsRebatesSpecificationPlantProtein",
                "goodsRebatesSpecificationOthers",

                "goodsRebatesSpecificationRecommendedKeywords",
                "goodsRebatesSpecificationSummary",
                "score",
                "goodsSpecificationCommentScore",
                "specificationRankScore",
                "goodsCommentContent",
                "scoreList",
                "webUrl",
                "isUpvoted",
                "upvoteCount",
                "isSelected"
            )

    /**
     * One String adapter serves all 22 String properties, not just skuId; the third argument is
     * only the property name passed to Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "skuId")

    /**
     * Shared by both list properties, componentList and scoreList, since both hold
     * List<GoodsScoreBean>.
     */
    private val listOfGoodsScoreBeanAdapter: JsonAdapter<List<GoodsScoreBean>> = moshi.adapter(
                Types.newParameterizedType(List::class.java, GoodsScoreBean::class.java),
                emptySet<Annotation>(), "componentList")

    /**
     * Looked up with the primitive int type, like the Long and Boolean adapters below, so they
     * match the bean's primitive constructor parameters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),"isUpvoted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(),  "upvoteCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(),  "isSelected")

    /**
     * Cached defaults constructor, found by reflection on the first read that lacks a property.
     * Two threads may both look it up at once; each then uses the constructor it found, and the
     * later write simply replaces an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<UnionGoodsSkuBean>? = null

    /**
     * The capacity 39 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 17
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(39).apply { append("GeneratedJsonAdapter(").append("UnionGoodsSkuBean").append(')') }.toString()

    /**
     * Reads one JSON object. Keys may come in any order, unknown keys are skipped, and if a key
     * repeats, its last value wins. A JSON null for any known key throws through
     * Util.unexpectedNull, which names the Kotlin property first and the JSON key second.
     */
    override fun fromJson(reader: JsonReader): UnionGoodsSkuBean {
        // Each local stays null until its key is read. On the defaults path these nulls are passed
        // as placeholders that the mask tells the constructor to replace.
        var skuId: String? = null
        var skuName: String? = null
        var skuImg: String? = null
        var couponPrice: String? = null
        var componentList: List<GoodsScoreBean>? = null
        var brandId: String? = null
        var brandName: String? = null
        var manufacturer: String? = null
        var editorComment: String? = null

        var goodsCommentScore: String? = null

        var rawMaterials: String? = null
        var additive: String? = null
        var meat: String? = null
        var cereal: String? = null
        var plantProtein: String? = null
        var others: String? = null

        var goodsRebatesSpecificationRecommendedKeywords: String? = null
        var goodsRebatesSpecificationSummary: String? = null
        var score: String? = null
        var goodsSpecificationCommentScore: String? = null
        var specificationRankScore: String? = null
        var goodsCommentContent: String? = null
        var scoreList: List<GoodsScoreBean>? = null
        var webUrl: String? = null
       
        // Placeholder primitives: 0, 0L and false are passed only where the key was absent, and in
        // that case the matching mask bit makes the constructor use the property's default
        // instead.
        var isUpvoted = 0
        var upvoteCount = 0L
        var isSelected = false

        // Each bit still set marks a field that was absent and must take its default value
        var mask0 = -1

        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its whole value, including any nested object or
                    // array, must be consumed so the next iteration starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    skuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "skuId",
                                "goodsRebatesSpecificationId",
                                reader
                            )
                    // Clearing bit 0 marks skuId as present. For example, a body holding only
                    // goodsRebatesSpecificationId and score clears bits 0 and 18, leaving mask0 =
                    // -262146.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    skuName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "skuName",
                                "goodsRebatesSpecificationName",
                                reader
                            )
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    skuImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "skuImg",
                                "goodsRebatesSpecificationImage",
                                reader
                            )
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    couponPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "couponPrice",
                                "platformGoodsCouponPrice",
                                reader
                            )
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    // A present but empty array is not null, so it is accepted here as an empty
                    // list.
                    componentList = listOfGoodsScoreBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "componentList",
                            "componentList",
                            reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "brandId",
                            "goodsRebatesSpecificationBrandId",
                            reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "brandName",
                                "goodsBrandName",
                                reader
                            )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "manufacturer",
                                "goodsBrandManufactor",
                                reader
                            )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    editorComment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "editorComment",
                                "goodsRebatesSpecificationEditorComment",
                                reader
                            )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    goodsCommentScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsCommentScore",
                            "goodsCommentScore",
                            reader
                        )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    rawMaterials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rawMaterials",
                            "goodsRebatesSpecificationRawMaterials",
                            reader
                        )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    additive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "additive",
                            "goodsRebatesSpecificationAdditive",
                            reader
                        )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    meat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "meat",
                            "goodsRebatesSpecificationMeat",
                            reader
                        )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    cereal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cereal",
                            "goodsRebatesSpecificationCereal",
                            reader
                        )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // The Kotlin property is named protein, not plantProtein, so that name is what
                    // appears in the null error.
                    plantProtein = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "protein",
                            "goodsRebatesSpecificationPlantProtein",
                            reader
                        )
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    others = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "others",
                            "goodsRebatesSpecificationOthers",
                            reader
                        )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // The bean property behind this key is recommendedKeywords, which is also the
                    // name toJson reads.
                    goodsRebatesSpecificationRecommendedKeywords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendedKeywords",
                            "goodsRebatesSpecificationRecommendedKeywords",
                            reader
                        )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // The summary key maps to the bean property review.
                    goodsRebatesSpecificationSummary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "review",
                            "goodsRebatesSpecificationSummary",
                            reader
                        )
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "score",
                            "score",
                            reader
                        )
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // This key maps to the bean property commentScore.
                    goodsSpecificationCommentScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commentScore",
                            "goodsSpecificationCommentScore",
                            reader
                        )
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    specificationRankScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "specificationRankScore",
                            "specificationRankScore",
                            reader
                        )
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    goodsCommentContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsCommentContent",
                            "goodsCommentContent",
                            reader
                        )
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    scoreList = listOfGoodsScoreBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "scoreList",
                            "scoreList",
                            reader
                        )
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webUrl",
                            "webUrl",
                            reader
                        )
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    // isUpvoted is read as a JSON number, not a boolean. A value that is not an
                    // integer makes the int adapter throw.
                    isUpvoted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isUpvoted",
                            "isUpvoted",
                            reader
                        )
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    upvoteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "upvoteCount",
                            "upvoteCount",
                            reader
                        )
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    // Bit 26 is the highest bit in use, so the low 27 bits of mask0 cover every
                    // property.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSelected",
                            "isSelected",
                            reader
                        )
                    mask0 = mask0 and 0x4000000.inv()
                }
                
            }
        }
        // Throws if the object is not properly closed, so a truncated body fails here rather than
        // producing a partial bean.
        reader.endObject()
        // All 27 fields present: call the primary constructor directly
        return if (mask0 == -134217728) {
            // The mask test guarantees that every local was assigned a non-null value, so none of
            // these !! can throw.
            UnionGoodsSkuBean(
                skuId!!, skuName!!, skuImg!!,
                couponPrice!!, componentList!!, brandId!!,
                brandName!!, manufacturer!!,
                editorComment!!,
                goodsCommentScore!!,
                rawMaterials!!, additive!!,
                meat!!, cereal!!,
                plantProtein!!,
                others!!,
                goodsRebatesSpecificationRecommendedKeywords!!,
                goodsRebatesSpecificationSummary!!,
                score!!,
                goodsSpecificationCommentScore!!,
                specificationRankScore!!,
                goodsCommentContent!!,
                scoreList!!,
                webUrl!!,
                isUpvoted, upvoteCount, isSelected
                )
        } else {
            // Otherwise use the synthetic defaults constructor, passing the mask of missing fields
            val localConstructorRef = constructorRef
                ?: UnionGoodsSkuBean::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,

                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,

                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            // Argument order must match the parameter list above: the 27 properties, then the
            // mask, then null for the marker. Every bit still set in mask0 makes the constructor
            // use that parameter's default. For the -262146 example, only skuId and score keep the
            // parsed values, and the other 25 are defaulted. Bits 27 to 31 stay set but belong to
            // no parameter.
            localConstructorRef.newInstance(
                    skuId, skuName, skuImg, couponPrice,
                    componentList, brandId, brandName, manufacturer,
                    
                    editorComment, goodsCommentScore,

                    rawMaterials, additive, meat, cereal,
                    plantProtein, others,

                    goodsRebatesSpecificationRecommendedKeywords,
                    goodsRebatesSpecificationSummary,
                    score,
                    goodsSpecificationCommentScore,
                    specificationRankScore,
                    goodsCommentContent,
                    scoreList,
                    webUrl,
                    isUpvoted, upvoteCount, isSelected,
                    mask0,
                    null
                )
        }
    }

    /**
     * Writes every property, none skipped, in the same order as the options table, although the
     * reader does not depend on that order.
     */
    override fun toJson(writer: JsonWriter, value_: UnionGoodsSkuBean?) {
        // This adapter does not accept a null bean. Callers that need to write null use
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsRebatesSpecificationId")
        stringAdapter.toJson(writer, value_.skuId)
        writer.name("goodsRebatesSpecificationName")
        stringAdapter.toJson(writer, value_.skuName)
        writer.name("goodsRebatesSpecificationImage")
        stringAdapter.toJson(writer, value_.skuImg)
        writer.name("platformGoodsCouponPrice")
        stringAdapter.toJson(writer, value_.couponPrice)
        writer.name("componentList")
        listOfGoodsScoreBeanAdapter.toJson(writer, value_.componentList)
        writer.name("goodsRebatesSpecificationBrandId")
        stringAdapter.toJson(writer, value_.brandId)
        writer.name("goodsBrandName")
        stringAdapter.toJson(writer, value_.brandName)
        writer.name("goodsBrandManufactor")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("goodsRebatesSpecificationEditorComment")
        stringAdapter.toJson(writer, value_.editorComment)
        writer.name("goodsCommentScore")
        stringAdapter.toJson(writer, value_.goodsCommentScore)
        writer.name("goodsRebatesSpecificationRawMaterials")
        stringAdapter.toJson(writer, value_.rawMaterials)
        writer.name("goodsRebatesSpecificationAdditive")
        stringAdapter.toJson(writer, value_.additive)
        writer.name("goodsRebatesSpecificationMeat")
        stringAdapter.toJson(writer, value_.meat)
        writer.name("goodsRebatesSpecificationCereal")
        stringAdapter.toJson(writer, value_.cereal)
        writer.name("goodsRebatesSpecificationPlantProtein")
        // The bean exposes the plant-protein value as protein, so the JSON key and the property
        // name differ here.
        stringAdapter.toJson(writer, value_.protein)
        writer.name("goodsRebatesSpecificationOthers")
        stringAdapter.toJson(writer, value_.others)
        writer.name("goodsRebatesSpecificationRecommendedKeywords")
        stringAdapter.toJson(writer, value_.recommendedKeywords)
        writer.name("goodsRebatesSpecificationSummary")
        // review is written back under the summary key, mirroring how fromJson reads it.
        stringAdapter.toJson(writer, value_.review)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("goodsSpecificationCommentScore")
        // commentScore goes back out as goodsSpecificationCommentScore, the reverse of index 19 in
        // fromJson.
        stringAdapter.toJson(writer, value_.commentScore)
        writer.name("specificationRankScore")
        stringAdapter.toJson(writer, value_.specificationRankScore)
        writer.name("goodsCommentContent")
        stringAdapter.toJson(writer, value_.goodsCommentContent)
        writer.name("scoreList")
        // Written with the same list adapter as componentList, so each element goes through the
        // GoodsScoreBean adapter that Moshi supplied.
        listOfGoodsScoreBeanAdapter.toJson(writer, value_.scoreList)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("isUpvoted")
        intAdapter.toJson(writer, value_.isUpvoted)
        writer.name("upvoteCount")
        longAdapter.toJson(writer, value_.upvoteCount)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        // Closes the object opened at the start; each name written above is followed by exactly
        // one value, which the writer requires before it can end the object.
        writer.endObject()
    }
}
