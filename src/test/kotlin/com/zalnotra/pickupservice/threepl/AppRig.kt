package com.zalnotra.pickupservice.threepl

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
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
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity
import gateway.GatewayServer
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a courier meets it, for tests that run from the app's start (named *FromStartTest, each in its own
 * JVM, with @Config(application = LPSApp::class)): the gateway on loopback (started in @BeforeClass, before
 * Robolectric creates LPSApp), SplashActivity, and each screen the app opens, read and driven through its views
 * and Compose semantics as a user would.
 */
internal object AppRig {
    lateinit var gateway: GatewayServer
    private var seed: String? = null

    fun startGateway(seed: String? = null, port: Int = 0) {
        gateway = if (seed == null) GatewayServer.start(port) else GatewayServer.start(port, seed)
        this.seed = seed
        System.setProperty("gateway.url", gateway.url())
    }

    /** After gateway.stop(): a new gateway from the same seed on the same port. */
    fun restartGateway() = startGateway(seed, gateway.port())

    val app: LPSApp get() = ApplicationProvider.getApplicationContext()

    /** Calls the gateway has answered for an API name. */
    fun calls(api: String) = gateway.state().calls().count { it[0].endsWith(api) }

    /** Opens the screen an intent resolves to, as Android would. */
    fun open(intent: Intent): Activity {
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        idle()
        return activity
    }

    /** The next screen the app started (waiting for it), opened. */
    fun next(): Activity {
        waitFor("a screen to start") { shadowOf(app).peekNextStartedActivity() != null }
        return open(shadowOf(app).nextStartedActivity)
    }

    /** SplashActivity, then the screen it opens. */
    fun start(): Activity {
        // as a device names the app's main process (Robolectric leaves it null): WorkManager runs work only there
        app.applicationInfo.processName = app.packageName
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
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        roots.forEach { root -> root.all().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("never happened: $what")
    }

    /** Waits until WorkManager (its in-process scheduler, as LPSApp configures it) has run the unique work [name]. */
    fun waitForWork(name: String) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED).forEach(shadowOf(it)::addCapability)
        }
        val work = WorkManager.getInstance(app)
        waitFor("$name to run") {
            // the device tells whoever listens that its network is up (Robolectric only keeps the listeners)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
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

/** Taps the nth tappable node that shows no words (an icon), counting after the first node that shows [after]. */
internal fun Activity.clickIcon(nth: Int = 1, after: String? = null) {
    val all = nodes()
    val from = if (after == null) 0 else all.indexOfFirst { it.words()?.contains(after, true) == true }
    val icon = all.drop(from).filter { it.words() == null && SemanticsActions.OnClick in it.config }[nth - 1]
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

/** Types into the first text field whose label or hint holds the words ("" for one with neither). */
internal fun Activity.type(label: String, text: String) {
    val node = nodes().firstOrNull { (it.words() ?: "").contains(label, true) && SemanticsActions.SetText in it.config }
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
    windows().forEach(::walk)
    return all
}

/** The activity's window and the dialog windows it opened (toasts drawn as dialogs), in the order shown. */
@Suppress("UNCHECKED_CAST")
private fun Activity.windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    return listOf(window.decorView) + roots.filter { root ->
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
