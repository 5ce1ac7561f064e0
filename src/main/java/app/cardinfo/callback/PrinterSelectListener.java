/*
 * Groups the settings activity, an AlertDialog and a raw item list behind
 * LanguageAdapter.DialogRef. It stores the three references it receives and adds no behaviour of
 * its own.
 */
package app.cardinfo.callback;

import android.app.AlertDialog;

import app.ui.language.LanguageAdapter;

import com.work.cardinfo.feature.SettingActivity;

import java.util.List;

public final class PrinterSelectListener implements LanguageAdapter.DialogRef {

  public final SettingActivity activity;
  public final AlertDialog dialog;
  public final List items;

  public PrinterSelectListener(SettingActivity activity, AlertDialog dialog, List items) {
    this.activity = activity;
    this.dialog = dialog;
    this.items = items;
  }
}
