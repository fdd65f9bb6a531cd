/*
 * Turns the system's close-dialogs broadcast into listener calls. The receiver reads the reason
 * extra and calls onHomePressed or onRecentPressed; any other reason is ignored. start registers
 * the receiver on the given context and stop unregisters it, so each start needs exactly one
 * matching stop.
 */
package app.util.key.watcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * 监听 Home 键和最近任务键：系统关闭对话框的广播里带有按键原因
 */
class HomeKeyWatcher(private val context: Context) {

    interface Listener {
        fun onHomePressed()
        fun onRecentPressed()
    }

    /**
     * Can be replaced or cleared at any time. While it is null, broadcasts still arrive but are
     * dropped.
     */
    private var listener: Listener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getStringExtra(SYSTEM_DIALOG_REASON_KEY)) {
                SYSTEM_DIALOG_REASON_HOME_KEY -> listener?.onHomePressed()
                SYSTEM_DIALOG_REASON_RECENT_APPS -> listener?.onRecentPressed()
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start() {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    /**
     * Calling this without a prior start, or calling it twice, makes unregisterReceiver throw
     * IllegalArgumentException.
     */
    fun stop() {
        context.unregisterReceiver(receiver)
    }

    companion object {
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
        private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
    }
}
