/*
 * Stand-in for the lovely-dialog library, written from this app's own calls to it. It is not the
 * library's code; it only provides what this app uses.
 */
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import unnamed.DialogResources;

/** Turns DialogInterface listeners into the View listeners that the dialog's buttons take. */
public final class LovelyDialogCompat {

    private LovelyDialogCompat() {
    }

    /**
     * The returned listener calls listener.onClick with the dialog the clicked button belongs to
     * and BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL by the button's id (0 for any other
     * view).
     */
    public static View.OnClickListener wrap(final DialogInterface.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dialogOf(view), which(view.getId()));
            }
        };
    }

    /** Walks up from the view to the layout root that AbsLovelyDialog tagged with its Dialog. */
    private static Dialog dialogOf(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(DialogResources.id.ld_root);
            if (tag instanceof Dialog) {
                return (Dialog) tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static int which(int viewId) {
        if (viewId == DialogResources.id.ld_btn_yes) {
            return DialogInterface.BUTTON_POSITIVE;
        } else if (viewId == DialogResources.id.ld_btn_no) {
            return DialogInterface.BUTTON_NEGATIVE;
        } else if (viewId == DialogResources.id.ld_btn_neutral) {
            return DialogInterface.BUTTON_NEUTRAL;
        }
        return 0;
    }
}
