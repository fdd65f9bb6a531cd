/*
 * String resource ids for the two tab titles.
 */
package app.tabs

import com.melroza.sleephelper.R

val tabTitles = arrayOf(
    R.string.tab_account_out,
    R.string.tab_account_in,
)
