/*
 * Shows a Snackbar attached to a container found by climbing the view tree from the given view. It
 * can add an action button and a callback before queuing it for display.
 */
package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    /**
     * Builds a Snackbar and queues it for display. It throws IllegalArgumentException when
     * no CoordinatorLayout or FrameLayout lies between view and the root.
     */
    public static void show(final View view, final String message, int millis, final String action, final View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> cb) {
        ViewGroup parent;
        View tempView = view;

        ViewGroup viewGroup = null;
        // The walk goes from view up through its ancestors. A CoordinatorLayout, or the
        // FrameLayout with id android.R.id.content, ends the search at once. Any other FrameLayout
        // is remembered but the climb goes on, so a higher match replaces it.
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

            // Once the parent is not a View, for example at the top of the hierarchy, tempView
            // becomes null and the loop ends.
            if (tempView != null) {
                final ViewParent parentOfView = tempView.getParent();
                tempView = !(parentOfView instanceof View) ? null : (View) parentOfView;
            }

        } while (tempView != null);
        parent = viewGroup;


        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Snackbar parentSnackbar = Snackbar.make(parent, message, millis);

        // An action is added only when both the label and the listener are present; if only one is
        // given, the Snackbar has no action.
        if (action != null && listener != null) {
            parentSnackbar.setAction(action, listener);
        }

        // cb joins any callbacks already registered rather than replacing them.
        if (cb != null) {
            parentSnackbar.addCallback(cb);
        }

        parentSnackbar.show();
    }
}
