/*
 * Declares the app's HTTP API for Retrofit: each method names a verb and a path, and calling it
 * yields a Call that sends the request only when executed or enqueued. Most arguments arrive
 * through a @QueryMap, so even POST and DELETE methods carry their fields in the query string.
 * @Url methods take an address chosen at run time, @Multipart methods add uploaded files as body
 * parts, and a few paths embed a fixed query parameter to which the map's entries are appended.
 * Every method answers with a BaseResult wrapper, which is what lets BaseCallback handle any of
 * these replies.
 */
package com.xx.servicecar.net;

import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.model.FastValuationBean;
import com.xx.servicecar.model.LinkBean;
import com.xx.servicecar.model.LogisticBean;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.model.PromInfo;
import com.xx.servicecar.model.QuestionBean;
import com.xx.servicecar.model.SellApplyNumBean;
import com.xx.servicecar.model.SilenceBean;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.model.VersionBean;
import com.xx.servicecar.model.WeiXinPayInfoEntity;
import com.xx.servicecar.model.WithDrawBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import xx.com.sidebar.model.CommentBean;

/**
 * Retrofit's create method builds the implementation from these annotations, so a method's
 * signature is its whole contract: changing a path, verb or parameter annotation changes the
 * request sent. Paths that begin with a slash resolve against the host root of the base URL and
 * drop any path segment it has. Some endpoints serve more than one method, for example the address
 * lookup by parent id used for provinces, cities and counties, and do_disabled used both to delete
 * and to take down a purchase request. In those cases the caller's parameters are the only thing
 * that differs in the request.
 */
public interface ServiceCarService {

    /**
     * 1.APP登陆
     */
    @POST("/mobile/authority/do_login")
    Call<BaseResult<UserInfoBean>> login(@QueryMap Map<String, Object> params);

    /**
     * 1.获取用户信息
     */
    @GET()
    Call<BaseResult<UserInfoBean>> getUserInfo(@Url String dynamicUrl);

    /**
     * 1.上传用户信息
     */
    @Multipart
    @POST("/mobile/consumerUser/register")
    Call<BaseResult<UserInfoBean>> register(@QueryMap Map<String, Object> params, @Part MultipartBody.Part files);

    /**
     * Plain registration for when there is no file to upload. Retrofit skips a null part, and
     * OkHttp cannot build a multipart body with no parts, so callers without an image use this
     * overload. Both overloads send the same query fields to the same path. Retrofit throws
     * IllegalArgumentException while building the request if the map, or any key or value in it,
     * is null, so a field with no value has to be left out of the map rather than set to null.
     */
    @POST("/mobile/consumerUser/register")
    Call<BaseResult<UserInfoBean>> register(@QueryMap Map<String, Object> params);

    /**
     * 1.验证验证码是否正确
     */
    @GET("/mobile/consumerUser/checkVerificationCode")
    Call<BaseResult<Boolean>> checkVerifyCode(@QueryMap Map<String, Object> params);

    /**
     * 1.获取验证码
     */
    @GET("/mobile/consumerUser/getTelephoneNumber")
    Call<BaseResult<Boolean>> getVerifyCode(@Query("telephone") String telephone);

    /**
     * 1.忘记密码
     */
    @GET("/mobile/consumerUser/resetPassword")
    Call<BaseResult<Boolean>> setPassword(@QueryMap Map<String, Object> params);

    /**
     * 1.忘记密码  获取验证码
     */
    @GET("/mobile/consumerUser/getTelephoneNumber")
    Call<BaseResult<Boolean>> getForgetVerifyCode(@Query("telephone") String telephone, @Query("forget") String forget);

    /**
     * 1.更新
     */
    @Multipart
    @POST("/mobile/consumerUser/update")
    Call<BaseResult<Boolean>> upUserInfo(@QueryMap Map<String, Object> params, @Part MultipartBody.Part files);

    /**
     * Non-multipart twin of the upUserInfo above, for profile updates that carry no new file. Both
     * overloads hit the same update path and take the same query map; only the body differs, so
     * the server reads the same fields either way. Java picks the overload by argument count at
     * compile time, so passing a null part to the two-argument form still builds a multipart
     * request instead of falling back to this one.
     */
    @POST("/mobile/consumerUser/update")
    Call<BaseResult<Boolean>> upUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 1.是否可以卖车
     */
    @GET("/mobile/truckApplyRecord/do_getMobileApplySum")
    Call<BaseResult<SellApplyNumBean>> getSellNum(@QueryMap Map<String, Object> params);

