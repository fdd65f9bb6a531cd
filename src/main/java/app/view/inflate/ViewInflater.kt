/*
 * Inflates a layout using this ViewGroup as its parent.
 */
package app.view.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 在ViewGroup中填充布局
 * @param layoutResId 布局资源ID
 * @return 填充后的View
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    // With attachToRoot false, the view gets layout params from this group but is not added to it;
    // the caller must add it.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
