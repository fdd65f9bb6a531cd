/*
 * Checks Build.BRAND case-insensitively against fixed brand names. If the brand is null, both
 * checks return false.
 */
package app.media.share

import android.os.Build

object DeviceBrand {
    fun isHuaweiFamily(): Boolean {
        val brand: String? = Build.BRAND
        return "OCE".equals(brand, ignoreCase = true) ||
                "huawei".equals(brand, ignoreCase = true) ||
                "HUAWEI".equals(brand, ignoreCase = true) ||
                "honor".equals(brand, ignoreCase = true)
    }

    /**
     * 是否为小米设备
     */
    fun isXiaomiDevice(): Boolean {
        return "xiaomi".equals(Build.BRAND, ignoreCase = true)
    }
}
