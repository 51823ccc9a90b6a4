/*
 * Lists the two directions a crypto operation can take.
 */
package app.crypto

enum class CryptoType {
    ENCRYPT,DECRYPT
}
