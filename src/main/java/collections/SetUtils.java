/*
 * Static set helpers that pass arguments unchanged to JvmSets, SetFunctions or SetExtensions.
 */
package collections;

import java.util.HashSet;
import java.util.Set;

public final class SetUtils extends SetExtensions
{

    /**
     * This goes to JvmSets.setOf with one element, unlike the varargs setOf below.
     */
    public static Set singletonSet(Object element) {

        return JvmSets.setOf(element);

    }

    public static Set emptySet() {

        return SetFunctions.emptySet();

    }

    public static HashSet hashSetOf(Object... args) {

        return SetFunctions.hashSetOf(args);

    }

    /**
     * A lone Object[] argument becomes args itself rather than one element.
     */
    public static Set setOf(Object... args) {

        return SetFunctions.setOf(args);

    }

    public static Set linkedSetOf(Object... args) {

        return SetFunctions.linkedSetOf(args);

    }

    public static Set minusElement(Set receiver, Object element) {

        return SetExtensions.minus(receiver, element);

    }

}
