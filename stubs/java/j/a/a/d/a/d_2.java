/*
 * Stand-in for the FeliCa library's service code (stubs/, see j.a.a.b_2): its two bytes, a_4.
 * From a number they are big-endian, so the caller reverses them for the wire.
 */
package j.a.a.d.a;

public class d_2 {
  public final byte[] a_4;

  public d_2(int code) {
    this.a_4 = new byte[] { (byte) (code >> 8), (byte) code };
  }

  public d_2(byte[] bytes) {
    this.a_4 = bytes;
  }
}
