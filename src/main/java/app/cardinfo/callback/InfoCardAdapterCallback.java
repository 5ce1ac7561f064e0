/*
 * An item-click callback for RecyclerAdapter that only carries the InfoCardActivity.
 * OpenDetailClickListener casts the adapter's listener to this type to reach that activity.
 */
package app.cardinfo.callback;

import com.work.cardinfo.adapter.RecyclerAdapter;
import com.work.cardinfo.feature.InfoCardActivity;

public final class InfoCardAdapterCallback implements RecyclerAdapter.OnItemClickListener {

  public final InfoCardActivity activity;

  public InfoCardAdapterCallback(InfoCardActivity activity) {
    this.activity = activity;
  }

}
