/*
 * Part of the stand-in for the ServiceCar app's backend, which can't be had here.
 * The read-only catalogues, loaded once from the classpath resource /backend/catalog.json: brands
 * with their series and models, regions, dictionaries, insurance categories and companies,
 * vehicle offices with their service items, banners, questions, links, version and news.
 * Every entry is handed out as a fresh copy in the app's CommentBean shape.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** One catalogue entry: its CommentBean form, its parent id (0 at the top) and its children. */
    private static final class Node {
        final JsonObject bean;
        final long parent;
        final List<Long> children = new ArrayList<>();

        Node(JsonObject bean, long parent) {
            this.bean = bean;
            this.parent = parent;
        }
    }

    final JsonObject root;
    private final Map<Long, Node> brands = new LinkedHashMap<>();
    private final Map<Long, Node> series = new LinkedHashMap<>();
    private final Map<Long, Node> models = new LinkedHashMap<>();
    private final Map<Long, Node> regions = new LinkedHashMap<>();
    private final Map<Long, Node> insurance = new LinkedHashMap<>();
    private final Map<Long, Node> companies = new LinkedHashMap<>();
    private final Map<Long, Node> offices = new LinkedHashMap<>();
    private final Map<Long, Node> cards = new LinkedHashMap<>();
    private final Map<String, Map<Long, Node>> dictionaries = new LinkedHashMap<>();

    static Catalog load() {
        InputStream in = Catalog.class.getResourceAsStream("/backend/catalog.json");
        if (in == null) {
            throw new IllegalStateException("classpath resource /backend/catalog.json not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalog(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /backend/catalog.json", e);
        }
    }

    private Catalog(JsonObject root) {
        this.root = root;
        for (JsonElement b : root.getAsJsonArray("brands")) {
            long brandId = add(brands, b.getAsJsonObject(), 0, null);
            for (JsonElement s : b.getAsJsonObject().getAsJsonArray("series")) {
                long seriesId = add(series, s.getAsJsonObject(), brandId, brands);
                for (JsonElement m : s.getAsJsonObject().getAsJsonArray("models")) {
                    add(models, m.getAsJsonObject(), seriesId, series);
                }
            }
        }
        for (JsonElement p : root.getAsJsonArray("regions")) {
            addRegion(p.getAsJsonObject(), 0);
        }
        for (JsonElement c : root.getAsJsonArray("insuranceCategories")) {
            long parentId = add(insurance, c.getAsJsonObject(), 0, null);
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                add(insurance, child.getAsJsonObject(), parentId, insurance);
            }
        }
        for (JsonElement c : root.getAsJsonArray("insuranceCompanies")) {
            add(companies, c.getAsJsonObject(), 0, null);
        }
        for (JsonElement o : root.getAsJsonArray("vehicleOffices")) {
            JsonObject office = o.getAsJsonObject();
            long officeId = add(offices, office, 0, null);
            JsonObject bean = offices.get(officeId).bean;
            bean.add("organizationProvince", region(office.get("provinceId").getAsLong()));
            bean.add("organizationCity", region(office.get("cityId").getAsLong()));
            bean.addProperty("telephone", office.get("telephone").getAsString());
            for (JsonElement c : office.getAsJsonArray("cards")) {
                add(cards, c.getAsJsonObject(), officeId, offices);
            }
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("dictionaries").entrySet()) {
            Map<Long, Node> dict = new LinkedHashMap<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                add(dict, item.getAsJsonObject(), 0, null);
            }
            dictionaries.put(e.getKey(), dict);
        }
    }

    private static long add(Map<Long, Node> into, JsonObject src, long parent, Map<Long, Node> parents) {
        long id = src.get("id").getAsLong();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("name", src.get("name").getAsString());
        for (String key : new String[]{"code", "expectedPrice"}) {
            if (src.has(key)) {
                bean.add(key, src.get(key));
            }
        }
        into.put(id, new Node(bean, parent));
        if (parents != null) {
            parents.get(parent).children.add(id);
        }
        return id;
    }

    private void addRegion(JsonObject src, long parent) {
        long id = add(regions, src, parent, parent == 0 ? null : regions);
        JsonObject bean = regions.get(id).bean;
        String name = bean.get("name").getAsString();
        bean.addProperty("code", String.valueOf(id));
        bean.addProperty("relativeName", parent == 0 ? name
                : regions.get(parent).bean.get("relativeName").getAsString() + " " + name);
        if (src.has("children")) {
            for (JsonElement child : src.getAsJsonArray("children")) {
                addRegion(child.getAsJsonObject(), id);
            }
        }
    }

    // ---- single entries (fresh copies, null for an unknown id) ----

    JsonObject brand(long id) {
        return copy(brands, id);
    }

    JsonObject series(long id) {
        return copy(series, id);
    }

    JsonObject model(long id) {
        return copy(models, id);
    }

    JsonObject region(long id) {
        return copy(regions, id);
    }

    JsonObject office(long id) {
        return copy(offices, id);
    }

    JsonObject card(long id) {
        return copy(cards, id);
    }

    JsonObject insurance(long id) {
        return copy(insurance, id);
    }

    JsonObject company(long id) {
        return copy(companies, id);
    }

    /** An entry of the named dictionary, or null when that dictionary has no such id. */
    JsonObject dict(String code, long id) {
        Map<Long, Node> dict = dictionaries.get(code);
        return dict == null ? null : copy(dict, id);
    }

    long parentOfSeries(long seriesId) {
        return parent(series, seriesId);
    }

    long parentOfModel(long modelId) {
        return parent(models, modelId);
    }

    long parentOfRegion(long regionId) {
        return parent(regions, regionId);
    }

    long officeOfCard(long cardId) {
        return parent(cards, cardId);
    }

    long parentOfInsurance(long id) {
        return parent(insurance, id);
    }

    /** The region office's receiving clerk, used when a booking is accepted. */
    JsonObject officeSource(long officeId) {
        for (JsonElement o : root.getAsJsonArray("vehicleOffices")) {
            if (o.getAsJsonObject().get("id").getAsLong() == officeId) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- lists ----

    JsonArray brands() {
        return all(brands, 0, true);
    }

    JsonArray seriesOf(long brandId) {
        return children(brands, series, brandId);
    }

    JsonArray modelsOf(long seriesId) {
        return children(series, models, seriesId);
    }

    JsonArray provinces() {
        return all(regions, 0, true);
    }

    JsonArray regionsUnder(long parentId) {
        return parentId <= 0 ? provinces() : children(regions, regions, parentId);
    }

    JsonArray insuranceParents() {
        return all(insurance, 0, true);
    }

    JsonArray insuranceChildren(long parentId) {
        return children(insurance, insurance, parentId);
    }

    JsonArray companies() {
        return all(companies, 0, false);
    }

    JsonArray cardsOf(long officeId) {
        return children(offices, cards, officeId);
    }

    /** Offices of a city when cityId is set, else of a province, else all of them. */
    JsonArray officesIn(long provinceId, long cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement o : root.getAsJsonArray("vehicleOffices")) {
            JsonObject src = o.getAsJsonObject();
            boolean match = cityId > 0 ? src.get("cityId").getAsLong() == cityId
                    : provinceId <= 0 || src.get("provinceId").getAsLong() == provinceId;
            if (match) {
                out.add(office(src.get("id").getAsLong()));
            }
        }
        return out;
    }

    /** The named dictionary as a list; an unknown name gives an empty list. */
    JsonArray dictionary(String code) {
        Map<Long, Node> dict = dictionaries.get(code);
        JsonArray out = new JsonArray();
        if (dict != null) {
            for (Long id : dict.keySet()) {
                out.add(copy(dict, id));
            }
        }
        return out;
    }

    /** All drive forms of every model logo, for a request that names none. */
    JsonArray allDriveForms() {
        JsonArray out = new JsonArray();
        for (String code : dictionaries.keySet()) {
            if (code.startsWith("driveForm_")) {
                out.addAll(dictionary(code));
            }
        }
        return out;
    }

    /** A drive form from any of the driveForm_* dictionaries. */
    JsonObject driveForm(long id) {
        for (Map.Entry<String, Map<Long, Node>> e : dictionaries.entrySet()) {
            if (e.getKey().startsWith("driveForm_") && e.getValue().containsKey(id)) {
                return copy(e.getValue(), id);
            }
        }
        return null;
    }

    JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    // ---- helpers ----

    private static JsonObject copy(Map<Long, Node> map, long id) {
        Node node = map.get(id);
        return node == null ? null : shallowCopy(node.bean);
    }

    static JsonObject shallowCopy(JsonObject src) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static long parent(Map<Long, Node> map, long id) {
        Node node = map.get(id);
        return node == null ? 0 : node.parent;
    }

    private static JsonArray all(Map<Long, Node> map, long parent, boolean onlyParent) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Node> e : map.entrySet()) {
            if (!onlyParent || e.getValue().parent == parent) {
                out.add(shallowCopy(e.getValue().bean));
            }
        }
        return out;
    }

    private static JsonArray children(Map<Long, Node> parents, Map<Long, Node> kids, long parentId) {
        JsonArray out = new JsonArray();
        Node parent = parents.get(parentId);
        if (parent != null) {
            for (Long id : parent.children) {
                out.add(shallowCopy(kids.get(id).bean));
            }
        }
        return out;
    }
}
