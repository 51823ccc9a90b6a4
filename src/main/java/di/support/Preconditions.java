package di.support;

public final class Preconditions {

  public static <T> void checkSet(T value, Class<T> providedClass) {
    if (value == null)
      throw new IllegalStateException(providedClass.getCanonicalName() + " must be set");
  }

  public static <T> T verifyNotNull(T value) {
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

}
