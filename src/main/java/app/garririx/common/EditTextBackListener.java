/*
 * Listener receiving the edit-text view and its previous string on back events.
 */
package app.garririx.common;

import velnenix.com.flyy.helpers.FlyyEditTextBackEvent;

public interface EditTextBackListener {
    public void onBackEvent(FlyyEditTextBackEvent editText, String previousString);
}
