/*
 * Fragment that shows a titled three-column grid of white-noise tiles, plays a tile's raw sound
 * through the shared MusicPlayer, and requests remote app config when it starts. newInstance
 * stores the title in the arguments, and onCreate reads it back. onActivityCreated then gets the
 * view models, sets the title, builds the grid and observers in initView, and finally calls
 * requestConfig. A config reply with status 200 writes URLs and the store flag into AppConfig,
 * broadcasts the config-return key, and may show either a new-user reward dialog or an update
 * dialog. Playback is stopped when the fragment itself is destroyed.
 */
package com.melroza.leyuapp.module.sleephelper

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
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tools.util.AppUtils
import lib.common.base.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.adapter.WhiteNoisyAdapter
import com.melroza.leyuapp.bean.ConfigBean
import com.melroza.leyuapp.databinding.FragmentSleephelperBinding
import com.melroza.leyuapp.module.public_.ConfigViewModel
import com.melroza.leyuapp.widget.CommonDoubleDialog
import com.melroza.sleephelper.R
import app.config.AppConfig
import app.media.share.MusicPlayer
import app.ui.dialog.NewUserRewardDialog

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SleephelperFragment : Fragment() {
    private lateinit var viewModel: SleephelperViewModel
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * rather than the activity.
     */
    lateinit var viewModelConfig: ConfigViewModel
    private lateinit var binding: FragmentSleephelperBinding
    /**
     * Stays null when the fragment was created without arguments or without the title key.
     */
    private var title: String? = null
    /**
     * Holds the icon, label and raw sound resource for each tile. The click handler flips isPlay
     * on these objects and then refreshes the adapter that was given this list.
     */
    private var whiteNoisyItems = arrayListOf<WhiteNoisyItem>(
        WhiteNoisyItem(R.mipmap.icon_white_noisy_01, "瀑布", R.raw.white_noisy_01),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_02, "下雨", R.raw.white_noisy_02),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_03, "雷声", R.raw.white_noisy_03),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_04, "燃烧", R.raw.white_noisy_04),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_05, "小溪", R.raw.white_noisy_05),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_06, "海风", R.raw.white_noisy_06),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_07, "水滴", R.raw.white_noisy_07),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_08, "噪音", R.raw.white_noisy_08),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_09, "烟花", R.raw.white_noisy_09),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_10, "脚步", R.raw.white_noisy_10),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_11, "鸟叫", R.raw.white_noisy_11),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_12, "猫呼噜", R.raw.white_noisy_12),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_13, "钟声", R.raw.white_noisy_13),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_14, "抛石头", R.raw.white_noisy_14),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_15, "海鸥", R.raw.white_noisy_15),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_16, "打鸣", R.raw.white_noisy_16),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_17, "键盘", R.raw.white_noisy_17),
        WhiteNoisyItem(R.mipmap.icon_white_noisy_18, "翻书", R.raw.white_noisy_18))
    /**
     * -1 means nothing was played yet; otherwise it is the last tile played, the only index whose
     * isPlay is true, or paused when its isPlay is false.
     */
    private var playingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was not built through newInstance, and in that case
        // title is left unset.
        arguments?.let {
            title = it.getString("FRAGMENT_TITLE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_sleephelper, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelConfig = ViewModelProvider(this).get(ConfigViewModel::class.java)
        viewModel = ViewModelProvider(this).get(SleephelperViewModel::class.java)
        // binding is usable here only because onCreateView has already run.
        binding.tvTitle.text = title
        initView()
        requestConfig()
    }

    private fun requestConfig() {
        // The version code is turned into a string before it is passed to fetchConfig.
        var appVersionName = AppUtils.getVersionName(requireActivity())
        var appVersionCode = AppUtils.getVersionCode(requireActivity())
        viewModelConfig.fetchConfig(appVersionName, appVersionCode.toString())
    }

    private fun initView() {
        var adapter = WhiteNoisyAdapter()
        // With 3 columns, the 18 tiles make 6 rows.
        binding.rcvWhiteNoisy.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcvWhiteNoisy.adapter = adapter
        adapter.setList(whiteNoisyItems)
        // Each tap takes one of three paths. Suppose the first tap is on tile 2: nothing is
        // playing, so the tile is marked, its sound plays and playingPosition becomes 2. A second
        // tap on tile 2 pauses it. A third tap sees playingPosition == 2 and resumes. A later tap
        // on tile 5 marks 5, clears 2, starts the sound for 5 and sets playingPosition to 5.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            if (whiteNoisyItems[position].isPlay) {
                whiteNoisyItems[position].isPlay = false
                MusicPlayer.pause()

            } else {
                if (playingPosition == position) {
                    whiteNoisyItems[position].isPlay = true
                    MusicPlayer.resume()
                } else {
                    whiteNoisyItems[position].isPlay = true
                    // The -1 check keeps the first play from indexing the list with -1.
                    if (playingPosition != -1) {
                        whiteNoisyItems[playingPosition].isPlay = false
                    }
                    MusicPlayer.play(requireActivity(), whiteNoisyItems[position].content)
                    playingPosition = position
                }
            }
            // The whole list is redrawn because a tap can change the isPlay flag of up to two
            // tiles.
            adapter.notifyDataSetChanged()
        })
        // The owner is this fragment's view, so its observers go with the view and do not pile up
        // when the view is made again.
        viewModelConfig.configData.observe(viewLifecycleOwner, Observer<ConfigBean> { bean ->
            if (bean.statusCode == 200) {
                AppConfig.selfUrl = bean.data.selfUrl
                AppConfig.leyuUrl = bean.data.leyuUrl
                AppConfig.isStore = bean.data.isStore
                // The key is posted only after AppConfig has been updated, so listeners on it read
                // the new URLs and store flag.
                LiveEventBus.get<String>(AppConfig.configReturnKey).post(AppConfig.configReturnKey)

                // The reward dialog takes precedence, so when is_popup is 0 and update is 1 only
                // the reward dialog appears.
                if (bean.data.is_popup == 0) {
                    // A null bonus is shown as "0".
                    var dialog = NewUserRewardDialog(requireActivity(), bean.data.bonus ?: "0")
                    dialog.setListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            viewModelConfig.fetchDefaultConfig()
                            dialog.dismiss()
                            // CommonUtils.postDelayed gets 500 and EventPostCallback, which posts the guide-start key.
                            CommonUtils.postDelayed(500, EventPostCallback)
                        }
                    })
                    dialog.show()
                } else if (bean.data.update == 1) {
                    var dialog = CommonDoubleDialog(requireActivity())
                    dialog.setListener(object : CommonDoubleDialog.ClickListener {
                        override fun onClick(v: View) {
                            // When the reply carries no url, the button does not open anything.
                            bean.data.url?.let {
                                var uri = Uri.parse(it)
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
        })
        // Errors are observed, but NoOpStringObserver discards them.
        viewModelConfig.errorData.observe(viewLifecycleOwner, NoOpStringObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped in onDestroy rather than onDestroyView, so a tile that is playing
        // keeps going while only the view is torn down.
        MusicPlayer.stop()
    }

    companion object Factory {
        /**
         * The title goes under "FRAGMENT_TITLE", the same key that onCreate reads.
         */
        fun newInstance(title: String?): SleephelperFragment {
            return SleephelperFragment().apply {
                arguments = Bundle().apply {
                    putString("FRAGMENT_TITLE", title)
                }
            }
        }
    }

    /**
     * content is the raw sound resource passed to MusicPlayer.play, and isPlay starts false until
     * the tile is tapped.
     */
    data class WhiteNoisyItem(
            /**
             * @param icon 图标
             * @param name 名称
             * */
            val icon: Int,
            val name: String,
            val content: Int,
            var isPlay: Boolean = false)
}
