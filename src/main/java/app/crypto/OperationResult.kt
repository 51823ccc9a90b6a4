/*
 * Pairs an operation's outcome state with an optional message, which is null by default.
 */
package app.crypto

class OperationResult(val state:OperationState, val message:String? = null)
