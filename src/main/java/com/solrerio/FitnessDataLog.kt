package com.solrerio

import com.google.gson.Gson
import com.solrerio.fitness.FitnessData
import org.json.JSONArray

/** The fitness data as a JSON array, as the sync logs it. */
fun Array<FitnessData>.toLogValue(): JSONArray = JSONArray(Gson().toJson(this))
