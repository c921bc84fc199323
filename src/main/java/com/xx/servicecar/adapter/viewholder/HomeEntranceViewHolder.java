/*
 * Handles taps on the home screen's six entrance buttons by starting the matching screen. Buy,
 * sell and "more" open MainActivity with jumpToMain 1, 2 and 3. Logistics opens directly. Rent and
 * licence first read the stored user through DBManager and send the user to LoginActivity when no
 * token is stored.
 */
package com.xx.servicecar.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.LogisticsActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.ServiceRentActivity;
import com.xx.servicecar.activity.SilenceDealActivity;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.BaseUtil;

public class HomeEntranceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private TextView tv_buycar,tv_sellcar,tv_rent,tv_carlicense,tv_logistics,tv_home_more;
    /**
     * The stored token as read on the last click; a missing stored user or empty token clears it.
     */
    private String token;

    /**
     * A single onClick serves all six views and tells them apart by view id.
     */
    public HomeEntranceViewHolder(View itemView, Context context){
        super(itemView);
        this.context = context;
        tv_buycar = (TextView)itemView.findViewById(R.id.tv_buycar);
        tv_buycar.setOnClickListener(this);
        tv_sellcar = (TextView)itemView.findViewById(R.id.tv_sellcar);
        tv_sellcar.setOnClickListener(this);
        tv_rent = (TextView)itemView.findViewById(R.id.tv_rent);
        tv_rent.setOnClickListener(this);
        tv_logistics = (TextView)itemView.findViewById(R.id.tv_logistics);
        tv_logistics.setOnClickListener(this);
        tv_carlicense = (TextView)itemView.findViewById(R.id.tv_carlicense);
        tv_carlicense.setOnClickListener(this);
        tv_home_more = (TextView)itemView.findViewById(R.id.tv_home_more);
        tv_home_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_buycar:
                context.startActivity(new Intent(context, MainActivity.class).putExtra("jumpToMain",1));
                break;
            case R.id.tv_sellcar:
                context.startActivity(new Intent(context,MainActivity.class).putExtra("jumpToMain",2));
                break;
            case R.id.tv_rent:
                // The user is reloaded on every tap, so a login or logout since the last tap takes
                // effect at once.
                UserInfoBean userInfoBean = DBManager.getInstance(context).loadUserData();
                if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
                    token = userInfoBean.token;
                } else {
                    token = null;
                }
                if (BaseUtil.isEmpty(token)){
                    Intent intent = new Intent(context,LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the login screen start even when context is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    context.startActivity(new Intent(context, ServiceRentActivity.class));
                }
                break;
            case R.id.tv_logistics:
                context.startActivity(new Intent(context,LogisticsActivity.class));
                break;
            case R.id.tv_carlicense:
                // Same login check as the rent entry, leading to SilenceDealActivity instead.
                UserInfoBean userInfoBeans = DBManager.getInstance(context).loadUserData();
                if (userInfoBeans != null && !BaseUtil.isEmpty(userInfoBeans.token)) {
                    token = userInfoBeans.token;
                } else {
                    token = null;
                }
                if (BaseUtil.isEmpty(token)){
                    Intent intent = new Intent(context,LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    context.startActivity(new Intent(context, SilenceDealActivity.class));
                }
                break;
            // The "more" entry reuses MainActivity with jumpToMain 3.
            case R.id.tv_home_more:
                context.startActivity(new Intent(context,MainActivity.class).putExtra("jumpToMain",3));
                break;
            default:
                break;

        }
    }
}
