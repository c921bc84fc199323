/*
 * Shows the featured-car grid under a fixed title and opens DetailCarActivity for the tapped car.
 * Each refreshUI call installs a new CarMainAdapter, and the click handler reads the truckSellId
 * from the list passed in, by position.
 */
package com.xx.servicecar.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailCarActivity;
import com.xx.servicecar.adapter.CarMainAdapter;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.widget.MyGridView;

import java.util.List;

public class HomeCarMainViewHolder extends RecyclerView.ViewHolder{
    private TextView name;
    private MyGridView gridView;
    private Context context;

    public HomeCarMainViewHolder(View itemView, Context context){
        super(itemView);
        this.context = context;
        gridView = (MyGridView)itemView.findViewById(R.id.gridView);
        name = (TextView)itemView.findViewById(R.id.tv_title_name);
    }

    public void refreshUI(final List<MainCarBean> carBeanList){
        name.setText("主打车");
        // A new adapter is built on every refresh, so the grid always reflects the list from the
        // latest call.
        CarMainAdapter adapter = new CarMainAdapter(context,carBeanList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes carBeanList directly, so the adapter must show the
                // items in that list's order.
                context.startActivity(new Intent(context, DetailCarActivity.class).putExtra("truckSellId",carBeanList.get(position).truckSellId));
            }
        });
    }
}
