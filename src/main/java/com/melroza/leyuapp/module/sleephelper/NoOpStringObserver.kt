/*
 * Observer of nullable strings whose callback ignores every value it receives.
 */
package com.melroza.leyuapp.module.sleephelper

import androidx.lifecycle.Observer

object NoOpStringObserver : Observer<String?> {
    override fun onChanged(value: String?) {

    }
}
