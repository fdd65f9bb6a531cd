// Stand-in for the NewbieGuide library's highlight options: the highlight's click listener and a layout placed beside it.
package com.app.hubert.guide.model

import android.view.View

class HighlightOptions(val onClickListener: View.OnClickListener?, val relativeGuide: RelativeGuide?) {

    class Builder {
        private var onClickListener: View.OnClickListener? = null
        private var relativeGuide: RelativeGuide? = null

        fun setOnClickListener(listener: View.OnClickListener): Builder {
            onClickListener = listener
            return this
        }

        fun setRelativeGuide(relativeGuide: RelativeGuide): Builder {
            this.relativeGuide = relativeGuide
            return this
        }

        fun build(): HighlightOptions = HighlightOptions(onClickListener, relativeGuide)
    }
}
