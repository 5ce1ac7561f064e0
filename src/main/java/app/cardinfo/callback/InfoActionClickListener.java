package app.cardinfo.callback;

import android.view.View;

import com.work.cardinfo.feature.InfoCardActivity;

public final class InfoActionClickListener implements View.OnClickListener {

  public final InfoCardActivity.ExportPrompt parent;

  public InfoActionClickListener(InfoCardActivity.ExportPrompt parent) {
    this.parent = parent;
  }

  /**
   * Any click on the attached view starts the PDF export in the owning activity.
   */
  @Override public final void onClick(final View v) {
    parent.owner.exportPdf();
  }
}
