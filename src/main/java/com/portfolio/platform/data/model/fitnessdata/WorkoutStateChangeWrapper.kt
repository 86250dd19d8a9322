/*
 * Pairs an Int workout state ordinal with its index in seconds.
 */
package com.portfolio.platform.data.model.fitnessdata

data class WorkoutStateChangeWrapper (var state: Int,
                                      var indexInSecond: Int)
