/*
 * Shows the user's withdraw records in a list, with an empty-state layout when there are none.
 * onCreate binds the layout, wires the RecyclerView and back button in initViews, then asks
 * WithdrawViewModel to fetch. Results arrive through the view model's LiveData, so the observers
 * are registered before loadRecords runs. A failure shows a fixed toast no matter what the error
 * text is.
 */
package com.melroza.leyuapp.module.me.withdraw

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.WithdrawRecordAdapter
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.databinding.ActivityWithdrawBinding
import com.melroza.sleephelper.R

class WithdrawActivity : BaseActivity() {

    /**
     * Created lazily on first use, which here is inside initViews; the provider hands back the
     * same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(WithdrawViewModel::class.java)
    }
    private lateinit var binding: ActivityWithdrawBinding

    private fun loadRecords() {
        viewModel.fetchRecords()
    }

    private fun initViews() {
        val rvAdapter = WithdrawRecordAdapter()
        binding.rvWithdrawRecord.layoutManager = LinearLayoutManager(this)
        binding.rvWithdrawRecord.adapter = rvAdapter

        binding.backView.setOnClickListener {
            finish()
        }

        viewModel.recordLiveData.observe(this, Observer{ record ->
            if (record.data.drawNotes?.isNotEmpty() == true) {
                binding.rvWithdrawRecord.visibility = View.VISIBLE
                binding.llWithdrawRecordEmpty.visibility = View.GONE
                rvAdapter.setList(record.data.drawNotes)
            } else {
                binding.rvWithdrawRecord.visibility = View.GONE
                binding.llWithdrawRecordEmpty.visibility = View.VISIBLE
            }
        })

        viewModel.errorLiveData.observe(this, Observer{ error ->
            Toast.makeText(this, "兑换记录获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw)
        initViews()
        // 加载数据
        loadRecords()
    }
}
