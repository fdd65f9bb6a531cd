/*
 * Converts dp to pixels with the system density, rounding half up: 10 dp at density 2.75 gives 28.
 */
package common.ui.util

import android.content.res.Resources

object SizeUtils {
    fun dp2px(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
