/*
 * Starts the given activity with an explicit intent, copying all of the bundle's extras onto it
 * when a bundle is passed.
 */
package lib.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 打开页面，可带 Bundle 参数
 */
object ActivityUtils {
    fun start(context: Context, cls: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