    /**
     * 1.二手车列表
     */
    @GET("/mobile/truckSell/do_findSellTruckAll")
    Call<BaseResult<List<MainCarBean>>> getBuyCarListData(@QueryMap Map<String, Object> params);
    /**
     * 1.首页banner
     */
    @GET("/mobile/advertisingInfo/do_findIndexBanner")
    Call<BaseResult<List<BannerBean>>> getBannerList(@QueryMap Map<String, Object> params);

    /**
     * 1.首页消息数量计数
     */
    @GET("/mobile/systemMsg/do_countUnReadSystemMsg")
    Call<BaseResult<Integer>> getHomeMessgeCount(@QueryMap Map<String, Object> params);

    /**
     * 我的车辆列表
     *
     */
    @GET("/mobile/truckBaseInfo/do_myTruckList")
    Call<BaseResult<List<MainCarBean>>> getMycarListData(@QueryMap Map<String, Object> params);

    /**
     * 获取订单列表
     *
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getAllOrderList(@QueryMap Map<String, Object> params);

    /**
     * 车队管家列表
     *
     */
    @GET("/mobile/driverApplyJob/do_mobileList")
    Call<BaseResult<List<DriverJobBean>>> getDriverJobListData(@QueryMap Map<String, Object> params);

    /**
     * 物流动态列表
     *
     */
    @GET("/mobile/logisticsDynamic/do_mobileList")
    Call<BaseResult<List<LogisticBean>>> getLogisticsListData(@QueryMap Map<String, Object> params);

    /**
     * 消息列表
     *
     */
    @GET("/mobile/systemMsg/do_listSystemMsg")
    Call<BaseResult<List<MessageBean>>> getMessageListData(@QueryMap Map<String, Object> params);

    /**
     * 消息大类列表
     *
     */
    @GET("/mobile/systemMsg/do_listSystemMsgBigType")
    Call<BaseResult<List<MessageBean>>> getMessageFirstList(@QueryMap Map<String, Object> params);

    /**
     * 按大类删除消息
     *
     */
    @POST("/mobile/systemMsg/do_deleteByBigType")
    Call<BaseResult<Boolean>> deleteMessageFirstData(@QueryMap Map<String, Object> params);

    /**
     * 常见问题
     *
     */
    @GET("/mobile/commonProblems/do_findAll")
    Call<BaseResult<List<QuestionBean>>> getQuestionListData(@QueryMap Map<String, Object> params);

    /**
     * 二手车详情车辆接口
     *
     */
    @GET("/mobile/truckSell/do_getMobileDetail")
    Call<BaseResult<MainCarBean>> getMainCarDetail(@QueryMap Map<String, Object> params);

    /**
     * 购买车辆
     *
     */
    @POST("/mobile/platformTruckBuy/do_addConsumer")
    Call<BaseResult<MainCarBean>> buyCar(@QueryMap Map<String, Object> params);

    /**
     * 车辆接口
     *
     */
    @GET("/mobile/truckSell/do_findMainTruck")
    Call<BaseResult<List<MainCarBean>>> getMainCarList(@QueryMap Map<String, Object> params);

    /**
     * 业务方接口
     *
     */
    @GET("/mobile/truckBaseInfo/do_mobileFindDriveForm")
    Call<BaseResult<List<CommentBean>>> getDriveformType(@QueryMap Map<String, Object> params);

    /**
     * 车辆类型
     *
     */
    @GET("/mobile/truckBaseInfo/do_mobileFindVehicleType")
    Call<BaseResult<List<CommentBean>>> getVehicleType(@QueryMap Map<String, Object> params);

    /**
     * 车辆品牌
     *
     */
    @GET("/mobile/vehicleBrand/do_findMobileIsEnabledTrue")
    Call<BaseResult<List<CommentBean>>> getBrandListData(@QueryMap Map<String, Object> params);

    /**
     * 车系列型号list
     *
     */
    @GET("/mobile/vehicleSeries/do_findMobileModelBySeriesId")
    Call<BaseResult<List<CommentBean>>> getModelListData(@QueryMap Map<String, Object> params);

