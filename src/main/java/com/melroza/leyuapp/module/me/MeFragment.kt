/*
 * Shows the user's profile page: nickname, avatar, referral code, sign-in state and two
 * external-app reward rows, plus taps that open other screens. Data comes from an activity-scoped
 * MeViewModel. onResume calls fetchUserInfo, and the userInfo observer both fills the views and
 * caches the isSign and adv flags in fields. Signing in goes through a reward video: the tap loads
 * the ad, signAdCallback shows it and, once the reward is verified, calls signIn. The sign-in
 * result opens a reward dialog and triggers a user-info refetch. A config event from the event bus
 * decides which rows are visible, and it reads the adv flags cached by the user-info observer.
 */
package com.melroza.leyuapp.module.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.config.AppConfig
import app.ads.listener.AdCallback
import lib.common.base.toast.ToastUtils
import ads.csj.NativeExpressAdHolder
import ads.csj.RewardVideoAdManager
import ads.manager.AdPermissions
import ads.manager.InterstitialAdManager
import app.ui.dialog.SignRewardDialog
import app.media.share.Logger
import app.media.share.Throttle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.databinding.FragmentMeBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.profit.ProfitActivity
import com.melroza.leyuapp.module.me.setting.SettingActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawActivity
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.widget.InputDialog
import com.melroza.sleephelper.R
import com.bumptech.glide.Glide
import com.tools.util.AppUtils
import lib.common.base.ActivityUtils
import lib.common.base.CommonUtils

