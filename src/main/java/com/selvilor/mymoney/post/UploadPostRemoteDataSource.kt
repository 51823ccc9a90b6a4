/*
 * Sends an upload-post request through PostApi. The call is wrapped in BaseDataSource's
 * safeApiCall, so the result comes back as a Resource.
 */
package com.selvilor.mymoney.post

import app.data.Resource
import app.network.BaseDataSource
import upload.PostApi
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.UploadPostRequest

class UploadPostRemoteDataSource(private val api: PostApi) : BaseDataSource() {

  suspend fun uploadPost(request: UploadPostRequest): Resource<BaseResponse<Any>> {
    return safeApiCall { api.uploadPost(request) }
  }
}
