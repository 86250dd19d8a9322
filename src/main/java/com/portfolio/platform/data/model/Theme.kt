package com.portfolio.platform.data.model

data class Theme(
    /**
     * Theme Identifier
     */
    var id: String,
    /**
     * Theme name
     */
    var name: String,
    /**
     * All styles used in theme.
     */
    var styles: ArrayList<Style>
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore
     * isCurrentTheme and type.
     */
    var isCurrentTheme: Boolean = true
    var type: String = "app"
}
