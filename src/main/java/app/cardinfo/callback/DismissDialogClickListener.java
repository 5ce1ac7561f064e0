/*
 * A stateless dialog button handler that only dismisses the dialog. Use the shared static instance
 * rather than creating new ones.
 */
package app.cardinfo.callback;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

  public static final DismissDialogClickListener instance = new DismissDialogClickListener();

  @Override public final void onClick(final DialogInterface dialog, final int id) {
    dialog.dismiss();
  }
}
