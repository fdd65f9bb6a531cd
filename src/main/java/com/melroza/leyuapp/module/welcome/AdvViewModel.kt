/*
 * Reports splash and other ad events to the server and asks it which ad type to use next for a
 * given ad slot. Both calls turn their arguments into a map of strings and post it through
 * HttpClient with an anonymous ResponseCallback. For slot 0 (splash), the type answer is not
 * published; it is saved through SplashAdManager for the next splash, with -1 when the server does
 * not enable an ad. For other slots, the parsed bean goes to advTypeData. A failed type request
 * puts the throwable message on errorMessage, while report results are ignored.
 */
package com.melroza.leyuapp.module.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.manager.ChannelConfig
import ads.manager.SplashAdManager
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AdvTypeBean

class AdvViewModel : ViewModel() {
    private val gson = Gson()
    val advTypeData = MutableLiveData<AdvTypeBean>()
    val errorMessage = MutableLiveData<String>()

    fun reportAdvEvent(
        advType: Int,
        reward: Int,
        click: Int,
        ecpm: String?,
        callStatus: Int,
        callMessage: String,
        advSpace: Int
    ) {
        // advSpace ，0 splash
        val params = mapOf(
            "advType" to advType.toString(),
            "reward" to reward.toString(),
            "click" to click.toString(),
            "callStatus" to callStatus.toString(),
            "callMessage" to "${ChannelConfig.channel}:${callMessage}",
            "advSpace" to advSpace.toString(),
            "ecpm" to (ecpm ?: "0"),
        )
        HttpClient.post(
            ApiPaths.advReportUrl,
            ApiPaths.advReportTag,
            params,
            object : ResponseCallback<String> {
                override fun onSuccess(data: String, tag: String) {

                }

                override fun onFailure(throwable: Throwable, tag: String) {

                }

                override fun onFinish(tag: String) {

                }
            }
        )
    }

    fun requestAdvType(advSpace: Int) {
        // advSpace ，0 splash
        val params = mapOf(
            "advSpace" to advSpace.toString()
        )
        HttpClient.post(
            ApiPaths.advTypeUrl,
            ApiPaths.advTypeTag,
            params,
            object : ResponseCallback<String> {
                override fun onSuccess(data: String, tag: String) {
                    val advTypeBean = gson.fromJson(data, AdvTypeBean::class.java)
                    // For splash, a statusCode of 200 with adStatus 1 and advType 3 saves 3.
                    // Status 500, or adStatus 0, saves -1 instead.
                    if (advSpace == 0) {
                        // 开屏
                        if (advTypeBean.statusCode == 200 && advTypeBean.data.adStatus == 1) {
                            SplashAdManager.saveNextSplashAdvType(advTypeBean.data.advType);
                        } else {
                            SplashAdManager.saveNextSplashAdvType(-1);
                        }
                    } else {
                        // 其他
                        advTypeData.value = advTypeBean
                    }
                }

                override fun onFailure(throwable: Throwable, tag: String) {
                    errorMessage.value = throwable.message
                }

                override fun onFinish(tag: String) {

                }
            }
        )
    }

}
