/*
 * Proto3 message holding a repeated list of ClientProto entries, each encoded as its own tag-1
 * record through ClientProto's adapter. The list is unmodifiable after construction, and unknown
 * tags are kept in unknownFields just as in the single-client message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ClientsProto(
    client: List<ClientProto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientsProto, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            label = WireField.Label.REPEATED,
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.ClientProto#ADAPTER",
            schemaIndex = 0
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the list passed in do not
     * alter this message.
     */
    val client: List<ClientProto> = immutableCopyOf("client", client)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientsProto) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares element by element in order, so the same clients in a different
        // order make a different message.
        if (client != other.client) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + client.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no clients prints as ClientsProto{}.
        if (client.isNotEmpty()) result += """client=$client"""
        return result.joinToString(prefix = "ClientsProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        client: List<ClientProto> = this.client,
        unknownFields: ByteString = this.unknownFields
    ): ClientsProto = ClientsProto(client, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientsProto> = object : ProtoAdapter<ClientsProto>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientsProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.ClientsProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            override fun encodedSize(value: ClientsProto): Int {
                var size = value.unknownFields.size
                // Messages cannot be packed, so each client adds its own key and length. Example:
                // clients named "a" and "" take 1+1+3 and 1+1+0 bytes, 7 in all; the empty client
                // is still written, as an empty record.
                size += ClientProto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.client)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientsProto) {
                ClientProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.client)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ClientsProto) {
                writer.writeBytes(value.unknownFields)
                // Unknown fields are written first for the reverse writer so they end up after the
                // list, as in the forward encode.
                ClientProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.client)
            }

            override fun decode(reader: ProtoReader): ClientsProto {
                // Each tag-1 record decodes one more client, appended in arrival order.
                val client = mutableListOf<ClientProto>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client.add(ClientProto.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientsProto(
                        client = client,
                        unknownFields = unknownFields
                )
            }

            // Redaction is applied to every element, and this message's own unknown fields are
            // dropped.
            override fun redact(value: ClientsProto): ClientsProto = value.copy(
                client = value.client.redactElements(ClientProto.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
