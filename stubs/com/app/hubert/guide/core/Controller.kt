// Stand-in for the NewbieGuide library's controller: puts the guide overlay over the activity; b() removes it.
package com.app.hubert.guide.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.app.hubert.guide.model.GuidePage

class Controller(
    private val activity: Activity,
    private val label: String,
    private val alwaysShow: Boolean,
    private val pages: List<GuidePage>
) {
    private var guideLayout: GuideLayout? = null

    /**
     * 显示第一页；未设置 alwaysShow 时，已显示过的 label 不再显示
     */
    fun show() {
        val sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        if (pages.isEmpty() || (!alwaysShow && sp.getBoolean(label, false))) {
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val layout = GuideLayout(activity, pages[0], content) { b() }
        layout.tag = label
        content.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        guideLayout = layout
        sp.edit().putBoolean(label, true).apply()
    }

    /**
     * 移除引导层
     */
    fun b() {
        guideLayout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        guideLayout = null
    }

    companion object {
        private const val SP_NAME = "NewbieGuide"
    }
}
