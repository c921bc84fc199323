/*
 * Builds form parameter maps for account registration, invite-code lookup and saving a user's
 * vehicle details, sends each through ServiceCarClient, and reports the outcome to the
 * RegisterView given at construction. Every method starts from the map returned by
 * HeadData.getData(context), adds its own keys, and passes an anonymous BaseCallback that forwards
 * response.data or the failure message to the view. The presenter keeps no state beyond that view,
 * so calls are independent and their results arrive only through the callbacks.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.RegisterPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.RegisterView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RegisterPresenterImp implements RegisterPresenter {

    /**
     * Set once in the constructor and read inside every callback; nothing checks it for null, so a
     * null view would throw when a response arrives.
     */
    private RegisterView registerView;

    public RegisterPresenterImp(RegisterView registerView) {
        this.registerView = registerView;
    }

    /**
     * Only inviteCode and age are checked with BaseUtil.isEmpty, and each is added only when
     * non-empty. Every other argument is always sent, and the three area ids go as raw longs, zero
     * included.
     */
    @Override
    public void register(Context context, String name, String pass, String inviteCode, String userName,
                         String telephone, String age, long long_ProviceId, long long_CityId, long long_AreaId, final boolean isDriver, final boolean isKeeper, File file) {
        Map<String, Object> map = HeadData.getData(context);
        map.put("sysUser.loginName", name);
        map.put("sysUser.password", pass);
        if (!BaseUtil.isEmpty(inviteCode))
            map.put("invitationCode", inviteCode);
        map.put("sysUser.name", userName);
        map.put("sysUser.telephone", telephone);
        if (!BaseUtil.isEmpty(age))
            map.put("age", age);
        // Province and city go under bare keys, while the area id goes under the nested key
        // org.id.
        map.put("province", long_ProviceId);
        map.put("city", long_CityId);
        map.put("org.id", long_AreaId);
        map.put("driver", isDriver);
        map.put("keeper", isKeeper);

        // The file travels beside the map; on success the UserInfoBean in response.data is handed
        // to the view unchanged.
        ServiceCarClient.register(map, file, new BaseCallback<BaseResult<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResult<UserInfoBean> response) {
                registerView.registerSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                registerView.registerFailed(msg);
            }
        });
    }

    public void getInvite(Context context, String phoneNumber) {
        Map<String, Object> map = HeadData.getData(context);
        // Only the phone number is added, under consumerLoginName; the invite code comes back as
        // the String in response.data.
        map.put("consumerLoginName", phoneNumber);
        ServiceCarClient.getInvite(map, new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> response) {
                registerView.getInviteSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                registerView.getInviteFailed(msg);
            }
        });
    }

    public void saveCarInfo(Context context, long userId, String licenceNo, String licenceDate, String insuranceDate, String businsessInsuranceDate,
                            List<File> list) {
        Map<String, Object> map = HeadData.getData(context);
        // userId is always sent, while each of the four text fields below is added only when
        // BaseUtil.isEmpty rejects it; for example an empty licenceNo with a set licenceDate sends
        // userId and licenceDate alone.
        map.put("userId", userId);
        if (!BaseUtil.isEmpty(licenceNo)) {
            map.put("licenceNo", licenceNo);
        }
        if (!BaseUtil.isEmpty(licenceDate)) {
            map.put("licenceDate", licenceDate);
        }
        if (!BaseUtil.isEmpty(insuranceDate)) {
            map.put("insuranceDate", insuranceDate);
        }
        if (!BaseUtil.isEmpty(businsessInsuranceDate)) {
            // The key is spelled businessInsuranceDate, which differs from the parameter name.
            map.put("businessInsuranceDate", businsessInsuranceDate);
        }
        ServiceCarClient.saveCarInfo(map, list, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                registerView.saveSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                registerView.getInviteFailed(msg);
            }
        });
    }
}
