package com.zalnotra.pickupservice.threepl.choice.syncerror

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.AccountInfo
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgrImpl
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.core.data.mapper.choice.EventMapper
import com.zalnotra.pickupservice.threepl.core.data.model.event.Event
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventStatus
import com.zalnotra.pickupservice.threepl.core.data.model.event.EventType
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepositoryImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sync errors screen's list: a stop's offline events read from Room through the app's use case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncErrorViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, ChoiceDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    @Test
    fun listsTheStopsWaitingEventsNewestFirst() {
        LexGlobal.sApplication = app
        val account = AccountMgrImpl().apply { setAccountInfo(AccountInfo("courier01", "10001", "Ana", "", "", 0L)) }
        val events = EventRepositoryImpl(account, db.eventDao(), EventMapper())
        val arrived = Event(type = EventType.Arrive, payload = "", batchId = "9101", time = 1)
        val skipped = Event(type = EventType.Skip, payload = "", batchId = "9101", time = 2, error = "refused")
        val picked = Event(type = EventType.Pickup, payload = "", batchId = "9101", time = 3, status = EventStatus.Done)
        runBlocking { listOf(arrived, skipped, picked).forEach { events.enqueue(it) } }

        val viewModel = SyncErrorViewModel(GetSyncEventUseCaseImpl(events))
        viewModel.loadData(arrived.id, picked.id, skipped.id)
        repeat(50) {
            if (viewModel.uiState.value.events.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf(skipped.id, arrived.id), viewModel.uiState.value.events.map { it.id })
    }
}
