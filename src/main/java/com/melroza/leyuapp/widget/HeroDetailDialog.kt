/*
 * Shows one hero's details in a dialog and, for heroes that can still be recruited, lets the user
 * recruit it. onCreate inflates the layout, wires the buttons and immediately posts the info
 * request keyed by ipId, and the reply fills the views. A recruit tap posts ipId and type. Success
 * toasts, runs the optional refresh listener and closes. Any refusal or network failure instead
 * opens a second, separate fail dialog on top and leaves this one open.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melroza.leyuapp.bean.GetHeroBean
import com.melroza.leyuapp.bean.HeroInfoBean
import com.melroza.leyuapp.databinding.DialogHeroDetailBinding
import com.melroza.leyuapp.databinding.DialogHeroGetFailBinding
import com.melroza.sleephelper.R
import lib.common.base.toast.ToastUtils

/**
 * 英雄详情；type 1 已获得，2、3 可招募
 */
class HeroDetailDialog(activity: FragmentActivity, private val ipId: String, private val type: Int = 1) :
    AlertDialog(activity) {

    /**
     * Assigned in onCreate before either request is started, so the request callbacks always find
     * it set.
     */
    private lateinit var binding: DialogHeroDetailBinding
    private val gson = Gson()

    /**
     * Called after a successful recruit, before the dialog closes.
     */
    private var refreshListener: (() -> Unit)? = null

    fun setRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hero_detail, null, false)
        setContentView(binding.root)

        binding.btnHeroClose.setOnClickListener { dismiss() }
        // 招募按钮只给可招募英雄
        binding.btnHeroGet.visibility = if (type == 2 || type == 3) View.VISIBLE else View.GONE
        binding.btnHeroGet.setOnClickListener { recruitHero() }

        loadHeroInfo()
    }

    private fun loadHeroInfo() {
        HttpClient.post(ApiPaths.heroInfoUrl, ApiPaths.heroInfoTag, mapOf("ip_id" to ipId), object : ResponseCallback<String> {
            override fun onSuccess(response: String, tag: String) {
                val hero = gson.fromJson(response, HeroInfoBean::class.java).data
                // Nickname and name are joined by a middle dot, so 东方神兽 and 青龙 show as 东方神兽·青龙.
                binding.tvHeroName.text = "${hero.nickname}\u00b7${hero.name}"
                binding.tvHeroConstellation.text = hero.constellation
                // speed goes through toString before display, while price and desc are assigned as
                // they are.
                binding.tvHeroSpeed.text = hero.speed.toString()
                binding.tvHeroPrice.text = hero.price
                binding.tvHeroDesc.text = hero.desc
                Glide.with(context).load(hero.picture).into(binding.ivHeroPicture)
            }

            override fun onFailure(exception: Throwable, tag: String) {
                ToastUtils.show("英雄信息获取失败，请稍后再试")
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * 招募英雄，getCode 1 为成功，其它显示失败弹窗
     */
    private fun recruitHero() {
        // type goes to the server as a string along with ipId; since the button is shown only for
        // 2 or 3, only those values are sent from a visible tap.
        val params = mapOf("ip_id" to ipId, "type" to type.toString())
        HttpClient.post(ApiPaths.recruitUrl, ApiPaths.recruitTag, params, object : ResponseCallback<String> {
            override fun onSuccess(response: String, tag: String) {
                val bean = gson.fromJson(response, GetHeroBean::class.java)
                if (bean.data.getCode == 1) {
                    ToastUtils.show(bean.message)
                    // With no listener set, success still toasts and closes.
                    refreshListener?.invoke()
                    dismiss()
                } else {
                    showGetFail(bean.message)
                }
            }

            override fun onFailure(exception: Throwable, tag: String) {
                showGetFail(exception.message)
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * Builds a fresh dialog from its own layout on each call, so repeated failures stack separate
     * dialogs; a null message, as from an exception without one, leaves the text empty.
     */
    private fun showGetFail(message: String?) {
        val failBinding: DialogHeroGetFailBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hero_get_fail, null, false)
        val failDialog = AlertDialog.Builder(context).setView(failBinding.root).create()
        failBinding.tvHeroGetFailMessage.text = message
        failBinding.btnHeroGetFailSure.setOnClickListener { failDialog.dismiss() }
        failDialog.show()
    }
}
