/*
 * Passes upload-post requests straight to UploadPostRemoteDataSource and returns its Resource
 * unchanged.
 */
package com.selvilor.mymoney.post

import com.selvilor.mymoney.network.auth.uploadPost.UploadPostRequest

class UploadPostRepository(private val uploadPostRemoteDataSource: UploadPostRemoteDataSource) {

  suspend fun uploadPost(request: UploadPostRequest) = uploadPostRemoteDataSource.uploadPost(request)

}
