// The stand-in for the app's backend: the IM (MCHL) HTTP calls ({code, msg, data}; code "0" is success).
package cn.calnelor.mobile.backend;

import static cn.calnelor.mobile.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message is kept with its receivers ("to") and readers ("readBy"); each receiver pulls it with
 * api/v1/im/msg/get (and gets it over MQTT when a broker is set). Group changes, reads and recalls
 * are delivered the same way, as messages whose msgContent.type is the command name.
 */
final class Im {

    static JsonObject store() { return obj("im"); }

    static JsonArray msgs() { return arr(store(), "messages"); }

    static JsonArray groups() { return arr(store(), "groups"); }

    static void routes() {
        route(Im::send, "api/v1/im/msg/send", "mchl/sendMsg");
        route(Im::pull, "api/v1/im/msg/get");
        // the older app's IM sign-in (after its MXM login): the user's IM id
        route(r -> { JsonObject u = userByLogin(String.valueOf(r.s("loginName"))); return u == null ? imFail("no such user") : im(of("userId", str(u, "id"))); }, "mchl/login");
        route(Im::history, "api/v1/im/msg/history");
        route(r -> { JsonArray ids = r.a("virtualMsgIdList", "ids", "virtualMsgIds"); return im(of("list", filter(msgs(), m -> contains(ids, vid(m)) && (visible(m, r.uid()) || recorded(m, r.uid()))))); }, "api/v1/im/msg/byVirtualIds");
        route(Im::withdraw, "api/v1/im/msg/withdraw", "api/msgWithdraw");
        route(Im::read, "api/v1/im/msg/read", "mchl/msgReadStatus");
        route(Im::readers, "api/v1/im/msg/unreadMembers", "mchl/msgReadPeopleList");
        route(Im::chats, "api/v1/im/chat/sync");
        route(Im::setChat, "api/v1/im/chat/set");
        route(Im::setDisturb, "api/v1/im/disturb/change");
        route(Im::getDisturb, "api/v1/im/disturb/get");
        route(Im::addFavourites, "api/v1/im/favourite/add");
        route(Im::favourites, "api/v1/im/favourite/list");
        route(Im::deleteFavourites, "api/v1/im/favourite/delete");
        route(Im::search, "api/v1/im/search");
        // groups (also the older client's paths)
        route(Im::saveGroup, "api/v1/chat_group/addOrUpdate", "api/v1/chat_group/managerPerson", "api/v1/chat_group/fixGroupUpdate");
        route(r -> { JsonObject g = group(r.s("id", "groupId")); return g == null ? imFail("no such group") : im(groupOut(g, r.uid())); }, "api/v1/chat_group/groupDetail");
        route(r -> { JsonObject g = group(r.s("id", "groupId")); return g == null ? imFail("no such group") : im(of("list", groupOut(g).get("members"))); }, "api/v1/chat_group/groupEmpList");
        route(r -> { JsonObject g = group(r.s("id", "groupId")); return g == null ? imFail("no such group") : im(of("num", arr(g, "members").size())); }, "mchl/getGroupUserNum");
        route(Im::deleteGroup, "api/v1/chat_group/deleteGroup");
        route(r -> { JsonArray out = new JsonArray(); for (JsonElement g : filter(groups(), g -> contains(arr(g, "members"), r.uid()))) out.add(groupOut(g.getAsJsonObject(), r.uid())); return im(of("list", out)); }, "api/v1/chat_group/group_list");
        route(Im::apply, "api/v1/chat_group/fixGroup_joinApply");
        route(Im::answerApply, "api/v1/chat_group/agreeOrRefuse", "api/v1/chat_group/refuseApplyfixGroup");
        route(r -> { JsonArray out = new JsonArray(); for (JsonElement g : filter(groups(), g -> "fixGroup".equals(str(g, "type")) && !contains(arr(g, "members"), r.uid()))) out.add(groupOut(g.getAsJsonObject())); return im(of("list", out)); }, "api/v1/chat_group/fixGroup_list");
        route(Im::setImportant, "api/v1/chat_group/setImportant");
        route(Im::addAffiche, "api/v1/chat_group/affiche_add");
        route(r -> { JsonObject g = group(r.s("groupId", "id")); if (g == null) return imFail("no such group");
            JsonArray newest = new JsonArray(); JsonArray all = arr(g, "affiches"); for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return im(of("afficheList", page(newest, r.i("pageNo", 1), r.i("pageSize", 20), false))); }, "api/v1/chat_group/affiche_list");
        route(Im::groupFiles, "api/v1/chat_group/groupFile_list");
        route(r -> im(of("list", myFiles(r, true, r.l("attachmentId", Long.MAX_VALUE)))), "api/v1/im/file/myUpload");
        route(r -> im(of("list", myFiles(r, false, r.l("myDownloadId", Long.MAX_VALUE)))), "api/v1/im/file/myDownload");
        route(Im::favouriteFiles, "api/v1/im/favourite/myFile");
        route(Im::pcStatus, "api/v1/im/pc/status");
        route(r -> { obj(obj(store(), "pc"), r.uid()).addProperty("onLineStatus", false); return pcStatus(r); }, "api/v1/im/pc/logout");
        route(r -> im(obj(obj(store(), "hobby"), r.uid())), "mchl/getHobby");
        route(r -> { JsonObject h = obj(obj(store(), "hobby"), r.uid()); r.p().entrySet().forEach(e -> h.add(e.getKey(), e.getValue())); return im(h); }, "mchl/setHobby");
        route(Im::upload, "mchl/upload");
    }

