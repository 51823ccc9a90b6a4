// Stand-in for Android Upload Service 4, which the registry does not serve: the error an observer gets when the server answers with a failure code.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

class UploadError(val serverResponse: ServerResponse) :
    Throwable("Upload failed with HTTP ${serverResponse.code}")
