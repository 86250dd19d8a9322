/*
 * Clicking the attached view empties the timezone search binding's search field.
 */
package com.solrerio

import android.view.View

class ClearTextClickListener(private val binding: FragmentSecondTimezoneSearchBinding) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.searchEt.setText("")
    }

}
