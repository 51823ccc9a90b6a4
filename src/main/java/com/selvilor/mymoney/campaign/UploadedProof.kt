/*
 * Models a campaign deliverable's uploaded proofs as Moshi decodes them, with one outer record
 * holding a list of Proof entries. Proof also implements Parcelable so a single entry can travel
 * in an Android Parcel. Its parcel constructor and writeToParcel must handle the same thirteen
 * values in the same order: first the nine constructor properties, then the four body properties.
 */
package com.selvilor.mymoney.campaign

import android.os.Parcel
import android.os.Parcelable
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a record is built even when keys are missing; feedback and
 * is_resubmitted are kept as untyped values.
 */
@JsonClass(generateAdapter = true)
data class UploadedProof(
    @Json(name = "campaign_id")
    val campaignId: Int?,
    @Json(name = "created_time")
    val createdTime: Int?,
    @Json(name = "deliverable_detail_id")
    val deliverableDetailId: Int?,
    @Json(name = "feedback")
    val feedback: List<Any?>?,
    @Json(name = "is_resubmitted")
    val isResubmitted: Any?,
    @Json(name = "proofs")
    val proofs: List<Proof>?,
    @Json(name = "updated_time")
    val updatedTime: Int?,
    @Json(name = "user_id")
    val userId: String?
) {

    @JsonClass(generateAdapter = true)
    data class Proof(
        @Json(name = "created_time")
        val createdTime: Int? = null,
        @Json(name = "feedback")
        val feedback: PersonalCampaignItem.ContentData? = null,
        @Json(name = "id")
        val id: Int,
        @Json(name = "proof_status")
        val proofStatus: Int?,
        @Json(name = "proof_type")
        val proofType: Int? = null,
        @Json(name = "submission_id")
        val submissionId: Int? = null,
        @Json(name = "updated_time")
        val updatedTime: Int? = null,
        @Json(name = "url")
        val url: String?,
        @Json(name = "url_type")
        val urlType: Int?
    ): Parcelable {
        /**
         * These four sit in the class body, so the data class's equals, hashCode, copy and
         * toString ignore them; the JSON adapter sets them after construction.
         */
        @Json(name = "campaign_id")
        var campaignId: Int? = null
        @Json(name = "campaign_step_id")
        var campaignStepId: Int? = null
        @Json(name = "deliverable_type")
        var deliverableType: Int? = null
        @Json(name = "urls")
        var urls: List<PersonalCampaignItem.MediaData>? = null

        /**
         * Reads in exactly the order writeToParcel writes. Nullable Ints come through readValue so
         * a written null comes back as null, while id uses readInt because it is never null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(PersonalCampaignItem.ContentData::class.java.classLoader),
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
            campaignId = parcel.readValue(Int::class.java.classLoader) as? Int
            campaignStepId = parcel.readValue(Int::class.java.classLoader) as? Int
            deliverableType = parcel.readValue(Int::class.java.classLoader) as? Int
            // The list was written with writeValue, so it is read back untyped and cast; a value
            // that is not a list becomes null.
            @Suppress("UNCHECKED_CAST")
            urls = parcel.readValue(PersonalCampaignItem.MediaData::class.java.classLoader) as? List<PersonalCampaignItem.MediaData>
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(createdTime)
            parcel.writeParcelable(feedback, flags)
            parcel.writeInt(id)
            parcel.writeValue(proofStatus)
            parcel.writeValue(proofType)
            parcel.writeValue(submissionId)
            parcel.writeValue(updatedTime)
            parcel.writeString(url)
            parcel.writeValue(urlType)
            parcel.writeValue(campaignId)
            parcel.writeValue(campaignStepId)
            parcel.writeValue(deliverableType)
            parcel.writeValue(urls)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field when unparceling, and it
         * delegates to the parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Proof> {
            override fun createFromParcel(parcel: Parcel): Proof {
                return Proof(parcel)
            }

            override fun newArray(size: Int): Array<Proof?> {
                return arrayOfNulls(size)
            }
        }
    }
}
