package com.zalnotra.pickupservice.threepl

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity
import gateway.GatewayServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock

/**
 * The app as a courier meets it, for tests that run from the app's start (named *FromStartTest, each in its own
 * JVM, with @Config(application = LPSApp::class)): the gateway on loopback (started in @BeforeClass, before
 * Robolectric creates LPSApp), SplashActivity, and each screen the app opens, read and driven through its views
 * and Compose semantics as a user would.
 */
internal object AppRig {
    lateinit var gateway: GatewayServer
    private val screens = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun startGateway(seed: String? = null, port: Int = 0) =
        use(if (seed == null) GatewayServer.start(port) else GatewayServer.start(port, seed))

    fun use(server: GatewayServer) {
        gateway = server
        System.setProperty("gateway.url", gateway.url())
    }

    /** After gateway.stop(): the gateway back on its port, going on from where it stopped (sessions kept). */
    fun restartGateway() {
        gateway = gateway.restart()
    }

    /** For @After in a class whose tests use WorkManager: the process ends, so the next test's app sets up its own WorkManager (Robolectric keeps the static that holds it). */
    fun endProcess() = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)

    val app: LPSApp get() = ApplicationProvider.getApplicationContext()

    /** The signed-in courier's offline events still to sync. */
    fun queuedEvents() = runBlocking { ChoiceDatabase.getInstance(app).eventDao().getQueue(AccountMgr.getInstance().getAccount()!!.accountId) }

    /** Calls the gateway has answered for an API name. */
    fun calls(api: String) = gateway.state().calls().count { it[0].endsWith(api) }

    /** Opens the screen an intent resolves to, as Android would. */
    fun open(intent: Intent): Activity {
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        screens[controller.get()] = controller
        idle()
        return controller.get()
    }

    /** The next screen the app started (waiting for it), opened. */
    fun next(): Activity {
        waitFor("a screen to start") { shadowOf(app).peekNextStartedActivity() != null }
        return open(shadowOf(app).nextStartedActivity)
    }

    /** The device as a photo proof needs it: camera and location granted, a back camera, and a fresh location fix here. */
    fun device(latitude: Double, longitude: Double) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)) // up for a while, as a device is (the app refreshes fixes older than 3 minutes)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis(); it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** From a screen with a photo proof: its [nth] add-photo tile, the camera screen, a picture, Submit. Returns the stamped photo. */
    fun takePhoto(screen: Activity, after: String = "Record proof", nth: Int = 1): File {
        shadowOf(app).clearNextStartedActivities()
        screen.clickIcon(nth, after = after)
        val camera = next()
        camera.findViewById<View>(com.zalnotra.pickupservice.threepl.camera.R.id.captureBtn)!!.performClick()
        waitFor("the photo") { camera.findViewById<View>(com.zalnotra.pickupservice.threepl.camera.R.id.submitBtn)!!.isShown }
        val stamped = File(camera.filesDir, "Lex/Stamp").listFiles()!!.maxBy { it.lastModified() }
        camera.click("Submit")
        return stamped
    }

    /**
     * The app's process starts again (after the app ended it). Robolectric keeps one LPSApp and one class loader per
     * test, so what a new process would not have, the mtop instance made at the last start, is dropped, and the start runs anew.
     */
    fun restartProcess() {
        MTopInstance::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        idle()
    }

    /** The phone goes online: its network has internet and is validated, told to whoever listens (WorkManager's network constraint). */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
        idle()
    }

    /** The courier leaves the screen (another app or screen comes over it): it pauses and stops, as Android does. */
    fun leave(activity: Activity) {
        screens.getValue(activity).pause().stop()
        idle()
    }

    /**
     * SplashActivity, then the screen it opens. First what Android does at process start and Robolectric leaves out:
     * the process is named (the package, as the manifest leaves it) and the manifest's start-up provider runs.
     */
    fun start(): Activity {
        if (app.applicationInfo.processName != app.packageName) {
            app.applicationInfo.processName = app.packageName
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next()
    }

    /** From the start: the login screen, filled in and submitted as a courier would. Returns the next screen. */
    fun login(account: String = "courier01", password: String = "secret"): Activity {
        val login = start()
        if (login !is LoginActivity) return login // still signed in from an earlier test of the class
        login.type("mobile", account)
        login.type("password", password)
        login.click("Login")
        return next()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Compose measures and places (a lazy list composes its items) when a frame is drawn, which Robolectric does not draw
        roots().flatMap { it.views() }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000 // a busy machine runs the app's background work slowly
        while (System.currentTimeMillis() < until) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("never happened: $what")
    }

    /** Waits until WorkManager (its in-process scheduler, as LPSApp configures it) has run the unique work [name], the phone online. */
    fun waitForWork(name: String) {
        val work = WorkManager.getInstance(app)
        waitFor("$name to run") {
            online() // each turn: Robolectric tells a listener registered later (WorkManager's, once it tracks the work) nothing
            work.getWorkInfosForUniqueWork(name).get().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } }
        }
    }
}

