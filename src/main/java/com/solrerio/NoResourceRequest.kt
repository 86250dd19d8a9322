package com.solrerio

/** Marks a request that holds no device resource while it runs. */
interface NoResourceRequest
