/*
 * Reads app and device facts from PackageManager, Settings and Build, and opens other installed
 * apps. Every method is stateless and takes what it needs as arguments.
 */
package com.tools.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.media.share.ScreenUtils

/**
 * 应用与设备信息
 */
object AppUtils {

    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // getLongVersionCode packs versionCodeMajor into the high 32 bits, and toInt keeps the low
        // 32, which is the plain versionCode.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    /**
     * 设备 id 的三段：机型、ANDROID_ID、屏幕分辨率
     */
    fun getDeviceModel(): String = Build.MODEL

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getScreenSize(context: Context): String {
        // Width, then height, in pixels, e.g. 1080x2340.
        return "${ScreenUtils.getWidthPx(context)}x${ScreenUtils.getHeightPx(context)}"
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 打开已安装的应用，没有启动页时不做处理
     */
    fun launchApp(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK is needed because context may be a non-activity context, where startActivity
        // without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
