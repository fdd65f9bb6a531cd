/*
 * Wraps android.util.Log so one compile-time flag controls debug, info and verbose output. With
 * DEBUG false, as here, every method does nothing.
 */
package app.media.share

/**
 * 日志工具类，通过 DEBUG 统一控制是否输出日志
 */
object Logger {
    
    // 控制是否输出日志
    private const val DEBUG = false
    
    /**
     * 输出调试日志
     */
    fun debug(tag: String, msg: String) {
        if (DEBUG) {
            android.util.Log.d(tag, msg)
        }
    }
    
    /**
     * 输出信息日志
     */
    fun info(tag: String, msg: String) {
        if (DEBUG) {
            android.util.Log.i(tag, msg)
        }
    }
    
    /**
     * 输出详细日志
     */
    fun verbose(tag: String, msg: String) {
        if (DEBUG) {
            android.util.Log.v(tag, msg)
        }
    }

    /**
     * 错误日志，当前不输出
     */
    fun error(tag: String, msg: String) {
    }
}
