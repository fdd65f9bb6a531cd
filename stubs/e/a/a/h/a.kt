// Stand-in for the bottom tab bar library's tab item base class (e.a.a.h.a): a view that can be checked.
package e.a.a.h

import android.content.Context
import android.widget.FrameLayout

abstract class a(context: Context) : FrameLayout(context) {
    abstract fun setChecked(checked: Boolean)
}
