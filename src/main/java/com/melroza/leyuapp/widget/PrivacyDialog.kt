/*
 * A non-cancellable alert dialog shows a consent text with clickable title links and
 * agree/disagree buttons, and reports every action through a PrivacyDialogListener. onCreate
 * inflates the binding, installs it as content, blocks back and outside-touch dismissal, wires the
 * buttons and then builds the spanned text. setupPrivacyText joins plain segments with clickable
 * ones: the agreement title calls onUserAgreementClick, while both policy titles come from
 * createClickableSpan and call onPrivacyClick. All handlers read the lateinit listener when
 * tapped, so setPrivacyListener has to be called before the user can tap anything.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.melroza.leyuapp.databinding.DialogPrivacyBinding
import com.melroza.sleephelper.R

class PrivacyDialog(activity: FragmentActivity) : AlertDialog(activity) {

    /**
     * Bound in onCreate; setupPrivacyText writes into it, so it must be set before that call.
     */
    private lateinit var binding: DialogPrivacyBinding

    private lateinit var listener: PrivacyDialogListener

    /**
     * Callbacks for the two buttons and for the two kinds of link in the text.
     */
    interface PrivacyDialogListener {
        fun onAgree()
        fun onDisagree()
        fun onUserAgreementClick()
        fun onPrivacyClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_privacy,
            null,
            false
        )
        setContentView(binding.root)
        // Back presses and outside touches are ignored, and the buttons only call the listener
        // without dismissing, so closing the dialog is up to the listener.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.apply {
            btnDisagree.setOnClickListener {
                listener?.onDisagree()
            }
            btnAgree.setOnClickListener {
                listener?.onAgree()
            }
        }
        // Called after the binding exists, since it writes into binding.tvContent.
        setupPrivacyText()
    }

    fun setupPrivacyText() {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append("感谢您使用“智者助眠”平台服务！我们将通过")
        val agreementString = SpannableString("《用户注册和服务协议》")
        // The span runs from 0 to 11, covering the whole eleven-character title, and a tap calls
        // onUserAgreementClick.
        agreementString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onUserAgreementClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links are drawn in the golden colour with no underline.
                ds.color = ContextCompat.getColor(context, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.append(agreementString)
        spanBuilder.append("和")
        // The policy title appears twice; both copies come from createClickableSpan, so either one
        // triggers onPrivacyClick.
        spanBuilder.append(createClickableSpan("《“智者助眠”隐私政策》"))
        spanBuilder.append("来帮助您了解在服务过程中，我们可能会收集、使用、存储和共享您的个人信息（包括手机号码、位置信息等）的情况。请您仔细阅读并理解相关内容，若您同意，请选择同意并开始接受我们的服务；若您不同意，请选择不同意并退出。请注意，仅当触发特定场景时，我们才会收集您特定的个人信息；如未涉及相关场景的，将不会进行该部分对应的信息收集。\n" +
                "基于您的明示授权，我们还可能调用您的重要设备权限，我们将在首次调用时逐项询问您是否允许使用该权限，您有权拒绝或取消授权。具体权限获取情况请仔细阅读并理解")
        spanBuilder.append(createClickableSpan("《“智者助眠”隐私政策》"))
        spanBuilder.append("。")
        binding.tvContent.apply {
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
            // respond.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the tint normally drawn over a link while it is
            // pressed.
            highlightColor = ContextCompat.getColor(this@PrivacyDialog.context, android.R.color.transparent)
            text = spanBuilder
        }
    }

    /**
     * The span runs from 0 to the text length, so the whole string is one link that calls
     * onPrivacyClick and is styled like the agreement link.
     */
    fun createClickableSpan(text: String?): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onPrivacyClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, text?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Needed before any tap, because every click handler reads this lateinit field.
     */
    fun setPrivacyListener(listener: PrivacyDialogListener) {
        this.listener = listener
    }
}