/** Every text the screen shows: its views' and its Compose nodes' (merged as a user reads them). */
internal fun Activity.texts(): List<String> = nodes().mapNotNull { it.words() } + views().filterIsInstance<TextView>()
    .filter { it.isShown }.map { it.text.toString() }

/** Taps the first Compose node or view that shows the text (case-insensitive) and can be tapped, after the first node that shows [after]. */
internal fun Activity.click(text: String, after: String? = null) {
    val all = nodes()
    val node = all.drop(if (after == null) 0 else all.indexOfFirst { it.words()?.contains(after, true) == true })
        .firstOrNull { it.words()?.contains(text, true) == true && SemanticsActions.OnClick in it.config }
    if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
    else views().first { it.isShown && it is TextView && it.text.contains(text, true) && it.isClickable }.performClick()
    AppRig.waitFor("$text to be handled") { true }
}

/** Taps the nth tappable node that shows no words (an icon), counting after the first node that shows [after] (nth < 0: from the end). */
internal fun Activity.clickIcon(nth: Int = 1, after: String? = null) {
    val all = nodes()
    val from = if (after == null) 0 else all.indexOfFirst { it.words()?.contains(after, true) == true }
    val icons = all.drop(from).filter { it.words() == null && SemanticsActions.OnClick in it.config }
    val icon = icons[if (nth < 0) icons.size + nth else nth - 1]
    icon.config[SemanticsActions.OnClick].action!!.invoke()
    AppRig.waitFor("the icon's tap to be handled") { true }
}

/** Touches the first Compose node that shows the text where it is drawn (for parts that answer touches only). */
internal fun Activity.touch(text: String) {
    val root = views().filterIsInstance<ViewRootForTest>().first { root ->
        root.semanticsOwner.getAllSemanticsNodes(true).any { it.words()?.contains(text, true) == true }
    }
    val at = root.semanticsOwner.getAllSemanticsNodes(true).first { it.words()?.contains(text, true) == true }.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
    }
    AppRig.waitFor("$text to be touched") { true }
}

/** Picks the item that shows the text in the first list or spinner that offers it. */
internal fun Activity.pick(text: String) {
    val list = views().filterIsInstance<AdapterView<*>>().first { list ->
        (0 until list.count).any { list.getItemAtPosition(it).toString().contains(text, true) }
    }
    list.setSelection((0 until list.count).first { list.getItemAtPosition(it).toString().contains(text, true) })
    AppRig.waitFor("$text to be picked") { true }
}

/** How many tappable nodes that show no words (icons, images) the screen has between the nodes that show [after] and [before]. */
internal fun Activity.icons(after: String, before: String): Int {
    val all = nodes().map { it.words() to (SemanticsActions.OnClick in it.config) }
    return all.subList(all.indexOfFirst { it.first?.contains(after, true) == true }, all.indexOfFirst { it.first?.contains(before, true) == true })
        .count { it.first == null && it.second }
}

/** Types into the first text field whose label or hint holds the words ("" for one with neither). */
internal fun Activity.type(label: String, text: String) {
    val node = nodes().firstOrNull { (it.words() ?: "").contains(label, true) && SemanticsActions.SetText in it.config }
    if (node != null) node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    else views().filterIsInstance<TextView>().first { it.isShown && it.hint?.contains(label, true) == true }.text = text
    AppRig.idle()
}

internal fun Activity.views(): List<View> = windows().flatMap { it.views() }

private fun View.views(): List<View> {
    val all = mutableListOf<View>()
    fun walk(view: View) {
        all += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return all
}

/** Every window's root view, in the order shown. */
@Suppress("UNCHECKED_CAST")
private fun roots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>)
}

/** The activity's window and the dialog windows it opened (toasts drawn as dialogs), in the order shown. */
private fun Activity.windows(): List<View> {
    return listOf(window.decorView) + roots().filter { root ->
        root !== window.decorView && root.isShown &&
            generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.any { it === this }
    }
}

private fun Activity.nodes(): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    views().filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
    return all
}

private fun SemanticsNode.words(): String? = listOfNotNull(
    config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
    config.getOrNull(SemanticsProperties.EditableText)?.toString(),
    config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
).joinToString(" ").ifEmpty { null }
