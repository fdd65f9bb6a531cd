// Stand-in for the Huawei ads kit entry point, com.huawei.hms.ads.HwAds.
package com.huawei.hms.ads

import android.content.Context

object HwAds {
    /**
     * Does nothing, unlike HwAds.init, which initializes the ads kit.
     */
    fun init(context: Context) {}
}
