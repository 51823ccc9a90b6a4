/*
 * Wraps a color string accepted by Android's Color.parseColor, and converts a list of such
 * wrappers into parsed int colors held in the shared RewardsHelper.confettiColors list.
 */
package velnenix.com.flyy.model;

import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.FlyyManager;

public class FlyyColor {

    String colorCode;

    public FlyyColor(String colorCode) {
        // Parses only to validate: a failure is logged and rethrown as IllegalArgumentException,
        // so the field is set only after a successful parse.
        try {
            Color.parseColor(colorCode);
            this.colorCode = colorCode;
        } catch (Exception e) {
            Log.e(FlyyManager.logTag, "Invalid Color String "+colorCode);
            throw new IllegalArgumentException("Invalid Color String "+colorCode);
        }

    }

    public static void  setColorList(List<FlyyColor> colorArrayList) {
        // Each call replaces the shared list. If any entry fails to parse, or the list or an
        // element is null, the catch clears it, so the result is all or nothing.
        RewardsHelper.confettiColors = new ArrayList<>();
        try {
            for (FlyyColor color : colorArrayList) {
                RewardsHelper.confettiColors.add(Color.parseColor(color.getColorCode()));
            }
        } catch(Exception e) {
            RewardsHelper.confettiColors.clear();
            Log.e(FlyyManager.logTag,"Invalid color list");
        }
    }

    public String getColorCode() {
        return colorCode;
    }
}
