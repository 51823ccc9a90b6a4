package velnenix.com.flyy.model;

import android.graphics.drawable.Drawable;

/**
 * One step of FlyyHorizontalStepView: its label, and for a milestone its own icon.
 */
public class FlyyStepBean {

    private final String name;
    private final Drawable icon;
    private final int state;

    public FlyyStepBean(String name) {
        this(name, null, 0);
    }

    public FlyyStepBean(String name, Drawable icon, int state) {
        this.name = name;
        this.icon = icon;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }
}
