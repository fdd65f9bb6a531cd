/*
 * Contract each network's splash source implements: show into a container, report SDK readiness
 * and the last exposure time.
 */
package ads.manager

import android.content.Context
import android.view.ViewGroup
import app.ads.listener.SplashCallback

interface SplashAdProvider {
    fun showSplash(context: Context, container: ViewGroup, callback: SplashCallback)
    fun isInitSuccess(): Boolean
    fun getExposureTime(): Long
}
