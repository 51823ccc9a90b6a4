/*
 * Subclass of BaseData that adds nothing beyond the AccountMeta handed to its parent.
 */
package app.data2

class SegmentData(accountMeta: AccountMeta) : BaseData(accountMeta)
