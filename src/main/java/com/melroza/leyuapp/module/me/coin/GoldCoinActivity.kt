/*
 * Shows a balance, a rate tip and a list of rate entries, and submits the number typed on an
 * on-screen keyboard. MeViewModel supplies the balance, and GoldCoinViewModel supplies the rates
 * and the result of each submission; both are scoped to this activity. Observers are attached
 * first and the two loads start last. Each applyData result reloads the user info so the balance
 * refreshes.
 */
package com.melroza.leyuapp.module.me.coin

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.WithdrawPercentAdapter
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.databinding.ActivityGoldCoinBinding
import com.melroza.leyuapp.module.me.MeViewModel
import com.melroza.sleephelper.R
import lib.common.base.toast.ToastUtils

/**
 * 金币兑换：余额、兑换比例，键盘输入金币数后申请兑换
 */
class GoldCoinActivity : BaseActivity() {

    private lateinit var binding: ActivityGoldCoinBinding

    /**
     * Lazy, so it is created on first use in onCreate, once application is available; the provider
     * keeps one instance per activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(GoldCoinViewModel::class.java)
    }

    /**
     * The balance comes from the user info, as on the settings page.
     */
    private val meViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_coin)
        binding.ivBack.setOnClickListener { finish() }

        val percentAdapter = WithdrawPercentAdapter()
        binding.rvGoldCoinPercent.layoutManager = LinearLayoutManager(this)
        binding.rvGoldCoinPercent.adapter = percentAdapter

        meViewModel.userInfo.observe(this, Observer { info ->
            binding.tvGoldCoinBalance.text = info.data.balance
        })
        meViewModel.infoError.observe(this, Observer {
            ToastUtils.show("信息获取失败，请稍后再试")
        })
        viewModel.percentData.observe(this, Observer { percent ->
            binding.tvGoldCoinTip.text = percent.data.percentTip
            percentAdapter.setList(percent.data.allHero)
        })
        // A draw's message is shown, and the balance is fetched again after it.
        viewModel.applyData.observe(this, Observer { apply ->
            ToastUtils.show(apply.data.applyMessage)
            meViewModel.fetchUserInfo()
        })
        viewModel.errorData.observe(this, Observer { error ->
            ToastUtils.show(error)
        })
        // The number is read at the moment the finish key is pressed and passed straight to
        // applyDraw, with no check on this screen.
        binding.nkGoldCoin.setOnClickFinishListener(View.OnClickListener {
            viewModel.applyDraw(binding.nkGoldCoin.getKeyboradNumber())
        })

        // Both loads start only after every observer above is registered, so the views they fill
        // are already wired when results are published.
        meViewModel.fetchUserInfo()
        viewModel.loadPercent()
    }
}
