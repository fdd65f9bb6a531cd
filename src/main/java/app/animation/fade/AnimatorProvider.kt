/*
 * Contract for supplying the animators to run on a given view.
 */
package app.animation.fade

import android.animation.Animator
import android.view.View

/**
 * 动画提供者接口（扩展点）
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
