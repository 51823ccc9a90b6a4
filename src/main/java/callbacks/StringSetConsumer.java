/*
 * Single-method callback that receives a set of string keys.
 */
package callbacks;

import java.util.Set;

public interface StringSetConsumer
{
	void accept(Set<String> editedKeys);
}
