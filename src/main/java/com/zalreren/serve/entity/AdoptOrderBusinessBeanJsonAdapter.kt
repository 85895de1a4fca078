/*
 * Converts AdoptOrderBusinessBean objects to and from JSON objects through Moshi, using one shared
 * String adapter and one primitive Int adapter for all 47 properties. Reading matches each key by
 * its index in a fixed name table, rejects JSON nulls, and records which properties were seen by
 * clearing bits in two int masks. When every property was seen it calls the primary constructor
 * directly. Otherwise it finds Kotlin's synthetic defaults constructor by reflection, caches it,
 * and passes the masks so that absent properties take their declared defaults. Writing emits all
 * 47 names in that same fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are initialised, to obtain the two value
 * adapters; it is not kept afterwards.
 */
class AdoptOrderBusinessBeanJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AdoptOrderBusinessBean>() {

	/**
	 * Holds the defaults constructor once it has been looked up, so reflection runs on the first
	 * incomplete object rather than on every one. Volatile makes a constructor stored by one
	 * thread visible to the others. Two threads that both find it null may both look it up, and
	 * both store the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<AdoptOrderBusinessBean>? = null
	/**
	 * The position of each name is the index returned by selectName, and fromJson's when branches
	 * and mask bits depend on it. For example, "isAgree" at index 46 is branch 46 and clears bit
	 * 0x4000 of mask1. Inserting or reordering a name shifts every later index, so the branches,
	 * masks, constructor signature and argument order must all move with it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("adoptOrderCancelReason",
			"adoptOrderCertificate",
			"adoptOrderFosterId",
			"adoptOrderHousing",
			"adoptOrderId",
			"adoptOrderMarriageStatus",
			"adoptOrderMonthlyIncome",
			"adoptOrderNo",
			"adoptOrderReason",
			"adoptOrderSocialIdentity",
			"adoptOrderStatus",
			"adoptOrderUserId",
			"breedName",
			"kindName",
			"createTime",
			"fosterPetImage",
			"fosterTitle",
			"fosterPetBirthday",
			"fosterPetGender",
			"updateTime",
			"adoptOrderTime",
			"adoptOrderContact",
			"userAuthenticationIdResult",
			"userAuthenticationRealname",
			"growthValue",
			"userAvatar",
			"userNickname",
			"userAge",
			"userGender",
			"fosterPetInternalDewormingStatus",
			"fosterPetExternalDewormingStatus",
			"fosterPetSterilizationStatus",
			"fosterPetImmunityStatus",
			"adoptOrderPetId",
			"outPaymentTime",
			"violationNumber",
			"adoptOrderMarkStatus",
			"thisWeekIsMark",
			"fosterConditionMark",
			"weekMarkNumber",
			"adoptOrderPayType",
			"adoptOrderPayTime",
			"fosterConditionDeposit",
			"notAgreeDeposit",
			"depositApplicationRefuseReason",
			"isDisplayDeposit",
			"isAgree")

	/**
	 * One String adapter serves all 36 string properties. The empty set means no qualifier
	 * annotations apply. The trailing name is only the label Moshi uses when it reports a problem
	 * with this adapter.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "adoptOrderCancelReason")

	/**
	 * The adapter is requested for the primitive int type, not the boxed Integer. One instance
	 * serves all 11 integer properties.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
			emptySet(), "userAuthenticationIdResult")

	/**
	 * The capacity 44 matches the result exactly: "GeneratedJsonAdapter(" is 21 characters, the
	 * type name 22, and ")" 1.
	 */
	override fun toString(): String = buildString(44) {
			append("GeneratedJsonAdapter(").append("AdoptOrderBusinessBean").append(')') }

