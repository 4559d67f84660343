/*
 * Binds ordered-list records to rows that each show one order ID, and forwards a tap on that ID to
 * a CurrentOrderListener. The list reference is stored as given, not copied, and dataSetChanged
 * swaps it out wholesale and then redraws every row.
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
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonLoadOrderedListDTO;

import java.util.List;

public class ViewCurrentOrderAdapter extends RecyclerView.Adapter<ViewCurrentOrderAdapter.ViewHolderCurrentOrder> {


    Context currentOrderContext;
    List<jsonLoadOrderedListDTO> currentOrderDTOList;
    CurrentOrderListener currentOrderListener;
    private LayoutInflater inflater;
    /**
     * Callback for a tapped row; it receives that row's order ID.
     */
    public interface CurrentOrderListener{
        void onOrderNumberSelected(String orderNumber);
    }

    public ViewCurrentOrderAdapter(Context context,List<jsonLoadOrderedListDTO> currentOrderDTOList,
                                   CurrentOrderListener currentOrderListener)
    {
        this.currentOrderContext = context;
        this.currentOrderDTOList = currentOrderDTOList;
        this.currentOrderListener = currentOrderListener;
    }

    /**
     * The new list must not be null, because getItemCount calls size on it.
     */
    public void dataSetChanged(List<jsonLoadOrderedListDTO> currentOrderDTOList)
    {
        this.currentOrderDTOList = currentOrderDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderCurrentOrder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_current_orders,parent,
                false);
        return new ViewHolderCurrentOrder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderCurrentOrder holder, int position) {
        // The row shows only the record's order ID.
        holder.orderNo.setText(currentOrderDTOList.get(position).getOrderedID());
    }

    @Override
    public int getItemCount() {
        return currentOrderDTOList.size();
    }

    class ViewHolderCurrentOrder extends RecyclerView.ViewHolder{
        TextView orderNo;
        public ViewHolderCurrentOrder(@NonNull View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.orderNumber);
            orderNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because a holder is reused for different
                    // rows as the list scrolls.
                    int pos = getAdapterPosition();
                    jsonLoadOrderedListDTO currentOrderDTO = currentOrderDTOList.get(pos);
                    currentOrderListener.onOrderNumberSelected(currentOrderDTO.getOrderedID()); // through interface
                }
            });

        }
    }
}
