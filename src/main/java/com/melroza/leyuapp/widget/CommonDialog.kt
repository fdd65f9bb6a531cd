/*
 * Shows a dialog inflated through data binding from the dialog_common layout, with a close button
 * and a confirm button. The title, content, button text and listener are held in private lateinit
 * fields that onCreate reads once when the dialog first builds its content, so all four must hold
 * values by then. The close button dismisses the dialog and the confirm button forwards its click
 * to the listener.
 */
package com.melroza.leyuapp.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.melroza.leyuapp.databinding.DialogCommonBinding
import com.melroza.sleephelper.R

class CommonDialog: AlertDialog {

    /**
     * Callback for the confirm button, which receives the button view itself.
     */
    interface ClickListener{
        fun onClick(v: View)
    }

    private lateinit var listener: ClickListener
    private lateinit var title : String
    private lateinit var content : String
    private lateinit var btnText : String

    private lateinit var binding: DialogCommonBinding

    protected constructor()
        : super(null) {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and no attach, so that setContentView can hand the root to the
        // dialog window.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's views work with the soft input
            // method.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }

        //默认Title
        if (!TextUtils.isEmpty(title)){
            // An empty string skips this assignment, so the layout's own text stays.
            binding.tvCommonTitle.text = title
        }

        //默认content
        if (!TextUtils.isEmpty(content)){
            binding.tvCommonContent.text = content
        }

        //关闭
        binding.btnCommonClose.setOnClickListener { dismiss() }

        // 按钮文字
        if(!TextUtils.isEmpty(btnText)){
            binding.btnCommonSure.text = btnText
        }

        //点击事件
        binding.btnCommonSure.setOnClickListener {
            // The listener gets the confirm button, not the lambda's view argument.
            listener?.let {
                it.onClick(binding.btnCommonSure)
            }
        }

    }

}
