/*
 * Maps inflated Android layout resources to their data-binding classes. A layout resource id is
 * first turned into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that constant, checks the root view's tag string and constructs the matching
 * binding for the view. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a numeric binding-variable id into its name; both read static tables
 * held in nested classes. The per-layout pieces (constant, lookup entry, switch case and tag
 * entry) must agree, so adding or renaming a layout means changing all four together.
 */
package net.calrizo.randomchat.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrizo.randomchat.android.databinding.ActivityGifticonBindingImpl;
import net.calrizo.randomchat.android.databinding.ActivityHomeBindingImpl;
import net.calrizo.randomchat.android.databinding.ActivityPgChargeBindingImpl;
import net.calrizo.randomchat.android.databinding.ActivityPurchaseGiftBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemMeAudioBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemMeImageBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemMeSafenumberBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemMeTextBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemOtherAudioBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemOtherImageBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemOtherSafenumberBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemOtherTextBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemPointBindingImpl;
import net.calrizo.randomchat.android.databinding.ChatItemSystemBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentDirectChargeBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentGifticonBrandsBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentGifticonCategoryBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentGifticonItemBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentGifticonItemsBindingImpl;
import net.calrizo.randomchat.android.databinding.FragmentSelectPayMethodBindingImpl;
import net.calrizo.randomchat.android.databinding.ItemDirectChargeItemBindingImpl;
import net.calrizo.randomchat.android.databinding.ItemGifticonBrandBindingImpl;
import net.calrizo.randomchat.android.databinding.ItemGifticonItemBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupAdminNoteBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupAudioChargePointSelectBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupAudioPurchaseBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupBuySoundItemBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupChatMenuBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupConnectDistanceBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupConnectGenderBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupConnectShowDistanceBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupHistoryBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupImagePurchaseBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupMoreBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupNewConnectBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupShopBindingImpl;
import net.calrizo.randomchat.android.databinding.PopupSupportAnswerBindingImpl;

