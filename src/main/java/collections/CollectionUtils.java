/*
 * Static collection helpers that hold no fields. Each method passes its arguments unchanged to one
 * of CollectionExtensions, CollectionFunctions, JvmCollections, IterableFunctions,
 * JvmMutableCollections or MutableCollectionFunctions, and returns any result. Several wrappers
 * give separate names to one overloaded target, such as plus or removeAll. For these, the declared
 * parameter types of the wrapper decide at compile time which overload runs, so changing a
 * parameter type can silently reroute a call.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import functions.SuspendFunction;

import random.Random;

import ranges.IntRange;

import sequences.Sequence;

/**
 * Targets are always qualified with their class name. Because this class extends
 * CollectionExtensions, an unqualified call with a matching signature could resolve back to the
 * wrapper and recurse.
 */
public final class CollectionUtils extends CollectionExtensions
{
    public static Sequence asSequence(Iterable iterable) {
        return CollectionExtensions.asSequence(iterable);
    }

    public static boolean contains(Iterable iterable, Object value) {
        return CollectionExtensions.contains(iterable, value);
    }

    public static List windowedList(Iterable receiver, int windowSize) {
        return CollectionExtensions.windowed(receiver, windowSize);
    }

    public static List chunked(List receiver, int windowSize) {
        return CollectionExtensions.chunked(receiver, windowSize);
    }

    public static List toList(Iterable iterable) {
        return CollectionExtensions.toList(iterable);
    }

    /**
     * lastElement and last below reach two differently named targets, so they are separate calls,
     * not aliases.
     */
    public static Object lastElement(List receiver) {
        return CollectionExtensions.lastElement(receiver);
    }

    public static Set union(Iterable iterable, Iterable elements) {
        return CollectionExtensions.union(iterable, elements);
    }

