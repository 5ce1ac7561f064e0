/*
 * Forwards a click on one row to the bind view's current listener, along with the position
 * captured when the handler was made.
 */
package app.ui.language;

import android.view.View;

import app.ui.callback.OnItemClickListener;
import com.work.cardinfo.holder.RiwayatBindView;

public final class ItemClickListener implements View.OnClickListener {

  public final RiwayatBindView bindView;
  public final int position;

  @Override
  public final void onClick(View v) {
    RiwayatBindView bindView = this.bindView;
    int pos = this.position;
    OnItemClickListener mListener = bindView.listener;
    // With no listener set, the click is dropped.
    if (mListener != null) {
      mListener.onItemClick(pos);
    }
  }

  public ItemClickListener(RiwayatBindView bindView, int position) {
    this.bindView = bindView;
    this.position = position;
  }
}
