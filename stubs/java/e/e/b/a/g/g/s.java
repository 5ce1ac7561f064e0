// Stand-in for Play Billing's internal empty map (stubs/): o is the one instance.
package e.e.b.a.g.g;

public class s extends h_2 {
  public static final s o = new s();
}
