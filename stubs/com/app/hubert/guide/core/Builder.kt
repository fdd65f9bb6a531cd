// Stand-in for the NewbieGuide library's guide builder: label, alwaysShow and pages; show() shows the guide.
package com.app.hubert.guide.core

import android.app.Activity
import com.app.hubert.guide.model.GuidePage

/**
 * Ignores alwaysShow; the library shows each label only once unless alwaysShow(true).
 */
class Builder(private val activity: Activity) {
    private var label = ""
    private val pages = mutableListOf<GuidePage>()

    fun setLabel(label: String): Builder {
        this.label = label
        return this
    }

    fun alwaysShow(alwaysShow: Boolean): Builder = this

    fun addGuidePage(page: GuidePage): Builder {
        pages.add(page)
        return this
    }

    /**
     * 显示引导并返回它的 Controller
     */
    fun show(): Controller {
        val controller = Controller(activity, label, pages)
        controller.show()
        return controller
    }
}
