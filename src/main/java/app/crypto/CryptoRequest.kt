/*
 * Groups a crypto operation type with the key and text it uses.
 */
package app.crypto

class CryptoRequest(private val cryptographyType: CryptoType, private val key: String,
                    private val text: String)
