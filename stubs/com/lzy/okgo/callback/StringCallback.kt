// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback): called on the main thread.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

/**
 * OkGo's onStart and progress callbacks are absent here.
 */
abstract class StringCallback {
    abstract fun onSuccess(response: Response<String>?)

    open fun onError(response: Response<String>?) {}

    /** Called after onSuccess or onError. */
    open fun onFinish() {}
}
