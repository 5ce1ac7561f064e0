// Stand-in for Play Billing's internal map (stubs/): response codes to their names (a.C).
package e.e.b.a.g.g;

import java.util.HashMap;

public class u extends HashMap<Integer, a> {
}
