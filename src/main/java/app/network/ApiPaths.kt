/*
 * Holds the server endpoints as getters that append a path to baseUrl, each paired with a constant
 * tag that names the request. The URLs are computed on every read, so they pick up baseUrl once it
 * is set. A read made earlier yields only the bare path. The tags are plain constants and never
 * depend on baseUrl.
 */
package app.network

/**
 * 接口地址与请求标签。baseUrl 由 HttpClient.init 从 manifest 的 API_BASE_URL meta-data 读取。
 * Every request also carries appType and token (added by HttpClient.post).
 */
object ApiPaths {

    /**
     * Each path is joined with no separator, so baseUrl needs a trailing slash. Without one, the
     * last segment of baseUrl runs straight into api/.
     */
    var baseUrl = ""

    /* 登录注册: code, parentId, deviceId, deviceBrand, versionName, versionCode */
    val weChatLoginUrl get() = baseUrl + "api/login/wechat"
    const val weChatLoginTag = "weChatLogin"
    val alipayLoginUrl get() = baseUrl + "api/login/quick"
    const val alipayLoginTag = "alipayLogin"

    /* username, password (MD5), deviceId, deviceBrand, versionName, versionCode, referral */
    val passwordLoginUrl get() = baseUrl + "api/login/password"
    const val passwordLoginTag = "passwordLogin"
    val registerUrl get() = baseUrl + "api/user/register"
    const val registerTag = "register"

    /* 配置: versionName, versionCode, channel */
    val configUrl get() = baseUrl + "api/config"
    const val configTag = "config"
    val defaultConfigUrl get() = baseUrl + "api/config/default"
    const val defaultConfigTag = "defaultConfig"

    /* 文章: the article id is appended to both */
    val articleUrlBase get() = baseUrl + "api/article/"
    /**
     * With article id 7, the request goes to api/article/7 under the tag article7.
     */
    const val articleTagBase = "article"

    /* 广告: advSpace; report adds advType, reward, click, ecpm, callStatus, callMessage */
    val advTypeUrl get() = baseUrl + "api/adv/type"
    const val advTypeTag = "advType"
    /**
     * Not the same endpoint as adReportUrl in the fight group below; the two have different paths
     * and different tags.
     */
    val advReportUrl get() = baseUrl + "api/adv/report"
    const val advReportTag = "advReport"

    /* 个人: bind takes referralCode */
    val userInfoUrl get() = baseUrl + "api/user/info"
    const val userInfoTag = "userInfo"
    val bindUrl get() = baseUrl + "api/user/bind"
    const val bindTag = "bindReferral"
    val signUrl get() = baseUrl + "api/user/sign"
    const val signTag = "sign"

    /* 英雄: heroInfo and recruit take ip_id (recruit also the dialog type) */
    val heroListUrl get() = baseUrl + "api/hero/mine"
    const val heroListTag = "heroList"
    val allHeroUrl get() = baseUrl + "api/hero/all"
    const val allHeroTag = "allHero"
    val heroInfoUrl get() = baseUrl + "api/hero/info"
    const val heroInfoTag = "heroInfo"
    val recruitUrl get() = baseUrl + "api/hero/recruit"
    const val recruitTag = "recruitHero"

    /* 战斗: heroUrl is the fighting hero, adReportUrl the triple attack (advType, click, ecpm) */
    val heroUrl get() = baseUrl + "api/fight/hero"
    const val heroTag = "fightHero"
    val starWarUrl get() = baseUrl + "api/fight/start"
    const val starWarTag = "starWar"
    /**
     * The tag value threeWar does not match the property name, so search by the tag value when
     * tracing this request.
     */
    val adReportUrl get() = baseUrl + "api/fight/triple"
    const val adReportTag = "threeWar"

    /* 收益与兑换: drawApply takes drawBalance */
    val moneyListUrl get() = baseUrl + "api/money/list"
    const val moneyListTag = "moneyList"
    val withdrawRecordUrl get() = baseUrl + "api/draw/records"
    const val withdrawRecordTag = "withdrawRecord"
    val drawPercentUrl get() = baseUrl + "api/draw/percent"
    const val drawPercentTag = "drawPercent"
    val drawApplyUrl get() = baseUrl + "api/draw/apply"
    const val drawApplyTag = "drawApply"

    /* 记账: addRecord takes isShow (1 收入 2 支出), isMoney (li_id), moneyNum */
    val accountUrl get() = baseUrl + "api/ledger/month"
    const val accountTag = "account"
    val typeListUrl get() = baseUrl + "api/ledger/types"
    const val typeListTag = "typeList"
    val addRecordUrl get() = baseUrl + "api/ledger/add"
    const val addRecordTag = "addRecord"
}
