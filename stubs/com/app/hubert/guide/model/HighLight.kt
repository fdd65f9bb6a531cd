// Stand-in for the NewbieGuide library's highlight: the highlighted view, its cut-out shape and its options.
package com.app.hubert.guide.model

import android.view.View

/**
 * The library's Shape also has CIRCLE, RECTANGLE and ROUND_RECTANGLE.
 */
class HighLight(val view: View, val options: HighlightOptions) {
    enum class Shape {
        OVAL
    }
}
