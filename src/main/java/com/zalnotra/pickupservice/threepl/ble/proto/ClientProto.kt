/*
 * Proto3 message holding one client name, with a Wire adapter that encodes, sizes, decodes and
 * redacts it. An empty name is the field's default and is never written, so it round-trips as
 * absent. Tag numbers the adapter does not know are kept as raw bytes in unknownFields and written
 * back out unchanged.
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

class ClientProto(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientProto, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are not available here; construct instances directly or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientProto) return false
        // Unknown fields take part in equality, so two messages with the same name but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed. A hash that
        // happens to be 0 is recomputed on every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "ClientProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields
    ): ClientProto = ClientProto(name, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientProto> = object : ProtoAdapter<ClientProto>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.ClientProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            override fun encodedSize(value: ClientProto): Int {
                var size = value.unknownFields.size
                // Example: name "ab" takes one key byte, one length byte and two bytes of text, so
                // 4 bytes plus any unknown fields.
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientProto) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ClientProto) {
                // The reverse writer fills its buffer from the end, so unknown fields are written
                // first here to land after the name, matching the forward encode above.
                writer.writeBytes(value.unknownFields)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): ClientProto {
                var name: String = ""
                // forEachTag collects every unhandled field into the returned ByteString; if tag 1
                // appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientProto(
                        name = name,
                        unknownFields = unknownFields
                )
            }

            override fun redact(value: ClientProto): ClientProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
