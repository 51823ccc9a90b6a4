/*
 * Listener interface that receives a UI event object through its single method.
 */
package app.garririx.common;

import velnenix.com.flyy.model.FlyyUIEvent;

public interface UiEventListener {
    void onUiEvent(FlyyUIEvent uiEvent);
}
