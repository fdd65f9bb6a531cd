/*
 * Gives every activity that extends it a full-screen window and closes it when Home or Recents is
 * pressed. onCreate hides the title and system bars before calling super, then creates a
 * HomeKeyWatcher for this activity, attaches an inner listener and starts it. onDestroy stops that
 * watcher. The watcher and the listener are kept in public fields.
 */
package com.melroza.leyuapp.base

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import app.util.key.watcher.HomeKeyWatcher

open class BaseActivity: AppCompatActivity(){

    /**
     * Picks one of three paths by API level: 30 and up use WindowInsetsController, 16 to 29 set
     * systemUiVisibility flags, and older versions set FLAG_FULLSCREEN. requestWindowFeature must
     * run before any content is added, which is why onCreate calls this first.
     */
    fun hideSystemBars() {
        //去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For 30 API and above
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            window.decorView.windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            window.decorView.windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The layout extends under the bars, both bars are hidden, and with immersive sticky a
            // swipe shows them only briefly.
            val flags = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            window.decorView.systemUiVisibility = flags
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hideSystemBars()
        super.onCreate(savedInstanceState)
        homeKeyWatcher = HomeKeyWatcher(this)
        keyListener = HomeKeyListener()
        homeKeyWatcher!!.setListener(keyListener)
        homeKeyWatcher!!.start()
    }

    var homeKeyWatcher: HomeKeyWatcher? = null
    var keyListener: HomeKeyWatcher.Listener? = null
    override fun onDestroy() {
        super.onDestroy()
        // This depends on onCreate having assigned homeKeyWatcher, since !! throws if it is still
        // null.
        homeKeyWatcher!!.stop();
    }

    inner class HomeKeyListener: HomeKeyWatcher.Listener{
        /**
         * 监听到最近任务键被点击
         */
        override fun onRecentPressed() {
            Log.i("BaseActivity", "onRecentPressed");
            // Calling finish here means the activity ends whenever the user leaves it through
            // Recents or Home.
            finish()
        }

        /**
         *
         * 监听到home键被点击
         */
        override fun onHomePressed() {
            Log.i("BaseActivity", "onHomePressed");
            finish()
        }

    }
}
