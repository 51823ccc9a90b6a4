/*
 * Declares three target kinds as enum constants, with ordinals 0 to 2.
 */
package actions

enum class TargetType() {
    SCREEN, DEEP_LINKING, RICH_LANDING
}
