/*
 * Observer that ignores every String value, null included.
 */
package com.melroza.leyuapp.module.account

import androidx.lifecycle.Observer

object EmptyStringObserver : Observer<String?> {

    override fun onChanged(t: String?) = Unit
}
