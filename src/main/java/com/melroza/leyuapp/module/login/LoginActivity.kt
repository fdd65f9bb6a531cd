/*
 * Runs the login screen, which offers three ways in: WeChat authorization, a one-tap authorization
 * through AuthHelper, and username with password. Each button handler first checks the throttle,
 * the privacy checkbox and the shared loggingIn flag. It then passes credentials, device details
 * and version details to LoginViewModel. The WeChat outcome is read in onResume from WeChatHelper,
 * while the one-tap auth code arrives through a callback. Success LiveData goes to
 * handleLoginResult or to the account observer, which save the token and user id and open
 * MainActivity after one second. Error LiveData closes the loading dialog with a failure message
 * and clears loggingIn.
 */
package com.melroza.leyuapp.module.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tools.util.AppUtils
import lib.common.base.ActivityUtils
import lib.common.base.CommonUtils
import lib.common.base.toast.ToastUtils
import app.config.AppConfig
import app.media.share.AuthHelper
import app.media.share.DeviceBrand
import app.media.share.MD5Utils
import app.media.share.SpUtils
import app.media.share.Throttle
import app.media.share.WeChatHelper
import com.melroza.leyuapp.MainActivity
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.bean.LoginAccountRespBean
import com.melroza.leyuapp.bean.LoginRespBean
import com.melroza.leyuapp.databinding.ActivityLoginBinding
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.sleephelper.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.vondear.rxui.view.dialog.RxDialogLoading

