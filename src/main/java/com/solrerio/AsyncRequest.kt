package com.solrerio

/** Marks a request that runs on the async channel; its phase needs the ASYNC resource. */
interface AsyncRequest
