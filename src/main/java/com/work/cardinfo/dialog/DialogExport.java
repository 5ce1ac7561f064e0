/*
 * An alert dialog that offers PDF or Excel export through two buttons of dialog_export_data.
 * Either button dismisses the dialog first, then passes the clicked view to submitListener when
 * one is set.
 */
package com.work.cardinfo.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.cardinfo.R;

public class DialogExport extends AlertDialog {

    public View.OnClickListener submitListener;

    public DialogExport(Context context) {
        // A theme id of 0 makes AlertDialog resolve its default alert dialog theme from the
        // context.
        super(context, 0);

        View view = getLayoutInflater().inflate(R.layout.dialog_export_data, null);
        ButterKnife.bind(this, view);
        // use the inflated layout as the dialog's custom view
        setView(view);
    }

    @OnClick({R.id.pdfBtn, R.id.excelBtn})
    public void onSubmit(View v){
        if (v.getId() == R.id.pdfBtn){
            dismiss();
            if (submitListener == null){
                return;
            }
        }else if (v.getId() == R.id.excelBtn){
            dismiss();
            if (submitListener == null){
                return;
            }
        }else {
            return;
        }
        // Reached only for pdfBtn or excelBtn with a listener set; the listener tells the two
        // apart by the view's id.
        submitListener.onClick(v);
    }
}
