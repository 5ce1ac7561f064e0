/*
 * Adapter for a single-choice language list. createViewHolder inflates the item layout and caches
 * its views. bindViewHolder shows each LanguageItem's label and selected state and attaches a
 * click handler that carries the row position.
 */
package app.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageItem;
import app.pager.base.BindingAdapterBase;
import com.work.cardinfo.R;

public class LanguageAdapter extends BindingAdapterBase {
	/**
	 * Must be a PrinterSelectListener when set, since the click handler casts it; when it is null,
	 * clicks do nothing.
	 */
	public DialogRef dialogRef;

	public class LanguageViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout layout;
		public RadioButton radioButton;
		public TextView titleView;

		public LanguageViewHolder(View view) {
			super(view);
			layout = (LinearLayout) view.findViewById(R.id.mainLayout);
			radioButton = (RadioButton) view.findViewById(R.id.radioBtn);
			titleView = (TextView) view.findViewById(R.id.titleTxt);
		}
	}


	public interface DialogRef {

	}

	@Override
	public void bindViewHolder(Object viewHolder, int position, Object data) {
		LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
		LanguageItem item = (LanguageItem) data;
		holder.radioButton.setChecked(item.selected);
		holder.titleView.setText(item.label);
		// A new handler is made on each bind, so it carries the position of the item last bound to
		// this row.
		holder.layout.setOnClickListener(new LanguageClickListener(this, position));
	}

	@Override
	public Object createViewHolder(ViewGroup parent, int viewType) {
		// Passing false leaves the attaching to the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translation, parent, false);
		return new LanguageViewHolder(view);
	}
}
