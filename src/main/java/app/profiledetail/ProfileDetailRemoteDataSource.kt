/*
 * Performs the logout request against PaymentApi, wrapped in the inherited safeApiCall.
 */
package app.profiledetail

import app.network.BaseDataSource
import payment.api.PaymentApi

class ProfileDetailRemoteDataSource
constructor(private val api: PaymentApi) : BaseDataSource() {
  suspend fun logoutUser() = safeApiCall { api.logout() }
}
