/*
 * Records analytics events tagged with a session id and the current screen, and sends them through
 * AddTrackingEventUseCase, which Dagger injects in init. Process lifecycle callbacks clear the
 * session on process creation and on going to the background, and activity callbacks are
 * registered only while the app is in the foreground. On each pause, a resumed activity yields a
 * SCREEN_VIEW event with its duration. The static companion methods forward to one lazily created
 * instance, and init must run before logEvent because context and the use case are lateinit.
 */
package com.zalnotra.lmsandroid.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.lmsandroid.tracker.di.DaggerTrackerComponent
import com.zalnotra.lmsandroid.tracker.di.TrackerModule
import com.zalnotra.lmsandroid.tracker.model.EventType
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCase
import com.zalnotra.lmsandroid.tracker.workmanager.SyncTrackingEventWorker
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Tracker {
    @Inject
    internal lateinit var addTrackingEventUseCase: AddTrackingEventUseCase

    private lateinit var context: Application
    /**
     * Set when an activity resumes and read on pause to work out the screen view duration.
     */
    internal var startTime: Long = 0L
    internal var screenName: String = ""

    /**
     * Injection has to finish before the observer is added, because onCreate may run during
     * addObserver and onCreate needs context.
     */
    internal fun init(context: Application) {
        this.context = context
        val component = DaggerTrackerComponent
            .builder()
            .trackerModule(TrackerModule(context))
            .build()
        component.inject(this)

        // A new session starts whenever the process is created or comes back from the background
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Clears any id left over from an earlier process and schedules the periodic sync of
            // stored events.
            override fun onCreate(owner: LifecycleOwner) {
                SessionManager.getInstance(context).clearSessionId()
                syncEvent()
            }

            override fun onStart(owner: LifecycleOwner) {
                context.registerActivityLifecycleCallbacks(activityLifecycleCallback)
            }

            // Clearing here makes the next getSessionId create a fresh id once the app is back in
            // the foreground.
            override fun onStop(owner: LifecycleOwner) {
                SessionManager.getInstance(context).clearSessionId()
                context.unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
            }
        })
    }

    internal fun logEvent(
        eventName: String,
        module: String = "",
        screenName: String? = null,
        params: Map<String, String>,
    ) {
        val sessionId = SessionManager.getInstance(context).getSessionId()
        val data =
            AddTrackingEventUseCase.TrackingData(
                module = module,
                sessionId = sessionId,
                eventName = eventName,
                screenName = screenName ?: this.screenName,
                payload = params
            )
        // The events are stored in a coroutine, so logEvent returns before the use case finishes.
        GlobalScope.launch { addTrackingEventUseCase(listOf(data)) }
    }

    internal val activityLifecycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

        override fun onActivityStarted(p0: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            LexLog.d(TAG, "onActivityResumed ${activity.javaClass.simpleName}")
            screenName = activity.javaClass.simpleName
            startTime = System.currentTimeMillis()
        }

        override fun onActivityPaused(activity: Activity) {
            LexLog.d(TAG, "onActivityPaused ${activity.localClassName}")
            // Example: resumed at 1000 ms and paused at 4500 ms gives a duration of "3500".
            logEvent(
                eventName = EventType.SCREEN_VIEW.value,
                screenName = activity.javaClass.simpleName,
                params = mapOf(
                    "duration" to (System.currentTimeMillis() - startTime).toString()
                )
            )
        }

        override fun onActivityStopped(p0: Activity) {}

        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}

        override fun onActivityDestroyed(p0: Activity) {}
    }

    internal fun syncEvent() {
        // REPLACE swaps out any periodic work already queued under this unique name, so each
        // process start has exactly one sync schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "worker_sync_tracking_event",
            ExistingPeriodicWorkPolicy.REPLACE,
            SyncTrackingEventWorker.create()
        )
    }

    companion object {
        private const val TAG = "Tracker"
        @Volatile
        private var tracker: Tracker? = null

        /**
         * Changed only through init, which stores it before the instance is set up.
         */
        @JvmStatic
        @Volatile
        var customDomain: String = ""
            private set

        @JvmStatic
        private val instance: Tracker
            get() = tracker ?: synchronized(this) {
                tracker ?: Tracker().also { tracker = it }
            }

        @JvmStatic
        fun init(context: Application, customDomain: String = "") {
            this.customDomain = customDomain
            instance.init(context)
        }

        @JvmStatic
        fun logEvent(
            eventName: String,
            module: String = "",
            screenName: String? = null,
            params: Map<String, String>,
        ) {
            instance.logEvent(eventName, module, screenName, params)
        }
    }
}
