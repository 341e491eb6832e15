// The stand-in for the app's backend: the MXM calls (api/v4 JSON with {res, msg, data}; api/v1 forms).
package cn.calnelor.mobile.backend;

import static cn.calnelor.mobile.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers the app's backend calls: routes() binds each api/v4 or api/v1 path to a handler that
 * takes a Req and returns an {res, msg, data} object from ok or fail, a {status: true, ...} object
 * from done, a bare object or string, a Raw byte reply, or, for login, an array of the reply and
 * the new session token. All handlers read and change the same JSON state through obj and arr
 * (sessions, users, orgs, codes, cancelled, preferences, files, feedback), so a change made by one
 * call shows up in later ones. A login stores a token-to-user entry in sessions. sendCode keeps a
 * six-digit code per phone, prints it to standard output, and checkCode, retrievePassword,
 * register and bindPhone compare against it. appPackage, pack and emoticon build zip files in
 * memory.
 */
final class Mxm {

    static void routes() {
        // session
        route(Mxm::login, "api/v4/login");
        route(r -> { obj("sessions").entrySet().removeIf(e -> e.getValue().getAsString().equals(r.uid())); lastLogin = null; return ok(null); }, "api/v4/logout");
        route(r -> ok(of("openPrompt", obj("settings").get("openPrompt"))), "api/v4/init_config");
        route(r -> ok(obj(obj("settings"), "init")), "api/v4/init", "api/v4/emp/app_setting");
        route(r -> ok(obj(obj("settings"), "customAttribute")), "api/v4/custom/custom_attribute");
        route(r -> ok(obj("version")), "api/v4/check_version");
        route(r -> { obj("devices").add(r.uid(), r.p()); return ok(of("cloudAddressBook", str(obj("settings"), "cloudAddressBook"))); }, "api/v4/bind_device");
        // the older QrCodeResultActivity reads status too
        route(r -> { arr("pcLogins").add(of("userId", r.uid(), "qrcode", r.p(), "time", now())); JsonObject o = ok(null); o.addProperty("status", true); return o; }, "api/v4/qrcode/scan");
        route(r -> ok(of("url", str(obj("settings"), "forgetPasswordUrl"))), "api/v4/forget_password");
        // codes, password, registration
        route(Mxm::sendCode, "api/v4/getCode", "api/v4/emp/sendPhoneCode");
        route(r -> { boolean good = codeMatches(r); return ok(of("resultCode", good, "resultMessage", good ? "" : "wrong code")); }, "api/v4/checkCode");
        route(Mxm::retrievePassword, "api/v4/retrievePassword");
        route(Mxm::updatePassword, "api/v4/emp/update_pwd");
        route(Mxm::register, "api/v4/register_apply", "api/v4/registerClerk");
        // contacts and organisations
        route(r -> ok(changedSince(r.l("lastUpdateTime", 0)).size()), "api/v4/address_book/list_size");
        route(Mxm::addressBook, "api/v4/address_book/list");
        route(Mxm::headsChanged, "api/v4/address_book/find_update_head_emp");
        route(r -> { JsonObject u = user(r.s("empId", "id")); return u == null ? fail(0, "no such user") : ok(member(u)); }, "api/v4/address_book/emp_details", "api/v4/org/employee");
        route(Mxm::orgList, "api/v4/org/list");
        route(r -> { JsonObject o = orgList(r).getAsJsonObject("data"); return ok(of("list", o.get("empList"), "orgList", o.get("orgList"), "message", "")); }, "api/v4/address_book/cloud_list");
        route(r -> ok(myOrgs(r.user())), "api/v4/emp/org/list");
        route(Mxm::crmList, "api/v4/org/crm_list");
        route(r -> ok(filter(arr("orgs"), o -> str(o, "name").contains(r.s("orgName", "name") == null ? "" : r.s("orgName", "name")))), "api/v4/org/queryCrmOrgByOrgName");
        route(r -> ok(filter(children(r.s("orgId")), o -> r.s("orgType") == null || r.s("orgType").equals(str(o, "orgType")))), "api/v4/org/queryCrmOrgByOrgIdAndOrgType");
        route(Mxm::leaveOrg, "api/v4/crm_org/leave", "api/v4/emp/remove/org");
        route(r -> ok(members(page(idsToUsers(arr(obj("frequent"), r.uid())), r.i("page", 1), r.i("limit", 0), false))), "api/v4/contact/query_final_contact_list");
        route(Mxm::setFrequent, "api/v4/contact/set_final_contact");
        route(Mxm::updateInfo, "api/v4/emp/update_info");
        route(r -> ok(of("qrcodeimgStr", str(obj("settings"), "appKey") + ":" + r.uid())), "api/v4/emp/share_code");
        // org managers and members (personal module)
        route(Mxm::chargeList, "api/v4/emp/charge/list");
        route(Mxm::saveCharge, "api/v4/emp/save/chargeEmp");
        route(Mxm::findEmp, "api/v4/emp/findList");
        route(Mxm::saveEmpList, "api/v4/emp/save/empList");
        route(Mxm::changeOrg, "api/v4/emp/change/org");
        route(Mxm::checkPhoneAndPass, "api/v4/emp/checkPhoneAndPass");
        route(Mxm::bindPhone, "api/v4/emp/bindNewUserPhone");
        route(r -> { JsonObject u = user(r.s("userId", "empId")); u = u == null ? r.user() : u;
            JsonObject o = of("status", u != null, "message", u == null ? "" : of("phone", str(u, "phone"), "userCode", str(u, "loginName"), "bind", !str(u, "phone").isEmpty()).toString()); return o; }, "api/v4/emp/getBindUserPhone");
        // workspace
        route(Mxm::workspace, "api/v4/workspace/list");
        route(Mxm::preferences, "api/v4/workspace/preference_list");
        route(Mxm::savePreferences, "api/v4/workspace/save_preference_list");
        route(r -> { JsonArray c = arr(obj("cancelled"), r.uid()); if (!contains(c, r.s("appId"))) c.add(r.s("appId")); return ok(null); }, "api/v4/app_store/cancel_subscription");
        route(Mxm::modules, "api/v4/workspace/modules");
        route(Mxm::subscribe, "api/v4/workspace/subscribe");
        route(r -> ok(arr("banners")), "api/v4/propaganda/get_propaganda_list");
        route(r -> ok(arr(obj("skins"), "standard")), "api/v4/skin/get_standard_skin_list");
        route(r -> ok(arr(obj("skins"), "holiday")), "api/v4/skin/get_holiday_skin_list");
        route(r -> ok(of("list", page(arr("emoticons"), r.i("page", 1), r.i("limit", 0), false), "count", arr("emoticons").size())), "api/v4/emoticon/get_emoticon_list");
        // feedback
        route(r -> { JsonObject f = r.p().deepCopy(); f.addProperty("id", String.valueOf(seq("feedback"))); f.addProperty("userId", r.uid()); f.addProperty("createTime", now()); arr("feedback").add(f); return ok(null); }, "api/v4/feedback/save_feedback");
        route(r -> ok(page(filter(arr("feedback"), f -> str(f, "userId").equals(r.uid())), r.i("page", 1), r.i("limit", 0), false)), "api/v4/feedback/get_feedback_list");
        route(r -> { JsonObject f = find(arr("feedback"), "id", r.s("id", "feedbackId")); return f == null ? fail(0, "no such feedback") : ok(f); }, "api/v4/feedback/get_feedback_detail");
        // the older app's calls (replies {status: true, ...})
        route(r -> done("detail", obj(obj("settings"), "service")), "api/v4/opinion/sys");
        route(r -> done("detail", str(obj("version"), "info")), "api/v4/soft/info");
        route(Mxm::empInfo, "api/v4/emp/info");
        // cloud files: what the user uploaded
        route(r -> ok(page(filter(arr("files"), f -> str(f, "userId").equals(r.uid()) && !f.has("deleted")), r.i("page", 1), r.i("limit", 0), false)), "api/v4/attr/search-file");
        route(Mxm::cloudCheck, "api/v4/attr/check-file");
        route(r -> { for (JsonElement id : r.a("fileIds", "ids")) { JsonObject f = find(arr("files"), "id", id.getAsString()); if (f != null && str(f, "userId").equals(r.uid())) f.addProperty("deleted", true); } return ok(null); }, "api/v4/attr/delete-file");
        // api/v1 (forms; bare replies)
        route(r -> obj("app"), "api/v1/app/info");
        route(r -> of("list", arr("banners")), "api/v1/banner/list");
        route(r -> { JsonObject f = r.p().deepCopy(); f.addProperty("id", String.valueOf(seq("feedback"))); f.addProperty("userId", r.uid()); f.addProperty("createTime", now()); arr("feedback").add(f); return "success"; }, "api/v1/feedback");
    }

