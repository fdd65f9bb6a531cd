// Stand-in for the bottom tab bar library's tab item base class: a view that can be checked.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.widget.FrameLayout

abstract class BaseTabItem(context: Context) : FrameLayout(context) {
    /**
     * Lacks the library's message-count and title methods.
     */
    abstract fun setChecked(checked: Boolean)
}