	/**
	 * Reads one JSON object into a bean in a single pass. Keys may arrive in any order and repeat;
	 * a repeated key overwrites the earlier value, and its mask bit simply stays cleared. A JSON
	 * null for any known key throws. An absent key leaves its local at the initial value and its
	 * bit set, and that set bit later routes construction through the defaults constructor.
	 */
	override fun fromJson(reader: JsonReader): AdoptOrderBusinessBean {
		var adoptOrderCancelReason: String? = null
		var adoptOrderCertificate: String? = null
		var adoptOrderFosterId: String? = null
		var adoptOrderHousing: String? = null
		var adoptOrderId: String? = null
		var adoptOrderMarriageStatus: String? = null
		var adoptOrderMonthlyIncome: String? = null
		var adoptOrderNo: String? = null
		var adoptOrderReason: String? = null
		var adoptOrderSocialIdentity: String? = null
		var adoptOrderStatus: String? = null
		var adoptOrderUserId: String? = null
		var breedName: String? = null
		var kindName: String? = null
		var createTime: String? = null
		var fosterPetImage: String? = null
		var fosterTitle: String? = null
		var fosterPetBirthday: String? = null
		var fosterPetGender: String? = null
		var updateTime: String? = null
		var adoptOrderTime: String? = null
		var adoptOrderContact: String? = null
		// Integer locals start at 0 instead of null because the reflective call passes them to
		// primitive int parameters. When the key is absent, the set mask bit makes the constructor
		// ignore this 0 and use the declared default.
		var userAuthenticationIdResult: Int? = 0
		var userAuthenticationRealname: String? = null
		var growthValue: Int? = 0
		var userAvatar: String? = null
		var userNickname: String? = null
		var userAge: String? = null
		var userGender: String? = null
		var fosterPetInternalDewormingStatus: String? = null
		var fosterPetExternalDewormingStatus: String? = null
		var fosterPetSterilizationStatus: String? = null
		var fosterPetImmunityStatus: String? = null
		var adoptOrderPetId: String? = null
		var outPaymentTime: String? = null
		var violationNumber: Int? = 0
		var adoptOrderMarkStatus: Int? = 0
		var thisWeekIsMark: Int? = 0
		var fosterConditionMark: Int? = 0
		var weekMarkNumber: Int? = 0
		var adoptOrderPayType: Int? = 0
		var adoptOrderPayTime: String? = null
		var fosterConditionDeposit: String? = null
		var notAgreeDeposit: String? = null
		var depositApplicationRefuseReason: String? = null
		var isDisplayDeposit: Int? = 0
		var isAgree: Int? = 0
		// A cleared bit marks a property that was present in the JSON
		var mask0 = -1
		// mask1 covers only the 15 properties at indices 32 to 46, in bits 0 to 14. Bits 15 to 31
		// never change, which is why the completeness check compares it with 0xffff8000 rather
		// than 0.
		var mask1 = -1
		reader.beginObject()
		// Ends at the object's closing brace. Each iteration consumes exactly one name and its
		// value, either in a branch below or in the skip branch.
		while (reader.hasNext()) {
			// selectName compares the next key with the prepared table and returns its index, or
			// -1 when the key is not in it.
			when (reader.selectName(this.options)) {
				0 -> {
					// adoptOrderCancelReason
					adoptOrderCancelReason = this.stringAdapter.fromJson(reader)
					// A JSON null that the adapter returns as null is refused, with both the
					// Kotlin property name and the JSON name in the message, instead of producing
					// a bean with a null non-null property.
					if (adoptOrderCancelReason == null) {
						throw unexpectedNull("adoptOrderCancelReason", "adoptOrderCancelReason", reader)
					}

					// Index 0 owns bit 0. Each later index in mask0 owns the next bit, so index n
					// clears 1 shl n; for example index 4 clears 0x10.
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					// adoptOrderCertificate
					adoptOrderCertificate = this.stringAdapter.fromJson(reader)
					if (adoptOrderCertificate == null) {
						throw unexpectedNull("adoptOrderCertificate", "adoptOrderCertificate", reader)
					}

					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					// adoptOrderFosterId
					adoptOrderFosterId = this.stringAdapter.fromJson(reader)
					if (adoptOrderFosterId == null) {
						throw unexpectedNull("adoptOrderFosterId", "adoptOrderFosterId", reader)
					}

					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					// adoptOrderHousing
					adoptOrderHousing = this.stringAdapter.fromJson(reader)
					if (adoptOrderHousing == null) {
						throw unexpectedNull("adoptOrderHousing", "adoptOrderHousing", reader)
					}

					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					// adoptOrderId
					adoptOrderId = this.stringAdapter.fromJson(reader)
					if (adoptOrderId == null) {
						throw unexpectedNull("adoptOrderId", "adoptOrderId", reader)
					}

					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					// adoptOrderMarriageStatus
					adoptOrderMarriageStatus = this.stringAdapter.fromJson(reader)
					if (adoptOrderMarriageStatus == null) {
						throw unexpectedNull("adoptOrderMarriageStatus", "adoptOrderMarriageStatus", reader)
					}

					mask0 = mask0 and 0x20.inv()
				}
				6 -> {
					// adoptOrderMonthlyIncome
					adoptOrderMonthlyIncome = this.stringAdapter.fromJson(reader)
					if (adoptOrderMonthlyIncome == null) {
						throw unexpectedNull("adoptOrderMonthlyIncome", "adoptOrderMonthlyIncome", reader)
					}

					mask0 = mask0 and 0x40.inv()
				}
				7 -> {
					// adoptOrderNo
					adoptOrderNo = this.stringAdapter.fromJson(reader)
					if (adoptOrderNo == null) {
						throw unexpectedNull("adoptOrderNo", "adoptOrderNo", reader)
					}

					mask0 = mask0 and 0x80.inv()
				}
				8 -> {
					// adoptOrderReason
					adoptOrderReason = this.stringAdapter.fromJson(reader)
					if (adoptOrderReason == null) {
						throw unexpectedNull("adoptOrderReason", "adoptOrderReason", reader)
					}

					mask0 = mask0 and 0x100.inv()
				}
				9 -> {
					// adoptOrderSocialIdentity
					adoptOrderSocialIdentity = this.stringAdapter.fromJson(reader)
					if (adoptOrderSocialIdentity == null) {
						throw unexpectedNull("adoptOrderSocialIdentity", "adoptOrderSocialIdentity", reader)
					}

					mask0 = mask0 and 0x200.inv()
				}
				10 -> {
					// adoptOrderStatus
					adoptOrderStatus = this.stringAdapter.fromJson(reader)
					if (adoptOrderStatus == null) {
						throw unexpectedNull("adoptOrderStatus", "adoptOrderStatus", reader)
					}

					mask0 = mask0 and 0x400.inv()
				}
				11 -> {
					// adoptOrderUserId
					adoptOrderUserId = this.stringAdapter.fromJson(reader)
					if (adoptOrderUserId == null) {
						throw unexpectedNull("adoptOrderUserId", "adoptOrderUserId", reader)
					}

					mask0 = mask0 and 0x800.inv()
				}
				12 -> {
					// breedName
					breedName = this.stringAdapter.fromJson(reader)
					if (breedName == null) {
						throw unexpectedNull("breedName", "breedName", reader)
					}

					mask0 = mask0 and 0x1000.inv()
				}
				13 -> {
					// kindName
					kindName = this.stringAdapter.fromJson(reader)
					if (kindName == null) {
						throw unexpectedNull("kindName", "kindName", reader)
					}

					mask0 = mask0 and 0x2000.inv()
				}
				14 -> {
					// createTime
					createTime = this.stringAdapter.fromJson(reader)
					if (createTime == null) {
						throw unexpectedNull("createTime", "createTime", reader)
					}

					mask0 = mask0 and 0x4000.inv()
				}
				15 -> {
					// fosterPetImage
					fosterPetImage = this.stringAdapter.fromJson(reader)
					if (fosterPetImage == null) {
						throw unexpectedNull("fosterPetImage", "fosterPetImage", reader)
					}

					mask0 = mask0 and 0x8000.inv()
				}
				16 -> {
					// fosterTitle
					fosterTitle = this.stringAdapter.fromJson(reader)
					if (fosterTitle == null) {
						throw unexpectedNull("fosterTitle", "fosterTitle", reader)
					}

					mask0 = mask0 and 0x10000.inv()
				}
				17 -> {
					// fosterPetBirthday
					fosterPetBirthday = this.stringAdapter.fromJson(reader)
					if (fosterPetBirthday == null) {
						throw unexpectedNull("fosterPetBirthday", "fosterPetBirthday", reader)
					}

					mask0 = mask0 and 0x20000.inv()
				}
				18 -> {
					// fosterPetGender
					fosterPetGender = this.stringAdapter.fromJson(reader)
					if (fosterPetGender == null) {
						throw unexpectedNull("fosterPetGender", "fosterPetGender", reader)
					}

					mask0 = mask0 and 0x40000.inv()
				}
				19 -> {
					// updateTime
					updateTime = this.stringAdapter.fromJson(reader)
					if (updateTime == null) {
						throw unexpectedNull("updateTime", "updateTime", reader)
					}

					mask0 = mask0 and 0x80000.inv()
				}
				20 -> {
					// adoptOrderTime
					adoptOrderTime = this.stringAdapter.fromJson(reader)
					if (adoptOrderTime == null) {
						throw unexpectedNull("adoptOrderTime", "adoptOrderTime", reader)
					}

					mask0 = mask0 and 0x100000.inv()
				}
				21 -> {
					// adoptOrderContact
					adoptOrderContact = this.stringAdapter.fromJson(reader)
					if (adoptOrderContact == null) {
						throw unexpectedNull("adoptOrderContact", "adoptOrderContact", reader)
					}

					mask0 = mask0 and 0x200000.inv()
				}
				// Integer properties use an elvis throw instead of an if block. Either way a null
				// result never reaches the local, and a JSON null fails with the same
				// unexpectedNull error as the string branches.
				22 -> {
					// userAuthenticationIdResult
					userAuthenticationIdResult = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("userAuthenticationIdResult", "userAuthenticationIdResult", reader)

					mask0 = mask0 and 0x400000.inv()
				}
				23 -> {
					// userAuthenticationRealname
					userAuthenticationRealname = this.stringAdapter.fromJson(reader)
					if (userAuthenticationRealname == null) {
						throw unexpectedNull("userAuthenticationRealname", "userAuthenticationRealname", reader)
					}

					mask0 = mask0 and 0x800000.inv()
				}
				24 -> {
					// growthValue
					growthValue = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("growthValue", "growthValue", reader)

					mask0 = mask0 and 0x1000000.inv()
				}
				25 -> {
					// userAvatar
					userAvatar = this.stringAdapter.fromJson(reader)
					if (userAvatar == null) {
						throw unexpectedNull("userAvatar", "userAvatar", reader)
					}

					mask0 = mask0 and 0x2000000.inv()
				}
				26 -> {
					// userNickname
					userNickname = this.stringAdapter.fromJson(reader)
					if (userNickname == null) {
						throw unexpectedNull("userNickname", "userNickname", reader)
					}

					mask0 = mask0 and 0x4000000.inv()
				}
				27 -> {
					// userAge
					userAge = this.stringAdapter.fromJson(reader)
					if (userAge == null) {
						throw unexpectedNull("userAge", "userAge", reader)
					}

					mask0 = mask0 and 0x8000000.inv()
				}
				28 -> {
					// userGender
					userGender = this.stringAdapter.fromJson(reader)
					if (userGender == null) {
						throw unexpectedNull("userGender", "userGender", reader)
					}

					mask0 = mask0 and 0x10000000.inv()
				}
				29 -> {
					// fosterPetInternalDewormingStatus
					fosterPetInternalDewormingStatus = this.stringAdapter.fromJson(reader)
					if (fosterPetInternalDewormingStatus == null) {
						throw unexpectedNull("fosterPetInternalDewormingStatus",
								"fosterPetInternalDewormingStatus", reader)
					}

					mask0 = mask0 and 0x20000000.inv()
				}
				30 -> {
					// fosterPetExternalDewormingStatus
					fosterPetExternalDewormingStatus = this.stringAdapter.fromJson(reader)
					if (fosterPetExternalDewormingStatus == null) {
						throw unexpectedNull("fosterPetExternalDewormingStatus",
								"fosterPetExternalDewormingStatus", reader)
					}

					mask0 = mask0 and 0x40000000.inv()
				}
				// Index 31 is the last property that fits in mask0 and uses its sign bit.
				31 -> {
					// fosterPetSterilizationStatus
					fosterPetSterilizationStatus = this.stringAdapter.fromJson(reader)
					if (fosterPetSterilizationStatus == null) {
						throw unexpectedNull("fosterPetSterilizationStatus", "fosterPetSterilizationStatus",
								reader)
					}

					// 0x80000000 does not fit in an Int, so Kotlin reads it as a Long, and toInt()
					// is needed to get the Int whose only set bit is the sign bit. Its inverse,
					// 0x7fffffff, clears bit 31. After this mask0 can reach 0, the value the
					// completeness check expects.
					mask0 = mask0 and 0x80000000.toInt().inv()
				}
				// From index 32 the bits restart at bit 0 in mask1, because an Int has only 32
				// bits: index 32 clears 0x1, index 33 clears 0x2, and so on up to index 46.
				32 -> {
					// fosterPetImmunityStatus
					fosterPetImmunityStatus = this.stringAdapter.fromJson(reader)
					if (fosterPetImmunityStatus == null) {
						throw unexpectedNull("fosterPetImmunityStatus", "fosterPetImmunityStatus", reader)
					}

					mask1 = mask1 and 0x1.inv()
				}
				33 -> {
					// adoptOrderPetId
					adoptOrderPetId = this.stringAdapter.fromJson(reader)
					if (adoptOrderPetId == null) {
						throw unexpectedNull("adoptOrderPetId", "adoptOrderPetId", reader)
					}

					mask1 = mask1 and 0x2.inv()
				}
				34 -> {
					// outPaymentTime
					outPaymentTime = this.stringAdapter.fromJson(reader)
					if (outPaymentTime == null) {
						throw unexpectedNull("outPaymentTime", "outPaymentTime", reader)
					}

					mask1 = mask1 and 0x4.inv()
				}
				35 -> {
					// violationNumber
					violationNumber = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("violationNumber", "violationNumber", reader)

					mask1 = mask1 and 0x8.inv()
				}
				36 -> {
					// adoptOrderMarkStatus
					adoptOrderMarkStatus = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("adoptOrderMarkStatus", "adoptOrderMarkStatus", reader)

					mask1 = mask1 and 0x10.inv()
				}
				37 -> {
					// thisWeekIsMark
					thisWeekIsMark = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("thisWeekIsMark", "thisWeekIsMark", reader)

					mask1 = mask1 and 0x20.inv()
				}
				38 -> {
					// fosterConditionMark
					fosterConditionMark = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("fosterConditionMark", "fosterConditionMark", reader)

					mask1 = mask1 and 0x40.inv()
				}
				39 -> {
					// weekMarkNumber
					weekMarkNumber = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("weekMarkNumber", "weekMarkNumber", reader)

					mask1 = mask1 and 0x80.inv()
				}
				40 -> {
					// adoptOrderPayType
					adoptOrderPayType = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("adoptOrderPayType", "adoptOrderPayType", reader)

					mask1 = mask1 and 0x100.inv()
				}
				41 -> {
					// adoptOrderPayTime
					adoptOrderPayTime = this.stringAdapter.fromJson(reader)
					if (adoptOrderPayTime == null) {
						throw unexpectedNull("adoptOrderPayTime", "adoptOrderPayTime", reader)
					}

					mask1 = mask1 and 0x200.inv()
				}
				42 -> {
					// fosterConditionDeposit
					fosterConditionDeposit = this.stringAdapter.fromJson(reader)
					if (fosterConditionDeposit == null) {
						throw unexpectedNull("fosterConditionDeposit", "fosterConditionDeposit", reader)
					}

					mask1 = mask1 and 0x400.inv()
				}
				43 -> {
					// notAgreeDeposit
					notAgreeDeposit = this.stringAdapter.fromJson(reader)
					if (notAgreeDeposit == null) {
						throw unexpectedNull("notAgreeDeposit", "notAgreeDeposit", reader)
					}

					mask1 = mask1 and 0x800.inv()
				}
				// The JSON key here is "depositApplicationRefuseReason", but the property it fills
				// is refuseReason. The error message, the primary constructor call and toJson all
				// use that pairing.
				44 -> {
					// depositApplicationRefuseReason
					depositApplicationRefuseReason = this.stringAdapter.fromJson(reader)
					if (depositApplicationRefuseReason == null) {
						// The first argument is the Kotlin property name and the second the JSON
						// key, so an error names both refuseReason and
						// depositApplicationRefuseReason.
						throw unexpectedNull("refuseReason", "depositApplicationRefuseReason", reader)
					}

					mask1 = mask1 and 0x1000.inv()
				}
				45 -> {
					// isDisplayDeposit
					isDisplayDeposit = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("isDisplayDeposit", "isDisplayDeposit", reader)

					mask1 = mask1 and 0x2000.inv()
				}
				46 -> {
					// isAgree
					isAgree = this.intAdapter.fromJson(reader) ?:
							throw unexpectedNull("isAgree", "isAgree", reader)

					// The last property clears bit 14 of mask1. With every key present, mask1
					// becomes 0xffff8000: bits 0 to 14 cleared and bits 15 to 31 still set.
					mask1 = mask1 and 0x4000.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Both calls are needed. skipName drops the unmatched key and skipValue drops
					// its whole value, including any nested object or array, so the next hasNext
					// sees the following key.
					reader.skipValue()
				}
			}
		}
		// Closes the object. Fields are checked for completeness only after all keys have been
		// consumed.
		reader.endObject()
		// All properties present: use the primary constructor directly
		if (mask0 == 0x0 && mask1 == 0xffff8000.toInt()) {
			// This branch runs only when all 47 bits were cleared. Each bit is cleared only after
			// a non-null read, so none of the non-null assertions below can fail here. Note the
			// refuseReason parameter takes the value read from the depositApplicationRefuseReason
			// key.
			return AdoptOrderBusinessBean(
				adoptOrderCancelReason = adoptOrderCancelReason!!,
				adoptOrderCertificate = adoptOrderCertificate!!,
				adoptOrderFosterId = adoptOrderFosterId!!,
				adoptOrderHousing = adoptOrderHousing!!,
				adoptOrderId = adoptOrderId!!,
				adoptOrderMarriageStatus = adoptOrderMarriageStatus!!,
				adoptOrderMonthlyIncome = adoptOrderMonthlyIncome!!,
				adoptOrderNo = adoptOrderNo!!,
				adoptOrderReason = adoptOrderReason!!,
				adoptOrderSocialIdentity = adoptOrderSocialIdentity!!,
				adoptOrderStatus = adoptOrderStatus!!,
				adoptOrderUserId = adoptOrderUserId!!,
				breedName = breedName!!,
				kindName = kindName!!,
				createTime = createTime!!,
				fosterPetImage = fosterPetImage!!,
				fosterTitle = fosterTitle!!,
				fosterPetBirthday = fosterPetBirthday!!,
				fosterPetGender = fosterPetGender!!,
				updateTime = updateTime!!,
				adoptOrderTime = adoptOrderTime!!,
				adoptOrderContact = adoptOrderContact!!,
				userAuthenticationIdResult = userAuthenticationIdResult!!,
				userAuthenticationRealname = userAuthenticationRealname!!,
				growthValue = growthValue!!,
				userAvatar = userAvatar!!,
				userNickname = userNickname!!,
				userAge = userAge!!,
				userGender = userGender!!,
				fosterPetInternalDewormingStatus = fosterPetInternalDewormingStatus!!,
				fosterPetExternalDewormingStatus = fosterPetExternalDewormingStatus!!,
				fosterPetSterilizationStatus = fosterPetSterilizationStatus!!,
				fosterPetImmunityStatus = fosterPetImmunityStatus!!,
				adoptOrderPetId = adoptOrderPetId!!,
				outPaymentTime = outPaymentTime!!,
				violationNumber = violationNumber!!,
				adoptOrderMarkStatus = adoptOrderMarkStatus!!,
				thisWeekIsMark = thisWeekIsMark!!,
				fosterConditionMark = fosterConditionMark!!,
				weekMarkNumber = weekMarkNumber!!,
				adoptOrderPayType = adoptOrderPayType!!,
				adoptOrderPayTime = adoptOrderPayTime!!,
				fosterConditionDeposit = fosterConditionDeposit!!,
				notAgreeDeposit = notAgreeDeposit!!,
				refuseReason = depositApplicationRefuseReason!!,
				isDisplayDeposit = isDisplayDeposit!!,
				isAgree = isAgree!!
			)
		} else {
			// Some properties missing: use the synthetic defaults constructor with the masks
			var localConstructor = this.constructorRef
			// The constructor is looked up once and then reused from constructorRef. Example: JSON
			// that has every key except isAgree ends with mask1 = 0xffffc000, which is not
			// 0xffff8000, so it comes through here with bit 14 set.
			if (localConstructor == null) {
				// The parameter list is all 47 property types in declaration order, then two Int
				// parameters for the masks, then the marker type that identifies Kotlin's
				// synthetic defaults constructor. Integer properties are listed as primitive int
				// so the signature matches; a mismatch in any position makes the lookup fail.
				localConstructor = AdoptOrderBusinessBean::class.java.getDeclaredConstructor(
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
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					Int::class.javaPrimitiveType, 
					String::class.java, 
					Int::class.javaPrimitiveType, 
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
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					String::class.java, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Int::class.javaPrimitiveType, 
					Util.DEFAULT_CONSTRUCTOR_MARKER)
				// Later calls read this field and skip the reflective lookup.
				this.constructorRef = localConstructor
			}
			// Absent strings are passed as null and absent integers as 0. A set bit in mask0 or
			// mask1 makes the constructor substitute the declared default for that position. The
			// final null fills the marker parameter. The arguments must keep the exact order of
			// the signature above.
			return localConstructor!!.newInstance(
				adoptOrderCancelReason, 
				adoptOrderCertificate, 
				adoptOrderFosterId, 
				adoptOrderHousing, 
				adoptOrderId, 
				adoptOrderMarriageStatus, 
				adoptOrderMonthlyIncome, 
				adoptOrderNo, 
				adoptOrderReason, 
				adoptOrderSocialIdentity, 
				adoptOrderStatus, 
				adoptOrderUserId, 
				breedName, 
				kindName, 
				createTime, 
				fosterPetImage, 
				fosterTitle, 
				fosterPetBirthday, 
				fosterPetGender, 
				updateTime, 
				adoptOrderTime, 
				adoptOrderContact, 
				userAuthenticationIdResult, 
				userAuthenticationRealname, 
				growthValue, 
				userAvatar, 
				userNickname, 
				userAge, 
				userGender, 
				fosterPetInternalDewormingStatus, 
				fosterPetExternalDewormingStatus, 
				fosterPetSterilizationStatus, 
				fosterPetImmunityStatus, 
				adoptOrderPetId, 
				outPaymentTime, 
				violationNumber, 
				adoptOrderMarkStatus, 
				thisWeekIsMark, 
				fosterConditionMark, 
				weekMarkNumber, 
				adoptOrderPayType, 
				adoptOrderPayTime, 
				fosterConditionDeposit, 
				notAgreeDeposit, 
				depositApplicationRefuseReason, 
				isDisplayDeposit, 
				isAgree, 
				mask0, 
				mask1, 
				null
				)
		}
	}

