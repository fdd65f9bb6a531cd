/*
 * Shows two four-column grids of heroes, those already owned and those that can be recruited, both
 * filled from one server response held by GetHeroViewModel. onCreate binds the layout, gets the
 * view model, wires both adapters and the heroData observer in initView, then asks the view model
 * to fetch. Each AllHeroBean posted to heroData rewrites both section titles, grid visibilities
 * and lists. Tapping a hero opens HeroDetailDialog, and only dialogs opened from the recruitable
 * grid get a refresh listener that fetches the heroes again.
 */
package com.melroza.leyuapp.module.money.get

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melroza.leyuapp.adapter.MoneyAllHeroAdapter
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.bean.AllHeroBean
import com.melroza.leyuapp.databinding.ActivityGetHeroBinding
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.sleephelper.R

class GetHeroActivity : BaseActivity() {

    lateinit var binding: ActivityGetHeroBinding
    lateinit var viewModel: GetHeroViewModel
    lateinit var gotHeroAdapter: MoneyAllHeroAdapter<AllHeroBean.MyHero>
    lateinit var allHeroAdapter: MoneyAllHeroAdapter<AllHeroBean.AllHero>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_hero)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(GetHeroViewModel::class.java)

        // initView creates the adapters that the heroData observer writes into, so it runs before
        // the first request is made.
        initView()
        loadHeroes()
    }

    private fun loadHeroes() {
        viewModel.requestHeroes()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }

        // 已获得英雄
        gotHeroAdapter = MoneyAllHeroAdapter<AllHeroBean.MyHero>()
        gotHeroAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter's current list, which setList replaces on every
                // heroData update.
                val hero = gotHeroAdapter.data[position]
                HeroDetailDialog(this@GetHeroActivity, hero.getIp_id(), 1).show()
            }
        })
        binding.rvGotHero.setLayoutManager(GridLayoutManager(this, 4))
        binding.rvGotHero.setAdapter(gotHeroAdapter)

        // 可获得英雄
        allHeroAdapter = MoneyAllHeroAdapter<AllHeroBean.AllHero>()
        allHeroAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The first recruitable hero (position 0) opens the dialog with type 2, and every
                // other position opens it with type 3.
                val heroType = if (position == 0) 2 else 3
                val hero = allHeroAdapter.data[position]
                val dialog = HeroDetailDialog(this@GetHeroActivity, hero.getIp_id(), heroType)
                // A refresh from the dialog reloads both grids through the same heroData observer.
                dialog.setRefreshListener { loadHeroes() }
                dialog.show()
            }
        })
        binding.rvCanHero.setLayoutManager(GridLayoutManager(this, 4))
        binding.rvCanHero.setAdapter(allHeroAdapter)

        // Runs for each heroData value. The title counts come from isMy() and isAll() rather than
        // from the list sizes. A null or empty list hides its grid but leaves the adapter's
        // earlier items in place.
        viewModel.heroData.observe(this, Observer { heroBean ->
            // 已获得英雄
            if (heroBean.getData().getMyHero() != null && !heroBean.getData().getMyHero().isEmpty()) {
                binding.tvGotTitle.text = "已获得英雄(${heroBean.getData().isMy()}个)"
                binding.rvGotHero.visibility = View.VISIBLE
                gotHeroAdapter.setList(heroBean.getData().getMyHero())
            } else {
                // The title shows zero whatever isMy() returns when the owned list is null or
                // empty.
                binding.tvGotTitle.text = "已获得英雄(0个)"
                binding.rvGotHero.visibility = View.GONE
            }

            // 可获得英雄
            if (heroBean.getData().getAllHero() != null && !heroBean.getData().getAllHero().isEmpty()) {
                binding.tvCanTitle.text = "可招募英雄(${heroBean.getData().isAll()}个)"
                binding.rvCanHero.visibility = View.VISIBLE
                allHeroAdapter.setList(heroBean.getData().getAllHero())
            } else {
                binding.tvCanTitle.text = "可招募英雄(0个)"
                binding.rvCanHero.visibility = View.GONE
            }
        })
    }
}
