package com.zalnotra.pickupservice.threepl

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

    fun startGateway(seed: String? = null) {
        gateway = if (seed == null) GatewayServer.start(0) else GatewayServer.start(0, seed)
        System.setProperty("gateway.url", gateway.url())
    }

    /** After gateway.stop(): the gateway back on its port, going on from where it stopped. */
    fun restartGateway() {
        gateway = gateway.restart()
    }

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
        windows().forEach { root -> root.views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every window's root view: the screens' and their dialogs' and sheets'. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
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

/** Taps the nth tappable node that shows no words (an icon), counting after the first node that shows [after] (nth < 0: from the end). */
internal fun Activity.clickIcon(nth: Int = 1, after: String? = null) {
    val all = nodes()
    val from = if (after == null) 0 else all.indexOfFirst { it.words()?.contains(after, true) == true }
    val icons = all.drop(from).filter { it.words() == null && SemanticsActions.OnClick in it.config }
    val icon = icons[if (nth < 0) icons.size + nth else nth - 1]
    icon.config[SemanticsActions.OnClick].action!!.invoke()
    AppRig.waitFor("the icon's tap to be handled") { true }
}

/** Types into the first text field whose label or hint holds the words ("" for one with neither). */
internal fun Activity.type(label: String, text: String) {
    val node = nodes().firstOrNull { (it.words() ?: "").contains(label, true) && SemanticsActions.SetText in it.config }
    if (node != null) node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    else views().filterIsInstance<TextView>().first { it.isShown && it.hint?.contains(label, true) == true }.text = text
    AppRig.idle()
}

private fun View.views(): List<View> {
    val all = mutableListOf<View>()
    fun walk(view: View) {
        all += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return all
}

/** The screen's own window, then the windows of its dialogs and sheets. */
private fun Activity.views(): List<View> {
    fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
    val own = AppRig.windows().filter { it !== window.decorView && it.context.activity() === this }
    return (listOf(window.decorView) + own).flatMap { it.views() }
}

internal fun Activity.dump() {
    fun walk(node: SemanticsNode, d: Int) {
        println("DUMP " + " ".repeat(d) + node.boundsInRoot + node.size + node.positionInRoot + " " + node.words() + " " + node.config.map { it.key.name } + node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() to it.maxValue() })
        node.children.forEach { walk(it, d + 1) }
    }
    views().filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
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
