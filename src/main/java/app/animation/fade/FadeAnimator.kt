/*
 * Fades a view in by animating its alpha from startAlpha to 1.
 */
package app.animation.fade

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度渐入动画
 */
class FadeAnimator(
    private val startAlpha: Float = 0f
) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // The run is linear and lasts 300 ms, e.g. a startAlpha of 0.4 rises by 0.2 every 100 ms;
        // the animator is returned without being started.
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }

    companion object
}
