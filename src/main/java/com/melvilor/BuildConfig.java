package com.melvilor;

/** The build constant the code reads, as Gradle would generate it; the Maven build has no Gradle. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.melvilor";

  private BuildConfig() {}
}