/**
 * The only state is the static tables, which are written during class initialization and only read
 * afterwards, so any instance gives the same answers and one instance can serve any number of
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants for the 37 layouts, numbered 1 through 37 with no gaps or repeats. They
   * start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 is kept free
   * to mean "layout not handled here". Giving any layout the value 0 would make getDataBinder
   * treat it as unknown and return null for it.
   */
  private static final int LAYOUT_ACTIVITYGIFTICON = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYPGCHARGE = 3;

  private static final int LAYOUT_ACTIVITYPURCHASEGIFT = 4;

  private static final int LAYOUT_CHATITEMMEAUDIO = 5;

  private static final int LAYOUT_CHATITEMMEIMAGE = 6;

  private static final int LAYOUT_CHATITEMMESAFENUMBER = 7;

  private static final int LAYOUT_CHATITEMMETEXT = 8;

  private static final int LAYOUT_CHATITEMOTHERAUDIO = 9;

  private static final int LAYOUT_CHATITEMOTHERIMAGE = 10;

  private static final int LAYOUT_CHATITEMOTHERSAFENUMBER = 11;

  private static final int LAYOUT_CHATITEMOTHERTEXT = 12;

  private static final int LAYOUT_CHATITEMPOINT = 13;

  private static final int LAYOUT_CHATITEMSYSTEM = 14;

  private static final int LAYOUT_FRAGMENTDIRECTCHARGE = 15;

  private static final int LAYOUT_FRAGMENTGIFTICONBRANDS = 16;

  private static final int LAYOUT_FRAGMENTGIFTICONCATEGORY = 17;

  private static final int LAYOUT_FRAGMENTGIFTICONITEM = 18;

  private static final int LAYOUT_FRAGMENTGIFTICONITEMS = 19;

  private static final int LAYOUT_FRAGMENTSELECTPAYMETHOD = 20;

  private static final int LAYOUT_ITEMDIRECTCHARGEITEM = 21;

  private static final int LAYOUT_ITEMGIFTICONBRAND = 22;

  private static final int LAYOUT_ITEMGIFTICONITEM = 23;

  private static final int LAYOUT_POPUPADMINNOTE = 24;

  private static final int LAYOUT_POPUPAUDIOCHARGEPOINTSELECT = 25;

  private static final int LAYOUT_POPUPAUDIOPURCHASE = 26;

  private static final int LAYOUT_POPUPBUYSOUNDITEM = 27;

  private static final int LAYOUT_POPUPCHATMENU = 28;

  private static final int LAYOUT_POPUPCONNECTDISTANCE = 29;

  private static final int LAYOUT_POPUPCONNECTGENDER = 30;

  private static final int LAYOUT_POPUPCONNECTSHOWDISTANCE = 31;

  private static final int LAYOUT_POPUPHISTORY = 32;

  private static final int LAYOUT_POPUPIMAGEPURCHASE = 33;

  private static final int LAYOUT_POPUPMORE = 34;

  private static final int LAYOUT_POPUPNEWCONNECT = 35;

  private static final int LAYOUT_POPUPSHOP = 36;

  private static final int LAYOUT_POPUPSUPPORTANSWER = 37;

  /**
   * Table from resource id to internal constant, read by both getDataBinder overloads. The 37
   * passed in is only the starting capacity: the array grows if more entries are put, and putting
   * the same key twice keeps the last value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // resource id must appear once. A layout left out here is never reached by the switch below,
    // even if it has a case there, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gifticon, LAYOUT_ACTIVITYGIFTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pg_charge, LAYOUT_ACTIVITYPGCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_gift, LAYOUT_ACTIVITYPURCHASEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_me_audio, LAYOUT_CHATITEMMEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_me_image, LAYOUT_CHATITEMMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_me_safenumber, LAYOUT_CHATITEMMESAFENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_me_text, LAYOUT_CHATITEMMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_other_audio, LAYOUT_CHATITEMOTHERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_other_image, LAYOUT_CHATITEMOTHERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_other_safenumber, LAYOUT_CHATITEMOTHERSAFENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_other_text, LAYOUT_CHATITEMOTHERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_point, LAYOUT_CHATITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_system, LAYOUT_CHATITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_charge, LAYOUT_FRAGMENTDIRECTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_brands, LAYOUT_FRAGMENTGIFTICONBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_category, LAYOUT_FRAGMENTGIFTICONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_item, LAYOUT_FRAGMENTGIFTICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_items, LAYOUT_FRAGMENTGIFTICONITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_pay_method, LAYOUT_FRAGMENTSELECTPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direct_charge_item, LAYOUT_ITEMDIRECTCHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifticon_brand, LAYOUT_ITEMGIFTICONBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifticon_item, LAYOUT_ITEMGIFTICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_admin_note, LAYOUT_POPUPADMINNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_audio_charge_point_select, LAYOUT_POPUPAUDIOCHARGEPOINTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_audio_purchase, LAYOUT_POPUPAUDIOPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_buy_sound_item, LAYOUT_POPUPBUYSOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_chat_menu, LAYOUT_POPUPCHATMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_connect_distance, LAYOUT_POPUPCONNECTDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_connect_gender, LAYOUT_POPUPCONNECTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_connect_show_distance, LAYOUT_POPUPCONNECTSHOWDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_history, LAYOUT_POPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image_purchase, LAYOUT_POPUPIMAGEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_more, LAYOUT_POPUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_new_connect, LAYOUT_POPUPNEWCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_shop, LAYOUT_POPUPSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_support_answer, LAYOUT_POPUPSUPPORTANSWER);
  }

  /**
   * Returns a new binding for a single-root layout, or null when layoutId is not one of the
   * layouts listed above. For a listed layout it fails instead of returning null: it throws
   * RuntimeException if the root view has no tag, and IllegalArgumentException if the tag is not
   * the exact string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, for example an id from a layout with no data binding. The > 0 test then
    // skips every check and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so untagged views from other
      // layouts never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so an untagged root view of any listed layout fails the same
        // way, and the message does not name which layout it was.
        throw new RuntimeException("view must have a tag");
      }
      // Trace: a layoutId equal to R.layout.popup_shop looks up 36, so case LAYOUT_POPUPSHOP runs.
      // A tag of "layout/popup_shop_0" builds a PopupShopBindingImpl, while any other tag, such as
      // "layout/popup_shop_1", throws with the received tag in the message. Each case ends in a
      // return or a throw, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGIFTICON: {
          // equals is called on the literal, so a tag that is not a String simply fails the test
          // instead of causing a cast error. Null was already ruled out above.
          if ("layout/activity_gifticon_0".equals(tag)) {
            return new ActivityGifticonBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch between the view's tag and the
          // expected string can be spotted from the log alone.
          throw new IllegalArgumentException("The tag for activity_gifticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPGCHARGE: {
          if ("layout/activity_pg_charge_0".equals(tag)) {
            return new ActivityPgChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pg_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEGIFT: {
          if ("layout/activity_purchase_gift_0".equals(tag)) {
            return new ActivityPurchaseGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_gift is invalid. Received: " + tag);
        }
        // The four chat_item_me_* layouts and the four chat_item_other_* layouts are separate
        // resources, each with its own constant, tag and binding class. A view inflated from a me
        // layout can therefore only get the matching Me binding, never an Other one.
        case  LAYOUT_CHATITEMMEAUDIO: {
          if ("layout/chat_item_me_audio_0".equals(tag)) {
            return new ChatItemMeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_me_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMEIMAGE: {
          if ("layout/chat_item_me_image_0".equals(tag)) {
            return new ChatItemMeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_me_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMESAFENUMBER: {
          if ("layout/chat_item_me_safenumber_0".equals(tag)) {
            return new ChatItemMeSafenumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_me_safenumber is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMETEXT: {
          if ("layout/chat_item_me_text_0".equals(tag)) {
            return new ChatItemMeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_me_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOTHERAUDIO: {
          if ("layout/chat_item_other_audio_0".equals(tag)) {
            return new ChatItemOtherAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_other_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOTHERIMAGE: {
          if ("layout/chat_item_other_image_0".equals(tag)) {
            return new ChatItemOtherImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_other_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOTHERSAFENUMBER: {
          if ("layout/chat_item_other_safenumber_0".equals(tag)) {
            return new ChatItemOtherSafenumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_other_safenumber is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMOTHERTEXT: {
          if ("layout/chat_item_other_text_0".equals(tag)) {
            return new ChatItemOtherTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_other_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMPOINT: {
          if ("layout/chat_item_point_0".equals(tag)) {
            return new ChatItemPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_point is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSYSTEM: {
          if ("layout/chat_item_system_0".equals(tag)) {
            return new ChatItemSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_system is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTCHARGE: {
          if ("layout/fragment_direct_charge_0".equals(tag)) {
            return new FragmentDirectChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_direct_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTICONBRANDS: {
          if ("layout/fragment_gifticon_brands_0".equals(tag)) {
            return new FragmentGifticonBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_brands is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTICONCATEGORY: {
          if ("layout/fragment_gifticon_category_0".equals(tag)) {
            return new FragmentGifticonCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTICONITEM: {
          if ("layout/fragment_gifticon_item_0".equals(tag)) {
            return new FragmentGifticonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTICONITEMS: {
          if ("layout/fragment_gifticon_items_0".equals(tag)) {
            return new FragmentGifticonItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMETHOD: {
          if ("layout/fragment_select_pay_method_0".equals(tag)) {
            return new FragmentSelectPayMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_pay_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTCHARGEITEM: {
          if ("layout/item_direct_charge_item_0".equals(tag)) {
            return new ItemDirectChargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direct_charge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTICONBRAND: {
          if ("layout/item_gifticon_brand_0".equals(tag)) {
            return new ItemGifticonBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gifticon_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTICONITEM: {
          if ("layout/item_gifticon_item_0".equals(tag)) {
            return new ItemGifticonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gifticon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADMINNOTE: {
          if ("layout/popup_admin_note_0".equals(tag)) {
            return new PopupAdminNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_admin_note is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAUDIOCHARGEPOINTSELECT: {
          if ("layout/popup_audio_charge_point_select_0".equals(tag)) {
            return new PopupAudioChargePointSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_audio_charge_point_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAUDIOPURCHASE: {
          if ("layout/popup_audio_purchase_0".equals(tag)) {
            return new PopupAudioPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_audio_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBUYSOUNDITEM: {
          if ("layout/popup_buy_sound_item_0".equals(tag)) {
            return new PopupBuySoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_buy_sound_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHATMENU: {
          if ("layout/popup_chat_menu_0".equals(tag)) {
            return new PopupChatMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_chat_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONNECTDISTANCE: {
          if ("layout/popup_connect_distance_0".equals(tag)) {
            return new PopupConnectDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_connect_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONNECTGENDER: {
          if ("layout/popup_connect_gender_0".equals(tag)) {
            return new PopupConnectGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_connect_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONNECTSHOWDISTANCE: {
          if ("layout/popup_connect_show_distance_0".equals(tag)) {
            return new PopupConnectShowDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_connect_show_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPHISTORY: {
          if ("layout/popup_history_0".equals(tag)) {
            return new PopupHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_history is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPIMAGEPURCHASE: {
          if ("layout/popup_image_purchase_0".equals(tag)) {
            return new PopupImagePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_image_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMORE: {
          if ("layout/popup_more_0".equals(tag)) {
            return new PopupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_more is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNEWCONNECT: {
          if ("layout/popup_new_connect_0".equals(tag)) {
            return new PopupNewConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_new_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHOP: {
          if ("layout/popup_shop_0".equals(tag)) {
            return new PopupShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_shop is invalid. Received: " + tag);
        }
        // Last of the 37 cases. A new layout needs its own case like this one, keyed by its new
        // constant, with a tag string identical to its InnerLayoutIdLookup entry.
        case  LAYOUT_POPUPSUPPORTANSWER: {
          if ("layout/popup_support_answer_0".equals(tag)) {
            return new PopupSupportAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_support_answer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0. A listed layout never gets here, since every value
    // from 1 to 37 has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root overload, given all root views of one inflated layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null. For a listed layout, a missing
      // tag throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // listed layouts included; no layout in this table is built as a multi-root binding.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the layout resource id, using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 directly. The map has no null key, so a lookup would have given 0 too, the
    // same value as for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/popup_more_0" yields R.layout.popup_more, whereas "layout/popup_more_1"
    // or "popup_more" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss is mapped to 0 before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a numeric binding-variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 22 are filled, so 18 returns "viewModel" and 0 returns "_all". A negative id,
    // or one above 22, returns null, which is handed to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: here just one, from the data-binding base adapters
   * library. A new list and a new instance are made on each call, the list sized for that single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs for binding variables. As a nested class with its own static
   * initializer, its table is filled on first use of sKeys, not when the enclosing class loads.
   */
  private static class InnerBrLookup {
    /**
     * Starting capacity 24 for 23 entries; the extra slot stays unused unless more names are
     * added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Keys run from 0 to 22 with no gaps, one name each; a repeated put for an id would replace
      // the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "gifticon");
      sKeys.put(2, "image");
      sKeys.put(3, "activityView");
      sKeys.put(4, "item");
      sKeys.put(5, "activity");
      sKeys.put(6, "genderStr");
      sKeys.put(7, "genderChangeEnableStr");
      sKeys.put(8, "audioChargePoint");
      sKeys.put(9, "playSec");
      sKeys.put(10, "index");
      sKeys.put(11, "anyItemValid");
      sKeys.put(12, "loadFinish");
      sKeys.put(13, "pause");
      sKeys.put(14, "point");
      sKeys.put(15, "second");
      sKeys.put(16, "fragment");
      sKeys.put(17, "myInfo");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "playing");
      sKeys.put(20, "audio");
      sKeys.put(21, "mainView");
      sKeys.put(22, "selectedItemIndex");
    }
  }

  /**
   * Table from tag string to layout resource id, read by getLayoutId. Like InnerBrLookup, it is
   * filled lazily on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 37 entries, one per layout, using the same tag strings getDataBinder compares against.
     * A tag changed in only one of the two places would be found by getLayoutId yet rejected by
     * getDataBinder, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is "layout/" plus the layout name plus "_0". The value is written fully
      // qualified, but it names the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP, since R is
      // in this same package.
      sKeys.put("layout/activity_gifticon_0", net.calrizo.randomchat.android.R.layout.activity_gifticon);
      sKeys.put("layout/activity_home_0", net.calrizo.randomchat.android.R.layout.activity_home);
      sKeys.put("layout/activity_pg_charge_0", net.calrizo.randomchat.android.R.layout.activity_pg_charge);
      sKeys.put("layout/activity_purchase_gift_0", net.calrizo.randomchat.android.R.layout.activity_purchase_gift);
      sKeys.put("layout/chat_item_me_audio_0", net.calrizo.randomchat.android.R.layout.chat_item_me_audio);
      sKeys.put("layout/chat_item_me_image_0", net.calrizo.randomchat.android.R.layout.chat_item_me_image);
      sKeys.put("layout/chat_item_me_safenumber_0", net.calrizo.randomchat.android.R.layout.chat_item_me_safenumber);
      sKeys.put("layout/chat_item_me_text_0", net.calrizo.randomchat.android.R.layout.chat_item_me_text);
      sKeys.put("layout/chat_item_other_audio_0", net.calrizo.randomchat.android.R.layout.chat_item_other_audio);
      sKeys.put("layout/chat_item_other_image_0", net.calrizo.randomchat.android.R.layout.chat_item_other_image);
      sKeys.put("layout/chat_item_other_safenumber_0", net.calrizo.randomchat.android.R.layout.chat_item_other_safenumber);
      sKeys.put("layout/chat_item_other_text_0", net.calrizo.randomchat.android.R.layout.chat_item_other_text);
      sKeys.put("layout/chat_item_point_0", net.calrizo.randomchat.android.R.layout.chat_item_point);
      sKeys.put("layout/chat_item_system_0", net.calrizo.randomchat.android.R.layout.chat_item_system);
      sKeys.put("layout/fragment_direct_charge_0", net.calrizo.randomchat.android.R.layout.fragment_direct_charge);
      sKeys.put("layout/fragment_gifticon_brands_0", net.calrizo.randomchat.android.R.layout.fragment_gifticon_brands);
      sKeys.put("layout/fragment_gifticon_category_0", net.calrizo.randomchat.android.R.layout.fragment_gifticon_category);
      sKeys.put("layout/fragment_gifticon_item_0", net.calrizo.randomchat.android.R.layout.fragment_gifticon_item);
      sKeys.put("layout/fragment_gifticon_items_0", net.calrizo.randomchat.android.R.layout.fragment_gifticon_items);
      sKeys.put("layout/fragment_select_pay_method_0", net.calrizo.randomchat.android.R.layout.fragment_select_pay_method);
      sKeys.put("layout/item_direct_charge_item_0", net.calrizo.randomchat.android.R.layout.item_direct_charge_item);
      sKeys.put("layout/item_gifticon_brand_0", net.calrizo.randomchat.android.R.layout.item_gifticon_brand);
      sKeys.put("layout/item_gifticon_item_0", net.calrizo.randomchat.android.R.layout.item_gifticon_item);
      sKeys.put("layout/popup_admin_note_0", net.calrizo.randomchat.android.R.layout.popup_admin_note);
      sKeys.put("layout/popup_audio_charge_point_select_0", net.calrizo.randomchat.android.R.layout.popup_audio_charge_point_select);
      sKeys.put("layout/popup_audio_purchase_0", net.calrizo.randomchat.android.R.layout.popup_audio_purchase);
      sKeys.put("layout/popup_buy_sound_item_0", net.calrizo.randomchat.android.R.layout.popup_buy_sound_item);
      sKeys.put("layout/popup_chat_menu_0", net.calrizo.randomchat.android.R.layout.popup_chat_menu);
      sKeys.put("layout/popup_connect_distance_0", net.calrizo.randomchat.android.R.layout.popup_connect_distance);
      sKeys.put("layout/popup_connect_gender_0", net.calrizo.randomchat.android.R.layout.popup_connect_gender);
      sKeys.put("layout/popup_connect_show_distance_0", net.calrizo.randomchat.android.R.layout.popup_connect_show_distance);
      sKeys.put("layout/popup_history_0", net.calrizo.randomchat.android.R.layout.popup_history);
      sKeys.put("layout/popup_image_purchase_0", net.calrizo.randomchat.android.R.layout.popup_image_purchase);
      sKeys.put("layout/popup_more_0", net.calrizo.randomchat.android.R.layout.popup_more);
      sKeys.put("layout/popup_new_connect_0", net.calrizo.randomchat.android.R.layout.popup_new_connect);
      sKeys.put("layout/popup_shop_0", net.calrizo.randomchat.android.R.layout.popup_shop);
      sKeys.put("layout/popup_support_answer_0", net.calrizo.randomchat.android.R.layout.popup_support_answer);
    }
  }
}
