// Stand-in for the NewbieGuide library's overlay view: dims the screen, cuts out each highlight, shows the page and relative layouts.
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage

/**
 * Always cuts an oval and puts each relative layout below its highlight, whereas the library draws
 * the requested shape and places by gravity.
 */
@SuppressLint("ViewConstructor")
class GuideLayout(
    context: Context,
    page: GuidePage,
    parent: ViewGroup
) : FrameLayout(context) {
    private val holes = mutableListOf<RectF>()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // 引导层拦截所有点击；点空白处不关闭
        isClickable = true
        if (page.layoutRes != 0) {
            LayoutInflater.from(context).inflate(page.layoutRes, this, true)
        }
        val parentLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        for (highLight in page.highLights) {
            val location = IntArray(2)
            highLight.view.getLocationInWindow(location)
            val left = location[0] - parentLocation[0]
            val top = location[1] - parentLocation[1]
            val rect = RectF(left.toFloat(), top.toFloat(),
                (left + highLight.view.width).toFloat(), (top + highLight.view.height).toFloat())
            holes.add(rect)

            // 高亮区域的点击交给 HighlightOptions 的监听
            val target = View(context)
            target.setOnClickListener(highLight.options.onClickListener)
            addView(target, LayoutParams(highLight.view.width, highLight.view.height).apply {
                leftMargin = left
                topMargin = top
            })

            val relativeGuide = highLight.options.relativeGuide ?: continue
            val guideView = LayoutInflater.from(context).inflate(relativeGuide.layoutRes, this, false)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.leftMargin = left
            params.topMargin = top + highLight.view.height
            addView(guideView, params)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(BACKGROUND_COLOR)
        for (rect in holes) {
            canvas.drawOval(rect, clearPaint)
        }
    }

    companion object {
        private val BACKGROUND_COLOR = Color.parseColor("#B3000000")
    }
}
