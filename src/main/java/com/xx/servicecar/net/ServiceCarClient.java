/*
 * Each static method here wraps one backend endpoint. It gets a ServiceCarService from
 * ServiceFactory, turns its arguments into a Retrofit Call and enqueues it, so the request runs
 * asynchronously and the outcome reaches the supplied BaseCallback. Most methods forward the
 * caller's parameter map unchanged. A few build a relative path from a numeric id, choose between
 * two endpoints by a flag or a type code, or wrap local files as multipart parts named "file". No
 * state is kept between calls: every method requests its own service and returns before any
 * response arrives, so follow-up work belongs in the callback.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import xx.com.sidebar.model.CommentBean;

/**
 * Has only static methods and no fields, so nothing is shared between requests. Methods can be
 * called in any order, and several can be in flight at once, each reporting to its own callback.
 */
public class ServiceCarClient {

    /**
     * Sends the login map as given and delivers a BaseResult wrapping UserInfoBean. Nothing here
     * adds, checks or renames keys, so the map must already hold every field the service method
     * expects.
     */
    public static void login(Map<String, Object> map, BaseCallback<BaseResult<UserInfoBean>> callback) {
        // The service is requested from ServiceFactory on every call instead of being stored in a
        // field. That keeps the class free of state and is repeated in each method below.
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<UserInfoBean>> call = mService.login(map);
        // enqueue returns immediately and the callback later receives either the parsed BaseResult
        // or the failure. Code placed after this call must not assume the user data has arrived.
        call.enqueue(callback);
    }

