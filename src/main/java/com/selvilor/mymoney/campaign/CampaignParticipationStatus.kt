/*
 * Gives each campaign participation state an integer code; the codes are not in declaration order,
 * so map codes through code, not ordinal.
 */
package com.selvilor.mymoney.campaign

enum class CampaignParticipationStatus(val code: Int) {
    APPLY_NOW(23),
    UNDER_MODERATION(0),
    IN_PROGRESS(1),
    ACTION_REQUIRED(4),
    REJECTED(2),
    COMPLETED(3),
    WITHDRAWN(5),
    APPLICATION_FULL(24),
    NOT_ELIGIBLE(25),
    EXPIRED(26),
    PAYMENT_INPROCESS(13),
    PAYMENT_COMPLETE(14)
}
