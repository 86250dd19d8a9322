/*
 * Stand-in for androidx.work.CoroutineWorker of work-runtime-ktx. The registry serves no
 * work-runtime-ktx 2.3.4, and its 2.7.1 needs a newer work-runtime than the 2.3.4 the app uses.
 * Minimal: runs the suspending doWork() on Dispatchers.Default and cancels it when the work stops.
 */
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    private val job = Job()
    private val future: SettableFuture<Result> = SettableFuture.create()

    abstract suspend fun doWork(): Result

    override fun startWork(): ListenableFuture<Result> {
        CoroutineScope(Dispatchers.Default + job).launch {
            try {
                future.set(doWork())
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return future
    }

    override fun onStopped() {
        super.onStopped()
        job.cancel()
        future.cancel(true)
    }
}
