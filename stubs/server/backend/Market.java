/*
 * Part of the stand-in for the ServiceCar app's backend, which can't be had here.
 * The marketplace side, all in memory: my trucks, sell requests and their review, trucks for
 * sale, favourites, purchase interest, wanted ads, driver jobs, logistics news, insurance and
 * lease requests, violation-handling bookings and their orders, WeChat pay data and valuations.
 *
 * Sell requests move from inIssue to rackUp or auditFailure, bookings without a price from
 * toBeReceived to processing, and refunds from refunding to refunded, once autoStep() has passed;
 * tick() applies these at the start of every request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import static backend.BackendServer.Fail;
import static backend.BackendServer.id;
import static backend.BackendServer.out;
import static backend.BackendServer.pick;

final class Market {

    /** A sell request; once approved it is also the truck for sale (sellId set). */
    private static final class Sale {
        long id;
        long sellId;
        long owner;
        long baseId;
        long created;
        long reviewAt;
        long shelvedAt;
        String state;
        String reason;
        JsonObject truck;
        JsonObject sellingType;
        String otherInfo;
        String productInfo;
        String contactPerson;
        String contactPhone;
    }

    private static final String[] TRUCK_TEXT = {"licenceDate", "axleNo", "insuranceDate", "trialDate", "horsepower",
            "emissionStand", "carLength", "speedRatio", "tare", "gear", "businessInsuranceDate"};
    private static final String[][] ORDER_STATES = {
            {"cardOrder_toBePaid", "待付款"}, {"cardOrder_toBeReceived", "待接单"}, {"cardOrder_pending", "待接单"},
            {"cardOrder_processing", "办理中"}, {"cardOrder_completed", "已完成"}, {"cardOrder_refunding", "退款中"},
            {"cardOrder_refunded", "已退款"}, {"cardOrder_canceled", "已取消"}};

    private final BackendServer server;
    private final Catalog catalog;
    private final List<JsonObject> trucks = new ArrayList<>();
    private final List<Sale> sales = new ArrayList<>();
    private final List<JsonObject> favourites = new ArrayList<>();
    private final List<JsonObject> interests = new ArrayList<>();
    private final List<JsonObject> wanted = new ArrayList<>();
    private final List<JsonObject> jobs = new ArrayList<>();
    private final List<JsonObject> logistics = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> requests = new ArrayList<>();

    Market(BackendServer server) {
        this.server = server;
        catalog = server.catalog;
    }

    void registerRoutes() {
        server.route("POST", "/mobile/truckBaseInfo/do_addMyTruck", this::addTruck);
        server.route("POST", "/mobile/truckBaseInfo/do_updateMyTruck", this::updateTruck);
        server.route("POST", "/mobile/truckBaseInfo/do_addTruckSimpleImformation", this::addSimpleTruck);
        server.route("GET", "/mobile/truckBaseInfo/do_validatorLicenceNo", this::licenceFree);
        server.route("GET", "/mobile/truckBaseInfo/do_myTruckList", r -> views(server.page(r, myTrucks(server.loginUser(r))), this::truckView));
        server.route("GET", "/mobile/truckBaseInfo/do_findLicenceNoByOwner", r -> views(myTrucks(server.loginUser(r)), this::truckView));
        server.routePrefix("DELETE", "/mobile/truckBaseInfo/do_deleteMyTruck/", this::deleteTruck);
        server.routePrefix("GET", "/mobile/truckBaseInfo/do_mobileDetail/",
                r -> truckView(myTruck(server.loginUser(r), r.pathId())));

        server.route("POST", "/mobile/truckApproval/do_mobileCustomerSell", this::sell);
        server.route("GET", "/mobile/truckApproval/do_findMobileShelfTruckApproval",
                r -> mySales(r, "inIssue", "auditFailure"));
        server.route("GET", "/mobile/truckSell/do_findMobileShelfTruckSell", r -> mySales(r, "rackUp", "alreadyOffShelf"));
        server.route("GET", "/mobile/truckApproval/do_getMobileShelfTruckDetail", r -> toSell(mySale(r, false)));
        server.route("GET", "/mobile/truckSell/do_getMobileShelfTruckDetail", r -> toSell(mySale(r, true)));
        server.route("GET", "/mobile/truckApplyRecord/do_getMobileApplySum", this::applySum);
        server.route("GET", "/mobile/truckSell/do_findSellTruckAll", this::saleList);
        server.route("GET", "/mobile/truckSell/do_findMainTruck", this::mainList);
        server.route("GET", "/mobile/truckSell/do_getMobileDetail", this::saleDetail);
        server.route("POST", "/mobile/platformTruckBuy/do_addConsumer", this::buy);
        server.route("POST", "/mobile/truckCollection/do_addTruckCollection", this::toggleFavourite);
        server.routePrefix("DELETE", "/mobile/truckCollection/do_deleteTruckCollection/", this::deleteFavourite);
        server.route("GET", "/mobile/truckCollection/do_findTruckCollection", this::favouriteList);
        server.route("POST", "/mobile/truckValuationRecord/do_add", this::valuation);

        server.route("POST", "/mobile/userPublishBuy/do_add", this::addWanted);
        server.route("GET", "/mobile/userPublishBuy/do_listMobile", this::wantedList);
        server.route("GET", "/mobile/userPublishBuy/do_getMobileToC", r -> wantedView(findWanted(r.lng("id"))));
        server.route("GET", "/mobile/userPublishBuy/do_listMySelfMobile", this::myWanted);
        server.route("POST", "/mobile/userPublishBuy/do_disabled", this::disableWanted);
        server.route("GET", "/mobile/userPublishBuy/do_contactAgentToC", this::contactWanted);

        server.route("POST", "/mobile/driverApplyJob/do_mobileAdd", this::addJob);
        server.route("GET", "/mobile/driverApplyJob/do_mobileList", this::jobList);
        server.routePrefix("GET", "/mobile/driverApplyJob/do_modileDetail/", r -> jobView(findJob(r.pathId())));
        server.route("GET", "/mobile/driverApplyJob/do_findByOneself", this::myJobs);
        server.routePrefix("POST", "/mobile/driverApplyJob/do_soldOutDriverApplyJob/", this::takeDownJob);
        server.routePrefix("POST", "/mobile/driverApplyJob/do_modileDeleteDriverApplyJob/", this::deleteJob);
        server.route("GET", "/mobile/logisticsDynamic/do_mobileList", this::logisticsList);

        server.route("POST", "/mobile/vehicleInsuranceQuote/do_add", r -> insurance(r, "insuranceQuote", "保险报价"));
        server.route("POST", "/mobile/vehicleInsuranceContinued/do_add", r -> insurance(r, "insuranceRenewal", "保险续保"));
        server.route("POST", "/mobile/userPublishFinancialLease/do_add", this::lease);

        server.route("GET", "/mobile/vehicleOffice/do_findByOrganization",
                r -> catalog.officesIn(r.lng("provinceId"), r.lng("cityId")));
        server.routePrefix("GET", "/mobile/vehicleCard/do_findByVehicleOfficeId/", r -> catalog.cardsOf(r.pathId()));
        server.route("POST", "/mobile/cardOrder/do_add", this::addOrder);
        server.route("GET", "/mobile/cardOrder/do_list", this::orderList);
        server.routePrefix("GET", "/mobile/cardOrder/do_getDetail/", r -> out(myOrder(server.loginUser(r), r.pathId())));
        server.route("POST", "/mobile/cardOrder/do_cancel", this::cancelOrder);
        server.route("POST", "/mobile/cardOrder/do_completeToC", this::completeOrder);
        server.route("POST", "/mobile/cardOrder/do_comment", this::commentOrder);
        server.route("POST", "/mobile/wxpay/do_payCardOrder", this::wxPay);
    }

    // ---- timed steps ----

    void tick(long now) {
        for (Sale sale : sales) {
            if ("inIssue".equals(sale.state) && sale.reviewAt <= now) {
                review(sale, now);
            }
        }
        for (JsonObject order : orders) {
            String state = state(order);
            if ("cardOrder_toBeReceived".equals(state) && order.get("_stepAt").getAsLong() <= now) {
                JsonObject office = catalog.officeSource(id(order.getAsJsonObject("vehicleOffice")));
                order.addProperty("receiver", office.get("receiver").getAsString());
                order.addProperty("receiverMobile", office.get("receiverMobile").getAsString());
                setState(order, "cardOrder_processing");
                orderMessage(order, "订单已接单",
                        "您的订单" + orderNo(order) + "已由" + office.get("receiver").getAsString() + "接单办理");
            } else if ("cardOrder_refunding".equals(state) && order.get("_stepAt").getAsLong() <= now) {
                setState(order, "cardOrder_refunded");
                orderMessage(order, "退款完成", "您的订单" + orderNo(order) + "已退款");
            }
        }
    }

    /** The stand-in review: photos required and a price within 500 (万元). */
    private void review(Sale sale, long now) {
        String reason = null;
        JsonArray files = sale.truck.getAsJsonArray("fileStorageList");
        double price = sale.truck.has("expectedPrice") ? sale.truck.get("expectedPrice").getAsDouble() : 0;
        if (files == null || files.size() == 0) {
            reason = "请上传车辆照片";
        } else if (price > 500) {
            reason = "期望价格超出合理范围（500万元以内）";
        }
        String licence = sale.truck.get("licenceNo").getAsString();
        if (reason == null) {
            sale.state = "rackUp";
            sale.sellId = server.nextId();
            sale.shelvedAt = now;
            linkSale(server.notify(sale.owner, "tradeMessage", "sellPassed", "卖车审核", "审核通过",
                    "您的车辆" + licence + "已审核通过并上架", sale.sellId), sale);
        } else {
            sale.state = "auditFailure";
            sale.reason = reason;
            server.notify(sale.owner, "tradeMessage", "sellFailed", "卖车审核", "审核未通过",
                    "您的车辆" + licence + "审核未通过：" + reason, sale.id);
        }
    }

    // ---- my trucks ----

    private List<JsonObject> myTrucks(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = trucks.size() - 1; i >= 0; i--) {
            if (trucks.get(i).get("_owner").getAsLong() == id(user)) {
                mine.add(trucks.get(i));
            }
        }
        return mine;
    }

    private JsonObject myTruck(JsonObject user, long truckId) {
        for (JsonObject t : trucks) {
            if (id(t) == truckId && t.get("_owner").getAsLong() == id(user)) {
                return t;
            }
        }
        throw new Fail("车辆不存在");
    }

    private JsonObject newTruck(JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.nextId());
        t.add("fileStorageList", new JsonArray());
        t.addProperty("_owner", id(user));
        t.addProperty("_created", System.currentTimeMillis());
        return t;
    }

    /** A copy to change; saveTruck puts it in place once every check has passed. */
    private static JsonObject draft(JsonObject truck) {
        JsonObject d = Catalog.shallowCopy(truck);
        JsonArray files = new JsonArray();
        files.addAll(truck.getAsJsonArray("fileStorageList"));
        d.add("fileStorageList", files);
        return d;
    }

    private void saveTruck(JsonObject truck) {
        for (int i = 0; i < trucks.size(); i++) {
            if (id(trucks.get(i)) == id(truck)) {
                trucks.set(i, truck);
                return;
            }
        }
        trucks.add(truck);
    }

    /** Copies the truck fields present in the request (keys prefixed with p) onto t. */
    private void applyTruck(Request r, String p, JsonObject t) {
        String licence = r.str(p + "licenceNo");
        if (licence != null) {
            licence = licence.toUpperCase(Locale.ROOT);
            checkLicence(licence, id(t));
            t.addProperty("licenceNo", licence);
        }
        for (String field : TRUCK_TEXT) {
            if (r.str(p + field) != null) {
                t.addProperty(field, r.str(p + field));
            }
        }
        Double km = r.dbl(p + "drivingKm");
        if (km != null) {
            if (km < 0) {
                throw new Fail("行驶里程不能为负数");
            }
            t.addProperty("drivingKm", km);
        }
        Double price = r.dbl(p + "expectedPrice");
        if (price != null) {
            if (price <= 0) {
                throw new Fail("期望价格必须大于0");
            }
            t.addProperty("expectedPrice", price);
        }
        if (r.bool(p + "trailer") != null) {
            t.addProperty("trailer", r.bool(p + "trailer"));
        }
        set(t, "vehicleType", pick(r, p + "vehicleType.id", "落户类型", id -> catalog.dict("vehicleType", id)));
        set(t, "fuelWay", pick(r, p + "fuelWay.id", "燃油方式", id -> catalog.dict("fuelWay", id)));
        set(t, "engineBrand", pick(r, p + "engineBrand.id", "发动机品牌", id -> catalog.dict("engineBrand", id)));
        set(t, "driveForm", pick(r, p + "driveForm.id", "驱动形式", catalog::driveForm));
        JsonObject[] brand = brandChain(r, p);
        if (brand != null) {
            replace(t, new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}, brand);
            replaceName(t, "brand", brand[0]);
            replaceName(t, "series", brand[1]);
            replaceName(t, "model", brand[2]);
        }
        JsonObject[] region = regionChain(r, p + "organizationProvince.id", p + "organizationCity.id",
                p + "organizationCounty.id");
        if (region != null) {
            replace(t, new String[]{"organizationProvince", "organizationCity", "organizationCounty"}, region);
        }
    }

    /** Removes the kept files whose ids are listed in originalFileIds and appends the uploaded ones. */
    private void applyFiles(Request r, String p, JsonObject t) {
        String removed = r.str(p + "originalFileIds");
        JsonArray files = t.getAsJsonArray("fileStorageList");
        if (removed != null) {
            List<String> ids = new ArrayList<>();
            for (String id : removed.split(",")) {
                ids.add(id.trim());
            }
            for (Iterator<JsonElement> it = files.iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                    it.remove();
                }
            }
        }
        files.addAll(server.saveUploads(r));
        if (files.size() > 20) {
            throw new Fail("车辆照片最多20张");
        }
    }

    private void checkLicence(String licence, long exceptTruckId) {
        for (JsonObject t : trucks) {
            boolean same = t.has("licenceNo") && t.get("licenceNo").getAsString().equalsIgnoreCase(licence);
            if (same && id(t) != exceptTruckId) {
                throw new Fail("该车牌号已存在");
            }
        }
    }

    private Object addTruck(Request r) {
        JsonObject user = server.loginUser(r);
        r.required("licenceNo", "车牌号");
        JsonObject truck = newTruck(user);
        applyTruck(r, "", truck);
        applyFiles(r, "", truck);
        saveTruck(truck);
        return null;
    }

    private Object updateTruck(Request r) {
        JsonObject user = server.loginUser(r);
        long truckId = r.lng("id");
        if (truckId <= 0) {
            throw new Fail("车辆id不能为空");
        }
        JsonObject truck = draft(myTruck(user, truckId));
        applyTruck(r, "", truck);
        applyFiles(r, "", truck);
        saveTruck(truck);
        return null;
    }

    /** The short truck form of registration: licence number, dates and photos. */
    private Object addSimpleTruck(Request r) {
        JsonObject user = server.currentUser(r);
        if (user == null && r.lng("userId") > 0) {
            user = server.userById(r.lng("userId"));
        }
        if (user == null) {
            throw new Fail("用户不存在，请先注册或登录");
        }
        r.required("licenceNo", "车牌号");
        JsonObject truck = newTruck(user);
        applyTruck(r, "", truck);
        applyFiles(r, "", truck);
        saveTruck(truck);
        return null;
    }

    /** true when the licence number is free (ignoring the truck with the given id). */
    private Object licenceFree(Request r) {
        String licence = r.required("licenceNo", "车牌号");
        try {
            checkLicence(licence, r.lng("id"));
            return true;
        } catch (Fail taken) {
            return false;
        }
    }

    private Object deleteTruck(Request r) {
        JsonObject truck = myTruck(server.loginUser(r), r.pathId());
        trucks.remove(truck);
        for (Sale sale : sales) {
            if (sale.baseId == id(truck)) {
                if ("rackUp".equals(sale.state)) {
                    sale.state = "alreadyOffShelf";
                } else if ("inIssue".equals(sale.state)) {
                    sale.state = "auditFailure";
                    sale.reason = "车辆已删除";
                }
            }
        }
        return true;
    }

    /** Links a message to the truck on sale, so the message list can open it. */
    private static void linkSale(JsonObject message, Sale sale) {
        message.addProperty("truckSellId", sale.sellId);
        message.addProperty("truckBaseId", sale.baseId);
    }

    private JsonObject truckView(JsonObject truck) {
        JsonObject v = out(truck);
        v.addProperty("truckBaseId", id(truck));
        if (!v.has("expectedPrice")) {
            // The app's truck screens read the price unconditionally; registration adds trucks without one.
            v.addProperty("expectedPrice", 0);
        }
        Sale onSale = null;
        for (Sale sale : sales) {
            if (sale.baseId == id(truck) && "rackUp".equals(sale.state)) {
                onSale = sale;
            }
        }
        v.addProperty("sell", onSale == null ? 0 : 1);
        v.addProperty("unSell", onSale == null ? 0 : 1);
        if (onSale != null) {
            v.addProperty("truckSellId", onSale.sellId);
        }
        return v;
    }

    /** Each entry of the list through its view. */
    private static <T> JsonArray views(List<T> list, Function<T, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (T item : list) {
            out.add(view.apply(item));
        }
        return out;
    }

    // ---- selling ----

    private Object sell(Request r) {
        JsonObject user = server.loginUser(r);
        long baseId = r.lng("truckBase.id");
        JsonObject truck;
        if (baseId > 0) {
            truck = draft(myTruck(user, baseId));
            for (Sale sale : sales) {
                if (sale.baseId == baseId && "inIssue".equals(sale.state)) {
                    throw new Fail("该车辆的卖车申请正在审核中");
                }
                if (sale.baseId == baseId && "rackUp".equals(sale.state)) {
                    throw new Fail("该车辆已在售，请勿重复提交");
                }
            }
        } else {
            r.required("truckBase.licenceNo", "车牌号");
            truck = newTruck(user);
        }
        applyTruck(r, "truckBase.", truck);
        applyFiles(r, "truckBase.", truck);
        if (!truck.has("licenceNo")) {
            throw new Fail("车牌号不能为空");
        }
        if (!truck.has("vehicleBrand")) {
            throw new Fail("请选择品牌车型");
        }
        if (!truck.has("expectedPrice")) {
            throw new Fail("期望价格不能为空");
        }
        saveTruck(truck);
        Sale sale = new Sale();
        sale.id = server.nextId();
        sale.owner = id(user);
        sale.baseId = id(truck);
        sale.created = System.currentTimeMillis();
        sale.reviewAt = sale.created + server.autoStep();
        sale.state = "inIssue";
        sale.truck = out(draft(truck));
        sale.sellingType = pick(r, "truckBase.sellingType.id", "卖车方式", id -> catalog.dict("sellingType", id));
        sale.otherInfo = r.str("truckBase.otherInfo");
        sale.productInfo = r.str("truckBase.productInfo");
        String userName = user.getAsJsonObject("sysUser").get("name").getAsString();
        sale.contactPerson = r.str("truckBase.contactPerson", userName);
        sale.contactPhone = r.str("truckBase.contactPhone", server.phoneOf(user));
        sales.add(sale);
        server.notify(id(user), "tradeMessage", "sellApply", "卖车申请", "卖车申请已提交",
                "您的车辆" + truck.get("licenceNo").getAsString() + "已提交审核，请耐心等待", sale.id);
        return null;
    }

    /** The user's sell requests in the given states (the "status" parameter picks one), newest first. */
    private Object mySales(Request r, String... states) {
        JsonObject user = server.loginUser(r);
        String status = r.str("status");
        List<Sale> mine = new ArrayList<>();
        for (int i = sales.size() - 1; i >= 0; i--) {
            Sale sale = sales.get(i);
            boolean inList = sale.state.equals(states[0]) || sale.state.equals(states[1]);
            if (sale.owner == id(user) && inList && (status == null || status.equals(sale.state))) {
                mine.add(sale);
            }
        }
        JsonArray out = new JsonArray();
        for (Sale sale : server.page(r, mine)) {
            out.add(toSell(sale));
        }
        return out;
    }

    /** The user's own sell request by "id": a sell id when bySellId, else a request (approval) id. */
    private Sale mySale(Request r, boolean bySellId) {
        JsonObject user = server.loginUser(r);
        long id = r.lng("id");
        for (Sale sale : sales) {
            if ((bySellId ? sale.sellId : sale.id) == id && id > 0) {
                if (sale.owner != id(user)) {
                    throw new Fail("无权查看该车辆");
                }
                return sale;
            }
        }
        throw new Fail("车辆不存在");
    }

    /** The app's ToSellBean shape. */
    private JsonObject toSell(Sale sale) {
        JsonObject v = out(sale.truck);
        v.addProperty("id", sale.sellId > 0 ? sale.sellId : sale.id);
        v.addProperty("truckBaseId", sale.baseId);
        v.addProperty("truckApprovalId", sale.id);
        v.addProperty("truckSellId", sale.sellId);
        v.addProperty("brandSeriesModelDisplayName", displayName(sale.truck));
        if (sale.truck.has("expectedPrice")) {
            v.addProperty("expectedPrice", plain(sale.truck.get("expectedPrice").getAsDouble()));
        }
        set(v, "sellingType", sale.sellingType);
        String other = sale.otherInfo;
        if (sale.reason != null) {
            other = "审核未通过：" + sale.reason + (other == null ? "" : "；" + other);
        }
        if (other != null) {
            v.addProperty("otherInfo", other);
        }
        return v;
    }

    /** The app's MainCarBean shape for a truck for sale, as the buy lists and details read it. */
    private JsonObject saleView(Sale sale, JsonObject viewer) {
        JsonObject v = out(sale.truck);
        v.addProperty("id", sale.sellId);
        v.addProperty("truckSellId", sale.sellId);
        v.addProperty("truckBaseId", sale.baseId);
        v.add("truckBase", out(sale.truck));
        int onShelf = "rackUp".equals(sale.state) ? 1 : 0;
        v.addProperty("sell", onShelf);
        v.addProperty("unSell", onShelf);
        JsonObject fav = viewer == null ? null : favourite(id(viewer), sale.sellId);
        v.addProperty("collection", fav == null ? 0 : 1);
        if (fav != null) {
            v.addProperty("truckCollectionId", id(fav));
        }
        v.addProperty("businessUserPhone", catalog.settings().get("businessUserPhone").getAsString());
        return v;
    }

    private JsonArray saleViews(List<Sale> list, JsonObject viewer) {
        return views(list, sale -> saleView(sale, viewer));
    }

    private Sale saleBySellId(long sellId) {
        for (Sale sale : sales) {
            if (sale.sellId == sellId && sellId > 0) {
                return sale;
            }
        }
        throw new Fail("车辆不存在");
    }

    /** Trucks on shelf, newest first. */
    private List<Sale> onShelf() {
        List<Sale> list = new ArrayList<>();
        for (Sale sale : sales) {
            if ("rackUp".equals(sale.state)) {
                list.add(sale);
            }
        }
        list.sort((a, b) -> Long.compare(b.shelvedAt, a.shelvedAt));
        return list;
    }

    private Object applySum(Request r) {
        JsonObject num = new JsonObject();
        num.addProperty("virtualNo", catalog.settings().get("sellApplyBase").getAsInt() + sales.size());
        return num;
    }

    private Object saleList(Request r) {
        long lowPrice = r.lng("lowPrice");
        long highPrice = r.lng("highPrice");
        long lowLife = r.lng("lowLife");
        long highLife = r.lng("highLife");
        String keyWords = r.str("keyWords");
        List<Sale> hits = new ArrayList<>();
        for (Sale sale : onShelf()) {
            JsonObject t = sale.truck;
            double price = t.has("expectedPrice") ? t.get("expectedPrice").getAsDouble() : 0;
            double age = yearsSince(t.has("licenceDate") ? t.get("licenceDate").getAsString() : null);
            boolean match = matches(t, "organizationProvince", r.lng("orgProvinceId"))
                    && matches(t, "organizationCity", r.lng("orgCityId"))
                    && matches(t, "organizationCounty", r.lng("orgCountyId"))
                    && matches(t, "vehicleBrand", r.lng("vehicleBrandId"))
                    && matches(t, "vehicleSeries", r.lng("vehicleSeriesId"))
                    && matches(t, "vehicleModel", r.lng("vehicleModelId"))
                    && price >= lowPrice && (highPrice <= 0 || price <= highPrice)
                    && age >= lowLife && (highLife <= 0 || age <= highLife)
                    && BackendServer.inTimeRange(sale.shelvedAt, r.str("timeRange"))
                    && (keyWords == null || searchText(sale).contains(keyWords.toLowerCase(Locale.ROOT)));
            if (match) {
                hits.add(sale);
            }
        }
        return saleViews(server.page(r, hits), server.currentUser(r));
    }

    private String searchText(Sale sale) {
        StringBuilder text = new StringBuilder(displayName(sale.truck));
        for (String field : new String[]{"licenceNo", "emissionStand", "horsepower"}) {
            if (sale.truck.has(field)) {
                text.append(' ').append(sale.truck.get(field).getAsString());
            }
        }
        String[] named = {"organizationProvince", "organizationCity", "organizationCounty", "driveForm", "fuelWay"};
        for (String field : named) {
            if (sale.truck.has(field)) {
                text.append(' ').append(sale.truck.getAsJsonObject(field).get("name").getAsString());
            }
        }
        if (sale.otherInfo != null) {
            text.append(' ').append(sale.otherInfo);
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /** The home page's main list: the six newest trucks on shelf. */
    private Object mainList(Request r) {
        List<Sale> list = onShelf();
        return saleViews(list.subList(0, Math.min(6, list.size())), server.currentUser(r));
    }

    private Object saleDetail(Request r) {
        return saleView(saleBySellId(r.lng("id")), server.currentUser(r));
    }

    /** Registers interest in buying a truck on shelf; seller and buyer get a message. */
    private Object buy(Request r) {
        JsonObject user = server.loginUser(r);
        Sale sale = saleBySellId(r.lng("truckSellId"));
        long baseId = r.lng("truckBaseInfo.id");
        if (baseId > 0 && baseId != sale.baseId) {
            throw new Fail("车辆信息不匹配");
        }
        if (!"rackUp".equals(sale.state)) {
            throw new Fail("该车辆已下架");
        }
        if (sale.owner == id(user)) {
            throw new Fail("不能购买自己发布的车辆");
        }
        JsonObject interest = new JsonObject();
        interest.addProperty("id", server.nextId());
        interest.addProperty("_user", id(user));
        interest.addProperty("_sell", sale.sellId);
        interest.addProperty("_created", System.currentTimeMillis());
        interests.add(interest);
        String name = displayName(sale.truck);
        linkSale(server.notify(id(user), "tradeMessage", "buyApply", "购车意向", "购车意向已提交",
                "您对" + name + "的购车意向已提交，客服将尽快与您联系", sale.sellId), sale);
        linkSale(server.notify(sale.owner, "tradeMessage", "buyer", "购车意向", "有买家想买您的车",
                "买家" + server.phoneOf(user) + "对您的" + name + "感兴趣", sale.sellId), sale);
        return saleView(sale, user);
    }

    // ---- favourites ----

    private JsonObject favourite(long userId, long sellId) {
        for (JsonObject f : favourites) {
            if (f.get("_user").getAsLong() == userId && f.get("_sell").getAsLong() == sellId) {
                return f;
            }
        }
        return null;
    }

    /** Adds the truck to the favourites, or removes it when it is already there. */
    private Object toggleFavourite(Request r) {
        JsonObject user = server.loginUser(r);
        Sale sale = saleBySellId(r.lng("truckSell.id"));
        JsonObject existing = favourite(id(user), sale.sellId);
        if (existing != null) {
            favourites.remove(existing);
            return "取消收藏成功";
        }
        if (!"rackUp".equals(sale.state)) {
            throw new Fail("该车辆已下架");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", server.nextId());
        f.addProperty("_user", id(user));
        f.addProperty("_sell", sale.sellId);
        favourites.add(f);
        return "收藏成功";
    }

    private Object deleteFavourite(Request r) {
        JsonObject user = server.loginUser(r);
        long id = r.pathId();
        for (JsonObject f : favourites) {
            if (id(f) == id && f.get("_user").getAsLong() == id(user)) {
                favourites.remove(f);
                return true;
            }
        }
        throw new Fail("收藏不存在");
    }

    private Object favouriteList(Request r) {
        JsonObject user = server.loginUser(r);
        List<Sale> mine = new ArrayList<>();
        for (int i = favourites.size() - 1; i >= 0; i--) {
            if (favourites.get(i).get("_user").getAsLong() == id(user)) {
                mine.add(saleBySellId(favourites.get(i).get("_sell").getAsLong()));
            }
        }
        return saleViews(server.page(r, mine), user);
    }

    // ---- valuation ----

    /** Value = new price × 0.85^age × mileage factor (−0.4% per 10,000 km, at least 0.6) × drive factor. */
    private Object valuation(Request r) {
        JsonObject user = server.currentUser(r);
        Double newPrice = r.dbl("newCarPrice");
        Double mileage = r.dbl("mileage");
        String familyTime = r.required("familyTime", "上牌时间");
        if (newPrice == null || newPrice <= 0) {
            throw new Fail("请填写新车价格");
        }
        if (mileage == null || mileage < 0) {
            throw new Fail("请填写行驶里程");
        }
        pick(r, "model.id", "车型", catalog::model);
        JsonObject[] region = regionChain(r, "belongingProvince.id", "belongingCity.id", "belongingCounty.id");
        JsonObject drive = pick(r, "singleDoubleDrive.id", "驱动形式", id -> catalog.dict("singleDoubleDrive", id));
        double years = yearsSince(familyTime);
        if (years < 0) {
            throw new Fail("上牌时间格式不正确");
        }
        double mileageFactor = Math.max(0.6, 1 - mileage * 0.004);
        double driveFactor = drive != null && "double".equals(drive.get("code").getAsString()) ? 1.05 : 1.0;
        double value = Math.max(newPrice * 0.05, newPrice * Math.pow(0.85, years) * mileageFactor * driveFactor);
        String result = String.format("%.2f万元", value);
        JsonObject record = new JsonObject();
        record.addProperty("_kind", "valuation");
        record.addProperty("_user", user == null ? 0 : id(user));
        record.addProperty("result", result);
        record.addProperty("_region", region == null || region[0] == null ? 0 : id(region[0]));
        requests.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    // ---- wanted ads (求购) ----

    private Object addWanted(Request r) {
        JsonObject user = server.loginUser(r);
        JsonObject[] brand = brandChain(r, "");
        if (brand == null || brand[0] == null) {
            throw new Fail("请选择品牌");
        }
        Double price = r.dbl("expectedPrice");
        if (price == null || price <= 0) {
            throw new Fail("请填写预算价格");
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", server.nextId());
        set(w, "purchaseType", pick(r, "purchaseType.id", "购买类型", id -> catalog.dict("purchaseType", id)));
        if (!w.has("purchaseType")) {
            w.add("purchaseType", catalog.dict("purchaseType", 5));
        }
        set(w, "purchaseYears", pick(r, "purchaseYears.id", "购车年限", id -> catalog.dict("purchaseYears", id)));
        set(w, "vehicleType", pick(r, "vehicleType.id", "车型", id -> catalog.dict("vehicleType", id)));
        set(w, "fuelWay", pick(r, "fuelWay.id", "燃油方式", id -> catalog.dict("fuelWay", id)));
        set(w, "emissionStand", pick(r, "emissionStand.id", "排放标准", id -> catalog.dict("emissionStand", id)));
        set(w, "generalDriveForm", pick(r, "generalDriveForm.id", "驱动形式", id -> catalog.dict("generalDriveForm", id)));
        replace(w, new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}, brand);
        JsonObject[] region = regionChain(r, "organProvince.id", "organCity.id", null);
        if (region != null) {
            replace(w, new String[]{"organProvince", "organCity"}, region);
        }
        for (String field : new String[]{"tare", "axleNo", "horsepower", "carLength"}) {
            if (r.str(field) != null) {
                w.addProperty(field, r.str(field));
            }
        }
        w.addProperty("expectedPrice", plain(price));
        w.addProperty("brandSeriesModelDisplayName", displayName(w));
        w.addProperty("contactPhone", server.phoneOf(user));
        w.addProperty("_owner", id(user));
        w.addProperty("_created", System.currentTimeMillis());
        w.addProperty("_enabled", true);
        w.addProperty("_deleted", false);
        wanted.add(w);
        return wantedView(w);
    }

    private JsonObject wantedView(JsonObject w) {
        JsonObject v = out(w);
        v.addProperty("showTime", BackendServer.ago(w.get("_created").getAsLong()));
        return v;
    }

    private JsonObject findWanted(long id) {
        for (JsonObject w : wanted) {
            if (id(w) == id && !w.get("_deleted").getAsBoolean()) {
                return w;
            }
        }
        throw new Fail("求购信息不存在");
    }

    private Object wantedList(Request r) {
        long lowPrice = r.lng("lowPrice");
        long highPrice = r.lng("highPrice");
        List<JsonObject> hits = new ArrayList<>();
        for (int i = wanted.size() - 1; i >= 0; i--) {
            JsonObject w = wanted.get(i);
            double price = Double.parseDouble(w.get("expectedPrice").getAsString());
            boolean match = w.get("_enabled").getAsBoolean() && !w.get("_deleted").getAsBoolean()
                    && matches(w, "vehicleBrand", r.lng("vehicleBrandId"))
                    && matches(w, "vehicleSeries", r.lng("vehicleSeriesId"))
                    && matches(w, "vehicleModel", r.lng("vehicleModelId"))
                    && matches(w, "purchaseYears", r.lng("purchaseYearsId"))
                    && price >= lowPrice && (highPrice <= 0 || price <= highPrice)
                    && BackendServer.inTimeRange(w.get("_created").getAsLong(), r.str("timeRange"));
            if (match) {
                hits.add(w);
            }
        }
        return views(server.page(r, hits), this::wantedView);
    }

    /** enabled=1: the user's live ads; enabled=0: taken down but not deleted. */
    private Object myWanted(Request r) {
        JsonObject user = server.loginUser(r);
        boolean enabled = r.integer("enabled", 1) == 1;
        List<JsonObject> mine = new ArrayList<>();
        for (int i = wanted.size() - 1; i >= 0; i--) {
            JsonObject w = wanted.get(i);
            if (w.get("_owner").getAsLong() == id(user) && !w.get("_deleted").getAsBoolean()
                    && w.get("_enabled").getAsBoolean() == enabled) {
                mine.add(w);
            }
        }
        return views(server.page(r, mine), this::wantedView);
    }

    /** Takes an ad down (enabled=0) and/or deletes it (idelete=1). */
    private Object disableWanted(Request r) {
        JsonObject user = server.loginUser(r);
        JsonObject w = findWanted(r.lng("id"));
        if (w.get("_owner").getAsLong() != id(user)) {
            throw new Fail("无权操作该求购信息");
        }
        if (r.str("enabled") == null && r.str("idelete") == null) {
            throw new Fail("enabled或idelete不能为空");
        }
        if (r.str("enabled") != null) {
            w.addProperty("_enabled", r.integer("enabled", 0) == 1);
        }
        if (r.integer("idelete", 0) == 1) {
            w.addProperty("_deleted", true);
        }
        return true;
    }

    private Object contactWanted(Request r) {
        JsonObject user = server.loginUser(r);
        JsonObject w = findWanted(r.lng("id"));
        if (!w.get("_enabled").getAsBoolean()) {
            throw new Fail("该求购信息已下架");
        }
        String name = w.get("brandSeriesModelDisplayName").getAsString();
        server.notify(w.get("_owner").getAsLong(), "tradeMessage", "wantedContact", "求购留言", "有车源联系您",
                "用户" + server.phoneOf(user) + "对您的求购（" + name + "）留言，请留意来电", id(w));
        server.notify(id(user), "tradeMessage", "wantedContact", "求购留言", "留言已送达",
                "您对求购（" + name + "）的留言已通知发布人", id(w));
        return null;
    }

    // ---- driver jobs and logistics ----

    private Object addJob(Request r) {
        JsonObject user = server.loginUser(r);
        String contact = r.required("contact", "联系人");
        String phone = r.required("contactPhone", "联系电话");
        JsonObject sex = pick(r, "sex.id", "性别", id -> catalog.dict("sex", id));
        if (sex == null) {
            throw new Fail("请选择性别");
        }
        JsonObject[] region = regionChain(r, "expectWorkProvince.id", "expectWorkCity.id", "expectWorkCounty.id");
        if (region == null || region[0] == null) {
            throw new Fail("请选择期望工作地区");
        }
        JsonObject job = new JsonObject();
        long now = System.currentTimeMillis();
        job.addProperty("id", server.nextId());
        job.add("sex", sex);
        job.addProperty("age", r.str("age", ""));
        set(job, "educationBackground",
                pick(r, "educationBackground.id", "文化程度", id -> catalog.dict("educationBackground", id)));
        job.addProperty("experience", r.str("experience", ""));
        replace(job, new String[]{"expectWorkProvince", "expectWorkCity", "expectWorkCounty"}, region);
        job.addProperty("contact", contact);
        job.addProperty("contactPhone", phone);
        if (r.str("weChatId") != null) {
            job.addProperty("weChatId", r.str("weChatId"));
        }
        job.addProperty("selfAssessment", r.str("selfAssessment", ""));
        job.add("applyPerson", server.applyPerson(user));
        job.addProperty("gmtCreate", BackendServer.fmt(now));
        job.addProperty("gmtModified", BackendServer.fmt(now));
        job.addProperty("_owner", id(user));
        job.addProperty("_created", now);
        job.addProperty("_enabled", true);
        jobs.add(job);
        return null;
    }

    private JsonObject jobView(JsonObject job) {
        JsonObject v = out(job);
        v.addProperty("showTime", BackendServer.ago(job.get("_created").getAsLong()));
        return v;
    }

    private JsonObject findJob(long id) {
        for (JsonObject job : jobs) {
            if (id(job) == id) {
                return job;
            }
        }
        throw new Fail("求职信息不存在");
    }

    private JsonObject myJob(Request r) {
        JsonObject job = findJob(r.pathId());
        if (job.get("_owner").getAsLong() != id(server.loginUser(r))) {
            throw new Fail("无权操作该求职信息");
        }
        return job;
    }

    private Object jobList(Request r) {
        List<JsonObject> hits = new ArrayList<>();
        for (int i = jobs.size() - 1; i >= 0; i--) {
            JsonObject job = jobs.get(i);
            if (job.get("_enabled").getAsBoolean()
                    && matches(job, "expectWorkProvince", r.lng("expectWorkProvince.id"))
                    && matches(job, "expectWorkCity", r.lng("expectWorkCity.id"))
                    && matches(job, "expectWorkCounty", r.lng("expectWorkCounty.id"))
                    && BackendServer.inTimeRange(job.get("_created").getAsLong(), r.str("timeRange"))) {
                hits.add(job);
            }
        }
        return views(server.page(r, hits), this::jobView);
    }

    /** enabled=1: the user's live job ads; enabled=0: the taken-down ones. */
    private Object myJobs(Request r) {
        JsonObject user = server.loginUser(r);
        boolean enabled = r.integer("enabled", 1) == 1;
        List<JsonObject> mine = new ArrayList<>();
        for (int i = jobs.size() - 1; i >= 0; i--) {
            JsonObject job = jobs.get(i);
            if (job.get("_owner").getAsLong() == id(user) && job.get("_enabled").getAsBoolean() == enabled) {
                mine.add(job);
            }
        }
        return views(server.page(r, mine), this::jobView);
    }

    private Object takeDownJob(Request r) {
        JsonObject job = myJob(r);
        if (!job.get("_enabled").getAsBoolean()) {
            throw new Fail("该求职信息已下架");
        }
        job.addProperty("_enabled", false);
        job.addProperty("gmtModified", BackendServer.fmt(System.currentTimeMillis()));
        return null;
    }

    private Object deleteJob(Request r) {
        jobs.remove(myJob(r));
        return null;
    }

    private Object logisticsList(Request r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : logistics) {
            boolean match = matches(item, "originProvince", r.lng("originProvince.id"))
                    && matches(item, "originCity", r.lng("originCity.id"))
                    && matches(item, "originCounty", r.lng("originCounty.id"))
                    && matches(item, "destinationProvince", r.lng("destinationProvince.id"))
                    && matches(item, "destinationCity", r.lng("destinationCity.id"))
                    && matches(item, "destinationCounty", r.lng("destinationCounty.id"))
                    && BackendServer.inTimeRange(item.get("_created").getAsLong(), r.str("timeRange"));
            if (match) {
                hits.add(item);
            }
        }
        hits.sort((a, b) -> Long.compare(b.get("_created").getAsLong(), a.get("_created").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject item : server.page(r, hits)) {
            JsonObject v = out(item);
            v.addProperty("showTime", BackendServer.ago(item.get("_created").getAsLong()));
            out.add(v);
        }
        return out;
    }

    // ---- insurance and lease requests ----

    private Object insurance(Request r, String kind, String label) {
        JsonObject user = server.loginUser(r);
        JsonObject q = new JsonObject();
        q.addProperty("licenceNo", r.required("licenceNo", "车牌号").toUpperCase(Locale.ROOT));
        JsonObject[] brand = brandChain(r, "");
        if (brand != null) {
            replace(q, new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}, brand);
        }
        JsonObject[] region = regionChain(r, "province", "city", "district");
        if (region != null) {
            replace(q, new String[]{"province", "city", "district"}, region);
        }
        set(q, "vehicleInsuranceCompany", pick(r, "vehicleInsuranceCompany.id", "保险公司", catalog::company));
        set(q, "quoteMethod", pick(r, "quoteMethod.id", "报价方式", id -> catalog.dict("vehicleInsuranceQuoteMethod", id)));
        String[] texts = {"licenceDate", "term", "downPaymentRatio", "downPaymentAbility", "contactPerson",
                "contactPhone"};
        for (String field : texts) {
            if (r.str(field) != null) {
                q.addProperty(field, r.str(field));
            }
        }
        JsonArray parents = new JsonArray();
        List<Long> parentIds = new ArrayList<>();
        for (int i = 0; r.str("parentCategoryList[" + i + "].id") != null; i++) {
            JsonObject parent = pick(r, "parentCategoryList[" + i + "].id", "险种类别", catalog::insurance);
            if (parent == null || catalog.parentOfInsurance(id(parent)) != 0) {
                throw new Fail("无效的险种类别");
            }
            parents.add(parent);
            parentIds.add(id(parent));
        }
        JsonArray children = new JsonArray();
        for (int i = 0; r.str("childCategoryList[" + i + "].id") != null; i++) {
            JsonObject child = pick(r, "childCategoryList[" + i + "].id", "险种", catalog::insurance);
            long parentId = r.lng("childCategoryList[" + i + "].parentInsuranceCategory.id");
            if (child == null || catalog.parentOfInsurance(id(child)) != parentId || !parentIds.contains(parentId)) {
                throw new Fail("险种与类别不匹配");
            }
            children.add(child);
        }
        q.add("parentCategoryList", parents);
        q.add("childCategoryList", children);
        q.add("fileStorageList", server.saveUploads(r));
        q.addProperty("_kind", kind);
        q.addProperty("_user", id(user));
        q.addProperty("_created", System.currentTimeMillis());
        requests.add(q);
        server.notify(id(user), "systemMessage", kind, label, label + "申请已提交",
                "车辆" + q.get("licenceNo").getAsString() + "的" + label + "申请已提交，客服将与您联系", 0);
        return null;
    }

    private Object lease(Request r) {
        JsonObject user = server.loginUser(r);
        JsonObject q = new JsonObject();
        String person = r.required("contactPerson", "联系人");
        String phone = r.required("contactPhone", "联系电话");
        JsonObject[] brand = brandChain(r, "");
        if (brand != null) {
            replace(q, new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}, brand);
        }
        JsonObject[] region = regionChain(r, "province.id", "city.id", "district.id");
        if (region != null) {
            replace(q, new String[]{"province", "city", "district"}, region);
        }
        String[] texts = {"licenceNo", "price", "drivingKm", "financingTerm", "downPaymentRatio", "downPaymentAbility"};
        for (String field : texts) {
            if (r.str(field) != null) {
                q.addProperty(field, r.str(field));
            }
        }
        q.addProperty("contactPerson", person);
        q.addProperty("contactPhone", phone);
        q.addProperty("_kind", "lease");
        q.addProperty("_user", id(user));
        q.addProperty("_created", System.currentTimeMillis());
        requests.add(q);
        server.notify(id(user), "systemMessage", "lease", "融资租赁", "融资租赁申请已提交", "您的融资租赁申请已提交，客服将与您联系", 0);
        return null;
    }

    // ---- violation-handling bookings and orders ----

    private static String state(JsonObject order) {
        return order.getAsJsonObject("orderStatus").get("code").getAsString();
    }

    private static String orderNo(JsonObject order) {
        return order.get("orderNo").getAsString();
    }

    private static void setState(JsonObject order, String code) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        for (String[] st : ORDER_STATES) {
            if (st[0].equals(code)) {
                status.addProperty("name", st[1]);
            }
        }
        order.add("orderStatus", status);
    }

    private void orderMessage(JsonObject order, String title, String content) {
        server.notify(order.get("_owner").getAsLong(), "orderMessage", state(order), "订单", title, content, id(order));
    }

    private Object addOrder(Request r) {
        JsonObject user = server.loginUser(r);
        String licence = r.required("licenceNo", "车牌号").toUpperCase(Locale.ROOT);
        JsonObject office = pick(r, "vehicleOffice.id", "车管所", catalog::office);
        if (office == null) {
            throw new Fail("请选择车管所");
        }
        JsonObject card = pick(r, "vehicleCard.id", "办理项目", catalog::card);
        if (card == null) {
            throw new Fail("请选择办理项目");
        }
        if (catalog.officeOfCard(id(card)) != id(office)) {
            throw new Fail("办理项目与车管所不匹配");
        }
        long date = processingDate(r.required("processingDate", "办理日期"));
        String time = r.required("processingTime", "办理时间");
        String person = r.required("contactPerson", "联系人");
        String phone = r.required("contactPhone", "联系电话");
        JsonObject order = new JsonObject();
        long now = System.currentTimeMillis();
        order.addProperty("id", server.nextId());
        order.addProperty("orderNo", "CO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now))
                + String.format("%04d", server.random.nextInt(10000)));
        order.addProperty("licenceNo", licence);
        order.add("vehicleOffice", office);
        order.add("vehicleCard", card);
        JsonObject[] brand = brandChain(r, "");
        if (brand != null) {
            replace(order, new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}, brand);
        }
        set(order, "org", pick(r, "org.id", "区县", catalog::region));
        order.addProperty("contactPerson", person);
        order.addProperty("contactPhone", phone);
        order.addProperty("processingDate", String.valueOf(date));
        order.addProperty("processingTime", time);
        double price = card.has("expectedPrice") ? card.get("expectedPrice").getAsDouble() : 0;
        if (price > 0) {
            order.addProperty("orderAmount", new BigDecimal(plain(price)));
        }
        setState(order, price > 0 ? "cardOrder_toBePaid" : "cardOrder_toBeReceived");
        order.addProperty("gmtCreate", BackendServer.fmt(now));
        order.addProperty("beComment", false);
        order.addProperty("type", 1);
        order.addProperty("_owner", id(user));
        order.addProperty("_stepAt", now + server.autoStep());
        orders.add(order);
        orderMessage(order, "预约成功", "您已预约" + office.get("name").getAsString() + "办理" + card.get("name").getAsString()
                + (price > 0 ? "，请尽快支付" + plain(price) + "元" : "，等待接单"));
        JsonObject status = new JsonObject();
        status.addProperty("code", state(order));
        JsonObject silence = new JsonObject();
        silence.addProperty("id", id(order));
        silence.add("orderStatus", status);
        silence.addProperty("orderNo", orderNo(order));
        silence.addProperty("gmtCreate", order.get("gmtCreate").getAsString());
        if (price > 0) {
            silence.addProperty("orderAmount", plain(price));
        }
        return silence;
    }

    /** Accepts yyyy-MM-dd (what the booking screen sends) or epoch millis; not before today. */
    private static long processingDate(String text) {
        long millis;
        if (text.matches("\\d{11,}")) {
            millis = Long.parseLong(text);
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                millis = format.parse(text).getTime();
            } catch (ParseException e) {
                throw new Fail("办理日期格式不正确，应为yyyy-MM-dd");
            }
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (millis < today.getTimeInMillis()) {
            throw new Fail("办理日期不能早于今天");
        }
        return millis;
    }

    private JsonObject myOrder(JsonObject user, long id) {
        for (JsonObject order : orders) {
            if (id(order) == id) {
                if (order.get("_owner").getAsLong() != id(user)) {
                    throw new Fail("无权查看该订单");
                }
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    /** statusCode as MyOrderActivity's tabs and the refund list send it; newest first. */
    private Object orderList(Request r) {
        JsonObject user = server.loginUser(r);
        String code = r.str("statusCode", "cardOrder_all");
        List<JsonObject> hits = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("_owner").getAsLong() != id(user)) {
                continue;
            }
            String st = state(order);
            boolean match;
            switch (code) {
                case "cardOrder_all":
                    match = true;
                    break;
                case "cardOrder_toBeReceived":
                    match = st.equals(code) || st.equals("cardOrder_pending");
                    break;
                case "cardOrder_toBeEvaluated":
                    match = st.equals("cardOrder_completed") && !order.get("beComment").getAsBoolean();
                    break;
                case "cardOrder_refunded":
                    match = st.equals(code) || st.equals("cardOrder_refunding");
                    break;
                case "cardOrder_toBePaid":
                case "cardOrder_processing":
                case "cardOrder_completed":
                case "cardOrder_canceled":
                    match = st.equals(code);
                    break;
                default:
                    throw new Fail("未知的订单状态: " + code);
            }
            if (match) {
                hits.add(out(order));
            }
        }
        return server.page(r, hits);
    }

    /** Cancels an unpaid or free order; a paid one goes to refund and needs refundReason. */
    private Object cancelOrder(Request r) {
        JsonObject order = myOrder(server.loginUser(r), r.lng("id"));
        String st = state(order);
        boolean paid = order.has("orderAmount");
        if (st.equals("cardOrder_toBePaid") || (!paid && (st.equals("cardOrder_toBeReceived")
                || st.equals("cardOrder_pending") || st.equals("cardOrder_processing")))) {
            setState(order, "cardOrder_canceled");
            if (r.str("refundReason") != null) {
                order.addProperty("failReason", r.str("refundReason"));
            }
            orderMessage(order, "订单已取消", "您的订单" + orderNo(order) + "已取消");
        } else if (paid && (st.equals("cardOrder_toBeReceived") || st.equals("cardOrder_pending")
                || st.equals("cardOrder_processing"))) {
            order.addProperty("refundReason", r.required("refundReason", "退款原因"));
            order.addProperty("_stepAt", System.currentTimeMillis() + server.autoStep());
            setState(order, "cardOrder_refunding");
            orderMessage(order, "退款申请已提交", "您的订单" + orderNo(order) + "已申请退款");
        } else {
            throw new Fail("当前订单状态不可取消");
        }
        return true;
    }

    private Object completeOrder(Request r) {
        JsonObject order = myOrder(server.loginUser(r), r.lng("id"));
        if (!state(order).equals("cardOrder_processing")) {
            throw new Fail("当前订单状态不可完成");
        }
        setState(order, "cardOrder_completed");
        orderMessage(order, "订单已完成", "您的订单" + orderNo(order) + "已完成，欢迎评价");
        return true;
    }

    private Object commentOrder(Request r) {
        JsonObject order = myOrder(server.loginUser(r), r.lng("cardOrderId"));
        if (!state(order).equals("cardOrder_completed")) {
            throw new Fail("订单完成后才能评价");
        }
        if (order.get("beComment").getAsBoolean()) {
            throw new Fail("该订单已评价");
        }
        long score = r.lng("score");
        if (score < 1 || score > 5) {
            throw new Fail("评分须在1到5之间");
        }
        order.addProperty("beComment", true);
        order.addProperty("_score", score);
        order.addProperty("_comment", r.str("comment", ""));
        order.addProperty("_anonymous", Boolean.TRUE.equals(r.bool("anonymous")));
        return null;
    }

    boolean confirmPayment(long orderId) {
        for (JsonObject order : orders) {
            if (id(order) == orderId && state(order).equals("cardOrder_toBePaid")) {
                order.addProperty("_stepAt", System.currentTimeMillis() + server.autoStep());
                setState(order, "cardOrder_toBeReceived");
                orderMessage(order, "支付成功", "您的订单" + orderNo(order) + "已支付，等待接单");
                return true;
            }
        }
        return false;
    }

    /** Made-up but well-formed WeChat app-pay parameters; the payment itself never completes here. */
    private Object wxPay(Request r) throws Exception {
        JsonObject order = myOrder(server.loginUser(r), r.lng("id"));
        if (!state(order).equals("cardOrder_toBePaid")) {
            throw new Fail("该订单无需支付");
        }
        String appId = catalog.settings().get("wxAppId").getAsString();
        String mchId = catalog.settings().get("wxMchId").getAsString();
        String nonce = hex(16);
        String prepay = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + hex(13);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("_prepayId", prepay);
        String signText = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mchId
                + "&prepayid=" + prepay + "&timestamp=" + timestamp + "&key=standinbackendkey0123456789abcdef";
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signText.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", appId);
        pay.addProperty("mch_id", mchId);
        pay.addProperty("noncestr", nonce);
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("prepayid", prepay);
        pay.addProperty("sign", sign.toString());
        pay.addProperty("timestamp", timestamp);
        return pay;
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            out.append(String.format("%02x", server.random.nextInt(256)));
        }
        return out.toString();
    }

    // ---- seed data ----

    void seed(Function<String, JsonObject> owners) {
        long now = System.currentTimeMillis();
        int n = 0;
        for (JsonObject src : BackendServer.list(catalog.root.getAsJsonArray("seedTrucks"))) {
            JsonObject owner = owners.apply(src.get("owner").getAsString());
            JsonObject t = newTruck(owner);
            long created = now - src.get("hoursAgo").getAsLong() * 3600000L;
            t.addProperty("licenceNo", src.get("licenceNo").getAsString());
            for (String field : TRUCK_TEXT) {
                if (src.has(field)) {
                    t.addProperty(field, src.get(field).getAsString());
                }
            }
            t.addProperty("drivingKm", src.get("drivingKm").getAsDouble());
            t.addProperty("expectedPrice", src.get("expectedPrice").getAsDouble());
            t.addProperty("trailer", src.get("trailer").getAsBoolean());
            t.add("vehicleBrand", catalog.brand(src.get("brandId").getAsLong()));
            t.add("vehicleSeries", catalog.series(src.get("seriesId").getAsLong()));
            t.add("vehicleModel", catalog.model(src.get("modelId").getAsLong()));
            t.addProperty("brand", t.getAsJsonObject("vehicleBrand").get("name").getAsString());
            t.addProperty("series", t.getAsJsonObject("vehicleSeries").get("name").getAsString());
            t.addProperty("model", t.getAsJsonObject("vehicleModel").get("name").getAsString());
            t.add("organizationProvince", catalog.region(src.get("provinceId").getAsLong()));
            t.add("organizationCity", catalog.region(src.get("cityId").getAsLong()));
            t.add("organizationCounty", catalog.region(src.get("countyId").getAsLong()));
            t.add("vehicleType", catalog.dict("vehicleType", src.get("vehicleTypeId").getAsLong()));
            t.add("fuelWay", catalog.dict("fuelWay", src.get("fuelWayId").getAsLong()));
            t.add("driveForm", catalog.driveForm(src.get("driveFormId").getAsLong()));
            t.add("engineBrand", catalog.dict("engineBrand", src.get("engineBrandId").getAsLong()));
            String photo = "/upload/seed-truck-" + (++n) + ".png";
            server.placeholderImage(photo, n + 7);
            JsonObject file = new JsonObject();
            file.addProperty("id", String.valueOf(server.nextId()));
            file.addProperty("path", photo);
            t.getAsJsonArray("fileStorageList").add(file);
            t.addProperty("_created", created);
            trucks.add(t);
            Sale sale = new Sale();
            sale.id = server.nextId();
            sale.sellId = server.nextId();
            sale.owner = id(owner);
            sale.baseId = id(t);
            sale.created = created;
            sale.reviewAt = created;
            sale.shelvedAt = created;
            sale.state = "rackUp";
            sale.truck = out(draft(t));
            sale.sellingType = catalog.dict("sellingType", src.get("sellingTypeId").getAsLong());
            sale.otherInfo = src.get("otherInfo").getAsString();
            sale.contactPerson = owner.getAsJsonObject("sysUser").get("name").getAsString();
            sale.contactPhone = server.phoneOf(owner);
            sales.add(sale);
        }
        for (JsonObject src : BackendServer.list(catalog.root.getAsJsonArray("seedWanted"))) {
            JsonObject owner = owners.apply(src.get("owner").getAsString());
            JsonObject w = new JsonObject();
            w.addProperty("id", server.nextId());
            w.add("purchaseType", catalog.dict("purchaseType", src.get("purchaseTypeId").getAsLong()));
            w.add("purchaseYears", catalog.dict("purchaseYears", src.get("purchaseYearsId").getAsLong()));
            w.add("vehicleType", catalog.dict("vehicleType", src.get("vehicleTypeId").getAsLong()));
            w.add("fuelWay", catalog.dict("fuelWay", src.get("fuelWayId").getAsLong()));
            w.add("emissionStand", catalog.dict("emissionStand", src.get("emissionStandId").getAsLong()));
            w.add("generalDriveForm", catalog.dict("generalDriveForm", src.get("generalDriveFormId").getAsLong()));
            w.add("vehicleBrand", catalog.brand(src.get("brandId").getAsLong()));
            w.add("vehicleSeries", catalog.series(src.get("seriesId").getAsLong()));
            w.add("vehicleModel", catalog.model(src.get("modelId").getAsLong()));
            w.add("organProvince", catalog.region(src.get("provinceId").getAsLong()));
            w.add("organCity", catalog.region(src.get("cityId").getAsLong()));
            for (String field : new String[]{"tare", "axleNo", "expectedPrice", "horsepower", "carLength"}) {
                w.addProperty(field, src.get(field).getAsString());
            }
            w.addProperty("brandSeriesModelDisplayName", displayName(w));
            w.addProperty("contactPhone", server.phoneOf(owner));
            w.addProperty("_owner", id(owner));
            w.addProperty("_created", now - src.get("hoursAgo").getAsLong() * 3600000L);
            w.addProperty("_enabled", true);
            w.addProperty("_deleted", false);
            wanted.add(w);
        }
        for (JsonObject src : BackendServer.list(catalog.root.getAsJsonArray("seedJobs"))) {
            JsonObject owner = owners.apply(src.get("owner").getAsString());
            long created = now - src.get("hoursAgo").getAsLong() * 3600000L;
            JsonObject job = new JsonObject();
            job.addProperty("id", server.nextId());
            job.add("sex", catalog.dict("sex", src.get("sexId").getAsLong()));
            job.addProperty("age", src.get("age").getAsString());
            job.add("educationBackground", catalog.dict("educationBackground", src.get("educationId").getAsLong()));
            job.addProperty("experience", src.get("experience").getAsString());
            job.add("expectWorkProvince", catalog.region(src.get("provinceId").getAsLong()));
            job.add("expectWorkCity", catalog.region(src.get("cityId").getAsLong()));
            job.add("expectWorkCounty", catalog.region(src.get("countyId").getAsLong()));
            for (String field : new String[]{"contact", "contactPhone", "weChatId", "selfAssessment"}) {
                job.addProperty(field, src.get(field).getAsString());
            }
            job.add("applyPerson", server.applyPerson(owner));
            job.addProperty("gmtCreate", BackendServer.fmt(created));
            job.addProperty("gmtModified", BackendServer.fmt(created));
            job.addProperty("_owner", id(owner));
            job.addProperty("_created", created);
            job.addProperty("_enabled", true);
            jobs.add(job);
        }
        for (JsonObject src : BackendServer.list(catalog.root.getAsJsonArray("logistics"))) {
            JsonObject item = new JsonObject();
            for (String side : new String[]{"origin", "destination"}) {
                item.add(side + "Province", catalog.region(src.get(side + "ProvinceId").getAsLong()));
                item.add(side + "City", catalog.region(src.get(side + "CityId").getAsLong()));
                item.add(side + "County", catalog.region(src.get(side + "CountyId").getAsLong()));
            }
            for (String field : new String[]{"startTime", "logisticsInstructions", "contact", "contactPhone"}) {
                item.addProperty(field, src.get(field).getAsString());
            }
            JsonObject person = new JsonObject();
            person.addProperty("name", src.get("publisher").getAsString());
            item.add("applyPerson", person);
            item.addProperty("_created", now - src.get("hoursAgo").getAsLong() * 3600000L);
            logistics.add(item);
        }
    }

    // ---- helpers ----

    /** Brand, series and model named by p + vehicleBrand.id etc., checked to belong together; null if none is sent. */
    private JsonObject[] brandChain(Request r, String p) {
        JsonObject brand = pick(r, p + "vehicleBrand.id", "品牌", catalog::brand);
        JsonObject series = pick(r, p + "vehicleSeries.id", "车系", catalog::series);
        JsonObject model = pick(r, p + "vehicleModel.id", "车型", catalog::model);
        if (brand == null && series == null && model == null) {
            return null;
        }
        if (model != null && series == null) {
            series = catalog.series(catalog.parentOfModel(id(model)));
        }
        if (series != null && brand == null) {
            brand = catalog.brand(catalog.parentOfSeries(id(series)));
        }
        if (series != null && catalog.parentOfSeries(id(series)) != id(brand)) {
            throw new Fail("车系与品牌不匹配");
        }
        if (model != null && catalog.parentOfModel(id(model)) != id(series)) {
            throw new Fail("车型与车系不匹配");
        }
        return new JsonObject[]{brand, series, model};
    }

    /** Province, city and county by the given keys (countyKey may be null), checked to nest; null when none is sent. */
    private JsonObject[] regionChain(Request r, String provinceKey, String cityKey, String countyKey) {
        JsonObject province = pick(r, provinceKey, "省份", catalog::region);
        JsonObject city = pick(r, cityKey, "城市", catalog::region);
        JsonObject county = countyKey == null ? null : pick(r, countyKey, "区县", catalog::region);
        if (province == null && city == null && county == null) {
            return null;
        }
        server.checkRegion(province, city);
        server.checkRegion(city, county);
        return countyKey == null ? new JsonObject[]{province, city} : new JsonObject[]{province, city, county};
    }

    private static void set(JsonObject target, String key, JsonObject value) {
        if (value != null) {
            target.add(key, value);
        }
    }

    private static void replace(JsonObject target, String[] keys, JsonObject[] values) {
        for (int i = 0; i < keys.length; i++) {
            target.remove(keys[i]);
            set(target, keys[i], values[i]);
        }
    }

    private static void replaceName(JsonObject target, String key, JsonObject value) {
        target.remove(key);
        if (value != null) {
            target.addProperty(key, value.get("name").getAsString());
        }
    }

    private static boolean matches(JsonObject item, String field, long id) {
        return id <= 0 || item.has(field) && item.get(field).isJsonObject() && id(item.getAsJsonObject(field)) == id;
    }

    /** "解放 J6P 牵引车" from the nested brand, series and model. */
    private static String displayName(JsonObject item) {
        StringBuilder name = new StringBuilder();
        for (String field : new String[]{"vehicleBrand", "vehicleSeries", "vehicleModel"}) {
            if (item.has(field)) {
                name.append(name.length() > 0 ? " " : "").append(item.getAsJsonObject(field).get("name").getAsString());
            }
        }
        return name.toString();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Years since a date given as yyyy-MM-dd, yyyy-MM, yyyy, yyyy/MM/dd, yyyy年MM月 or epoch millis; a
     * number below 100 counts as years already. Unknown text gives -1, no date gives 0.
     */
    static double yearsSince(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        text = text.trim();
        if (text.matches("\\d{1,2}(\\.\\d+)?")) {
            return Double.parseDouble(text);
        }
        text = text.replace('/', '-').replace('.', '-').replace('年', '-').replace('月', '-').replace("日", "");
        if (text.endsWith("-")) {
            text = text.substring(0, text.length() - 1);
        }
        long millis;
        try {
            if (text.matches("\\d{11,}")) {
                millis = Long.parseLong(text);
            } else if (text.matches("\\d{4}")) {
                millis = new SimpleDateFormat("yyyy").parse(text).getTime();
            } else if (text.matches("\\d{4}-\\d{1,2}")) {
                millis = new SimpleDateFormat("yyyy-MM").parse(text).getTime();
            } else if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                String day = text.length() > 10 ? text.substring(0, 10) : text;
                millis = new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
            } else {
                return -1;
            }
        } catch (ParseException | NumberFormatException e) {
            return -1;
        }
        return Math.max(0, (System.currentTimeMillis() - millis) / (365.25 * 24 * 3600 * 1000));
    }
}
