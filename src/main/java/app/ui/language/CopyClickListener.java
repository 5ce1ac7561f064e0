/*
 * Click handler bound to one row holder that copies its TranslationItem's value, with spaces
 * removed, to the clipboard using the row view's context.
 */
package app.ui.language;

import android.view.View;

import app.model.TranslationItem;
import app.util.MiscUtilsKt;
import com.work.cardinfo.holder.RiwayatBindView;

public final class CopyClickListener implements View.OnClickListener {
  public final RiwayatBindView.RiwayatViewHolder holder;

  public final TranslationItem item;

  /**
   * For example "1234 5678" is copied as "12345678"; a null value throws NullPointerException at
   * replace.
   */
  @Override
  public final void onClick(View v) {
    // the card number is copied without spaces
    MiscUtilsKt.copyToClipboard(this.holder.itemView.getContext(), this.item.b().replace(" ", ""));
  }

  public CopyClickListener(RiwayatBindView.RiwayatViewHolder holder, TranslationItem item) {
    this.holder = holder;
    this.item = item;
  }
}
