/*
 * Runs the launch screen. It shows the version, waits 500 ms, then shows a splash ad if the stored
 * privacy flag is set, and finally opens login or main depending on a stored token. Until the flag
 * is set, each resume shows a privacy dialog whose agree button stores the flag and starts the ad.
 * Ad outcomes are reported through AdvViewModel, which also fetches the next splash ad type.
 * canNavigate ties the ad's dismissal to the foreground state, so leaving happens only while the
 * screen is resumed.
 */
package com.melroza.leyuapp.module.welcome

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.ads.listener.SplashCallback
import ads.manager.ChannelConfig
import ads.manager.SplashAdManager
import app.media.share.Logger
import app.media.share.SpUtils
import app.media.share.WeChatHelper
import com.melroza.leyuapp.MainActivity
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.widget.PrivacyDialog
import com.melroza.sleephelper.R
import com.tools.util.AppUtils
import lib.common.base.ActivityUtils
import lib.common.base.CommonUtils

class WelcomeActivity : BaseActivity() {
    private lateinit var viewModel: AdvViewModel
    /**
     * Set to true at the end of each onResume and cleared in onPause. navigateWhenResumed also
     * sets it when it runs while paused, to mark a pending navigation.
     */
    private var canNavigate = false
    /**
     * reward and click are 0/1 flags raised by the ad callbacks and sent with the dismissal
     * report.
     */
    private var reward = 0
    private var click = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(AdvViewModel::class.java)
        showVersion()
        // If privacy is not yet agreed, loadSplashAd does nothing at this point. onAgree calls it
        // again later.
        CommonUtils.postDelayed(500) {
            loadSplashAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume until agreed, in place of the one shown before. The dialog is kept
        // in privacyDialog for onDestroy.
        if (!SpUtils.getBoolean(AppConfig.privacyAndUserKey, false)) {
            privacyDialog?.dismiss()
            val dialog = PrivacyDialog(this)
            privacyDialog = dialog
            dialog.setPrivacyListener(object : PrivacyDialog.PrivacyDialogListener {
                override fun onAgree() {
                    SpUtils.putBoolean(AppConfig.privacyAndUserKey, true)
                    dialog.dismiss()
                    loadSplashAd()
                }

                override fun onDisagree() {
                    dialog.dismiss()
                    finish()
                }

                override fun onUserAgreementClick() {
                    val bundle = Bundle()
                    bundle.putString(RichTextActivity.articleIdExtraKey, "994")
                    ActivityUtils.start(this@WelcomeActivity, RichTextActivity::class.java, bundle)
                }

                override fun onPrivacyClick() {
                    val bundle = Bundle()
                    bundle.putString(RichTextActivity.articleIdExtraKey, "993")
                    ActivityUtils.start(this@WelcomeActivity, RichTextActivity::class.java, bundle)
                }

            })
            dialog.show()
        } else {
            // The flag tracks the foreground state: it is set below and cleared in onPause. If
            // navigateWhenResumed ran while paused, for example when the splash was dismissed while
            // away, it set the flag, so navigation happens on return.
            if (canNavigate) {
                navigateWhenResumed()
            }
        }
        // Set after the check above, so the check sees the value left from before this resume.
        canNavigate = true
    }

    private fun loadSplashAd() {
        if (SpUtils.getBoolean(AppConfig.privacyAndUserKey, false)) {
            WeChatHelper.init(this)
            // restoreStrategy is called before the readiness check that follows.
            SplashAdManager.restoreStrategy()
            Logger.info(
                "yzmhand",
                "ContextSplashAdv isInitSuccess--" + SplashAdManager.isProviderReady()
            )
            if (SplashAdManager.isProviderReady()) {
                SplashAdManager.showSplash(
                    this,
                    findViewById<ViewGroup>(R.id.splash_container),
                    object : SplashCallback {
                        override fun onAdExposed() {
                            reward = 1
                        }

                        override fun onSplashAdSuccessLoad(preloadKey: String) {

                        }

                        // On error, the report carries callStatus 0 with reward and click as 0.
                        // Navigation then starts directly, without waiting for the foreground.
                        override fun onAdError(advType: Int, errMessage: String) {
                            viewModel.reportAdvEvent(advType, 0, 0, null, 0, errMessage, 0)
                            viewModel.requestAdvType(0)
                            navigateNext()
                        }

                        // Dismissal reports callStatus 1 with the collected flags. It waits for
                        // the foreground, since the user may have left, for example through an ad
                        // click.
                        override fun onAdDismissed(advType: Int, errMessage: String) {
                            viewModel.reportAdvEvent(advType, reward, click, null, 1, errMessage, 0)
                            viewModel.requestAdvType(0)
                            navigateWhenResumed()
                        }

                        override fun onAdClick() {
                            click = 1
                        }
                    })
            } else {
                // When the provider is not ready, nothing is reported. The next splash type is
                // still requested, and the app moves on.
                viewModel.requestAdvType(0)
                navigateNext()
            }
        }
    }

    private fun showVersion() {
        val version = "v " + AppUtils.getVersionName(this) + "." + AppUtils.getVersionCode(this)
        val versionTextView = findViewById<TextView>(R.id.tv_version)
        versionTextView.text = version
        ChannelConfig.channel = version
    }

    private fun navigateNext() {
        // After 500 ms, an empty or missing token opens LoginActivity and any other token opens
        // MainActivity. finish() then removes this screen.
        CommonUtils.postDelayed(500) {
            if (TextUtils.isEmpty(SpUtils.getString(AppConfig.tokenKey))) {
                ActivityUtils.start(this, LoginActivity::class.java)
            } else {
                ActivityUtils.start(this, MainActivity::class.java)
            }
            finish()
        }
    }

    /**
     * Dismissed while resumed: the flag is true, so navigation starts now. Dismissed while paused:
     * the flag becomes true, and the next onResume sees it and navigates.
     */
    private fun navigateWhenResumed() {
        if (canNavigate) {
            navigateNext()
        } else {
            canNavigate = true
        }
    }

    /**
     * Holds the latest privacy dialog so that a re-shown one replaces the old one and onDestroy
     * can dismiss it.
     */
    private var privacyDialog: PrivacyDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        if (privacyDialog?.isShowing != null) {
            privacyDialog?.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Prevent default behavior for Home and Back keys
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag makes a dismissal during the pause defer its navigation until
        // onResume.
        canNavigate = false
    }


}
