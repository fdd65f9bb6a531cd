package com.melroza.leyuapp.module.account.add

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tabs.tabTitles

class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        // tabTitles needs at least two entries, in the same order as the pages in getItem.
        return context.resources.getString(tabTitles[position])
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // 第一页支出(2)，第二页收入(1)
        val type = if (position == 0) 2 else 1
        return AccountAddFragment.newInstance(type)
    }
}
