/*
 * Converts ServeOrderBean.Pet to and from JSON with Moshi. fromJson matches each key against a
 * fixed option list, reads each value through one shared string adapter and clears one mask bit
 * per field seen. The final mask picks either a direct constructor call or a cached reflective
 * one. toJson writes all three fields in a fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServeOrderBean_PetJsonAdapter(moshi: Moshi) : JsonAdapter<ServeOrderBean.Pet>() {
    /**
     * Index order must match the when branches in fromJson: 0 is petBirthday, 1 is breedName and 2
     * is petNickname.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("petBirthday", "breedName", "petNickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "petBirthday")

    /**
     * The reflective lookup is cached here; volatile makes a stored reference visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServeOrderBean.Pet>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServeOrderBean.Pet").append(')')
    }

    override fun fromJson(reader: JsonReader): ServeOrderBean.Pet {
        var petBirthday: String? = null
        var breedName: String? = null
        var petNickname: String? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared as their fields are read.
        var mask0 = -1
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    petBirthday = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of leaving a non-null property unset.
                    if (petBirthday == null) throw Util.unexpectedNull("petBirthday", "petBirthday", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    breedName = stringAdapter.fromJson(reader)
                    if (breedName == null) throw Util.unexpectedNull("breedName", "breedName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    petNickname = stringAdapter.fromJson(reader)
                    if (petNickname == null) throw Util.unexpectedNull("petNickname", "petNickname", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // -1 with bits 0 to 2 cleared is -8, meaning all three fields were present.
        if (mask0 == -8) {
            return ServeOrderBean.Pet(
                petBirthday = petBirthday as String,
                breedName = breedName as String,
                petNickname = petNickname as String
            )
        }
        
        // Otherwise the Kotlin defaults constructor fills each parameter whose bit is still set;
        // reading only breedName leaves mask0 = -3, so the other two get defaults.
        val localConstructor = this.constructorRef ?: ServeOrderBean.Pet::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        
        return localConstructor.newInstance(petBirthday, breedName, petNickname, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ServeOrderBean.Pet?) {
        // Null is rejected; nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("petBirthday")
        stringAdapter.toJson(writer, value_.petBirthday)
        
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.breedName)
        
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        
        writer.endObject()
    }
}
