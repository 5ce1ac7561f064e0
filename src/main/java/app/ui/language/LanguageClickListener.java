/*
 * Handles a tap on a language row. It dismisses the dialog held by the adapter's
 * PrinterSelectListener, stores the chosen language code under "bahasa" in Prefs, and recreates
 * the activity.
 */
package app.ui.language;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.cardinfo.callback.PrinterSelectListener;
import app.model.LanguageItem;
import app.helpers.Prefs;

import java.util.List;
import java.util.Objects;

public final class LanguageClickListener implements View.OnClickListener {
	public final LanguageAdapter adapter;
	public final int position;

	@Override
	public final void onClick(View v) {
		LanguageAdapter adapter = this.adapter;
		int position = this.position;
		// Without a dialog reference the tap is ignored.
		if (adapter.dialogRef == null) {
			return;
		}
		PrinterSelectListener ref = (PrinterSelectListener)adapter.dialogRef;
		Activity activity = ref.activity;
		AlertDialog dialog = ref.dialog;
		List items = ref.items;
		Objects.requireNonNull(activity);
		dialog.dismiss();
		// item id 1 selects Indonesian, anything else English
		String bahasa = (((LanguageItem)items.get(position)).id == 1) ? "in" : "en";
		Prefs.putString("bahasa", bahasa);
		// The preference is written before recreate, so the recreated activity can read the new
		// language.
		activity.recreate();
	}

	public LanguageClickListener(LanguageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
