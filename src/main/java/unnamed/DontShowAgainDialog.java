package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;

public final class DontShowAgainDialog extends AbsLovelyDialog<DontShowAgainDialog> {
public CheckBox checkBox;
public int dialogId;

@Override
public final Dialog h() {
    // An id of -1 bypasses the stored flag, so the dialog always goes through super.h().
    if (dialogId == -1) {
        return super.h();
    }
    SharedPreferences preferences = b_3.getContext()
            .getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE);
    // The key is the id as a decimal string in "ld_dont_show", the same key DontShowAgainDialog$1
    // writes. When it is true, a_3 is returned without calling super.h().
    if (preferences.getBoolean(String.valueOf(dialogId), false)) {
        return a_3;
    } else {
        return super.h();
    }
}

@Override
public final void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    // This restores the checkbox from the same Bundle that was passed to super.b.
    checkBox.setChecked(savedInstanceState.getBoolean("key_dont_show_again"));
}

@Override
public final int a() {
    return DialogResources.layout.dialog_info;
}

protected DontShowAgainDialog() {
    super(null, 0);
}
}