    /**
     * Forwards the map to the brand endpoint and delivers a list of CommentBean through the
     * callback. Many lookup methods below share this exact shape and differ only in the service
     * method they call.
     */
    public static void getBrandListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getBrandListData(map);
        call.enqueue(callback);

    }

    /**
     * Same pass-through shape as the brand lookup, calling getDepartListData; any filter the
     * server needs has to be in the map.
     */
    public static void getDepartListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getDepartListData(map);
        call.enqueue(callback);
    }

    /**
     * Model list lookup. Like its neighbours it adds no parameters of its own, so every query
     * value must already be in the map.
     */
    public static void getModelListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getModelListData(map);
        call.enqueue(callback);
    }

    /**
     * Vehicle type options, returned as CommentBean entries through the same pass-through pattern.
     */
    public static void getVehicleType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getVehicleType(map);
        call.enqueue(callback);
    }

    /**
     * Calls getFulWayType with the map unchanged and returns its CommentBean list.
     */
    public static void getFulWayType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getFulWayType(map);
        call.enqueue(callback);
    }

    /**
     * Engine brand options, fetched with the caller's map and delivered as a CommentBean list.
     */
    public static void getEngineBrandType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getEngineBrandType(map);
        call.enqueue(callback);
    }

    /**
     * Purchase type options; the map is sent as is.
     */
    public static void getPurchaseType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getPurchaseType(map);
        call.enqueue(callback);
    }

    /**
     * Drive form options; note that getFindDriveForm and getToBuyDriveFormBean further down call
     * different service methods with the same result type.
     */
    public static void getDriveformType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getDriveformType(map);
        call.enqueue(callback);
    }

    /**
     * Submits a buy request built from the map and receives a ToBuyBean inside the result. The
     * callback must check the BaseResult before using that bean.
     */
    public static void addPublishBuyData(Map<String, Object> map, BaseCallback<BaseResult<ToBuyBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<ToBuyBean>> call = mService.addPublishBuyData(map);
        call.enqueue(callback);
    }

    /**
     * The flag picks between two service methods that both yield a CommentBean list. True calls
     * getProvincesListData and false calls getProvinceListData, with the same map in both cases.
     */
    public static void getProvinceListData(Map<String, Object> map, boolean gethaveprovince, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call;
        // The branches have no braces, so each covers only the single assignment beneath it. A
        // branch that needs a second statement must gain braces first.
        if (gethaveprovince)
            call = mService.getProvincesListData(map);
        else
            call = mService.getProvinceListData(map);
        call.enqueue(callback);
    }

    /**
     * City list lookup with the map forwarded unchanged; any parent selection has to be carried
     * inside the map.
     */
    public static void getCityListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getCityListData(map);
        call.enqueue(callback);
    }

    /**
     * County list lookup, same pass-through pattern as the city list.
     */
    public static void getCountyListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getCountyListData(map);
        call.enqueue(callback);
    }

    /**
     * Insurance company options returned as CommentBean entries.
     */
    public static void getCarInsuranceCompany(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getCarInsuranceCompany(map);
        call.enqueue(callback);
    }

    /**
     * First-level insurance type options from getInsuranceTypeList.
     */
    public static void getInsuranceTypeList(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getInsuranceTypeList(map);
        call.enqueue(callback);
    }

    /**
     * Second-level insurance type options; the selection it depends on must be placed in the map
     * by the caller.
     */
    public static void getInsuranceSecTypeList(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getInsuranceSecTypeList(map);
        call.enqueue(callback);
    }

    /**
     * Quote method options for insurance, fetched with the map unchanged.
     */
    public static void getInsuranceQuoteMethod(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getInsuranceQuoteMethod(map);
        call.enqueue(callback);
    }

    /**
     * Uploads exactly one file together with the map fields. file must not be null, because its
     * name is read to build the part and there is no branch without a part here.
     */
    public static void addAutoInsuranceServiceData(Map<String, Object> map, File file, BaseCallback<BaseResult<Void>> callback) {
        // The body is created from the File itself, so OkHttp reads the bytes when it writes the
        // request, not at this point. If the file cannot be read then, the failure reaches the
        // callback.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field "file", with the local file name as the filename
        // the server sees.
        MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.addAutoInsuranceServiceData(map, headPart);
        call.enqueue(callback);
    }

    /**
     * Same single-file multipart shape as addAutoInsuranceServiceData, sent through
     * addInsuranceQuto. A null file is not accepted here either.
     */
    public static void addInsuranceQuto(Map<String, Object> map, File file, BaseCallback<BaseResult<Void>> callback) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.addInsuranceQuto(map, headPart);
        call.enqueue(callback);
    }

    /**
     * Submits a rent request from the map. Void as the payload type means the callback gets only
     * the BaseResult wrapper.
     */
    public static void addServiceRent(Map<String, Object> map, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.addServiceRent(map);
        call.enqueue(callback);
    }

    /**
     * Banner list for the main screen data, delivered as BannerBean entries.
     */
    public static void getBannerList(Map<String, Object> map, BaseCallback<BaseResult<List<BannerBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<BannerBean>>> call = mService.getBannerList(map);
        call.enqueue(callback);
    }

    /**
     * Main car list; any paging or filtering values travel in the map.
     */
    public static void getMainCarList(Map<String, Object> map, BaseCallback<BaseResult<List<MainCarBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MainCarBean>>> call = mService.getMainCarList(map);
        call.enqueue(callback);
    }

    /**
     * Buy-side car list, also typed as MainCarBean entries, fetched with the map unchanged.
     */
    public static void getBuyCarListData(Map<String, Object> map, BaseCallback<BaseResult<List<MainCarBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MainCarBean>>> call = mService.getBuyCarListData(map);
        call.enqueue(callback);

    }

    /**
     * The caller's own car list, same MainCarBean list type as the main list.
     */
    public static void getMycarListData(Map<String, Object> map, BaseCallback<BaseResult<List<MainCarBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MainCarBean>>> call = mService.getMycarListData(map);
        call.enqueue(callback);
    }

    /**
     * Requests a valuation from the map's fields and returns a single FastValuationBean.
     */
    public static void fastValuation(Map<String, Object> map, BaseCallback<BaseResult<FastValuationBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<FastValuationBean>> call = mService.fastValuation(map);
        call.enqueue(callback);
    }

    /**
     * Drive form options through getFindDriveForm, returned as CommentBean entries.
     */
    public static void getFindDriveForm(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getFindDriveForm(map);
        call.enqueue(callback);
    }

    /**
     * Adds a car with zero or more image files. A null list and an empty list both lead to the
     * overload without parts, so images are optional.
     */
    public static void addMyCar(Map<String, Object> baseMap, List<File> file, BaseCallback<BaseResult<Void>> callback) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (file != null) {
            // Each file becomes its own part under the same field name "file", so the server
            // receives a repeated field in list order. For example, three photos give three "file"
            // parts. Every element must be non-null, because its name is read.
            for (int i = 0; i < file.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.get(i).getName(), imageBody);
                partList.add(headPart);
            }
        }
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call;
        // The choice depends on whether any part was built, not on the argument itself. So an
        // empty non-null list sends the plain form exactly like a null list.
        if (partList.size() > 0)
            call = mService.addMyCar(baseMap, partList);
        else
            call = mService.addMyCar(baseMap);
        call.enqueue(callback);
    }

    /**
     * The id becomes the final path segment handed to the service method. For example, id 42 gives
     * "/mobile/truckBaseInfo/do_deleteMyTruck/42", and the map is sent alongside.
     */
    public static void deleteMyCar(Map<String, Object> map, long id, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = mService.deleteMyCar("/mobile/truckBaseInfo/do_deleteMyTruck/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Sell type options returned as CommentBean entries.
     */
    public static void getFindSellType(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getFindSellType(map);
        call.enqueue(callback);
    }

    /**
     * Same optional-image logic as addMyCar. The two branches call differently named service
     * methods: sellMyCarPart with parts and sellMyCar without.
     */
    public static void sellMyCar(Map<String, Object> baseMap, List<File> file, BaseCallback<BaseResult<Void>> callback) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.get(i).getName(), imageBody);
                partList.add(headPart);
            }
        }
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call;
        if (partList.size() > 0)
            call = mService.sellMyCarPart(baseMap, partList);
        else
            call = mService.sellMyCar(baseMap);
        call.enqueue(callback);
    }

    /**
     * Message list fetched with the caller's map and delivered as MessageBean entries.
     */
    public static void getMessageListData(Map<String, Object> map, BaseCallback<BaseResult<List<MessageBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MessageBean>>> call = mService.getMessageListData(map);
        call.enqueue(callback);
    }

    /**
     * Appends the id to the do_deleteByUserId path; id 5 yields
     * "/mobile/systemMsg/do_deleteByUserId/5".
     */
    public static void deleteSystemMessage(Map<String, Object> map, long id, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = mService.deleteSystemMessage("/mobile/systemMsg/do_deleteByUserId/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Differs from deleteSystemMessage only in the path, which ends in do_delete/ followed by the
     * id.
     */
    public static void deleteMessage(Map<String, Object> map, long id, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = mService.deleteMessage("/mobile/systemMsg/do_delete/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Owner car list, delivered as MainCarBean entries like the other car lists.
     */
    public static void findMyOwnerCarList(Map<String, Object> map, BaseCallback<BaseResult<List<MainCarBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MainCarBean>>> call = mService.findMyOwnerCarList(map);
        call.enqueue(callback);
    }

    /**
     * Returns a single SellApplyNumBean built by the server from the map's values.
     */
    public static void getSellNum(Map<String, Object> map, BaseCallback<BaseResult<SellApplyNumBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<SellApplyNumBean>> call = mService.getSellNum(map);
        call.enqueue(callback);
    }

    /**
     * Logistics list delivered as LogisticBean entries.
     */
    public static void getLogisticsListData(Map<String, Object> map, BaseCallback<BaseResult<List<LogisticBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<LogisticBean>>> call = mService.getLogisticsListData(map);
        call.enqueue(callback);
    }

    /**
     * Driver job list delivered as DriverJobBean entries; paging values, if any, belong in the
     * map.
     */
    public static void getDriverJobListData(Map<String, Object> map, BaseCallback<BaseResult<List<DriverJobBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<DriverJobBean>>> call = mService.getDriverJobListData(map);
        call.enqueue(callback);
    }

    /**
     * Sex options returned as CommentBean entries for the job forms.
     */
    public static void getFindSex(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getFindSex(map);
        call.enqueue(callback);
    }

    /**
     * Grade options returned as CommentBean entries.
     */
    public static void getFindGrade(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getFindGrade(map);
        call.enqueue(callback);
    }

    /**
     * Publishes a job from the map fields with no payload expected beyond the BaseResult wrapper.
     */
    public static void publishJob(Map<String, Object> map, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.publishJob(map);
        call.enqueue(callback);
    }

    /**
     * The caller's published jobs, sharing the DriverJobBean type with the general job list.
     */
    public static void getMyPublishList(Map<String, Object> map, BaseCallback<BaseResult<List<DriverJobBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<DriverJobBean>>> call = mService.getMyPublishList(map);
        call.enqueue(callback);
    }

    /**
     * The id is appended to the do_modileDeleteDriverApplyJob path, as in
     * "/mobile/driverApplyJob/do_modileDeleteDriverApplyJob/9" for id 9. The result carries no
     * payload.
     */
    public static void deleteMyJob(Map<String, Object> map, long id, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.deleteMyJob("/mobile/driverApplyJob/do_modileDeleteDriverApplyJob/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Same id-in-path shape as deleteMyJob, ending in do_soldOutDriverApplyJob/ followed by the
     * id.
     */
    public static void soldOutDriverApplyJob(Map<String, Object> map, long id, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = mService.soldOutDriverApplyJob("/mobile/driverApplyJob/do_soldOutDriverApplyJob/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Returns one LinkBean from getCarManageQuery; the three methods below share this result type
     * and pass-through shape.
     */
    public static void getCarManageQuery(Map<String, Object> map, BaseCallback<BaseResult<LinkBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<LinkBean>> call = mService.getCarManageQuery(map);
        call.enqueue(callback);
    }

    /**
     * LinkBean from getpipeManageQuery with the map unchanged.
     */
    public static void getpipeManageQuery(Map<String, Object> map, BaseCallback<BaseResult<LinkBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<LinkBean>> call = mService.getpipeManageQuery(map);
        call.enqueue(callback);
    }

    /**
     * LinkBean from getaeratedQuery with the map unchanged.
     */
    public static void getaeratedQuery(Map<String, Object> map, BaseCallback<BaseResult<LinkBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<LinkBean>> call = mService.getaeratedQuery(map);
        call.enqueue(callback);
    }

    /**
     * LinkBean from getByEnabled with the map unchanged.
     */
    public static void getByEnabled(Map<String, Object> map, BaseCallback<BaseResult<LinkBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<LinkBean>> call = mService.getByEnabled(map);
        call.enqueue(callback);
    }

    /**
     * Question list delivered as QuestionBean entries.
     */
    public static void getQuestionListData(Map<String, Object> map, BaseCallback<BaseResult<List<QuestionBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<QuestionBean>>> call = mService.getQuestionListData(map);
        call.enqueue(callback);
    }

    /**
     * Collected cars delivered as MainCarBean entries, the same type the car lists use.
     */
    public static void getCollectionListData(Map<String, Object> map, BaseCallback<BaseResult<List<MainCarBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MainCarBean>>> call = mService.getCollectionListData(map);
        call.enqueue(callback);
    }

    /**
     * Fetches one MainCarBean through getMainCarDetail using the map.
     */
    public static void getMainCarDetail(Map<String, Object> map, long mainCarId, BaseCallback<BaseResult<MainCarBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<MainCarBean>> call = mService.getMainCarDetail(map);
        call.enqueue(callback);
    }

    /**
     * The result carries a String rather than a Boolean, so the callback reads the outcome text
     * from the BaseResult.
     */
    public static void setCollet(Map<String, Object> map, BaseCallback<BaseResult<String>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<String>> call = mService.setCollet(map);
        call.enqueue(callback);
    }

    /**
     * Registers with an optional file. When present it is sent as a "file" part; when null the
     * overload without a part is used. So null is accepted here, unlike in the insurance uploads.
     */
    public static void register(Map<String, Object> map, File file, BaseCallback<BaseResult<UserInfoBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<UserInfoBean>> call;
        if (null != file) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
            call = mService.register(map, headPart);
        } else {
            call = mService.register(map);
        }
        call.enqueue(callback);

    }

    /**
     * Same optional-file branching as register, for updating user data. A null headFile sends only
     * the map.
     */
    public static void upUserInfo(Map<String, Object> map, File headFile, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call;
        if (null != headFile) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), headFile);
            MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", headFile.getName(), imageBody);
            call = mService.upUserInfo(map, headPart);
        } else {
            call = mService.upUserInfo(map);
        }
        call.enqueue(callback);
    }

    /**
     * The type code selects the endpoint: 1 calls getVerifyCode with the phone number alone, and 2
     * calls getForgetVerifyCode with the fixed second argument "setPass".
     */
    public static void getVerifyCode(int type, String phoneNumber, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = null;
        // There is no default branch, so only 1 and 2 assign a call. Any other type leaves call
        // null, and the enqueue below then throws NullPointerException; callers must pass one of
        // these two codes.
        switch (type) {
            case 1://登录获取验证码
                call = mService.getVerifyCode(phoneNumber);
                break;
            case 2://设置或修改密码获取验证码
                call = mService.getForgetVerifyCode(phoneNumber, "setPass");
                break;
        }
        call.enqueue(callback);
    }

    /**
     * Sends the map for code verification and receives a Boolean result.
     */
    public static void checkVerifyCode(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = mService.checkVerifyCode(map);
        call.enqueue(callback);
    }

    /**
     * Builds a relative URL with the id as a query parameter; for example, id 7 gives
     * "/mobile/consumerUser/get?userId=7".
     */
    public static void getUserInfo(long id, Map<String, Object> map, BaseCallback<BaseResult<UserInfoBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<UserInfoBean>> call = mService.getUserInfo("/mobile/consumerUser/get?userId=" + id);
        call.enqueue(callback);
    }

    /**
     * Banners for the sell screen, using the same BannerBean type as getBannerList.
     */
    public static void getSellBanner(Map<String, Object> map, BaseCallback<BaseResult<List<BannerBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<BannerBean>>> call = mService.getSellBanner(map);
        call.enqueue(callback);
    }

    /**
     * Sets or changes the password from the map's fields and receives a Boolean result.
     */
    public static void setPassword(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = mService.setPassword(map);
        call.enqueue(callback);
    }

    /**
     * Vehicle management options returned as CommentBean entries.
     */
    public static void getCarManageListData(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getCarManageListData(map);
        call.enqueue(callback);
    }

    /**
     * The vehicle id becomes the final path segment; for example, 3 gives
     * "/mobile/vehicleCard/do_findByVehicleOfficeId/3", and the map goes alongside.
     */
    public static void getCarProjectListData(Map<String, Object> map, long vahicleId, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = mService.getCarProjectListData("/mobile/vehicleCard/do_findByVehicleOfficeId/" + vahicleId, map);
        call.enqueue(callback);
    }

    /**
     * Fetches WeChat Pay parameters for an order described by the map, returned as a
     * WeiXinPayInfoEntity.
     */
    public static void getWXPayData(Map<String, Object> map, BaseCallback<BaseResult<WeiXinPayInfoEntity>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<WeiXinPayInfoEntity>> call = mService.getWXPayData(map);
        call.enqueue(callback);
    }

    /**
     * Returns a single SilenceBean from getCarsubscribeData.
     */
    public static void getCarsubscribeData(Map<String, Object> map, BaseCallback<BaseResult<SilenceBean>> callback) {
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<SilenceBean>> call = mService.getCarsubscribeData(map);
        call.enqueue(callback);
    }

    /**
     * Orders waiting for payment; this method and the five that follow differ only in the service
     * method and all return OrderBean lists.
     */
    public static void getWaitPayList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getWaitPayList(map);
        call.enqueue(callback);
    }

    /**
     * Orders waiting to be received, same map and result shape.
     */
    public static void getWaitReceviList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getWaitReceviList(map);
        call.enqueue(callback);
    }

    /**
     * Orders being handled, fetched with the map unchanged.
     */
    public static void getDealingList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getDealingList(map);
        call.enqueue(callback);
    }

    /**
     * Orders awaiting evaluation.
     */
    public static void getEvalList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getEvalList(map);
        call.enqueue(callback);
    }

    /**
     * All orders without the status split used by the lists above.
     */
    public static void getAllOrderList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getAllOrderList(map);
        call.enqueue(callback);
    }

    /**
     * Refund order list.
     */
    public static void getRefunList(Map<String, Object> map, BaseCallback<BaseResult<List<OrderBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<OrderBean>>> call = service.getRefunList(map);
        call.enqueue(callback);
    }

    /**
     * Only the map is given to the service, so the fields that identify the order must be present
     * in the map.
     */
    public static void cancelOrder(long id, Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.cancelOrder(map);
        call.enqueue(callback);
    }

    /**
     * Like cancelOrder, only the map is sent to completOrder, so the order must be identified
     * inside it.
     */
    public static void completOrder(long id, Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.completOrder(map);
        call.enqueue(callback);
    }

    /**
     * Sends an evaluation built from the map; the callback gets no payload.
     */
    public static void evalOrder(Map<String, Object> map, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = service.evalOrder(map);
        call.enqueue(callback);
    }

    /**
     * Order detail by id in the path; for example, id 12 gives
     * "/mobile/cardOrder/do_getDetail/12".
     */
    public static void getDetail(Map<String, Object> map, long id, BaseCallback<BaseResult<OrderBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<OrderBean>> call = service.getDetail("/mobile/cardOrder/do_getDetail/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Submits a purchase from the map and returns a MainCarBean in the result.
     */
    public static void buyCar(Map<String, Object> map, BaseCallback<BaseResult<MainCarBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<MainCarBean>> call = service.buyCar(map);
        call.enqueue(callback);
    }

    /**
     * The collection id, not a car id, is appended to the do_deleteTruckCollection path.
     */
    public static void deleteCollect(Map<String, Object> map, long collectionId, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.deleteCollect("/mobile/truckCollection/do_deleteTruckCollection/" + collectionId, map);
        call.enqueue(callback);
    }

    /**
     * Same optional-image logic as addMyCar, calling updateMyCar with parts when any were built
     * and without them otherwise.
     */
    public static void updateMyCar(Map<String, Object> baseMap, List<File> file, BaseCallback<BaseResult<Void>> callback) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.get(i).getName(), imageBody);
                partList.add(headPart);
            }
        }
        ServiceCarService mService = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call;
        if (partList.size() > 0)
            call = mService.updateMyCar(baseMap, partList);
        else
            call = mService.updateMyCar(baseMap);
        call.enqueue(callback);
    }

    /**
     * Car detail by id in the path, ending in do_mobileDetail/ followed by the id, and returned as
     * a MainCarBean.
     */
    public static void getCarDetail(Map<String, Object> map, long id, BaseCallback<BaseResult<MainCarBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<MainCarBean>> call = service.getCarDetail("/mobile/truckBaseInfo/do_mobileDetail/" + id, map);
        call.enqueue(callback);
    }

    /**
     * The result holds a String, read from the BaseResult in the callback.
     */
    public static void getInvite(Map<String, Object> map, BaseCallback<BaseResult<String>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<String>> call = service.getInvite(map);
        call.enqueue(callback);
    }

    /**
     * Job detail by id in the path, ending in do_modileDetail/ followed by the id.
     */
    public static void getDetailJob(Map<String, Object> map, long id, BaseCallback<BaseResult<DriverJobBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<DriverJobBean>> call = service.getDetailJob("/mobile/driverApplyJob/do_modileDetail/" + id, map);
        call.enqueue(callback);
    }

    /**
     * Returns a single PromInfo for the map's parameters.
     */
    public static void getPromptInformation(Map<String, Object> map, BaseCallback<BaseResult<PromInfo>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<PromInfo>> call = service.getPromptInformation(map);
        call.enqueue(callback);
    }

    /**
     * The balance arrives as a boxed Double inside BaseResult.
     */
    public static void getMyWalletBalance(Map<String, Object> map, BaseCallback<BaseResult<Double>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Double>> call = service.getMyWalletBalance(map);
        call.enqueue(callback);
    }

    /**
     * Withdrawal records delivered as WithDrawBean entries.
     */
    public static void getWithDrawList(Map<String, Object> map, BaseCallback<BaseResult<List<WithDrawBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<WithDrawBean>>> call = service.getWithDrawList(map);
        call.enqueue(callback);
    }

    /**
     * First-level message list using the MessageBean type shared with getMessageListData.
     */
    public static void getMessageFirstList(Map<String, Object> map, BaseCallback<BaseResult<List<MessageBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<MessageBean>>> call = service.getMessageFirstList(map);
        call.enqueue(callback);
    }

    /**
     * Unlike the other message deletes, no id goes into a path here; whatever selects the messages
     * must be in the map.
     */
    public static void deleteMessageFirstData(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.deleteMessageFirstData(map);
        call.enqueue(callback);
    }

    /**
     * Buy request list delivered as ToBuyBean entries.
     */
    public static void getToBuyCarListData(Map<String, Object> map, BaseCallback<BaseResult<List<ToBuyBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<ToBuyBean>>> call = service.getToBuyCarListData(map);
        call.enqueue(callback);
    }

    /**
     * Buy request detail; the item to load is chosen by the map, since no path is built here.
     */
    public static void getToBuyDetial(Map<String, Object> map, BaseCallback<BaseResult<ToBuyBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<ToBuyBean>> call = service.getToBuyDetial(map);
        call.enqueue(callback);
    }

    /**
     * The caller's own published buy requests.
     */
    public static void getPublishTobuyList(Map<String, Object> map, BaseCallback<BaseResult<List<ToBuyBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<ToBuyBean>>> call = service.getPublishTobuyList(map);
        call.enqueue(callback);
    }

    /**
     * Takes a buy request off sale using identifiers carried in the map, returning Boolean.
     */
    public static void soldOutTobuy(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.soldOutTobuy(map);
        call.enqueue(callback);
    }

    /**
     * Deletes a buy request identified through the map, returning Boolean.
     */
    public static void deleteMyTobuy(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.deleteMyTobuy(map);
        call.enqueue(callback);
    }

    /**
     * Sell entries still under review, as ToSellBean entries.
     */
    public static void getMyToSellExamineList(Map<String, Object> map, BaseCallback<BaseResult<List<ToSellBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<ToSellBean>>> call = service.getMyToSellExamineList(map);
        call.enqueue(callback);
    }

    /**
     * The caller's sell entries, same ToSellBean type as the review list.
     */
    public static void getMyToSellList(Map<String, Object> map, BaseCallback<BaseResult<List<ToSellBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<ToSellBean>>> call = service.getMyToSellList(map);
        call.enqueue(callback);
    }

    /**
     * The caller supplies the whole relative URL instead of an id, so it must build the path
     * itself; the map is sent alongside.
     */
    public static void getDetailToSell(String url, Map<String, Object> map, BaseCallback<BaseResult<ToSellBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<ToSellBean>> call = service.getDetailToSell(url, map);
        call.enqueue(callback);
    }

    /**
     * The count arrives as a boxed Integer inside BaseResult.
     */
    public static void getHomeMessgeCount(Map<String, Object> map, BaseCallback<BaseResult<Integer>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Integer>> call = service.getHomeMessgeCount(map);
        call.enqueue(callback);
    }

    /**
     * Takes no parameters other than the callback; the service method is called without a map.
     */
    public static void getVersionData(BaseCallback<BaseResult<VersionBean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<VersionBean>> call = service.getVersionData();
        call.enqueue(callback);
    }

    /**
     * Vehicle age options returned as CommentBean entries.
     */
    public static void getVehicleAge(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = service.getVehicleAge(map);
        call.enqueue(callback);
    }

    /**
     * Emission standard options returned as CommentBean entries.
     */
    public static void getEmissionStandBean(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = service.getEmissionStandBean(map);
        call.enqueue(callback);
    }

    /**
     * Drive form options from a different service method than getFindDriveForm, although the
     * result type is the same.
     */
    public static void getToBuyDriveFormBean(Map<String, Object> map, BaseCallback<BaseResult<List<CommentBean>>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<List<CommentBean>>> call = service.getToBuyDriveFormBean(map);
        call.enqueue(callback);
    }

    /**
     * Same optional-image logic as addMyCar. With no parts built, the saveCarInfo overload that
     * takes only the map is used.
     */
    public static void saveCarInfo(Map<String, Object> baseMap, List<File> file, BaseCallback<BaseResult<Void>> callback) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", file.get(i).getName(), imageBody);
                partList.add(headPart);
            }
        }
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call;
        if (partList.size() > 0)
            call = service.saveCarInfo(baseMap, partList);
        else
            call = service.saveCarInfo(baseMap);
        call.enqueue(callback);
    }

    /**
     * Forwards the map to notifyB and expects no payload beyond the BaseResult wrapper.
     */
    public static void notifyB(Map<String, Object> map, BaseCallback<BaseResult<Void>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Void>> call = service.notifyB(map);
        call.enqueue(callback);
    }

    /**
     * Sends the map to checkLiscno and receives a Boolean result through the callback.
     */
    public static void checkLiscno(Map<String, Object> map, BaseCallback<BaseResult<Boolean>> callback) {
        ServiceCarService service = ServiceFactory.createNewService(ServiceCarService.class);
        Call<BaseResult<Boolean>> call = service.checkLiscno(map);
        call.enqueue(callback);
    }
}
