/*
 * Shows the profit record list: onCreate inflates the layout, sets up the RecyclerView and
 * observers on ProfitViewModel, then starts the load. Results switch between the list and an
 * empty-state layout, and errors show a toast.
 */
package com.melroza.leyuapp.module.me.profit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.ProfitRecordAdapter
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.databinding.ActivityProfitBinding
import com.melroza.sleephelper.R

class ProfitActivity : BaseActivity() {

    lateinit var binding: ActivityProfitBinding

    /**
     * Created lazily on first use in setupViews and scoped to this activity, so it is kept across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(ProfitViewModel::class.java)
    }

    private fun fetchRecords(){
        viewModel.loadMoneyList()
    }

    private fun setupViews(){
        val adapter = ProfitRecordAdapter()
        binding.rvProfitRecord.layoutManager = LinearLayoutManager(this)
        binding.rvProfitRecord.adapter = adapter
        binding.profitBack.setOnClickListener { finish() }
        viewModel.moneyListLiveData.observe(this, Observer {
            // Null and empty data both show the empty layout; setList is skipped then, so the
            // hidden adapter keeps any earlier items.
            if (null != it.data && it.data.isNotEmpty()) {
                binding.rvProfitRecord.visibility = View.VISIBLE
                binding.llProfitRecordEmpty.visibility = View.GONE
                adapter.setList(it.data)
            } else {
                binding.rvProfitRecord.visibility = View.GONE
                binding.llProfitRecordEmpty.visibility = View.VISIBLE
            }
        })
        // The error value is ignored, even a null message, and every error shows the same fixed
        // toast.
        viewModel.errorLiveData.observe(this, Observer { Toast.makeText(this, "贝壳记录获取失败，请稍后再试", Toast.LENGTH_SHORT).show() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit)
        setupViews()
        fetchRecords()
    }
}
