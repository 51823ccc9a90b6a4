// Stand-in for Android Upload Service 4, which the registry does not serve: the state of one upload as observers see it.
package net.gotev.uploadservice.data

data class UploadInfo(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0
) {
    /** 0..100; 0 while the size is unknown. */
    val progressPercent: Int
        get() = if (totalBytes > 0) (uploadedBytes * 100 / totalBytes).toInt().coerceIn(0, 100) else 0
}
