// Stand-in for the HTML view library's image getter: loads each <img> source with Glide and redraws the TextView when it arrives.
package lib.html.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // 超过 TextView 宽度时按宽度等比缩小
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                val width = resource.intrinsicWidth
                val scale = if (maxWidth in 1 until width) maxWidth.toFloat() / width else 1f
                resource.setBounds(0, 0, (width * scale).toInt(), (resource.intrinsicHeight * scale).toInt())
                holder.addLevel(1, 1, resource)
                holder.bounds = resource.bounds
                holder.level = 1
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        return holder
    }
}
