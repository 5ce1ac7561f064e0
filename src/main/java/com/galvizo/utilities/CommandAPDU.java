/*
 * Declares static native methods that return byte arrays or strings. All are implemented in the
 * card-lib native library, which the static initializer loads the first time the class is
 * initialized, before any of these methods can be called.
 */
package com.galvizo.utilities;

public class CommandAPDU
{
  public static native byte[] aa();
  
  public static native byte[] aaaa();
  
  public static native byte[] bbbb();
  
  public static native byte[] bttt();
  
  public static native byte[] cccc();
  
  public static native byte[] dd();
  
  public static native byte[] dddd();
  
  public static native String eeee();
  
  public static native byte[] flh1();
  
  public static native byte[] flh2();
  
  public static native byte[] flh3();
  
  public static native byte[] gg();
  
  public static native byte[] hbz();
  
  public static native byte[] hhhh();
  
  public static native byte[] ii();
  
  public static native byte[] itrb();
  
  public static native byte[] itrbnw();
  
  public static native byte[] iu();
  
  public static native String jjee();
  
  public static native String kkkkk();
  
  public static native byte[] mgaa();
  
  public static native byte[] mgbb();
  
  public static native byte[] mgcc();
  
  public static native String mgtt();
  
  public static native byte[] mm();
  
  public static native String mmmmm();
  
  public static native byte[] nextbz();
  
  public static native byte[] nn();
  
  public static native String oooo();
  
  public static native byte[] qw();
  
  public static native byte[] tp();
  
  public static native byte[] uu();
  
  public static native byte[] uuuu();
  
  public static native byte[] uy();
  
  public static native String zzzz();
  
  public static native String adBanner2();
  
  public static native String adBanner3();

  /**
   * If System.loadLibrary cannot find or load card-lib, it throws UnsatisfiedLinkError during
   * class initialization. After that, every use of this class fails.
   */
  static
  {
    System.loadLibrary("card-lib");
  }
}
