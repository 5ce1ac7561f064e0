package app.cardinfo.callback;

import android.content.Intent;
import android.view.View;

import com.work.cardinfo.R;
import com.work.cardinfo.feature.InfoCardActivity;

public final class InfoActionClickListener implements View.OnClickListener {

  public final InfoCardActivity.ExportPrompt parent;

  public InfoActionClickListener(InfoCardActivity.ExportPrompt parent) {
    this.parent = parent;
  }

  /**
   * The PDF button starts the PDF export in the owning activity. The Excel button first asks for
   * the folder; its result (request 1) starts the Excel export.
   */
  @Override public final void onClick(final View v) {
    if (v.getId() == R.id.excelBtn) {
      parent.owner.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1);
      return;
    }
    parent.owner.exportPdf();
  }
}
