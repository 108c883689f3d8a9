package com.zalnotra.pickupservice.threepl.core.data.model.event

import com.google.gson.Gson

// Event payloads are stored as JSON text in the event table
internal val payloadGson = Gson()
