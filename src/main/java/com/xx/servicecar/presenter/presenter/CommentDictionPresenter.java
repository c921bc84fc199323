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
     * @param parent  父类
     */
    void getVehicleType(Context context, int parent);

    /**
     * 获取车辆排放标准列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getEmissionStandBean(Context context, int parent);

    /**
     * 获取车辆经销类型列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getPurchaseType(Context context, int parent);

    /**
     * 获取车辆驾驶方式列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getFindDriveForm(Context context, int parent);

    /**
     * 获取车辆能源类型列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getFulWayType(Context context, int parent);

    /**
     * 获取车辆档位列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getFindGrade(Context context, int parent);

    /**
     * 获取车辆出售类型列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getFindSellType(Context context, int parent);

    /**
     * 获取车辆引擎类型列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getEngineBrandType(Context context, int parent);

    /**
     * 获取车辆车龄列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getVehicleAge(Context context, int parent);

    /**
     * 获取车辆驱动方式列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getDriveformType(Context context, int parent,String  categoryId);

    /**
     * 获取保险公司列表
     *
     * @param context 上下文
     * @param parent  父类
     */
    void getCarInsuranceCompany(Context context, int parent);

    /**
     * 获取保险报价方式
     */
    void getInsuranceQuoteMethod(Context context, int parent);

    /**
     * Fetches the sex option list, keyed by parent like the other lookups in this interface. Every
     * lookup here returns nothing, so results must reach the caller some other way. Only
     * getDriveformType differs: it takes an extra categoryId string alongside parent, so the two
     * values must stay in that order.
     */
    void getFindSex(Context context, int parent);


}
