/*
 * Two-value enumeration that tells an install action apart from an update action.
 */
package app.data2

enum class ActionType {

    INSTALL,

    UPDATE
}
