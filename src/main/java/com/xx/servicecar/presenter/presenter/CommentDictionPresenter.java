package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 获取字典信息的Presenter接口类
 */
public interface CommentDictionPresenter {

    /**
     * 获取车辆类型列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getVehicleType(Context context, int type);

    /**
     * 获取车辆排放标准列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getEmissionStandBean(Context context, int type);

    /**
     * 获取车辆经销类型列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getPurchaseType(Context context, int type);

    /**
     * 获取车辆驾驶方式列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getFindDriveForm(Context context, int type);

    /**
     * 获取车辆能源类型列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getFulWayType(Context context, int type);

    /**
     * 获取车辆档位列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getFindGrade(Context context, int type);

    /**
     * 获取车辆出售类型列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getFindSellType(Context context, int type);

    /**
     * 获取车辆引擎类型列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getEngineBrandType(Context context, int type);

    /**
     * 获取车辆车龄列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getVehicleAge(Context context, int type);

    /**
     * 获取车辆驱动方式列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getDriveformType(Context context, int type,String  modelLogo);

    /**
     * 获取保险公司列表
     *
     * @param context 上下文
     * @param type    列表类型
     */
    void getCarInsuranceCompany(Context context, int type);

    /**
     * 获取保险报价方式
     */
    void getInsuranceQuoteMethod(Context context, int type);

    /**
     * Fetches the sex option list, tagged by type like the other lookups in this interface. Every
     * lookup here returns nothing, so results must reach the caller some other way. Only
     * getDriveformType differs: it takes an extra modelLogo string alongside type, so the two
     * values must stay in that order.
     */
    void getFindSex(Context context, int type);


}
