/*
 * Shows a title, an input field and a confirm button. Callers set the title, hint and listener
 * before showing it. On confirm the listener receives the tapped view and the typed text, and it
 * decides whether to close the dialog.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.melroza.leyuapp.databinding.DialogInputBinding
import com.melroza.sleephelper.R

/**
 * 输入弹窗：标题、提示和确定按钮
 */
class InputDialog(activity: FragmentActivity) : AlertDialog(activity) {

    interface InputListener {
        fun onConfirm(view: View, input: String)
    }

    private var listener: InputListener? = null
    private var title = ""
    private var hint = ""

    private lateinit var binding: DialogInputBinding

    /**
     * Title and hint are copied into the views when the dialog is first shown.
     */
    fun setTitle(title: String) {
        // This is an overload taking String, so a String argument lands here rather than in
        // Dialog.setTitle, and only tvInputTitle gets the text, not the window title.
        this.title = title
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setInputListener(listener: InputListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false)
        setContentView(binding.root)
        // Clearing this lets the soft keyboard show for the input field.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        binding.tvInputTitle.text = title
        binding.etInputContent.hint = hint
        // The dialog stays open; the listener closes it.
        binding.btnInputSure.setOnClickListener {
            // Without a listener the tap does nothing; the text is passed as entered, untrimmed
            // and possibly empty.
            listener?.onConfirm(it, binding.etInputContent.text.toString())
        }
    }
}
