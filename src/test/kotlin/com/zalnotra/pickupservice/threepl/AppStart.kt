package com.zalnotra.pickupservice.threepl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README (not part of the suite): LPSApp as Android creates it, against the gateway on
 * loopback; SplashActivity, then the screen it opens (after a login of -Dapp.login's courier, if given). Prints what
 * that screen shows and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LPSApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        @BeforeClass @JvmStatic
        fun startGateway() = AppRig.startGateway()

        @AfterClass @JvmStatic
        fun stopGateway() = AppRig.gateway.stop()
    }

    @Test
    fun start() {
        // -Dapp.login=<seeded account>: that courier logs in through the login screen first, as on an earlier start
        System.getProperty("app.login")?.let { AppRig.login(it) }
        val screen = AppRig.start()

        println("Splash opened ${screen.intent.dataString ?: ""} -> ${screen.javaClass.name}")
        print(screen.window.decorView, "")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewRootForTest) return print(view.semanticsOwner.unmergedRootSemanticsNode, indent)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }

    private fun print(node: SemanticsNode, indent: String) {
        val c = node.config
        val words = listOfNotNull(
          c.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
          c.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
          c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
          c.getOrNull(SemanticsProperties.Role)?.let { "<$it>" },
        )
        val next = if (words.isEmpty()) indent else "$indent  ".also { println("$indent- ${words.joinToString(" ")}") }
        node.children.forEach { print(it, next) }
    }
}
