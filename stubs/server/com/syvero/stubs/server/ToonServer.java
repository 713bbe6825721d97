package com.syvero.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: the community server (NetConfig.HOST), its token service, and
 * the platform's app, forum level, group, content, feed and contact services. One in-process HTTP
 * server on a free 127.0.0.1 port; start() points the client at it (system property toon.server).
 * Every reply is {"meta":{"code":0,"message":""},"data":...}, computed from toon-data.json (next to
 * this package) and what earlier calls stored (codes and tokens issued, posts, classifies, joins).
 * A path outside PATHS gets HTTP 404; a path outside OPEN needs the header "token" with a token
 * /Token/getToken issued (else meta code NO_TOKEN); bad input gets meta code BAD_INPUT.
 * To add a path: one PATHS.put(path, (in, s) -> data) line in the static block below (and
 * OPEN.add(path) if it needs no token).
 */
public class ToonServer {

    public static final int BAD_INPUT = 400;
    public static final int NO_TOKEN = 401;

    /** A path's answer: the reply's data (a JsonElement, String or bean), or Refused. */
    public interface Handler {
        Object handle(JsonObject in, ToonServer s) throws Refused;
    }

    /** A nonzero meta code with its message. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request as it arrived: path, JSON body and headers (case-insensitive). */
    public static class Request {
        public final String path;
        public final JsonElement body;
        public final Headers headers;

        Request(String path, JsonElement body, Headers headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
        }
    }

    public static final Map<String, Handler> PATHS = new LinkedHashMap<>();
    public static final Set<String> OPEN = new HashSet<>();
    static final Gson GSON = new Gson();

