package com.solrerio;

/**
 * Appends an object's class name and identity hash code to debug strings.
 */
public class ObjectIdentityAppender {

  /**
   * Append object identifying information to the provided {@link StringBuilder}.
   */
  public static void appendObjectIdentity(Object obj, StringBuilder builder) {
    if (obj == null) {
      builder.append("null");
      return;
    }

    String identity = obj.getClass().getSimpleName();
    // Anonymous classes have an empty simple name, so fall back to the binary name after its last
    // dot, e.g. Outer$1.
    if (identity == null || identity.length() <= 0) {
      String name = obj.getClass().getName();
      int dotIndex = name.lastIndexOf('.');
      identity = (dotIndex > 0 ? name.substring(dotIndex + 1) : name);
    }

    // Identity hash ignores any overridden hashCode().
    builder.append(identity)
            .append('{')
            .append(Integer.toHexString(System.identityHashCode(obj)));
  }
}
