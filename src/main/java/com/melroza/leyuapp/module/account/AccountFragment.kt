/*
 * Shows an account summary with a pull-to-refresh ledger list, and reacts to a remote app config
 * by showing reward, update and device-limit dialogs. Both view models come from the host
 * activity's ViewModelProvider, so other fragments of that activity share them. newInstance
 * supplies the title through arguments, and onActivityCreated wires the views and observers. That
 * must happen before onResume, whose autoRefresh uses refreshLayout. Each refresh calls
 * loadAccount, and the reply or error comes back through LiveData observers that fill the views
 * and end the refresh animation; the config reply is stored in AppConfig and announced on
 * LiveEventBus.
 */
package com.melroza.leyuapp.module.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tools.util.AppUtils
import lib.common.base.CommonUtils
import app.config.AppConfig
import app.ui.dialog.NewUserRewardDialog
import app.network.HttpClient
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.adapter.AccountListAdapter
import com.melroza.leyuapp.bean.AccountBean
import com.melroza.leyuapp.databinding.FragmentAccountBinding
import com.melroza.leyuapp.module.account.add.AccountAddActivity
import com.melroza.leyuapp.module.public_.ConfigViewModel
import com.melroza.leyuapp.widget.CommonDoubleDialog
import com.melroza.sleephelper.R

class AccountFragment : Fragment() {

    private lateinit var binding: FragmentAccountBinding
    private lateinit var recyclerView: RecyclerView
    private var title: String? = null
    private lateinit var viewModel: AccountViewModel
    private lateinit var configViewModel: ConfigViewModel

    private lateinit var accountAdapter: AccountListAdapter

    private lateinit var refreshLayout: RefreshLayout

    /**
     * Built on first access by calling GsonProvider; later reads return that same instance.
     */
    private val gson: Gson by lazy(GsonProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
        }
        // Using the activity as owner keeps this instance across view recreation, and a new
        // observer is handed the latest value it already holds.
        viewModel = ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[AccountViewModel::class.java]

        configViewModel = ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[ConfigViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_account, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // No tag or owner is passed, so the call is not narrowed to this fragment's requests.
        HttpClient.cancelAll()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the return from AccountAddActivity, so the list
        // reloads each time; 500 is the delay handed to autoRefresh before onRefresh fires.
        refreshLayout.autoRefresh(500)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
        fetchConfig()
    }

    private fun fetchConfig() {
        // The version name is sent as is, and the version code is converted to a string.
        val appVersion = AppUtils.getVersionName(requireActivity())
        configViewModel.fetchConfig(appVersion
            , AppUtils.getVersionCode(requireActivity()).toString())
    }

    private fun initViews() {
        // 页面标题
        binding.tvTitle.text = title

        //recyclerview
        recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        accountAdapter = AccountListAdapter()
        recyclerView.adapter = accountAdapter

        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        // Load-more is off because each response replaces the whole list; nothing is paged.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshHeader(ClassicsHeader(requireActivity()))
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                // The empty hint stays hidden if the request fails, since only updateContent shows
                // it again.
                binding.tvEmpty.visibility = View.GONE
                viewModel.loadAccount()
            }
        })
        binding.btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(requireActivity(), AccountAddActivity::class.java)
                // No result is read back; the refresh in onResume picks up whatever was added.
                startActivity(intent)
            }
        })

        viewModel.accountData.observe(viewLifecycleOwner, Observer {
            updateContent(it.data)

            // A successful load ends the header after a 500 delay, while the error observer ends
            // it at once with success false.
            refreshLayout.finishRefresh(500)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            refreshLayout.finishRefresh(false)
        })

        configViewModel.configData.observe(viewLifecycleOwner, Observer {
            // A reply without status 200 is ignored entirely: nothing is stored, shown or posted.
            if (it.statusCode == 200){
                //存储业务字段信息
                AppConfig.selfUrl = it.data.selfUrl
                AppConfig.leyuUrl = it.data.leyuUrl
                AppConfig.isStore = it.data.isStore

                // When is_popup is 0, the reward dialog replaces any update prompt; only non-zero
                // values reach the update check, so the two dialogs never appear together.
                if (it.data.is_popup == 0){
                    // A null bonus is shown as "0".
                    val dialog = NewUserRewardDialog(requireActivity()
                        , if (it.data.bonus == null) "0" else it.data.bonus)
                    dialog.setListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Requests the default config, closes the dialog, then hands
                            // EventPostingCallback to CommonUtils.postDelayed with 500.
                            configViewModel.fetchDefaultConfig()

                            dialog.dismiss()
                            CommonUtils.postDelayed(500, EventPostingCallback)
                        }

                    })
                    dialog.show()
                } else {
                    if (it.data.update == 1){//需要显示升级提示窗
                        val dialog = CommonDoubleDialog(requireActivity())
                        dialog.setListener(object : CommonDoubleDialog.ClickListener{
                            override fun onClick(v: View) {
                                // With a null url, this listener does nothing on click.
                                if (it.data.url != null) {
                                    // 打开浏览器
                                    val uri: Uri = Uri.parse(it.data.url)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)
                                }
                            }
                        })
                        dialog.setTitle("APP更新")
                        dialog.setContent("有新版本app,请及时更新")
                        dialog.setBtnText("更新")
                        dialog.show()
                    }
                }

                // This check is independent of the branch above, so it can add a dialog on top of
                // it; a deviceNum of 6 shows it, and 5 does not.
                if (it.data.deviceNum > 5){
                    AppConfig.launchCount = 0

                    val deviceDialog = CommonDoubleDialog(requireActivity())
                    deviceDialog.setListener(DismissClickListener(deviceDialog))
                    deviceDialog.setTitle("重要提示")
                    deviceDialog.setContent("同一网络下的设备数超过五台，部分权益将受到限制")
                    deviceDialog.setBtnText("确定")
                    deviceDialog.show()
                }

                // Sent only for status 200 and after any dialogs are shown; the key serves as both
                // channel and payload.
                LiveEventBus.get<String>(AppConfig.configReturnKey).post(AppConfig.configReturnKey)
            }
        })

        // Config errors reach a no-op observer, so no message is shown.
        configViewModel.errorData.observe(viewLifecycleOwner, EmptyStringObserver)
    }

    private fun updateContent(data: AccountBean.Data) {
        binding.tvTitle1.text = data.year
        binding.tvContent1.text = data.month
        binding.tvContent2.text = data.shouru.toString()
        binding.tvContent3.text = data.zhichu.toString()

        // The summary fields above are filled either way; a null or empty ledgerList swaps the
        // list for tvEmpty.
        if (data.ledgerList != null && !data.ledgerList.isEmpty()){
            binding.rvList.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE

            accountAdapter.setList(data.ledgerList)
            // recyclerView.adapter was set to accountAdapter in initViews, so the whole list is
            // redrawn after setList.
            if (recyclerView.adapter != null) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        } else {
            binding.rvList.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * The title is stored under ARG_PARAM1, and onCreate reads it back from arguments.
         */
        fun newInstance(title: String) =
            AccountFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                }
            }
    }
}
