// Stand-in for the app's backend (the game/reward server): answers every ApiPaths endpoint from
// the request and in-memory state, in the JSON shapes of the app's beans.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

object BackendServer {

    private const val SIGN_REWARD = 50L          // 分
    private const val NEW_USER_BONUS = 100L
    private const val TRIPLE_LIMIT = 10          // 每日三连击次数
    private const val LATEST_VERSION_CODE = 1

    private class Hero(
        val ipId: String, val name: String, val nickname: String, val constellation: String,
        val desc: String, val price: Long, val speed: Int, val sort: Int
    )

    private val heroes = listOf(
        Hero("1", "青龙", "东方神兽", "角宿", "每场战斗带来 0.10 贝壳", 0, 10, 5),
        Hero("2", "白虎", "西方神兽", "奎宿", "每场战斗带来 0.15 贝壳", 500, 15, 10),
        Hero("3", "朱雀", "南方神兽", "井宿", "每场战斗带来 0.20 贝壳", 1000, 20, 15),
        Hero("4", "玄武", "北方神兽", "斗宿", "每场战斗带来 0.30 贝壳", 2000, 30, 20),
        Hero("5", "麒麟", "祥瑞之兽", "轩辕", "每场战斗带来 0.50 贝壳", 5000, 50, 25),
    )

    // li_id to name; 支出 then 收入
    private val expenseTypes = linkedMapOf("1" to "餐饮", "2" to "购物", "3" to "交通", "4" to "住房", "5" to "娱乐", "6" to "医疗")
    private val incomeTypes = linkedMapOf("11" to "工资", "12" to "奖金", "13" to "理财", "14" to "红包")

    private val articles = mapOf(
        "993" to "<h3>隐私政策</h3><p>我们只收集登录与奖励结算所需的设备信息，不向第三方出售。</p>",
        "994" to "<h3>用户服务协议</h3><p>使用本应用即表示同意遵守平台规则，贝壳仅用于应用内兑换。</p>",
        "1500" to "<h3>高手速成</h3><p>招募英雄、每日签到、观看视频三连击，都能更快积累贝壳。</p>",
    )

    private class Record(val name: String, val cents: Long, val time: LocalDateTime)
    private class Ledger(val income: Boolean, val typeName: String, val cents: Long, val date: LocalDate)

    private class User(val id: String, val username: String?, val password: String?, val wechat: Boolean, val nickName: String) {
        val referralCode = "R$id"
        var parent: User? = null
        var balance = 0L
        val heroes = mutableListOf<Hero>()
        var lastSign: LocalDate? = null
        var signDays = 0
        var popupShown = false
        var tripleDay: LocalDate? = null
        var triplesToday = 0
        val profits = mutableListOf<Record>()
        val draws = mutableListOf<Record>()
        val ledger = mutableListOf<Ledger>()

        fun credit(name: String, cents: Long) {
            balance += cents
            profits.add(Record(name, cents, LocalDateTime.now()))
        }
    }

    private class State {
        val users = mutableListOf<User>()
        val tokens = mutableMapOf<String, User>()
        val replacedTokens = mutableSetOf<String>()
        val devicesByIp = mutableMapOf<String, MutableSet<String>>()
        val advCounters = mutableMapOf<String, Int>()
    }

    private class Reply(val statusCode: Int, val message: String, val data: Any?)

    private val gson = Gson()
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    private var server: HttpServer? = null
    private var state = State()

