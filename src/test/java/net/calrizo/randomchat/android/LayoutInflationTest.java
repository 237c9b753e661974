/*
 * Checks, under Robolectric, that the app's layouts and resources have the shape its code relies
 * on. Before each test, setUp builds a fresh themed AppCompatActivity and a detached FrameLayout
 * parent. Each test then inflates layouts through inflate() and checks them: assertViewType
 * confirms a view id exists with the expected class, and the data-binding test works out each
 * expected binding Impl class name from the layout's name. The last test inspects backgrounds,
 * Lottie files, color arrays and string names.
 */
package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The layouts of src/main/res against the code that reads them: plain layouts hold the views the
 * code looks up with the types it casts to, data-binding layouts map into their BindingImpl, and
 * the resources the code casts or parses have the needed form.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    /**
     * Rebuilt by setUp for every test; its theme and resources are what each inflation and
     * identifier lookup uses.
     */
    private AppCompatActivity activity;
    /**
     * Only supplies layout params for inflated roots; nothing is ever attached to it.
     */
    private ViewGroup parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the bare activity before setup() drives onCreate, so the decor
        // AppCompat builds and every later inflation read AppTheme rather than the default theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * With attachToRoot false the returned view is the layout's own root, not parent, which is
     * what lets callers test the root's type, as with dlg_menu and spinner_center_item.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, parent, false);
    }

    /**
     * Presence is asserted before the type, so a missing id fails with its entry name (for example
     * "tb_colorpicker") instead of a NullPointerException from view.getClass(). isInstance accepts
     * subclasses, so AppCompat substitutes of Button or TextView pass, and View.class checks
     * presence only.
     */
    private static void assertViewType(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        assertTrue(root.getResources().getResourceEntryName(id) + " is " + view.getClass().getName(),
                type.isInstance(view));
    }

    /** (a) The plain layouts of the app, under the app's AppCompat theme. */
    @Test
    public void plainLayoutsHoldTheViewsTheCodeLooksUp() {
        View v = inflate(R.layout.activity_color_picker);
        assertViewType(v, R.id.tb_colorpicker, TableLayout.class);
        assertViewType(v, R.id.rl_color_picker_header, RelativeLayout.class);
        // ColorPickerActivity reads btn_cancel through both R classes
        assertViewType(v, com.rchat.web.R.id.btn_cancel, Button.class);
        // Both R classes must carry the same int, or a lookup through one of them would find
        // nothing in a layout built with the other.
        assertEquals(R.id.btn_cancel, com.rchat.web.R.id.btn_cancel);

        assertViewType(inflate(R.layout.activity_photo_edit), R.id.container, ViewGroup.class);

        v = inflate(R.layout.activity_term_permission);
        // Each of these must be a CheckBox, since the code reads their checked state.
        for (int id : new int[] {R.id.cbAgreeAll, R.id.cbAgreePrivacy, R.id.cbAgreeLocation, R.id.cbAgreeUsage,
                R.id.cbAgreePhone, R.id.cbAllowPush}) {
            assertViewType(v, id, CheckBox.class);
        }
        // View.class here means these ids only have to exist, whatever widget they are.
        for (int id : new int[] {R.id.llAgree, R.id.llPermission, R.id.btnAgree, R.id.btnStart, R.id.llQuit1,
                R.id.llQuit2, R.id.llAllowPush, R.id.btnShowUsageTerms, R.id.btnShowLocationTerms,
                R.id.btnShowPhoneTerms, R.id.btnShowPrivacyTerms, R.id.llPhoneToggle, R.id.llLocationToggle,
                R.id.btnPhoneDropdown, R.id.btnLocationDropdown, R.id.rlPhonePermissionDesc,
                R.id.rlLocationPermissionDesc}) {
            assertViewType(v, id, View.class);
        }
        // The permission section starts hidden in the XML.
        assertEquals(View.GONE, v.findViewById(R.id.llPermission).getVisibility());

        v = inflate(R.layout.admin_note_item);
        assertViewType(v, R.id.tvMsg, TextView.class);
        assertViewType(v, R.id.tvDate, TextView.class);
        // This layout is only required to inflate; no ids in it are read.
        assertNotNull(inflate(R.layout.alert_radarview));
        assertViewType(inflate(R.layout.answer_item), R.id.txt_answer, TextView.class);

        v = inflate(R.layout.custom_toast);
        assertViewType(v, R.id.toast_noti_text, TextView.class);
        assertViewType(v, R.id.toast_noti_content, TextView.class);
        assertViewType(v, R.id.toast_image, ImageView.class);
        // The toast's image starts GONE in the XML.
        assertEquals(View.GONE, v.findViewById(R.id.toast_image).getVisibility());

        // The root itself must be the ListView, with no wrapper.
        assertTrue(inflate(R.layout.dlg_menu) instanceof ListView);

        v = inflate(R.layout.frag_photo_view);
        assertViewType(v, R.id.photoview_img, ImageView.class);
        assertViewType(v, R.id.photo_view_footer, RelativeLayout.class);
        // Here btn_cancel only has to exist; the code does not cast it.
        assertViewType(v, com.rchat.web.R.id.btn_cancel, View.class);
        assertViewType(v, R.id.photoview_saveimage, Button.class);

        v = inflate(R.layout.frag_photoedit_image);
        assertViewType(v, R.id.img_photo_edit, ImageView.class);
        assertViewType(v, R.id.edit_header, LinearLayout.class);
        assertViewType(v, R.id.edit_footer, RelativeLayout.class);
        assertViewType(v, R.id.btn_rotate, ImageButton.class);
        assertViewType(v, R.id.btn_crop, ImageButton.class);
        assertViewType(v, com.rchat.web.R.id.btn_cancel, Button.class);
        assertViewType(v, R.id.btn_accept, Button.class);

        v = inflate(R.layout.item_history);
        assertViewType(v, R.id.tvDate, TextView.class);
        assertViewType(v, R.id.tvReason, TextView.class);
        assertViewType(v, R.id.tvValue, TextView.class);

        v = inflate(R.layout.menu_item);
        assertViewType(v, R.id.menu_item_icon, ImageView.class);
        assertViewType(v, R.id.menu_item_label, TextView.class);
        assertViewType(v, R.id.menu_item_rl_uip, RelativeLayout.class);
        assertViewType(v, R.id.menu_item_uip, ImageView.class);

        v = inflate(R.layout.popup_checkin);
        assertViewType(v, R.id.llBack, FrameLayout.class);
        assertViewType(v, R.id.rlHeader, RelativeLayout.class);
        assertViewType(v, R.id.ivCheckIn, ImageView.class);
        assertViewType(v, R.id.txtItemDesc, TextView.class);
        assertViewType(v, R.id.btnOk, Button.class);

        v = inflate(R.layout.popup_direct_charge_event);
        assertViewType(v, R.id.btHideToday, Button.class);
        assertViewType(v, R.id.btGotoEvent, Button.class);
        assertViewType(v, R.id.btClose, ImageButton.class);

        v = inflate(R.layout.popup_list_box);
        assertViewType(v, R.id.rlHeader, RelativeLayout.class);
        assertViewType(v, R.id.txtTitle, TextView.class);
        assertViewType(v, R.id.lvData, ListView.class);

        v = inflate(R.layout.popup_register);
        assertViewType(v, R.id.llPrivacyGuide, LinearLayout.class);
        assertViewType(v, R.id.llRegister, LinearLayout.class);
        assertViewType(v, R.id.btnCancel, Button.class);
        assertViewType(v, R.id.btnOk, Button.class);
        assertViewType(v, R.id.btn_register, Button.class);
        assertViewType(v, R.id.btn_male, CheckBox.class);
        assertViewType(v, R.id.btn_female, CheckBox.class);

        v = inflate(R.layout.popup_terms_one);
        assertViewType(v, R.id.txtTitle, TextView.class);
        assertViewType(v, R.id.wbTerms, WebView.class);
        assertViewType(v, R.id.btnBack, Button.class);

        // ArrayAdapter needs the row itself to be the TextView
        assertTrue(inflate(R.layout.spinner_center_item) instanceof TextView);
    }

    /** (a) The plain layouts that name widgets other developers write (core's pager and cropper). */
    @Test
    public void plainLayoutsWithCoreWidgetsInflate() throws Exception {
        // Looked up by name at runtime; a missing class raises ClassNotFoundException, and the
        // test fails through its throws clause.
        assertViewType(inflate(R.layout.activity_photo_view), R.id.photoview_pager,
                Class.forName("net.calrizo.randomchat.android.ui.photo.ViewPagerFixed"));
        View v = inflate(R.layout.frag_photoedit_crop);
        assertViewType(v, R.id.img_photo_crop, Class.forName("com.theartofdev.edmodo.cropper.CropImageView"));
        assertViewType(v, R.id.crop_footer, RelativeLayout.class);
        assertViewType(v, com.rchat.web.R.id.btn_cancel, Button.class);
        assertViewType(v, R.id.btn_accept, Button.class);
    }

    /**
     * (b) Every layout of DataBinderMapperImpl inflates through DataBindingUtil into its own Impl.
     * Names, not classes: the binding classes join the build with the data-binding work.
     */
    @Test
    public void dataBindingLayoutsInflateIntoTheirImpl() {
        // Each name must be a layout the generated mapper binds. A typo fails at getIdentifier
        // rather than at compile time.
        String[] layouts = {"activity_gifticon", "activity_home", "activity_pg_charge", "activity_purchase_gift",
                "chat_item_me_audio", "chat_item_me_image", "chat_item_me_safenumber", "chat_item_me_text",
                "chat_item_other_audio", "chat_item_other_image", "chat_item_other_safenumber",
                "chat_item_other_text", "chat_item_point", "chat_item_system", "fragment_direct_charge",
                "fragment_gifticon_brands", "fragment_gifticon_category", "fragment_gifticon_item",
                "fragment_gifticon_items", "fragment_select_pay_method", "item_direct_charge_item",
                "item_gifticon_brand", "item_gifticon_item", "popup_admin_note",
                "popup_audio_charge_point_select", "popup_audio_purchase", "popup_buy_sound_item",
                "popup_chat_menu", "popup_connect_distance", "popup_connect_gender",
                "popup_connect_show_distance", "popup_history", "popup_image_purchase", "popup_more",
                "popup_new_connect", "popup_shop", "popup_support_answer"};
        for (String layout : layouts) {
            // getIdentifier returns 0 when no such layout exists, and the assertion message is the
            // layout name.
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            assertNotEquals(layout, 0, id);
            // Worked example: "chat_item_me_text" splits into chat, item, me, text, capitalised to
            // ChatItemMeText, and becomes
            // net.calrizo.randomchat.android.databinding.ChatItemMeTextBindingImpl. charAt(0)
            // assumes no empty segment, which holds for every listed name.
            StringBuilder impl = new StringBuilder("net.calrizo.randomchat.android.databinding.");
            for (String part : layout.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The result is used without a null check, so a layout the mapper does not know fails
            // on the next line.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, parent, false);
            // The full class name must match, so a layout that binds to any other Impl class fails
            // here.
            assertEquals(layout, impl.append("BindingImpl").toString(), binding.getClass().getName());
        }
    }

    /**
     * Casts the background to StateListDrawable and pulls children 0 and 1 of its shared constant
     * state. getCurrent() would give only the drawable for the view's present state, not every
     * item. A wrong background class, or a child that is not a GradientDrawable, fails with
     * ClassCastException. Children follow the item order of the selector XML.
     */
    private static GradientDrawable[] firstTwoStates(View button) {
        DrawableContainer.DrawableContainerState state =
                (DrawableContainer.DrawableContainerState) ((StateListDrawable) button.getBackground()).getConstantState();
        Drawable[] children = state.getChildren();
        return new GradientDrawable[] {(GradientDrawable) children[0], (GradientDrawable) children[1]};
    }

    /** Backgrounds the code casts, animations it plays, arrays it parses, strings it looks up by name. */
    @Test
    public void resourcesHaveTheFormTheCodeNeeds() {
        // GradientDrawable.setColor on these backgrounds
        int[][] shapes = {{R.layout.activity_home, R.id.rlTxtRound}, {R.layout.popup_buy_sound_item, R.id.rlTxtRound},
                {R.layout.popup_connect_distance, R.id.rlTxtRound}, {R.layout.popup_connect_show_distance, R.id.rlTxtRound},
                {R.layout.popup_history, R.id.rlTxtRound}, {R.layout.popup_connect_gender, R.id.rl_txt_round},
                {R.layout.popup_shop, R.id.rl_txt_round}, {R.layout.popup_shop, R.id.btn_direct_charge}};
        // Each pair is a layout and a view id in it; the layout is inflated afresh for every pair,
        // so popup_shop is inflated twice.
        for (int[] shape : shapes) {
            assertTrue(inflate(shape[0]).findViewById(shape[1]).getBackground() instanceof GradientDrawable);
        }
        // btnStart / btnConfirm: a StateListDrawable whose children 0 and 1 are GradientDrawables
        // (found by the binding tag, as the binding finds them)
        Object[][] selectors = {{R.layout.popup_buy_sound_item, "binding_3"}, {R.layout.popup_connect_distance, "binding_6"},
                {R.layout.popup_connect_gender, "binding_6"}, {R.layout.popup_connect_show_distance, "binding_3"},
                {R.layout.fragment_select_pay_method, "binding_3"}, {R.layout.activity_pg_charge, "binding_4"}};
        for (Object[] selector : selectors) {
            // A null child passes the cast in firstTwoStates, so the non-null check on element 1
            // is what catches a selector with fewer than two items. If no view carries the tag,
            // getBackground throws.
            assertNotNull(firstTwoStates(inflate((Integer) selector[0]).findViewWithTag(selector[1]))[1]);
        }

        // the two Lottie animations parse (a parse failure throws on the main thread)
        assertNull(LottieCompositionFactory.fromRawResSync(activity, R.raw.loading).getException());
        // fromRawResSync returns a result whose exception is null only when parsing succeeded.
        assertNull(LottieCompositionFactory.fromRawResSync(activity, R.raw.new_connect).getException());

        // ColorPickerActivity pairs the two arrays by index and parses both
        String[] bg = activity.getResources().getStringArray(R.array.color_picker_bg_values);
        String[] font = activity.getResources().getStringArray(R.array.color_picker_font_values);
        // Equal lengths keep index i valid in both arrays inside the loop.
        assertEquals(bg.length, font.length);
        for (int i = 0; i < bg.length; i++) {
            // Return values are discarded: parseColor throws IllegalArgumentException on a string
            // it cannot read, and that throw is the check.
            Color.parseColor(bg[i]);
            Color.parseColor(font[i]);
        }

        // REST error reason phrases are string names (CONTRACTS.md); the theme names are looked up dotted
        for (String name : new String[] {"common_server_error", "common_failed", "shop_popup_not_enough_desc",
                "toast_purchase_data_duplicated", "error_already_checked_in", "error_gender_change_used",
                "error_gifticon_sold_out", "error_unknown_user", "error_invalid_code", "error_invalid_request",
                "theme.view.category.red", "theme.view.category.green", "theme.view.category.blue",
                "theme.view.category.brown"}) {
            // Names are looked up exactly as written, dots included, and 0 means the string is
            // missing.
            assertNotEquals(name, 0, activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
        }
    }
}
