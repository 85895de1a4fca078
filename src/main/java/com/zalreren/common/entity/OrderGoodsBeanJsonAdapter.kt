/*
 * Converts OrderGoodsBean objects to and from JSON objects with Moshi. One shared String adapter
 * and one shared Int adapter handle all thirty properties. Reading matches each JSON name against
 * a fixed options table, keeps each value in a local variable, and clears a bit in an int mask for
 * each of the first 24 properties it meets. After the object closes, the mask decides the next
 * step: if every masked property was read, the primary constructor is called directly; otherwise
 * the Kotlin default-argument constructor is called through reflection and fills in the missing
 * ones. That reflected constructor is cached in a field for later reads, and writing emits every
 * property in one fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi parameter is not kept as a property; it is used only while the two delegate adapter
 * fields are initialised.
 */
class OrderGoodsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderGoodsBean>() {
  /**
   * Each name's position in this list is the index that selectName returns and that the when
   * branches in fromJson match. Inserting, removing or reordering a name shifts every later
   * branch. For indices 0 to 23, the index also picks the mask bit, 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "dealTime",
      "goodsAmount", "goodsImage", "goodsName", "orderAmount", "orderDeliveryAddress",
      "orderConsignee", "orderConsigneePhone", "orderGoodsId", "orderId", "orderNumber",
      "orderPayType", "orderQuantity", "orderRemark", "orderDiscountPrice", "orderUnitPrice",
      "orderUserId", "goodsSpecification", "payTime", "orderTrackingNumber", "updateTime",
      "userName", "userNickname", "orderPayNumber", "orderPaymentMethod", "orderGoodsCurrencyPrice",
      "orderGoodsCurrencySale", "orderGoodsCurrencyPaid", "orderGoodsStatus")

  /**
   * One adapter serves every String property for both reading and writing. The property name
   * passed here only labels the lookup and does not limit which fields use the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  /**
   * Shared by the three Int properties: orderPayType, orderPaymentMethod and orderGoodsStatus.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderPayType")

  /**
   * Filled the first time an object is read with some masked property absent. It is volatile so
   * that a value stored by one thread is visible to others. If two threads race, each looks the
   * constructor up and stores it, and both use an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OrderGoodsBean>? = null

  /**
   * Reads one JSON object into a bean. A property given as JSON null throws unexpectedNull at
   * once, even if it has a default, so null never counts as absent. A repeated name overwrites the
   * earlier value. Properties 24 to 29 have no mask bit; if any of them is absent, missingProperty
   * is thrown after the object closes, in either branch.
   */
  override fun fromJson(reader: JsonReader): OrderGoodsBean {
    // Starts with all 32 bits set, and each of the first 24 properties clears its own bit when
    // read. Bits 24 to 31 are never touched, so an object that supplies all 24 leaves exactly
    // 0xFF000000, since 0xFFFFFFFF and not 0x00FFFFFF is 0xFF000000.
    var mask0 = -1

    var createTime: String? = null
    var dealTime: String? = null
    var goodsAmount: String? = null
    var goodsImage: String? = null
    var goodsName: String? = null
    var orderAmount: String? = null
    var orderDeliveryAddress: String? = null
    var orderConsignee: String? = null
    var orderConsigneePhone: String? = null
    var orderGoodsId: String? = null
    var orderId: String? = null
    var orderNumber: String? = null
    // Starts at 0 rather than null because, when absent, it is passed to a primitive int parameter
    // of the reflected constructor, and reflection rejects null for a primitive. That constructor
    // ignores the 0 because bit 0x1000 stays set.
    var orderPayType: Int? = 0
    var orderQuantity: String? = null
    var orderRemark: String? = null
    var orderDiscountPrice: String? = null
    var orderUnitPrice: String? = null
    var orderUserId: String? = null
    var goodsSpecification: String? = null
    var payTime: String? = null
    var orderTrackingNumber: String? = null
    var updateTime: String? = null
    var userName: String? = null
    var userNickname: String? = null
    var orderPayNumber: String? = null
    // Like the four properties after it, this one has no mask bit. It stays null unless read and
    // is required when the bean is built.
    var orderPaymentMethod: Int? = null
    var orderGoodsCurrencyPrice: String? = null
    var orderGoodsCurrencySale: String? = null
    var orderGoodsCurrencyPaid: String? = null
    var orderGoodsStatus: Int? = null
    // Throws if the next token does not start an object, for example a JSON array or null. The
    // loop then runs once for each name and value pair until hasNext is false.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a name not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
          createTime = stringAdapter.fromJson(reader)
          // These checks reject only an explicit JSON null; a key that is absent never reaches
          // them and is handled by the mask or by missingProperty.
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          // Example: dealTime has index 1 and clears 0x2. An object that lacks only dealTime
          // therefore ends with mask0 = 0xFF000002, which sends construction down the reflective
          // path.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          dealTime = stringAdapter.fromJson(reader)
          if (dealTime == null) {
            throw Util.unexpectedNull("dealTime", "dealTime", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          goodsAmount = stringAdapter.fromJson(reader)
          if (goodsAmount == null) {
            throw Util.unexpectedNull("goodsAmount", "goodsAmount", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          goodsImage = stringAdapter.fromJson(reader)
          if (goodsImage == null) {
            throw Util.unexpectedNull("goodsImage", "goodsImage", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          goodsName = stringAdapter.fromJson(reader)
          if (goodsName == null) {
            throw Util.unexpectedNull("goodsName", "goodsName", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          orderAmount = stringAdapter.fromJson(reader)
          if (orderAmount == null) {
            throw Util.unexpectedNull("orderAmount", "orderAmount", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          orderDeliveryAddress = stringAdapter.fromJson(reader)
          if (orderDeliveryAddress == null) {
            throw Util.unexpectedNull("orderDeliveryAddress", "orderDeliveryAddress", reader)
          }
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          orderConsignee = stringAdapter.fromJson(reader)
          if (orderConsignee == null) {
            throw Util.unexpectedNull("orderConsignee", "orderConsignee", reader)
          }
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          orderConsigneePhone = stringAdapter.fromJson(reader)
          if (orderConsigneePhone == null) {
            throw Util.unexpectedNull("orderConsigneePhone", "orderConsigneePhone", reader)
          }
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          orderGoodsId = stringAdapter.fromJson(reader)
          if (orderGoodsId == null) {
            throw Util.unexpectedNull("orderGoodsId", "orderGoodsId", reader)
          }
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          orderId = stringAdapter.fromJson(reader)
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "orderId", reader)
          }
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          orderNumber = stringAdapter.fromJson(reader)
          if (orderNumber == null) {
            throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
          }
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          // The value is read through the Int adapter, so a number that is not a whole value
          // fitting an Int makes the read throw instead of being truncated.
          orderPayType = intAdapter.fromJson(reader)
          if (orderPayType == null) {
            throw Util.unexpectedNull("orderPayType", "orderPayType", reader)
          }
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          orderQuantity = stringAdapter.fromJson(reader)
          if (orderQuantity == null) {
            throw Util.unexpectedNull("orderQuantity", "orderQuantity", reader)
          }
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          orderRemark = stringAdapter.fromJson(reader)
          if (orderRemark == null) {
            throw Util.unexpectedNull("orderRemark", "orderRemark", reader)
          }
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          orderDiscountPrice = stringAdapter.fromJson(reader)
          if (orderDiscountPrice == null) {
            throw Util.unexpectedNull("orderDiscountPrice", "orderDiscountPrice", reader)
          }
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          orderUnitPrice = stringAdapter.fromJson(reader)
          if (orderUnitPrice == null) {
            throw Util.unexpectedNull("orderUnitPrice", "orderUnitPrice", reader)
          }
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          orderUserId = stringAdapter.fromJson(reader)
          if (orderUserId == null) {
            throw Util.unexpectedNull("orderUserId", "orderUserId", reader)
          }
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          goodsSpecification = stringAdapter.fromJson(reader)
          if (goodsSpecification == null) {
            throw Util.unexpectedNull("goodsSpecification", "goodsSpecification", reader)
          }
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          payTime = stringAdapter.fromJson(reader)
          if (payTime == null) {
            throw Util.unexpectedNull("payTime", "payTime", reader)
          }
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          orderTrackingNumber = stringAdapter.fromJson(reader)
          if (orderTrackingNumber == null) {
            throw Util.unexpectedNull("orderTrackingNumber", "orderTrackingNumber", reader)
          }
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          userName = stringAdapter.fromJson(reader)
          if (userName == null) {
            throw Util.unexpectedNull("userName", "userName", reader)
          }
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          userNickname = stringAdapter.fromJson(reader)
          if (userNickname == null) {
            throw Util.unexpectedNull("userNickname", "userNickname", reader)
          }
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          // From this branch on no bit is cleared; presence is checked only by the missingProperty
          // throws when the bean is built.
          orderPayNumber = stringAdapter.fromJson(reader)
          if (orderPayNumber == null) {
            throw Util.unexpectedNull("orderPayNumber", "orderPayNumber", reader)
          }
        }
        25 -> {
          orderPaymentMethod = intAdapter.fromJson(reader)
          if (orderPaymentMethod == null) {
            throw Util.unexpectedNull("orderPaymentMethod", "orderPaymentMethod", reader)
          }
        }
        26 -> {
          orderGoodsCurrencyPrice = stringAdapter.fromJson(reader)
          if (orderGoodsCurrencyPrice == null) {
            throw Util.unexpectedNull("orderGoodsCurrencyPrice", "orderGoodsCurrencyPrice",
                reader)
          }
        }
        27 -> {
          orderGoodsCurrencySale = stringAdapter.fromJson(reader)
          if (orderGoodsCurrencySale == null) {
            throw Util.unexpectedNull("orderGoodsCurrencySale", "orderGoodsCurrencySale",
                reader)
          }
        }
        28 -> {
          orderGoodsCurrencyPaid = stringAdapter.fromJson(reader)
          if (orderGoodsCurrencyPaid == null) {
            throw Util.unexpectedNull("orderGoodsCurrencyPaid", "orderGoodsCurrencyPaid",
                reader)
          }
        }
        29 -> {
          orderGoodsStatus = intAdapter.fromJson(reader)
          if (orderGoodsStatus == null) {
            throw Util.unexpectedNull("orderGoodsStatus", "orderGoodsStatus", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue discards both the unknown key and its whole value,
          // including any nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Runs only after hasNext reports no more names, so the reader sits at the closing brace. It
    // consumes that brace before any bean is built.
    reader.endObject()
    // Every property with a default value was present in the JSON.
    if (mask0 == 0xff000000.toInt()) {
      // Reached only when all 24 mask bits were cleared. Each of those locals was then assigned a
      // value that passed its null check, so the as String casts and the !! cannot fail. The six
      // unmasked properties still need their missingProperty checks here.
      return OrderGoodsBean(
        createTime = createTime as String,
        dealTime = dealTime as String,
        goodsAmount = goodsAmount as String,
        goodsImage = goodsImage as String,
        goodsName = goodsName as String,
        orderAmount = orderAmount as String,
        orderDeliveryAddress = orderDeliveryAddress as String,
        orderConsignee = orderConsignee as String,
        orderConsigneePhone = orderConsigneePhone as String,
        orderGoodsId = orderGoodsId as String,
        orderId = orderId as String,
        orderNumber = orderNumber as String,
        orderPayType = orderPayType!!,
        orderQuantity = orderQuantity as String,
        orderRemark = orderRemark as String,
        orderDiscountPrice = orderDiscountPrice as String,
        orderUnitPrice = orderUnitPrice as String,
        orderUserId = orderUserId as String,
        goodsSpecification = goodsSpecification as String,
        payTime = payTime as String,
        orderTrackingNumber = orderTrackingNumber as String,
        updateTime = updateTime as String,
        userName = userName as String,
        userNickname = userNickname as String,
        orderPayNumber = orderPayNumber ?: throw Util.missingProperty("orderPayNumber",
            "orderPayNumber", reader),
        orderPaymentMethod = orderPaymentMethod ?: throw
            Util.missingProperty("orderPaymentMethod", "orderPaymentMethod", reader),
        orderGoodsCurrencyPrice = orderGoodsCurrencyPrice ?: throw
            Util.missingProperty("orderGoodsCurrencyPrice", "orderGoodsCurrencyPrice", reader),
        orderGoodsCurrencySale = orderGoodsCurrencySale ?: throw
            Util.missingProperty("orderGoodsCurrencySale", "orderGoodsCurrencySale", reader),
        orderGoodsCurrencyPaid = orderGoodsCurrencyPaid ?: throw
            Util.missingProperty("orderGoodsCurrencyPaid", "orderGoodsCurrencyPaid", reader),
        orderGoodsStatus = orderGoodsStatus ?: throw
            Util.missingProperty("orderGoodsStatus", "orderGoodsStatus", reader)
      )
    } else {
      // The lookup lists the 30 property types in declaration order, then int for the mask, then
      // the marker type. Int::class.javaPrimitiveType selects the primitive int slots, which is
      // why orderPayType needs a non-null placeholder. The result is stored in constructorRef so
      // later reads skip getDeclaredConstructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          OrderGoodsBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes every local, with null for absent Strings, followed by mask0 and a null marker.
      // Each set bit tells the constructor to use that parameter's default, so with mask0 =
      // 0xFF000002 only dealTime gets its default. Arguments are evaluated before the call, so a
      // missing required property throws missingProperty before reflection runs.
      return localConstructor.newInstance(
          createTime,
          dealTime,
          goodsAmount,
          goodsImage,
          goodsName,
          orderAmount,
          orderDeliveryAddress,
          orderConsignee,
          orderConsigneePhone,
          orderGoodsId,
          orderId,
          orderNumber,
          orderPayType,
          orderQuantity,
          orderRemark,
          orderDiscountPrice,
          orderUnitPrice,
          orderUserId,
          goodsSpecification,
          payTime,
          orderTrackingNumber,
          updateTime,
          userName,
          userNickname,
          orderPayNumber ?: throw Util.missingProperty("orderPayNumber", "orderPayNumber",
              reader),
          orderPaymentMethod ?: throw Util.missingProperty("orderPaymentMethod",
              "orderPaymentMethod", reader),
          orderGoodsCurrencyPrice ?: throw Util.missingProperty("orderGoodsCurrencyPrice",
              "orderGoodsCurrencyPrice", reader),
          orderGoodsCurrencySale ?: throw Util.missingProperty("orderGoodsCurrencySale",
              "orderGoodsCurrencySale", reader),
          orderGoodsCurrencyPaid ?: throw Util.missingProperty("orderGoodsCurrencyPaid",
              "orderGoodsCurrencyPaid", reader),
          orderGoodsStatus ?: throw Util.missingProperty("orderGoodsStatus",
              "orderGoodsStatus", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes all thirty properties, using the same names as options, with no check against defaults.
   * A null value_ throws instead of writing JSON null. Because all 24 masked names are always
   * written, output read back by fromJson ends with mask0 = 0xFF000000 and takes the direct
   * constructor branch.
   */
  override fun toJson(writer: JsonWriter, value_: OrderGoodsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("dealTime")
    stringAdapter.toJson(writer, value_.dealTime)
    writer.name("goodsAmount")
    stringAdapter.toJson(writer, value_.goodsAmount)
    writer.name("goodsImage")
    stringAdapter.toJson(writer, value_.goodsImage)
    writer.name("goodsName")
    stringAdapter.toJson(writer, value_.goodsName)
    writer.name("orderAmount")
    stringAdapter.toJson(writer, value_.orderAmount)
    writer.name("orderDeliveryAddress")
    stringAdapter.toJson(writer, value_.orderDeliveryAddress)
    writer.name("orderConsignee")
    stringAdapter.toJson(writer, value_.orderConsignee)
    writer.name("orderConsigneePhone")
    stringAdapter.toJson(writer, value_.orderConsigneePhone)
    writer.name("orderGoodsId")
    stringAdapter.toJson(writer, value_.orderGoodsId)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("orderPayType")
    intAdapter.toJson(writer, value_.orderPayType)
    writer.name("orderQuantity")
    stringAdapter.toJson(writer, value_.orderQuantity)
    writer.name("orderRemark")
    stringAdapter.toJson(writer, value_.orderRemark)
    writer.name("orderDiscountPrice")
    stringAdapter.toJson(writer, value_.orderDiscountPrice)
    writer.name("orderUnitPrice")
    stringAdapter.toJson(writer, value_.orderUnitPrice)
    writer.name("orderUserId")
    stringAdapter.toJson(writer, value_.orderUserId)
    writer.name("goodsSpecification")
    stringAdapter.toJson(writer, value_.goodsSpecification)
    writer.name("payTime")
    stringAdapter.toJson(writer, value_.payTime)
    writer.name("orderTrackingNumber")
    stringAdapter.toJson(writer, value_.orderTrackingNumber)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("orderPayNumber")
    stringAdapter.toJson(writer, value_.orderPayNumber)
    writer.name("orderPaymentMethod")
    intAdapter.toJson(writer, value_.orderPaymentMethod)
    writer.name("orderGoodsCurrencyPrice")
    stringAdapter.toJson(writer, value_.orderGoodsCurrencyPrice)
    writer.name("orderGoodsCurrencySale")
    stringAdapter.toJson(writer, value_.orderGoodsCurrencySale)
    writer.name("orderGoodsCurrencyPaid")
    stringAdapter.toJson(writer, value_.orderGoodsCurrencyPaid)
    writer.name("orderGoodsStatus")
    intAdapter.toJson(writer, value_.orderGoodsStatus)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 14 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrderGoodsBean").append(')') }
}
