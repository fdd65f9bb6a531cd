// Stand-in for the bottom tab bar library's builder: collects tab items, then lays them out in the navigation view.
package e.a.a.h

import android.widget.LinearLayout

class NavigationBuilder(private val navigationView: PageNavigationView) {
    private val tabs = mutableListOf<a>()

    /**
     * 添加一个 tab，空 tab 不添加
     */
    fun a(tab: a?): NavigationBuilder {
        if (tab != null) {
            tabs.add(tab)
        }
        return this
    }

    /**
     * 把 tab 等分放入导航栏，默认选中第一个
     */
    fun a(): NavigationController {
        navigationView.removeAllViews()
        for (tab in tabs) {
            navigationView.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        return NavigationController(tabs)
    }
}
