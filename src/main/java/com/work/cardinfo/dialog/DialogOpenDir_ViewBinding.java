/*
 * Routes clicks on the open, share and close buttons of the open-directory layout to
 * DialogOpenDir.onSubmit, each through a DebouncingOnClickListener so rapid repeated taps are
 * dropped.
 */
package com.work.cardinfo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

public class DialogOpenDir_ViewBinding implements Unbinder {

	public View openBtnView;
	public View shareBtnView;
	public View closeBtnView;

	/**
	 * All three button ids are required, so a layout missing one throws at construction; the found
	 * views are kept in the public fields above.
	 */
	public DialogOpenDir_ViewBinding(final DialogOpenDir target, View source) {
		openBtnView = Utils.findRequiredView(source, R.id.openBtn, "method 'onSubmit'");
		openBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit(p0);
			}
		});
		shareBtnView = Utils.findRequiredView(source, R.id.shareBtn, "method 'onSubmit'");
		shareBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit(p0);
			}
		});
        closeBtnView = Utils.findRequiredView(source, R.id.closeBtn, "method 'onSubmit'");
		closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
