/*
 * Sets up app-wide services when the process starts. Ads and the foreground listeners are set up
 * only once the privacy agreement flag has been stored as true. One activity callback records the
 * most recently started activity. A process-level observer reads that activity whenever the whole
 * app comes back to the foreground. If that activity is MainActivity and no splash has been shown
 * yet, or the last one is older than the timeout, the observer asks it to show the splash ad
 * again.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.config.AppConfig
import ads.manager.AdPermissions
import ads.manager.SplashAdManager
import app.network.HttpClient
import app.media.share.SpUtils
import lib.common.base.CommonUtils

class App : Application() {
    /**
     * Written on every activity start and read only by the process observer. Until some activity
     * starts after registration it stays null, and the observer then does nothing.
     */
    private var currentActivity: android.app.Activity? = null
    /**
     * 1000 * 60 * 3 = 180000 ms. This is compared with the time elapsed since
     * SplashAdManager.getExposureTime().
     */
    private var backgroundTimeoutMillis = 1000 * 60 * 3   //3分钟

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Secondary dex files have to be installed here, before onCreate runs any code that may
        // live in them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        HttpClient.init(this)
        CommonUtils.init(this)
        // SpUtils must be initialised before the agreement flag is read two lines below.
        SpUtils.init(this, AppConfig.tagKey)       //初始化SharedPreference
        AppConfig.checkMarketChannel(this)
        val isAgree = SpUtils.getBoolean(AppConfig.privacyAndUserKey, false)
        // Without the stored agreement, neither ads nor any lifecycle listener is set up in this
        // method.
        if (isAgree) {
            AdPermissions.initAds(this)
            registerLifecycleListeners()
        }
    }

    /**
     * 注册进入程序activity周期监听管理
     */
    fun registerLifecycleListeners() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Uses onActivityStarted, not onActivityResumed, so the field is already set when
                // the process ON_START event arrives.
                currentActivity = activity
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        //回到前台时，若距上次开屏广告超过时限，则重新显示开屏广告
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                val activity = currentActivity
                if (event == Lifecycle.Event.ON_START) {
                    // The process ON_START fires only when the app leaves the background, so
                    // coming back to any activity other than MainActivity shows no splash.
                    if (activity != null && activity is MainActivity) {
                        // An exposureTime of 0 means no splash has loaded yet. For example, with
                        // exposureTime at t and a return at t + 240000 ms, 240000 > 180000, so the
                        // splash is shown again.
                        if (SplashAdManager.getExposureTime() == 0L || System.currentTimeMillis() - SplashAdManager.getExposureTime() > backgroundTimeoutMillis) {
                            activity.showSplashAd()
                        }
                    }
                }
            }
        )
    }
}
