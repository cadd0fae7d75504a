package com.briravex.dca

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a phone does (the manifest's launcher activity), against the stand-in server,
 * prints what the first screen shows and writes app/target/launch/screen.png. Not part of
 * `mvn test`: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        Servers.use()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(entry.name) as Class<Activity>
        val activity = launch(type, launcher.setClassName(app, entry.name))
        repeat(100) { // about two seconds, real and simulated, to settle
            waitUntil { true }
            Thread.sleep(20)
        }

        val root = activity.window.decorView
        println("Launched ${entry.name}; the screen shows:")
        root.find { view ->
            if (view is TextView && view.isShown) println("  " + (view.text.ifEmpty { view.hint ?: "" }))
            false
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launch/screen.png").absoluteFile.apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
