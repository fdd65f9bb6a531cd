/*
 * Hosts the main screen, which holds four fragment pages in a ViewPager tied to a bottom tab bar,
 * a first-run guide overlay and a splash ad container. onCreate creates the view model and binding
 * first, then sets up ads, OAID, the guide, the pager, the tabs and the event observers. The pager
 * must exist before the tabs are bound to it. LiveEventBus messages drive navigation and the guide
 * flow. showSplashAd is called from App when the app returns to the foreground.
 */
package com.melroza.leyuapp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.adapter.MainPageAdapter
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.databinding.ActivityMainBinding
import com.melroza.leyuapp.module.account.AccountFragment
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.MeFragment
import com.melroza.leyuapp.module.money.MoneyFragment
import com.melroza.leyuapp.module.sleephelper.SleephelperFragment
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.sleephelper.R
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView
import app.config.AppConfig
import app.ads.listener.SplashCallback
import ads.manager.AdPermissions
import ads.manager.SplashAdManager
import app.media.share.GuideHelper
import app.media.share.OaidHelper
import lib.common.base.ActivityUtils
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction
import lib.common.base.toast.ToastUtils

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    private lateinit var viewModel: AdvViewModel
    /**
     * Assigned in initViewPager. setupBottomTabs and the event observers read it, so they must run
     * after that call.
     */
    private lateinit var viewPager: ViewPager
    /**
     * Null until setupBottomTabs runs. It is kept so the activity guide can point at this tab.
     */
    private var moneyTab: BaseTabItem? = null

    /**
     * The reward and click fields are 0/1 flags set by the splash callbacks and reported when the
     * ad is dismissed. Both are reset to 0 after each dismissal or error, so the next splash
     * starts from zero.
     */
    private var reward: Int = 0
    private var click: Int = 0

    override fun onBackPressed() {
        // The activity finishes only when canExit returns true; otherwise the back press is
        // consumed and nothing happens.
        if (ToastUtils.canExit()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(AdvViewModel::class.java)
        // The binding has to exist before the setup calls below, since they all read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        AdPermissions.initAds(this)
        OaidHelper.initOaidSdk(this)  //初始化OAID
        setupGuideView()
        initViewPager()
        setupBottomTabs()
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun observeEvents() {
        LiveEventBus.get(AppConfig.gotoLoginKey,String::class.java)
            .observe(this, Observer {
                ToastUtils.show("登录失效，请重新登录")
                ActivityUtils.start(this@MainActivity, LoginActivity::class.java)
            })

        LiveEventBus.get(AppConfig.gotoMeKey,String::class.java)
            .observe(this, Observer {
                // After a delay argument of 2000, switches with animation to page 2, which is
                // MeFragment in fragList.
                CommonUtils.postDelayed(2000, object:DelayAction{
                    override fun run() {
                        viewPager.setCurrentItem(2, true)
                    }
                })
            })

        LiveEventBus.get(AppConfig.noticeGuideStartKey,String::class.java)
            .observe(this, Observer {
                // When launchCount is 0 the overlay stays hidden, as setupGuideView left it.
                if (AppConfig.launchCount != 0){
                    binding.guideStartContainer.visibility = View.VISIBLE
                }
            })
        LiveEventBus.get(AppConfig.noticeGuide0Key,String::class.java)
            .observe(this, Observer {
                // The guide is anchored on moneyTab, and tapping it moves to page 1, which is
                // MoneyFragment.
                GuideHelper.showActivityGuide(this, moneyTab, View.OnClickListener {
                    viewPager.setCurrentItem(1, true)
                })
            })

    }

    fun setupBottomTabs() {
        val navigationView = binding.pnvTab
        moneyTab = createTab(R.mipmap.icon_money_n, R.mipmap.icon_money, "休闲")
        val builder = navigationView.custom()
        // Tabs are added in the same order as fragList (0 sleep, 1 money, 2 me, 3 account), so tab
        // and page indexes match.
        builder.addItem(createTab(R.mipmap.icon_sleephelper_n, R.mipmap.icon_sleephelper, "助眠"))
        builder.addItem(moneyTab)
        builder.addItem(createTab(R.mipmap.icon_me_n, R.mipmap.icon_me, "我的"))
        builder.addItem(createTab(R.mipmap.icon_account_n, R.mipmap.icon_account, "记账"))
        // 将navigation与viewpager绑定
        builder.build().setupWithViewPager(viewPager)
    }

    fun setupGuideView() {
        // The overlay starts hidden, and its container has no click action of its own. Only
        // guideStart and guideSkip close it.
        this.binding.guideStartContainer.visibility = View.GONE
        this.binding.guideStartContainer.setOnClickListener(null)
        this.binding.guideStart.setOnClickListener {
            binding.guideStartContainer.visibility = View.GONE
            // Start leads on to the next guide step. GuideDismissAction, posted with a delay
            // argument of 500, sends noticeGuide0Key, which the observer in observeEvents turns
            // into the money-tab guide. Skip only hides the overlay.
            CommonUtils.postDelayed(500, GuideDismissAction)
        }
        this.binding.guideSkip.setOnClickListener { binding.guideStartContainer.visibility = View.GONE
        }
    }

    fun initViewPager() {
        val fragmentManager = supportFragmentManager
        val fragList = listOf(
            SleephelperFragment.newInstance("白噪音"),
            MoneyFragment.newInstance("休闲"),
            MeFragment.newInstance("个人中心"),
            AccountFragment.newInstance("记账")
        )
        // With this behaviour only the visible fragment reaches RESUMED, and the other kept pages
        // stop at STARTED.
        val adapter = MainPageAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.setFragments(fragList)

        viewPager = binding.vp
        // A limit of 2 keeps the pages within two of the current one alive while swiping.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Tests the fragment's type rather than a fixed index. Selecting the Me page
                // broadcasts noticeMeKey.
                if (fragList[position] is MeFragment){
                    LiveEventBus.get<String>(AppConfig.noticeMeKey).post(AppConfig.noticeMeKey)
                }
            }
        })
    }

    fun createTab(drawableRes: Int, checkedDrawableRes: Int, title: String): BaseTabItem {
        // Tab text is white by default and uses the golden colour when the tab is selected.
        return NormalItemView(this).apply {
            initialize(drawableRes, checkedDrawableRes, title)
            setTextDefaultColor(Color.WHITE)
            setTextCheckedColor(ContextCompat.getColor(this@MainActivity, R.color.golden))
        }
    }

    fun showSplashAd() {
        // The strategy is refreshed before the readiness check. If no provider is ready, nothing
        // is shown and the container keeps its current visibility.
        SplashAdManager.restoreStrategy()   //重新获取广告策略
        if (SplashAdManager.isProviderReady()) {
            SplashAdManager.showSplash(this, binding.splashContainer, object :
                SplashCallback {
                override fun onAdExposed()  {
                    reward = 1
                }

                override fun onAdClick() {
                    click = 1
                }

                override fun onAdDismissed(advType: Int, message: String) {
                    // Reports the exposure and click flags collected during this ad, then requests
                    // the next ad type with argument 0.
                    viewModel.reportAdvEvent(advType,reward, click,null,1, message, 0)
                    viewModel.requestAdvType(0)

                    reward = 0
                    click = 0
                    binding.splashContainer.visibility = View.GONE   //广告播放界面不显示
                }

                override fun onAdError(advType: Int, message: String) {
                    // An error always reports 0 for both exposure and click, whatever the flags
                    // hold.
                    viewModel.reportAdvEvent(advType,0, 0, null, 0, message, 0)
                    viewModel.requestAdvType(0)

                    reward = 0
                    click = 0
                    binding.splashContainer.visibility = View.GONE   //广告播放界面不显示
                }

                override fun onSplashAdSuccessLoad(preloadKey: String) {
                    // The container becomes visible only after the ad has loaded, so a failed load
                    // never shows an empty splash area.
                    binding.splashContainer.visibility = View.VISIBLE   //广告播放界面正常显示
                }
            })
        }
    }
}