    /**
     * 车系选择
     *
     */
    @GET("/mobile/vehicleSeries/do_findMobileByBrandId")
    Call<BaseResult<List<CommentBean>>> getDepartListData(@QueryMap Map<String, Object> params);

    /**
     * 车辆所属列表
     *
     */
    @GET("/mobile/vehicleOffice/do_findByOrganization")
    Call<BaseResult<List<CommentBean>>> getCarManageListData(@QueryMap Map<String, Object> params);
    /**
     * 友情链接 车管
     *
     */
    @GET("/mobile/friendlyLink/do_cheGuanQuery")
    Call<BaseResult<LinkBean>> getCarManageQuery(@QueryMap Map<String, Object> params);
    /**
     * 友情链接 管壳
     *
     */
    @GET("/mobile/friendlyLink/do_pipeQuery")
    Call<BaseResult<LinkBean>> getpipeManageQuery(@QueryMap Map<String, Object> params);
    /**
     * 友情链接 充气
     *
     */
    @GET("/mobile/friendlyLink/do_aeratedPreferential")
    Call<BaseResult<LinkBean>> getaeratedQuery(@QueryMap Map<String, Object> params);


    /**
     *订金
     */
    @POST("/mobile/cardOrder/do_add")
    Call<BaseResult<SilenceBean>> getCarsubscribeData(@QueryMap Map<String, Object> params);


    /**
     * 城市选择
     *
     */
    @GET("/mobile/organizationManage/do_findMobileAddressByParentId")
    Call<BaseResult<List<CommentBean>>> getCityListData(@QueryMap Map<String, Object> params);

    /**
     * 县城选择
     *
     */
    @GET("/mobile/organizationManage/do_findMobileAddressByParentId")
    Call<BaseResult<List<CommentBean>>> getCountyListData(@QueryMap Map<String, Object> params);

    /**
     * 手续费
     *
     */
    @POST("/mobile/costSettlement/do_addFinancialWithdraw")
    Call<BaseResult<PromInfo>> getPromptInformation(@QueryMap Map<String, Object> params);

    /**
     * 省份选择
     *
     */
    @GET("/mobile/organizationManage/do_findMobileAddressByParentId")
    Call<BaseResult<List<CommentBean>>> getProvinceListData(@QueryMap Map<String, Object> params);

    /**
     * 留言
     *
     */
    @GET("/mobile/userPublishBuy/do_contactAgentToC")
    Call<BaseResult<Void>> notifyB(@QueryMap Map<String, Object> params);

    /**
     * 保险报价添加
     *
     */
    @Multipart
    @POST("/mobile/vehicleInsuranceQuote/do_add")
    Call<BaseResult<Void>> addInsuranceQuto(@QueryMap Map<String, Object> params, @Part MultipartBody.Part files);

    /**
     * 保险续投保添加
     *
     */
    @Multipart
    @POST("/mobile/vehicleInsuranceContinued/do_add")
    Call<BaseResult<Void>> addAutoInsuranceServiceData(@QueryMap Map<String, Object> params, @Part MultipartBody.Part files);

    /**
     * 求购
     *
     */
    @POST("/mobile/userPublishBuy/do_add")
    Call<BaseResult<ToBuyBean>> addPublishBuyData(@QueryMap Map<String, Object> params);

    /**
     * 求购删除
     *
     */
    @POST("/mobile/userPublishBuy/do_disabled")
    Call<BaseResult<Boolean>> deleteMyTobuy(@QueryMap Map<String, Object> params);

    /**
     * 求购下架
     *
     */
    @POST("/mobile/userPublishBuy/do_disabled")
    Call<BaseResult<Boolean>> soldOutTobuy(@QueryMap Map<String, Object> params);

    /**
     * 融资租赁
     *
     */
    @POST("/mobile/userPublishFinancialLease/do_add")
    Call<BaseResult<Void>> addServiceRent(@QueryMap Map<String, Object> params);

    /**
     * 按车主查找车牌
     *
     */
    @GET("/mobile/truckBaseInfo/do_findLicenceNoByOwner")
    Call<BaseResult<List<MainCarBean>>> findMyOwnerCarList(@QueryMap Map<String, Object> params);

