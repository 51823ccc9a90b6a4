package prompt;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import background.DefaultPromptBackground;
import finder.PromptHost;
import shape.DefaultPromptShape;

import uk.co.samuelwall.materialtaptargetprompt.R;
import uk.co.samuelwall.materialtaptargetprompt.a_2;

/**
 * A builder for configuring the settings of an {@link a_2}.
 */
public class PromptBuilder<T extends PromptBuilder> {

    /**
     * Host used to access resources and views for the prompt.
     */
    private PromptHost host;

    /**
     * View used to position the prompt.
     */
    private View target;

    /**
     * Point used to position the prompt.
     */
    private PointF targetPoint;

    /**
     * The first line of text.
     */
    private CharSequence primaryText;

    /**
     * The second line of text.
     */
    private CharSequence secondaryText;

    /**
     * Text colour of the primary text.
     * Must be a colour int, e.g. the ones in {@link android.graphics.Color} in ARGB format.
     */
    private int primaryTextColor = Color.WHITE;

    /**
     * Text style of the primary text.
     */
    private int primaryTextStyle;

    /**
     * Text colour of the secondary text.
     * Must be a colour int, e.g. the ones in {@link android.graphics.Color} in ARGB format.
     */
    private int secondaryTextColor = Color.argb(179, 255, 255, 255);

    /**
     * Text style of the secondary text.
     */
    private int secondaryTextStyle;

    /**
     * Colour of the background surface.
     * Must be a colour int, e.g. the ones in {@link android.graphics.Color} in ARGB format.
     */
    private int backgroundColor = Color.argb(244, 63, 81, 181);

    /**
     * Colour used to tint the focal shape in build().
     */
    private int focalColor = Color.WHITE;

    /**
     * Alignment of the primary text.
     */
    private int primaryGravity = Gravity.START;

    /**
     * Alignment of the secondary text.
     */
    private int secondaryGravity = Gravity.START;

    /**
     * Drawable to display in the focal area of the prompt.
     */
    private Drawable icon;

    /**
     * The radius of the focal area.
     */
    private float focalRadius;

    /**
     * The interpolator used when the prompt is animated.
     */
    private Interpolator interpolator;

    /**
     * Content description of the prompt.
     */
    private String contentDescription;

    /**
     * Whether the focal shape is visible.
     */
    private boolean visible = true;

    /**
     * Whether the prompt will be dismissed automatically when touched
     */
    private boolean autoDismiss = true;

    /**
     * Whether to finish the activity after the prompt is dismissed
     */
    private boolean autoFinish = true;

    /**
     * Text size of the primary text, in pixels.
     */
    private float primaryTextSize;

    /**
     * Text size of the secondary text, in pixels.
     */
    private float secondaryTextSize;

    /**
     * The maximum text width.
     */
    private float maxTextWidth;

    /**
     * The padding between the text and the border of the prompt.
     */
    private float textPadding;

    /**
     * The padding between the focal point and the text.
     */
    private float focalToTextPadding;

    /**
     * The separation between the primary and secondary text
     */
    private float textSeparation;

    /**
     * Typeface of the primary text.
     */
    private Typeface primaryTypeface;

    /**
     * Typeface of the secondary text.
     */
    private Typeface secondaryTypeface;

    /**
     * Colour filter to apply to the icon when no tint is set.
     */
    private int iconColorFilter;

    /**
     * Whether the icon tint or colour filter is applied.
     */
    private boolean applyIconTint;

    /**
     * Tint to apply to the icon.
     * Applied to the icon using {@link Drawable#setTintList(ColorStateList)}.
     */
    private ColorStateList iconTint = null;

    /**
     * Tint mode applied with {@link #iconColorFilter}.
     */
    private PorterDuff.Mode iconTintMode = PorterDuff.Mode.MULTIPLY;

    private View focalView;

    private a_2.h_2 dismissListener;

    private a_2.h_2 focalClickListener;

    /**
     * Whether a click inside the focal area will be captured.
     */
    private boolean captureTouchOnFocal;

    /**
     * Whether a click outside the prompt will be captured.
     */
    private boolean captureTouchOutsidePrompt;

    private boolean dismissOnTouch = true;

    private boolean cancelable = false;

    /**
     * Whether a target for the prompt has been set.
     */
    private boolean hasTarget;

    /**
     * The parent view of the activity content view.
     */
    private View parentView;

    /**
     * An object used to handle changing the background of the prompt.
     */
    private PromptBackground promptBackground;

    /**
     * An object used to handle drawing and position the shape of the focal point.
     */
    private PromptShape promptShape;