	/**
	 * Always writes every property, including ones that hold their default value. Field order
	 * follows the name table, so output read back by fromJson takes the primary-constructor path.
	 */
	override fun toJson(writer: JsonWriter, value_: AdoptOrderBusinessBean?) {
		if (value_ == null) {
			// A null bean is refused here. A caller that needs JSON null must wrap this adapter
			// with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Each name is written immediately before its value. JsonWriter expects that pairing
		// inside an object.
		writer.beginObject()
		writer.name("adoptOrderCancelReason")
		this.stringAdapter.toJson(writer, value_.adoptOrderCancelReason)
		writer.name("adoptOrderCertificate")
		this.stringAdapter.toJson(writer, value_.adoptOrderCertificate)
		writer.name("adoptOrderFosterId")
		this.stringAdapter.toJson(writer, value_.adoptOrderFosterId)
		writer.name("adoptOrderHousing")
		this.stringAdapter.toJson(writer, value_.adoptOrderHousing)
		writer.name("adoptOrderId")
		this.stringAdapter.toJson(writer, value_.adoptOrderId)
		writer.name("adoptOrderMarriageStatus")
		this.stringAdapter.toJson(writer, value_.adoptOrderMarriageStatus)
		writer.name("adoptOrderMonthlyIncome")
		this.stringAdapter.toJson(writer, value_.adoptOrderMonthlyIncome)
		writer.name("adoptOrderNo")
		this.stringAdapter.toJson(writer, value_.adoptOrderNo)
		writer.name("adoptOrderReason")
		this.stringAdapter.toJson(writer, value_.adoptOrderReason)
		writer.name("adoptOrderSocialIdentity")
		this.stringAdapter.toJson(writer, value_.adoptOrderSocialIdentity)
		writer.name("adoptOrderStatus")
		this.stringAdapter.toJson(writer, value_.adoptOrderStatus)
		writer.name("adoptOrderUserId")
		this.stringAdapter.toJson(writer, value_.adoptOrderUserId)
		writer.name("breedName")
		this.stringAdapter.toJson(writer, value_.breedName)
		writer.name("kindName")
		this.stringAdapter.toJson(writer, value_.kindName)
		writer.name("createTime")
		this.stringAdapter.toJson(writer, value_.createTime)
		writer.name("fosterPetImage")
		this.stringAdapter.toJson(writer, value_.fosterPetImage)
		writer.name("fosterTitle")
		this.stringAdapter.toJson(writer, value_.fosterTitle)
		writer.name("fosterPetBirthday")
		this.stringAdapter.toJson(writer, value_.fosterPetBirthday)
		writer.name("fosterPetGender")
		this.stringAdapter.toJson(writer, value_.fosterPetGender)
		writer.name("updateTime")
		this.stringAdapter.toJson(writer, value_.updateTime)
		writer.name("adoptOrderTime")
		this.stringAdapter.toJson(writer, value_.adoptOrderTime)
		writer.name("adoptOrderContact")
		this.stringAdapter.toJson(writer, value_.adoptOrderContact)
		writer.name("userAuthenticationIdResult")
		this.intAdapter.toJson(writer, value_.userAuthenticationIdResult)
		writer.name("userAuthenticationRealname")
		this.stringAdapter.toJson(writer, value_.userAuthenticationRealname)
		writer.name("growthValue")
		this.intAdapter.toJson(writer, value_.growthValue)
		writer.name("userAvatar")
		this.stringAdapter.toJson(writer, value_.userAvatar)
		writer.name("userNickname")
		this.stringAdapter.toJson(writer, value_.userNickname)
		writer.name("userAge")
		this.stringAdapter.toJson(writer, value_.userAge)
		writer.name("userGender")
		this.stringAdapter.toJson(writer, value_.userGender)
		writer.name("fosterPetInternalDewormingStatus")
		this.stringAdapter.toJson(writer, value_.fosterPetInternalDewormingStatus)
		writer.name("fosterPetExternalDewormingStatus")
		this.stringAdapter.toJson(writer, value_.fosterPetExternalDewormingStatus)
		writer.name("fosterPetSterilizationStatus")
		this.stringAdapter.toJson(writer, value_.fosterPetSterilizationStatus)
		writer.name("fosterPetImmunityStatus")
		this.stringAdapter.toJson(writer, value_.fosterPetImmunityStatus)
		writer.name("adoptOrderPetId")
		this.stringAdapter.toJson(writer, value_.adoptOrderPetId)
		writer.name("outPaymentTime")
		this.stringAdapter.toJson(writer, value_.outPaymentTime)
		writer.name("violationNumber")
		this.intAdapter.toJson(writer, value_.violationNumber)
		writer.name("adoptOrderMarkStatus")
		this.intAdapter.toJson(writer, value_.adoptOrderMarkStatus)
		writer.name("thisWeekIsMark")
		this.intAdapter.toJson(writer, value_.thisWeekIsMark)
		writer.name("fosterConditionMark")
		this.intAdapter.toJson(writer, value_.fosterConditionMark)
		writer.name("weekMarkNumber")
		this.intAdapter.toJson(writer, value_.weekMarkNumber)
		writer.name("adoptOrderPayType")
		this.intAdapter.toJson(writer, value_.adoptOrderPayType)
		writer.name("adoptOrderPayTime")
		this.stringAdapter.toJson(writer, value_.adoptOrderPayTime)
		writer.name("fosterConditionDeposit")
		this.stringAdapter.toJson(writer, value_.fosterConditionDeposit)
		writer.name("notAgreeDeposit")
		this.stringAdapter.toJson(writer, value_.notAgreeDeposit)
		// The property refuseReason is written under the key "depositApplicationRefuseReason", the
		// same key fromJson reads at index 44, so the two directions stay consistent.
		writer.name("depositApplicationRefuseReason")
		this.stringAdapter.toJson(writer, value_.refuseReason)
		writer.name("isDisplayDeposit")
		this.intAdapter.toJson(writer, value_.isDisplayDeposit)
		writer.name("isAgree")
		this.intAdapter.toJson(writer, value_.isAgree)
		writer.endObject()
	}
}
