/*
 * Routes clicks on pdfBtn and excelBtn of the export layout to DialogExport.onSubmit, each through
 * a DebouncingOnClickListener so a rapid second tap is dropped.
 */
package com.work.cardinfo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

public class DialogExport_ViewBinding implements Unbinder {

	public View pdfBtnView;
	public View excelBtnView;

	/**
	 * findRequiredView throws if either button id is missing from the inflated layout.
	 */
	public DialogExport_ViewBinding(final DialogExport target, View source) {
		pdfBtnView = Utils.findRequiredView(source, R.id.pdfBtn, "method 'onSubmit'");
		pdfBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit(p0);
			}
		});
		excelBtnView = Utils.findRequiredView(source, R.id.excelBtn, "method 'onSubmit'");
		excelBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit(p0);
			}
		});
	}

	@Override
	public void unbind() {
	}
}