    /**
     * The nine arguments, including mask and obj, are passed in order; joinToString below takes
     * the same list minus the buffer.
     */
    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, SuspendFunction transform, int mask, Object obj) {
        return CollectionExtensions.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform, mask, obj);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, SuspendFunction transform, int mask, Object obj) {
        return CollectionExtensions.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, obj);
    }

    public static Object first(List receiver) {
        return CollectionExtensions.first(receiver);
    }

    public static Object last(List receiver) {
        return CollectionExtensions.last(receiver);
    }

    public static Comparable minElement(Iterable iterable) {
        return CollectionExtensions.min(iterable);
    }

    public static Comparable maxElement(Iterable iterable) {
        return CollectionExtensions.max(iterable);
    }

    /**
     * Because element is typed Object, this binds to the plus overload that takes Object, so a
     * list passed here is not routed to the Iterable overload that plusIterable uses.
     */
    public static List plusElement(Iterable iterable, Object element) {
        return CollectionExtensions.plus(iterable, element);
    }

    public static List plusIterable(Iterable iterable, Iterable elements) {
        return CollectionExtensions.plus(iterable, elements);
    }

    /**
     * Typing the receiver as Collection lets this bind to a Collection-specific plus overload if
     * one exists; otherwise it resolves like plusIterable.
     */
    public static List plusAll(Collection collection, Iterable elements) {
        return CollectionExtensions.plus(collection, elements);
    }

    public static List minusElement(Collection iterable, Object element) {
        return CollectionExtensions.minus(iterable, element);
    }

    /**
     * This goes to JvmCollections.listOf with one Object, not to the varargs
     * CollectionFunctions.listOf used by listOf below.
     */
    public static List singletonList(Object element) {
        return JvmCollections.listOf(element);
    }

    /**
     * This takes the project's random.Random type, not java.util.Random, and passes it on
     * unchanged.
     */
    public static Object random(Collection iterable, Random random) {
        return CollectionExtensions.random(iterable, random);
    }

    /**
     * For varargs, an Object[] passed as the only argument becomes args itself, not a single
     * element; wrap it as new Object[]{array} to get one element.
     */
    public static ArrayList arrayListOf(Object... args) {
        return CollectionFunctions.arrayListOf(args);
    }

    public static List reversedList(Iterable iterable) {
        return CollectionExtensions.reversed(iterable);
    }

    public static Object single(Iterable iterable) {
        return CollectionExtensions.single(iterable);
    }

    /**
     * The search bounds plus mask and obj go to CollectionFunctions.binarySearch as given; the
     * element must be Comparable.
     */
    public static int binarySearch(List receiver, Comparable element, int fromIndex, int toIndex, int mask, Object obj) {
        return CollectionFunctions.binarySearch(receiver, element, fromIndex, toIndex, mask, obj);
    }

    public static List slice(List iterable, IntRange indices) {
        return CollectionExtensions.slice(iterable, indices);
    }

    public static List emptyList() {
        return CollectionFunctions.emptyList();
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionExtensions.sortedWith(iterable, comparator);
    }

    public static IntRange indicesOf(Collection array) {
        return CollectionFunctions.getIndices(array);
    }

    public static long sumOfLongs(Iterable values) {
        return CollectionExtensions.sumOfLong(values);
    }

    public static int lastIndex(List c) {
        return CollectionFunctions.getLastIndex(c);
    }

    public static List drop(Iterable iterable, int countToDrop) {
        return CollectionExtensions.drop(iterable, countToDrop);
    }

    /**
     * The same varargs rule as arrayListOf applies, so a lone Object[] argument is spread.
     */
    public static List listOf(Object... args) {
        return CollectionFunctions.listOf(args);
    }

    public static List mutableListOf(Object... args) {
        return CollectionFunctions.mutableListOf(args);
    }

    /**
     * The same varargs handling as listOf, but it routes to CollectionFunctions.listOfNotNull.
     */
    public static List listOfNonNull(Object... args) {
        return CollectionFunctions.listOfNotNull(args);
    }

    public static int[] toIntArray(Collection iterable) {
        return CollectionExtensions.toIntArray(iterable);
    }

    public static List asReversed(List l) {
        return CollectionFunctions.asReversed(l);
    }

    public static List toMutableList(Iterable iterable) {
        return CollectionExtensions.toMutableList(iterable);
    }

    /**
     * initRandom and clearRandom take no arguments and return nothing; their only effect is
     * whatever CollectionFunctions does.
     */
    public static void initRandom() {
        CollectionFunctions.initRandom();
    }

    public static List copyToList(Collection iterable) {
        return CollectionExtensions.copyToList(iterable);
    }

    public static void clearRandom() {
        CollectionFunctions.clearRandom();
    }

    public static Set toSet(Iterable iterable) {
        return CollectionExtensions.toSet(iterable);
    }

    public static int indexOfFirstMatch(Iterable input, int predicate) {
        return IterableFunctions.indexOfFirstMatch(input, predicate);
    }

    public static Set toHashSet(Iterable iterable) {
        return CollectionExtensions.toHashSet(iterable);
    }

    /**
     * This returns void, unlike reversedList, which returns a List; sortWith and sortedWith differ
     * in the same way.
     */
    public static void reverse(List v) {
        JvmMutableCollections.reverse(v);
    }

    public static List intersect(Iterable iterable, Iterable other) {
        return CollectionExtensions.intersect(iterable, other);
    }

    public static void sortWith(List list, Comparator comparator) {
        JvmMutableCollections.sortWith(list, comparator);
    }

    /**
     * This and the next three wrappers all call MutableCollectionFunctions.removeAll; the second
     * argument's static type (Iterable, Object[] or SuspendFunction) selects the overload.
     */
    public static boolean removeAll(Collection iterable, Iterable elements) {
        return MutableCollectionFunctions.removeAll(iterable, elements);
    }

    public static boolean removeAllElements(Collection iterable, Object[] elements) {
        return MutableCollectionFunctions.removeAll(iterable, elements);
    }

    public static boolean removeIfMatching(Iterable iterable, SuspendFunction predicate) {
        return MutableCollectionFunctions.removeAll(iterable, predicate);
    }

    /**
     * The List-typed receiver lets this bind to a List-specific removeAll overload if one exists,
     * unlike removeIfMatching.
     */
    public static boolean removeIfMatchingList(List iterable, SuspendFunction predicate) {
        return MutableCollectionFunctions.removeAll(iterable, predicate);
    }

    public static Object removeLastElement(List iterable) {
        return MutableCollectionFunctions.removeLast(iterable);
    }
}