    private PromptAnimator animator;

    /**
     * Creates a new builder.
     */
    public PromptBuilder(PromptHost host) {
        this.host = host;
        this.promptBackground = new DefaultPromptBackground();
        this.promptShape = new DefaultPromptShape();
        this.animator = new PromptAnimator();

        // Default sizes are in dp and scaled by the screen density; at density 2.0 the focal
        // radius becomes 88 px and the maximum text width 800 px.
        float screenDensity = host.getResources().getDisplayMetrics().density;
        focalRadius = 44 * screenDensity;
        primaryTextSize = 22 * screenDensity;
        secondaryTextSize = 18 * screenDensity;
        maxTextWidth = 400 * screenDensity;
        textPadding = 40 * screenDensity;
        focalToTextPadding = 20 * screenDensity;
        textSeparation = 16 * screenDensity;
    }

    public PromptHost getHost() {
        return host;
    }

    public CharSequence getSecondaryText() {
        return secondaryText;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getSecondaryGravity() {
        return secondaryGravity;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    public PointF getTargetPoint() {
        return targetPoint;
    }

    public View getFocalView() {
        return focalView;
    }

    public View getTarget() {
        return target;
    }

    public float getTextPadding() {
        return textPadding;
    }

    public float getTextSeparation() {
        return textSeparation;
    }

    /**
     * Loads settings from a style; a styleId of 0 uses the style named by the theme's
     * MaterialTapTargetPromptTheme attribute. Attributes the style leaves out keep their current
     * values, except both texts and the content description, which become null, so set text after
     * this call.
     */
    public void applyStyle(int styleId) {
        int defaultStyle;
        if (styleId == 0) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = host.getTheme();
            theme.resolveAttribute(R.attr.MaterialTapTargetPromptTheme, typedValue, true);
            defaultStyle = typedValue.resourceId;
        } else {
            defaultStyle = 0;
        }
        TypedArray typedArray = host.obtainStyledAttributes(defaultStyle != 0 ? defaultStyle : styleId, R.styleable.PromptView);

        primaryTextColor = typedArray.getColor(R.styleable.PromptView_mttp_primaryTextColour, primaryTextColor);
        secondaryTextColor = typedArray.getColor(R.styleable.PromptView_mttp_secondaryTextColour, secondaryTextColor);

        primaryText = typedArray.getString(R.styleable.PromptView_mttp_primaryText);
        secondaryText = typedArray.getString(R.styleable.PromptView_mttp_secondaryText);

        backgroundColor = typedArray.getColor(R.styleable.PromptView_mttp_backgroundColour, backgroundColor);
        focalColor = typedArray.getColor(R.styleable.PromptView_mttp_focalColour, focalColor);
        // Style dimensions arrive already in pixels, matching the density-scaled defaults.
        focalRadius = typedArray.getDimension(R.styleable.PromptView_mttp_focalRadius, focalRadius);

        primaryTextSize = typedArray.getDimension(R.styleable.PromptView_mttp_primaryTextSize, primaryTextSize);
        secondaryTextSize = typedArray.getDimension(R.styleable.PromptView_mttp_secondaryTextSize, secondaryTextSize);

        maxTextWidth = typedArray.getDimension(R.styleable.PromptView_mttp_maxTextWidth, maxTextWidth);
        textPadding = typedArray.getDimension(R.styleable.PromptView_mttp_textPadding, textPadding);
        focalToTextPadding = typedArray.getDimension(R.styleable.PromptView_mttp_focalToTextPadding, focalToTextPadding);
        textSeparation = typedArray.getDimension(R.styleable.PromptView_mttp_textSeparation, textSeparation);

        autoDismiss = typedArray.getBoolean(R.styleable.PromptView_mttp_autoDismiss, autoDismiss);
        autoFinish = typedArray.getBoolean(R.styleable.PromptView_mttp_autoFinish, autoFinish);
        captureTouchOutsidePrompt = typedArray.getBoolean(R.styleable.PromptView_mttp_captureTouchEventOutsidePrompt, captureTouchOutsidePrompt);
        captureTouchOnFocal = typedArray.getBoolean(R.styleable.PromptView_mttp_captureTouchEventOnFocal, captureTouchOnFocal);

        primaryTextStyle = typedArray.getInt(R.styleable.PromptView_mttp_primaryTextStyle, primaryTextStyle);
        secondaryTextStyle = typedArray.getInt(R.styleable.PromptView_mttp_secondaryTextStyle, secondaryTextStyle);

        primaryTypeface = PromptStyleUtils.createTypeface(typedArray.getString(R.styleable.PromptView_mttp_primaryTextFontFamily),
                typedArray.getInt(R.styleable.PromptView_mttp_primaryTextTypeface, 0),
                primaryTextStyle);

        secondaryTypeface = PromptStyleUtils.createTypeface(typedArray.getString(R.styleable.PromptView_mttp_secondaryTextFontFamily),
                typedArray.getInt(R.styleable.PromptView_mttp_secondaryTextTypeface, 0),
                secondaryTextStyle);

        contentDescription = typedArray.getString(R.styleable.PromptView_mttp_contentDescription);

        // Must come after backgroundColor is read: when the style sets no filter colour, the
        // background colour just resolved is used.
        iconColorFilter = typedArray.getColor(R.styleable.PromptView_mttp_iconColourFilter, backgroundColor);
        iconTint = typedArray.getColorStateList(R.styleable.PromptView_mttp_iconTint);
        iconTintMode = PromptStyleUtils.parseTintMode(typedArray.getInt(R.styleable.PromptView_mttp_iconTintMode, -1), iconTintMode);
        // From here build() colours the icon; with no iconTint the colour filter is applied
        // instead.
        applyIconTint = true;

        int targetViewId = typedArray.getResourceId(R.styleable.PromptView_mttp_target, 0);
        // The target id is read before recycle(), since the array must not be used afterwards.
        typedArray.recycle();

        // A missing or unresolved target id leaves the current target and hasTarget unchanged.
        if (targetViewId != 0) {
            this.target = host.findViewById(targetViewId);
            if (this.target != null) {
                hasTarget = true;
            }
        }

        // parentView is the parent of the activity's content view; it keeps its old value when no
        // content view is found.
        View content = host.findViewById(android.R.id.content);
        if (content != null) {
            parentView = (View) content.getParent();
        }
    }

    /**
     * Does nothing when no dismiss listener is set; the reason is passed through unchanged.
     */
    public void notifyDismissed(a_2 prompt, int reason) {
        if (dismissListener != null) {
            dismissListener.a(prompt, reason);
        }
    }

    public void notifyFocalClicked(a_2 prompt, int touch) {
        if (focalClickListener != null) {
            focalClickListener.a(prompt, touch);
        }
    }

    /**
     * Sets a new background colour for the prompt.
     *
     * @param backgroundColor the background colour as a colour int.
     * @return This cast of this prompt builder for chaining.
     */
    public T setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // The unchecked cast to T lets subclass builders keep chaining their own setters.
        return (T) this;
    }

