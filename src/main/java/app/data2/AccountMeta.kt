/*
 * Wraps an app identifier that is kept private and exposed only through toString().
 */
package app.data2

class AccountMeta(
    private val appId: String
) {
    override fun toString(): String {
        return "AccountMeta(appId='$appId')"
    }
}
