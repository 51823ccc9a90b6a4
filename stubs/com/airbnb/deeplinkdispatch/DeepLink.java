// Stand-in for DeepLinkDispatch 5, which the registry does not serve (only 3.x/4.x): marks an activity as a deep link target; the extras it gets are named here.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DeepLink {
    /** Boolean extra set on every intent started for a deep link. */
    String IS_DEEP_LINK = "is_deep_link_flag";
    /** String extra holding the deep link URI. */
    String URI = "deep_link_uri";

    String[] value() default {};
}
