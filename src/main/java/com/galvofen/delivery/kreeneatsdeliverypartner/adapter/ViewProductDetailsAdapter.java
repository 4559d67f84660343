/*
 * Shows the line items of one order, one row per record, and fills five text views with the
 * product's name, count, price, quantity and total price. Like the order adapter, it keeps the
 * caller's list reference and replaces it wholesale in setDataSetChanged.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonOrderedDetailsDTO;

import java.util.List;

public class ViewProductDetailsAdapter extends RecyclerView.Adapter<ViewProductDetailsAdapter.ViewHolderProductDetailsAdapter> {

    Context mContext;
    List<JsonOrderedDetailsDTO> orderDetailsDTO;

    public ViewProductDetailsAdapter(Context mContext, List<JsonOrderedDetailsDTO> orderDetailsDTO) {
        this.mContext = mContext;
        this.orderDetailsDTO = orderDetailsDTO;
    }

    /**
     * Stores the new list without copying it and redraws every row; the list must not be null
     * because getItemCount calls size on it.
     */
    public void setDataSetChanged(List<JsonOrderedDetailsDTO> orderDetailsDTO)
    {
        this.orderDetailsDTO = orderDetailsDTO;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolderProductDetailsAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated from the stored context, not from the parent's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_product_details,parent,false);
        return new ViewHolderProductDetailsAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderProductDetailsAdapter holder, int position) {
        // Each of the five fields is read from the record at this position and written to its
        // matching view.
        holder.productName.setText(orderDetailsDTO.get(position).getProductName());
        holder.count.setText(orderDetailsDTO.get(position).getCount());
        holder.price.setText(orderDetailsDTO.get(position).getPrice());
        holder.quantity.setText(orderDetailsDTO.get(position).getProductQuantity());
        holder.totalPrice.setText(orderDetailsDTO.get(position).getProductTotalPrice());
    }

    @Override
    public int getItemCount() {
        return orderDetailsDTO.size();
    }

    class ViewHolderProductDetailsAdapter extends RecyclerView.ViewHolder{
        TextView productName,count,price,quantity,totalPrice;
        /**
         * The five views are looked up once when the holder is created, so binding only sets their
         * text.
         */
        public ViewHolderProductDetailsAdapter(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            count = itemView.findViewById(R.id.count);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.productQuantity);
            totalPrice = itemView.findViewById(R.id.productTotalPrice);
        }
    }
}
