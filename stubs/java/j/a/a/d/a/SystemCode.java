/*
 * Stand-in for the FeliCa library's system code (stubs/, see j.a.a.b_2): its two bytes as the card
 * sends them, a_4.
 */
package j.a.a.d.a;

public class SystemCode {
  public final byte[] a_4;

  public SystemCode(byte[] bytes) {
    this.a_4 = bytes;
  }
}
