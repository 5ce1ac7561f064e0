// Stand-in for Play Billing's internal empty list (stubs/): r is the empty purchase list.
package e.e.b.a.g.g;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

public class b_2 {
  public static final List<Purchase> r = Collections.emptyList();
}
