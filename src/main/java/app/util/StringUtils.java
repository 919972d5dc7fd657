package app.util;

/** General utilities for Strings. */
public final class StringUtils {

  /** Returns true if the input is null, empty or blank. */
  public static boolean isBlank(String input) {
    // trim removes only characters up to U+0020, so a string made only of other Unicode spaces is
    // not blank.
    return input == null || input.trim().isEmpty();
  }
}
