/*
 * Runs whichever activity the manifest marks as launcher, without naming it. Native graphics mode
 * makes drawing the window produce real pixels.
 */
package com.example.dogrigtonesandwallpapers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the manifest's launcher activity, brings it to resumed and writes a PNG of
 * its window to target/start.png (the build folder).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun launcherStartsAndShows() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(launcher, intent).setup()
        assertEquals(Lifecycle.State.RESUMED, (controller.get() as LifecycleOwner).lifecycle.currentState)
        val view = controller.get().window.decorView
        // The bitmap is sized from the laid-out decor view, and createBitmap throws if either side
        // is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The buildDir system property picks the folder. Without it, the file goes to target under
        // the working directory. PNG is lossless, so the quality of 100 has no effect.
        val file = File(System.getProperty("buildDir", "target"), "start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen: $file")
    }
}
