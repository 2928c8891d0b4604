/*
 * An immutable holder. wrap is the only way to build one, and it neither checks nor converts the
 * value.
 */
package unnamed;

/** Carries one object (an activity, a context, a value) to the measurement service. */
public final class Wrapper {
  /** The wrapped object, possibly null. */
  public final Object value;

  private Wrapper(Object value) {
    this.value = value;
  }

  public static Wrapper wrap(Object value) {
    return new Wrapper(value);
  }
}
