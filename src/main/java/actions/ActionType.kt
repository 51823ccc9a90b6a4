/*
 * Declares ten action kinds; ordinal values follow their declaration order.
 */
package actions

enum class ActionType {
    DISMISS, TRACK_DATA, NAVIGATE, SHARE, COPY_TEXT, CALL, SMS, CUSTOM_ACTION, CONDITION_ACTION, USER_INPUT
}
