// The stand-in for the app's backend: the MPM product-server calls (api/v1, {status, errorCode, errorMessage, list}).
package cn.calnelor.mobile.backend;

import static cn.calnelor.mobile.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Mpm {

    static JsonObject m() { return obj("mpm"); }

    static JsonArray list(String name) { return arr(m(), name); }

    /** p is 0-based, s the page size (no s: everything). */
    static JsonArray paged(Req r, JsonArray all) { return page(all, r.i("p", 0), r.i("s", 0), true); }

    static void routes() {
        route(Mpm::startImage, "api/v1/app/splashScreen/getStartImg");
        route(r -> mpm(list("home")), "api/v1/homePage/getHomeList");
        route(r -> mpm(newProducts(r)), "api/v1/product/new/list");
        route(r -> mpm(paged(r, newProducts(r))), "api/v1/product/newMoreList");
        route(r -> mpm(paged(r, byCount(list("products"), "clicks"))), "api/v1/product/hot/list");
        route(Mpm::click, "api/v1/product/saveSearchBtnClickInfo");
        route(r -> mpm(paged(r, list("specialCategories"))), "api/v1/special/getSpecialCategory");
        // one page of a category's articles, as the list's one item: [{specialDtoList}]
        route(r -> { JsonArray one = new JsonArray(); one.add(of("specialDtoList", paged(r, ofCategory(list("specials"), r.s("categoryId"))))); return mpm(one); }, "api/v1/special/list");
        route(r -> mpm(list("videoCategories")), "api/v1/video/getVideoCatList");
        route(r -> { JsonArray all = ofCategory(list("videos"), r.s("categoryId")); JsonObject o = mpm(paged(r, all)); o.addProperty("total", all.size()); return o; }, "api/v1/video/getVideoList");
        route(r -> { JsonObject log = r.p().deepCopy(); log.addProperty("userId", r.uid()); log.addProperty("time", now()); arr("videoLogs").add(log); return mpm(new JsonArray()); }, "api/v1/video/saveOperateLog");
        route(r -> mpm(hotKeys()), "api/v1/home/getProductSearchDicKeyList");
        route(Mpm::search, "api/v1/home/getProductSearchList");
        route(r -> mpm(list("customerService")), "api/v1/cusser/getJmCusSerList");
        // collections of the signed-in user
        route(r -> mpm(paged(r, arr(obj("collects"), r.uid()))), "api/v1/collect/list");
        route(Mpm::collect, "api/v1/collect/save");
        route(r -> { JsonArray ids = r.a("ids"); remove(arr(obj("collects"), r.uid()), c -> contains(ids, str(c.getAsJsonObject(), "id"))); return mpm(new JsonArray()); }, "api/v1/collect/delete");
        route(Mpm::fileCollects, "api/v1/filecollect/list");
        route(Mpm::toggleFile, "api/v1/filecollectys/saveordelete");
        route(Mpm::saveFile, "api/v1/filecollect/save");
        route(r -> { JsonArray ids = r.a("fileIds"); remove(arr(obj("fileCollects"), r.uid()), c -> contains(ids, str(c.getAsJsonObject(), "topicid"))); return mpm(new JsonArray()); }, "api/v1/filecollect/delete");
        // uploads: {status, detail{url}}
        route(Mpm::upload, "api/v1/obs/common/uploadFile", "api/v1/install/picture/uploadFileVideo", "api/v1/tour/xm/obsandrecording/save");
    }

    static Object startImage(Req r) {
        JsonObject all = obj(m(), "startImg");
        JsonElement byType = all.get(String.valueOf(r.s("type")));
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("detail", byType != null && byType.isJsonObject() ? byType : all);
        return o;
    }

    static JsonArray newProducts(Req r) {
        String type = r.s("type");
        return filter(list("products"), p -> "1".equals(str(p, "isNew")) && (type == null || type.isEmpty() || !p.has("type") || type.equals(str(p, "type"))));
    }

    static JsonArray ofCategory(JsonArray all, String categoryId) {
        return categoryId == null || categoryId.isEmpty() ? all : filter(all, x -> categoryId.equals(str(x, "categoryId")));
    }

    static JsonArray byCount(JsonArray all, String field) {
        List<JsonElement> sorted = new ArrayList<>();
        all.forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().has(field) ? e.getAsJsonObject().get(field).getAsLong() : 0).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    static Object click(Req r) {
        JsonObject p = find(list("products"), "productId", String.valueOf(r.s("productId", "id")));
        if (p != null) p.addProperty("clicks", (p.has("clicks") ? p.get("clicks").getAsLong() : 0) + 1);
        JsonObject log = r.p().deepCopy();
        log.addProperty("userId", r.uid());
        log.addProperty("time", now());
        arr("searchClicks").add(log);
        return mpm(new JsonArray());
    }

    /** The keywords of data.json, then the searched ones, most searched first. */
    static JsonArray hotKeys() {
        JsonObject counts = obj("searchCounts");
        JsonArray keys = new JsonArray();
        for (JsonElement k : list("searchKeys")) {
            String word = k.isJsonObject() ? str(k.getAsJsonObject(), "keyword") : k.getAsString();
            if (!counts.has(word)) keys.add(of("keyword", word, "name", word, "dicName", word, "count", 0));
        }
        for (var e : counts.entrySet()) keys.add(of("keyword", e.getKey(), "name", e.getKey(), "dicName", e.getKey(), "count", e.getValue().getAsLong()));
        return byCount(keys, "count");
    }

    static Object search(Req r) {
        String word = r.s("keyword") == null ? "" : r.s("keyword").trim();
        if ("1".equals(r.s("saveFlag")) && !word.isEmpty()) {
            JsonObject counts = obj("searchCounts");
            counts.addProperty(word, (counts.has(word) ? counts.get(word).getAsLong() : 0) + 1);
        }
        String w = word.toLowerCase();
        return mpm(paged(r, filter(list("products"), p -> str(p, "productName").toLowerCase().contains(w) || str(p, "sapCode").toLowerCase().contains(w))));
    }

    static Object collect(Req r) {
        String productId = String.valueOf(r.s("productId", "id"));
        JsonObject p = find(list("products"), "productId", productId);
        if (p == null) return mpmFail("no such product");
        JsonArray mine = arr(obj("collects"), r.uid());
        if (find(mine, "productId", productId) == null) {
            JsonObject c = p.deepCopy();
            c.addProperty("id", seq("collects"));
            JsonArray all = new JsonArray();
            all.add(c);
            all.addAll(mine);
            obj("collects").add(r.uid(), all);
        }
        return mpm(new JsonArray());
    }

    static Object fileCollects(Req r) {
        String word = r.s("keyword") == null ? "" : r.s("keyword");
        return mpm(paged(r, filter(arr(obj("fileCollects"), r.uid()), f -> str(f, "filename").contains(word))));
    }

    /** Collects the file of data.json (mpm.files) or the uploaded file with this topicid, or drops it when it is collected already. */
    static Object toggleFile(Req r) {
        String id = String.valueOf(r.s("fileId", "topicid"));
        JsonArray mine = arr(obj("fileCollects"), r.uid());
        if (find(mine, "topicid", id) != null) { remove(mine, f -> str(f.getAsJsonObject(), "topicid").equals(id)); return mpm(new JsonArray()); }
        JsonObject f = find(list("files"), "topicid", id);
        JsonObject stored = f == null ? find(Backend.arr("files"), "id", id) : null;
        if (stored != null) { // an uploaded file (files/ID) joins the files, with a topicid of its own and its download url
            f = newFile(str(stored, "name"), str(stored, "url"), stored.get("size").getAsLong(), "");
        }
        if (f == null) return mpmFail("no such file");
        mine.add(collected(f.deepCopy(), str(f, "filename"), 0, str(f, "createtime")));
        return mpm(new JsonArray());
    }

    /** A collected copy of a file, with the names the older collection screen reads too. */
    static JsonObject collected(JsonObject c, String name, long size, String time) {
        c.addProperty("time", now());
        c.add("id", c.get("topicid"));
        c.addProperty("fileName", name);
        c.addProperty("fileSize", size);
        c.addProperty("fileUrl", str(c, "url"));
        c.addProperty("collectDate", time);
        return c;
    }

    /** A file joining the files (mpm.files) under a topicid of its own. */
    static JsonObject newFile(String name, String url, long size, String time) {
        int topicid = 1;
        for (JsonElement e : list("files")) topicid = Math.max(topicid, e.getAsJsonObject().get("topicid").getAsInt() + 1);
        JsonObject f = of("topicid", topicid, "filename", name, "url", url, "ext", name.substring(name.lastIndexOf('.') + 1), "size", size + " B", "createtime", time);
        list("files").add(f);
        return f;
    }

    /** filecollect/save (the older chat screen): collects a file by name, size and url. */
    static Object saveFile(Req r) {
        String name = String.valueOf(r.s("fileName"));
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        JsonObject f = newFile(name, String.valueOf(r.s("fileUrl")), r.l("fileSize", 0), time);
        arr(obj("fileCollects"), r.uid()).add(collected(f.deepCopy(), name, r.l("fileSize", 0), time));
        return mpm(new JsonArray());
    }

    static Object upload(Req r) {
        JsonObject meta = Backend.upload(r);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("detail", meta);
        return o.toString();
    }
}
