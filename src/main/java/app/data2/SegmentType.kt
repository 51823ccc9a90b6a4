/*
 * Enumeration whose only constant is SEGMENT, so every value equals SEGMENT.
 */
package app.data2

enum class SegmentType {
    SEGMENT
}
