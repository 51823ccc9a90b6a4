/*
 * Integer codes that StepsAdapter compares with a step's status to style each row.
 */
package com.selvilor.mymoney.campaign

enum class StepStatus(val code : Int) {
    NOT_DONE(1),
    UNDER_MODERATION(2),
    COMPLETED(3),
    ACTION_REQUIRED(4),
    REJECTED(5)
}
