package com.xx.servicecar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MyCarListActivity;
import com.xx.servicecar.activity.MyCollectActivity;
import com.xx.servicecar.activity.MyOrderActivity;
import com.xx.servicecar.activity.MyPublishJobActivity;
import com.xx.servicecar.activity.MyPublishToBuyActivity;
import com.xx.servicecar.activity.MyPublishToSellActivity;
import com.xx.servicecar.activity.MyWalletActivity;
import com.xx.servicecar.activity.RecommentFriendsActivity;
import com.xx.servicecar.activity.SettingActivity;
import com.xx.servicecar.activity.UserInfoActivity;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MsgEvent;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.MyRxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    private Disposable disposable;

    public MyFragment() {
    }

    public static MyFragment newInstance() {
        MyFragment myFragment = new MyFragment();
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);

     UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
        if (null != userInfoBean) {

            if (null != userInfoBean.sysUser) {
                BaseUtil.loadRoundImage(getActivity(), userInfoBean.sysUser.headImgUrl, ivHead);
                tvName.setText(userInfoBean.sysUser.name);
            }else{
                tvName.setText("登录/注册");
            }

         }else{
            tvName.setText("登录/注册");

        }

        disposable = MyRxBus.get()
                .toObservable(MsgEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgEvent>() {
                    @Override
                    public void accept(MsgEvent bean) throws Exception {
                        if ("MyFragment".equals(bean.getRequest())) {
                           // Without a stored user the login prompt is shown, as when detached.
                           if (null!= getActivity() && null != DBManager.getInstance(getActivity()).loadUserData()){
                               UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
                               if (null != userInfoBean) {
                                   if (null != userInfoBean.sysUser) {
                                       if (null != tvName) {
                                           tvName.setText(userInfoBean.sysUser.name);
                                       }
                                       if (null != ivHead) {
                                           BaseUtil.loadRoundImage(getActivity(), userInfoBean.sysUser.headImgUrl, ivHead);

                                       }
                                   }

                               }

                           }else{
                               if (null != tvName) {
                                   tvName.setText("登录/注册");
                               }
                               if (null != ivHead) {
                                   ivHead.setImageResource(R.mipmap.head_default);
                               }
                           }

                        }
                    }
                });


        return view;
    }

    @OnClick({R.id.rl_setting, R.id.rl_mycar_list, R.id.rl_order, R.id.rl_wallet, R.id.rl_collect, R.id.rl_tosell, R.id.rl_tobuy, R.id.rl_job, R.id.rl_recomment_friends, R.id.iv_edit, R.id.iv_head, R.id.tv_name})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }else{
            if (tvName.getText().toString().trim().equals("登录/注册")){
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }else{
                UserInfoBean userInfoBean= DBManager.getInstance(getActivity()).loadUserData();
                if (userInfoBean==null|| BaseUtil.isEmpty(userInfoBean.token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_mycar_list:
                        startActivityForResult(new Intent(getActivity(), MyCarListActivity.class), 118);
                        break;

                    case R.id.rl_order:
                        startActivity(new Intent(getActivity(), MyOrderActivity.class));
                        break;
                    case R.id.rl_wallet:
                        startActivity(new Intent(getActivity(), MyWalletActivity.class));
                        break;
                    case R.id.rl_collect:
                        startActivity(new Intent(getActivity(), MyCollectActivity.class));
                        break;
                    case R.id.rl_tosell:
                        startActivity(new Intent(getActivity(), MyPublishToSellActivity.class));
                        break;
                    case R.id.rl_tobuy:
                        startActivity(new Intent(getActivity(), MyPublishToBuyActivity.class));
                        break;
                    case R.id.rl_job:
                        startActivity(new Intent(getActivity(), MyPublishJobActivity.class));
                        break;

                    case R.id.rl_recomment_friends:
                        startActivity(new Intent(getActivity(), RecommentFriendsActivity.class));
                        break;
                    case R.id.iv_edit:
                        startActivity(new Intent(getActivity(), UserInfoActivity.class));
                        break;
                    case R.id.iv_head:
                        startActivity(new Intent(getActivity(), UserInfoActivity.class));
                        break;


                }

            }


        }

    }

    @Override
    public void onDestroyView() {

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
        if (null != userInfoBean && null != userInfoBean.sysUser) {
            if (null != tvName) {
                tvName.setText(userInfoBean.sysUser.name);
            }

            if (null != ivHead) {
                BaseUtil.loadRoundImage(getActivity(), userInfoBean.sysUser.headImgUrl, ivHead);
            }
        }else {
            if (null != tvName) {
                tvName.setText("登录/注册");
            }

            if (null != ivHead) {
                ivHead.setImageResource(R.mipmap.head_default);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 118) {
             ((MainActivity)getActivity()).jumpSell();
            }
        }

    }
}
