/*
 * Starts the Huawei HMS ads SDK by handing it the supplied Android context.
 */
package app.ads.huawei

import android.content.Context
import com.huawei.hms.ads.HwAds

/**
 * 华为广告初始化器
 */
object HuaweiAdsInitializer {

    fun init(context: Context) {
        HwAds.init(context)
    }
}
