package ads.manager

import android.content.Context
import android.view.ViewGroup
import app.ads.listener.SplashCallback

interface SplashAdProvider {
    fun showSplash(context: Context, mSplashContainer: ViewGroup, callback: SplashCallback)
    fun isInitSuccess(): Boolean
    fun getLoadDuration(): Long
}