    static Object login(Req r) {
        String name = r.s("loginName", "userName", "username", "account", "name", "phone", "user");
        String pwd = r.s("password", "pwd", "passWord");
        JsonObject u = name == null ? null : userByLogin(name);
        if (u == null || !str(u, "password").equals(pwd)) return fail(0, "wrong user name or password");
        if ("disabled".equals(str(u, "status"))) return fail(0, "account disabled");
        String token = newId();
        obj("sessions").addProperty(token, str(u, "id"));
        lastLogin = str(u, "id");
        JsonObject m = member(u);
        m.addProperty("userToken", token);
        JsonObject o = ok(m);
        if (r.s("user") != null) o.addProperty("status", true); // the older login (LoginUtil) sends user and reads status
        return new Object[] {o, token};
    }

    static Object sendCode(Req r) {
        String phone = r.s("phone", "newPhone");
        if (phone == null) return ok(of("resultCode", false, "resultMessage", "no phone"));
        String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
        obj("codes").addProperty(phone, code);
        System.out.println("backend: code for " + phone + " is " + code);
        JsonObject o = ok(of("resultCode", true, "resultMessage", "code sent to " + phone));
        o.addProperty("status", true);
        return o;
    }

    static boolean codeMatches(Req r) {
        String phone = r.s("phone", "newPhone");
        String code = r.s("code", "verifCode", "verifyCode");
        return phone != null && code != null && code.equals(str(obj("codes"), phone));
    }

