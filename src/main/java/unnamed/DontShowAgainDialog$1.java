package unnamed;

import android.content.Context;
import android.view.View;

public class DontShowAgainDialog$1 implements View.OnClickListener {
    DontShowAgainDialog dialog;

    @Override
    public void onClick(View view) {
        // The checkbox state is stored whether checked or not, so unchecking clears an earlier
        // "don't show" flag. apply() writes asynchronously.
        boolean checked = dialog.checkBox.isChecked();
        dialog.b_3.getContext()
                .getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(String.valueOf(dialog.dialogId), checked)
                .apply();
        dialog.a_3.dismiss();
    }
}
