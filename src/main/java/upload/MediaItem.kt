package upload

/**
 * A picture of a post being written, as UploadPostActivity and PostMediaAdapter use it: the "ADD"
 * tile, or an image whose upload answered with [url] ("GET").
 */
data class MediaItem(val url: String, val type: String)
