package app.cardinfo.callback;

import android.widget.CompoundButton;

import e.e.b.a.d.n.m;

public final class TerbilangCheckListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Stateless. The checked state is passed under "is_terbilang" with no other effect.
   */
  public static final TerbilangCheckListener instance = new TerbilangCheckListener();

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    m.q("is_terbilang", isChecked);
  }
}
