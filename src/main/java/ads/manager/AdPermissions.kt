/*
 * Gates ad SDK start-up on runtime permissions and launch state. hasAllPermissions checks the
 * phone-state and storage permissions and remembers a positive result, and requestPermissions asks
 * for the same set. initAds starts the main ad SDKs at most once, adding brand-specific ones only
 * when DeviceBrand matches, while initSecondaryAds starts one more SDK on its own, with no guard.
 */
package ads.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.alpha.AlphaAdsInitializer
import app.ads.baidu.BaiduAdInitializer
import app.ads.beta.BetaAdsInitializer
import app.ads.huawei.HuaweiAdsInitializer
import app.ads.kuaishou.KsAdsInitializer
import ads.xiaomi.MimoAds
import app.config.AppConfig
import app.media.share.DeviceBrand
import app.tencent.ad.GdtSdkInitializer
import ads.csj.CsjSdkInitializer

object AdPermissions {
    /**
     * Once true it is never reset, so every later call returns true without asking the system.
     */
    private var permissionsChecked = false
    private var adInitialized = false

    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun hasAllPermissions(context: Context): Boolean {
        if (permissionsChecked) {
            return true
        }

        // Runtime permissions only exist from API 23; below that every permission counts as
        // granted and the result is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val missingPermissions = ArrayList<String>()
            for (permission in REQUIRED_PERMISSIONS) {
                // Any result other than granted, including an unexpected value, counts as missing.
                when (ContextCompat.checkSelfPermission(context, permission)) {
                    PackageManager.PERMISSION_GRANTED -> {
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        missingPermissions.add(permission)
                    }
                    else -> {
                        missingPermissions.add(permission)
                    }
                }
            }
            // A single missing permission returns false and leaves the cache unset, so the next
            // call checks again.
            if (missingPermissions.size > 0) {
                return false
            }
        }

        permissionsChecked = true
        return true
    }

    fun initAds(context: Context) {
        // The launch check runs before the flag is set, so a call while launchCount is 0 does
        // nothing, and a later call after launchCount changes still initializes.
        if (AppConfig.launchCount == 0) return

        if (adInitialized) {
            return
        }
        // Set before the SDKs are started, so a repeated call cannot start them twice.
        adInitialized = true

        BaiduAdInitializer.init(context)
        CsjSdkInitializer.initSdk(context)
        GdtSdkInitializer.init(context)
        KsAdsInitializer.init(context)
        AlphaAdsInitializer.init(context)
        if (DeviceBrand.isXiaomiDevice()) {
            MimoAds.init(context)
        }
        if (DeviceBrand.isHuaweiFamily()) {
            HuaweiAdsInitializer.init(context)
        }
    }

    fun initSecondaryAds(context: Context) {
        BetaAdsInitializer.init(context)
    }

    fun requestPermissions(context: Context) {
        // context must be an Activity; the result arrives in its onRequestPermissionsResult with
        // request code 100.
        ActivityCompat.requestPermissions(context as Activity, REQUIRED_PERMISSIONS, 100)
    }
}