    static Object retrievePassword(Req r) {
        JsonObject u = userByLogin(String.valueOf(r.s("phone")));
        if (u == null) return fail(0, "no such user");
        if (!codeMatches(r)) return fail(0, "wrong code");
        if (!String.valueOf(r.s("newPassword")).equals(r.s("confirmPassword"))) return fail(0, "passwords differ");
        u.addProperty("password", r.s("newPassword"));
        return ok(of("resultCode", true, "resultMessage", ""));
    }

    static Object updatePassword(Req r) {
        JsonObject u = r.user();
        if (u == null) return fail(0, "not logged in");
        if (!str(u, "password").equals(r.s("oldPwd", "oldPassword"))) return fail(0, "wrong password");
        u.addProperty("password", r.s("newPwd", "newPassword"));
        return ok(null);
    }

    static Object register(Req r) {
        String phone = r.s("phone");
        if (phone == null || phone.isEmpty()) return fail(0, "no phone");
        if (userByLogin(phone) != null) return fail(2, "phone already registered");
        if (r.s("verifCode") != null && !codeMatches(r)) return fail(0, "wrong code");
        JsonObject u = new JsonObject();
        String id = "u" + (1000 + seq("users") + arr("users").size());
        u.addProperty("id", id);
        u.addProperty("userId", id);
        u.addProperty("loginName", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", r.s("newPassword", "password"));
        for (String f : new String[] {"email", "sex", "birthday", "cardId", "address", "position"}) if (r.s(f) != null) u.addProperty(f, r.s(f));
        u.addProperty("userName", r.s("name") == null ? phone : r.s("name"));
        u.addProperty("positionName", r.s("position") == null ? "" : r.s("position"));
        u.addProperty("type", r.s("userType") == null ? "emp" : r.s("userType"));
        JsonArray orgIds = new JsonArray();
        String org = r.s("departId", "orgId");
        if (org != null && org(org) != null) orgIds.add(org);
        u.add("orgIds", orgIds);
        touch(u);
        arr("users").add(u);
        // who reviews the application: the managers of the chosen organisation or its parents (else of the top one)
        JsonArray audit = new JsonArray();
        for (JsonObject o = org(org) != null ? org(org) : children("0").get(0).getAsJsonObject(); o != null && audit.size() == 0; o = org(str(o, "parentId")))
            for (JsonElement m : idsToUsers(arr(o, "managers"))) audit.add(of("auditPersonName", str(m.getAsJsonObject(), "userName"), "auditPersonPhone", str(m.getAsJsonObject(), "phone")));
        return ok(audit);
    }

    static JsonArray changedSince(long t) { return filter(arr("users"), u -> u.get("updateTime").getAsLong() > t); }

    static Object addressBook(Req r) {
        long since = r.l("lastUpdateTime", 0);
        long at = now();
        JsonArray changed = changedSince(since);
        JsonArray list = members(page(changed, r.i("page", 1), r.i("limit", 0), false));
        JsonArray deleted = new JsonArray();
        for (JsonElement d : arr("deleted")) if (d.getAsJsonObject().get("time").getAsLong() > since) deleted.add(str(d.getAsJsonObject(), "id"));
        return ok(of("updateList", list, "deleteList", deleted, "lastUpdateTime", at, "updateCount", list.size(), "deleteCount", deleted.size()));
    }

    static Object headsChanged(Req r) {
        long since = r.l("lastUpdateTime", 0);
        JsonArray ids = new JsonArray();
        for (JsonElement e : arr("users")) if (e.getAsJsonObject().has("headTime") && e.getAsJsonObject().get("headTime").getAsLong() > since) ids.add(str(e.getAsJsonObject(), "id"));
        JsonArray groups = new JsonArray();
        for (JsonElement e : arr(obj("im"), "groups")) if (e.getAsJsonObject().has("headTime") && e.getAsJsonObject().get("headTime").getAsLong() > since) groups.add(str(e.getAsJsonObject(), "id"));
        return ok(of("lastTime", now(), "updateList", ids, "groupList", groups));
    }

    static JsonArray children(String orgId) {
        String parent = orgId == null || orgId.isEmpty() || "0".equals(orgId) ? "0" : orgId;
        return filter(arr("orgs"), o -> str(o, "parentId").equals(parent) || ("0".equals(parent) && str(o, "parentId").isEmpty()));
    }

    /** org/list: the members and sub-organisations of orgId ("0" = the top), or the members whose name or login holds the search text. */
    static JsonObject orgList(Req r) {
        String orgId = r.s("orgId");
        String text = r.s("loginNameOrRealName", "keyword");
        JsonArray users = text != null && !text.isEmpty()
                ? filter(arr("users"), u -> str(u, "userName").contains(text) || str(u, "loginName").contains(text) || str(u, "phone").contains(text))
                : orgId == null || "0".equals(orgId) || orgId.isEmpty() ? filter(arr("users"), u -> arr(u, "orgIds").size() == 0) : usersOf(orgId);
        JsonArray orgs = text != null && !text.isEmpty() ? new JsonArray() : children(orgId);
        return ok(of("empSize", users.size(), "empList", members(page(users, r.i("page", 1), r.i("limit", 0), false)), "orgList", orgs));
    }

    static JsonArray myOrgs(JsonObject u) {
        JsonArray out = new JsonArray();
        if (u == null) return out;
        for (JsonElement id : arr(u, "orgIds")) {
            JsonObject o = org(id.getAsString());
            if (o == null) continue;
            JsonObject c = o.deepCopy();
            c.addProperty("orgId", str(o, "id"));
            c.addProperty("orgName", str(o, "name"));
            JsonArray managers = arr(o, "managers");
            c.addProperty("managerName", managers.size() == 0 || user(managers.get(0).getAsString()) == null ? "" : str(user(managers.get(0).getAsString()), "userName"));
            c.addProperty("isManager", contains(managers, str(u, "id")));
            out.add(c);
        }
        return out;
    }

    static JsonArray idsToUsers(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) { JsonObject u = user(id.getAsString()); if (u != null) out.add(u); }
        return out;
    }

