/*
 * Converts CluReferenceBean to and from a JSON object with sixteen keys that start with
 * growthValue, one for each constructor property. fromJson walks the object once. It matches each
 * key by its position in options, reads the value through one of two delegate adapters, and clears
 * that position's bit in a presence mask. The mask then picks either a direct constructor call or
 * a reflective constructor that fills absent fields from their defaults. toJson writes the same
 * sixteen keys in the same order, so its output reads back through the direct path.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields are set up, to fetch the String and Int
 * delegates, and is not kept afterwards.
 */
class CluReferenceBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CluReferenceBean>() {
    /**
     * The position of a name here is the index that selectName returns, and fromJson's when
     * branches depend on that order. Inserting or reordering a name shifts every later branch and
     * every mask bit. The JSON name does not always match the property:
     * growthValueCalorieReference fills heatReference.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "growthValueKindId",
        "growthValueBreedId",
        "growthValueGrowthCycle",
        "growthValueBodyReference",
        "growthValueHeightReference",
        "growthValueWeightReference",
        "growthValueCalorieReference",
        "growthValueUrineReference",
        "growthValueDefecationReference",
        "growthValueDietReference",
        "growthValueDrinkReference",
        "growthValueFatReference",
        "growthValueMuscleReference",
        "growthValueHeartbeatReference",
        "growthValueSleepReference",
        "growthValueReference"
    )

    /**
     * One delegate serves all fifteen String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "kindId"
    )

    /**
     * This delegate handles only growthValueGrowthCycle, which maps to cycleType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "cycleType"
    )

    @Volatile
    private var constructorRef: Constructor<CluReferenceBean>? = null

    /**
     * The capacity of 38 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter( plus 16 for CluReferenceBean plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CluReferenceBean").append(')')
    }

    /**
     * Keys may arrive in any order, and unknown keys are ignored. A key that holds JSON null
     * throws from Util.unexpectedNull, naming both the property and the JSON key, rather than
     * being treated as absent. A key that appears twice keeps its last value, and its mask bit is
     * simply cleared again.
     */
    override fun fromJson(reader: JsonReader): CluReferenceBean {
        var kindId: String? = null
        var breedId: String? = null
        // The 0 is passed on only when growthValueGrowthCycle is missing. In that case bit 2 stays
        // set, so the reflective constructor ignores the 0 and uses cycleType's default.
        var cycleType: Int? = 0
        var bodyReference: String? = null
        var heightReference: String? = null
        var weightReference: String? = null
        var heatReference: String? = null
        var urineReference: String? = null
        var defecationReference: String? = null
        var dietReference: String? = null
        var drinkReference: String? = null
        var fatReference: String? = null
        var muscleReference: String? = null
        var heartbeatReference: String? = null
        var sleepReference: String? = null
        var growthValueReference: String? = null
        // -1 has every bit set, so each of the 16 properties starts out marked absent; a matched
        // key clears bit i for options index i.
        var mask: Int = -1
        // Throws if the next token is not an object, so a JSON array or a bare value fails here
        // before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name missing from options. The name and its
                    // whole value, including any nested object, are skipped so the loop can
                    // continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kindId",
                        "growthValueKindId",
                        reader
                    )
                    // 1.inv() is every bit except bit 0, so the and clears only kindId's bit and
                    // leaves every other field's state as it was.
                    mask = mask and 1.inv()
                }
                1 -> {
                    breedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "breedId",
                        "growthValueBreedId",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Reads the value as a JSON number through the Int delegate; a string or a
                    // fraction fails inside that delegate.
                    cycleType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cycleType",
                        "growthValueGrowthCycle",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    bodyReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bodyReference",
                        "growthValueBodyReference",
                        reader
                    )
                    // Each branch clears bit 2 to the power of its index, so index 3 clears 8.
                    // Missing only growthValueBodyReference leaves mask at -65536 + 8 = -65528,
                    // which takes the reflective path.
                    mask = mask and 8.inv()
                }
                4 -> {
                    heightReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heightReference",
                        "growthValueHeightReference",
                        reader
                    )
                    mask = mask and 16.inv()
                }
                5 -> {
                    weightReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "weightReference",
                        "growthValueWeightReference",
                        reader
                    )
                    mask = mask and 32.inv()
                }
                6 -> {
                    // The JSON key is growthValueCalorieReference, but the value is stored in
                    // heatReference. Error messages name both.
                    heatReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heatReference",
                        "growthValueCalorieReference",
                        reader
                    )
                    mask = mask and 64.inv()
                }
                7 -> {
                    urineReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urineReference",
                        "growthValueUrineReference",
                        reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    defecationReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defecationReference",
                        "growthValueDefecationReference",
                        reader
                    )
                    mask = mask and 256.inv()
                }
                9 -> {
                    dietReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dietReference",
                        "growthValueDietReference",
                        reader
                    )
                    mask = mask and 512.inv()
                }
                10 -> {
                    drinkReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "drinkReference",
                        "growthValueDrinkReference",
                        reader
                    )
                    mask = mask and 1024.inv()
                }
                11 -> {
                    fatReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fatReference",
                        "growthValueFatReference",
                        reader
                    )
                    mask = mask and 2048.inv()
                }
                12 -> {
                    muscleReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "muscleReference",
                        "growthValueMuscleReference",
                        reader
                    )
                    mask = mask and 4096.inv()
                }
                13 -> {
                    heartbeatReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heartbeatReference",
                        "growthValueHeartbeatReference",
                        reader
                    )
                    mask = mask and 8192.inv()
                }
                14 -> {
                    sleepReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sleepReference",
                        "growthValueSleepReference",
                        reader
                    )
                    mask = mask and 16384.inv()
                }
                15 -> {
                    // Here the JSON key and the property name are the same.
                    growthValueReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "growthValueReference",
                        "growthValueReference",
                        reader
                    )
                    // Index 15 clears bit 15, the highest of the sixteen presence bits. Bits 16 to
                    // 31 are never touched, which is why a complete object leaves mask at
                    // 0xFFFF0000.
                    mask = mask and 32768.inv()
                }
            }
        }
        // Consumes the closing brace. The presence check that follows runs only after the whole
        // object has been read.
        reader.endObject()
        // The fast path runs only when all 16 keys were read, so bits 0 to 15 of mask are all
        // cleared: -1 with its low 16 bits cleared is 0xFFFF0000, which is -65536. Otherwise the
        // declared constructor taking the 16 fields, an Int mask and a Util.DEFAULT_CONSTRUCTOR_MARKER marker is found by
        // reflection. Its parameter order and types must match CluReferenceBean exactly, or the
        // first partial read fails. A bit still set in mask marks that field as absent, so the
        // constructor uses its default for it.
        return if (mask == -65536) {
            // All parameters (except nullable ones) are presents: Fast path.
            CluReferenceBean(
                kindId = kindId as String,
                breedId = breedId as String,
                cycleType = cycleType as Int,
                bodyReference = bodyReference as String,
                heightReference = heightReference as String,
                weightReference = weightReference as String,
                heatReference = heatReference as String,
                urineReference = urineReference as String,
                defecationReference = defecationReference as String,
                dietReference = dietReference as String,
                drinkReference = drinkReference as String,
                fatReference = fatReference as String,
                muscleReference = muscleReference as String,
                heartbeatReference = heartbeatReference as String,
                sleepReference = sleepReference as String,
                growthValueReference = growthValueReference as String
            )
        } else {
            // There's at least one absent parameter we need to partially apply over the defaults.
            val localConstructor = this.constructorRef ?: CluReferenceBean::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                Int::class.java,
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
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            ))
                .apply { this@CluReferenceBeanJsonAdapter.constructorRef = this }

            // Call the synthetic defaults constructor with the presence mask.
            localConstructor.newInstance(
                kindId,
                breedId,
                cycleType,
                bodyReference,
                heightReference,
                weightReference,
                heatReference,
                urineReference,
                defecationReference,
                dietReference,
                drinkReference,
                fatReference,
                muscleReference,
                heartbeatReference,
                sleepReference,
                growthValueReference,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * The parameter has a nullable type because JsonAdapter declares it that way; a null is
     * rejected below instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CluReferenceBean?) {
        // Throws at once, before beginObject, so nothing is written to the writer for a null
        // value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, with no branch for default values. Read back,
        // the output always clears all sixteen mask bits.
        writer.beginObject()
        writer.name("growthValueKindId")
        stringAdapter.toJson(writer, value_.kindId)

        writer.name("growthValueBreedId")
        stringAdapter.toJson(writer, value_.breedId)

        writer.name("growthValueGrowthCycle")
        intAdapter.toJson(writer, value_.cycleType)

        writer.name("growthValueBodyReference")
        stringAdapter.toJson(writer, value_.bodyReference)

        writer.name("growthValueHeightReference")
        stringAdapter.toJson(writer, value_.heightReference)

        writer.name("growthValueWeightReference")
        stringAdapter.toJson(writer, value_.weightReference)

        // The name is written as growthValueCalorieReference, not heatReference, matching index 6
        // in options so the value reads back into the same property.
        writer.name("growthValueCalorieReference")
        stringAdapter.toJson(writer, value_.heatReference)

        writer.name("growthValueUrineReference")
        stringAdapter.toJson(writer, value_.urineReference)

        writer.name("growthValueDefecationReference")
        stringAdapter.toJson(writer, value_.defecationReference)

        writer.name("growthValueDietReference")
        stringAdapter.toJson(writer, value_.dietReference)

        writer.name("growthValueDrinkReference")
        stringAdapter.toJson(writer, value_.drinkReference)

        writer.name("growthValueFatReference")
        stringAdapter.toJson(writer, value_.fatReference)

        writer.name("growthValueMuscleReference")
        stringAdapter.toJson(writer, value_.muscleReference)

        writer.name("growthValueHeartbeatReference")
        stringAdapter.toJson(writer, value_.heartbeatReference)

        writer.name("growthValueSleepReference")
        stringAdapter.toJson(writer, value_.sleepReference)

        writer.name("growthValueReference")
        stringAdapter.toJson(writer, value_.growthValueReference)

        // Closes the object opened above; each name call in between is followed by exactly one
        // value written through its delegate.
        writer.endObject()
    }
}
