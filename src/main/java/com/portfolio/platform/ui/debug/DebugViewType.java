/*
 * Enumerates four child row kinds: plain, with switch, text or spinner.
 */
package com.portfolio.platform.ui.debug;

public enum DebugViewType {
    CHILD,
    CHILD_ITEM_WITH_SWITCH,
    CHILD_ITEM_WITH_TEXT,
    CHILD_ITEM_WITH_SPINNER,
}
