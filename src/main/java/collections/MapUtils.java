/*
 * Static map helpers that hold no state. Each call passes its arguments unchanged to JvmMaps,
 * MapFunctions or MapExtensions.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

import sequences.Sequence;

import tuples.Pair;

public final class MapUtils extends MapExtensions
{
	public static int capacityFor(int s)
	{
		return JvmMaps.capacityFor(s);
	}

	public static Map singletonMap(Pair pair)
	{
		return JvmMaps.singletonMap(pair);
	}

	public static Map emptyMap()
	{
		return MapFunctions.emptyMap();
	}

	/**
	 * With varargs, a Pair[] passed directly becomes pairs itself.
	 */
	public static HashMap hashMapOf(Pair... pairs)
	{
		return MapFunctions.hashMapOf(pairs);
	}

	public static Map mapOf(Pair... pairs)
	{
		return MapFunctions.mapOf(pairs);
	}

	/**
	 * The two toMap overloads are chosen at compile time from the argument's static type, Iterable
	 * or Map.
	 */
	public static Map toMap(Iterable pairs)
	{
		return MapFunctions.toMap(pairs);
	}

	public static Map toMap(Map map)
	{
		return MapFunctions.toMap(map);
	}

	public static Map toMutableMap(Map map)
	{
		return MapFunctions.toMutableMap(map);
	}

	public static Sequence asSequence(Map map)
	{
		return MapExtensions.asSequence(map);
	}
}