    static Object leaveOrg(Req r) {
        JsonObject u = user(r.s("empId") == null ? r.uid() : r.s("empId"));
        String orgId = r.s("orgId", "path");
        if (u == null) return fail(0, "no such user");
        JsonArray orgIds = arr(u, "orgIds");
        remove(orgIds, e -> orgId == null || e.getAsString().equals(orgId) || (orgId.contains("/") && orgId.endsWith(e.getAsString())));
        touch(u);
        return ok(of("result", true));
    }

    /** The older app's success reply: status true with these fields. */
    static JsonObject done(Object... kv) { JsonObject o = of(kv); o.addProperty("status", true); return o; }

    /** emp/info: the member signed in as "login" with its roles, and the version the app may update to. */
    static Object empInfo(Req r) {
        JsonObject u = r.s("login") == null ? r.user() : userByLogin(r.s("login"));
        if (u == null) return fail(0, "no such user");
        JsonObject v = obj("version");
        return done("emp", member(u), "roles", arr(u, "roles"), "url", str(v, "downloadUrl"), "vf", str(v, "versionName"), "remark", str(v, "remark"));
    }

    /**
     * org/crm_list (dealer tree): the members and sub-organisations of orgId (the user's own) or supOrgId (a tapped one);
     * for the older ChannelActivity (jsonparm {orgId, depth}) {status, list} of the sub-organisations with their depth and number of children.
     */
    static Object crmList(Req r) {
        String id = r.s("orgId", "supOrgId");
        if (r.p().has("jsonparm")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : children(id)) list.add(of("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name"),
                    "depth", r.i("depth", 0) + 1, "children", children(str(e.getAsJsonObject(), "id")).size()));
            return done("list", list);
        }
        JsonObject o = org(id);
        JsonArray orgs = new JsonArray();
        for (JsonElement e : children(id)) orgs.add(of("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name"), "path", str(e.getAsJsonObject(), "id"),
                "manager", contains(arr(e.getAsJsonObject(), "managers"), r.uid())));
        return ok(of("empSize", usersOf(id).size(), "isManager", o != null && contains(arr(o, "managers"), r.uid()), "orgList", orgs, "empList", members(usersOf(id))));
    }

    static Object setFrequent(Req r) {
        JsonArray list = arr(obj("frequent"), r.uid());
        String id = r.s("empId");
        remove(list, e -> e.getAsString().equals(id));
        if (!"N".equalsIgnoreCase(r.s("status")) && user(id) != null) list.add(id);
        return ok(null);
    }

    static Object updateInfo(Req r) {
        JsonObject u = r.user();
        if (u == null) return fail(0, "not logged in");
        String img = null;
        if (r.contentType().startsWith("multipart/") || (r.body().length > 0 && r.p().size() == 0)) img = str(upload(r), "path");
        for (var e : r.p().entrySet()) {
            if (e.getKey().equals("password") || e.getKey().equals("id") || e.getValue().isJsonNull()) continue;
            u.add(e.getKey().equals("imgAddress") ? "imageAddress" : e.getKey(), e.getValue());
        }
        if (img != null) u.addProperty("imageAddress", img);
        if (img != null || r.p().has("imageAddress") || r.p().has("imgAddress")) u.addProperty("headTime", now());
        touch(u);
        return ok(of("imgAddress", str(u, "imageAddress")));
    }

    static JsonObject manager(JsonObject u, JsonObject o) {
        return of("id", str(u, "id"), "hasOrg", o != null && contains(arr(u, "orgIds"), str(o, "id")) ? 1 : 0,
                "charge", o != null && contains(arr(o, "managers"), str(u, "id")) ? 1 : 0, "userName", str(u, "userName"),
                "imgAddress", str(u, "imageAddress"), "loginName", str(u, "loginName"), "selectMode", false, "select", false);
    }

    /** emp/charge/list: charge "0" lists the org's managers, "1" all its members (with sub-orgs). */
    static Object chargeList(Req r) {
        JsonObject o = org(String.valueOf(r.s("orgId")));
        if (o == null) return fail(0, "no such organisation");
        JsonArray users = "0".equals(r.s("charge")) ? idsToUsers(arr(o, "managers")) : usersOf(str(o, "id"));
        if ("1".equals(r.s("charge"))) for (JsonElement c : children(str(o, "id"))) users.addAll(usersOf(str(c.getAsJsonObject(), "id")));
        JsonArray out = new JsonArray();
        for (JsonElement u : page(users, r.i("page", 0), r.i("limit", 0), true)) out.add(manager(u.getAsJsonObject(), o));
        return ok(out);
    }

    static Object saveCharge(Req r) {
        JsonObject o = org(String.valueOf(r.s("orgId")));
        if (o == null) return fail(0, "no such organisation");
        JsonArray managers = new JsonArray();
        for (JsonElement id : r.a("userList")) if (user(id.getAsString()) != null) managers.add(id.getAsString());
        o.add("managers", managers);
        return ok(null);
    }

    static Object findEmp(Req r) {
        String text = String.valueOf(r.s("phone", "keyword"));
        JsonObject o = org(String.valueOf(r.s("orgId")));
        JsonArray out = new JsonArray();
        for (JsonElement u : filter(arr("users"), u -> str(u, "phone").equals(text) || str(u, "userName").equals(text) || str(u, "loginName").equals(text)))
            out.add(manager(u.getAsJsonObject(), o));
        return ok(out);
    }

    static Object saveEmpList(Req r) {
        String orgId = String.valueOf(r.s("orgId"));
        if (org(orgId) == null) return fail(0, "no such organisation");
        for (JsonElement id : r.a("userList")) {
            JsonObject u = user(id.getAsString());
            if (u != null && !contains(arr(u, "orgIds"), orgId)) { arr(u, "orgIds").add(orgId); touch(u); }
        }
        return ok(null);
    }

    static Object changeOrg(Req r) {
        JsonObject u = user(String.valueOf(r.s("empId")));
        if (u == null) return fail(0, "no such user");
        JsonArray orgIds = new JsonArray();
        for (JsonElement id : r.a("orgList")) if (org(id.getAsString()) != null) orgIds.add(id.getAsString());
        u.add("orgIds", orgIds);
        touch(u);
        return ok(null);
    }

    static Object checkPhoneAndPass(Req r) {
        JsonObject u = r.user();
        boolean good = u != null && str(u, "phone").equals(r.s("phone")) && str(u, "password").equals(r.s("password", "pwd"));
        JsonObject o = good ? ok(null) : fail(0, "wrong phone or password");
        o.addProperty("status", good);
        o.addProperty("errorMessage", str(o, "msg"));
        return o;
    }

    static Object bindPhone(Req r) {
        JsonObject u = r.user();
        if (u == null || !codeMatches(r)) { JsonObject o = fail(0, "wrong code"); o.addProperty("status", false); o.addProperty("errorMessage", "wrong code"); return o; }
        String phone = r.s("phone", "newPhone");
        if (userByLogin(phone) != null && userByLogin(phone) != u) { JsonObject o = fail(2, "phone already bound"); o.addProperty("status", false); o.addProperty("errorMessage", "phone already bound"); return o; }
        u.addProperty("phone", phone);
        touch(u);
        JsonObject o = ok(null);
        o.addProperty("status", true);
        return o;
    }

    /** workspace/list: the public packs and the modules with the apps the user has not cancelled. */
    static Object workspace(Req r) {
        JsonObject ws = obj("workspace");
        JsonArray cancelled = arr(obj("cancelled"), r.uid());
        JsonArray modules = new JsonArray();
        for (JsonElement m : arr(ws, "modules")) {
            JsonObject c = m.getAsJsonObject().deepCopy();
            remove(arr(c, "spaceApplications"), a -> contains(cancelled, str(a.getAsJsonObject(), "appId")));
            JsonArray apps = new JsonArray();
            for (JsonElement a : arr(c, "spaceApplications")) apps.add(sized(a.getAsJsonObject()));
            c.add("spaceApplications", apps);
            modules.add(c);
        }
        return ok(of("publicPackList", arr(ws, "publicPackList"), "workSpaceList", modules));
    }

    /** workspace/modules: each module with the apps the user keeps subscribed (k1 "upd" replaces the app's copy, "del" drops a module left empty). */
    static Object modules(Req r) {
        JsonArray cancelled = arr(obj("cancelled"), r.uid());
        JsonArray modules = new JsonArray();
        JsonArray sorts = new JsonArray();
        for (JsonElement e : arr(obj("workspace"), "modules")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray funcs = new JsonArray();
            for (JsonElement x : arr(m, "spaceApplications")) {
                JsonObject a = x.getAsJsonObject();
                if (!contains(cancelled, str(a, "appId"))) funcs.add(of("fid", str(a, "appId"), "title", str(a, "appName"), "key", str(a, "appCode"), "zip", str(a, "download"),
                        "zver", "1", "icon", str(a, "icon"), "status", str(a, "status"), "type", str(a, "type"), "url", str(a, "url"), "fsort", funcs.size()));
            }
            modules.add(of("mid", str(m, "moduleId"), "mtitle", str(m, "moduleName"), "mversion", "1", "k1", funcs.size() == 0 ? "del" : "upd", "msort", sorts.size(), "funcs", funcs));
            sorts.add(of("mid", str(m, "moduleId"), "msort", sorts.size()));
        }
        return done("modules", modules, "smodules", sorts);
    }

    /** workspace/subscribe: action "delete" cancels the user's subscription of appId, any other action renews it. */
    static Object subscribe(Req r) {
        String appId = String.valueOf(r.s("appId"));
        if (app(appId) == null) return fail(0, "no such app");
        JsonArray cancelled = arr(obj("cancelled"), r.uid());
        remove(cancelled, e -> e.getAsString().equals(appId));
        if ("delete".equals(r.s("action"))) cancelled.add(appId);
        return done();
    }

    static JsonObject app(String appId) {
        for (JsonElement m : arr(obj("workspace"), "modules")) {
            JsonObject a = find(arr(m.getAsJsonObject(), "spaceApplications"), "appId", appId);
            if (a != null) return a;
        }
        return null;
    }

    /**
     * workspace/package/CODE.zip: the H5 package of the app whose appCode is CODE, a zip holding
     * CODE/index.html (the workspace unpacks it and opens that page).
     */
    static Object appPackage(Req r) throws Exception {
        String code = r.key().substring("api/v4/workspace/package/".length()).replaceFirst("\\.zip$", "");
        JsonObject app = null;
        for (JsonElement m : arr(obj("workspace"), "modules")) {
            JsonObject a = find(arr(m.getAsJsonObject(), "spaceApplications"), "appCode", code);
            if (a != null) app = a;
        }
        return app == null ? null : new Raw("application/zip", pack(app));
    }

    static byte[] pack(JsonObject app) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(str(app, "appCode") + "/index.html"));
            zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(app, "appName") + "</title></head><body><h1>"
                    + str(app, "appName") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An app as the lists send it: with the size of its package (versionSize) when it has one. */
    static JsonObject sized(JsonObject app) {
        JsonObject c = app.deepCopy();
        if (!str(c, "download").isEmpty()) c.addProperty("versionSize", String.valueOf(pack(c).length));
        return c;
    }

    /** workspace/preference_list: the user's saved common apps, else the default list of data.json. */
    static Object preferences(Req r) {
        JsonObject ws = obj("workspace");
        JsonObject prefs = obj("preferences");
        JsonArray ids = prefs.has(r.uid()) ? arr(prefs, r.uid()) : arr(ws, "commonApps");
        JsonArray apps = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject a = app(id.getAsString());
            if (a == null || contains(arr(obj("cancelled"), r.uid()), id.getAsString())) continue;
            // the common apps carry their id under "id" (SpaceCommonApplication.getId)
            JsonObject c = sized(a);
            c.addProperty("id", id.getAsString());
            apps.add(c);
        }
        return ok(of("publicPackList", arr(ws, "publicPackList"), "wokSpaceList", one(of("moduleId", "common", "moduleName", "common", "appList", apps))));
    }

    static JsonArray one(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    static Object savePreferences(Req r) {
        JsonArray ids = new JsonArray();
        for (var e : r.p().entrySet()) {
            if (!e.getValue().isJsonArray() && !(e.getValue().isJsonPrimitive() && e.getKey().toLowerCase().contains("id"))) continue;
            for (JsonElement x : r.a(e.getKey())) ids.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString());
        }
        obj("preferences").add(r.uid(), ids);
        return ok(null);
    }

    static Object cloudCheck(Req r) {
        long used = 0;
        for (JsonElement f : filter(arr("files"), f -> str(f, "userId").equals(r.uid()) && !f.has("deleted"))) used += f.getAsJsonObject().get("size").getAsLong();
        return ok(of("freeSapce", obj("settings").has("cloudQuota") ? obj("settings").get("cloudQuota").getAsLong() - used : 0));
    }

    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");

    /** files/ICON and files/ZIP of an emoticon pack: its icon (a PNG) and the pack (a zip of two GIFs), as ExpressionHelp downloads them. */
    static Object emoticon(String id) {
        JsonObject icon = find(arr("emoticons"), "icon", id);
        if (icon != null) return new Raw("image/png", PNG);
        JsonObject pack = find(arr("emoticons"), "zip", id);
        if (pack == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 1; i <= 2; i++) {
                zip.putNextEntry(new ZipEntry(id + "_" + i + ".gif"));
                zip.write(GIF);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new Raw("application/zip", out.toByteArray());
    }
}
