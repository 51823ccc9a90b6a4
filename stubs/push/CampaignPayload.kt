// Stand-in for the MoEngage push SDK's campaign payload, which the registry does not serve: the data bundle of one push campaign and its id.
package push

import android.os.Bundle

class CampaignPayload(val payload: Bundle, val campaignId: String)
