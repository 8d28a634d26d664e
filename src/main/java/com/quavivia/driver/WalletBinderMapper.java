/*
 * Resolves data binding classes for nine wallet and empty-state layouts, checking each inflated
 * view's tag before building a binding. layoutIds turns a layout resource id into a local index 1
 * to 9, getDataBinder switches on that index and compares the view tag with the expected
 * "layout/<name>_0" string, and LayoutTags gives the reverse lookup from tag to resource id for
 * getLayoutId. KeyNames maps binding variable ids to their names. Layouts this mapper does not
 * know yield null or 0, leaving them to the mapper returned by collectDependencies.
 */
package com.quavivia.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.quavivia.driver.databinding.DefaultEmptyBindingImpl;
import com.quavivia.driver.databinding.WalletAccountActivityBindingImpl;
import com.quavivia.driver.databinding.WalletPersonalBindingImpl;
import com.quavivia.driver.databinding.WalletFinanceActivityBindingImpl;
import com.quavivia.driver.databinding.WalletFinanceDetailActBindingImpl;
import com.quavivia.driver.databinding.WalletFinanceListActBindingImpl;
import com.quavivia.driver.databinding.WalletFinanceListItemBindingImpl;
import com.quavivia.driver.databinding.WithdrawListBindingImpl;
import com.quavivia.driver.databinding.WithdrawRecordItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletBinderMapper extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_DEFAULT_EMPTY = 1;
  private static final int LAYOUT_WALLET_ACCOUNT = 2;
  private static final int LAYOUT_WALLET_CONFIRM_ACCOUNT = 3;
  private static final int LAYOUT_WALLET_FINANCE = 4;
  private static final int LAYOUT_WALLET_FINANCEDETAIL = 5;
  private static final int LAYOUT_WALLET_FINANCELIST = 6;
  private static final int LAYOUT_WALLET_FINANCELIST_ITEM = 7;
  private static final int LAYOUT_WALLET_WITHDRAW_LIST = 8;
  private static final int LAYOUT_WALLET_WITHDRAW_RECORD_ITEM = 9;

  // Maps layout resource ids to the local indices used in the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.default_empty, LAYOUT_DEFAULT_EMPTY);
    layoutIds.put(R.layout.wallet_account_activity, LAYOUT_WALLET_ACCOUNT);
    layoutIds.put(R.layout.wallet_confirm_account_activity, LAYOUT_WALLET_CONFIRM_ACCOUNT);
    layoutIds.put(R.layout.wallet_finance_activity, LAYOUT_WALLET_FINANCE);
    layoutIds.put(R.layout.wallet_financedetail_act, LAYOUT_WALLET_FINANCEDETAIL);
    layoutIds.put(R.layout.wallet_financelist_act, LAYOUT_WALLET_FINANCELIST);
    layoutIds.put(R.layout.wallet_financelist_act_item, LAYOUT_WALLET_FINANCELIST_ITEM);
    layoutIds.put(R.layout.wallet_withdraw_list_activity, LAYOUT_WALLET_WITHDRAW_LIST);
    layoutIds.put(R.layout.wallet_withdraw_record_item, LAYOUT_WALLET_WITHDRAW_RECORD_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.wallet_finance_activity gives 4, selecting LAYOUT_WALLET_FINANCE; a layout
    // id not put in the static block gives 0, skips the switch and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Every known layout must carry its tag; a null tag throws rather than returning null, so a
      // view inflated without binding metadata fails at once.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout and otherwise throws
      // IllegalArgumentException naming the layout and the tag received.
      switch (localizedLayoutId) {
        case  LAYOUT_DEFAULT_EMPTY: {
          if ("layout/default_empty_0".equals(tag)) {
            return new DefaultEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_ACCOUNT: {
          if ("layout/wallet_account_activity_0".equals(tag)) {
            return new WalletAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_account_activity is invalid. Received: " + tag);
        }
        // The confirm-account layout is bound by WalletPersonalBindingImpl, not a class named
        // after the layout, so renaming either must keep this pairing.
        case  LAYOUT_WALLET_CONFIRM_ACCOUNT: {
          if ("layout/wallet_confirm_account_activity_0".equals(tag)) {
            return new WalletPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_confirm_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_FINANCE: {
          if ("layout/wallet_finance_activity_0".equals(tag)) {
            return new WalletFinanceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_finance_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_FINANCEDETAIL: {
          if ("layout/wallet_financedetail_act_0".equals(tag)) {
            return new WalletFinanceDetailActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_financedetail_act is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_FINANCELIST: {
          if ("layout/wallet_financelist_act_0".equals(tag)) {
            return new WalletFinanceListActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_financelist_act is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_FINANCELIST_ITEM: {
          if ("layout/wallet_financelist_act_item_0".equals(tag)) {
            return new WalletFinanceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_financelist_act_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_WITHDRAW_LIST: {
          if ("layout/wallet_withdraw_list_activity_0".equals(tag)) {
            return new WithdrawListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET_WITHDRAW_RECORD_ITEM: {
          if ("layout/wallet_withdraw_record_item_0".equals(tag)) {
            return new WithdrawRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_record_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds; a matched layout always returns or throws
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked; a null tag throws, and otherwise
    // this method returns null, as it does for unknown layouts.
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
    // A null tag maps to 0 instead of reaching HashMap.get, matching the 0 returned for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/wallet_withdraw_record_item_0" gives R.layout.wallet_withdraw_record_item;
    // unboxing a null would throw, hence the null check before returning.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 resolve to names such as 1 to "data"; any other id yields null from
    // SparseArray.get.
    String tmpVal = KeyNames.keyNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base-adapter mapper so the data binding runtime can also consult it for
    // layouts and ids not handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTags {
    /**
     * Its keys are the same tag strings getDataBinder compares, each paired with the layout id
     * that layoutIds maps to the matching local index, so the two tables must be edited together.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(9);

    static {
      layoutTags.put("layout/default_empty_0", R.layout.default_empty);
      layoutTags.put("layout/wallet_account_activity_0", R.layout.wallet_account_activity);
      layoutTags.put("layout/wallet_confirm_account_activity_0", R.layout.wallet_confirm_account_activity);
      layoutTags.put("layout/wallet_finance_activity_0", R.layout.wallet_finance_activity);
      layoutTags.put("layout/wallet_financedetail_act_0", R.layout.wallet_financedetail_act);
      layoutTags.put("layout/wallet_financelist_act_0", R.layout.wallet_financelist_act);
      layoutTags.put("layout/wallet_financelist_act_item_0", R.layout.wallet_financelist_act_item);
      layoutTags.put("layout/wallet_withdraw_list_activity_0", R.layout.wallet_withdraw_list_activity);
      layoutTags.put("layout/wallet_withdraw_record_item_0", R.layout.wallet_withdraw_record_item);
    }
  }

  private static class KeyNames {
    /**
     * Index 0 holds "_all" and 1 to 7 hold the binding variable names returned by
     * convertBrIdToString.
     */
    static final SparseArray<String> keyNames = new SparseArray<String>(9);

    static {
      keyNames.put(0, "_all");
      keyNames.put(1, "data");
      keyNames.put(2, "callback");
      keyNames.put(3, "model");
      keyNames.put(4, "finance");
      keyNames.put(5, "resImgId");
      keyNames.put(6, "desc");
      keyNames.put(7, "financeInfo");
    }
  }
}
