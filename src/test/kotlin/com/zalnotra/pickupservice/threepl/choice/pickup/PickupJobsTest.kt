/*
 * Runs PackageListViewModel on real pickup use cases over ChoiceRig's scan repository and walks
 * one parcel through a collect, a refusal for another stop, an uncollect and a second collect.
 * JUnit builds a new instance for each test, so each test gets a freshly seeded and downloaded
 * rig, which is closed after it.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup

import android.app.Application
import com.zalnotra.pickupservice.threepl.ChoiceRig
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListEvent
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Stop 7 holds LBX1 and LBX2; LBX3 belongs to stop 8.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupJobsTest {
    /**
     * download() runs while the instance is built, so the store is filled before any test step.
     */
    private val rig = ChoiceRig(ChoiceRig.seed(ChoiceRig.stop(7, 101, "Green Grocer", "LBX1", "LBX2"), ChoiceRig.stop(8, 102, "Blue Books", "LBX3")))
        .apply { download() }
    private val scan = rig.scan

    @After
    fun close() = rig.close()

    private fun waitFor(what: String, condition: () -> Boolean) = rig.waitFor(what, condition)

    @Test
    fun packageListShowsCollectedAndUncollectedParcelsOfTheStop() {
        // Fails if the view model ever asks for submitted parcels.
        val submitted = object : GetSubmittedParcelsUseCase {
            override suspend fun execute(batchId: String) = error("not a submitted batch")
        }
        val vm = PackageListViewModel(submitted, LoadPickedParcelsUseCaseImpl(scan), LoadAllParcelsUseCaseImpl(scan), PickupUseCaseImpl(scan), UnpickupUseCaseImpl(scan))
        vm.collect("7", "LBX1")
        // Both conditions together mean the reload after the collect has finished, with LBX1
        // collected and LBX2 not.
        waitFor("collect and reload") { vm.state.value.parcels == mapOf("LBX1" to true, "LBX2" to false) && !vm.state.value.loading }
        assertEquals(PackageListEvent.CollectSuccess("LBX1"), vm.state.value.event)

        // LBX3 is seeded under stop 8, so collecting it at stop 7 must fail with BarcodeNotInStop.
        vm.collect("7", "LBX3")
        waitFor("other stop") { vm.state.value.event is PackageListEvent.CollectFailed }
        assertTrue((vm.state.value.event as PackageListEvent.CollectFailed).error is PickupException.BarcodeNotInStop)

        vm.uncollect("7", "LBX1")
        waitFor("uncollect and reload") { vm.state.value.parcels == mapOf("LBX1" to false, "LBX2" to false) && !vm.state.value.loading }
        assertEquals(PackageListEvent.UncollectSuccess("LBX1"), vm.state.value.event)

        // A parcel that was uncollected can be collected again.
        vm.collect("7", "LBX1")
        waitFor("an uncollected parcel collected again") { vm.state.value.parcels["LBX1"] == true && !vm.state.value.loading }
    }
}
