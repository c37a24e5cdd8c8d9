/*
 * Provides one default-configured Gson instance used by the camera mapping functions.
 */
package com.ub.smartresident.data.repository.mapper

import com.google.gson.Gson

val mapperGson = Gson()
