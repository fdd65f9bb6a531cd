/*
 * Reads the screen size from the display metrics of the given context, in pixels or in
 * density-independent units.
 */
package app.media.share

import android.content.Context

/**
 * 屏幕尺寸，每种度量一个方法
 */
object ScreenUtils {
    fun getWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeightPx(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getWidthDp(context: Context): Int = pxToDp(context, getWidthPx(context))

    fun pxToDp(context: Context, px: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest value: 1080 px at density 2.75 gives
        // 392.7 + 0.5, so 393.
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
