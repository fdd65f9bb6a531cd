// Stand-in for the bottom tab bar library's builder: collects tab items, then lays them out in the navigation view.
package me.majiajie.pagerbottomtabstrip

import android.widget.LinearLayout
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class NavigationBuilder(private val navigationView: PageNavigationView) {
    private val tabs = mutableListOf<BaseTabItem>()

    /**
     * 添加一个 tab，空 tab 不添加
     */
    fun addItem(tab: BaseTabItem?): NavigationBuilder {
        if (tab != null) {
            tabs.add(tab)
        }
        return this
    }

    /**
     * 把 tab 等分放入导航栏，默认选中第一个
     */
    fun build(): NavigationController {
        navigationView.removeAllViews()
        for (tab in tabs) {
            navigationView.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        return NavigationController(tabs)
    }
}
