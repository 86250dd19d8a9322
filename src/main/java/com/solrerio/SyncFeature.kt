package com.solrerio

/** Synchronizing the watch's recorded data. */
interface SyncFeature : FitnessDataFeature
