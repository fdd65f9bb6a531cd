/*
 * Holds process-wide app settings: mutable global values, storage key names exposed read-only
 * through getters, two package names, and a market flag computed from manifest meta-data.
 * checkMarketChannel must run before marketFlag means anything; until then marketFlag is 0.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * APP 配置变量
 */
object AppConfig {

    var selfUrl = ""
    var leyuUrl = ""
    var isStore = 0

    private const val kTag = "SP_UTILS_TAG"
    private const val kToken = "token"
    private const val kUserId = "user_id"
    private const val kPrivacyAndUser = "privacy_and_user"

    private const val kOAID = "oaid"

    private const val kGotoLogin = "GOTO_LOGIN"
    private const val kGotoMe = "GOTO_ME"

    private const val kNoticeMe = "NOTICE_ME"
    private const val kNoticeGuideStart = "NOTICE_GUIDE_START"
    private const val kNoticeGuide0 = "NOTICE_GUIDE_0"
    private const val kNoticeGuide1 = "NOTICE_GUIDE_1"
    private const val kNoticeGuide2 = "NOTICE_GUIDE_2"
    private const val kConfigReturn = "CONFIG_RETURN"

    val oaidKey get() = kOAID

    /**
     * 关键词
     */
    val tagKey get() = kTag
    val tokenKey get() = kToken
    val userIdKey get() = kUserId
    val privacyAndUserKey get() = kPrivacyAndUser

    val gotoLoginKey get() = kGotoLogin
    val gotoMeKey get() = kGotoMe
    val configReturnKey get() = kConfigReturn

    /* 指引 */
    val noticeMeKey get() = kNoticeMe
    val noticeGuideStartKey get() = kNoticeGuideStart
    val noticeGuide0Key get() = kNoticeGuide0
    val noticeGuide1Key get() = kNoticeGuide1
    val noticeGuide2Key get() = kNoticeGuide2

    /**
     * 应用包名
     */
    private const val kSelfControlPackage = "com.melroza.selfcontrol"
    private const val kLeyuPackage = "com.melroza.leyuapp"

    val selfControlPackage get() = kSelfControlPackage
    val leyuPackage get() = kLeyuPackage

    /**
     * 是否为市场渠道（RELEASE_CHANNEL 为 market 时为 1）
     */
    var marketFlag = 0
        private set

    /**
     * 通过编译变量区分市场
     */
    fun checkMarketChannel(context: Context) {
        // Compares the RELEASE_CHANNEL value exactly: "market" gives 1, while any other value, a
        // missing key (null) or the empty string returned on error gives 0.
        marketFlag =
            if (getMetaData(context, "RELEASE_CHANNEL").equals("market")) 1 else 0
    }

    /**
     * 读取AndroidManifest.xml中的meta-data信息
     */
    fun getMetaData(context: Context, key: String): String? {
        // Any exception, including a null metaData bundle when the manifest declares no meta-data,
        // is caught and yields an empty string instead of null.
        return try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData.getString(key)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Starts at 1 and is publicly writable.
     */
    var launchCount = 1

}
