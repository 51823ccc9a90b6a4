/*
 * Static array helpers that hold no state, so calls need no order. Each method passes its
 * arguments unchanged to ArrayExtensions or JvmArrays and returns whatever that call returns.
 * Several wrappers give a new name to the target method, such as takeFirstN for take or
 * singleOrNullValue for singleOrNull.
 */
package collections;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import functions.SuspendFunction;

import ranges.IntRange;

/**
 * Every call names ArrayExtensions or JvmArrays explicitly. This class extends ArrayExtensions, so
 * an unqualified call to a parent method with the same signature could bind to the wrapper itself
 * and recurse.
 */
public final class ArrayUtils extends ArrayExtensions
{
	public static HashSet toHashSet(Object[] a)
	{
		return ArrayExtensions.toHashSet(a);
	}

	public static List toList(Object[] r)
	{
		return ArrayExtensions.toList(r);
	}

	/**
	 * The int[] argument makes the compiler pick a primitive-array overload of
	 * ArrayExtensions.asList, not the Object[] one used by asReadOnlyList.
	 */
	public static List asIntList(int[] ints)
	{
		return ArrayExtensions.asList(ints);
	}

	public static List toMutableList(Object[] a)
	{
		return ArrayExtensions.toMutableList(a);
	}

	/**
	 * This goes to JvmArrays.asList, while asReadOnlyList goes to ArrayExtensions.asList, so the
	 * two are separate routes.
	 */
	public static List asList(Object[] objs)
	{
		return JvmArrays.asList(objs);
	}

	public static byte[] copyBytesInto(byte[] from, byte[] to, int destinationOffset, int startIndex, int endIndex)
	{
		return JvmArrays.copyBytesInto(from, to, destinationOffset, startIndex, endIndex);
	}

	/**
	 * The extra mask and obj arguments pick the seven-argument JvmArrays overload; copyBytesInto
	 * above uses the five-argument one.
	 */
	public static byte[] copyBytesInto$default(byte[] from, byte[] to, int destinationOffset, int startIndex, int endIndex, int mask, Object obj)
	{
		return JvmArrays.copyBytesInto(from, to, destinationOffset, startIndex, endIndex, mask, obj);
	}

	public static Object[] copyObjectsInto(Object[] from, Object[] to, int destinationOffset, int startIndex, int endIndex, int mask, Object obj)
	{
		return JvmArrays.copyObjectsInto(from, to, destinationOffset, startIndex, endIndex, mask, obj);
	}

	public static byte[] copyBytesRange(byte[] bytes, int startIndex, int endIndex)
	{
		return JvmArrays.copyBytesRange(bytes, startIndex, endIndex);
	}

	public static void fill(Object[] a, Object t, int fromIndex, int toIndex)
	{
		JvmArrays.fill(a, t, fromIndex, toIndex);
	}

	/**
	 * As with copyBytesInto$default, mask and obj are passed on to a separate six-argument
	 * JvmArrays.fill overload.
	 */
	public static void fill$default(Object[] a, Object t, int fromIndex, int toIndex, int mask, Object obj)
	{
		JvmArrays.fill(a, t, fromIndex, toIndex, mask, obj);
	}

	public static byte[] concatBytes(byte[] bytes1, byte[] bytes2)
	{
		return JvmArrays.concatBytes(bytes1, bytes2);
	}

	public static void reverse(Object[] a)
	{
		JvmArrays.reverse(a);
	}

	public static boolean contains(Object[] a, Object t)
	{
		return ArrayExtensions.contains(a, t);
	}

	public static List takeFirstN(Object[] objs, int i)
	{
		return ArrayExtensions.take(objs, i);
	}

	public static List asReadOnlyList(Object[] objs)
	{
		return ArrayExtensions.asList(objs);
	}

	public static IntRange getIndices(Object[] objs)
	{
		return ArrayExtensions.getIndices(objs);
	}

	public static int sum(int[] ints)
	{
		return ArrayExtensions.sum(ints);
	}

	public static int count(Object[] objs)
	{
		return ArrayExtensions.count(objs);
	}

	/**
	 * This declares IOException, so every caller must catch or rethrow it; all nine arguments,
	 * including mask and obj, pass through unchanged.
	 */
	public static String joinBytesToString(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, SuspendFunction transform, int mask, Object obj) throws IOException
	{
		return ArrayExtensions.joinToString(bytes, separator, prefix, postfix, limit, truncated, transform, mask, obj);
	}

	public static char single(char[] cs)
	{
		return ArrayExtensions.single(cs);
	}

	public static Object singleOrNullValue(Object[] a)
	{
		return ArrayExtensions.singleOrNull(a);
	}
}
