// Stand-in for RxTool's RxDialogLoading: a loading dialog with text and colour that can be cancelled with an error message.
package com.vondear.rxui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class RxDialogLoading(context: Context) : Dialog(context) {
    private val progressBar = ProgressBar(context)
    private val textView = TextView(context)

    /**
     * Only error exists here; RxTool's enum also has normal, success and info.
     */
    enum class RxCancelType {
        error
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(progressBar)
            addView(textView)
        }
        textView.gravity = Gravity.CENTER
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }

    fun setLoadingText(text: String) {
        textView.text = text
    }

    fun setLoadingColor(color: Int) {
        textView.setTextColor(color)
        progressBar.indeterminateTintList = ColorStateList.valueOf(color)
    }

    /**
     * 停止加载并显示提示，稍后关闭对话框
     */
    fun cancel(type: RxCancelType, message: String) {
        progressBar.visibility = View.GONE
        textView.text = message
        Handler(Looper.getMainLooper()).postDelayed({ cancel() }, CANCEL_DELAY)
    }

    companion object {
        private const val CANCEL_DELAY = 1000L
    }
}
