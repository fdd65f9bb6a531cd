/*
 * Collects a username, a password typed twice and an optional referral code, and validates them
 * when the register button is tapped. It then submits through the activity-scoped LoginViewModel,
 * sending an MD5 digest of the password and device details gathered at startup. A loading dialog
 * stays up until registerResult or registerError arrives. Status 2 shows the tip and opens the
 * login screen after a delay; any other status only shows the tip. The agreement line is built
 * from two clickable spans that open RichTextActivity with fixed article ids.
 */
package com.melroza.leyuapp.module.login

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.media.share.DeviceBrand
import app.media.share.MD5Utils
import app.media.share.Throttle
import com.tools.util.AppUtils
import lib.common.base.ActivityUtils
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction
import lib.common.base.toast.ToastUtils
import com.melroza.leyuapp.bean.RegAccountRespBean
import com.melroza.leyuapp.databinding.ActivityRegisterBinding
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.sleephelper.R
import com.vondear.rxui.view.dialog.RxDialogLoading

class RegisterActivity : AppCompatActivity() {

    /**
     * Built lazily, so the dialog only exists once a submit has passed validation.
     */
    private val loadingView by lazy {
        RxDialogLoading(this).apply {
            setLoadingText("登录中...")
            setLoadingColor(ContextCompat.getColor(this@RegisterActivity, R.color.main_color))
        }
    }
    private lateinit var binding: ActivityRegisterBinding
    /**
     * True from sending until an error or a non-2 status arrives; it stays true after success
     * while navigation is pending.
     */
    private var submitting: Boolean = false
    /**
     * Stays 0 unless a DeviceBrand check in initDeviceInfo matches.
     */
    private var deviceBrand: Int = 0
    private var versionCode: Int = 0
    private var deviceId: String = ""
    private var versionName: String = ""
    /**
     * Scoped to this activity, so the view model and its LiveData survive configuration changes;
     * the factory builds it through the no-arg constructor.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityRegisterBinding>(
            this,
            R.layout.activity_register
        )
        // Runs before any click can occur, so every request carries filled device fields.
        initDeviceInfo()
        binding.btnRegister.setOnClickListener {
            // A tap is dropped before validation whenever Throttle.isFastClick(5000) returns true.
            if (Throttle.isFastClick(5000)) {
                return@setOnClickListener
            }
            // Trimming makes space-only fields count as empty and keeps surrounding spaces out of
            // the comparison and the hash.
            val account = binding.etRegUsername.text?.toString()?.trim()
            val password = binding.etRegPwd.text?.toString()?.trim()
            val rePassword = binding.etRegPwdEnsure.text?.toString()?.trim()
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(
                    rePassword
                )
            ) {
                ToastUtils.show("用户名或密码为空")
                return@setOnClickListener
            }
            if (!TextUtils.equals(password, rePassword)) {
                ToastUtils.show("密码和确认密码不一致，请重新输入")
                return@setOnClickListener
            }
            if (!binding.cbPrivacy.isChecked) {
                ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            submitting = true
            loadingView.show()
            // The isEmpty checks above rule out null for the two !! values; the referral field has
            // no check and can be sent empty.
            viewModel.registerAccount(
                account!!, MD5Utils.getMD5(password!!), deviceId, deviceBrand.toString(),
                versionName, versionCode.toString(), binding.etRegCode.text.toString().trim()
            )
        }
        // Bound to this activity's lifecycle, so a reply that arrives while it is stopped is
        // delivered when it starts again.
        viewModel.registerResult.observe(this, Observer<RegAccountRespBean> {
            ToastUtils.show(it.data.statusTip)
            loadingView.cancel()
            // The tip is shown and the dialog closed for every status; only status 2 leads to
            // navigation.
            if (it.data.status == 2) {
                //成功跳转
                CommonUtils.postDelayed(1500, object : DelayAction {
                    override fun run() {
                        ActivityUtils.start(this@RegisterActivity, LoginActivity::class.java)
                    }
                })
            } else {
                submitting = false
            }
        }
        )
        viewModel.registerError.observe(this, Observer<String> {
            loadingView.cancel(RxDialogLoading.RxCancelType.error, it.toString())
            submitting = false
        }
        )
        binding.btnBack.setOnClickListener { finish() }//关闭界面
        setupPrivacyText()
    }


    /**
     * 协议和政策
     */
    private fun setupPrivacyText() {
        // The text is assembled as prefix, agreement span, connector, then policy span; each span
        // runs 0 to 6, covering its whole six-character bracketed title.
        val ssb = SpannableStringBuilder()
        ssb.append("已阅读并同意")
        val spAgree = SpannableString("《用户协议》")
        // Opens RichTextActivity with article id "994"; the policy span below passes "993".
        spAgree.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle().apply {
                    putString(RichTextActivity.articleIdExtraKey, "994")
                }
                ActivityUtils.start(
                    this@RegisterActivity,
                    RichTextActivity::class.java, bundle
                )
            }

            // Recolors the link and removes the underline that ClickableSpan draws by default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@RegisterActivity,
                    R.color.golden
                ) //设置文字颜色
                ds.isUnderlineText = false //设置下划线
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(spAgree)

        val spPolicy = SpannableString("《隐私政策》")
        spPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle().apply {
                    putString(RichTextActivity.articleIdExtraKey, "993")
                }
                ActivityUtils.start(
                    this@RegisterActivity,
                    RichTextActivity::class.java, bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@RegisterActivity,
                    R.color.golden
                ) //设置文字颜色
                ds.isUnderlineText = false //设置下划线
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" 和 ")
        ssb.append(spPolicy)
        // LinkMovementMethod routes touches to the ClickableSpans; without it the titles render
        // but ignore taps, and the transparent highlight hides the press background.
        binding.tvRegPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRegPrivacyContent.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.tvRegPrivacyContent.text = ssb
    }


    private fun initDeviceInfo() {
        // Model, Android ID and screen size joined by hyphens.
        deviceId = AppUtils.getDeviceModel() + "-" + AppUtils.getAndroidId(this) + "-" + AppUtils.getScreenSize(this)
        // The checks run in order, so a device matching both ends with 2.
        if (DeviceBrand.isXiaomiDevice()) {
            deviceBrand = 1;
        }
        if (DeviceBrand.isHuaweiFamily()) {
            deviceBrand = 2;
        }
        versionName = AppUtils.getVersionName(this)
        versionCode = AppUtils.getVersionCode(this)
    }
}
