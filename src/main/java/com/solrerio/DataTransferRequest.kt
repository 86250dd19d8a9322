package com.solrerio

/** Marks a request that only moves data on the transfer channel; its phase needs TRANSFER_DATA. */
interface DataTransferRequest
