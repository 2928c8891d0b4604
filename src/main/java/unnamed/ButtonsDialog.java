/*
 * Builds a dialog with positive, negative and neutral buttons on top of AbsLovelyDialog, picking a
 * horizontal or vertical layout through the Orientation enum. The constructor looks up all three
 * buttons once, and each fluent setter then changes one or more of them and returns this so calls
 * can chain. The many alias methods all route into setPositiveButton or tintButtons.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;

public final class ButtonsDialog extends AbsLovelyDialog<ButtonsDialog> {
/**
 * Looked up once in the constructor and reused by every setter below.
 */
private Button yesButton;
private Button noButton;
private Button neutralButton;

public ButtonsDialog(Context context, Orientation orientation) {
    // The layout comes from the enum, so VERTICAL hands dialog_standard_vertical to the base class
    // before the buttons are looked up.
    super(context, orientation.layoutRes);
    yesButton = ((Button) findView(DialogResources.id.ld_btn_yes));
    noButton = ((Button) findView(DialogResources.id.ld_btn_no));
    neutralButton = ((Button) findView(DialogResources.id.ld_btn_neutral));
}

public ButtonsDialog setPositiveButton(View.OnClickListener clickListener) {
    // The default label is the platform OK string, resolved through the base class string()
    // helper.
    return setPositiveButton(string(android.R.string.ok), clickListener);
}

public ButtonsDialog setPositiveButton(String text, View.OnClickListener
        clickListener) {
    // Making the button visible here means calling this setter is enough to show it.
    yesButton.setVisibility(View.VISIBLE);
    yesButton.setText(text);
    // The listener is wrapped in the base class decorator rather than set on the button directly.
    yesButton.setOnClickListener(new AbsLovelyDialog.ClickListenerDecorator(clickListener));
    return this;
}

public ButtonsDialog setNegativeButton(String text, View.OnClickListener
        clickListener) {
    noButton.setVisibility(View.VISIBLE);
    noButton.setText(text);
    noButton.setOnClickListener(new AbsLovelyDialog.ClickListenerDecorator(clickListener));
    return this;
}

/**
 * All three buttons are tinted, including any that no setter here has made visible.
 */
public ButtonsDialog tintButtons() {
    int tintColor = accentColor();
    yesButton.setTextColor(tintColor);
    noButton.setTextColor(tintColor);
    neutralButton.setTextColor(tintColor);
    return this;
}

/**
 * Like the three aliases below, this resets the label to OK and replaces any text set by
 * setConfirmButtonText.
 */
public ButtonsDialog setButtonListener(View.OnClickListener clickListener) {
    return setPositiveButton(clickListener);
}

public ButtonsDialog setConfirmListener(View.OnClickListener clickListener) {
    return setPositiveButton(clickListener);
}

public ButtonsDialog setStartButton(View.OnClickListener clickListener) {
    return setPositiveButton(clickListener);
}

public ButtonsDialog setPositiveListener(View.OnClickListener clickListener) {
    return setPositiveButton(clickListener);
}

/** Only the label; a later setPositiveButton sets its own. */
public ButtonsDialog setConfirmButtonText(String text) {
    yesButton.setText(text);
    return this;
}

/**
 * Like the five aliases below, this only tints and neither enables nor shows a button.
 */
public ButtonsDialog setButtonsColor() {
    return tintButtons();
}

public ButtonsDialog withButtonsColor() {
    return tintButtons();
}

public ButtonsDialog styleButtons() {
    return tintButtons();
}

public ButtonsDialog applyButtonStyle() {
    return tintButtons();
}

public ButtonsDialog configureButtons() {
    return tintButtons();
}

public ButtonsDialog applyAccentStyle() {
    return tintButtons();
}

/**
 * Only the enabled state changes, so hidden buttons stay hidden.
 */
public ButtonsDialog setButtonsEnabled() {
    yesButton.setEnabled(true);
    noButton.setEnabled(true);
    neutralButton.setEnabled(true);
    return this;
}

/** Hides the negative and neutral buttons, leaving the positive one. */
public ButtonsDialog singleButton() {
    // GONE, unlike INVISIBLE, also frees the space the buttons took in the layout.
    noButton.setVisibility(View.GONE);
    neutralButton.setVisibility(View.GONE);
    return this;
}

/** Stacks the buttons vertically. */
public ButtonsDialog applyVerticalStyle() {
    ((LinearLayout) findView(DialogResources.id.ld_buttons)).setOrientation(LinearLayout.VERTICAL);
    return this;
}

@Override
public int getLayout() {
    // Returns the horizontal layout whatever orientation the constructor was given.
    return Orientation.HORIZONTAL.layoutRes;
}

/**
 * Public copies of the button ids for code outside the dialog.
 */
public static final int yesButtonId = DialogResources.id.ld_btn_yes;
public static final int noButtonId = DialogResources.id.ld_btn_no;
public static final int neutralButtonId = DialogResources.id.ld_btn_neutral;

public enum Orientation {
    HORIZONTAL(DialogResources.layout.dialog_standard),
    VERTICAL(DialogResources.layout.dialog_standard_vertical);

    /**
     * Read by the constructor to pick the layout.
     */
    final int layoutRes;


    Orientation(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
}
