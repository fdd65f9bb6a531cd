/*
 * Settings screen for the signed-in user. onCreate wires the static entries and observes
 * MeViewModel, and each onResume asks the view model to fetch user info again. The userInfo
 * observer fills the profile fields and attaches the click handlers that depend on that data, so
 * those entries react only after the first successful fetch. Logout and unregister both clear
 * SpUtils storage and open LoginActivity. Dialog buttons that need no activity state use the
 * nested singleton listeners.
 */
package com.melroza.leyuapp.module.me.setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.media.share.SpUtils
import app.media.share.WeChatHelper
import com.bumptech.glide.Glide
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.bean.UserInfoBean
import com.melroza.leyuapp.databinding.ActivitySettingBinding
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.MeViewModel
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.profit.ProfitActivity
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.sleephelper.R
import com.tools.util.AppUtils
import com.tools.util.ClipboardUtils
import lib.common.base.ActivityUtils
import lib.common.base.toast.ToastUtils

class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding

    /**
     * A MeViewModel instance scoped to this activity, separate from any instance another activity
     * holds; it outlives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(MeViewModel::class.java)
    }


    /**
     * Shows one fixed toast for every error value and ignores the message; as an object it holds
     * no activity reference.
     */
    object InfoErrorObserver : Observer<String?> {
        override fun onChanged(value: String?) {
            ToastUtils.show("信息获取失败，请稍后再试")
        }
    }


    /**
     * Confirm handler of the real-name dialog: launches the mini program through WeChatHelper when
     * its api reports the app installed, otherwise asks via toast for the app to be installed. The
     * dialog is dismissed either way.
     */
    object WechatBindClickListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (WeChatHelper.api.isWXAppInstalled) {
                WeChatHelper.launchMiniProgram()
            } else {
                ToastUtils.show("请安装最新版微信APP")
            }
            dialog!!.dismiss()
        }
    }

    /**
     * Used by the unregister dialog's cancel button, where dismissing is its only effect.
     */
    object DismissClickListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    object RealNameCancelClickListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    object LogoutCancelClickListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }




    private fun showUnregisterDialog(){
        val dialog = AlertDialog.Builder(this)
                .setTitle("注销提示")
                .setMessage("注销账号后，账号里所有数据将被删除且无法找回，请谨慎操作！")
                .setPositiveButton("注销", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog!!.dismiss()
                        // Only local SpUtils storage is cleared before LoginActivity opens, and
                        // nothing here contacts the server. The steps match the logout confirm
                        // handler.
                        SpUtils.clear()
                        ActivityUtils.start(this@SettingActivity, LoginActivity::class.java)
                    }
                })
                .setNegativeButton("取消", DismissClickListener)
                .create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.settingBack.setOnClickListener { finish() }
        binding.settingUnregister.setOnClickListener {
            showUnregisterDialog()
        }
        binding.settingAgreement.setOnClickListener {
            val bundle = Bundle()
            // The id string tells RichTextActivity which article to load; the privacy entry below
            // passes a different id the same way.
            bundle.putString(RichTextActivity.articleIdExtraKey, "994")
            ActivityUtils.start(this, RichTextActivity::class.java, bundle)
        }
        binding.settingPrivacy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(RichTextActivity.articleIdExtraKey, "993")
            ActivityUtils.start(this, RichTextActivity::class.java, bundle)
        }
        binding.settingContact.setOnClickListener {
            val dialog = AlertDialog.Builder(this)
                    .setTitle("联系我们")
                    .setMessage("遇到任何问题，请给我们邮件留言")
                    .setPositiveButton("发送邮件", object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // ACTION_SENDTO with a mailto URI matches apps that handle that
                            // scheme, and the chooser lets the user pick one each time.
                            val uri = Uri.parse("mailto:service@support.example")
                            val intent = Intent(Intent.ACTION_SENDTO, uri)
                            startActivity(Intent.createChooser(intent, "选择邮箱"))
                            dialog!!.dismiss()
                        }
                    })
                    .setNegativeButton("复制邮箱", object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // For users without a mail app, the same address goes on the clipboard
                            // and a toast confirms it.
                            ClipboardUtils.copy(this@SettingActivity, "service@support.example")
                            ToastUtils.show("复制成功")
                            dialog!!.dismiss()
                        }
                    })
                    .create()
            dialog.show()
        }
        binding.tvVersion.text = "Version " + AppUtils.getVersionName(this) + "." + AppUtils.getVersionCode(this)
        binding.settingLogout.setOnClickListener {
            showLogoutDialog()
        }
        // Runs on every userInfo change, which each onResume fetch can cause, so labels, avatar
        // and click handlers are rebound after returning from other screens.
        viewModel.userInfo.observe(this, object : Observer<UserInfoBean?>{
            override fun onChanged(info: UserInfoBean?) {
                binding.tvSettingNickname.text = info!!.data.nickName
                binding.tvSettingCoin.text = info!!.data.balance
                binding.tvSettingWithdraw.text = info!!.data.drawNumber
                binding.tvSettingAcount.text = info!!.data.countLedger
                binding.tvSettingDay.text = info!!.data.countDay.toString()
                // The invite row shows only for a non-null, non-empty referral code and is hidden
                // otherwise.
                if (!TextUtils.isEmpty(info.data.referralCode)){
                    binding.tvSettingInvite.text = info.data.referralCode
                    binding.llSettingInvite.visibility = View.VISIBLE
                } else {
                    binding.llSettingInvite.visibility = View.GONE
                }

                // With an empty avatar URL no load starts, so the image view keeps whatever it
                // already shows.
                if (!TextUtils.isEmpty(info.data.avatarUrl)){
                    Glide.with(this@SettingActivity).load(info.data.avatarUrl)
                        .placeholder(R.mipmap.icon_me_n).into(binding.ivSettingAvatar)
                }
                // Set here rather than in onCreate, so the profit and gold coin entries do nothing
                // until user info has loaded once.
                binding.settingProfit.setOnClickListener {
                    val intent = Intent(this@SettingActivity, ProfitActivity::class.java)
                    startActivity(intent)
                }
                binding.settingGoldCoin.setOnClickListener {
                    val intent = Intent(this@SettingActivity, GoldCoinActivity::class.java)
                    startActivity(intent)
                }

                // An isBind of 0 shows the arrow and the to-bind label and opens the real-name
                // dialog on tap; any other value counts as bound.
                if (info.data.isBind == 0){
                    binding.ivSettingBind.visibility = View.VISIBLE
                    binding.tvSettingBind.text = "去绑定"
                    binding.settingBind.setOnClickListener { showRealNameDialog() }

                } else {
                    binding.ivSettingBind.visibility = View.GONE
                    binding.tvSettingBind.text = "已绑定"
                    // Clearing the listener matters because an earlier refresh may have attached
                    // the dialog handler while the account was still unbound.
                    binding.settingBind.setOnClickListener(null)
                }
            }
        })
        viewModel.infoError.observe(this, InfoErrorObserver)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here instead of in onCreate refreshes balances and bind status each time the
        // screen returns to the foreground, e.g. after binding or visiting the profit list.
        viewModel.fetchUserInfo()
    }

    private fun showRealNameDialog(){
        val dialog = AlertDialog.Builder(this)
                .setTitle("根据央行监管要求，您的微信需要完成实名认证才能接受付款")
                .setMessage("注：本平台不会采集您的实名信息，未实名认证导致付款失败的，本平台不予找回余额。")
                .setPositiveButton("确定", WechatBindClickListener)
                .setNegativeButton("取消", RealNameCancelClickListener)
                .create()
        dialog.show()
    }


    private fun showLogoutDialog(){
        val dialog = AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否退出当前登录账号")
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The dialog is dismissed first, then local SpUtils storage is cleared and
                        // LoginActivity opened.
                        dialog!!.dismiss()
                        SpUtils.clear()
                        ActivityUtils.start(this@SettingActivity, LoginActivity::class.java)
                    }
                })
                .setNegativeButton("取消", LogoutCancelClickListener)
                .create()
        dialog.show()
    }
}
