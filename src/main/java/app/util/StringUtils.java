package app.util;

import java.util.regex.Pattern;

/** General utilities for Strings. */
public final class StringUtils {

  static {
    // Compiles the ${name} placeholder pattern; the result is not kept.
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  /** Returns true if the input is null, empty or blank. */
  public static boolean isBlank(String input) {
    // trim removes only characters up to U+0020, so a string made only of other Unicode spaces is
    // not blank.
    return input == null || input.trim().isEmpty();
  }
}
