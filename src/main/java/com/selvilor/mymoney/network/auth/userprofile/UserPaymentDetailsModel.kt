/*
 * Describes a user's payment details as JSON supplies them: the counts of added accounts and of
 * pending payments, the default account, and a list of failed entries as integers. Every property
 * is nullable and has no default value.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPaymentDetailsModel(
    @Json(name = "accounts_added")
    val accountsAdded: Int?,
    @Json(name = "default_account")
    val defaultAccount: DefaultAccount?,
    @Json(name = "pending_payments")
    val pendingPayments: Int?,
    @Json(name = "failed")
    val failed: List<Int>?
){
    /**
     * The default payout account. The address, IFSC code and bank name are typed Any?, so Moshi
     * decodes them as whatever JSON value arrives.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultAccount(
        @Json(name = "account_address")
        val accountAddress: Any?,
        @Json(name = "account_ifsc_code")
        val accountIfscCode: Any?,
        @Json(name = "account_name")
        val accountName: String?,
        @Json(name = "account_number")
        val accountNumber: String?,
        @Json(name = "account_type")
        val accountType: AccountType?,
        @Json(name = "account_type_id")
        val accountTypeId: Int?,
        @Json(name = "bank_name")
        val bankName: Any?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "is_default")
        val isDefault: Boolean?,
        @Json(name = "is_last_used")
        val isLastUsed: Boolean?
    ){
        /**
         * Gives the account's type: its icon string, its name and its numeric type_id.
         */
        @JsonClass(generateAdapter = true)
        data class AccountType(
            @Json(name = "icon")
            val icon: String?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "type_id")
            val typeId: Int?
        )
    }
}
