package app.ocr

/**
 * What the OCR/QR service writes under instagram_ocr/{id} in the realtime database for an uploaded
 * Instagram screenshot or QR code: the job's status ("inprogress", "complete", ...), a message,
 * and the profile it read. Field names are the database keys, read by DataSnapshot.getValue.
 */
data class OcrData(
    var status: String? = null,
    var message: String? = null,
    var result: OcrResult? = null
)

data class OcrResult(
    var acc_name: String? = null,
    var name: String? = null,
    var followers: Long? = null,
    var account_type: String? = null,
    var image_url: String? = null,
    var source: String? = null,
    var privacy_status: String? = null,
    var edit_profile: Boolean? = null
)
