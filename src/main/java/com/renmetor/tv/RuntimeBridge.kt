package com.renmetor.tv

import java.util.Properties

/**
 * Endpoint settings of the app. endpoint(n) reads key "endpoint.n": a Java system property of that key wins,
 * otherwise the resource com/renmetor/tv/endpoints.properties gives it. With neither it fails.
 */
object RuntimeBridge {

    private val settings: Properties by lazy {
        val properties = Properties()
        RuntimeBridge::class.java.getResourceAsStream("endpoints.properties")?.use { properties.load(it) }
        properties
    }

    /** The form `RuntimeBridge.INSTANCE` written by a Kotlin caller (LibraryApiClient). */
    val INSTANCE: RuntimeBridge
        get() = this

    fun endpoint(index: Int): String {
        val key = "endpoint.$index"
        return System.getProperty(key)
            ?: settings.getProperty(key)
            ?: throw IllegalStateException("No setting for endpoint $index ($key)")
    }
}
