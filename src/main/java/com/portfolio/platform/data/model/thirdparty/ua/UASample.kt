/*
 * One activity sample; id sits outside the constructor, so equals ignores it.
 */
package com.portfolio.platform.data.model.thirdparty.ua

data class UASample(val step: Int, val distance: Double, val calorie: Double, val time: Long) {
    var id = 0
}
