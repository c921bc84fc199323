/*
 * Loads lists of CommentBean options from ServiceCarClient and hands each list to a single
 * CommentListDataView. The lists cover drive forms, insurers, sexes, grades, quote methods,
 * purchase and sell types, vehicle types, fuel ways, engine brands, ages and emission standards.
 * Every method has the same shape: take the HeadData map for the context, add at most one extra
 * key, call one client method, then pass response.data and the caller's type to
 * getCommentListDataSuccess, or pass the message to getFailer. Because all lists arrive through
 * that one success method, the type argument is what lets the view tell which list it received.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.CommentDictionPresenter;
import com.xx.servicecar.view.CommentListDataView;

import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class CommentDictionPresenterImp implements CommentDictionPresenter{

    /**
     * One view is shared by every request here, so a single presenter may deliver several lists to
     * it, and the view must sort them by type.
     */
    private CommentListDataView commentListDataView;

    public CommentDictionPresenterImp(CommentListDataView commentListDataView) {
        this.commentListDataView = commentListDataView;
    }

    @Override
    public void getFindDriveForm(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);

        ServiceCarClient.getFindDriveForm(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                // Failures carry only the message, not the type, so this call alone does not tell
                // the view which list failed to load.
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getDriveformType(Context context, final int type,String modelLogo) {
        Map<String,Object> baseMap=HeadData.getData(context);
        baseMap.put("modelLogo",modelLogo);
        ServiceCarClient.getDriveformType(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getCarInsuranceCompany(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.getCarInsuranceCompany(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getFindSex(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.getFindSex(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getFindGrade(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.getFindGrade(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getInsuranceQuoteMethod(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.getInsuranceQuoteMethod(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getPurchaseType(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);

        ServiceCarClient.getPurchaseType(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getFindSellType(Context context, final int type) {
        Map<String,Object> map= HeadData.getData(context);

        ServiceCarClient.getFindSellType(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getVehicleType(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);

        ServiceCarClient.getVehicleType(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getFulWayType(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);
        baseMap.put("parentCode","fuelWay");
        ServiceCarClient.getFulWayType(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getEngineBrandType(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);
        baseMap.put("parentCode","engineBrand");
        ServiceCarClient.getEngineBrandType(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getVehicleAge(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);
        ServiceCarClient.getVehicleAge(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    @Override
    public void getEmissionStandBean(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);
        ServiceCarClient.getEmissionStandBean(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }

    /**
     * Buy-side drive form options. Like the rest, it echoes type back on success and reports
     * failures by message only.
     */
    public void getToBuyDriveFormBean(Context context, final int type) {
        Map<String,Object> baseMap=HeadData.getData(context);
        ServiceCarClient.getToBuyDriveFormBean(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                commentListDataView.getCommentListDataSuccess(response.data,type);
            }

            @Override
            public void onFailures(String message) {
                commentListDataView.getFailer(message);
            }
        });
    }


}
