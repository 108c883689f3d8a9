/*
 * Defines the request envelope sent over the BLE link as a Wire proto3 message. It holds an op
 * code plus an optional name, barcode, clients, packages, response and start flag. The companion
 * ADAPTER sizes, encodes, decodes and redacts it, and passes nested messages to the ClientsProto,
 * PackagesProto and ResponseProto adapters. A field still at its proto3 default is left out of the
 * bytes: op code NAME, an empty string, a null message or false. Decoding restores that same
 * default when the tag is absent. Tags the decoder does not know are kept in unknownFields and
 * written back on encode.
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
 * Each parameter defaults to the value the adapter treats as absent, so RequestProto() encodes to
 * nothing beyond its unknown fields. Callers set only what their op code needs, as in
 * RequestProto(opCode = OpCodeProto.DISCONNECT).
 */
class RequestProto(
    @field:WireField(
            tag = 1,
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.OpCodeProto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val opCode: OpCodeProto = OpCodeProto.NAME,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val name: String = "",
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
    )
    val barcode: String = "",
    @field:WireField(
            tag = 4,
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.ClientsProto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val clients: ClientsProto? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.PackagesProto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
    )
    val packages: PackagesProto? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.ResponseProto#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5
    )
    val response: ResponseProto? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6
    )
    val startPickup: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestProto, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin and throws AssertionError if reached from Java; instances are made with
    // the constructor or with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Messages that differ only in unrecognised tags compare unequal, because unknownFields is
    // checked too; nested messages are compared by their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestProto) return false
        if (unknownFields != other.unknownFields) return false
        if (opCode != other.opCode) return false
        if (name != other.name) return false
        if (barcode != other.barcode) return false
        if (clients != other.clients) return false
        if (packages != other.packages) return false
        if (response != other.response) return false
        if (startPickup != other.startPickup) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message's hashCode field, where 0 means not yet computed;
        // a message whose hash really is 0 is recomputed on each call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in as result * 37 + its hash, in tag order, and a null nested
            // message counts as 0.
            result = result * 37 + opCode.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + barcode.hashCode()
            result = result * 37 + (clients?.hashCode() ?: 0)
            result = result * 37 + (packages?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + startPickup.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize; the three nested messages appear only when non-null, while
    // opCode, name, barcode and startPickup are printed even at their defaults.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """opCode=$opCode"""
        result += """name=${sanitize(name)}"""
        result += """barcode=${sanitize(barcode)}"""
        if (clients != null) result += """clients=$clients"""
        if (packages != null) result += """packages=$packages"""
        if (response != null) result += """response=$response"""
        result += """startPickup=$startPickup"""
        return result.joinToString(prefix = "RequestProto{", separator = ", ", postfix = "}")
    }

    // Arguments left out keep this message's values, unknownFields included; redact relies on this
    // to change only the nested messages and unknown bytes.
    fun copy(
        opCode: OpCodeProto = this.opCode,
        name: String = this.name,
        barcode: String = this.barcode,
        clients: ClientsProto? = this.clients,
        packages: PackagesProto? = this.packages,
        response: ResponseProto? = this.response,
        startPickup: Boolean = this.startPickup,
        unknownFields: ByteString = this.unknownFields
    ): RequestProto = RequestProto(opCode, name, barcode, clients, packages, response, startPickup, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field; the Message superclass is
        // given this same adapter.
        @JvmField
        val ADAPTER: ProtoAdapter<RequestProto> = object : ProtoAdapter<RequestProto>(
                FieldEncoding.LENGTH_DELIMITED,
                RequestProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.RequestProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            // Must skip exactly the fields encode skips, since the size is used as the length
            // prefix when the message is written length-delimited. Example: startPickup true with
            // everything else default gives 1 key byte plus 1 value byte, 2 bytes; adding name
            // "abc" adds 1 key, 1 length and 3 bytes, 7 in all.
            override fun encodedSize(value: RequestProto): Int {
                var size = value.unknownFields.size
                // NAME is the identity value here, so a request whose op code is NAME carries no
                // tag 1 and decodes back to NAME.
                if (value.opCode != OpCodeProto.NAME) size += OpCodeProto.ADAPTER.encodedSizeWithTag(1, value.opCode)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.barcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.barcode)
                if (value.clients != null) size += ClientsProto.ADAPTER.encodedSizeWithTag(4, value.clients)
                if (value.packages != null) size += PackagesProto.ADAPTER.encodedSizeWithTag(5, value.packages)
                if (value.response != null) size += ResponseProto.ADAPTER.encodedSizeWithTag(6, value.response)
                if (value.startPickup != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.startPickup)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RequestProto) {
                if (value.opCode != OpCodeProto.NAME) OpCodeProto.ADAPTER.encodeWithTag(writer, 1, value.opCode)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.barcode)
                if (value.clients != null) ClientsProto.ADAPTER.encodeWithTag(writer, 4, value.clients)
                if (value.packages != null) PackagesProto.ADAPTER.encodeWithTag(writer, 5, value.packages)
                if (value.response != null) ResponseProto.ADAPTER.encodeWithTag(writer, 6, value.response)
                if (value.startPickup != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.startPickup)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending tag
            // order with unknown bytes first, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RequestProto) {
                writer.writeBytes(value.unknownFields)
                if (value.startPickup != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.startPickup)
                if (value.response != null) ResponseProto.ADAPTER.encodeWithTag(writer, 6, value.response)
                if (value.packages != null) PackagesProto.ADAPTER.encodeWithTag(writer, 5, value.packages)
                if (value.clients != null) ClientsProto.ADAPTER.encodeWithTag(writer, 4, value.clients)
                if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.barcode)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.opCode != OpCodeProto.NAME) OpCodeProto.ADAPTER.encodeWithTag(writer, 1, value.opCode)
            }

            override fun decode(reader: ProtoReader): RequestProto {
                // Each local starts at its field default, so a tag missing from the input leaves
                // that field at the default.
                var opCode: OpCodeProto = OpCodeProto.NAME
                var name: String = ""
                var barcode: String = ""
                var clients: ClientsProto? = null
                var packages: PackagesProto? = null
                var response: ResponseProto? = null
                var startPickup: Boolean = false
                // forEachTag reads tags until the message ends and returns the bytes kept as
                // unknown; tags other than 1 to 7 go there, and a tag seen twice overwrites the
                // earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            opCode = OpCodeProto.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An op code number OpCodeProto does not know is kept as a varint
                            // unknown field under tag 1 instead of failing the decode. Example: 99
                            // leaves opCode at NAME, or at an earlier decoded value, and
                            // re-encoding writes 99 back through unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> barcode = ProtoAdapter.STRING.decode(reader)
                        4 -> clients = ClientsProto.ADAPTER.decode(reader)
                        5 -> packages = PackagesProto.ADAPTER.decode(reader)
                        6 -> response = ResponseProto.ADAPTER.decode(reader)
                        7 -> startPickup = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestProto(
                        opCode = opCode,
                        name = name,
                        barcode = barcode,
                        clients = clients,
                        packages = packages,
                        response = response,
                        startPickup = startPickup,
                        unknownFields = unknownFields
                )
            }

            // Recurses into the three nested messages through their adapters and drops all unknown
            // bytes; op code, name, barcode and startPickup are returned unchanged.
            override fun redact(value: RequestProto): RequestProto = value.copy(
                clients = value.clients?.let(ClientsProto.ADAPTER::redact),
                packages = value.packages?.let(PackagesProto.ADAPTER::redact),
                response = value.response?.let(ResponseProto.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