/**
 * 登录
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built lazily with AndroidViewModelFactory, so the view model is created on first access in
     * onCreate and is kept by the provider across configuration changes.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(LoginViewModel::class.java) }
    /**
     * Created on first use. show() is called before the WeChat and one-tap requests, and every
     * success or error path cancels it.
     */
    private val loadingDialog by lazy {
        RxDialogLoading(this).apply {
            setLoadingText("登录中...")
            setLoadingColor(ContextCompat.getColor(this@LoginActivity, R.color.main_color))
        }
    }
    /**
     * One guard shared by all three login paths. It is set before a request starts and cleared on
     * any error, on a non-1 account status, on a failed token check and on every onResume, so taps
     * are ignored while a request is pending.
     */
    private var loggingIn = false
    /**
     * Sent as a string, and stays 0 unless one of the brand checks in initDeviceInfo matches.
     */
    private var deviceBrand = 0
    private var deviceId = ""
    private var versionName = ""
    private var versionCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WeChatHelper is initialised before the WeChat button handler reads WeChatHelper.api.
        WeChatHelper.init(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        initDeviceInfo()
        //微信登录
        binding.wechatLogin.setOnClickListener {
            // Clicks flagged by Throttle.isFastClick(5000) are dropped before any other check, so
            // they produce no toast.
            if (Throttle.isFastClick(5000)) {
                return@setOnClickListener
            }
            if (!binding.cbPrivacy.isChecked) {
                ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            if (loggingIn) {
                return@setOnClickListener
            }
            if (WeChatHelper.api.isWXAppInstalled) {
                // The flag is set before the auth request is sent. The outcome is handled in
                // onResume from WeChatHelper.authErrCode, not here.
                loggingIn = true
                WeChatHelper.sendLoginAuth()
            } else {
                ToastUtils.show("请先安装最新版微信APP")
            }
        }
        //微信登录观察
        viewModel.loginResult.observe(this, {
            handleLoginResult(it)
        })
        viewModel.loginError.observe(this, {
            loadingDialog.cancel(RxDialogLoading.RxCancelType.error,"登录失败，请稍后再试")
            loggingIn = false
        })
        //一键登录
        binding.quickLogin.setOnClickListener {
            if (Throttle.isFastClick(5000)) {
                return@setOnClickListener
            }
            if (!binding.cbPrivacy.isChecked) {
                ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            if (loggingIn) {
                return@setOnClickListener
            }
            loggingIn = true
            // This path receives its auth code through the callback, so the dialog is shown and
            // the request sent from onAuthCode. onError only clears the flag and shows the
            // message.
            AuthHelper.authorize(this, object : AuthHelper.AuthCallback {
                override fun onAuthCode(authCode: String) {
                    loadingDialog.show()
                    viewModel.loginWithAlipay(
                        authCode,
                        binding.etLoginCode.text.toString(),
                        deviceId,
                        deviceBrand.toString(),
                        versionName,
                        versionCode.toString()
                    )
                }

                override fun onError(error: String) {
                    loggingIn = false
                    ToastUtils.show(error)
                }
            })
        }
        //一键登录观察
        viewModel.codeLoginResult.observe(this, {
            handleLoginResult(it)
        })
        viewModel.codeLoginError.observe(this, {
            loadingDialog.cancel(RxDialogLoading.RxCancelType.error,"登录失败，请稍后再试")
            loggingIn = false
        })
        //账号登录
        binding.accountLogin.setOnClickListener {
            if (Throttle.isFastClick(5000)) {
                return@setOnClickListener
            }
            if (loggingIn) {
                return@setOnClickListener
            }
            // The privacy checkbox for account login is checked inside attemptLogin, after the
            // empty-field check.
            attemptLogin()
        }
        //账号登录观察
        viewModel.accountResult.observe(this, {
            ToastUtils.show(it.data.statusTip)
            loadingDialog.cancel()
            // Only status 1 counts as success. statusTip is shown in both cases, and on success
            // the token is saved after the same one-second delay that handleLoginResult uses.
            if (it.data.status == 1) {
                CommonUtils.postDelayed(1000L) {
                    loadingDialog.cancel()
                    SpUtils.put(AppConfig.tokenKey, it.data.token)
                    SpUtils.put(AppConfig.userIdKey, it.data.user_id)
                    ActivityUtils.start(this, MainActivity::class.java)
                }
            } else {
                loggingIn = false
            }
        })
        viewModel.accountError.observe(this, {
            loadingDialog.cancel(RxDialogLoading.RxCancelType.error,"登录失败，请稍后再试")
            loggingIn = false
        })
        binding.registerEntry.setOnClickListener {
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
        }
        setupPrivacyText()
    }

    private fun initDeviceInfo() {
        // Joins model, Android ID and screen size with hyphens into one identifier, which is sent
        // with every login request.
        deviceId = AppUtils.getDeviceModel() + "-" + AppUtils.getAndroidId(this) + "-" + AppUtils.getScreenSize(this)
        if (DeviceBrand.isXiaomiDevice()) {
            deviceBrand = 1
        }
        // This runs after the first brand test, so when both checks match the value ends as 2.
        if (DeviceBrand.isHuaweiFamily()) {
            deviceBrand = 2
        }
        versionName = AppUtils.getVersionName(this)
        versionCode = AppUtils.getVersionCode(this)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, before the stored WeChat result is examined.
        loggingIn = false
        // Any other code, including the -1 reset value, falls through with no action.
        when (WeChatHelper.authErrCode) {
            BaseResp.ErrCode.ERR_OK -> {
                loadingDialog.show()
                viewModel.loginWithWeChat(
                    WeChatHelper.authCode,
                    binding.etLoginCode.text.toString(),
                    deviceId,
                    deviceBrand.toString(),
                    versionName,
                    versionCode.toString()
                )
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.show("用户已取消")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.show("用户已拒绝")
            }
        }
        // Reset after handling, so a later resume neither resends the same auth code nor repeats
        // the toast.
        WeChatHelper.authErrCode = -1
    }

    private fun setupPrivacyText() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("已阅读并同意")

        val agreementText = SpannableString("《用户协议》")
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Each link opens RichTextActivity with a fixed article id string: "994" for this
                // link and "993" for the privacy link.
                bundle.putString(RichTextActivity.articleIdExtraKey, "994")
                ActivityUtils.start(this@LoginActivity, RichTextActivity::class.java, bundle)
            }

            // Keeps the default clickable styling but recolours the link to golden and removes the
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.golden)
                ds.isUnderlineText = false
            }
        }
        // The range 0 to 6 is the full length of the six-character "《用户协议》", so the whole
        // bracketed title is clickable.
        agreementText.setSpan(agreementSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(agreementText)

        spannableStringBuilder.append(" 和 ")

        val privacyText = SpannableString("《隐私政策》")
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(RichTextActivity.articleIdExtraKey, "993")
                ActivityUtils.start(this@LoginActivity, RichTextActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.golden)
                ds.isUnderlineText = false
            }
        }
        privacyText.setSpan(privacySpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(privacyText)

        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the tap background.
        binding.tvLoginPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPrivacyContent.highlightColor = ContextCompat.getColor(this@LoginActivity, android.R.color.transparent)
        binding.tvLoginPrivacyContent.text = spannableStringBuilder
    }

    private fun attemptLogin() {
        // The ?. chain yields either null or a trimmed string. TextUtils.isEmpty treats both null
        // and "" as empty, and that check is what lets the later !! unwraps hold.
        val username = binding.etLoginUsername.text?.toString()?.trim()
        val password = binding.etLoginPwd.text?.toString()?.trim()
        // Both username and password are required
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtils.show("用户名或密码为空")
            return
        }
        if (!binding.cbPrivacy.isChecked) {
            ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
            return
        }
        loggingIn = true
        // Here the password is sent only as its MD5 digest. The login code is trimmed on this path
        // but sent untrimmed by the WeChat and one-tap paths.
        viewModel.loginWithPassword(
            username!!,
            MD5Utils.getMD5(password!!),
            deviceId,
            deviceBrand.toString(),
            versionName,
            versionCode.toString(),
            binding.etLoginCode.text.toString().trim()
        )
    }

    private fun handleLoginResult(loginRespBean: LoginRespBean) {
        // Null data or a token of "0" counts as failure. The toast prefers data.errorMessage and
        // falls back to the top-level message when data is null.
        if (loginRespBean.data == null || loginRespBean.data.token == "0") {
            ToastUtils.show(loginRespBean.data?.errorMessage ?: loginRespBean.message)
            loadingDialog.cancel()
            loggingIn = false
            return
        }
        // After one second the dialog closes, the token and user id are saved through SpUtils, and
        // MainActivity starts. This activity is not finished here.
        CommonUtils.postDelayed(1000L) {
            loadingDialog.cancel()
            SpUtils.put(AppConfig.tokenKey, loginRespBean.data.token)
            SpUtils.put(AppConfig.userIdKey, loginRespBean.data.user_id)
            ActivityUtils.start(this@LoginActivity, MainActivity::class.java)
        }
    }

}
