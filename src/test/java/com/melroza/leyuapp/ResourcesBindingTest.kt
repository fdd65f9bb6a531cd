/*
 * Checks the generated DataBinderMapperImpl from both sides. Every layout it registers must
 * inflate through DataBindingUtil into a binding whose public view fields are all filled. A root
 * view carrying a tag the mapper did not generate must be refused with its exact message.
 */
package com.melroza.leyuapp

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melroza.sleephelper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourcesBindingTest {

    /**
     * A fully set-up AppCompatActivity gives the inflater a theme for the layouts' attributes to
     * resolve against; JUnit builds a new one for each test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Every layout the mapper registers inflates through DataBindingUtil, as the screens and
     * dialogs do, into its binding class with each view field found.
     */
    @Test
    fun everyRegisteredLayoutBindsAllItsViews() {
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // Pinned at 30 so that adding or dropping a layout shows up here.
        assertEquals(30, layouts.size)
        for ((tag, layoutId) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity), layoutId, FrameLayout(activity), false
            )
            assertNotNull(tag, binding)
            // DataBindingUtil returns the generated Impl subclass, and the public view fields are
            // declared on the binding class above it.
            for (field in binding.javaClass.superclass.declaredFields) {
                if (Modifier.isPublic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("$tag ${field.name}", field.get(binding))
                }
            }
        }
    }

    @Test
    fun registeredLayoutWithWrongRootTagIsRefused() {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null)
        // The generated mapper compares the root tag with the exact one it wrote for this layout,
        // so a changed suffix is rejected with the message checked below.
        root.tag = "layout/dialog_common_1"
        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, root, R.layout.dialog_common)
        }
        assertEquals("The tag for dialog_common is invalid. Received: layout/dialog_common_1", error.message)
    }
}
