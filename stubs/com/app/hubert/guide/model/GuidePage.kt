// Stand-in for the NewbieGuide library's guide page: its layout, whether a tap anywhere cancels it, and its highlights.
package com.app.hubert.guide.model

import android.view.View

/**
 * Drops the shape and everywhereCancelable, which the library keeps for drawing and
 * tap-to-dismiss.
 */
class GuidePage {
    var layoutRes = 0
        private set
    val highLights = mutableListOf<HighLight>()

    /**
     * 设置引导页布局
     */
    fun setLayoutRes(layoutRes: Int): GuidePage {
        this.layoutRes = layoutRes
        return this
    }

    fun setEverywhereCancelable(cancelable: Boolean): GuidePage = this

    /**
     * view 为空时不添加高亮
     */
    fun addHighLight(view: View?, shape: HighLight.Shape, options: HighlightOptions): GuidePage {
        if (view != null) {
            highLights.add(HighLight(view, options))
        }
        return this
    }

    companion object {
        fun newInstance(): GuidePage = GuidePage()
    }
}
