/*
 * Contract for checking string keys and mapping them to indices.
 */
package callbacks;

public interface StringResolver
{
	boolean isKnown(String key);

	String nameAt(int index);
	int indexOf(String key);
}
