/*
 * Marks one package as collected at a fixed stop by passing the captured stop id and the given
 * package id to the view model.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel

internal class PackageListScreenPackageListScreenClosure3x1x3x1x1x1x1(private val viewModel: PackageListViewModel, private val stopId: String) : Function1<String, Unit> {

    override fun invoke(packageId: String) {
        viewModel.collect(stopId, packageId)
    }
}
