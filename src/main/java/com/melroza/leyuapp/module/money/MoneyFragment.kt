/*
 * Shows the user's balance and a three-column grid of heroes, with buttons that open the fight and
 * gold coin screens. The view model is scoped to the host activity, so other fragments in that
 * activity share its hero data. Data is reloaded on every onResume and comes back through
 * heroLiveData into showHeroData. heroList mirrors what the adapter shows, so item clicks can look
 * up the tapped hero by position. Its last entry is always a placeholder that opens hero
 * recruitment rather than a detail dialog.
 */
package com.melroza.leyuapp.module.money

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppConfig
import app.media.share.GuideHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.adapter.MoneyMyHeroAdapter
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.leyuapp.databinding.FragmentMoneyBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.sleephelper.R

class MoneyFragment : Fragment() {

    private var title: String? = null
    lateinit var binding: FragmentMoneyBinding
    private lateinit var viewModel: MoneyViewModel
    private lateinit var heroAdapter: MoneyMyHeroAdapter
    val heroList = arrayListOf<MoneyMyHeroBean.Hero>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("param1")
        }
        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(MoneyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_money, container, false)
        return binding.root
    }

    /**
     * Views are set up here rather than in onCreateView; by now binding is inflated and
     * viewLifecycleOwner is available for the observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        observeEvents()
    }

    /**
     * Reloads on every resume, including returns from the screens this fragment launches, so the
     * balance and heroes are fetched again after them.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadHeroes()
    }

    private fun observeEvents() {
        // Each time an event is posted on this key, a guide highlighting the fight button is
        // shown, and its click opens FightActivity the same way the button does. Because it
        // observes with viewLifecycleOwner, the observer is removed when the view is destroyed.
        LiveEventBus.get(AppConfig.noticeGuide1Key, String::class.java).observe(viewLifecycleOwner, Observer {
            GuideHelper.showFragmentGuide(this, binding.btnFight, object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val intent = Intent()
                    intent.setClass(requireActivity(), FightActivity::class.java)
                    startActivity(intent)
                }
            })
        })
    }

    private fun setupViews() {
        binding.tvTitle.text = title

        binding.btnFight.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), FightActivity::class.java)
            startActivity(intent)
        }

        binding.btnGoldCoin.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), GoldCoinActivity::class.java)
            startActivity(intent)
        }

        heroAdapter = MoneyMyHeroAdapter()
        heroAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // An ip_id of "-1" marks the placeholder that showHeroData appends, so position
                // must index heroList in step with the adapter's items.
                if (heroList[position].ip_id == "-1") {
                    val intent = Intent()
                    intent.setClass(requireActivity(), GetHeroActivity::class.java)
                    startActivity(intent)
                } else {
                    HeroDetailDialog(
                        requireActivity(),
                        heroList[position].ip_id
                    ).show()
                }
            }
        })
        binding.rvMoneyHero.let {
            it.layoutManager = GridLayoutManager(requireActivity(), 3)
            it.adapter = heroAdapter
        }

        viewModel.heroLiveData.observe(viewLifecycleOwner, Observer{ hero ->
            showHeroData(hero)
        })
    }

    /**
     * 显示英雄列表数据
     */
    private fun showHeroData(hero: MoneyMyHeroBean) {
        binding.tvMoneyNumber.text = hero.data.balance

        // Rebuilt from scratch on each load so repeated onResume calls don't stack heroes or
        // placeholders; for example, two heroes from the server give three items, with the
        // placeholder at index 2.
        heroList.clear()
        // A null or empty hero list leaves only the placeholder.
        if (hero.data.hero?.isNotEmpty() == true) {
            heroList.addAll(hero.data.hero)
        }

        // add 新增
        heroList.add(MoneyMyHeroBean.Hero("新增", "-1", "招募英雄", "新增", "file:///android_asset/icon_money_add_hero.png"))

        heroAdapter.setList(heroList)
    }

    companion object {
        /**
         * Creates a fragment that shows the given title.
         */
        fun newInstance(title: String) =
            MoneyFragment().apply {
                // The title travels in arguments under "param1" and is read back in onCreate, so
                // it survives the system recreating the fragment.
                arguments = Bundle().apply {
                    putString("param1", title)
                }
            }
    }
}
