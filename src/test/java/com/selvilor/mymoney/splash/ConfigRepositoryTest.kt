/*
 * Builds the config chain by hand, from Retrofit with a Moshi converter to the API, the remote
 * data source and the repository, and points it at a local BackendServer. The server is started
 * before each test and stopped after it. One test reads a config entry through the whole chain.
 * The other stops the server first, so the call fails and comes back as an ERROR resource instead
 * of throwing.
 */
package com.selvilor.mymoney.splash

import app.data.Resource
import backend.BackendServer
import com.selvilor.mymoney.util.SingleToArrayAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Splash's config fetch through the app's repository, data source and API, against the backend replacement. */
class ConfigRepositoryTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // Each test reads the server's address from baseUrl() instead of assuming a fixed port.
        backend = BackendServer.start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun repository(baseUrl: String): ConfigRepository {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(SingleToArrayAdapterFactory).build()))
            .build()
        return ConfigRepository(ConfigRemoteDataSource(retrofit.create(ConfigApi::class.java)))
    }

    @Test
    fun configComesFromTheBackend() = runBlocking {
        val resource = repository(backend.baseUrl()).getConfig()
        assertEquals(resource.message, Resource.Status.SUCCESS, resource.status)
        // The two !! make a missing response body or missing inner data fail the test with an
        // exception, and only the first result entry is checked.
        val config = resource.data!!.data!!.result[0]
        assertEquals(50, config.referral?.amount)
        assertEquals(3, config.onboardingTour?.size)
    }

    @Test
    fun anUnreachableBackendIsAnErrorResource() = runBlocking {
        // The address is taken before the stop, so the repository is built for a port where
        // nothing answers any more.
        val url = backend.baseUrl()
        backend.stop()
        val resource = repository(url).getConfig()
        assertEquals(Resource.Status.ERROR, resource.status)
    }
}
