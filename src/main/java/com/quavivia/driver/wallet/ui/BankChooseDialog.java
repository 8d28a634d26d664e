/*
 * Shows a list of bank names that slides up from the bottom and tells a listener which bank the
 * user taps. Callers fill a builder with a context, a bank list and a listener. build() gives
 * these params to a new dialog, and onCreateDialog reads them to inflate the view. A tap on a row
 * goes through BankItemClickListener and the adapter's item listener to selectBank. selectBank
 * moves the selected flag to the tapped item, reports that item and dismisses the dialog. The
 * adapter keeps the caller's own list, so the selected flags are written into the caller's
 * BankItem objects.
 */
package com.quavivia.driver.wallet.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.click.ItemClickListener;

import java.util.List;

public class BankChooseDialog extends DialogFragment {

  /**
   * Call setBanks before the dialog is shown. createView loops over params.banks without a null
   * check, and the adapter's clearSelection also needs the list.
   */
  public static class BankChooseDialogBuilder {

    BankDialogParams config;

    public BankChooseDialogBuilder(Context context) {
      config = new BankDialogParams();
      config.context = context;
    }

    public BankChooseDialogBuilder setBanks(List<BankItem> banks) {
      config.banks = banks;
      return this;
    }

    public BankChooseDialogBuilder setListener(BankSelectListener listener) {
      config.listener = listener;
      return this;
    }

    public BankChooseDialog build() {
      return BankChooseDialog.create(config);
    }
  }

  /**
   * The params live only in this object's field and are never written to fragment arguments. That
   * is why onCreateDialog closes a dialog that is being restored.
   */
  private static class BankDialogParams {
    public Context context;
    public BankSelectListener listener;
    public List<BankItem> banks;
  }

  public interface BankSelectListener {

    void onBankSelected(BankItem item);
  }

  private static BankChooseDialog create(BankDialogParams params) {
    BankChooseDialog dialog = new BankChooseDialog();
    dialog.setParams(params);
    return dialog;
  }

  private void setParams(BankDialogParams params) {
    this.params = params;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The window exists only once the dialog is up.
    Window window = getDialog().getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A restored fragment has lost the builder's params, so it closes rather than being rebuilt.
    if (savedInstanceState != null) {
      dismissAllowingStateLoss();
      return super.onCreateDialog(savedInstanceState);
    }
    Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setContentView(createView());
    return dialog;
  }

  /**
   * This field is null until setParams runs. onCreateDialog reads it through createView, so a
   * dialog created any way other than the builder has no params to use.
   */
  private BankDialogParams params;

  private RecyclerView recyclerView;

  View createView() {
    View view = LayoutInflater.from(params.context).inflate(R.layout.dialog_bank_choose, null);

    recyclerView = view.findViewById(R.id.rv_bank_name);

    View vCancel = view.findViewById(R.id.tv_cancel);
    vCancel.setOnClickListener(new BankChooseDialogDismissListener(this));

    recyclerView.setLayoutManager(new LinearLayoutManager(params.context));
    // 1 is DividerItemDecoration's vertical orientation. It matches the vertical
    // LinearLayoutManager, so the dividers are drawn between rows.
    DividerItemDecoration decoration = new DividerItemDecoration(params.context, 1);
    decoration.setDrawable(ContextCompat.getDrawable(params.context, R.drawable.recycleview_divider));
    recyclerView.addItemDecoration(decoration);

    // scroll to the first bank that is already selected
    int position = 0;
    // If no bank is selected, or the list is empty, position stays 0. For example, flags false,
    // true, true give position 1, because the loop stops at the first match.
    for (int i = 0; i < params.banks.size(); i++) {
      if (params.banks.get(i).isSelected()) {
        position = i;
        break;
      }
    }
    final BankNameAdapter adapter = new BankNameAdapter(params.context, params.banks);
    // The adapter passes the position it has at click time, and this callback uses it to find the
    // item in the adapter's list.
    adapter.setOnItemClickListener(position1 -> selectBank(adapter, position1));
    recyclerView.setAdapter(adapter);
    recyclerView.scrollToPosition(position);
    return view;
  }

  /**
   * If no listener is set, this does nothing, and the dialog is not dismissed either. Every flag
   * is cleared before one is set, so only one item is selected afterwards. For example, tapping
   * row 2 while row 0 was selected leaves only row 2 set.
   */
  private void selectBank(BankNameAdapter adapter, int position) {
    if (params.listener != null) {
      adapter.clearSelection();
      BankItem item = adapter.getItems().get(position);
      item.setSelected(true);
      adapter.notifyDataSetChanged();
      params.listener.onBankSelected(item);
      dismiss();
    }
  }

  /**
   * This is a raw RecyclerView.Adapter, so onBindViewHolder casts each holder back to ViewHolder.
   * The cast holds because every holder comes from inflateViewHolder.
   */
  public static class BankNameAdapter extends RecyclerView.Adapter {

    private List<BankItem> items;
    private Context context;
    /**
     * BankItemClickListener reads this field directly when a row is clicked.
     */
    ItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
      this.listener = listener;
    }

    public BankNameAdapter(Context context, List<BankItem> banks) {
      super();
      this.items = banks;
      this.context = context;
    }

    public List<BankItem> getItems() {
      return this.items;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_ppw_normal, parent, false);
      return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
      BankItem item = items.get(position);
      // A null entry returns before any view is touched, so a recycled holder still shows whatever
      // it was last bound to.
      if (item == null) {
        return;
      }
      holder.tvLabelName.setText(item.getName());
      // Each bind attaches a new listener. That listener reads the holder's position when the
      // click happens, not when the row is bound.
      holder.itemView.setOnClickListener(new BankItemClickListener(this, holder));
      // A selected row gets the plain gray background, and every other row gets the pressable one.
      // notifyDataSetChanged in selectBank applies this to all rows.
      if (item.isSelected()) {
        holder.tvLabelName.setBackgroundResource(R.drawable.bg_gray_radius_5);
      } else {
        holder.tvLabelName.setBackgroundResource(R.drawable.bg_press_gray_radius_5);
      }
    }

    @Override
    public int getItemCount() {
      // A null list shows zero rows.
      return items == null ? 0 : items.size();
    }

    public void clearSelection() {
      for (int i = 0; i < items.size(); i++) {
        items.get(i).setSelected(false);
      }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.tv_content)
      TextView tvLabelName;

      public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
      }
    }
  }

  /**
   * The selected flag can change, and clicks change it in place. So whoever builds the list sees
   * the latest choice in its own objects.
   */
  public static class BankItem {

    private String name;
    private boolean selected;

    public BankItem(String name, boolean selected) {
      this.name = name;
      this.selected = selected;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

  }

}