    /**
     * Sets whether to capture touch on the focal area.
     * <p>
     * By default the touch event is not captured.
     *
     * @param capture true to capture touch events inside focal.
     * @return This cast of this prompt builder for chaining.
     * @see #setCaptureTouchOutsidePrompt(boolean)
     * @see #setFocalClickListener(a_2.h_2)
     */
    public T setCaptureTouchOnFocal(boolean capture) {
        this.captureTouchOnFocal = capture;
        return (T) this;
    }

    /**
     * Sets whether to capture touch outside the prompt.
     * <p>
     * By default the touch event is not captured.
     *
     * @param capture true to capture touch events outside prompt.
     * @return This cast of this prompt builder for chaining.
     * @see #setCaptureTouchOnFocal(boolean)
     */
    public T setCaptureTouchOutsidePrompt(boolean capture) {
        this.captureTouchOutsidePrompt = capture;
        return (T) this;
    }

    /**
     * Sets the text of the first line of the prompt.
     *
     * @param primaryText the first line text.
     * @return This cast of this prompt builder for chaining.
     */
    public T setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        return (T) this;
    }

    /**
     * Sets a custom object for drawing the prompt background.
     *
     * @param promptBackground the object to handle drawing the background.
     * @return the prompt builder for chaining.
     */
    public T setPromptBackground(PromptBackground promptBackground) {
        this.promptBackground = promptBackground;
        return (T) this;
    }

    /**
     * Sets a custom object for drawing the shape of the prompt focal point.
     *
     * @param promptShape the object to handle drawing the shape.
     * @return the prompt builder for chaining.
     */
    public T setPromptShape(PromptShape promptShape) {
        this.promptShape = promptShape;
        return (T) this;
    }

    /**
     * Sets the listener to notify when the focal area is clicked.
     *
     * @param focalClickListener listener to notify of clicks.
     * @return This cast of this prompt builder for chaining.
     * @see #setCaptureTouchOnFocal(boolean)
     */
    public T setFocalClickListener(a_2.h_2 focalClickListener) {
        this.focalClickListener = focalClickListener;
        return (T) this;
    }

    /**
     * Sets the text of the second line of the prompt.
     *
     * @param secondaryText the second line text.
     * @return the prompt builder for chaining.
     */
    public T setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return (T) this;
    }

    /**
     * Sets the text colour of the secondary text.
     * <p>
     * By default the text colour is partially transparent white.
     *
     * @param textColour the text colour as a colour int.
     * @return the prompt builder for chaining.
     */
    public T setSecondaryTextColor(int textColour) {
        this.secondaryTextColor = textColour;
        return (T) this;
    }

    /**
     * The id of a view to position the prompt.
     *
     * @param id the unique identifier of the View.
     * @return the prompt builder for chaining.
     */
    public T setTargetId(int id) {
        // Setting a target view drops any target point; an id that finds no view clears hasTarget,
        // and build() then returns null.
        this.target = host.findViewById(id);
        this.targetPoint = null;
        hasTarget = this.target != null;
        return (T) this;
    }

    public T setTarget(View target) {
        // A null view clears hasTarget, so build() returns null until another target is set.
        this.target = target;
        this.targetPoint = null;
        hasTarget = this.target != null;
        return (T) this;
    }

    /**
     * Returns null unless a target is set and at least one of the two texts is non-null. Each call
     * applies the icon colouring and shape settings again.
     */
    public a_2 build() {
        if (!hasTarget || (primaryText == null && secondaryText == null)) {
            // Cannot proceed without a target and some text
            return null;
        }

        // Create the prompt
        a_2 prompt = a_2.k(this);

        // The interpolator stays null until the first build(), so getInterpolator() returns null
        // before then unless one was set.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }

        if (icon != null) {
            // mutate() keeps the tint and alpha from changing other drawables loaded from the same
            // resource.
            icon.mutate();
            // Bounds use the intrinsic size; a 24x24 px icon gets (0,0) to (24,24).
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            if (applyIconTint) {
                if (iconTint != null) {
                    icon.setTintList(iconTint);
                } else {
                    icon.setColorFilter(iconColorFilter, iconTintMode);
                    // On this path the icon's alpha comes from the filter colour; with the default
                    // background colour as filter that is 244.
                    icon.setAlpha(Color.alpha(iconColorFilter));
                }
            }
        }

        promptBackground.setAlpha(Color.alpha(getBackgroundColor()));

        promptShape.setTint(getFocalColor());
        // The shape alpha is fixed at 150 of 255, about 59 percent, after the tint is set.
        promptShape.setAlpha(150);
        promptShape.setVisible(isVisible());

        // Only the default shape receives focalRadius; a custom PromptShape has to size itself.
        if (promptShape instanceof DefaultPromptShape) {
            ((DefaultPromptShape) promptShape).setRadius(getFocalRadius());
        }

        return prompt;
    }

    public a_2 show() {
        // Nothing is shown when build() returns null, and the null is handed back to the caller.
        a_2 prompt = build();
        if (prompt != null) {
            prompt.A();
        }
        return prompt;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public a_2 showDelayed(long delay) {
        // Nothing is scheduled when build() returns null, and the null is handed back to the
        // caller.
        a_2 prompt = build();
        if (prompt != null) {
            prompt.B(delay);
        }
        return prompt;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isCaptureTouchOnFocal() {
        return captureTouchOnFocal;
    }

    public boolean isCaptureTouchOutsidePrompt() {
        return captureTouchOutsidePrompt;
    }

    /**
     * @return the parent View of the prompt
     */
    public View getParentView() {
        return parentView;
    }

    public String getContentDescription() {
        if (contentDescription != null) {
            return contentDescription;
        } else {
            // Without an explicit description the texts are joined; "Menu" and "Tap here" give
            // "Menu. Tap here".
            return String.format("%s. %s", primaryText, secondaryText);
        }
    }

    public int getFocalColor() {
        return focalColor;
    }

    public float getFocalToTextPadding() {
        return focalToTextPadding;
    }

    public float getFocalRadius() {
        return focalRadius;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public float getMaxTextWidth() {
        return maxTextWidth;
    }

    public CharSequence getPrimaryText() {
        return primaryText;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getPrimaryGravity() {
        return primaryGravity;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryTextStyle() {
        return primaryTextStyle;
    }

    public PromptBackground getPromptBackground() {
        return promptBackground;
    }

    public PromptShape getPromptShape() {
        return promptShape;
    }

    public PromptAnimator getAnimator() {
        return animator;
    }
}
