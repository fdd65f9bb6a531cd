// Stand-in for the NewbieGuide library entry point: starts a guide Builder for an activity or a fragment.
package com.app.hubert.guide

import android.app.Activity
import androidx.fragment.app.Fragment
import com.app.hubert.guide.core.Builder

object NewbieGuide {
    fun with(activity: Activity): Builder = Builder(activity)

    fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity())
}
