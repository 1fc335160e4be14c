package com.ixberia.energyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The app's start in its host (not part of the test suite; see README): launches the launcher activity
 * against the running back-end stand-in, follows the activities it starts, prints the visible texts of
 * the screen that shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var screen = AppDriver.launch()
        while (true) screen = runCatching { AppDriver.follow<android.app.Activity>(screen, 15) }.getOrNull() ?: break
        AppDriver.idle(3000)
        val root = screen.window.decorView
        println("screen: ${screen.javaClass.simpleName}")
        AppDriver.texts(root).forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
