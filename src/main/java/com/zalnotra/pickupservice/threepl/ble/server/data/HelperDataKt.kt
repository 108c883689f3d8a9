/*
 * Maps pickup data classes to their protobuf messages and back. Responses keep their success flag
 * and error text, and packages keep only their tracking number. Package lists convert element by
 * element, keeping their order.
 */
@file:JvmName("HelperDataKt")

package com.zalnotra.pickupservice.threepl.ble.server.data

import com.zalnotra.pickupservice.threepl.ble.proto.PackageProto
import com.zalnotra.pickupservice.threepl.ble.proto.PackagesProto
import com.zalnotra.pickupservice.threepl.ble.proto.ResponseProto

fun PickupResponse.toProto() = ResponseProto(isSuccess = isSuccess, error = error)

fun Package.toProto() = PackageProto(trackingNumber = trackingNumber)

/**
 * The proto list field is named package_ because package is a Kotlin keyword.
 */
fun Packages.toProto() =
    PackagesProto(
        package_ = packages.map { it.toProto() }
    )

fun PackagesProto.toPackages() =
    Packages(
        packages = package_.map { it.toPackage() }
    )

fun PackageProto.toPackage(): com.zalnotra.pickupservice.threepl.ble.server.data.Package {
    return com.zalnotra.pickupservice.threepl.ble.server.data.Package(trackingNumber = trackingNumber)
}

/**
 * Success flag and error text are copied unchanged, so a round trip through ResponseProto gives an
 * equal PickupResponse.
 */
fun ResponseProto.toResponse() =
    PickupResponse(
        isSuccess = isSuccess,
        error = error
    )
