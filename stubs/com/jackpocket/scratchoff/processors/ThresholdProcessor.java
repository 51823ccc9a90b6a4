// Stand-in for scratchoff (com.jackpocket:scratchoff), which the registry does not serve: the listener told how much of the cover has been scratched away.
package com.jackpocket.scratchoff.processors;

public class ThresholdProcessor {
    public interface ScratchValueChangedListener {
        /** percentCompleted runs from 0 to 1. */
        void onScratchPercentChanged(double percentCompleted);
    }
}
