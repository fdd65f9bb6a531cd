// Stand-in for the bottom tab bar library's controller: keeps one tab checked and binds the tabs to a ViewPager both ways.
package me.majiajie.pagerbottomtabstrip

import androidx.viewpager.widget.ViewPager
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class NavigationController(private val tabs: List<BaseTabItem>) {
    private var viewPager: ViewPager? = null

    init {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { select(index) }
        }
        select(0)
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.setChecked(i == index) }
        viewPager?.let {
            if (it.currentItem != index) {
                it.currentItem = index
            }
        }
    }

    /**
     * 点击 tab 切换页面，滑动页面选中对应 tab
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        select(viewPager.currentItem)
    }
}
