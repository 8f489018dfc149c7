package fr.tellalor.tristan.digitalgreencertificatereader;

/**
 * What the Android build would generate for a debug build; MainActivity reads DEBUG to decide
 * whether to log what it scans.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
