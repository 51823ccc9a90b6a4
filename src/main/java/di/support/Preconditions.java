/*
 * Static null and state checks that throw unchecked exceptions with differing messages; each
 * not-null check returns its argument so it can be used inline.
 */
package di.support;

public final class Preconditions {

  public static <T> void checkSet(T value, Class<T> providedClass) {
    if (value == null)
      throw new IllegalStateException(providedClass.getCanonicalName() + " must be set");
  }

  public static <T> T verifyNotNull(T value) {
    // Calling getClass on null throws a NullPointerException with no message.
    value.getClass(); // throws
    return value;
  }

  public static <T> T checkNotNullWithMessage(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  public static <T> T checkNotNullReturn(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  public static <T> T checkNotNullFromProvides(T value) {
    return checkNotNullReturn(value);
  }

  /**
   * The message is formatted with String.format only on failure, e.g. checkState(false, "%s
   * missing", "x") throws "x missing".
   */
  public static void checkState(boolean expression, String message, Object... args) {
    if (!expression) {
      throw new IllegalStateException(String.format(message, args));
    }
  }

  public static void checkArgument(boolean expression, String message, Object... args) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(message, args));
    }
  }

}