    /** Starts with empty state on the loopback address. */
    fun start(port: Int = 18080) {
        if (server != null) return
        state = State()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val params = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val path = exchange.requestURI.path.removePrefix("/api/")
        val reply = try {
            route(path, params, exchange)
        } catch (e: Exception) {
            Reply(500, "服务器错误：${e.message}", null)
        }
        val body = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun parseForm(text: String): Map<String, String> =
        text.split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    private fun route(path: String, params: Map<String, String>, exchange: HttpExchange): Reply {
        val ip = exchange.remoteAddress.address.hostAddress
        when {
            path == "login/wechat" -> return codeLogin("wechat", params, ip)
            path == "login/quick" -> return codeLogin("quick", params, ip)
            path == "login/password" -> return passwordLogin(params, ip)
            path == "user/register" -> return register(params)
            path.startsWith("article/") -> return article(path.removePrefix("article/"))
            path == "adv/type" -> return advType(params)
            path == "adv/report" -> return ok(null)
        }
        val token = params["token"]
        // 1001 unknown token, 1002 none sent, 1003 replaced by a later login
        if (token.isNullOrEmpty()) return Reply(1002, "请先登录", null)
        if (token in state.replacedTokens) return Reply(1003, "账号已在其他设备登录，请重新登录", null)
        val user = state.tokens[token] ?: return Reply(1001, "登录已失效，请重新登录", null)
        return when (path) {
            "config" -> config(user, params, ip, exchange.requestHeaders.getFirst("Host") ?: "localhost")
            "config/default" -> {
                user.popupShown = true
                ok(null)
            }
            "user/info" -> userInfo(user)
            "user/bind" -> bind(user, params["referralCode"] ?: "")
            "user/sign" -> sign(user)
            "hero/mine" -> myHeroes(user)
            "hero/all" -> allHeroes(user)
            "hero/info" -> heroes.find { it.ipId == params["ip_id"] }?.let { ok(heroInfo(it)) } ?: Reply(404, "英雄不存在", null)
            "hero/recruit" -> recruit(user, params["ip_id"])
            "fight/hero" -> fightHero(user)
            "fight/start" -> startFight(user)
            "fight/triple" -> tripleAttack(user)
            "money/list" -> ok(user.profits.reversed().map {
                mapOf("price" to signed(it.cents), "addTime" to it.time.format(timeFormat), "typeName" to it.name)
            })
            "draw/records" -> ok(mapOf("drawNotes" to user.draws.reversed().map {
                mapOf("drawTime" to it.time.format(timeFormat), "drawBalance" to money(it.cents))
            }))
            "draw/percent" -> drawPercent(user)
            "draw/apply" -> drawApply(user, params["drawBalance"] ?: "")
            "ledger/month" -> ledgerMonth(user)
            "ledger/types" -> ok(mapOf(
                "zhichu" to expenseTypes.map { mapOf("li_id" to it.key, "name" to it.value) },
                "shouru" to incomeTypes.map { mapOf("li_id" to it.key, "name" to it.value) }
            ))
            "ledger/add" -> addLedger(user, params)
            else -> Reply(404, "", null)   // unknown endpoint: no message
        }
    }

    private fun ok(data: Any?, message: String = "成功") = Reply(200, message, data)

    private fun money(cents: Long) = BigDecimal.valueOf(cents, 2).toPlainString()

    private fun signed(cents: Long) = (if (cents >= 0) "+" else "") + money(cents)

    /** Cents of a decimal text, or null when it is not a positive amount. */
    private fun cents(text: String): Long? {
        val amount = text.toBigDecimalOrNull() ?: return null
        val cents = amount.movePointRight(2).toLong()
        return if (cents > 0) cents else null
    }

    private fun newUser(username: String?, password: String?, wechat: Boolean, nickName: String?): User {
        val id = (state.users.size + 1001).toString()
        val user = User(id, username, password, wechat, nickName ?: "用户$id")
        user.credit("新人奖励", NEW_USER_BONUS)
        state.users.add(user)
        return user
    }

    private fun bindParent(user: User, code: String?) {
        if (user.parent != null || code.isNullOrEmpty()) return
        state.users.find { it.referralCode == code && it !== user }?.let { user.parent = it }
    }

    /** A new token replaces the user's earlier one, which then answers 1003. */
    private fun login(user: User, params: Map<String, String>, ip: String): String {
        state.tokens.filterValues { it === user }.keys.forEach {
            state.tokens.remove(it)
            state.replacedTokens.add(it)
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        state.tokens[token] = user
        params["deviceId"]?.let { state.devicesByIp.getOrPut(ip) { mutableSetOf() }.add(it) }
        return token
    }

    /** 微信授权码或一键登录码：the code names the account, created on first use. */
    private fun codeLogin(kind: String, params: Map<String, String>, ip: String): Reply {
        val code = params["code"]
        if (code.isNullOrEmpty()) {
            return ok(mapOf("token" to "0", "errorMessage" to "授权失败，请重试", "user_id" to ""))
        }
        val key = "$kind:$code"
        val user = state.users.find { it.username == key }
            ?: newUser(key, null, kind == "wechat", null)
        bindParent(user, params["parentId"])
        return ok(mapOf("token" to login(user, params, ip), "errorMessage" to "", "user_id" to user.id))
    }

    private fun passwordLogin(params: Map<String, String>, ip: String): Reply {
        val user = state.users.find { it.username == params["username"] && it.password != null && it.password == params["password"] }
            ?: return ok(mapOf("token" to "", "statusTip" to "用户名或密码错误", "status" to 0, "user_id" to ""))
        bindParent(user, params["referral"])
        return ok(mapOf("token" to login(user, params, ip), "statusTip" to "登录成功", "status" to 1, "user_id" to user.id))
    }

    /** status 2 注册成功, 1 用户名已存在, 0 用户名或密码为空 */
    private fun register(params: Map<String, String>): Reply {
        val username = params["username"]
        val password = params["password"]
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return ok(mapOf("token" to "", "statusTip" to "用户名或密码为空", "status" to 0))
        }
        if (state.users.any { it.username == username }) {
            return ok(mapOf("token" to "", "statusTip" to "用户名已存在", "status" to 1))
        }
        val user = newUser(username, password, false, username)
        bindParent(user, params["referral"])
        return ok(mapOf("token" to "", "statusTip" to "注册成功", "status" to 2))
    }

    private fun article(id: String): Reply =
        articles[id]?.let { ok(mapOf("content" to it)) } ?: Reply(404, "文章不存在", null)

    /**
     * advSpace 0 开屏, 1 奖励视频. Providers 1 to 8 take turns per space; the reward space turns off
     * once the caller's triple attacks for today are used up.
     */
    private fun advType(params: Map<String, String>): Reply {
        val space = params["advSpace"] ?: "0"
        val user = params["token"]?.let { state.tokens[it] }
        if (space == "1" && user != null && triplesToday(user) >= TRIPLE_LIMIT) {
            return ok(mapOf("adStatus" to 0, "advType" to 0), "今日奖励视频已达上限")
        }
        val turn = state.advCounters.getOrDefault(space, 0)
        state.advCounters[space] = turn + 1
        return ok(mapOf("adStatus" to 1, "advType" to turn % 8 + 1))
    }

    private fun config(user: User, params: Map<String, String>, ip: String, host: String): Reply {
        val versionCode = params["versionCode"]?.toIntOrNull() ?: 0
        return ok(mapOf(
            "is_popup" to if (user.popupShown) 1 else 0,
            "bonus" to money(NEW_USER_BONUS),
            "update" to if (versionCode < LATEST_VERSION_CODE) 1 else 0,
            "url" to "http://$host/download/sleephelper",
            "leyuUrl" to "http://$host/download/leyu",
            "selfUrl" to "http://$host/download/selfcontrol",
            "sleepUrl" to "http://$host/download/sleephelper",
            "isStore" to if (params["channel"] == "1") 1 else 0,
            "deviceNum" to (state.devicesByIp[ip]?.size ?: 0)
        ))
    }

    private fun userInfo(user: User): Reply {
        val signedToday = user.lastSign == LocalDate.now()
        return ok(mapOf(
            "avatarUrl" to "",
            "balance" to money(user.balance),
            "countDay" to user.signDays,
            "countLedger" to user.ledger.size.toString(),
            "drawNumber" to user.draws.size.toString(),
            "isBind" to if (user.wechat) 1 else 0,
            "nickName" to user.nickName,
            "referralCode" to user.referralCode,
            "isParent" to if (user.parent != null) 1 else 0,
            "isSign" to if (signedToday) 1 else 0,
            "signViews" to if (signedToday) "已签到${user.signDays}天" else "签到领贝壳",
            "leyuAdv" to 0,
            "selfAdv" to 0,
            "sleepAdv" to 0
        ))
    }

    private fun bind(user: User, code: String): Reply {
        if (user.parent != null) return Reply(400, "已绑定过邀请码", null)
        if (code == user.referralCode) return Reply(400, "不能绑定自己的邀请码", null)
        val parent = state.users.find { it.referralCode == code } ?: return Reply(400, "邀请码不存在", null)
        user.parent = parent
        return ok(null, "绑定成功")
    }

    /** 每天一次；the reply has ThreeWarBean's shape. */
    private fun sign(user: User): Reply {
        if (user.lastSign == LocalDate.now()) {
            return ok(mapOf("warCode" to 2, "add_money" to money(0)), "今日已签到")
        }
        user.lastSign = LocalDate.now()
        user.signDays++
        user.credit("签到奖励", SIGN_REWARD)
        return ok(mapOf("warCode" to 1, "add_money" to money(SIGN_REWARD)), "签到成功")
    }

    private fun heroInfo(hero: Hero) = mapOf(
        "constellation" to hero.constellation, "desc" to hero.desc, "ip_id" to hero.ipId,
        "name" to hero.name, "nickname" to hero.nickname, "picture" to "", "picture2" to "",
        "price" to money(hero.price), "speed" to hero.speed
    )

    private fun percent(user: User) = minOf(100, user.heroes.sumOf { it.sort })

    private fun myHeroes(user: User) = ok(mapOf(
        "hero" to user.heroes.map {
            mapOf("constellation" to it.constellation, "ip_id" to it.ipId, "name" to it.name, "nickname" to it.nickname, "picture2" to "")
        },
        "balance" to money(user.balance),
        "sort" to percent(user).toString()
    ))

    private fun allHeroes(user: User): Reply {
        val item = { hero: Hero -> mapOf("ip_id" to hero.ipId, "name" to hero.name, "picture2" to "") }
        val recruitable = heroes.filter { it !in user.heroes }.sortedBy { it.price }
        return ok(mapOf(
            "myHero" to user.heroes.map(item), "isMy" to user.heroes.size,
            "allHero" to recruitable.map(item), "isAll" to recruitable.size
        ))
    }

    /** getCode 1 招募成功, 2 贝壳不足, 3 已拥有; money is the balance after it. */
    private fun recruit(user: User, ipId: String?): Reply {
        val hero = heroes.find { it.ipId == ipId } ?: return Reply(404, "英雄不存在", null)
        val result = when {
            hero in user.heroes -> 3 to "已拥有该英雄"
            user.balance < hero.price -> 2 to "贝壳不足，还差${money(hero.price - user.balance)}"
            else -> {
                user.heroes.add(hero)
                if (hero.price > 0) user.credit("招募${hero.name}", -hero.price)
                1 to "招募成功"
            }
        }
        return ok(mapOf("getCode" to result.first, "money" to user.balance / 100.0), result.second)
    }

    private fun fightReward(user: User) = user.heroes.sumOf { it.speed }.toLong()

    private fun fightHero(user: User): Reply {
        val best = user.heroes.maxByOrNull { it.speed }
            ?: return ok(mapOf("name" to "暂无英雄", "tiqu" to "兑换比例0%", "heroTip" to "去招募英雄"))
        return ok(mapOf(
            "heroImg" to "", "name" to "${best.nickname}\u00b7${best.name}",
            "tiqu" to "兑换比例${percent(user)}%", "heroTip" to "已拥有${user.heroes.size}个英雄"
        ))
    }

    /** warCode 1 战斗成功, 2 没有英雄 */
    private fun startFight(user: User): Reply {
        if (user.heroes.isEmpty()) return ok(mapOf("warCode" to 2, "add_money" to money(0)), "请先招募英雄")
        val reward = fightReward(user)
        user.credit("战斗收益", reward)
        return ok(mapOf("warCode" to 1, "add_money" to money(reward)))
    }

    private fun triplesToday(user: User) = if (user.tripleDay == LocalDate.now()) user.triplesToday else 0

    /** 三连击：three fights' reward, TRIPLE_LIMIT times a day; warCode 3 once used up. */
    private fun tripleAttack(user: User): Reply {
        if (user.heroes.isEmpty()) return ok(mapOf("warCode" to 2, "add_money" to money(0)), "请先招募英雄")
        val done = triplesToday(user)
        if (done >= TRIPLE_LIMIT) return ok(mapOf("warCode" to 3, "add_money" to money(0)), "今日三连击次数已用完")
        user.tripleDay = LocalDate.now()
        user.triplesToday = done + 1
        val reward = fightReward(user) * 3
        user.credit("三连击收益", reward)
        return ok(mapOf("warCode" to 1, "add_money" to money(reward)))
    }

    private fun drawPercent(user: User): Reply {
        val best = user.heroes.maxByOrNull { it.sort }
        val percent = percent(user)
        return ok(mapOf(
            "allHero" to user.heroes.map { mapOf("name" to it.name, "nickname" to it.nickname, "sort" to it.sort) },
            "name" to (best?.name ?: ""), "nickname" to (best?.nickname ?: ""),
            "percent" to percent,
            "percentTip" to "拥有${user.heroes.size}个英雄，可兑换余额的$percent%"
        ))
    }

    /** applyStatus 1 申请成功 (a withdraw record is kept), 0 refused with applyMessage. */
    private fun drawApply(user: User, amountText: String): Reply {
        val amount = cents(amountText)
        val limit = user.balance * percent(user) / 100
        val refusal = when {
            amount == null -> "请输入兑换数量"
            amount > limit -> "超出可兑换额度${money(limit)}"
            else -> null
        }
        val now = LocalDateTime.now()
        if (refusal == null) {
            user.balance -= amount!!
            user.draws.add(Record("兑换", amount, now))
        }
        return ok(mapOf(
            "applyMessage" to (refusal ?: "申请成功，预计1-3个工作日到账"),
            "applyStatus" to if (refusal == null) 1 else 0,
            "drawBalance" to (amount ?: 0L) / 100.0,
            "nickName" to user.nickName,
            "time" to now.format(timeFormat)
        ))
    }

    private fun ledgerMonth(user: User): Reply {
        val today = LocalDate.now()
        val entries = user.ledger.filter { it.date.year == today.year && it.date.month == today.month }
        return ok(mapOf(
            "year" to "${today.year}年",
            "month" to "${today.monthValue}月",
            "shouru" to money(entries.filter { it.income }.sumOf { it.cents }),
            "zhichu" to money(entries.filter { !it.income }.sumOf { it.cents }),
            "ledgerList" to entries.reversed().map {
                mapOf("name" to it.typeName, "type" to if (it.income) "+" else "-", "money" to money(it.cents))
            }
        ))
    }

    /** isShow 1 收入 2 支出; isMoney is the li_id of that kind; moneyNum a positive amount. */
    private fun addLedger(user: User, params: Map<String, String>): Reply {
        val income = params["isShow"] == "1"
        val types = if (income) incomeTypes else expenseTypes
        val typeName = types[params["isMoney"]]
        val amount = cents(params["moneyNum"] ?: "")
        return when {
            params["isShow"] != "1" && params["isShow"] != "2" -> Reply(400, "记账类型错误", null)
            typeName == null -> Reply(400, "请选择分类", null)
            amount == null -> Reply(400, "请输入金额", null)
            else -> {
                user.ledger.add(Ledger(income, typeName, amount, LocalDate.now()))
                ok(null, "记账成功")
            }
        }
    }
}

fun main() {
    BackendServer.start()
    println("Backend stand-in listening on http://localhost:18080/")
}
