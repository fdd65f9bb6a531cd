/*
 * Hosts the add-record screen: a ViewPager filled by SectionsPagerAdapter with two
 * AccountAddFragment pages, linked to a TabLayout so tabs and swipes stay in step, plus a back row
 * that closes the screen.
 */
package com.melroza.leyuapp.module.account.add

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.sleephelper.R

class AccountAddActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_add)
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so it runs
        // after the adapter is set.
        tabs.setupWithViewPager(viewPager)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
               finish()
            }

        })
    }
}
