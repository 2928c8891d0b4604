/*
 * Maps the app's generated R constants into nested classes named id, layout, color and drawable.
 * Dialog code in this package then writes DialogResources.id.ld_title where it would write
 * R.id.ld_title. Every class has a private constructor and only static int fields, so nothing is
 * ever instantiated.
 */
package unnamed;

import com.alvotro.picturematchmemorygame.R;

/**
 * The app resources that the dialogs (ButtonsDialog, DontShowAgainDialog and the lovely-dialog
 * stand-in in stubs/) use, in one place.
 */
public final class DialogResources {

    /**
     * Private, like the nested constructors, because the class only groups constants.
     */
    private DialogResources() {
    }

    /**
     * The lowercase nested names follow R's own, so a reference keeps the same shape with only the
     * outer class changed.
     */
    public static final class id {
        private id() {
        }

        /** The layout root; also the tag key under which the root holds its Dialog. */
        public static final int ld_root = R.id.ld_root;
        /** The coloured header, holding ld_icon and ld_top_title. */
        public static final int ld_color_area = R.id.ld_color_area;
        public static final int ld_icon = R.id.ld_icon;
        public static final int ld_top_title = R.id.ld_top_title;
        public static final int ld_divider = R.id.ld_divider;
        public static final int ld_title = R.id.ld_title;
        public static final int ld_message = R.id.ld_message;
        /** The LinearLayout holding the three buttons. */
        public static final int ld_buttons = R.id.ld_buttons;
        /**
         * DialogsTest finds OK and Next Level at ld_btn_yes and Exit at ld_btn_no. An unused
         * button is hidden rather than removed, which is why that test's text() can return null
         * for it instead of failing.
         */
        public static final int ld_btn_yes = R.id.ld_btn_yes;
        public static final int ld_btn_no = R.id.ld_btn_no;
        public static final int ld_btn_neutral = R.id.ld_btn_neutral;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_standard = R.layout.dialog_standard;
        public static final int dialog_standard_vertical = R.layout.dialog_standard_vertical;
        public static final int dialog_info = R.layout.dialog_info;
    }

    public static final class color {
        private color() {
        }

        public static final int ld_header = R.color.ld_header;
        public static final int ld_header_start = R.color.ld_header_start;
        public static final int ld_top_title_highlight = R.color.ld_top_title_highlight;
        public static final int ld_accent = R.color.ld_accent;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ld_icon = R.drawable.ld_icon;
        public static final int ld_trophy = R.drawable.ld_trophy;
        public static final int ld_sad_face = R.drawable.ld_sad_face;
        public static final int ld_warning = R.drawable.ld_warning;
    }
}
