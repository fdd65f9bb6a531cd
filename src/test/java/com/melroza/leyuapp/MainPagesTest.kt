/*
 * Drives MainActivity under Robolectric against BackendServer, which setUp restarts before every
 * test and tearDown stops again, also putting AppConfig.launchCount back to 1. Each test signs up
 * its own user, builds the activity, and then calls idle or waitFor so that posted work, delayed
 * events and backend replies have landed before it asserts. Tabs are addressed by child index in
 * pnv_tab and pages by ViewPager index: 0 sleep, 1 leisure, 2 Me and 3 ledger, as the first test
 * checks. The private helpers at the end read tab and dialog texts, lay out the noise grid before
 * looking up holders, and send the activity to the background and back.
 */
package com.melroza.leyuapp

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ads.manager.AdPermissions
import ads.manager.SplashAdManager
import app.config.AppConfig
import app.media.share.SpUtils
import app.network.ApiPaths
import app.ui.dialog.NewUserRewardDialog
import backend.BackendServer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.module.account.AccountViewModel
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.sleephelper.SleephelperFragment
import com.melroza.leyuapp.widget.CommonDoubleDialog
import com.melroza.sleephelper.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's pages and tabs, white noise on the sleep page and the
 * config dialogs, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainPagesTest {

    /**
     * A getter rather than a stored value, so every use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Fresh backend state: the device count below is per address.
        BackendServer.stop()
        BackendServer.start()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        // The device-limit test leaves launchCount at 0, and the Me page hides rows at 0, so
        // restoring 1 keeps later tests from inheriting it.
        AppConfig.launchCount = 1
    }

    @Test
    fun mainShowsFourPagesAndTabTapsSwitchThem() {
        signUp("tabs")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.vp)
        val tabs = main.findViewById<ViewGroup>(R.id.pnv_tab)
        assertEquals(4, pager.adapter!!.count)
        // A tab child may be a TextView or a layout holding several, so tabText joins the nested
        // texts and each tab compares as one string.
        assertEquals(listOf("助眠", "休闲", "我的", "记账"), (0 until tabs.childCount).map { tabText(tabs.getChildAt(it)) })
        // Indexed by page, each pair holds the id of that page's title view and the title it
        // should show, which the loop below compares after each tap.
        val titles = listOf(R.id.tv_title to "白噪音", R.id.tv_title to "休闲", R.id.tv_me_title to "个人中心", R.id.tv_title to "记账")

        // The taps run 3, 1, 2, 0, so most steps jump past a neighbour and the loop ends back on
        // page 0, where the observer checks below start.
        for (index in listOf(3, 1, 2, 0)) {
            tabs.getChildAt(index).performClick()
            idle()
            assertEquals(index, pager.currentItem)
            // Exactly one tab is selected, and it is the one just tapped.
            assertEquals(listOf(index), (0 until 4).filter { tabs.getChildAt(it).isSelected })
            // single() fails unless only the shown page's fragment is resumed.
            val page = main.supportFragmentManager.fragments.single { it.isResumed }.requireView()
            assertEquals(titles[index].second, page.findViewById<TextView>(titles[index].first).text.toString())
        }
        // Three pages away, the sleep page (from tab 3) and the ledger page (from tab 0) lose their
        // views, and with them their observers.
        val sleep = main.supportFragmentManager.fragments.filterIsInstance<SleephelperFragment>().single()
        // Scoped to the activity, this is the AccountViewModel the ledger page observes, so its
        // observers show whether that page still holds a view.
        val ledger = ViewModelProvider(main)[AccountViewModel::class.java]
        // From page 0 the ledger page is three pages away.
        assertFalse(ledger.accountData.hasObservers())
        tabs.getChildAt(3).performClick()
        idle(1000)
        // The frames that end the page animation let the pager drop the far page.
        repeat(2) { pager.computeScroll() }
        idle()
        // Now page 0 is three away and has lost its observer, while the ledger page has its
        // observer back.
        assertFalse(sleep.viewModelConfig.configData.hasObservers())
        assertTrue(ledger.accountData.hasObservers())
    }

    @Test
    fun goToMeEventSelectsMePageAndGoToLoginOpensLogin() {
        signUp("events")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.vp)

        // The switch is delayed: the pager is still on page 0 after 1900 ms and on page 2 after
        // another 200, so it lands in that window.
        LiveEventBus.get<String>(AppConfig.gotoMeKey).post(AppConfig.gotoMeKey)
        idle(1900)
        assertEquals(0, pager.currentItem)
        idle(200)
        assertEquals(2, pager.currentItem)
        assertTrue(main.findViewById<ViewGroup>(R.id.pnv_tab).getChildAt(2).isSelected)

        // gotoLoginKey shows the toast and starts LoginActivity.
        LiveEventBus.get<String>(AppConfig.gotoLoginKey).post(AppConfig.gotoLoginKey)
        idle()
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** App and the splash providers read System.currentTimeMillis, here Robolectric's clock. */
    @Test
    @Config(instrumentedPackages = ["com.melroza.leyuapp.App", "ads.csj", "app.tencent.ad", "app.ads"])
    fun returnToForegroundAfterThreeMinutesShowsSplash() {
        signUp("splash")
        // What the welcome screen leaves, and what App.onCreate does once consent is stored.
        SplashAdManager.saveNextSplashAdvType(5)
        SpUtils.putBoolean(AppConfig.privacyAndUserKey, true)
        AdPermissions.initAds(app)
        (app as App).registerLifecycleListeners()
        // Robolectric starts no manifest providers; a device starts this one before App.onCreate.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // A device's wall clock is far past the 3 minutes that App compares it with.
        idle(Duration.ofDays(1).toMillis())

        // The splash container is looked up once and checked on every return below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val splash = controller.get().findViewById<View>(R.id.splash_container)
        idle()
        // Kuaishou first; each dismissal asks the backend for the next type: Baidu, CSJ, GDT, then
        // 4, which has no splash.
        for (next in 1..4) {
            // Each pass shows the splash, hides it after 5 s, and then waits until the backend
            // reply has stored the next type.
            assertEquals(View.VISIBLE, splash.visibility)
            idle(5000)
            assertEquals(View.GONE, splash.visibility)
            waitFor { SpUtils.get("SPLASH_ADV_TYPE_FLAG", -1) == next }

            // One two-minute absence stays under three minutes and brings no splash; after a
            // second one the next pass expects the splash again, so the time counted spans both
            // absences.
            background(controller, Duration.ofMinutes(2))
            assertEquals(View.GONE, splash.visibility)
            background(controller, Duration.ofMinutes(2))
        }
        // Once type 4 is stored, the last return brings no splash.
        assertEquals(View.GONE, splash.visibility)
    }

    @Test
    fun whiteNoiseTilePlaysStopsAndSwitches() {
        signUp("noise")
        val players = ArrayList<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Every data source gets default media info, so preparing succeeds; the create listener
        // records each player with its shadow in creation order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players.add(player to shadow) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val grid = controller.get().findViewById<RecyclerView>(R.id.rcv_white_noisy)
        // Holders exist only for laid-out rows, so the grid is laid out before counting, and tile
        // lays it out again on each call.
        layOut(grid)
        assertEquals(18, grid.adapter!!.itemCount)
        assertEquals("瀑布", tile(grid, 0).findViewById<TextView>(R.id.tv_white_noisy_name).text.toString())

        // The first tap creates one player for tile 0, playing white_noisy_01, and swaps the icon
        // to stop.
        tile(grid, 0).performClick()
        val rain = players.single()
        assertTrue(rain.first.isPlaying)
        assertEquals(R.raw.white_noisy_01, rain.second.sourceResId)
        assertEquals(R.mipmap.icon_white_noisy_stop, ctrlIcon(grid, 0))

        // A second tap pauses the same player without releasing it.
        tile(grid, 0).performClick()
        assertFalse(rain.first.isPlaying)
        assertEquals(R.mipmap.icon_white_noisy_play, ctrlIcon(grid, 0))

        tile(grid, 0).performClick()
        // The third tap resumes that player instead of creating another.
        assertEquals(listOf(rain), players)
        assertTrue(rain.first.isPlaying)
        assertEquals(R.mipmap.icon_white_noisy_stop, ctrlIcon(grid, 0))
        // Tapping another tile releases the old player, which reaches END, and creates a new one;
        // only the playing tile shows stop.
        tile(grid, 1).performClick()
        val storm = players.last()
        assertEquals(ShadowMediaPlayer.State.END, rain.second.state)
        assertTrue(storm.first.isPlaying)
        assertEquals(R.raw.white_noisy_02, storm.second.sourceResId)
        assertEquals(listOf(R.mipmap.icon_white_noisy_play, R.mipmap.icon_white_noisy_stop), listOf(ctrlIcon(grid, 0), ctrlIcon(grid, 1)))

        // Leaving the screen stops the sound.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, storm.second.state)
    }

    @Test
    fun newUserRewardDialogComesBeforeUpdateDialog() {
        // An installed version older than the backend's latest.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        // The sign-up comes after the version is lowered, so this user starts on an installed
        // build older than the backend's latest.
        signUp("config")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // On first launch the reward dialog shows, and the update dialog is held back while it is
        // up.
        val reward = waitFor { ShadowDialog.getLatestDialog() as? NewUserRewardDialog }
        assertEquals("1.00", reward.findViewById<TextView>(R.id.tv_reward_number)!!.text.toString())
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDoubleDialog })

        // Closing the reward dialog leads, 500 ms later, to the start guide and not to the update
        // dialog.
        reward.findViewById<View>(R.id.btn_reward_goon)!!.performClick()
        assertFalse(reward.isShowing)
        idle(500)
        assertEquals(View.VISIBLE, first.get().findViewById<View>(R.id.guide_start_container).visibility)
        first.pause().stop().destroy()

        // The second launch shows the update dialog, and across both launches the reward dialog
        // was shown only once.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val update = waitFor { ShadowDialog.getLatestDialog() as? CommonDoubleDialog }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is NewUserRewardDialog })
        assertEquals(listOf("APP更新", "有新版本app,请及时更新", "更新"), dialogTexts(update))
        update.findViewById<View>(R.id.btn_common_sure)!!.performClick()
        // Confirming the update starts a view intent whose URL ends with the download path.
        val browser = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/download/sleephelper"))
    }

    @Test
    fun moreThanFiveDevicesShowNoticeAndSetLaunchCountZero() {
        // Five devices is still within the limit, so this first round shows no notice.
        val user = signUp("devices", devices = 5)
        request(ApiPaths.defaultConfigUrl, null)
        var configReplies = 0
        // observeForever counts every post on configReturnKey, from the request above onward.
        LiveEventBus.get(AppConfig.configReturnKey, String::class.java).observeForever { configReplies++ }

        // The ledger page asks for the config and counts the devices.
        val five = openLedgerPage()
        // Waiting for two replies makes sure the device count has come back before checking that
        // no dialog appeared.
        waitFor { configReplies == 2 }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertEquals(1, AppConfig.launchCount)
        five.pause().stop().destroy()

        // A sixth device for the same user pushes the count past five.
        logIn(user, "device-6")
        openLedgerPage()
        val notice = waitFor { ShadowDialog.getLatestDialog() as? CommonDoubleDialog }
        assertEquals(listOf("重要提示", "同一网络下的设备数超过五台，部分权益将受到限制", "确定"), dialogTexts(notice))
        // The notice also sets launchCount to 0, which tearDown restores.
        assertEquals(0, AppConfig.launchCount)
        notice.findViewById<View>(R.id.btn_common_sure)!!.performClick()
        assertFalse(notice.isShowing)
    }

    private fun openLedgerPage(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tab index 3 is the ledger page.
        controller.get().findViewById<ViewGroup>(R.id.pnv_tab).getChildAt(3).performClick()
        return controller
    }

    /**
     * Stops the activity, lets the given time pass, brings it back, and idles so work posted on
     * resume runs.
     */
    private fun background(controller: ActivityController<MainActivity>, away: Duration) {
        controller.pause().stop()
        idle(away.toMillis())
        controller.restart().resume()
        idle()
    }

    /**
     * Recursive, it returns the empty string for any view that is neither a TextView nor a
     * ViewGroup.
     */
    private fun tabText(tab: View): String = when (tab) {
        is TextView -> tab.text.toString()
        is ViewGroup -> (0 until tab.childCount).joinToString("") { tabText(tab.getChildAt(it)) }
        else -> ""
    }

    /**
     * Returns title, content and confirm-button texts in that order.
     */
    private fun dialogTexts(dialog: CommonDoubleDialog) =
        listOf(R.id.tv_common_title, R.id.tv_common_content, R.id.btn_common_sure).map { dialog.findViewById<TextView>(it)!!.text.toString() }

    private fun tile(grid: RecyclerView, position: Int): View {
        layOut(grid)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Compares the icon by the resource id its drawable was created from.
     */
    private fun ctrlIcon(grid: RecyclerView, position: Int): Int {
        val icon = tile(grid, position).findViewById<ImageView>(R.id.iv_white_noisy_ctrl)
        return shadowOf(icon.drawable).createdFromResId
    }
}
