package com.solrerio

/** Plays the hand animation. */
interface AnimationFeature {
    fun playAnimation(): Observable<Unit>
}
