/*
 * Shows short toasts through CommonUtils.context, so CommonUtils.init must already have run, and
 * times back presses for the press-again-to-exit rule.
 */
package lib.common.base.toast

import android.widget.Toast
import lib.common.base.CommonUtils

object ToastUtils {
    // 两次返回键的最长间隔
    private const val EXIT_INTERVAL = 2000L
    private var lastExitPress = 0L

    fun show(message: String?) {
        Toast.makeText(CommonUtils.context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 再按一次退出：间隔内第二次调用返回 true，否则提示并返回 false
     */
    fun canExit(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastExitPress < EXIT_INTERVAL) {
            // Presses 1500 ms apart return true; resetting to 0 makes a third press start a new
            // pair.
            lastExitPress = 0L
            return true
        }
        lastExitPress = now
        show("再按一次退出")
        return false
    }
}
