package com.portfolio.platform.data.source

/** Removes from the phone the sleeps that a batch has sent to Google Fit (run in a transaction). */
class DeleteGFitSleepRunnable(private val listener: SaveGFitSleepSuccessListener) : Runnable {
    override fun run() {
        listener.repository.mThirdPartyDatabase.getGFitSleepDao().deleteListGFitSleep(listener.listInsertGFitSuccessFul)
    }
}
