/*
 * Three-value enumeration of gender choices: male, female or other.
 */
package app.data2

enum class Gender{
    MALE,
    FEMALE,
    OTHER
}
