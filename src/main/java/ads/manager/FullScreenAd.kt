/*
 * Common load, show and destroy calls through which managers drive full-screen ads from each
 * network.
 */
package ads.manager

interface FullScreenAd {
    fun load()
    fun show()
    fun destroy()
}
