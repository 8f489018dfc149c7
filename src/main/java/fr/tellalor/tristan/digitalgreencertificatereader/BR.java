/*
 * Integer constants that identify the bindable variables by number, with _all at 0 below the named
 * ids.
 */
package fr.tellalor.tristan.digitalgreencertificatereader;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int viewmodel = 2;
}
