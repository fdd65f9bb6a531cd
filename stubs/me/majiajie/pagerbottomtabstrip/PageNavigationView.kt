// Stand-in for the bottom tab bar library's navigation view (pnvTab): a row of tab items built by NavigationBuilder.
package me.majiajie.pagerbottomtabstrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PageNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * 开始添加 tab
     */
    fun custom(): NavigationBuilder = NavigationBuilder(this)
}
