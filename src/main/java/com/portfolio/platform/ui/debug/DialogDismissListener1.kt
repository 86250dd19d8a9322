/*
 * Dialog button listener that just dismisses the dialog, whichever button was pressed.
 */
package com.portfolio.platform.ui.debug

import android.content.DialogInterface

object DialogDismissListener1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
