/*
 * Shows one page of the add-record screen, either expense (2) or income (1), as a four-column grid
 * of category types with a number keyboard for the amount. The ViewModel is scoped to the host
 * activity, so both pages share one type list, and each page's observer takes its own half of the
 * result. Tapping a type marks it checked in that shared data and shows the keyboard. Finishing
 * the keyboard sends the amount, the type and the chosen category's li_id, then closes the
 * activity on success.
 */
package com.melroza.leyuapp.module.account.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melroza.leyuapp.adapter.AccountAddTypeAdapter
import com.melroza.leyuapp.databinding.FragmentAccountAddBinding
import com.melroza.sleephelper.R
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction

class AccountAddFragment : Fragment() {
    private lateinit var addViewModel: AccountAddViewModel
    private lateinit var binding: FragmentAccountAddBinding
    lateinit var accountAddTypeAdapter: AccountAddTypeAdapter<Any>

    // 1 收入，2 支出
    private var accountType: Int = 1
    /**
     * Index of the checked item in this page's list, or -1 before the first tap; it is used both
     * to uncheck the old item and to pick the li_id on submit.
     */
    private var selectedPosition: Int = -1

    // 防止重复点击
    private var canSubmit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            )
                .get(AccountAddViewModel::class.java)
        // A missing argument bundle falls back to expense (2), overriding the field's starting
        // value of 1.
        accountType = arguments?.getInt("ACCOUNT_ADD_TYPE") ?: 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_account_add,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        observeTypes()
    }

    fun observeTypes() {
        // The observer's owner is the activity rather than this fragment's view, so it stays
        // registered for the activity's lifetime.
        addViewModel.getTypeLiveData().observe(requireActivity(), Observer {
            if (accountType == 2) {
                accountAddTypeAdapter.setList(it.data.zhichu)
            } else if (accountType == 1) {
                accountAddTypeAdapter.setList(it.data.shouru)
            }
        })
        // Only the expense page requests the list; the income page shares the activity's
        // ViewModel, so it receives the same response through its own observer.
        if (accountType == 2) {
            addViewModel.loadTypes()
        }
    }

    fun initRecyclerView() {
        accountAddTypeAdapter = AccountAddTypeAdapter(accountType)
        accountAddTypeAdapter.setOnItemClickListener { adapter, view, position ->
            binding.nkAccountAdd.visibility=View.VISIBLE
            if (accountType == 2) {
                if (selectedPosition != -1){
                    // Flags are written directly onto the beans in the LiveData value, which is
                    // the list handed to setList; for example, tapping 0 and then 3 clears item 0,
                    // sets item 3 and leaves selectedPosition at 3.
                    addViewModel.getTypeLiveData().value?.data?.zhichu?.get(selectedPosition)?.checked =false
                }
                addViewModel.getTypeLiveData().value?.data?.zhichu?.get(position)?.checked = true
            } else if (accountType == 1) {
                if (selectedPosition != -1){
                    addViewModel.getTypeLiveData().value?.data?.shouru?.get(selectedPosition)?.checked =false
                }
                addViewModel.getTypeLiveData().value?.data?.shouru?.get(position)?.checked = true
            }
            selectedPosition = position
            // The flags change without a new LiveData value being posted, so the grid has to be
            // redrawn explicitly here.
            accountAddTypeAdapter.notifyDataSetChanged()
        }
        binding.rvType.apply {
            layoutManager = GridLayoutManager(requireActivity(), 4)
            adapter = accountAddTypeAdapter
        }
        binding.nkAccountAdd.setOnClickFinishListener(View.OnClickListener {
            // canSubmit blocks repeat submits while a request is in flight; it is reset at once on
            // failure, or after the delayed close on success.
            if (!canSubmit) {
                return@OnClickListener
            }
            canSubmit = false
            var typeId = ""
            if (accountType == 2) {
                // A missing list or li_id yields an empty typeId instead of null.
                typeId = addViewModel.getTypeLiveData().value?.data?.zhichu?.get(selectedPosition)?.li_id?:""
            } else if (accountType == 1) {
                typeId = addViewModel.getTypeLiveData().value?.data?.shouru?.get(selectedPosition)?.li_id?:""
            }
            val moneyNumber = binding.nkAccountAdd.getKeyboradNumber()
            addViewModel.submitRecord(moneyNumber, accountType, typeId) {
                if (it) {
                    Toast.makeText(context, "记录成功", Toast.LENGTH_SHORT).show()
                    // Waits 1000 ms after the success toast, then closes the activity only if it
                    // is still attached and not already finishing or destroyed.
                    CommonUtils.postDelayed(1000, object : DelayAction {
                        override fun run() {
                            val host = activity
                            if (host != null && !host.isDestroyed && !host.isFinishing) {
                                host.finish()
                            }
                            canSubmit = true
                        }
                    })
                }else{
                    canSubmit = true
                    Toast.makeText(context, "记录失败，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(type: Int): AccountAddFragment {
            return AccountAddFragment().apply {
                arguments = Bundle().apply {
                    putInt("ACCOUNT_ADD_TYPE", type)
                }
            }
        }
    }
}
