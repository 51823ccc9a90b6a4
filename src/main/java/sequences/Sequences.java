/*
 * Static facade over sequence operations, where each method forwards its raw-typed arguments
 * unchanged and returns the result directly. Creation calls go to SequenceBuildersKt: one wraps an
 * iterator, the other generates from a seed and a next function. filter, map, mapNotNull, take and
 * constrainOnce return new sequences through SequenceOperations. first, last, toList,
 * toMutableList, joinToString and asIterable consume or adapt a sequence through the same class.
 */
package sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class Sequences extends SequenceOperations {
    public static Sequence asSequence(Iterator iterator) {
        return SequenceBuildersKt.asSequence(iterator);
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {
        return SequenceBuildersKt.generateSequence(seed, nextFunction);
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequenceOperations.asIterable(sequence);
    }

    /**
     * The count n is passed on unchanged; any range check happens in SequenceOperations.take.
     */
    public static Sequence take(Sequence sequence, int n) {
        return SequenceOperations.take(sequence, n);
    }

    public static Sequence constrainOnce(Sequence sequence) {
        return SequenceOperations.constrainOnce(sequence);
    }

    public static Object first(Sequence sequence) {
        return SequenceOperations.first(sequence);
    }

    /**
     * All nine arguments, including mask and exception, are passed through untouched;
     * SequenceOperations.joinToString decides what they mean.
     */
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object exception) {
        return SequenceOperations.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, mask, exception);
    }

    public static Object last(Sequence sequence) {
        return SequenceOperations.last(sequence);
    }

    public static Sequence filter(Sequence sequence, Function1 predicate) {
        return SequenceOperations.filter(sequence, predicate);
    }

    public static Sequence map(Sequence sequence, Function1 transform) {
        return SequenceOperations.map(sequence, transform);
    }

    public static Sequence mapNotNull(Sequence sequence, Function1 transform) {
        return SequenceOperations.mapNotNull(sequence, transform);
    }

    public static List toList(Sequence sequence) {
        return SequenceOperations.toList(sequence);
    }

    public static List toMutableList(Sequence sequence) {
        return SequenceOperations.toMutableList(sequence);
    }
}
