/*
 * Wraps an ordered list of PackageProto messages in a proto3 message, stored as repeated field 1
 * with the proto name "package". Each element is encoded and decoded through PackageProto.ADAPTER,
 * so this adapter relies on that one for element sizes, bytes and redaction. Unrecognised tags are
 * kept as raw bytes, and they count towards equality, hashing and re-encoding just as the list
 * does.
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

class PackagesProto(
    package_: List<PackageProto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackagesProto, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            label = WireField.Label.REPEATED,
            declaredName = "package",
            adapter = "com.zalnotra.pickupservice.threepl.ble.proto.PackageProto#ADAPTER",
            schemaIndex = 0
    )
    /**
     * The property holds a copy made with immutableCopyOf, so later changes to the caller's list,
     * or to the mutable list built in decode, do not reach the message.
     */
    val package_: List<PackageProto> = immutableCopyOf("package_", package_)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackagesProto) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares the elements pairwise in order, so the same packages in a
        // different order make the messages unequal.
        if (package_ != other.package_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Combines the unknown bytes with the list's hash in the same way as PackageProto, and
            // caches the result under the same rule that 0 means not yet computed.
            result = result * 37 + package_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so an empty message prints as PackagesProto{}.
        if (package_.isNotEmpty()) result += """package_=$package_"""
        return result.joinToString(prefix = "PackagesProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        package_: List<PackageProto> = this.package_,
        unknownFields: ByteString = this.unknownFields
    ): PackagesProto = PackagesProto(package_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PackagesProto> = object : ProtoAdapter<PackagesProto>(
                FieldEncoding.LENGTH_DELIMITED,
                PackagesProto::class,
                "type.googleapis.com/com.zalnotra.pickupservice.threepl.ble.proto.PackagesProto",
                Syntax.PROTO_3,
                null,
                "multidevices.proto"
        ) {
            override fun encodedSize(value: PackagesProto): Int {
                var size = value.unknownFields.size
                // asRepeated writes each element as its own tag-1 length-delimited record. For two
                // packages with tracking number "AB", each element body is 4 bytes, and a tag byte
                // and a length byte bring each record to 6, so 12 bytes in total.
                size += PackageProto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.package_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PackagesProto) {
                // The elements are written in list order, followed by the unknown bytes.
                PackageProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PackagesProto) {
                // This writes in the opposite order to the forward encode, so that after
                // ReverseProtoWriter fills from the end, both encoders give the same bytes.
                writer.writeBytes(value.unknownFields)
                PackageProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_)
            }

            override fun decode(reader: ProtoReader): PackagesProto {
                // Every tag-1 record is appended in the order it arrives, and a message with no
                // such records decodes to an empty list.
                val package_ = mutableListOf<PackageProto>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> package_.add(PackageProto.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackagesProto(
                        package_ = package_,
                        unknownFields = unknownFields
                )
            }

            // Redaction goes down into each element, so unknown bytes are dropped both from this
            // message and from every PackageProto in it.
            override fun redact(value: PackagesProto): PackagesProto = value.copy(
                package_ = value.package_.redactElements(PackageProto.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
