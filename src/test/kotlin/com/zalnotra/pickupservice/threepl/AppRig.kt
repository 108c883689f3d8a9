package com.zalnotra.pickupservice.threepl

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopInstance
import gateway.GatewayServer
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The app as a courier meets it, for tests that run from the app's start (named *FromStartTest, each in its own
 * JVM, with @Config(application = LPSApp::class)): the gateway on loopback (started in @BeforeClass, before
 * Robolectric creates LPSApp), SplashActivity, and each screen the app opens, read and driven through its views
 * and Compose semantics as a user would.
 */
internal object AppRig {
    lateinit var gateway: GatewayServer
    private var seed: String? = null
    private val screens = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun startGateway(seed: String? = null, port: Int = 0) {
        this.seed = seed
        gateway = if (seed == null) GatewayServer.start(port) else GatewayServer.start(port, seed)
        System.setProperty("gateway.url", gateway.url())
    }

    /** A fresh gateway (same seed) where the stopped one listened. */
    fun restartGateway() = startGateway(seed, gateway.port())

    val app: LPSApp get() = ApplicationProvider.getApplicationContext()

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
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next()
    }

    /** From the start: the login screen, filled in and submitted as a courier would. Returns the next screen. */
    fun login(account: String = "courier01", password: String = "secret"): Activity {
        val login = start()
        login.type("mobile", account)
        login.type("password", password)
        login.click("Login")
        return next()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("never happened: $what")
    }
}

/** Every text the screen shows: its views' (and its open dialog's) and its Compose nodes' (merged as a user reads them). */
internal fun Activity.texts(): List<String> = nodes().mapNotNull { it.words() } + views().filterIsInstance<TextView>()
    .filter { it.isShown }.map { it.text.toString() }

/** Taps the first Compose node or view that shows the text (case-insensitive) and can be tapped. */
internal fun Activity.click(text: String) {
    val node = nodes().firstOrNull { it.words()?.contains(text, true) == true && SemanticsActions.OnClick in it.config }
    if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
    else views().first { it.isShown && it is TextView && it.text.contains(text, true) && it.isClickable }.performClick()
    AppRig.waitFor("$text to be handled") { true }
}

/** Taps the n-th tappable Compose node that shows no words (an icon, a logo). */
internal fun Activity.tapUnlabelled(index: Int = 0) {
    nodes().filter { it.words() == null && SemanticsActions.OnClick in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()
    AppRig.idle()
}

/** Types into the first text field whose label or hint holds the words. */
internal fun Activity.type(label: String, text: String) {
    val node = nodes().firstOrNull { it.words()?.contains(label, true) == true && SemanticsActions.SetText in it.config }
    if (node != null) node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    else views().filterIsInstance<TextView>().first { it.isShown && it.hint?.contains(label, true) == true }.text = text
    AppRig.idle()
}

private fun Activity.views(): List<View> {
    val all = mutableListOf<View>()
    fun walk(view: View) {
        all += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { walk(it.window!!.decorView) }
    return all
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
