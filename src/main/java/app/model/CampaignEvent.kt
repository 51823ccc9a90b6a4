/*
 * Holds one campaign event: its id, campaign, timestamp and raw payload string.
 */
package app.model

class CampaignEvent(
    val eventId: Long,
    val campaignId: String,
    val timestamp: Long,
    val payload: String,
)
