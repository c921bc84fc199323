/*
 * Shows a grid of fourteen service tiles and routes each tap to a screen. initData builds one
 * ServiceBean per tile from the parallel names and icons arrays, hands the list to ServiceAdapter
 * and installs a click listener. On every tap the listener reloads the stored user and then
 * switches on the tile position. Some tiles need a non-empty token and send logged-out users to
 * LoginActivity, while others open directly. The first tile is started for a result, and
 * onActivityResult then asks the host MainActivity to jump.
 */
package com.xx.servicecar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.AutoInsuranceQuotesActivity;
import com.xx.servicecar.activity.AutoInsuranceServiceActivity;
import com.xx.servicecar.activity.DriverJobActivity;
import com.xx.servicecar.activity.FastValuationActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.LogisticsActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.ServiceRentActivity;
import com.xx.servicecar.activity.SilenceDealActivity;
import com.xx.servicecar.activity.ToBuyListActivity;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.adapter.ServiceAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.ServiceBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.widget.CenteredToolbar;

import java.util.ArrayList;

public class ServiceFragment extends Fragment {
    @BindView(R.id.service_gridView)
    GridView serviceGridView;
    @BindView(R.id.toolbar)
    CenteredToolbar toolbar;
    ServiceAdapter adapter;
    /**
     * token and iskeeper are refreshed from the stored user on each grid tap, before the switch
     * reads them.
     */
    String token = "";
    private boolean iskeeper = false;
    /**
     * names and icons are parallel: entry i of each labels and draws tile i, and the click switch
     * uses the same index. Adding or moving a tile therefore means changing both arrays, the loop
     * bound in initData and the matching case together.
     */
    String[] names = {"车证办理", "车险服务", "车险报价", "买车", "快速估价", "融资租赁", "司机求职", "卖车",
            "物流动态", "车管查询", "运管查询", "车证报价", "加气优惠", "求购"};
    int[] icons = {R.mipmap.icon_service_annual, R.mipmap.icon_service_car_insurance, R.mipmap.icon_service_offer,
            R.mipmap.icon_service_buy_car, R.mipmap.icon_service_evaluate, R.mipmap.icon_service_rent,
            R.mipmap.icon_service_release, R.mipmap.icon_service_sell_car, R.mipmap.icon_service_dynamic,
            R.mipmap.icon_service_cg_query, R.mipmap.icon_service_yg_query,
            R.mipmap.icon_service_car_license, R.mipmap.icon_service_preferential, R.mipmap.icon_service_purchase};

    public static ServiceFragment newInstance() {
        ServiceFragment serviceFragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.title_service);
        toolbar.setNavigationIcon(null);
        initData();
        return view;
    }

    private void initData() {
        ArrayList<ServiceBean> list = new ArrayList<>();
        // The bound 14 equals the length of both arrays; a larger bound would throw
        // ArrayIndexOutOfBoundsException, and a smaller one would drop tiles.
        for (int i = 0; i < 14; i++) {
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.icon = icons[i];
            serviceBean.name = names[i];
            list.add(serviceBean);
        }
        adapter = new ServiceAdapter(getActivity(), list);
        serviceGridView.setAdapter(adapter);
        serviceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the database on every tap means a login finished in another screen takes
                // effect on the next tap without recreating the fragment.
                UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
                if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
                    token = userInfoBean.token;
                    iskeeper = userInfoBean.keeper;
                } else {
                    // When logged out only token is cleared; iskeeper keeps its last value, but it
                    // is read only in a case that first requires a token.
                    token = "";
                }
                // Positions 0, 1, 2, 4, 5 and 11 require login; positions 3, 6, 7, 8, 9, 10, 12
                // and 13 open their screen whether or not a user is stored.
                switch (position) {
                    case 0:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // The login screen is started with FLAG_ACTIVITY_NEW_TASK; the same
                            // login branch is repeated for every tile that needs a token.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Request code 19 ties this launch to onActivityResult, which reacts
                            // only to that code together with RESULT_OK.
                            startActivityForResult(new Intent(getActivity(), SilenceDealActivity.class),19);
                        }
                        break;
                    case 1:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), AutoInsuranceServiceActivity.class));
                        }
                        break;
                    case 2:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), AutoInsuranceQuotesActivity.class));
                        }
                        break;
                    case 3:
                        // The buy and sell tiles (positions 3 and 7) do not open screens of their
                        // own; they start MainActivity with jumpToMain set to 1 or 2.
                        startActivity(new Intent(getActivity(), MainActivity.class).putExtra("jumpToMain", 1));
                        break;
                    case 4:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), FastValuationActivity.class));
                        }
                        break;
                    case 5:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Passes the keeper flag from the stored user, so ServiceRentActivity
                            // receives it as the iskeeper extra.
                            startActivity(new Intent(getActivity(), ServiceRentActivity.class).putExtra("iskeeper", iskeeper));
                        }
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), DriverJobActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), MainActivity.class).putExtra("jumpToMain", 2));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), LogisticsActivity.class));
                        break;
                    case 9:
                        // Positions 9, 10, 11 and 12 share WebViewActivity and differ only in the
                        // type extra, which runs from 1 to 4 in tile order.
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", 1));
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", 2));
                        break;
                    case 11:
                        if (BaseUtil.isEmpty(token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", 3));
                        }
                        break;
                    case 12:
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("type", 4));
                        break;
                    case 13:
                        startActivity(new Intent(getActivity(), ToBuyListActivity.class));
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the first tile's screen triggers jump(). The cast requires
        // the hosting activity to be a MainActivity; any other host would raise ClassCastException
        // here.
        if (resultCode==Activity.RESULT_OK&&requestCode==19){
            ((MainActivity)getActivity()).jump();
        }
    }
}
