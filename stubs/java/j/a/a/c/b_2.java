/*
 * Stand-in for the FeliCa library's read response (stubs/, see j.a.a.b_2): status flag 1 (f, 0 on
 * success) and the block data (h, 16 bytes; null on failure).
 */
package j.a.a.c;

public class b_2 {
  public final int f;

  public final byte[] h;

  public b_2(int f, byte[] h) {
    this.f = f;
    this.h = h;
  }
}
