// Stand-in for Play Billing's internal immutable map (stubs/), named by e.a.a.a.a0 (s.o).
package e.e.b.a.g.g;

public class h_2 {
}
