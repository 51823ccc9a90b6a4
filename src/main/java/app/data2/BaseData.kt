/*
 * Open base class carrying an AccountMeta, which is included when the object is printed.
 */
package app.data2

open class BaseData(
    val accountMeta: AccountMeta
) {
    override fun toString(): String {
        return "BaseData(accountMeta=$accountMeta)"
    }
}