/**
 * A simple [Fragment] subclass.
 * Use the [MeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MeFragment : Fragment() {
    /**
     * Read from the arguments in onCreate and shown in tvMeTitle once the activity is created.
     */
    private var title: String? = null

    /**
     * Assigned in onCreateView. Since it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentMeBinding

    /**
     * Lazy because requireActivity only works after the fragment is attached. Scoping it to the
     * activity lets the ViewModel and its LiveData outlive this fragment's view.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[MeViewModel::class.java]
    }
    private val advViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[AdvViewModel::class.java]
    }

    /**
     * Cached from userInfo isSign, and a value of 1 makes a sign tap show the already-signed
     * toast. Because it starts at 1, sign taps are refused until the first user info arrives.
     */
    private var signed=1
    /**
     * leyuAdv and selfAdv are cached daily reward flags from user info. When one is 1, its row
     * label shows the claimed text, and the config handler leaves that label alone.
     */
    private var leyuAdv=0
    private var selfAdv=0
    private var sleepAdv=0

    /**
     * 签到视频：加载完成后播放，奖励验证通过后签到
     */
    private val signAdCallback = object : AdCallback {
        // Shows whatever InterstitialAdManager.currentAd holds. The sign tap sets it to
        // RewardVideoAdManager just before loading, so this is the reward video.
        override fun onAdLoaded(type: Int) {
            InterstitialAdManager.currentAd?.show()
        }

        // Only a verified reward sends the sign-in request. An unverified one ends without any
        // message.
        override fun onRewardVerified(type: Int, verify: Boolean) {
            if (verify) {
                viewModel.signIn()
            }
        }

        // Both failure paths only show a toast. The signed flag is unchanged, so the user can tap
        // again.
        override fun onAdError(type: Int, errorCode: String, msg: String) {
            ToastUtils.show("签到视频播放失败，请稍后再试")
        }

        override fun onAdFailed(type: Int, errorCode: String, msg: String?) {
            ToastUtils.show("暂无视频资源，请稍后再试")
        }

        override fun onAdClick(type: Int) {}

        override fun onAdClosed(type: Int, msg: String) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvMeTitle.text = title
        binding.llMeGoldCoin.setOnClickListener { //金币点击
            val intent = Intent(requireActivity(), GoldCoinActivity::class.java)
            startActivity(intent)
        }
        binding.llMeProfit.setOnClickListener { //查看盈利点击
            val intent = Intent(requireActivity(), ProfitActivity::class.java)
            startActivity(intent)
        }
        binding.llMeSign.setOnClickListener { //打卡
            if (Throttle.isFastClick()) return@setOnClickListener
            if(signed==1){
                ToastUtils.show("今日已完成签到")
                return@setOnClickListener
            }
            Logger.info("yzmhand", "点击了签到")
            // The reward ad is loaded only when all ad permissions are held. Otherwise this tap
            // only asks for them, and the user must tap again. signAdCallback shows it once
            // loaded and signs in when the reward is verified.
            if (AdPermissions.hasAllPermissions(requireActivity())) {
                RewardVideoAdManager.init(requireActivity(), "", signAdCallback)
                // currentAd is assigned before loadCurrentAd, so the load and the later show in
                // onAdLoaded both act on the reward video.
                InterstitialAdManager.currentAd = RewardVideoAdManager
                InterstitialAdManager.loadCurrentAd()
            } else {
                AdPermissions.requestPermissions(requireActivity())
            }
        }
        binding.llMeIntroduce.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(RichTextActivity.articleIdExtraKey, "1500")
            ActivityUtils.start(requireActivity(), RichTextActivity::class.java, bundle)
        }
        binding.llMeWithdraw.setOnClickListener { //提现页面
            val intent = Intent(requireActivity(), WithdrawActivity::class.java)
            startActivity(intent)
        }
        binding.llMeSetting.setOnClickListener { //设置页面
            val intent = Intent(requireActivity(), SettingActivity::class.java)
            startActivity(intent)
        }
        binding.llMeParent.setOnClickListener { //绑定邀请码
            val dialog = InputDialog(requireActivity())
            dialog.setInputListener(object : InputDialog.InputListener{
                override fun onConfirm(view: View, input: String) {
                    // The dialog closes as soon as the request is sent. The outcome arrives later
                    // through bindParent or bindError.
                    bindReferralCode(input)
                    dialog.dismiss()
                }
            })
            dialog.setTitle("绑定邀请码")
            dialog.setHint("请输入邀请码")
            dialog.show()
        }
        // Runs on every fetchUserInfo success: on resume, after a referral binding and after a
        // successful sign-in. The referral code and avatar are only written when non-empty, so an
        // empty value keeps the previous text or image.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            //用户信息
            binding.tvMeNickname.text =info.data.nickName //nickName
            if(!TextUtils.isEmpty(info.data.referralCode)){
                binding.tvMeReferralCode.text = "我的邀请码:" + info.data.referralCode
            }
            if (!TextUtils.isEmpty(info.data.avatarUrl)) {
                Glide.with(this@MeFragment).load(info.data.avatarUrl)
                        .placeholder(R.mipmap.icon_me_n).into(binding.rivMeAvatar)
            }
            // Only 0 keeps the bind row visible. Any other value hides it.
            if(info.data.isParent==0){ //是否绑定了上级
                binding.llMeParent.setVisibility(View.VISIBLE)
            }else{
                binding.llMeParent.setVisibility(View.GONE)
            }
            binding.tvSign.setText(info.data.signViews)
            // The sign tap and the config handler below read these cached flags. The config
            // handler only sees the real values if user info arrived before its event.
            signed = info.data.isSign
            leyuAdv = info.data.leyuAdv
            selfAdv = info.data.selfAdv
            sleepAdv = info.data.sleepAdv
            // Labels are only switched to the claimed text here, never back. A 0 flag leaves
            // whatever the config handler wrote.
            if(selfAdv==1){
               binding.tvGoZilv.setText("今日奖励已领取")
            }
            if(leyuAdv==1){
               binding.tvGoLeyuapp.setText("今日奖励已领取")
            }
        }
        // InfoErrorObserver ignores the message and always shows the same fixed toast.
        viewModel.infoError.observe(viewLifecycleOwner, InfoErrorObserver.instance)
        viewModel.bindParent.observe(viewLifecycleOwner){ parentBean ->
            ToastUtils.show(parentBean.message)
            // Waits 500 ms before refetching, and the refreshed isParent then hides the bind row.
            CommonUtils.postDelayed(500) {
                viewModel.fetchUserInfo() //重新获取个人信息，隐藏掉绑定邀请码
            }
        }
        viewModel.bindError.observe(viewLifecycleOwner, BindErrorObserver.instance)
        LiveEventBus.get(AppConfig.noticeMeKey, String::class.java).observe(viewLifecycleOwner, BusEventObserver.instance)
        // A launchCount of 0 hides the sign and introduce rows. Each reward row shows only when
        // its URL is non-empty and launchCount is exactly 1; otherwise it is hidden. For example,
        // a launchCount of 2 leaves the sign row visible but hides both reward rows.
        LiveEventBus.get(AppConfig.configReturnKey, String::class.java).observe(viewLifecycleOwner) {
            if (AppConfig.launchCount == 0) {
                binding.llMeSign.setVisibility(View.GONE)
                binding.llMeIntroduce.setVisibility(View.GONE)
            }
            if (!TextUtils.isEmpty(AppConfig.selfUrl) && AppConfig.launchCount == 1) {
                binding.llMeZilv.visibility = View.VISIBLE
                // Installation is checked once per config event, and the click listener below
                // keeps using this captured result.
                val hasSelfControlInstalled = AppUtils.isAppInstalled(requireActivity(), AppConfig.selfControlPackage)
                // The label is set only while the reward is unclaimed, so the claimed text from
                // the user-info observer is not overwritten.
                if(selfAdv==0){
                    binding.tvGoZilv.text = if (hasSelfControlInstalled) "领贝壳" else "去下载领贝壳"
                }
                binding.llMeZilv.setOnClickListener {
                    if (hasSelfControlInstalled) {
                        AppUtils.launchApp(requireActivity(), AppConfig.selfControlPackage)
                    } else {
                        // When the app is missing, AppConfig.selfUrl is handed to openUrl, so it has
                        // to be a complete URL.
                        openUrl(AppConfig.selfUrl)
                    }
                }
            } else {
                binding.llMeZilv.visibility = View.GONE
            }
            // Same rules as the self-control row, using leyuUrl and leyuPackage.
            if (!TextUtils.isEmpty(AppConfig.leyuUrl) && AppConfig.launchCount == 1) {
                binding.llMeLeyuapp.visibility = View.VISIBLE
                val hasLeyuInstalled = AppUtils.isAppInstalled(requireActivity(), AppConfig.leyuPackage)
                if(leyuAdv==0){
                    binding.tvGoLeyuapp.text = if (!hasLeyuInstalled) "去下载领贝壳" else "领贝壳"
                }
                binding.llMeLeyuapp.setOnClickListener {
                    if (hasLeyuInstalled) {
                        AppUtils.launchApp(requireActivity(), AppConfig.leyuPackage)
                    } else {
                        openUrl(AppConfig.leyuUrl)
                    }
                }
            } else {
                binding.llMeLeyuapp.setVisibility(View.GONE)
            }
        }

        // A warCode of 1 means success. The dialog then shows add_money, and user info is
        // refetched so isSign, and with it signed, updates. Any other code shows the message
        // followed by the code, e.g. message "x" with code 3 shows "x(3)".
        viewModel.signResult.observe(viewLifecycleOwner){ resp ->
            if(resp.data.warCode==1){
                var reward_dialog = SignRewardDialog(requireActivity(), resp.data.add_money) //奖励金额
                reward_dialog.setListener(DismissClickListener(reward_dialog))
                reward_dialog.show()
                viewModel.fetchUserInfo() //重新获取个人信息，更新签到状态
            }else{
                ToastUtils.show(resp.message+"("+resp.data.warCode+")")
            }
        }
        viewModel.signError.observe(viewLifecycleOwner) { msg ->
            ToastUtils.show("签到错误：$msg")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Without arguments, title stays null and the title view shows no text.
            title = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_me, container, false
        )
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        return binding.root
    }
    /**
     * Runs when the fragment itself is destroyed, not just its view, and calls into the ad
     * managers that the sign flow stored currentAd in.
     */
    override fun onDestroy() {
        super.onDestroy()
        NativeExpressAdHolder.destroyAd()
        InterstitialAdManager.destroyAll()
    }

    /**
     * 页面可见时加载用户信息
     */
    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the page after the user returns from the coin,
        // profit, withdraw or setting screens.
        viewModel.fetchUserInfo()
    }

    /**
     * 绑定邀请码
     */
    fun bindReferralCode(code: String) {
        // The result arrives asynchronously through bindParent or bindError, both observed in
        // onActivityCreated.
        viewModel.bindReferral(code)
    }

    /**
     * 系统浏览器打开网页
     */
    fun openUrl(url: String) {
        // Uri.parse does no validation, so url must be a full URI for the system to find an app
        // that can view it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param title Parameter 1.
         * @return A new instance of fragment MeFragment.
         */
        // TODO: Rename and change types and number of parameters
        fun newInstance(title: String) =
            MeFragment().apply {
                // The title is kept in arguments so it survives fragment recreation. onCreate
                // copies it back into title.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                }
            }

        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"

    }

    /**
     * 用户信息获取失败
     */
    class InfoErrorObserver : Observer<String?> {
        companion object {
            /**
             * One shared instance, used as the observer for viewModel.infoError.
             */
            val instance = InfoErrorObserver()
        }
        override fun onChanged(value: String?) {
            ToastUtils.show("信息获取失败，请稍后再试")
        }
    }
    /**
     * 绑定失败
     */
    class BindErrorObserver : Observer<String?> {
        companion object {
            /**
             * One shared instance, used as the observer for viewModel.bindError.
             */
            val instance = BindErrorObserver()
        }
        override fun onChanged(error: String?) {
            // error may be null, and the string template then renders it as the text null.
            ToastUtils.show("绑定失败，$error")
        }
    }

    class BusEventObserver : Observer<String?> {
        companion object {
            val instance = BusEventObserver()
        }
        override fun onChanged(event: String?) {
            // only reads the launch count, nothing else is done with the event
            AppConfig.launchCount
        }
    }

    /**
     * 签到奖励弹窗关闭事件
     */
    class DismissClickListener(dialog: SignRewardDialog) : View.OnClickListener {

        /**
         * Keeps the dialog this listener was attached to, so a click can dismiss it.
         */
        private val dialog: SignRewardDialog
        override fun onClick(v: View?) {
            dialog.dismiss()
        }

        init {
            this.dialog = dialog
        }
    }

}
