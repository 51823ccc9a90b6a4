/*
 * Checks that Event hands its content out only once. The first read, by method or by property,
 * returns the content and marks it handled, and every later read returns null. peekContent returns
 * the content no matter how often it has been read.
 */
package event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {
    @Test
    fun contentIsHandedOutOnceButCanStillBePeeked() {
        val event = Event("otp sent")
        assertEquals("otp sent", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertNull(event.contentIfNotHandled)
        assertEquals("otp sent", event.peekContent())
    }

    @Test
    fun propertyReadMarksTheContentHandled() {
        val event = Event(42)
        assertEquals(42, event.contentIfNotHandled)
        assertNull(event.getContentIfNotHandled())
    }
}
