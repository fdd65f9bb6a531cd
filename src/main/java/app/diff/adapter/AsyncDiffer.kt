/*
 * Sets up what is needed to apply list diffs to a BaseQuickAdapter: an update callback bound to
 * the adapter, an executor for the main thread and a thread-safe list of listeners.
 */
package app.diff.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * 列表差异更新帮助类
 * 持有适配器、差异配置和主线程 Executor
 */
class AsyncDiffer<T : Any>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: BrvahAsyncDifferConfig<T>
) {

    /** 适配器的列表更新回调 */
    private val updateCallback = BrvahListUpdateCallback(adapter)

    /** 主线程 Executor */
    private val mainThreadExecutor: Executor

    /**
     * Runs after updateCallback is created; the executor from the config is used when it is
     * present.
     */
    init {
        // 读取配置中的主线程 Executor，未配置时使用自带的
        mainThreadExecutor = config.mainThreadExecutor ?: MainThreadExecutor()
    }

    /** 列表更新监听器列表 */
    private val listeners = CopyOnWriteArrayList<ListUpdateCallback>()

    /**
     * 主线程 Executor 实现
     */
    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting means the command runs on a later pass of the main loop, even when execute
            // is called from the main thread.
            handler.post(command)
        }
    }
}
