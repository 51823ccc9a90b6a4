/*
 * Runs the real LoginRemoteDataSource and AuthApi over Retrofit and Moshi against a BackendServer
 * that is started fresh for each test and stopped after it. otpToken performs the two-step phone
 * login: it sends the SMS, then verifies the code the server recorded for that phone. It returns
 * the auth token that the login tests then use.
 */
package app.data

import auth.api.AuthApi
import backend.BackendServer
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.util.SingleToArrayAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Phone and OTP login through the app's data source and AuthApi, against the backend replacement. */
class LoginRemoteDataSourceTest {
    private lateinit var backend: BackendServer
    private lateinit var dataSource: LoginRemoteDataSource

    @Before
    fun start() {
        backend = BackendServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(SingleToArrayAdapterFactory).build()))
            .build()
        dataSource = LoginRemoteDataSource(retrofit.create(AuthApi::class.java))
    }

    @After
    fun stop() = backend.stop()

    private fun otpToken(phone: String): String = runBlocking {
        val sent = dataSource.triggerVerificationSms(LoginRequest(phone = phone))
        assertEquals(Resource.Status.SUCCESS, sent.status)
        // Each reply is wrapped twice, so the SMS token sits in data.data.result[0]; any null
        // along that path fails the test through the !! operators.
        val smsToken = sent.data!!.data!!.result[0].smsToken!!
        val verified = dataSource.verifySms(LoginRequest(verification_code = backend.sentOtp(phone), sms_token = smsToken))
        // The status check carries the returned message, so a refused verification shows the
        // server's reason in the failure.
        assertEquals(verified.message, Resource.Status.SUCCESS, verified.status)
        verified.data!!.data!!.result[0].authToken!!
    }

    @Test
    fun aKnownNumberLogsInAsItsUser() = runBlocking {
        val login = dataSource.loginWithAuthenticationToken(LoginRequest(mobileAuthToken = otpToken("9876543210")))
        val user = login.data!!.data!!.result[0]
        assertEquals("5f2a9c0e11", user.userId)
        assertEquals("Asha", user.firstName)
    }

    @Test
    fun aNewNumberGetsANewUserThatCanBeFetched() = runBlocking {
        val login = dataSource.loginWithAuthenticationToken(LoginRequest(mobileAuthToken = otpToken("9123456780")))
        val id = login.data!!.data!!.result[0].userId!!
        // A second login with the same number must return the same id, which shows that the first
        // login stored the new user.
        val again = dataSource.loginWithAuthenticationToken(LoginRequest(mobileAuthToken = otpToken("9123456780")))
        assertEquals(id, again.data!!.data!!.result[0].userId)
        assertNotNull(dataSource.fetchUserDetails(id).data!!.data!!.result[0].mc4kToken)
    }

    @Test
    fun aWrongCodeIsRefused() = runBlocking {
        val sent = dataSource.triggerVerificationSms(LoginRequest(phone = "9876543210"))
        // Picks a code certain to differ from the one sent: if the server sent 0000 the test uses
        // 0001, otherwise it uses 0000.
        val code = if (backend.sentOtp("9876543210") == "0000") "0001" else "0000"
        val verified = dataSource.verifySms(LoginRequest(verification_code = code, sms_token = sent.data!!.data!!.result[0].smsToken))
        assertEquals(Resource.Status.ERROR, verified.status)
        assertEquals("Invalid OTP", verified.message)
    }
}
