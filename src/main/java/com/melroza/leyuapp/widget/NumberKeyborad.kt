/*
 * A numeric keypad view that inflates its own layout, then wires the ten digit keys and the dot
 * key to a shared listener type that appends to the keyborad_number TextView, and wires the delete
 * key to trim its last character. The display text is the only state: every key reads it and
 * writes it back, and getKeyboradNumber returns it as a string. initViews runs from init, so all
 * child views exist before any other method looks them up. The finish key does nothing until
 * setOnClickFinishListener gives it a listener.
 */
package com.melroza.leyuapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding


import com.melroza.sleephelper.R

/**
 * 自定义数字键盘
 */
class NumberKeyborad @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initViews()
    }

    fun initViews() {
        // attachToRoot true adds the inflated layout directly as a child of this FrameLayout; the
        // binding is discarded and views are found by id afterwards.
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_number_keyborad,
            this,
            true
        )
        val buttons = listOf<Button>(
            findViewById(R.id.keyborad_0),
            findViewById(R.id.keyborad_1),
            findViewById(R.id.keyborad_2),
            findViewById(R.id.keyborad_3),
            findViewById(R.id.keyborad_4),
            findViewById(R.id.keyborad_5),
            findViewById(R.id.keyborad_6),
            findViewById(R.id.keyborad_7),
            findViewById(R.id.keyborad_8),
            findViewById(R.id.keyborad_9),
            findViewById(R.id.keyborad_dot)
        )
        for (button in buttons) {
            // Each key gets its own listener holding that button, so the character appended is
            // that button's own label.
            button.setOnClickListener(KeyClickListener(button, this))
        }
        findViewById<Button>(R.id.keyborad_delete).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                var text = findViewById<TextView>(R.id.keyborad_number).text
                // Drops the last character, e.g. "12.5" becomes "12.".
                text = text.subSequence(0, text.length - 1)
                findViewById<TextView>(R.id.keyborad_number).text = text
                text = findViewById<TextView>(R.id.keyborad_number).text
                // An emptied display is reset to "0" so it is never blank after a delete, e.g. "7"
                // becomes "0".
                if (text.isEmpty()) {
                    findViewById<TextView>(R.id.keyborad_number).text = "0"
                }
            }

        })
    }

    /**
     * Holds the pressed button and the keyboard so the shared display can be read and updated from
     * outside the view.
     */
    private class KeyClickListener(var button: Button, var keyboard: NumberKeyborad) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val text: CharSequence =
                keyboard.findViewById<TextView>(R.id.keyborad_number).text
            // A second dot is ignored, so "1.5" stays "1.5" when dot is pressed.
            if (button.text == ".") {
                if (text.contains(".")) return
            }
            // A lone "0" is replaced by a pressed digit rather than extended, so "0" then "3"
            // gives "3"; dot on "0" falls to the append branch, giving "0.".
            if (text.length == 1 && text == "0" && "." != button.text.toString()) {
                keyboard.findViewById<TextView>(R.id.keyborad_number).text = button.text
            } else {
                keyboard.findViewById<TextView>(R.id.keyborad_number).text =
                    keyboard.findViewById<TextView>(R.id.keyborad_number).text.toString() + button.text
            }
        }
    }

    /**
     * 获取键盘输入的数字
     */
    fun getKeyboradNumber(): String {
        val number = findViewById<TextView>(R.id.keyborad_number)
        return number.text.toString()
    }


    /**
     * Only the finish button is wired here; what happens on finish is left entirely to the caller.
     */
    fun setOnClickFinishListener(listener: OnClickListener) {
        findViewById<Button>(R.id.keyborad_finish).setOnClickListener(listener)
    }

}
