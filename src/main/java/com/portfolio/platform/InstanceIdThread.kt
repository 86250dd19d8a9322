/*
 * Runs a blocking FirebaseInstanceId call on its own thread. An IOException is logged under the
 * app tag instead of ending the thread with an error.
 */
package com.portfolio.platform

import com.google.firebase.iid.FirebaseInstanceId
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.io.IOException

class InstanceIdThread : Thread() {

    override fun run() {
        try {
            FirebaseInstanceId.l().a()
        } catch (e: IOException) {
            FLogger.INSTANCE.getLocal().e(PortfolioApp.TAG, e.toString())
        }
    }
}
