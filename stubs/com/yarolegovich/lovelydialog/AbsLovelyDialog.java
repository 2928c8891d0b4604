/*
 * Stand-in for the lovely-dialog library, written from this app's own calls to it (the levels'
 * builder chains and unnamed.ButtonsDialog / unnamed.DontShowAgainDialog). It is not the
 * library's code; it only provides what this app uses.
 */
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DialogResources;

/**
 * A framework Dialog holding one inflated layout. The builder methods change that layout's views
 * and return this dialog as T, so calls can be chained and end with show().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbsLovelyDialog<T extends AbsLovelyDialog> {

    /** Under this key in a Bundle, restoreDialogState looks for the Dialog's own saved state. */
    public static final String KEY_DIALOG_STATE = "ld_dialog_state";

    /** Shown by setDefaultMessage() when a dialog has no message of its own. */
    public static final String DEFAULT_MESSAGE = "Remember the pictures, then find them again.";

    /** The dialog. */
    public Dialog dialog;
    /** The inflated layout, the dialog's content view. */
    public View dialogView;

    private final int layoutRes;
    private boolean trophyShown;

    /**
     * Inflates layoutRes into a new Dialog. With a null context (DontShowAgainDialog) nothing is
     * created.
     */
    protected AbsLovelyDialog(Context context, int layoutRes) {
        this.layoutRes = layoutRes;
        if (context == null) {
            return;
        }
        dialogView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // LovelyDialogCompat finds the dialog from a clicked button through this tag.
        dialogView.setTag(DialogResources.id.ld_root, dialog);
    }

    private T self() {
        return (T) this;
    }

    /** The layout resource; subclasses name their own. */
    public int getLayout() {
        // In the library getLayout is abstract and each dialog type supplies its own layout, while
        // here it returns whatever resource the constructor was given.
        return layoutRes;
    }

    /** The text of a string resource. */
    public String string(int stringRes) {
        return dialogView.getContext().getString(stringRes);
    }

    /** A view of the layout. */
    public View findView(int viewId) {
        return dialogView.findViewById(viewId);
    }

    /** The accent colour that tintButtons() applies. */
    public int accentColor() {
        return color(DialogResources.color.ld_accent);
    }

    /** Creates (here: returns) the dialog. */
    public Dialog create() {
        return dialog;
    }

    /** Restores the dialog's state saved under KEY_DIALOG_STATE, if there is any. */
    public void restoreDialogState(Bundle savedInstanceState) {
        if (savedInstanceState == null || dialog == null) {
            return;
        }
        Bundle dialogState = savedInstanceState.getBundle(KEY_DIALOG_STATE);
        if (dialogState != null) {
            dialog.onRestoreInstanceState(dialogState);
        }
    }

    /** Shows the dialog and returns it. */
    public Dialog show() {
        Dialog created = create();
        created.show();
        return created;
    }

    /** Runs the wrapped listener, then dismisses this dialog. */
    public class ClickListenerDecorator implements View.OnClickListener {
        private final View.OnClickListener clickListener;

        public ClickListenerDecorator(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            // The dialog is dismissed after every click. The library's decorator also takes a flag
            // that can leave the dialog open after a click.
            dialog.dismiss();
        }
    }

    // ---- texts ----

    public T setTitle(String title) {
        return text(DialogResources.id.ld_title, title);
    }

    /** The small title in the coloured header. */
    public T setTopTitle(String topTitle) {
        return text(DialogResources.id.ld_top_title, topTitle);
    }

    public T setSubtitle(String subtitle) {
        return setTopTitle(subtitle);
    }

    public T setCaption(String caption) {
        return setTopTitle(caption);
    }

    public T setHeading(String heading) {
        return setTopTitle(heading);
    }

    public T setMessage(String message) {
        return text(DialogResources.id.ld_message, message);
    }

    public T setDefaultMessage() {
        return setMessage(DEFAULT_MESSAGE);
    }

    public T applyDefaultMessage() {
        return setDefaultMessage();
    }

    public T withMessage() {
        return setDefaultMessage();
    }

    public T applyStartText() {
        return setDefaultMessage();
    }

    public T applyContent() {
        return setDefaultMessage();
    }

    public T setMessageVisible() {
        findView(DialogResources.id.ld_message).setVisibility(View.VISIBLE);
        return self();
    }

    private T text(int viewId, String text) {
        TextView view = (TextView) findView(viewId);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return self();
    }

    // ---- header colour ----

    /** Colours the header with the standard header colour. */
    public T setTopColor() {
        // The library's setTopColor is given the colour to use. This no-argument form always
        // applies the standard header colour resource.
        return headerColor(DialogResources.color.ld_header);
    }

    // applyTopColor and the other no-argument aliases through applyInfoStyle are not members of
    // the library. Each one only repeats setTopColor.
    public T applyTopColor() {
        return setTopColor();
    }

    public T withTopColor() {
        return setTopColor();
    }

    public T setTopColorRes() {
        // The library's setTopColorRes takes the colour resource as its argument, while here it
        // always uses the standard header colour.
        return setTopColor();
    }

    public T setHeaderColor() {
        return setTopColor();
    }

    public T applyHeaderStyle() {
        return setTopColor();
    }

    public T withHeaderStyle() {
        return setTopColor();
    }

    public T styleHeader() {
        return setTopColor();
    }

    public T applyStyle() {
        return setTopColor();
    }

    public T setDialogStyle() {
        return setTopColor();
    }

    public T applyInfoStyle() {
        return setTopColor();
    }

    /** Colours the header green, for the dialog that starts a game. */
    public T applyStartStyle() {
        return headerColor(DialogResources.color.ld_header_start);
    }

    private T headerColor(int colorRes) {
        findView(DialogResources.id.ld_color_area).setBackgroundResource(colorRes);
        return self();
    }

    // ---- icon ----

    /** Shows the standard icon in the header. */
    public T setIcon() {
        // The library's setIcon is given the icon to show. This one takes no argument and always
        // shows the standard icon.
        return icon(DialogResources.drawable.ld_icon);
    }

    public T applyIcon() {
        return setIcon();
    }

    public T applyIconStyle() {
        return setIcon();
    }

    public T withIcon() {
        return setIcon();
    }

    public T setHeaderIcon() {
        return setIcon();
    }

    public T styleIcon() {
        return setIcon();
    }

    public T setIconVisible() {
        return setIcon();
    }

    /** Shows the trophy icon. */
    public T trophyActivated() {
        // trophyActivated, sadFaceNonActivated and the warning-style methods are not members of
        // the library.
        trophyShown = true;
        return icon(DialogResources.drawable.ld_trophy);
    }

    /** Shows the sad-face icon, unless trophyActivated() has put the trophy there. */
    public T sadFaceNonActivated() {
        return trophyShown ? self() : icon(DialogResources.drawable.ld_sad_face);
    }

    /** Shows the warning icon. */
    public T applyWarningStyle() {
        return icon(DialogResources.drawable.ld_warning);
    }

    public T withWarningStyle() {
        return applyWarningStyle();
    }

    public T styleWarning() {
        return applyWarningStyle();
    }

    public T applyAlertStyle() {
        return applyWarningStyle();
    }

    public T applyExitStyle() {
        return applyWarningStyle();
    }

    /** Header colour and standard icon together. */
    public T withAllFeatures() {
        setTopColor();
        return setIcon();
    }

    private T icon(int drawableRes) {
        ImageView icon = (ImageView) findView(DialogResources.id.ld_icon);
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
        return self();
    }

    // ---- text styles ----

    /** Bold title. */
    public T setTitleStyle() {
        ((TextView) findView(DialogResources.id.ld_title)).setTypeface(null, Typeface.BOLD);
        return self();
    }

    public T applyTitleStyle() {
        return setTitleStyle();
    }

    public T styleTitle() {
        return setTitleStyle();
    }

    /** The header's top title in the highlight colour. */
    public T setTopTitleStyle() {
        ((TextView) findView(DialogResources.id.ld_top_title)).setTextColor(
                color(DialogResources.color.ld_top_title_highlight));
        return self();
    }

    public T applyTopTitleColor() {
        return setTopTitleStyle();
    }

    public T styleHeading() {
        return setTopTitleStyle();
    }

    /** Centred title. */
    public T setTitleGravity() {
        ((TextView) findView(DialogResources.id.ld_title)).setGravity(Gravity.CENTER_HORIZONTAL);
        // The library's setTitleGravity takes the gravity as its argument, while here the gravity
        // is always centre horizontal.
        return self();
    }

    public T setCenteredTitle() {
        return setTitleGravity();
    }

    /** Centred message. */
    public T setMessageGravity() {
        ((TextView) findView(DialogResources.id.ld_message)).setGravity(Gravity.CENTER_HORIZONTAL);
        // The library's setMessageGravity takes the gravity as its argument, while here the
        // gravity is always centre horizontal.
        return self();
    }

    /** Italic message. */
    public T setMessageStyle() {
        ((TextView) findView(DialogResources.id.ld_message)).setTypeface(null, Typeface.ITALIC);
        return self();
    }

    public T applyMessageStyle() {
        return setMessageStyle();
    }

    public T styleMessage() {
        return setMessageStyle();
    }

    @SuppressWarnings("deprecation")
    private int color(int colorRes) {
        return dialogView.getContext().getResources().getColor(colorRes);
    }

    // ---- window ----

    /** Shows the line under the header. */
    public T setDividerVisible() {
        findView(DialogResources.id.ld_divider).setVisibility(View.VISIBLE);
        return self();
    }

    /** The dialog spans the screen's width. */
    public T setFullWidth() {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return self();
    }

    /** The dialog fades in and out. */
    public T showAnimation() {
        dialog.getWindow().setWindowAnimations(android.R.style.Animation_Toast);
        return self();
    }

    public T setAnimated() {
        return showAnimation();
    }

    /** Back (or a touch outside) closes the dialog. */
    public T setCancelable() {
        // The library's setCancelable takes a boolean. This one always makes the dialog
        // cancelable, and setNotCancelable gives the other case.
        dialog.setCancelable(true);
        return self();
    }

    public T cancelable() {
        return setCancelable();
    }

    public T applyCancelable() {
        return setCancelable();
    }

    public T setBackButton() {
        return setCancelable();
    }

    /** The dialog stays open on Back; only its buttons close it. */
    public T setNotCancelable() {
        dialog.setCancelable(false);
        return self();
    }

    public T notCancelable() {
        return setNotCancelable();
    }

    public T applyNotCancelable() {
        return setNotCancelable();
    }

    // ---- state and creation ----

    public T restoreState(Bundle savedInstanceState) {
        restoreDialogState(savedInstanceState);
        return self();
    }

    public T setSavedInstanceState(Bundle savedInstanceState) {
        return restoreState(savedInstanceState);
    }

    public T setSavedState(Bundle savedInstanceState) {
        return restoreState(savedInstanceState);
    }

    /** State is restored by restoreState(Bundle); there is nothing more to switch on. */
    public T withStateHandler() {
        return self();
    }

    /** Creates the dialog (create()); it is shown by show(). */
    public T build() {
        create();
        return self();
    }

    public T configureView() {
        return build();
    }

    public T applyLayout() {
        return build();
    }

    public T applyPlainLayout() {
        return build();
    }
}
