/*
 * Passes logout straight through to the remote data source.
 */
package app.profiledetail

class ProfileDetailRepository
constructor(private val profileDetailRemoteDataSource: ProfileDetailRemoteDataSource) {

  suspend fun logoutUser() = profileDetailRemoteDataSource.logoutUser()
}
