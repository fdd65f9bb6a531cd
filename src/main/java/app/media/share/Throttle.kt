package app.media.share

/**
 * Shared across all callers, so a click anywhere counts against the next check.
 */
object Throttle {
    private var lastClickTime: Long = 0

    /**
     * The time is updated on every call, even a fast one. Example: calls at 0, 800 and 1600 ms all
     * after the first return true, because each gap is 800 ms. intervalMillis defaults to 1000.
     */
    fun isFastClick(intervalMillis: Long = 1000): Boolean {
        val time = System.currentTimeMillis()
        val result = time - lastClickTime < intervalMillis
        lastClickTime = System.currentTimeMillis()
        return result
    }
}