    /** The old IM's file upload: the file is kept under its MD5 ("sha"), which GET files/SHA serves back. */
    static Object upload(Req r) throws Exception {
        JsonObject meta = Backend.upload(r);
        String id = str(meta, "id");
        byte[] data = FILES.remove(id);
        StringBuilder sha = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) sha.append(String.format("%02x", b));
        FILES.put(sha.toString(), data);
        meta.addProperty("id", sha.toString());
        if (saveFile != null) java.nio.file.Files.move(java.nio.file.Path.of(saveFile + ".files", id), java.nio.file.Path.of(saveFile + ".files", sha.toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return of("sha", sha.toString(), "name", str(meta, "name"), "size", data.length);
    }

    static String vid(JsonObject m) { return str(obj(m, "param"), "virtualMsgId"); }

    static boolean visible(JsonObject m, String uid) { return str(obj(m, "param"), "senderId").equals(uid) || contains(arr(m, "to"), uid); }

    /** Whether a chat record that uid may read names the message (the record's receiver opens its messages). */
    static boolean recorded(JsonObject m, String uid) {
        for (JsonElement e : msgs()) {
            JsonElement info = e.getAsJsonObject().getAsJsonObject("msgContent").get("chatRecordInfo");
            if (info != null && info.isJsonObject() && visible(e.getAsJsonObject(), uid) && contains(arr(info.getAsJsonObject(), "msgIds"), vid(m))) return true;
        }
        return false;
    }

    static JsonObject group(String id) { return id == null ? null : find(groups(), "id", id); }

    /** Keeps a message from uid and delivers it to its receivers (the target user, or the group's other members). */
    static JsonObject deliver(String uid, JsonObject param, JsonObject content, JsonArray to) {
        JsonObject u = user(uid);
        long at = now();
        int id = seq("msg");
        String v = !str(param, "virtualMsgId").isEmpty() ? str(param, "virtualMsgId") : !str(content, "virtualMsgId").isEmpty() ? str(content, "virtualMsgId") : newId();
        param.addProperty("senderId", uid);
        param.addProperty("sender", uid);
        param.addProperty("sendTime", String.valueOf(at));
        param.addProperty("msgID", String.valueOf(id));
        param.addProperty("virtualMsgId", v);
        if (!param.has("withdrawFlag")) param.addProperty("withdrawFlag", "0");
        if (!content.has("senderName") && u != null) content.addProperty("senderName", str(u, "userName"));
        content.addProperty("time", String.valueOf(at));
        content.addProperty("virtualMsgId", v);
        JsonObject m = of("param", param, "msgContent", content, "id", id, "to", to, "readBy", new JsonArray());
        msgs().add(m);
        for (JsonElement r : to) push(r.getAsString(), m);
        return m;
    }

    static void push(String to, JsonObject m) {
        String broker = System.getProperty("backend.mqtt");
        if (broker == null) return;
        try {
            if (mqtt == null || !mqtt.isConnected()) { mqtt = new MqttClient(broker, "backend-" + newId(), new MemoryPersistence()); mqtt.connect(); }
            mqtt.publish("/push/im/u/" + to, new MqttMessage(GSON.toJson(of("param", m.get("param"), "msgContent", m.get("msgContent"))).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            System.out.println("backend: no MQTT push to " + to + ": " + e);
        }
    }

    static JsonArray receivers(String uid, String chatType, String target) {
        JsonArray to = new JsonArray();
        JsonObject g = "chat".equals(chatType) ? null : group(target);
        if (g != null) { for (JsonElement e : arr(g, "members")) if (!e.getAsString().equals(uid)) to.add(e); }
        else if (target != null) for (String t : target.split(",")) if (!t.isBlank() && !t.equals(uid)) to.add(t.trim());
        return to;
    }

    static String chatType(JsonObject param, JsonObject content) {
        for (String c : new String[] {str(param, "chatType"), str(content, "chatType"), str(content, "mk")}) {
            if (c.equals("0")) return "chat";
            if (c.equals("1")) return "fixGroup";
            if (c.equals("2")) return "group";
            if (!c.isEmpty()) return c;
        }
        return "chat";
    }

    /** Sends {param, msgContent} (or the older {sender, group_id, msgContent}); replies {virtualMsgId, sendTime, msgID}. */
    static Object send(Req r) {
        if (r.user() == null) return imFail("not logged in");
        JsonObject param = r.p().has("param") && r.p().get("param").isJsonObject() ? r.p().getAsJsonObject("param").deepCopy() : new JsonObject();
        JsonObject content = r.p().has("msgContent") && r.p().get("msgContent").isJsonObject() ? r.p().getAsJsonObject("msgContent").deepCopy() : new JsonObject();
        String chatType = chatType(param, content);
        param.addProperty("chatType", chatType);
        if (!param.has("type") && content.has("type")) param.addProperty("type", str(content, "type"));
        String target = !str(content, "rids").isEmpty() ? str(content, "rids") : r.s("group_id", "receiverId", "groupId");
        if ("chat".equals(chatType) && user(String.valueOf(target)) == null) return imFail("no such receiver");
        if (!"chat".equals(chatType) && (group(target) == null || !contains(arr(group(target), "members"), r.uid()))) return imFail("not a member of this group");
        if (!"chat".equals(chatType)) { content.addProperty("groupId", target); if (!content.has("groupName")) content.addProperty("groupName", str(group(target), "name")); }
        // the receivers' processors read the type and chat type from msgContent
        if (!content.has("type")) content.addProperty("type", str(param, "type"));
        content.addProperty("chatType", chatType);
        if (!content.has("receiverName")) content.addProperty("receiverName", "chat".equals(chatType) ? str(user(target), "userName") : str(content, "groupName"));
        JsonObject m = deliver(r.uid(), param, content, receivers(r.uid(), chatType, target));
        JsonObject p = m.getAsJsonObject("param");
        JsonObject o = im(of("virtualMsgId", str(p, "virtualMsgId"), "sendTime", Long.parseLong(str(p, "sendTime")), "msgID", str(p, "msgID")));
        o.addProperty("sendTime", Long.parseLong(str(p, "sendTime")));
        o.addProperty("virtualMsgId", str(p, "virtualMsgId"));
        return o;
    }

    /** The messages to the user newer than clientMaxMsgId: GetMsgsResult {code, msg, data{clientMaxMsgId, data[]}}. */
    static Object pull(Req r) {
        long since = r.l("clientMaxMsgId", r.l("maxMsgId", 0));
        JsonArray out = filter(msgs(), m -> m.get("id").getAsLong() > since && contains(arr(m, "to"), r.uid()));
        long max = since;
        for (JsonElement m : out) max = Math.max(max, m.getAsJsonObject().get("id").getAsLong());
        return im(of("clientMaxMsgId", String.valueOf(max), "data", out));
    }

    static String sessionOf(JsonObject m, String uid) {
        JsonObject p = obj(m, "param");
        if (!"chat".equals(str(p, "chatType"))) return str(obj(m, "msgContent"), "groupId");
        if (!str(p, "senderId").equals(uid)) return str(p, "senderId");
        return arr(m, "to").size() == 0 ? "" : arr(m, "to").get(0).getAsString();
    }

    /** History of one session (or of one message type, such as "sys" or "funcNotice"), newest first, pageNo from 1. */
    static Object history(Req r) {
        String session = r.s("sessionId");
        String type = r.s("type");
        JsonArray all = filter(msgs(), m -> visible(m, r.uid()) && (session != null && !session.isEmpty()
                ? session.equals(sessionOf(m, r.uid())) : type == null || type.equals(str(obj(m, "msgContent"), "type")) || type.equals(str(obj(m, "param"), "type"))));
        JsonArray newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
        return im(of("msgs", page(newest, r.i("pageNo", 1), r.i("pageSize", 20), false), "total", all.size()));
    }

    static Object withdraw(Req r) {
        JsonObject m = null;
        for (JsonElement e : msgs()) if (vid(e.getAsJsonObject()).equals(r.s("virtualMsgId"))) m = e.getAsJsonObject();
        if (m == null) return imFail("no such message");
        if (!str(obj(m, "param"), "senderId").equals(r.uid())) return imFail("not the sender");
        obj(m, "param").addProperty("withdrawFlag", "1");
        boolean chat = "chat".equals(str(obj(m, "param"), "chatType"));
        JsonObject content = of("type", chat ? "MESSAGE_WITHDRAWAL_SINGLE_CHAT" : "MESSAGE_WITHDRAWAL_GROUP_CHAT", "virtualMsgId", vid(m),
                "groupId", str(obj(m, "msgContent"), "groupId"), "rids", sessionOf(m, r.uid()));
        deliver(r.uid(), of("chatType", str(obj(m, "param"), "chatType"), "type", str(content, "type")), content, arr(m, "to").deepCopy());
        return im(of("virtualMsgId", vid(m)));
    }

    /** Marks messages read (by msgIds, or the whole session) and tells their senders. */
    static Object read(Req r) {
        JsonArray ids = r.a("msgIds");
        String session = r.s("sessionId", "groupId", "senderId");
        Map<String, JsonArray> bySender = new LinkedHashMap<>();
        for (JsonElement e : msgs()) {
            JsonObject m = e.getAsJsonObject();
            if (!contains(arr(m, "to"), r.uid()) || contains(arr(m, "readBy"), r.uid())) continue;
            boolean hit = ids.size() > 0 ? contains(ids, vid(m)) || contains(ids, str(obj(m, "param"), "msgID")) : session != null && session.equals(sessionOf(m, r.uid()));
            if (!hit) continue;
            arr(m, "readBy").add(r.uid());
            bySender.computeIfAbsent(str(obj(m, "param"), "senderId"), k -> new JsonArray()).add(vid(m));
        }
        for (var e : bySender.entrySet()) {
            boolean group = group(session) != null;
            JsonObject content = of("type", group ? "MESSAGE_READ_GROUP_CHAT" : "MESSAGE_READ_SINGLE_CHAT", "msgIds", e.getValue(), "groupId", group ? session : "", "rids", e.getKey());
            deliver(r.uid(), of("chatType", group ? "group" : "chat", "type", str(content, "type")), content, one(e.getKey()));
        }
        return im(of("lastUpdateTime", now()));
    }

    static JsonArray one(String s) { JsonArray a = new JsonArray(); a.add(s); return a; }

    static Object readers(Req r) {
        JsonObject m = null;
        for (JsonElement e : msgs()) if (vid(e.getAsJsonObject()).equals(r.s("virtualMsgId"))) m = e.getAsJsonObject();
        if (m == null) return imFail("no such message");
        JsonArray read = new JsonArray(), unread = new JsonArray();
        for (JsonElement id : arr(m, "to")) { JsonObject u = user(id.getAsString()); if (u != null) (contains(arr(m, "readBy"), id.getAsString()) ? read : unread).add(member(u)); }
        return im(of("readList", read, "unreadList", unread, "readCount", read.size(), "unreadCount", unread.size()));
    }

    /** The user's sessions changed since maxUpdateTime: GetChatsDetail {maxUpdateTime, updateList[ChatEntity], deleteList}. */
    static Object chats(Req r) {
        long since = r.l("maxUpdateTime", 0);
        JsonObject mine = obj(obj(store(), "chatSettings"), r.uid());
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonElement e : msgs()) {
            JsonObject m = e.getAsJsonObject();
            if (!visible(m, r.uid()) || str(obj(m, "msgContent"), "type").startsWith("MESSAGE_")) continue;
            String s = sessionOf(m, r.uid());
            last.put(s, m);
            if (contains(arr(m, "to"), r.uid()) && !contains(arr(m, "readBy"), r.uid())) unread.merge(s, 1, Integer::sum);
        }
        JsonArray update = new JsonArray(), deleted = new JsonArray();
        long max = since;
        for (var e : last.entrySet()) {
            JsonObject m = e.getValue(), set = obj(mine, e.getKey());
            long t = Math.max(Long.parseLong(str(obj(m, "param"), "sendTime")), set.has("updateTime") ? set.get("updateTime").getAsLong() : 0);
            if (t <= since) continue;
            max = Math.max(max, t);
            JsonObject g = group(e.getKey());
            JsonObject u = g == null ? user(e.getKey()) : null;
            JsonObject chat = of("id", m.get("id"), "sessionId", e.getKey(), "type", str(obj(m, "param"), "chatType"),
                    "sessionName", g != null ? str(g, "name") : u != null ? str(u, "userName") : e.getKey(),
                    "sessionIcon", u != null ? str(u, "imageAddress") : "", "lastMsgId", vid(m),
                    "lastMsgContent", str(obj(m, "msgContent"), "content"), "lastMsgTime", Long.parseLong(str(obj(m, "param"), "sendTime")),
                    "unreadNum", unread.getOrDefault(e.getKey(), 0), "topTime", set.has("topTime") ? set.get("topTime").getAsLong() : 0,
                    "disturbFlag", set.has("disturbFlag") && set.get("disturbFlag").getAsBoolean(), "importantReminder", str(set, "importantReminder"));
            (set.has("deleted") && set.get("deleted").getAsBoolean() ? deleted : update).add(chat);
        }
        return im(of("maxUpdateTime", max, "updateList", update, "deleteList", deleted));
    }

    /** Sets top (topTime), disturbFlag, importantReminder or deleted on one session; replies ChatSetResult {lastUpdateTime}. */
    static Object setChat(Req r) {
        String session = r.s("sessionId", "id");
        if (session == null) return imFail("no session");
        JsonObject set = obj(obj(obj(store(), "chatSettings"), r.uid()), session);
        if (r.p().has("top") || r.p().has("isStick")) set.addProperty("topTime", Boolean.parseBoolean(r.s("top", "isStick")) || "1".equals(r.s("top", "isStick")) ? now() : 0);
        for (String f : new String[] {"disturbFlag", "importantReminder", "deleted"}) if (r.p().has(f)) set.add(f, r.p().get(f));
        set.addProperty("updateTime", now());
        return im(of("lastUpdateTime", now()));
    }

    /** The stored setting of nonDisturbKey (default: the user), else all switches off. */
    static Object getDisturb(Req r) {
        String key = r.s("nonDisturbKey") == null ? r.uid() : r.s("nonDisturbKey");
        JsonObject mine = obj(obj(store(), "disturb"), r.uid());
        return im(mine.has(key) ? mine.get(key) : of("nonDisturbType", r.s("nonDisturbType"), "nonDisturbKey", key, "nonDisturbStatus", false, "nonDisturbVoice", false, "nonDisturbVibrate", false));
    }

    static Object setDisturb(Req r) {
        String key = r.s("nonDisturbKey") == null ? r.uid() : r.s("nonDisturbKey");
        JsonObject d = r.p().deepCopy();
        obj(obj(store(), "disturb"), r.uid()).add(key, d);
        return im(d);
    }

    /** Adds favourites; each item's fields are kept and its content (JSON text or object) becomes GetCollectContent.content. */
    static Object addFavourites(Req r) {
        JsonObject u = r.user();
        int failed = 0;
        for (JsonElement e : r.a("favoriteList")) {
            if (!e.isJsonObject()) { failed++; continue; }
            JsonObject item = e.getAsJsonObject(), f = new JsonObject();
            JsonElement c = item.get("content");
            try { if (c != null && c.isJsonPrimitive()) c = com.google.gson.JsonParser.parseString(c.getAsString()); } catch (Exception ignored) { }
            f.addProperty("favoritesId", String.valueOf(seq("favourites")));
            f.addProperty("favoritesType", str(item, item.has("favoriteType") ? "favoriteType" : item.has("favoritesType") ? "favoritesType" : "type"));
            f.addProperty("favoritesUserId", str(item, "favoriteId").isEmpty() ? str(item, "virtualMsgId") : str(item, "favoriteId"));
            f.addProperty("userId", r.uid());
            f.addProperty("userName", u == null ? "" : str(u, "userName"));
            f.addProperty("appKey", str(obj("settings"), "appKey"));
            f.addProperty("source", str(item, "source"));
            f.add("content", c == null ? new JsonObject() : c);
            f.addProperty("createDatetime", String.valueOf(now()));
            f.addProperty("updateDatetime", String.valueOf(now()));
            arr(store(), "favourites").add(f);
        }
        return im(of("failCount", failed));
    }

    static Object favourites(Req r) {
        String type = r.s("favoriteType");
        String text = r.s("content") == null ? "" : r.s("content");
        JsonArray mine = filter(arr(store(), "favourites"), f -> str(f, "userId").equals(r.uid())
                && (type == null || type.isEmpty() || type.equals(str(f, "favoritesType"))) && str(f, "content").contains(text));
        JsonArray newest = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
        return of("errorCode", 0, "count", mine.size(), "status", true, "errorMessage", "",
                "data", of("list", page(newest, r.i("pageNo", 1), r.i("pageSize", 20), false)));
    }

    static Object deleteFavourites(Req r) {
        JsonArray ids = r.a("favoritesIds");
        remove(arr(store(), "favourites"), f -> str(f.getAsJsonObject(), "userId").equals(r.uid()) && contains(ids, str(f.getAsJsonObject(), "favoritesId")));
        return of("errorCode", "", "errorMessage", "", "isStatus", true, "status", true);
    }

    /** Groups whose name, or one of whose members' names, holds the text: SearchResult {code, msg, data{groupList}}. */
    static Object search(Req r) {
        String text = r.s("content") == null ? "" : r.s("content");
        JsonArray list = new JsonArray();
        for (JsonElement e : groups()) {
            JsonObject g = e.getAsJsonObject();
            if (!contains(arr(g, "members"), r.uid())) continue;
            JsonArray users = new JsonArray();
            for (JsonElement id : arr(g, "members")) { JsonObject u = user(id.getAsString()); if (u != null && str(u, "userName").contains(text)) users.add(member(u)); }
            if (str(g, "name").contains(text) || users.size() > 0)
                list.add(of("groupId", Long.parseLong(str(g, "id")), "groupName", str(g, "name"), "type", str(g, "type"), "userList", users));
        }
        return im(of("groupList", page(list, r.i("pageNo", 1), r.i("pageSize", 0), false)));
    }

    /** The user's mark on a group (importantFlag 1 or 0), kept per user. */
    static Object setImportant(Req r) {
        JsonObject g = group(r.s("groupId", "id"));
        if (g == null || !contains(arr(g, "members"), r.uid())) return imFail("not a member of this group");
        obj(obj(store(), "important"), r.uid()).addProperty(str(g, "id"), r.i("importantFlag", 0));
        return im(of("groupId", str(g, "id"), "importantFlag", r.i("importantFlag", 0)));
    }

    /** A notice of a group from one of its members {groupId, title, content}. */
    static Object addAffiche(Req r) {
        JsonObject g = group(r.s("groupId", "id"));
        if (g == null || !contains(arr(g, "members"), r.uid())) return imFail("not a member of this group");
        JsonObject a = of("id", String.valueOf(seq("affiches")), "title", r.s("title"), "content", r.s("content"), "createDatetime", String.valueOf(now()),
                "createName", str(r.user(), "userName"), "useId", r.uid());
        arr(g, "affiches").add(a);
        g.addProperty("remark", r.s("title")); // the group's detail shows its newest notice
        return im(a);
    }

    static boolean isFile(JsonObject m, String kind) {
        String type = str(obj(m, "msgContent"), "type");
        return obj(m, "msgContent").has("fileInfo") && ("image".equals(kind) ? type.equals("IM_img") || type.equals("IM_video") : type.equals("IM_file"));
    }

    /** The files ("file") or pictures and videos ("image") sent in a group, newest first, whose name holds keyWord: GroupFile {total, fileList}. */
    static Object groupFiles(Req r) {
        JsonObject g = group(r.s("groupId"));
        if (g == null || !contains(arr(g, "members"), r.uid())) return imFail("not a member of this group");
        String kind = r.s("type"), word = r.s("keyWord") == null ? "" : r.s("keyWord");
        JsonArray files = new JsonArray();
        for (int i = msgs().size() - 1; i >= 0; i--) {
            JsonObject m = msgs().get(i).getAsJsonObject();
            if (!str(obj(m, "msgContent"), "groupId").equals(str(g, "id")) || !isFile(m, kind)) continue;
            JsonObject f = obj(obj(m, "msgContent"), "fileInfo");
            if (!str(f, "name").contains(word)) continue;
            String name = str(f, "name");
            files.add(of("id", m.get("id"), "fileName", name, "filePath", str(f, "sha"), "extension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : str(f, "type"),
                    "fileSize", f.has("size") ? f.get("size").getAsLong() : 0, "sender", str(obj(m, "msgContent"), "senderName"), "senderId", str(obj(m, "param"), "senderId"),
                    "senderTime", Long.parseLong(str(obj(m, "param"), "sendTime")), "validityTime", 7L * 24 * 3600 * 1000));
        }
        return im(of("total", files.size(), "fileList", page(files, r.i("pageNo", 1), r.i("pageSize", 20), false)));
    }

    /** The files the user sent (or was sent), newest first, with ids below before: MyFileUpload / MyFileDownLoad. */
    static JsonArray myFiles(Req r, boolean sent, long before) {
        JsonArray out = new JsonArray();
        for (int i = msgs().size() - 1; i >= 0 && out.size() < r.i("pageSize", 20); i--) {
            JsonObject m = msgs().get(i).getAsJsonObject();
            boolean mine = str(obj(m, "param"), "senderId").equals(r.uid());
            if (m.get("id").getAsLong() >= before || !obj(m, "msgContent").has("fileInfo") || (sent ? !mine : !contains(arr(m, "to"), r.uid()))) continue;
            JsonObject f = obj(obj(m, "msgContent"), "fileInfo");
            String type = str(obj(m, "msgContent"), "type");
            // a picture by the type the app's file lists leave out ("img")
            out.add(of("id", m.get("id"), "filename", str(f, "name"), "contentType", "IM_img".equals(type) ? "img" : type, "length", f.has("size") ? f.get("size").getAsLong() : 0,
                    "sha", str(f, "sha"), "groupId", str(obj(m, "msgContent"), "groupId"), "groupName", str(obj(m, "msgContent"), "groupName"),
                    "senderId", str(obj(m, "param"), "senderId"), "senderName", str(obj(m, "msgContent"), "senderName"), "uploadDatetime", Long.parseLong(str(obj(m, "param"), "sendTime"))));
        }
        return out;
    }

    /** A page of the user's favourites of one type as files: MyFileFavorite. */
    static Object favouriteFiles(Req r) {
        String type = r.s("favoriteType");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(store(), "favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "userId").equals(r.uid()) || (type != null && !type.isEmpty() && !type.equals(str(f, "favoritesType")))) continue;
            JsonObject c = f.get("content").isJsonObject() ? f.getAsJsonObject("content") : new JsonObject();
            out.add(of("favoritesId", Integer.parseInt(str(f, "favoritesId")), "favoritesType", str(f, "favoritesType"), "source", str(f, "source"),
                    "updateDatetime", Long.parseLong(str(f, "updateDatetime")), "userId", str(f, "userId"), "userName", str(f, "userName"),
                    "content", of("fileName", str(c, c.has("fileName") ? "fileName" : "name"), "fileSize", str(c, c.has("fileSize") ? "fileSize" : "size"), "sha", str(c, "sha"))));
        }
        return im(of("list", page(out, r.i("pageNo", 1), r.i("pageSize", 20), false)));
    }

    /** The user's PC client: on line or not, and whether the phone keeps quiet meanwhile (isDisturb, set when sent). */
    static Object pcStatus(Req r) {
        JsonObject pc = obj(obj(store(), "pc"), r.uid());
        if (r.p().has("isDisturb")) pc.add("isDisturb", r.p().get("isDisturb"));
        return im(of("onLineStatus", pc.has("onLineStatus") && pc.get("onLineStatus").getAsBoolean(), "isDisturb", pc.has("isDisturb") && pc.get("isDisturb").getAsBoolean()));
    }

    /** The group as uid sees it: with uid's importantFlag. */
    static JsonObject groupOut(JsonObject g, String uid) {
        JsonObject o = groupOut(g);
        JsonObject mine = obj(obj(store(), "important"), uid);
        o.addProperty("importantFlag", mine.has(str(g, "id")) ? mine.get(str(g, "id")).getAsInt() : 0);
        return o;
    }

    static JsonObject groupOut(JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = user(id.getAsString());
            if (u != null) members.add(of("id", str(u, "id"), "userId", str(u, "id"), "userName", str(u, "userName"), "imageAddress", str(u, "imageAddress"),
                    "job", str(g, "ownerId").equals(str(u, "id")) ? 1 : 0, "groupOwner", str(g, "ownerId").equals(str(u, "id")) ? 1 : 0));
        }
        o.add("members", members);
        o.addProperty("memberCount", members.size());
        return o;
    }

    static void notice(String uid, JsonObject g, String type, JsonArray to, Object... extra) {
        JsonObject content = of("type", type, "groupId", str(g, "id"), "groupName", str(g, "name"), "g_id", str(g, "id"), "g_name", str(g, "name"), "rids", str(g, "id"));
        for (int i = 0; i < extra.length; i += 2) content.add((String) extra[i], extra[i + 1] instanceof JsonElement j ? j : GSON.toJsonTree(extra[i + 1]));
        // the line the members' sessions show
        StringBuilder names = new StringBuilder();
        for (JsonElement m : content.has("mems") ? arr(content, "mems") : new JsonArray()) names.append(names.length() == 0 ? "" : "、").append(str(user(m.getAsString()), "userName"));
        String who = str(user(uid), "userName");
        String action = type.endsWith("ADD") ? who + "邀请" + names + "加入了群聊" : type.endsWith("REMOVE") ? names + "被移出了群聊"
                : type.endsWith("OWN") ? str(user(str(g, "ownerId")), "userName") + "成为了群主" : type.endsWith("UPDATE_NAME") ? who + "修改群名为" + str(g, "name")
                : type.endsWith("DEL") ? who + "解散了群聊" : type.endsWith("APPLY") ? who + "申请加入群组" : "";
        content.addProperty("content", action);
        deliver(uid, of("chatType", str(g, "type"), "type", type), content, to);
    }

    static JsonArray memberIds(Req r) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : r.a("mems", "members", "memberIds")) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), e.getAsJsonObject().has("ln") ? "ln" : "id") : e.getAsString();
            if (user(id) != null && !contains(ids, id)) ids.add(id);
        }
        return ids;
    }

    /** Creates a group (no id) or changes one: tip add / remove / own / a new name; every member is told. */
    static Object saveGroup(Req r) {
        if (r.user() == null) return imFail("not logged in");
        String prefix = r.key().contains("fixGroup") || "fixGroup".equals(r.s("type")) ? "FIXGROUP_" : "GROUP_";
        JsonObject g = group(r.s("id", "groupId"));
        final JsonArray mems = memberIds(r);
        String tip = r.s("tip") == null ? "" : r.s("tip").toLowerCase();
        if (g == null) {
            if (r.s("id", "groupId") != null && !r.s("id", "groupId").isEmpty()) return imFail("no such group");
            g = of("id", String.valueOf(100000 + seq("groups")), "name", r.s("name") == null ? "" : r.s("name"), "type", prefix.startsWith("FIX") ? "fixGroup" : "group",
                    "ownerId", r.uid(), "create_time", now(), "update_time", now(), "remark", "");
            JsonArray all = one(r.uid());
            for (JsonElement m : mems) if (!m.getAsString().equals(r.uid())) all.add(m);
            g.add("members", all);
            groups().add(g);
            notice(r.uid(), g, prefix + "ADD", all.deepCopy(), "mems", all);
            return im(groupOut(g));
        }
        JsonArray members = arr(g, "members");
        if (!contains(members, r.uid())) return imFail("not a member of this group");
        JsonArray before = members.deepCopy();
        if (tip.equals("add")) {
            for (JsonElement m : mems) if (!contains(members, m.getAsString())) members.add(m);
            notice(r.uid(), g, prefix + "ADD", members.deepCopy(), "mems", mems);
        } else if (tip.contains("remove")) {
            if (!str(g, "ownerId").equals(r.uid()) && !(mems.size() == 1 && contains(mems, r.uid()))) return imFail("only the owner removes members");
            remove(members, m -> contains(mems, m.getAsString()));
            notice(r.uid(), g, prefix + "REMOVE", before, "mems", mems);
        } else if (tip.equals("own") && mems.size() > 0) {
            if (!str(g, "ownerId").equals(r.uid())) return imFail("only the owner hands the group over");
            g.addProperty("ownerId", mems.get(0).getAsString());
            notice(r.uid(), g, prefix + "OWN", before, "ownerId", mems.get(0).getAsString());
        } else if (r.s("name") != null && !r.s("name").equals(str(g, "name"))) {
            g.addProperty("name", r.s("name"));
            notice(r.uid(), g, prefix + "UPDATE_NAME", before);
        }
        for (String f : new String[] {"remark", "notice", "type_status", "addFlag"}) if (r.p().has(f)) g.add(f, r.p().get(f));
        g.addProperty("update_time", now());
        JsonObject out = im(groupOut(g));
        if (tip.contains("remove")) out.addProperty("msg", "移除成功");
        return out;
    }

    static Object deleteGroup(Req r) {
        JsonObject g = group(r.s("groupId", "id"));
        if (g == null) return imFail("no such group");
        if (!str(g, "ownerId").equals(r.uid())) return imFail("only the owner deletes the group");
        notice(r.uid(), g, ("fixGroup".equals(str(g, "type")) ? "FIXGROUP_" : "GROUP_") + "DEL", arr(g, "members").deepCopy());
        remove(groups(), e -> e == g);
        return im(of("id", str(g, "id")));
    }

    static Object apply(Req r) {
        JsonObject g = group(r.s("groupId", "id"));
        if (g == null || r.user() == null) return imFail("no such group");
        JsonObject a = of("id", String.valueOf(seq("applies")), "groupId", str(g, "id"), "applyId", r.uid(), "applyName", str(r.user(), "userName"), "time", now());
        arr(store(), "applies").add(a);
        notice(r.uid(), g, "FIXGROUP_APPLY", one(str(g, "ownerId")), "applyId", r.uid(), "applyName", str(r.user(), "userName"));
        return im(a);
    }

    /** agreeOrRefuse {id, invited_id, mark AGREE|REFUSE}; refuseApplyfixGroup {groupId, memberId}. */
    static Object answerApply(Req r) {
        JsonObject g = group(r.s("groupId", "id"));
        String who = r.s("invited_id", "memberId", "applyId");
        if (g == null || who == null || user(who) == null) return imFail("no such group or user");
        boolean agree = "AGREE".equalsIgnoreCase(r.s("mark"));
        remove(arr(store(), "applies"), a -> str(a.getAsJsonObject(), "groupId").equals(str(g, "id")) && str(a.getAsJsonObject(), "applyId").equals(who));
        if (agree && !contains(arr(g, "members"), who)) {
            arr(g, "members").add(who);
            notice(r.uid(), g, "FIXGROUP_AGREE", arr(g, "members").deepCopy(), "applyId", who, "applyName", str(user(who), "userName"));
        } else if (!agree) notice(r.uid(), g, "FIXGROUP_REFUSE", one(who), "applyId", who);
        return im(groupOut(g));
    }
}
