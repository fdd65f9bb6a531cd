/*
 * Shows a centred 250 by 313 dp sign-in reward dialog that the user cannot cancel, with the passed
 * message as the reward text. Its one button runs the listener given to setListener. That listener
 * is lateinit, so setListener must come before the first show or onCreate throws.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import common.ui.util.SizeUtils
import com.melroza.leyuapp.databinding.DialogSignRewardBinding
import com.melroza.sleephelper.R

/**
 * 签到奖励对话框
 */
class SignRewardDialog(activity: FragmentActivity, private val message: String) : AlertDialog(activity) {

    private lateinit var binding: DialogSignRewardBinding
    private lateinit var listener: View.OnClickListener

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    /**
     * Both the message and the listener are read only once, here. A listener set after the dialog
     * is created is stored but never attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_reward, null, false)
        setContentView(binding.root)

        this.setCancelable(false) // 是否可取消 Tapping outside will not dismiss this dialog.
        this.setCanceledOnTouchOutside(false)

        // 设置奖励数字
        binding.tvRewardNumber.text = message

        // 按钮事件监听
        binding.btnRewardGoon.setOnClickListener(listener)

        // 动态调整当前对话框位置与大小
        window?.apply {
            setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams = attributes
            params.width = SizeUtils.dp2px(250.0f) // 设置宽度
            params.height = SizeUtils.dp2px(313.0f) // 设置高度
            attributes = params
        }
    }
}
