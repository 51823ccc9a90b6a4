/*
 * Lists the three outcomes a crypto operation can report.
 */
package app.crypto

enum class OperationState {
    SUCCESS,FAILURE,MODULE_NOT_FOUND
}