    static {
        // the platform's app service (AppModel) and the token service
        open("/app/generateCypherText", (in, s) -> {
            String text = need(in, "plainText");
            String code = "code" + (s.codes.size() + 1) + "x" + Integer.toHexString(text.hashCode());
            s.codes.put(code, text);
            return code;
        });
        open("/Token/getToken", (in, s) -> {
            check(s.codes.remove(need(in, "code")) != null, "unknown code");
            String token = "token" + (s.tokens.size() + 1) + "x" + Long.toHexString(System.nanoTime());
            s.tokens.add(token);
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            return out;
        });
        // the community server (TNPAPI)
        open("/softwareupgrade/checkversion", (in, s) -> s.data.get("version"));
        open("/main/loginMain", (in, s) -> {
            need(in, "feedid");
            return s.data.get("loginMain");
        });
        PATHS.put("/Group/groupMap", (in, s) -> villages(in, s));
        // the older home asks the same path with page/pageSize/toontype and reads its own fields
        PATHS.put("/Main/index", (in, s) -> in.has("page") ? oldHome(in, s) : home(in, s));
        PATHS.put("/Card/cardListIds", (in, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : array(in, "ids")) {
                JsonObject post = find(s.posts(), "id", str(id.getAsJsonObject(), "cardid"));
                if (post != null) {
                    JsonObject user = s.data.getAsJsonObject("users").getAsJsonObject(str(post, "userId"));
                    JsonObject village = find(s.data.getAsJsonArray("villages"), "groupFeedId", str(post, "groupid"));
                    JsonObject tags = new JsonObject();
                    tags.addProperty("cardid", str(post, "id"));
                    tags.addProperty("villageTag", user != null ? str(user, "villageTag") : village != null ? str(village, "name") : "");
                    tags.add("usertag", user != null ? user.get("usertag") : new JsonArray());
                    out.add(tags);
                }
            }
            return out;
        });
        PATHS.put("/Card/addPost", (in, s) -> {
            String id = need(in, "id");
            need(in, "groupid");
            check(!"null".equals(id) && find(s.posts(), "id", id) == null, "bad or existing id " + id);
            JsonObject post = in.deepCopy();
            post.addProperty("image", "");
            post.addProperty("text", "");
            post.add("likeFeedList", new JsonArray());
            post.addProperty("readNum", 0);
            JsonArray posts = new JsonArray();
            posts.add(post);
            posts.addAll(s.posts());
            s.data.add("posts", posts);
            return id;
        });
        PATHS.put("/Card/delPost", (in, s) -> {
            String id = need(in, "id");
            check(s.posts().remove(find(s.posts(), "id", id)), "no post " + id);
            return id;
        });
        PATHS.put("/CardClassify/addClassify", (in, s) -> {
            String group = need(in, "groupFeedId");
            JsonObject classify = new JsonObject();
            classify.addProperty("classifyId", need(in, "classifyId"));
            classify.addProperty("classifyName", need(in, "classifyName"));
            JsonObject all = s.data.getAsJsonObject("classifies");
            if (!all.has(group)) {
                all.add(group, new JsonArray());
            }
            all.getAsJsonArray(group).remove(find(all.getAsJsonArray(group), "classifyId", str(classify, "classifyId")));
            all.getAsJsonArray(group).add(classify);
            return new JsonObject();
        });
        PATHS.put("/CardClassify/delClassify", (in, s) -> {
            String id = need(in, "classifyId");
            boolean found = false;
            for (Map.Entry<String, JsonElement> group : s.data.getAsJsonObject("classifies").entrySet()) {
                found |= group.getValue().getAsJsonArray().remove(find(group.getValue().getAsJsonArray(), "classifyId", id));
            }
            check(found, "no classify " + id);
            return new JsonObject();
        });
        PATHS.put("/Advertise/getList", (in, s) -> page(s.data.getAsJsonArray("activities"), in));
        PATHS.put("/Talent/getList", (in, s) -> page(s.data.getAsJsonArray("talents"), in));
        PATHS.put("/HotGroup/getList", (in, s) -> page(s.data.getAsJsonArray("hotGroups"), in));
        PATHS.put("/Applist/getList", (in, s) -> page(s.data.getAsJsonArray("apps"), in));
        // the platform's forum level, group list and content services (TNPAPI's own hosts)
        open("/user/forumIntegral/getMultipleForumLevel", (in, s) -> {
            JsonArray levels = new JsonArray();
            for (String id : need(in, "forumIds").split(",")) {
                if (s.data.getAsJsonObject("levels").has(id)) {
                    JsonObject level = new JsonObject();
                    level.addProperty("forumId", id);
                    level.add("level", s.data.getAsJsonObject("levels").get(id));
                    levels.add(level);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("page", 1);
            out.addProperty("rows", levels.size());
            out.addProperty("totalRecordNum", levels.size());
            out.addProperty("totalPage", 1);
            out.add("levelsList", levels);
            return out;
        });
        open("/user/getListGroup", (in, s) -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : array(in, "list")) {
                String id = str(item.getAsJsonObject(), "feedId");
                JsonObject forum = s.data.getAsJsonObject("forums").getAsJsonObject(id);
                if (forum != null) {
                    forum = forum.deepCopy();
                    forum.addProperty("feedId", id);
                    forum.addProperty("groupMemberCount", String.valueOf(s.members(id)));
                    list.add(forum);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("version", "1");
            out.add("list", list);
            return out;
        });
        open("/user/getContentListByIds", (in, s) -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : array(in, "contentIds")) {
                JsonObject post = find(s.posts(), "id", id.getAsString());
                if (post != null) {
                    list.add(content(post, in, s));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("imageCountStatus", 0);
            out.add("groupContentList", list);
            return out;
        });
        // the platform's group, feed and contact services (the stand-in providers in stubs/src)
        open("/group/getGroupMemberCount", (in, s) -> {
            JsonObject counts = new JsonObject();
            for (JsonElement id : array(in, "list")) {
                counts.addProperty(id.getAsString(), s.members(id.getAsString()));
            }
            JsonObject out = new JsonObject();
            out.add("userListCounts", counts);
            return out;
        });
        open("/group/applyJoinGroup", (in, s) -> {
            String group = need(in, "feedId");
            check(s.data.getAsJsonObject("forums").has(group), "no group " + group);
            if (s.joins.add(group + "/" + need(in, "cardFeedId"))) {
                s.data.getAsJsonObject("memberCounts").addProperty(group, s.members(group) + 1);
            }
            return new JsonObject();
        });
        open("/feed/obtainFeedList", (in, s) -> {
            JsonArray feeds = new JsonArray();
            for (JsonElement id : array(in, "feedList")) {
                JsonObject feed = find(s.data.getAsJsonArray("feeds"), "feedId", id.getAsString());
                if (feed != null) {
                    feeds.add(feed);
                }
            }
            return feeds;
        });
        open("/contact/addFriend", (in, s) -> {
            need(in, "feedId");
            s.friends.add(in.deepCopy());
            JsonObject out = new JsonObject();
            out.addProperty("friendFeedId", need(in, "friendFeedId"));
            return out;
        });
        // the platform's forum content service (api.groupcontent.example): a group's page, members,
        // topics (its own store "topics", apart from the community server's posts), topic types
        // (the classifies), the user's comments, publishing
        open("/forum/getForumInfo", (in, s) -> {
            String group = need(in, "forumId");
            JsonObject forum = s.data.getAsJsonObject("forums").getAsJsonObject(group);
            check(forum != null, "no group " + group);
            JsonObject info = new JsonObject();
            info.addProperty("forumId", group);
            info.addProperty("name", str(forum, "name"));
            info.addProperty("memberCount", s.members(group));
            info.addProperty("topicCount", s.topics(group, null).size());
            info.addProperty("joined", s.joins.contains(group + "/" + str(in, "feedId")));
            return info;
        });
        open("/forum/getMemberList", (in, s) -> {
            String group = need(in, "forumId");
            List<String> ids = new ArrayList<>();
            JsonArray seeded = s.data.getAsJsonObject("forumMembers").getAsJsonArray(group);
            for (JsonElement id : seeded == null ? new JsonArray() : seeded) {
                ids.add(id.getAsString());
            }
            for (String join : s.joins) {
                if (join.startsWith(group + "/")) {
                    ids.add(join.substring(group.length() + 1));
                }
            }
            JsonArray members = new JsonArray();
            for (String id : ids) {
                JsonObject member = new JsonObject();
                member.addProperty("feedId", id);
                member.addProperty("name", s.feedTitle(id));
                members.add(member);
            }
            return members;
        });
        open("/forum/getTopicList", (in, s) -> {
            JsonArray items = new JsonArray();
            for (JsonObject topic : s.topics(str(in, "forumId"), in)) {
                JsonObject trends = topic.deepCopy();
                JsonObject type = find(s.classifies(str(topic, "forumId")), "classifyId", str(topic, "classifyId"));
                if (type != null) {
                    trends.add("classifyName", type.get("classifyName"));
                }
                JsonObject feed = new JsonObject();
                feed.addProperty("feedId", str(topic, "feedId"));
                feed.addProperty("title", s.feedTitle(str(topic, "feedId")));
                JsonObject item = new JsonObject();
                item.add("trends", trends);
                item.add("feed", feed);
                items.add(item);
            }
            return page(items, in);
        });
        open("/forum/obtainTypeList", (in, s) -> {
            JsonObject out = new JsonObject();
            out.add("list", s.classifies(need(in, "groupFeedId")));
            return out;
        });
        open("/forum/getMyCommentList", (in, s) -> {
            JsonArray comments = new JsonArray();
            for (JsonElement c : s.data.getAsJsonArray("comments")) {
                if (str(c.getAsJsonObject(), "feedId").equals(need(in, "feedId"))) {
                    comments.add(c);
                }
            }
            return comments;
        });
        open("/forum/publishContent", (in, s) -> {
            String group = need(in, "groupFeedId");
            JsonArray blocks = array(in, "blocks");
            check(blocks.size() > 0, "missing blocks");
            StringBuilder text = new StringBuilder();
            for (int i = 1; i < blocks.size(); i++) {
                text.append(i > 1 ? "\n" : "").append(blocks.get(i).getAsString());
            }
            JsonArray topics = s.data.getAsJsonArray("topics");
            JsonObject topic = new JsonObject();
            topic.addProperty("contentId", "p_" + (3001 + topics.size()));
            topic.addProperty("forumId", group);
            topic.addProperty("feedId", need(in, "feedId"));
            topic.addProperty("showType", 17);
            topic.addProperty("classifyId", str(in, "classifyId"));
            topic.addProperty("title", blocks.get(0).getAsString());
            topic.addProperty("text", text.toString());
            topic.addProperty("createTime", System.currentTimeMillis());
            topics.add(topic);
            JsonObject out = new JsonObject();
            out.add("contentId", topic.get("contentId"));
            out.add("classifyId", topic.get("classifyId"));
            out.addProperty("groupFeedId", group);
            out.add("createTime", topic.get("createTime"));
            out.addProperty("from", "forum");
            return out;
        });

        // home page (likes and comments)
        open("/user/getLikeCommentNum", (in, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : array(in, "idList")) {
                JsonObject post = find(s.posts(), "id", id.getAsString());
                if (post != null) {
                    JsonObject c = content(post, in, s);
                    JsonObject counts = new JsonObject();
                    for (String key : new String[]{"contentId", "likeCount", "commentCount", "likeStatus"}) {
                        counts.add(key, c.get(key));
                    }
                    out.add(counts);
                }
            }
            return out;
        });

    }

