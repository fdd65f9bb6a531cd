/*
 * Reads the launcher intent from the package manager, builds that class reflectively with the
 * intent, and lets the main looper settle. It then draws the decor view into an ARGB_8888 bitmap
 * and compresses it to PNG at quality 100. Native graphics mode is what makes the drawing produce
 * real pixels.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: opens the launcher activity that the manifest names, as a user's
 * tap on the icon does, with the backend stand-in running, and writes what the screen shows to
 * the PNG named by -Dscreenshot.file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Before
    fun startBackend() = BackendServer.start()

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun launcherOpensWelcomeScreen() {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the !! turns that into a failure.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class name comes from the intent at run time, so the cast cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Lets the work posted during setup run, so the drawn screen is settled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.melroza.leyuapp.module.welcome.WelcomeActivity", type.name)

        val root = activity.window.decorView
        // The decor view's size comes from the setup's layout pass; a zero size would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Without -Dscreenshot.file, the image goes to target/screen.png, relative to the working
        // directory.
        val file = File(System.getProperty("screenshot.file") ?: "target/screen.png")
        // absoluteFile gives a relative name a parent folder to create.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A non-empty file is the only check made on the image.
        assertTrue(file.length() > 0)
    }
}
