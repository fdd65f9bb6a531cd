/*
 * Shows a dialog created from a FragmentActivity, inflated through data binding from the
 * dialog_common_double layout. Callers fill the title, content, button text and listener through
 * the setters before the dialog is shown, because onCreate reads all four lateinit fields once
 * when it first builds the content. A setter call after that only stores a value, so text already
 * applied stays as it is, while the listener is looked up at click time. The close button
 * dismisses the dialog and the confirm button passes its view to the listener.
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
import androidx.fragment.app.FragmentActivity

import com.melroza.leyuapp.databinding.DialogCommonDoubleBinding
import com.melroza.sleephelper.R

class CommonDoubleDialog(activity: FragmentActivity) : AlertDialog(activity) {

    interface ClickListener{
        fun onClick(v: View)
    }

    private lateinit var listener: ClickListener
    private lateinit var title : String
    private lateinit var content : String
    private lateinit var btnText : String

    /**
     * Overloads the dialog's own setTitle with a String parameter, so calls with a String land
     * here and only store the value for onCreate.
     */
    fun setTitle(title : String){
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    /**
     * Only stores the listener; the confirm handler reads this field on each click, so a listener
     * set after showing still takes effect.
     */
    fun setListener(listener: ClickListener){
        this.listener = listener
    }

    fun setBtnText(btnText: String){
        this.btnText = btnText
    }

    private lateinit var binding: DialogCommonDoubleBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then given to setContentView as the dialog's whole content.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_double, null, false)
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
            // For an empty title or content, the layout's default text is kept.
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
            listener?.let {
                it.onClick(binding.btnCommonSure)
            }
        }

    }

}