    // ---- what earlier calls stored (the data file's copy is changed in place too) ----
    public final JsonObject data;
    public final Map<String, String> codes = new HashMap<>();
    public final Set<String> tokens = new HashSet<>();
    public final Set<String> joins = new HashSet<>();
    public final List<JsonObject> friends = new ArrayList<>();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer http;

    ToonServer(JsonObject data) {
        this.data = data;
    }

    /** Starts a new server with fresh data and points the client (toon.server) at it. */
    public static ToonServer start() throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/toon-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        ToonServer s = new ToonServer(data);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.setProperty("toon.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Request last() {
        return requests.get(requests.size() - 1);
    }

    JsonArray posts() {
        return data.getAsJsonArray("posts");
    }

    /** The classifies (topic types) of a group. */
    JsonArray classifies(String group) {
        JsonArray list = data.getAsJsonObject("classifies").getAsJsonArray(group);
        return list == null ? new JsonArray() : list;
    }

    /** The title of a feed (card), its id when the feed store has none. */
    String feedTitle(String feedId) {
        JsonObject feed = find(data.getAsJsonArray("feeds"), "feedId", feedId);
        return feed == null ? feedId : str(feed, "title");
    }

    /**
     * The forum topics of a group (every group when empty), newest first; with filter, only those
     * of its classifyId, feedId (author) and contentId, and the refined ones when refine is true.
     */
    List<JsonObject> topics(String group, JsonObject filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("topics")) {
            JsonObject topic = t.getAsJsonObject();
            boolean match = group.isEmpty() || group.equals(str(topic, "forumId"));
            if (filter != null) {
                for (String key : new String[]{"classifyId", "feedId", "contentId"}) {
                    match &= str(filter, key).isEmpty() || str(filter, key).equals(str(topic, key));
                }
                match &= !"true".equals(str(filter, "refine")) || "true".equals(str(topic, "refine"));
            }
            if (match) {
                list.add(topic);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    int members(String group) {
        JsonElement count = data.getAsJsonObject("memberCounts").get(group);
        return count == null ? 0 : count.getAsInt();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = PATHS.get(path);
        byte[] reply;
        int status = 200;
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            reply = ("no backend path " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            int code = 0;
            String message = "";
            JsonElement out = JsonNull.INSTANCE;
            try {
                JsonElement body = JsonParser.parseString(read(exchange.getRequestBody()));
                requests.add(new Request(path, body, exchange.getRequestHeaders()));
                synchronized (this) {
                    if (!OPEN.contains(path) && !tokens.contains(exchange.getRequestHeaders().getFirst("token"))) {
                        throw new Refused(NO_TOKEN, "no valid token");
                    }
                    Object result = handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), this);
                    out = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                }
            } catch (Refused r) {
                code = r.code;
                message = r.getMessage();
            } catch (RuntimeException e) {
                code = BAD_INPUT;
                message = "bad input: " + e.getMessage();
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("code", code);
            meta.addProperty("message", message);
            JsonObject all = new JsonObject();
            all.add("meta", meta);
            all.add("data", out);
            reply = all.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    // ---- handlers that take more than a few lines ----

    /** All villages, the requested group's marked isMine; nearest first with the distance when lat/lng came, else an empty distance. */
    static JsonArray villages(JsonObject in, ToonServer s) throws Refused {
        List<JsonObject> list = new ArrayList<>();
        boolean located = !str(in, "lat").isEmpty() && !str(in, "lng").isEmpty();
        for (JsonElement v : s.data.getAsJsonArray("villages")) {
            JsonObject village = v.getAsJsonObject().deepCopy();
            village.addProperty("isMine", str(village, "groupFeedId").equals(str(in, "groupId")));
            if (located) {
                try {
                    double km = km(Double.parseDouble(str(in, "lat")), Double.parseDouble(str(in, "lng")),
                            Double.parseDouble(str(village, "lat")), Double.parseDouble(str(village, "lng")));
                    village.addProperty("distance", String.format(java.util.Locale.US, "%.1fkm", km));
                } catch (NumberFormatException e) {
                    throw new Refused(BAD_INPUT, "bad lat/lng");
                }
            } else {
                village.addProperty("distance", "");
            }
            list.add(village);
        }
        if (located) {
            list.sort((a, b) -> Double.compare(Double.parseDouble(str(a, "distance").replace("km", "")),
                    Double.parseDouble(str(b, "distance").replace("km", ""))));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The group's home sections (no groupId: the first village's group): the village from the
     * village list, member counts, the number of villages to switch between (groupNum), and the break-news tabs built from the group's classifies and
     * its posts (newest first).
     */
    static JsonObject home(JsonObject in, ToonServer s) throws Refused {
        String group = str(in, "groupId");
        if (group.isEmpty()) {
            group = str(s.data.getAsJsonArray("villages").get(0).getAsJsonObject(), "groupFeedId");
        }
        JsonObject home = s.data.getAsJsonObject("homes").getAsJsonObject(group);
        check(home != null, "no group " + group);
        home = home.deepCopy();
        home.addProperty("groupid", group);
        home.addProperty("groupNum", s.data.getAsJsonArray("villages").size());
        JsonObject village = find(s.data.getAsJsonArray("villages"), "groupFeedId", group).deepCopy();
        for (Map.Entry<String, JsonElement> extra : home.getAsJsonObject("village").entrySet()) {
            village.add(extra.getKey(), extra.getValue());
        }
        village.addProperty("groupNum", s.members(group));
        home.add("village", village);
        JsonArray types = new JsonArray();
        JsonArray classifies = s.data.getAsJsonObject("classifies").getAsJsonArray(group);
        for (JsonElement c : classifies == null ? new JsonArray() : classifies) {
            JsonArray items = new JsonArray();
            for (JsonElement p : s.posts()) {
                JsonObject post = p.getAsJsonObject();
                if (group.equals(str(post, "groupid")) && str(c.getAsJsonObject(), "classifyId").equals(str(post, "type"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("image", str(post, "image"));
                    item.addProperty("contentTitle", str(post, "title"));
                    item.addProperty("org_id", str(post, "id"));
                    items.add(item);
                }
            }
            JsonObject type = new JsonObject();
            type.addProperty("typeName", str(c.getAsJsonObject(), "classifyName"));
            type.addProperty("typeId", str(c.getAsJsonObject(), "classifyId"));
            type.add("typeData", items);
            types.add(type);
        }
        for (JsonElement model : home.getAsJsonArray("cardModel")) {
            model.getAsJsonObject().add("data", types);
        }
        return home;
    }

    /**
     * The same home in the older home's fields: lists of villages, banners (with the group name),
     * talents and goods, hot card tabs (the break-news tabs, items as orgid/groupid/groupname), and
     * page page of the activities with totalPage.
     */
    static JsonObject oldHome(JsonObject in, ToonServer s) throws Refused {
        JsonObject home = home(in, s);
        String group = str(home, "groupid");
        String name = str(home, "groupname");
        JsonObject out = new JsonObject();
        out.addProperty("groupid", group);
        out.add("groupNum", home.get("groupNum"));
        JsonArray villages = new JsonArray();
        villages.add(home.get("village"));
        out.add("village", villages);
        for (JsonElement banner : home.getAsJsonArray("banner")) {
            banner.getAsJsonObject().addProperty("groupname", name);
        }
        out.add("banner", home.get("banner"));
        out.add("talent", home.getAsJsonObject("talent").get("data"));
        out.add("goods", home.getAsJsonObject("goods").get("data"));
        JsonArray activities = home.getAsJsonObject("activityJoin").getAsJsonArray("data");
        out.add("activity", page(activities, in));
        int size = in.get("pageSize").getAsInt();
        out.addProperty("totalPage", (activities.size() + size - 1) / size);
        JsonArray cards = new JsonArray();
        for (JsonElement model : home.getAsJsonArray("cardModel")) {
            for (JsonElement type : model.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject card = type.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonElement i : card.getAsJsonArray("typeData")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("orgid", str(i.getAsJsonObject(), "org_id"));
                    item.addProperty("groupid", group);
                    item.addProperty("groupname", name);
                    items.add(item);
                }
                card.add("typeData", items);
                cards.add(card);
            }
        }
        out.add("hotCard", cards);
        return out;
    }

    /** A post as the content service shows it; liker ids only when likeFeedFlag is "1". */
    static JsonObject content(JsonObject post, JsonObject in, ToonServer s) {
        JsonObject forum = s.data.getAsJsonObject("forums").getAsJsonObject(str(post, "groupid"));
        JsonObject infos = new JsonObject();
        infos.addProperty("identity", "");
        infos.addProperty("forumId", str(post, "groupid"));
        infos.addProperty("forumName", forum == null ? "" : str(forum, "name"));
        infos.addProperty("isElite", 0);
        infos.add("readNum", post.get("readNum"));
        JsonObject text = new JsonObject();
        text.addProperty("text", str(post, "text"));
        text.addProperty("type", 1);
        JsonObject rss = new JsonObject();
        rss.add("mediaContent", text);
        rss.add("list", new JsonArray());
        rss.getAsJsonArray("list").add(text);
        JsonArray likers = post.getAsJsonArray("likeFeedList");
        JsonObject c = new JsonObject();
        c.addProperty("contentId", str(post, "id"));
        c.addProperty("type", 1);
        c.addProperty("showType", 17);
        c.addProperty("createTime", Long.parseLong(str(post, "time")));
        c.addProperty("from", str(post, "userName"));
        c.addProperty("groupFeedId", str(post, "groupid"));
        c.addProperty("contentTitle", str(post, "title"));
        c.addProperty("rssContent", rss.toString());
        c.addProperty("infos", infos.toString());
        c.addProperty("commentCount", 0);
        c.addProperty("likeCount", likers.size());
        c.addProperty("likeStatus", likers.contains(in.get("feedId")) ? 1 : 0);
        if ("1".equals(str(in, "likeFeedFlag"))) {
            c.add("likeFeedList", likers);
        }
        return c;
    }

    // ---- helpers for handlers ----

    /** The string member key of in, "" when absent or null. */
    public static String str(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The string member key, refused with BAD_INPUT when empty. */
    public static String need(JsonObject in, String key) throws Refused {
        String value = str(in, key);
        check(!value.isEmpty(), "missing " + key);
        return value;
    }

    /** The array member key, refused with BAD_INPUT when absent. */
    public static JsonArray array(JsonObject in, String key) throws Refused {
        check(in.get(key) != null && in.get(key).isJsonArray(), "missing " + key);
        return in.getAsJsonArray(key);
    }

    public static void check(boolean ok, String message) throws Refused {
        if (!ok) {
            throw new Refused(BAD_INPUT, message);
        }
    }

    /** The element of list whose member key is value, or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page page (from 1) of pageSize items. */
    public static JsonArray page(JsonArray all, JsonObject in) throws Refused {
        int page = in.has("page") ? in.get("page").getAsInt() : 0;
        int size = in.has("pageSize") ? in.get("pageSize").getAsInt() : 0;
        check(page >= 1 && size >= 1, "bad page/pageSize");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static void open(String path, Handler handler) {
        PATHS.put(path, handler);
        OPEN.add(path);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
