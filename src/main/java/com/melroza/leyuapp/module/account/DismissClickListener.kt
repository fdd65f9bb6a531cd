/*
 * Dismisses the CommonDoubleDialog it was built with whenever its click listener fires.
 */
package com.melroza.leyuapp.module.account

import android.view.View
import com.melroza.leyuapp.widget.CommonDoubleDialog

class DismissClickListener(val dialog : CommonDoubleDialog) : CommonDoubleDialog.ClickListener{
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
