package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import e.e.b.b.x.o;
import e.e.b.b.x.p;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Builds a Snackbar by hand and queues it for display. It throws IllegalArgumentException when
     * no CoordinatorLayout or FrameLayout lies between view and the root.
     */
    public static void show(final View view, final String message, int millis, final String action, final View.OnClickListener listener, BaseTransientBottomBar.f_2<Snackbar> cb) {
        ViewGroup parent;
        View tempView = view;

        ViewGroup viewGroup = null;
        // Walks up from view. A CoordinatorLayout or the android.R.id.content FrameLayout ends the
        // walk at once. Otherwise the outermost other FrameLayout seen is kept as the fallback.
        do {
            if (tempView instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) tempView;
                break;
            } else if (tempView instanceof FrameLayout) {
                if (tempView.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) tempView;
                    break;
                } else {
                    viewGroup = (ViewGroup) tempView;
                }
            }

            if (tempView != null) {
                final ViewParent parentOfView = tempView.getParent();
                tempView = !(parentOfView instanceof View) ? null : (View) parentOfView;
            }

        } while (tempView != null);
        parent = viewGroup;


        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final TypedArray ta = parent.getContext().obtainStyledAttributes(Snackbar.v);
        final int snackbarThemeResId = ta.getResourceId(0, -1);
        final int buttonThemeResId = ta.getResourceId(1, -1);
        ta.recycle();

        // The mtrl layout is chosen only when the theme defines both attributes, since a missing
        // one reads as -1.
        int layoutId = (snackbarThemeResId != -1 && buttonThemeResId != -1)
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;
        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
        Snackbar parentSnackbar = new Snackbar(parent.getContext(), parent, content, content);


        ((SnackbarContentLayout) parentSnackbar.c_4.getChildAt(0)).getMessageView().setText(message);
        parentSnackbar.e_3 = millis;


        // Nothing changes unless both action and listener are given. An empty action then hides
        // the button and clears its listener.
        if (action != null && listener != null) {
            TextView actionTextView = ((SnackbarContentLayout) parentSnackbar.c_4.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(action)) {
                actionTextView.setVisibility(View.GONE);
                actionTextView.setOnClickListener(null);
                parentSnackbar.u = false;
            } else {
                parentSnackbar.u = true;
                actionTextView.setVisibility(View.VISIBLE);
                actionTextView.setText(action);
                actionTextView.setOnClickListener(new o(parentSnackbar, listener));
            }
        }

        // The list is created lazily, so cb joins any callbacks already registered rather than
        // replacing them.
        if (cb != null) {
            if (parentSnackbar.m == null) {
                parentSnackbar.m = new ArrayList<>();
            }
            parentSnackbar.m.add(cb);
        }

        p manager = p.b();
        int duration = parentSnackbar.i();
        final p.b_2 callback = parentSnackbar.o;
        // All reads and writes of manager.c and manager.d stay inside this lock.
        synchronized (manager.a) {
            if (manager.c(callback)) {
                p.c_2 record = manager.c;
                record.b = duration;
                manager.b.removeCallbacksAndMessages(record);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new p.c_2(duration, callback);
                }
                if (manager.c == null || !manager.a(manager.c, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
}
