package com.google.ads.c;

/**
 * Annotation carrying a string value and a boolean flag.
 */
public @interface i {
  /**
   * Neither element has a default, so every use must set both.
   */
  boolean b();
  String a();
}
