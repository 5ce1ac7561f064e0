/*
 * An alert dialog built from dialog_open_dir with open, share and close buttons. Open and share
 * leave the dialog showing and pass the clicked view to submitListener if it is set, while close
 * dismisses the dialog and never reaches the listener.
 */
package com.work.cardinfo.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.cardinfo.R;

public class DialogOpenDir extends AlertDialog {

    public View.OnClickListener submitListener;

    public DialogOpenDir(Context context) {
        super(context, 0);

        View view = getLayoutInflater().inflate(R.layout.dialog_open_dir, null);
        ButterKnife.bind(this, view);
        // use the inflated layout as the dialog's custom view
        setView(view);
    }

    @OnClick({R.id.openBtn, R.id.shareBtn, R.id.closeBtn})
    public void onSubmit(View v) {
        if (v.getId() == R.id.openBtn) {
            if (submitListener == null){
                return;
            }
        }else if (v.getId()==R.id.shareBtn){
            if (submitListener == null){
                return;
            }
        }else if (v.getId()==R.id.closeBtn){
            dismiss();
            return;
        }else {
            return;
        }
        // Reached only for openBtn or shareBtn with a listener set; the listener must read the
        // view's id and dismiss the dialog itself if needed.
        submitListener.onClick(v);
    }
}
