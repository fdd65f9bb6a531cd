// Stand-in for the NewbieGuide library's controller: puts the guide overlay over the activity; remove() removes it.
package com.app.hubert.guide.core

import android.app.Activity
import android.view.ViewGroup
import com.app.hubert.guide.model.GuidePage

/**
 * Shows only the first page, whereas the library moves through every added GuidePage in turn.
 */
class Controller(
    private val activity: Activity,
    private val label: String,
    private val pages: List<GuidePage>
) {
    private var guideLayout: GuideLayout? = null

    /**
     * 显示第一页
     */
    fun show() {
        if (pages.isEmpty()) {
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val layout = GuideLayout(activity, pages[0], content)
        layout.tag = label
        content.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        guideLayout = layout
    }

    /**
     * 移除引导层
     */
    fun remove() {
        guideLayout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        guideLayout = null
    }
}
