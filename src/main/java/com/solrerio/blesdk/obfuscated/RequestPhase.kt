/*
 * Runs one request as a phase by working out which request categories the request's type needs and
 * adding them to the base phase's resources. It also merges the request's JSON into the phase
 * options, and on start hands the request to executeRequest, sending the result to
 * onRequestResult. The resource list is built once in init, right after the request field is
 * assigned, because collectPhaseTypes reads that field.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.AsyncEventAckRequest
import com.solrerio.AsyncRequest
import com.solrerio.AuthenticationOperation
import com.solrerio.BaseFileOperation
import com.solrerio.CloseActivityFileRequest
import com.solrerio.DataTransferRequest
import com.solrerio.DeviceConfigRequest
import com.solrerio.FileTransferRequest
import com.solrerio.JsonMerger
import com.solrerio.MeasurementRequest
import com.solrerio.NoResourceRequest
import com.solrerio.PeripheralOperation
import com.solrerio.StreamingRequest
import com.solrerio.TargetedRequest
import com.solrerio.combine
import org.json.JSONObject
import java.util.ArrayList

open class RequestPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate, phaseId: RequestType, request: BaseRequest) :
    Phase(peripheral, delegate, phaseId) {

    private val request: BaseRequest

    private val phaseTypes: ArrayList<RequestCategory>

    /**
     * Branches are tested in order, so a request matching several types gets only the first
     * match's categories. NoResourceRequest and StreamingRequest add nothing, and any type not
     * listed falls back to DEVICE_INFORMATION.
     */
    fun collectPhaseTypes(): ArrayList<RequestCategory> {
        // A set, so MeasurementRequest's two characteristics add a single entry when both map to
        // the same category.
        val requestTypes: MutableSet<RequestCategory> = mutableSetOf<RequestCategory>()
        if (request is NoResourceRequest) {
            // Do Nothing
        } else if (request is StreamingRequest) {
            // Do Nothing
        } else if (request is DeviceConfigRequest) {
            requestTypes.add(RequestCategory.DEVICE_CONFIG)
        } else if (request is FileTransferRequest) {
            requestTypes.add(RequestCategory.FILE_CONFIG)
            requestTypes.add(RequestCategory.TRANSFER_DATA)
        } else if (request is DataTransferRequest) {
            requestTypes.add(RequestCategory.TRANSFER_DATA)
        } else if (request is BaseFileOperation) {
            requestTypes.add(RequestCategory.FILE_CONFIG)
        } else if (request is PeripheralOperation || request is CloseActivityFileRequest) {
            requestTypes.add(RequestCategory.FILE_CONFIG)
            requestTypes.add(RequestCategory.TRANSFER_DATA)
        } else if ((request is AuthenticationOperation)) {
            requestTypes.add(RequestCategory.AUTHENTICATION)
        } else if (request is AsyncRequest || request is AsyncEventAckRequest) {
            requestTypes.add(RequestCategory.ASYNC)
        } else if (request is TargetedRequest) {
            requestTypes.add(request.target.requestCategory)
        } else if (request is MeasurementRequest) {
            requestTypes.add(request.requestCharacteristic.requestCategory)
            requestTypes.add(this.request.responseCharacteristic.requestCategory)
        } else {
            requestTypes.add(RequestCategory.DEVICE_INFORMATION)
        }
        // mutableSetOf keeps insertion order, so the list follows the order the branches added the
        // categories.
        return ArrayList(requestTypes)
    }

    /**
     * Returns the list built in init, so each call gives back the same instance.
     */
    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return phaseTypes
    }

    override fun getOptionJson(): JSONObject {
        // The result is whatever JsonMerger produces from the base options and the request's own
        // JSON.
        return JsonMerger.merge(super.getOptionJson(), request.requestJson)
    }

    /**
     * Marked final, so subclasses cannot change how the request runs and can only hook in through
     * onRequestExecuted.
     */
    final override fun startExecution() {
        // Subclasses can react to the executed request through onRequestExecuted, and the
        // request's result goes to onRequestResult.
        executeRequest(request, { onRequestExecuted(it) }, { }, onDone = { onRequestResult(it.result) })
    }

    /**
     * Empty by default, so subclasses override it only when they need the executed request.
     */
    open fun onRequestExecuted(request: BaseRequest) {}

    init {
        this.request = request
        // combine joins the base phase's resources with this request's categories.
        this.phaseTypes = combine(super.getRequiredResources(), collectPhaseTypes())
    }
}
