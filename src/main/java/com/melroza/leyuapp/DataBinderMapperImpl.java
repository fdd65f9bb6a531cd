/*
 * Maps Android layout resource ids to generated data binding classes and back for the data binding
 * runtime. getDataBinder turns a resource id into a local constant from 1 to 30 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl. getLayoutId runs the other way, turning such a tag
 * string into a resource id through InnerLayoutIdLookup. convertBrIdToString reads a one-entry
 * table, and collectDependencies hands back the base adapters mapper. Every table is static and is
 * filled once by a static initializer when its class first loads.
 */
package com.melroza.leyuapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melroza.leyuapp.databinding.ActivityFightBindingImpl;
import com.melroza.leyuapp.databinding.ActivityGetHeroBindingImpl;
import com.melroza.leyuapp.databinding.ActivityGoldCoinBindingImpl;
import com.melroza.leyuapp.databinding.ActivityLoginBindingImpl;
import com.melroza.leyuapp.databinding.ActivityMainBindingImpl;
import com.melroza.leyuapp.databinding.ActivityProfitBindingImpl;
import com.melroza.leyuapp.databinding.ActivityRegisterBindingImpl;
import com.melroza.leyuapp.databinding.ActivityRichTextBindingImpl;
import com.melroza.leyuapp.databinding.ActivitySettingBindingImpl;
import com.melroza.leyuapp.databinding.ActivityWithdrawBindingImpl;
import com.melroza.leyuapp.databinding.DialogCircleProgressBindingImpl;
import com.melroza.leyuapp.databinding.DialogCommonBindingImpl;
import com.melroza.leyuapp.databinding.DialogCommonDoubleBindingImpl;
import com.melroza.leyuapp.databinding.DialogFightRewardBindingImpl;
import com.melroza.leyuapp.databinding.DialogHeroDetailBindingImpl;
import com.melroza.leyuapp.databinding.DialogHeroGetFailBindingImpl;
import com.melroza.leyuapp.databinding.DialogInputBindingImpl;
import com.melroza.leyuapp.databinding.DialogNewUserRewardBindingImpl;
import com.melroza.leyuapp.databinding.DialogPrivacyBindingImpl;
import com.melroza.leyuapp.databinding.DialogSignRewardBindingImpl;
import com.melroza.leyuapp.databinding.FragmentAccountAddBindingImpl;
import com.melroza.leyuapp.databinding.FragmentAccountBindingImpl;
import com.melroza.leyuapp.databinding.FragmentMeBindingImpl;
import com.melroza.leyuapp.databinding.FragmentMoneyBindingImpl;
import com.melroza.leyuapp.databinding.FragmentSleephelperBindingImpl;
import com.melroza.leyuapp.databinding.ItemAccountListBindingImpl;
import com.melroza.leyuapp.databinding.ItemProfitRecordBindingImpl;
import com.melroza.leyuapp.databinding.ItemWithdrawPercentListBindingImpl;
import com.melroza.leyuapp.databinding.ItemWithdrawRecordBindingImpl;
import com.melroza.leyuapp.databinding.LayoutNumberKeyboradBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides each lookup hook of DataBinderMapper. For a layout it does not know, it returns null
 * or 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * reads 0 as "not one of these layouts", so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYFIGHT = 1;

  private static final int LAYOUT_ACTIVITYGETHERO = 2;

  private static final int LAYOUT_ACTIVITYGOLDCOIN = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPROFIT = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYRICHTEXT = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 10;

  private static final int LAYOUT_DIALOGCIRCLEPROGRESS = 11;

  private static final int LAYOUT_DIALOGCOMMON = 12;

  private static final int LAYOUT_DIALOGCOMMONDOUBLE = 13;

  private static final int LAYOUT_DIALOGFIGHTREWARD = 14;

  private static final int LAYOUT_DIALOGHERODETAIL = 15;

  private static final int LAYOUT_DIALOGHEROGETFAIL = 16;

  private static final int LAYOUT_DIALOGINPUT = 17;

  private static final int LAYOUT_DIALOGNEWUSERREWARD = 18;

  private static final int LAYOUT_DIALOGPRIVACY = 19;

  private static final int LAYOUT_DIALOGSIGNREWARD = 20;

  private static final int LAYOUT_FRAGMENTACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTACCOUNTADD = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTMONEY = 24;

  private static final int LAYOUT_FRAGMENTSLEEPHELPER = 25;

  private static final int LAYOUT_ITEMACCOUNTLIST = 26;

  private static final int LAYOUT_ITEMPROFITRECORD = 27;

  private static final int LAYOUT_ITEMWITHDRAWPERCENTLIST = 28;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 29;

  private static final int LAYOUT_LAYOUTNUMBERKEYBORAD = 30;

  /**
   * The capacity 30 matches the thirty constants above. The table is filled once in the static
   * block below and is only read after that.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are resource ids from the com.melroza.sleephelper R class, not a leyuapp one. Values
    // are the local constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_fight, LAYOUT_ACTIVITYFIGHT);
    // A resource id that has no put here makes getDataBinder return null for it, even if the
    // BindingImpl class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_get_hero, LAYOUT_ACTIVITYGETHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_gold_coin, LAYOUT_ACTIVITYGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_profit, LAYOUT_ACTIVITYPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_circle_progress, LAYOUT_DIALOGCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_common_double, LAYOUT_DIALOGCOMMONDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_fight_reward, LAYOUT_DIALOGFIGHTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_hero_detail, LAYOUT_DIALOGHERODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_hero_get_fail, LAYOUT_DIALOGHEROGETFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_new_user_reward, LAYOUT_DIALOGNEWUSERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.fragment_account_add, LAYOUT_FRAGMENTACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.fragment_money, LAYOUT_FRAGMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.fragment_sleephelper, LAYOUT_FRAGMENTSLEEPHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.item_account_list, LAYOUT_ITEMACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.item_profit_record, LAYOUT_ITEMPROFITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.item_withdraw_percent_list, LAYOUT_ITEMWITHDRAWPERCENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melroza.sleephelper.R.layout.layout_number_keyborad, LAYOUT_LAYOUTNUMBERKEYBORAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the resource id of dialog_input gives 17 and goes on to the tag check. An id
    // missing from the table gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here. A null tag throws a
      // RuntimeException instead of returning null, so a bindable layout inflated without its tag
      // fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the tag to equal one exact string. For instance, activity_login maps to
      // 4 and accepts only "layout/activity_login_0". Any other tag throws
      // IllegalArgumentException with the received value in the message. A value above 0 that
      // matches no case leaves the switch and falls to return null.
      switch(localizedLayoutId) {
        // Every case below follows this pattern. The tag string here must stay identical to the
        // matching key in InnerLayoutIdLookup, or getLayoutId and this method would disagree about
        // the layout.
        case  LAYOUT_ACTIVITYFIGHT: {
          if ("layout/activity_fight_0".equals(tag)) {
            return new ActivityFightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETHERO: {
          if ("layout/activity_get_hero_0".equals(tag)) {
            return new ActivityGetHeroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDCOIN: {
          if ("layout/activity_gold_coin_0".equals(tag)) {
            return new ActivityGoldCoinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFIT: {
          if ("layout/activity_profit_0".equals(tag)) {
            return new ActivityProfitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICHTEXT: {
          if ("layout/activity_rich_text_0".equals(tag)) {
            return new ActivityRichTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCIRCLEPROGRESS: {
          if ("layout/dialog_circle_progress_0".equals(tag)) {
            return new DialogCircleProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_circle_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONDOUBLE: {
          if ("layout/dialog_common_double_0".equals(tag)) {
            return new DialogCommonDoubleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_double is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIGHTREWARD: {
          if ("layout/dialog_fight_reward_0".equals(tag)) {
            return new DialogFightRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fight_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHERODETAIL: {
          if ("layout/dialog_hero_detail_0".equals(tag)) {
            return new DialogHeroDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hero_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEROGETFAIL: {
          if ("layout/dialog_hero_get_fail_0".equals(tag)) {
            return new DialogHeroGetFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hero_get_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERREWARD: {
          if ("layout/dialog_new_user_reward_0".equals(tag)) {
            return new DialogNewUserRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if ("layout/dialog_sign_reward_0".equals(tag)) {
            return new DialogSignRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTADD: {
          if ("layout/fragment_account_add_0".equals(tag)) {
            return new FragmentAccountAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEY: {
          if ("layout/fragment_money_0".equals(tag)) {
            return new FragmentMoneyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPHELPER: {
          if ("layout/fragment_sleephelper_0".equals(tag)) {
            return new FragmentSleephelperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleephelper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLIST: {
          if ("layout/item_account_list_0".equals(tag)) {
            return new ItemAccountListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFITRECORD: {
          if ("layout/item_profit_record_0".equals(tag)) {
            return new ItemProfitRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_profit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWPERCENTLIST: {
          if ("layout/item_withdraw_percent_list_0".equals(tag)) {
            return new ItemWithdrawPercentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_percent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERKEYBORAD: {
          if ("layout/layout_number_keyborad_0".equals(tag)) {
            return new LayoutNumberKeyboradBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_keyborad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids absent from the table. null tells the caller that this mapper has
    // no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // In the multi-view overload, a null or empty array returns null before any table lookup, so
    // views[0] below never goes out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // When the id is known, only the first view's tag is checked, and a null tag throws. No case
    // builds a binding here, so every call that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_common_0" gives the resource id of dialog_common. The map
    // returns a boxed Integer or null, and the ternary below keeps a null from being unboxed into
    // the int return value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives "_all" for 0 and null for every other id, because SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added. It is a fresh instance on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A single static table read only by convertBrIdToString. As a nested class, it is initialised
   * on first use of sKeys rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so id 0 is the sole id that converts to a non-null string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP: tag string to resource id. Renaming or adding a
   * layout means keeping three places in step: the put in the static block above, the case string
   * in getDataBinder and the key here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap built with capacity 30 for its thirty entries. Java initialises this nested class
     * on first access, so the map is filled on the first getLayoutId call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key follows the "layout/<name>_0" form that getDataBinder compares view tags against.
      // A repeated key would make the later put replace the earlier value.
      sKeys.put("layout/activity_fight_0", com.melroza.sleephelper.R.layout.activity_fight);
      sKeys.put("layout/activity_get_hero_0", com.melroza.sleephelper.R.layout.activity_get_hero);
      sKeys.put("layout/activity_gold_coin_0", com.melroza.sleephelper.R.layout.activity_gold_coin);
      sKeys.put("layout/activity_login_0", com.melroza.sleephelper.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.melroza.sleephelper.R.layout.activity_main);
      sKeys.put("layout/activity_profit_0", com.melroza.sleephelper.R.layout.activity_profit);
      sKeys.put("layout/activity_register_0", com.melroza.sleephelper.R.layout.activity_register);
      sKeys.put("layout/activity_rich_text_0", com.melroza.sleephelper.R.layout.activity_rich_text);
      sKeys.put("layout/activity_setting_0", com.melroza.sleephelper.R.layout.activity_setting);
      sKeys.put("layout/activity_withdraw_0", com.melroza.sleephelper.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_circle_progress_0", com.melroza.sleephelper.R.layout.dialog_circle_progress);
      sKeys.put("layout/dialog_common_0", com.melroza.sleephelper.R.layout.dialog_common);
      sKeys.put("layout/dialog_common_double_0", com.melroza.sleephelper.R.layout.dialog_common_double);
      sKeys.put("layout/dialog_fight_reward_0", com.melroza.sleephelper.R.layout.dialog_fight_reward);
      sKeys.put("layout/dialog_hero_detail_0", com.melroza.sleephelper.R.layout.dialog_hero_detail);
      sKeys.put("layout/dialog_hero_get_fail_0", com.melroza.sleephelper.R.layout.dialog_hero_get_fail);
      sKeys.put("layout/dialog_input_0", com.melroza.sleephelper.R.layout.dialog_input);
      sKeys.put("layout/dialog_new_user_reward_0", com.melroza.sleephelper.R.layout.dialog_new_user_reward);
      sKeys.put("layout/dialog_privacy_0", com.melroza.sleephelper.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_sign_reward_0", com.melroza.sleephelper.R.layout.dialog_sign_reward);
      sKeys.put("layout/fragment_account_0", com.melroza.sleephelper.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_add_0", com.melroza.sleephelper.R.layout.fragment_account_add);
      sKeys.put("layout/fragment_me_0", com.melroza.sleephelper.R.layout.fragment_me);
      sKeys.put("layout/fragment_money_0", com.melroza.sleephelper.R.layout.fragment_money);
      sKeys.put("layout/fragment_sleephelper_0", com.melroza.sleephelper.R.layout.fragment_sleephelper);
      sKeys.put("layout/item_account_list_0", com.melroza.sleephelper.R.layout.item_account_list);
      sKeys.put("layout/item_profit_record_0", com.melroza.sleephelper.R.layout.item_profit_record);
      sKeys.put("layout/item_withdraw_percent_list_0", com.melroza.sleephelper.R.layout.item_withdraw_percent_list);
      sKeys.put("layout/item_withdraw_record_0", com.melroza.sleephelper.R.layout.item_withdraw_record);
      // The last of the thirty entries, matching LAYOUT_LAYOUTNUMBERKEYBORAD. A layout missing
      // here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/layout_number_keyborad_0", com.melroza.sleephelper.R.layout.layout_number_keyborad);
    }
  }
}
