/*
 * Shows one-page NewbieGuide overlays that highlight a given view with an oval. Tapping elsewhere
 * does not dismiss the page; only a tap on the highlight does. That tap removes the overlay and
 * forwards the click to the caller's listener. In the activity and fragment variants, it also
 * posts a LiveEventBus event 500 ms later under noticeGuide1Key or noticeGuide2Key for observers
 * of that key. Each variant uses its own label and guide layout.
 */
package app.media.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import app.config.AppConfig
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.sleephelper.R
import lib.common.base.CommonUtils
import lib.common.base.callback.DelayAction

object GuideHelper {
    fun showActivityGuide(
        activity: Activity,
        guideView: View?,
        listener: View.OnClickListener?
    ) {
        // This is declared before the click handler and assigned from show() afterwards. The
        // handler reads it only on a tap, and by then it holds the shown controller.
        var guide: Controller? = null
        val options = HighlightOptions.Builder().apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    guide?.remove()
                    listener?.onClick(view)
                    // The event is posted 500 ms after the overlay is removed, with the key itself
                    // as the payload.
                    CommonUtils.postDelayed(500L, object : DelayAction {
                        override fun run() {
                            LiveEventBus.get<String>(AppConfig.noticeGuide1Key)
                                .post(AppConfig.noticeGuide1Key)
                        }
                    })
                }
            })
        }.build()
        val guidePage = GuidePage.newInstance().apply {
            setLayoutRes(R.layout.layout_guide_0)
            setEverywhereCancelable(false)
            // The options passed here carry the click handler, so the highlight itself is the only
            // way to close this page.
            addHighLight(guideView, HighLight.Shape.OVAL, options)
        }
        guide = NewbieGuide.with(activity).apply {
            setLabel("guide0")
            // alwaysShow(true) makes the guide appear on every call, rather than only the first
            // time for its label.
            alwaysShow(true)
            addGuidePage(guidePage)
        }.show()
    }

    fun showSecondGuide(
        activity: Activity,
        guideView: View?,
        listener: View.OnClickListener?
    ) {
        var guide: Controller? = null
        val options = HighlightOptions.Builder().apply {
            // Unlike the activity guide, which uses a full-page layout, this one places
            // layout_guide_2 below the highlight and posts no event after the click.
            setRelativeGuide(RelativeGuide(R.layout.layout_guide_2, Gravity.BOTTOM))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    guide?.remove()
                    listener?.onClick(view)
                }

            })
        }.build()
        val guidePage = GuidePage.newInstance().apply {
            setEverywhereCancelable(false)
            addHighLight(guideView, HighLight.Shape.OVAL, options)
        }
        guide = NewbieGuide.with(activity).apply {
            setLabel("guide2")
            alwaysShow(true)
            addGuidePage(guidePage)
        }.show()
    }

    fun showFragmentGuide(
        fragment: Fragment,
        guideView: View?,
        listener: View.OnClickListener?
    ) {
        var guide: Controller? = null
        val options = HighlightOptions.Builder().apply {
            setRelativeGuide(RelativeGuide(R.layout.layout_guide_1, Gravity.BOTTOM))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    guide?.remove()
                    listener?.onClick(view)
                    CommonUtils.postDelayed(500L, object : DelayAction {
                        override fun run() {
                            LiveEventBus.get<String>(AppConfig.noticeGuide2Key)
                                .post(AppConfig.noticeGuide2Key)
                        }
                    })
                }
            })
        }.build()
        val guidePage = GuidePage.newInstance().apply {
            setEverywhereCancelable(false)
            addHighLight(guideView, HighLight.Shape.OVAL, options)
        }
        // This guide is built from the fragment instead of an activity, uses the label guide1, and
        // places layout_guide_1 below the highlight.
        guide = NewbieGuide.with(fragment).apply {
            setLabel("guide1")
            alwaysShow(true)
            addGuidePage(guidePage)
        }.show()
    }
}
