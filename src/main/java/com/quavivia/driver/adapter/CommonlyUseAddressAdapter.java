/*
 * Lists the commonly used addresses in a RecyclerView, showing each entry's address-type name, POI
 * name and POI address. The list is handed in by the caller and used as given, and
 * onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and bindViewHolder. Taps
 * on a row's container go to a CommonlyUseAddressClickListener built with this adapter and the
 * holder. ItemClickListener is a one-method interface taking a row position, held in
 * itemClickListener through its getter and setter.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

public class CommonlyUseAddressAdapter extends RecyclerView.Adapter{
    ItemClickListener itemClickListener;
    private List<DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList> addresses;
    private Context context;
    /**
     * Stores the list without copying; it must not be null, since getItemCount calls size on it.
     */
    public CommonlyUseAddressAdapter(List<DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList> addresses, Context context){
        this.addresses = addresses;
        this.context = context;
    }

    public List<DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList> getAddresses() {
        return addresses;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller has to notify the
     * adapter before the rows change.
     */
    public void setAddresses(List<DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList> addresses) {
        this.addresses = addresses;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_commonly_used_address_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList address = addresses.get(position);
        // The title is reset to empty text when the type name is empty, so a recycled holder never
        // shows the previous entry's title.
        if(!TextUtils.isEmpty(address.getAddressTypeName())){
            holder.title.setText(address.getAddressTypeName());
        }else{
            holder.title.setText("");
        }
        if(!TextUtils.isEmpty(address.getPoiName())){
            // VISIBLE is set again here because a recycled holder may have been made invisible by
            // an earlier entry with no POI name.
            holder.poi_name.setVisibility(View.VISIBLE);
            holder.poi_name.setText(address.getPoiName());
        }else{
            // INVISIBLE keeps the space the view takes in the layout, unlike GONE; the old text
            // stays in the view but is hidden.
            holder.poi_name.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(address.getPoiAddress())){
            holder.poi_address.setVisibility(View.VISIBLE);
            holder.poi_address.setText(address.getPoiAddress());
        }else{
            // Same rule as the POI name: an empty POI address hides the line but keeps its space.
            holder.poi_address.setVisibility(View.INVISIBLE);
        }
        holder.itemContainer.setOnClickListener(new CommonlyUseAddressClickListener(this, holder));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_commonly_use_address_container)
        LinearLayout itemContainer;
        @BindView(R.id.item_commonly_use_address_title)
        TextView title;
        @BindView(R.id.item_commonly_use_address_top)
        TextView poi_name;
        @BindView(R.id.item_commonly_use_addres_bottom)
        TextView poi_address;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
