package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;

public final class DontShowAgainDialog extends AbsLovelyDialog<DontShowAgainDialog> {
public CheckBox checkBox;
public int dialogId;

@Override
public final Dialog create() {
    // An id of -1 bypasses the stored flag, so the dialog always goes through super.create().
    if (dialogId == -1) {
        return super.create();
    }
    SharedPreferences preferences = dialogView.getContext()
            .getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE);
    // The key is the id as a decimal string in "ld_dont_show", the same key ConfirmListener
    // writes. When it is true, dialog is returned without calling super.create().
    if (preferences.getBoolean(String.valueOf(dialogId), false)) {
        return dialog;
    } else {
        return super.create();
    }
}

@Override
public final void restoreDialogState(Bundle savedInstanceState) {
    super.restoreDialogState(savedInstanceState);
    // This restores the checkbox from the same Bundle that was passed to super.restoreDialogState.
    checkBox.setChecked(savedInstanceState.getBoolean("key_dont_show_again"));
}

@Override
public final int getLayout() {
    return DialogResources.layout.dialog_info;
}

protected DontShowAgainDialog() {
    super(null, 0);
}

public static class ConfirmListener implements View.OnClickListener {
    DontShowAgainDialog dialog;

    @Override
    public void onClick(View view) {
        // The checkbox state is stored whether checked or not, so unchecking clears an earlier
        // "don't show" flag. apply() writes asynchronously.
        boolean checked = dialog.checkBox.isChecked();
        dialog.dialogView.getContext()
                .getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(String.valueOf(dialog.dialogId), checked)
                .apply();
        dialog.dialog.dismiss();
    }
}
}
