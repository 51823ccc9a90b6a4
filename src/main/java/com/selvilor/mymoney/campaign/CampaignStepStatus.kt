/*
 * Integer status codes 1 to 5, matched against Task.status when task rows are styled.
 */
package com.selvilor.mymoney.campaign

enum class CampaignStepStatus(val value : Int) {
  NOT_DONE(1),
  IN_PROGRESS(2),
  COMPLETED(3),
  ACTION_REQUIRED(4),
  REJECTED(5)
}
