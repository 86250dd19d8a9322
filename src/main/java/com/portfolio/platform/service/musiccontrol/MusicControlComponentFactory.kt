/*
 * Supplies a function that builds a MusicControlComponent from a Context.
 */
package com.portfolio.platform.service.musiccontrol

import android.content.Context

internal val musicControlComponentFactory: (Context) -> MusicControlComponent = ::MusicControlComponent
