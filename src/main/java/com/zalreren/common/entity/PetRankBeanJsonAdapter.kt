/*
 * Converts PetRankBean values to and from JSON objects through Moshi. Reading walks the object key
 * by key and maps each known name to its index in options. It decodes the value with the string,
 * long or int adapter and clears that index's bit in mask0. After the object ends, the mask
 * decides between the primary constructor and a reflected defaults constructor cached in
 * constructorRef. Writing emits all eight properties in one fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PetRankBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PetRankBean>() {
    /**
     * Looked up by reflection on the first read that misses a key, then reused; volatile makes it
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PetRankBean>? = null

    /**
     * Each name's position is the index selectName returns and also picks bit 1 shl index in
     * mask0, so reordering names means changing the when branches and bit values together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "petId", "petAvatar", "petGender",
            "petBreedName", "petBirthday", "petCount", "rankingLevel", "petNickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "petId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "petCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "rankingLevel")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PetRankBean").append(')') }

    override fun fromJson(reader: JsonReader): PetRankBean {
        var petId: String? = null
        var petAvatar: String? = null
        var petGender: String? = null
        var petBreedName: String? = null
        var petBirthday: String? = null
        // Primitives cannot start as null, so 0 is only a placeholder; when the key is absent its
        // bit stays set and the constructor's default replaces it.
        var petCount: Long = 0L
        var rankingLevel: Int = 0
        var petNickname: String? = null
        // Each bit cleared here marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched index in options, or -1 for any name not listed; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws instead of falling back to the
                    // default; only an absent key gets the default.
                    petId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "petId",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    petAvatar = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petAvatar", "petAvatar", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    petGender = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petGender", "petGender", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    petBreedName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petBreedName", "petBreedName", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    petBirthday = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petBirthday", "petBirthday", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    petCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petCount", "petCount", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    petNickname = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("petNickname", "petNickname", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight properties were read, so the primary constructor can be used directly.
        if (mask0 == -256) {
            return PetRankBean(
                    petId = petId as String,
                    petAvatar = petAvatar as String,
                    petGender = petGender as String,
                    petBreedName = petBreedName as String,
                    petBirthday = petBirthday as String,
                    petCount = petCount,
                    rankingLevel = rankingLevel,
                    petNickname = petNickname as String
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<PetRankBean> = this.constructorRef
                ?: PetRankBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // For example, if only petNickname is absent, mask0 is -1 and not 0x7F, that is 0xFFFFFF80
        // or -128, so the still-set 0x80 bit makes the constructor use petNickname's default. The
        // argument list and reflected parameter types must match PetRankBean's parameters in
        // order, followed by the mask and a null marker.
        return localConstructor.newInstance(petId, petAvatar, petGender, petBreedName, petBirthday,
                petCount, rankingLevel, petNickname, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PetRankBean?) {
        if (value_ == null) {
            // Null beans are refused here; callers that need null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each call writes every property, so the output always has all eight keys, which fromJson
        // then reads back through the primary constructor.
        writer.beginObject()
        writer.name("petId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("petAvatar")
        stringAdapter.toJson(writer, value_.petAvatar)
        writer.name("petGender")
        stringAdapter.toJson(writer, value_.petGender)
        writer.name("petBreedName")
        stringAdapter.toJson(writer, value_.petBreedName)
        writer.name("petBirthday")
        stringAdapter.toJson(writer, value_.petBirthday)
        writer.name("petCount")
        longAdapter.toJson(writer, value_.petCount)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        writer.endObject()
    }
}
