package com.solrerio

import com.portfolio.platform.R
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.view.FlexibleTextView
import java.util.Date

/**
 * The adapter for an AutoCompleteTextView, contains place autocomplete results.
 * [placesClient] - the API client connecting to Google Places API for Android.
 */
class PlaceAutocompleteAdapter(context: Context, private val placesClient: PlacesClient?) :
    ArrayAdapter<AutocompletePrediction>(context, R.layout.item_place_autocomplete, R.id.primary_text), Filterable {

    /**
     * Replaced only when a filter pass returns at least one prediction. Otherwise the previous
     * list stays.
     */
    private var predictions: List<AutocompletePrediction> = arrayListOf()
    private var sessionToken: AutocompleteSessionToken? = null
    private var lastSessionTime: Date? = null
    private var listener: NoResultsListener? = null
    /**
     * Fetches place predictions for a given query, using the client.
     * [constraint] - The query text to get predictions for.
     * @return A List containing the predictions that matched the query, or null if the fetcher could not be connected or on an error.
     */
    private fun fetchPredictions(constraint: CharSequence): List<AutocompletePrediction>? {
        if (placesClient == null) {
            FLogger.INSTANCE.local.e(TAG, "client is not connected for autocomplete query.")
            // A null client yields null, which publishes as zero results and triggers the
            // no-results callback.
            return null
        }
        // The token is reused until 3 minutes after it was created. lastSessionTime is set only on
        // creation, so with creation at 0 s, a query at 170 s reuses it and one at 181 s gets a
        // new token.
        val shouldCreateNewSession = lastSessionTime != null &&
                Date().time - lastSessionTime!!.time >= SESSION_EXPIRY_TIME
        if (sessionToken == null || shouldCreateNewSession) {
            sessionToken = AutocompleteSessionToken.newInstance()
            lastSessionTime = Date()
        }
        FLogger.INSTANCE.local.d(TAG, "Starting autocomplete query for: $constraint")
        // Use the builder to create an autocomplete request.
        val request = FindAutocompletePredictionsRequest.builder()
            // The query.
            .setQuery(constraint.toString())
            // Call either setLocationBias() OR setLocationRestriction().
            .setLocationBias(null)
            // Call either setLocationBias() OR setLocationRestriction().
            .setLocationRestriction(null)
            .setCountry(null)
            .setTypeFilter(null)
            .setSessionToken(sessionToken)
            .build()

        val autoCompletePending = placesClient.findAutocompletePredictions(request)
        try {
            // Tasks.await blocks the thread. It runs here inside performFiltering on the Filter
            // worker thread, and it throws if called on the main thread.
            val result = Tasks.await<FindAutocompletePredictionsResponse>(autoCompletePending)
            // Any failure, including interruption, falls through to return null.
            return result.autocompletePredictions
        } catch (e: Exception) {
            FLogger.INSTANCE.local.d(TAG, "Query failed. Received Exception=$e")
            e.printStackTrace()
        }
        return null
    }

    fun clearSessionToken() {
        // Forces a new token on the next fetch.
        sessionToken = null
    }

    fun setListener(listener: NoResultsListener?) {
        this.listener = listener
    }

    fun getSessionToken(): AutocompleteSessionToken? {
        return this.sessionToken
    }

    override fun getCount(): Int {
        return predictions.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Returns the temporary full description for the currently selected item
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)?.let {
                        return it
                    }
                }
                return super.convertResultToString(resultValue)
            }

            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val results = Filter.FilterResults()
                // Skip the autocomplete query if no constraints are given.
                val mPredictions: List<AutocompletePrediction>? = if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    fetchPredictions(constraint)
                } else {
                    // A null constraint gives an empty list without querying.
                    arrayListOf()
                }
                results.values = mPredictions
                // A failed fetch (null) counts as zero results.
                results.count = mPredictions?.size ?: 0
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                if (results != null && results.count > 0) {
                    // The values are always the non-null list set in performFiltering when count >
                    // 0.
                    predictions = results.values as List<AutocompletePrediction>
                    notifyDataSetChanged()
                    listener?.onNoResultsChanged(false)
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated()
                    // The listener also hears false above, so it tracks both states, not only
                    // empties.
                    listener?.onNoResultsChanged(true)
                }
            }
        }
    }

    override fun getItem(position: Int): AutocompletePrediction? {
        // Never returns null despite the type. A position outside the list throws
        // IndexOutOfBoundsException.
        return predictions[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates item_place_autocomplete and fills primary_text from toString(), which is
        // overwritten below.
        val view = super.getView(position, convertView, parent)
        getItem(position)?.run {
            val fullTextTextView: FlexibleTextView = view.findViewById(R.id.place_text)!!
            val primaryTextTextView: FlexibleTextView = view.findViewById(R.id.primary_text)!!
            val secondaryTextTextView: FlexibleTextView = view.findViewById(R.id.secondary_text)!!
            // Fills the view with the return values from the prediction.
            fullTextTextView.text = this.getFullText(BOLD_STYLE)
            primaryTextTextView.text = this.getPrimaryText(BOLD_STYLE)
            secondaryTextTextView.text = this.getSecondaryText(BOLD_STYLE)
        }
        return view
    }

    companion object {
        const val TAG = "PlaceAutocompleteAdapter"
        // SessionToken expires in 3 mins.
        private const val SESSION_EXPIRY_TIME = 1000 * 60 * 3
        // Indicate character positions to bold style
        private val BOLD_STYLE = StyleSpan(Typeface.BOLD)
    }

    interface NoResultsListener {
        /**
         * Callback triggered when there are no results for a given autocomplete query.
         */
        fun onNoResultsChanged(hasNoResults: Boolean)
    }
}
