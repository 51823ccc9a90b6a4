/*
 * Declares the storage step that saves a CampaignEvent and returns a Long.
 */
package app.campaign

import app.model.CampaignEvent

interface TemplateCampaignInserter {
    fun insertTemplateCampaign(templateCampaignEntity: CampaignEvent):Long
}
