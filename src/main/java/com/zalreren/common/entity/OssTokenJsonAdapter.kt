package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OssTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OssToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AccessKeyId", "AccessKeySecret", "Expiration", "SecurityToken", "StatusCode", "bucketNameAvatar", "endPointAvatar", "bucketName", "endpoint", "imagePathAvatar", "imagePath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AccessKeyId")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("OssToken").append(')') }

    override fun fromJson(reader: JsonReader): OssToken {
        var AccessKeyId: String? = null
        var AccessKeySecret: String? = null
        var Expiration: String? = null
        var SecurityToken: String? = null
        var StatusCode: String? = null
        var bucketNameAvatar: String? = null
        var endPointAvatar: String? = null
        var bucketName: String? = null
        var endpoint: String? = null
        var imagePathAvatar: String? = null
        var imagePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    AccessKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccessKeyId", "AccessKeyId", reader)
                }
                1 -> {
                    AccessKeySecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccessKeySecret", "AccessKeySecret", reader)
                }
                2 -> {
                    Expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Expiration", "Expiration", reader)
                }
                3 -> {
                    SecurityToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SecurityToken", "SecurityToken", reader)
                }
                4 -> {
                    StatusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StatusCode", "StatusCode", reader)
                }
                5 -> {
                    bucketNameAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucketNameAvatar", "bucketNameAvatar", reader)
                }
                6 -> {
                    endPointAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPointAvatar", "endPointAvatar", reader)
                }
                7 -> {
                    bucketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucketName", "bucketName", reader)
                }
                8 -> {
                    endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                }
                9 -> {
                    imagePathAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePathAvatar", "imagePathAvatar", reader)
                }
                10 -> {
                    imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath", "imagePath", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OssToken(
            AccessKeyId = AccessKeyId ?: throw Util.missingProperty("AccessKeyId", "AccessKeyId", reader),
            AccessKeySecret = AccessKeySecret ?: throw Util.missingProperty("AccessKeySecret", "AccessKeySecret", reader),
            Expiration = Expiration ?: throw Util.missingProperty("Expiration", "Expiration", reader),
            SecurityToken = SecurityToken ?: throw Util.missingProperty("SecurityToken", "SecurityToken", reader),
            StatusCode = StatusCode ?: throw Util.missingProperty("StatusCode", "StatusCode", reader),
            bucketNameAvatar = bucketNameAvatar ?: throw Util.missingProperty("bucketNameAvatar", "bucketNameAvatar", reader),
            endPointAvatar = endPointAvatar ?: throw Util.missingProperty("endPointAvatar", "endPointAvatar", reader),
            bucketName = bucketName ?: throw Util.missingProperty("bucketName", "bucketName", reader),
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            imagePathAvatar = imagePathAvatar ?: throw Util.missingProperty("imagePathAvatar", "imagePathAvatar", reader),
            imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OssToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AccessKeyId")
        stringAdapter.toJson(writer, value_.AccessKeyId)
        writer.name("AccessKeySecret")
        stringAdapter.toJson(writer, value_.AccessKeySecret)
        writer.name("Expiration")
        stringAdapter.toJson(writer, value_.Expiration)
        writer.name("SecurityToken")
        stringAdapter.toJson(writer, value_.SecurityToken)
        writer.name("StatusCode")
        stringAdapter.toJson(writer, value_.StatusCode)
        writer.name("bucketNameAvatar")
        stringAdapter.toJson(writer, value_.bucketNameAvatar)
        writer.name("endPointAvatar")
        stringAdapter.toJson(writer, value_.endPointAvatar)
        writer.name("bucketName")
        stringAdapter.toJson(writer, value_.bucketName)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("imagePathAvatar")
        stringAdapter.toJson(writer, value_.imagePathAvatar)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.endObject()
    }
}
