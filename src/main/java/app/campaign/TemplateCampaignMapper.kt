/*
 * Turns a push CampaignPayload and an expiry into a CampaignEvent, then turns that event into
 * ContentValues under the columns _id, campaign_payload, expiry_time and campaign_id.
 */
package app.campaign

import android.content.ContentValues
import com.moengage.pushbase.internal.l_2
import app.model.CampaignEvent
import push.CampaignPayload

class TemplateCampaignMapper {
    /**
     * The expiry is stored in the event's timestamp field. The stored payload is the result of
     * l_2.f, not the raw payload text.
     */
    fun toTemplateCampaignEntity(campaignPayload: CampaignPayload,expiry:Long) : CampaignEvent {
        val encodedPayload = l_2.f(campaignPayload.payload)
        return CampaignEvent(-1L,campaignPayload.campaignId,expiry,encodedPayload)
    }

    fun toContentValues(templateCampaignEntity: CampaignEvent):ContentValues {
        val contentValues = ContentValues()
        // -1 marks an entity that has not been stored yet
        if(templateCampaignEntity.eventId != -1L) {
            // When the id is -1, no _id key is written, so the column is absent from the returned
            // values.
            contentValues.put("_id",templateCampaignEntity.eventId)
        }
        contentValues.put("campaign_payload",templateCampaignEntity.payload)
        contentValues.put("expiry_time",templateCampaignEntity.timestamp)
        contentValues.put("campaign_id",templateCampaignEntity.campaignId)
        return contentValues
    }
}
