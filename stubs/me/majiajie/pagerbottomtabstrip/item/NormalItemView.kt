// Stand-in for the bottom tab bar library's normal tab item: icon above title, each with a default and a checked look.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * No message badge is drawn, unlike the library's item.
 */
class NormalItemView(context: Context) : BaseTabItem(context) {
    private val icon = ImageView(context)
    private val title = TextView(context)
    private var defaultDrawable = 0
    private var checkedDrawable = 0
    private var textDefaultColor = Color.GRAY
    private var textCheckedColor = Color.BLACK

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        title.textSize = 12f
        title.gravity = Gravity.CENTER
        // 图标占去标题以外的高度
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        content.addView(icon, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        content.addView(title)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 设置默认图标、选中图标和标题
     */
    fun initialize(drawableRes: Int, checkedDrawableRes: Int, text: String) {
        defaultDrawable = drawableRes
        checkedDrawable = checkedDrawableRes
        title.text = text
        setChecked(isSelected)
    }

    fun setTextDefaultColor(color: Int) {
        textDefaultColor = color
        setChecked(isSelected)
    }

    fun setTextCheckedColor(color: Int) {
        textCheckedColor = color
        setChecked(isSelected)
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
        icon.setImageResource(if (checked) checkedDrawable else defaultDrawable)
        title.setTextColor(if (checked) textCheckedColor else textDefaultColor)
    }
}
