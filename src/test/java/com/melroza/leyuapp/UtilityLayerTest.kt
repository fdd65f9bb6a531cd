/*
 * Covers two small UI helpers. The first is MainActivity's back handling, where one press must not
 * close the screen and a second one does. The second is GuideHelper's activity guide, an overlay
 * added to the content view under the tag guide0; it ignores clicks outside its highlighted child,
 * and a click there runs the given listener and removes the overlay.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.media.share.GuideHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilityLayerTest {

    @Test
    fun backPressFinishesMainActivityOnlyOnSecondPress() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guideHighlightClickRunsListenerAndRemovesOverlay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = Button(activity)
        activity.setContentView(target)
        // Runs the work that setContentView posted, so the button is attached before the guide
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        var clicked = false

        GuideHelper.showActivityGuide(activity, target, View.OnClickListener { clicked = true })

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The overlay is found by its tag in android.R.id.content, where showActivityGuide adds
        // it.
        val overlay = content.findViewWithTag<ViewGroup>("guide0")
        assertNotNull(overlay)
        // 引导层不可点空白关闭，只能点高亮区域
        overlay.performClick()
        assertFalse(clicked)
        // The highlight is taken as the last child with a click listener, since the overlay may
        // hold other children.
        val highlight = (0 until overlay.childCount).map { overlay.getChildAt(it) }.last { it.hasOnClickListeners() }
        highlight.performClick()

        assertTrue(clicked)
        // Clicking the highlight also removes the overlay, so the tag lookup gives null.
        assertNull(content.findViewWithTag<ViewGroup>("guide0"))
    }
}
