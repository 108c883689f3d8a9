/*
 * Carries the outcome of an operation as a Wire proto3 message with a success flag and an error
 * text; RequestProto carries it as field 6. Its ADAPTER follows the same rules as the request's:
 * false and empty values are not written, and absent tags decode to those defaults. Unrecognised
 * tags are kept in unknownFields and emitted again on encode. A ResponseProto() with no unknown
 * fields therefore encodes to zero bytes.
 */
package com.zalnotra.pickupservice.threepl.ble.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The defaults false and "" are the values the adapter leaves out, so a success with no error text
 * costs only the flag's two bytes.
 */
class ResponseProto(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val isSuccess: Boolean = false,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val error: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResponseProto, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality also requires identical unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseProto) return false
        if (unknownFields != other.unknownFields) return false
        if (isSuccess != other.isSuccess) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Cached like RequestProto's hash: 0 in the base field means not yet computed. On the first
     * call, unknownFields, isSuccess and error are folded in with the factor 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isSuccess.hashCode()
            result = result * 37 + error.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The error text passes through sanitize; both fields are printed even when they hold their
     * defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """isSuccess=$isSuccess"""
        result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "ResponseProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        isSuccess: Boolean = this.isSuccess,
        error: String = this.error,
        unknownFields: ByteString = this.unknownFields
    ): ResponseProto = ResponseProto(isSuccess, error, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseProto> = object : ProtoAdapter<ResponseProto>(
                FieldEncoding.LENGTH_DELIMITED,
                ResponseProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.ResponseProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            // Example: isSuccess true with error "timeout" gives 2 bytes for tag 1, plus 1 key, 1
            // length and 7 bytes for tag 2, 11 bytes in all.
            override fun encodedSize(value: ResponseProto): Int {
                var size = value.unknownFields.size
                if (value.isSuccess != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isSuccess)
                if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseProto) {
                if (value.isSuccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
                if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
                writer.writeBytes(value.unknownFields)
            }

            // Writing unknown bytes, then tag 2, then tag 1 into the reverse writer yields the
            // same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResponseProto) {
                writer.writeBytes(value.unknownFields)
                if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
                if (value.isSuccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
            }

            override fun decode(reader: ProtoReader): ResponseProto {
                var isSuccess: Boolean = false
                var error: String = ""
                // Tags other than 1 and 2 go to unknownFields, and a repeated tag keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isSuccess = ProtoAdapter.BOOL.decode(reader)
                        2 -> error = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResponseProto(
                        isSuccess = isSuccess,
                        error = error,
                        unknownFields = unknownFields
                )
            }

            // There are no nested messages to recurse into, so redaction only drops unknown bytes
            // and keeps the error text.
            override fun redact(value: ResponseProto): ResponseProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
