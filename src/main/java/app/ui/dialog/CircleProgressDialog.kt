/*
 * Shows a centred 250 by 250 dp dialog with a circular progress bar and a message, and the user
 * cannot cancel it. The setters store each value in a field and push it to the views only once
 * binding exists. Values set before the dialog is shown are applied in onCreate, and later ones
 * update the views at once. Progress starts at 0 and the maximum at 100.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import common.ui.util.SizeUtils
import com.melroza.leyuapp.databinding.DialogCircleProgressBinding
import com.melroza.sleephelper.R

/**
 * 自定义圆环进度条对话框
 */
class CircleProgressDialog(activity: FragmentActivity) : AlertDialog(activity) {

    /**
     * Assigned only in onCreate, so every access before that must be guarded with isInitialized.
     */
    private lateinit var binding: DialogCircleProgressBinding
    private var progress: Int = 0 // 当前进度
    private var message: String = "" // 进度加载时显示的文本
    private var maxProgress: Int = 100 // 最大进度

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_circle_progress, null, false)
        setContentView(binding.root)
        this.setCancelable(false) // Tapping outside will not dismiss this dialog.
        this.setCanceledOnTouchOutside(false)

        if (message != null) {
            binding.tvProgressMsg.text = message
        }

        // The saved maximum is applied before the saved progress, so the progress value is set
        // against the bound that was chosen.
        binding.cpbProgress.max = maxProgress
        binding.cpbProgress.progress = progress

        // 动态调整当前对话框位置与大小
        window?.apply {
            setGravity(Gravity.CENTER)
            // The attributes are copied, edited and then reassigned, so the window picks up the
            // new size.
            val params: WindowManager.LayoutParams = attributes
            // dp2px turns 250 dp into pixels for the screen density, which keeps the dialog the
            // same physical size on every device.
            params.width = SizeUtils.dp2px(250.0f) // 设置宽度
            params.height = SizeUtils.dp2px(250.0f) // 设置高度
            attributes = params
        }
    }

    fun setMessage(msg: String) {
        message = msg
        if (::binding.isInitialized && msg != null) {
            binding.tvProgressMsg.text = message
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // Before onCreate, the value is only stored here and is applied when the dialog is first
        // created.
        if (::binding.isInitialized) {
            binding.cpbProgress.progress = progress
        }
    }

    /**
     * It is applied the same deferred way as setProgress.
     */
    fun setMaxProgress(max: Int) {
        this.maxProgress = max
        if (::binding.isInitialized) {
            binding.cpbProgress.max = max
        }
    }
}
