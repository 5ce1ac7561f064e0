package app.cardinfo.callback;

import com.work.cardinfo.feature.MainActivity;

import e.a.a.a.b_2;
import e.a.a.a.h_2;

/**
 * Acknowledgement callback for MainActivity. The result is ignored.
 */
public class BillingSetupListener2 implements b_2 {
  public final MainActivity activity;

  public BillingSetupListener2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(h_2 billingResult) {

  }
}
