/*
 * Models a protobuf message with one string field, a tracking number, and the Wire ProtoAdapter
 * that converts it to and from proto3 wire bytes. The constructor keeps the string plus any raw
 * bytes whose tags the decoder did not recognise. The companion ADAPTER is the only path between
 * objects and bytes: it sizes, encodes forward or in reverse, decodes and redacts. equals,
 * hashCode and copy all treat those unknown bytes as part of the value, so unrecognised data
 * survives a round trip.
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

// Proto Definitions
class PackageProto(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val trackingNumber: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageProto, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers, so changed instances must
     * come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageProto) return false
        // Two messages with the same tracking number but different unrecognised bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (trackingNumber != other.trackingNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trackingNumber.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The tracking number is always shown, even when empty, while unknown fields are left out
        // of the text.
        result += """trackingNumber=${sanitize(trackingNumber)}"""
        return result.joinToString(prefix = "PackageProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        trackingNumber: String = this.trackingNumber,
        unknownFields: ByteString = this.unknownFields
    ): PackageProto = PackageProto(trackingNumber, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PackageProto> = object : ProtoAdapter<PackageProto>(
                FieldEncoding.LENGTH_DELIMITED,
                PackageProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.PackageProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            override fun encodedSize(value: PackageProto): Int {
                var size = value.unknownFields.size
                // A tracking number of "AB" adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in
                // total. An empty value adds nothing because proto3 omits default values.
                if (value.trackingNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trackingNumber)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PackageProto) {
                // The known field is written before the unknown bytes, and the reverse encoder
                // below must produce the same order.
                if (value.trackingNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trackingNumber)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PackageProto) {
                // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first places them after the field in the output.
                writer.writeBytes(value.unknownFields)
                if (value.trackingNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trackingNumber)
            }

            override fun decode(reader: ProtoReader): PackageProto {
                var trackingNumber: String = ""
                // forEachTag collects every unmatched field into the returned ByteString. If tag 1
                // appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> trackingNumber = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageProto(
                        trackingNumber = trackingNumber,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and the tracking number is kept as it is.
            override fun redact(value: PackageProto): PackageProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