    /**
     * 司机求职详情
     *
     */
    @GET
    Call<BaseResult<DriverJobBean>> getDetailJob(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 车辆项目列表
     *
     */
    @GET
    Call<BaseResult<List<CommentBean>>> getCarProjectListData(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 二手车详情
     *
     */
    @GET
    Call<BaseResult<MainCarBean>> getCarDetail(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 卖车详情
     *
     */
    @GET
    Call<BaseResult<ToSellBean>> getDetailToSell(@Url String dynamicUrl, @QueryMap Map<String, Object> params);
    /**
     * 订单详情
     *
     */
    @GET
    Call<BaseResult<OrderBean>> getDetail(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 排放标准
     *
     */
    @GET("/mobile/dictionary/do_findEmissionStand")
    Call<BaseResult<List<CommentBean>>> getEmissionStandBean(@QueryMap Map<String, Object> params);

    /**
     * 发动机品牌
     *
     */
    @GET("/mobile/dictionary/do_findMobileByParentCode")
    Call<BaseResult<List<CommentBean>>> getEngineBrandType(@QueryMap Map<String, Object> params);

    /**
     * 评价列表
     *
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getEvalList(@QueryMap Map<String, Object> params);

    /**
     * 单双驱
     *
     */
    @GET("/mobile/truckValuationRecord/do_singleDoubleDrive")
    Call<BaseResult<List<CommentBean>>> getFindDriveForm(@QueryMap Map<String, Object> params);

    /**
     * 求职学历
     *
     */
    @GET("/mobile/driverApplyJob/do_findEducationBackground")
    Call<BaseResult<List<CommentBean>>> getFindGrade(@QueryMap Map<String, Object> params);

    /**
     * 销售类型
     *
     */
    @GET("/mobile/dictionary/do_findSellingType")
    Call<BaseResult<List<CommentBean>>> getFindSellType(@QueryMap Map<String, Object> params);

    /**
     * 求职性别
     *
     */
    @GET("/mobile/driverApplyJob/do_findSex")
    Call<BaseResult<List<CommentBean>>> getFindSex(@QueryMap Map<String, Object> params);

    /**
     * 燃油方式
     *
     */
    @GET("/mobile/dictionary/do_findMobileByParentCode")
    Call<BaseResult<List<CommentBean>>> getFulWayType(@QueryMap Map<String, Object> params);

    /**
     * 保险二级类型
     *
     */
    @GET("/mobile/vehicleInsuranceCategory/do_getMobileByParentId")
    Call<BaseResult<List<CommentBean>>> getInsuranceSecTypeList(@QueryMap Map<String, Object> params);

    /**
     * 保险类型
     *
     */
    @GET("/mobile/vehicleInsuranceCategory/do_findMobileAllByEnable")
    Call<BaseResult<List<CommentBean>>> getInsuranceTypeList(@QueryMap Map<String, Object> params);

    /**
     * 查看邀请码
     *
     */
    @POST("/mobile/consumerUser/do_findOneShare")
    Call<BaseResult<String>> getInvite(@QueryMap Map<String, Object> params);

    /**
     * 取消订单
     *
     */
    @POST("/mobile/cardOrder/do_cancel")
    Call<BaseResult<Boolean>> cancelOrder(@QueryMap Map<String, Object> params);

    /**
     * 求购列表
     *
     */
    @GET("/mobile/userPublishBuy/do_listMobile")
    Call<BaseResult<List<ToBuyBean>>> getToBuyCarListData(@QueryMap Map<String, Object> params);

    /**
     * 求购详情
     *
     */
    @GET("/mobile/userPublishBuy/do_getMobileToC")
    Call<BaseResult<ToBuyBean>> getToBuyDetial(@QueryMap Map<String, Object> params);

    /**
     * 已发布的求购列表列表
     *
     */
    @GET("/mobile/userPublishBuy/do_listMySelfMobile")
    Call<BaseResult<List<ToBuyBean>>> getPublishTobuyList(@QueryMap Map<String, Object> params);

    /**
     * 求购车辆型号
     *
     */
    @GET("/mobile/dictionary/do_findGeneralDriveForm")
    Call<BaseResult<List<CommentBean>>> getToBuyDriveFormBean(@QueryMap Map<String, Object> params);

    /**
     * 发布司机求职
     *
     */
    @POST("/mobile/driverApplyJob/do_mobileAdd")
    Call<BaseResult<Void>> publishJob(@QueryMap Map<String, Object> params);

    /**
     * 下架司机求职
     *
     */
    @POST
    Call<BaseResult<Void>> soldOutDriverApplyJob(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 删除司机求职
     *
     */
    @POST
    Call<BaseResult<Void>> deleteMyJob(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 获取省份
     *
     */
    @GET("/mobile/organizationManage/do_findProvice")
    Call<BaseResult<List<CommentBean>>> getProvincesListData(@QueryMap Map<String, Object> params);

    /**
     * 我发布的求职
     *
     */
    @GET("/mobile/driverApplyJob/do_findByOneself")
    Call<BaseResult<List<DriverJobBean>>> getMyPublishList(@QueryMap Map<String, Object> params);

    /**
     * 删除系统消息
     *
     */
    @DELETE
    Call<BaseResult<Boolean>> deleteSystemMessage(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 收藏
     *
     */
    @POST("/mobile/truckCollection/do_addTruckCollection")
    Call<BaseResult<String>> setCollet(@QueryMap Map<String, Object> params);

    /**
     * 取消收藏
     *
     */
    @DELETE
    Call<BaseResult<Boolean>> deleteCollect(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 删除消息
     *
     */
    @DELETE
    Call<BaseResult<Boolean>> deleteMessage(@Url String dynamicUrl, @QueryMap Map<String, Object> params);


    /**
     * 删除车辆
     *
     */
    @DELETE
    Call<BaseResult<Boolean>> deleteMyCar(@Url String dynamicUrl, @QueryMap Map<String, Object> params);

    /**
     * 消费者完成交易
     *
     */
    @POST("/mobile/cardOrder/do_completeToC")
    Call<BaseResult<Boolean>> completOrder(@QueryMap Map<String, Object> params);

    /**
     * 按状态查询订单列表
     *
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getWaitPayList(@QueryMap Map<String, Object> params);

    /**
     * Same order-list path as getAllOrderList, getEvalList and getWaitPayList; these methods
     * differ only in name. Whatever filter picks waiting-for-receipt orders must come from the
     * caller's map, since the annotation adds nothing. For example, a map with two entries yields
     * a GET to this path with exactly those two query parameters, and the server's response
     * decides which orders come back.
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getWaitReceviList(@QueryMap Map<String, Object> params);

    /**
     * Another alias of the order-list GET, so the refund list depends entirely on the parameters
     * the caller supplies; an empty map requests the bare path with no query string. Each returned
     * Call runs only once, and a second execute or enqueue throws IllegalStateException. To reload
     * the list, call this method again or clone the Call.
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getRefunList(@QueryMap Map<String, Object> params);


    /**
     * Fourth alias of the order-list GET, named for orders in progress. Like the other aliases it
     * parses the reply into List<OrderBean>, so every filtered order list shares one item model. A
     * change to the path or result type of one alias leaves the others untouched, and the lists
     * then read from different endpoints.
     */
    @GET("/mobile/cardOrder/do_list")
    Call<BaseResult<List<OrderBean>>> getDealingList(@QueryMap Map<String, Object> params);

    /**
     * 修改车辆
     *
     */
    @POST("/mobile/truckBaseInfo/do_updateMyTruck")
    Call<BaseResult<Void>> updateMyCar(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("/mobile/truckBaseInfo/do_updateMyTruck")
    Call<BaseResult<Void>> updateMyCar(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> files);

    /**
     * 校验车牌号
     *
     */
    @GET("/mobile/truckBaseInfo/do_validatorLicenceNo")
    Call<BaseResult<Boolean>> checkLiscno(@QueryMap Map<String, Object> params);

    /**
     * 我的钱包余额
     *
     */
    @GET("/mobile/userAccount/findAccountBalanceByConsumerUser")
    Call<BaseResult<Double>> getMyWalletBalance(@QueryMap Map<String, Object> params);

    /**
     * 帮我卖车
     *
     */
    @POST("/mobile/truckApproval/do_mobileCustomerSell")
    Call<BaseResult<Void>> sellMyCar(@QueryMap Map<String, Object> params);

    /**
     * File-carrying form of sellMyCar, given a different name instead of an overload. Both post
     * the same query map to the same sell path, so which one to call depends only on whether the
     * caller has parts to send. The text fields still travel in the URL through the query map,
     * while the images travel in the multipart body.
     */
    @Multipart
    @POST("/mobile/truckApproval/do_mobileCustomerSell")
    Call<BaseResult<Void>> sellMyCarPart(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> files);

    /**
     * 快速估值
     *
     */
    @POST("/mobile/truckValuationRecord/do_add")
    Call<BaseResult<FastValuationBean>> fastValuation(@QueryMap Map<String, Object> params);

    /**
     * 二手车下架
     *
     */
    @GET("/mobile/truckSell/do_findMobileShelfTruckSell")
    Call<BaseResult<List<ToSellBean>>> getMyToSellList(@QueryMap Map<String, Object> params);

    /**
     * 评论订单
     *
     */
    @POST("/mobile/cardOrder/do_comment")
    Call<BaseResult<Void>> evalOrder(@QueryMap Map<String, Object> params);

    /**
     * 二手车审核
     *
     */
    @GET("/mobile/truckApproval/do_findMobileShelfTruckApproval")
    Call<BaseResult<List<ToSellBean>>> getMyToSellExamineList(@QueryMap Map<String, Object> params);

    /**
     * 账户明细
     *
     */
    @GET("/mobile/userAccount/findDetailByConsumerUser")
    Call<BaseResult<List<WithDrawBean>>> getWithDrawList(@QueryMap Map<String, Object> params);

    /**
     * banner
     *
     */
    @GET("/mobile/advertisingInfo/do_findSellCarPage")
    Call<BaseResult<List<BannerBean>>> getSellBanner(@QueryMap Map<String, Object> params);

    /**
     * 发布发车辆
     *
     */
    @Multipart
    @POST("/mobile/truckBaseInfo/do_addMyTruck")
    Call<BaseResult<Void>> addMyCar(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> files);

    @POST("/mobile/truckBaseInfo/do_addMyTruck")
    Call<BaseResult<Void>> addMyCar(@QueryMap Map<String, Object> params);

    /**
     * 新增车辆简要信息
     *
     */
    @Multipart
    @POST("/mobile/truckBaseInfo/do_addTruckSimpleImformation")
    Call<BaseResult<Void>> saveCarInfo(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> files);

    /**
     * No-file form of saveCarInfo, sharing its path and verb with the multipart overload above. A
     * POST here has no body, so every field the server reads must be in the query map, and the
     * resulting URL grows with each entry added.
     */
    @POST("/mobile/truckBaseInfo/do_addTruckSimpleImformation")
    Call<BaseResult<Void>> saveCarInfo(@QueryMap Map<String, Object> params);

    /**
     * 微信支付
     *
     */
    @POST("/mobile/wxpay/do_payCardOrder")
    Call<BaseResult<WeiXinPayInfoEntity>> getWXPayData(@QueryMap Map<String, Object> params);

    /**
     * 检查版本号
     *
     */
    @GET("/mobile/appVersion/do_getAndroidByVersionNum")
    Call<BaseResult<VersionBean>> getVersionData();

    /**
     * 基本信息购买年限
     *
     */
    @GET("/mobile/dictionary/do_findPurchaseYears")
    Call<BaseResult<List<CommentBean>>> getVehicleAge(@QueryMap Map<String, Object> params);

    /**
     * 资质新购入方式
     *
     */
    @GET("/mobile/dictionary/do_findMobileByParentCode?parentCode=purchaseType")
    Call<BaseResult<List<CommentBean>>> getPurchaseType(@QueryMap Map<String, Object> params);

    /**
     * 我的收藏
     *
     */
    @GET("/mobile/truckCollection/do_findTruckCollection")
    Call<BaseResult<List<MainCarBean>>> getCollectionListData(@QueryMap Map<String, Object> params);

    /**
     * 保险公司
     *
     */
    @GET("/mobile/vehicleInsuranceCompany/do_findMobileAllByEnable")
    Call<BaseResult<List<CommentBean>>> getCarInsuranceCompany(@QueryMap Map<String, Object> params);

    /**
     * 保险报价方式
     *
     */
    @GET("/mobile/dictionary/do_findMobileByParentCode?parentCode=vehicleInsuranceQuoteMethod")
    Call<BaseResult<List<CommentBean>>> getInsuranceQuoteMethod(@QueryMap Map<String, Object> params);

    /**
     * 车牌报价
     *
     */
    @GET("/mobile/carLicenseQuotation/do_findByEnabled")
    Call<BaseResult<LinkBean>> getByEnabled(@QueryMap Map<String, Object> params);

}
