/*
 * Backend replacement for tests and the start harness (not part of the app): the endpoints of
 * BackendServer, grouped by area, with their in-memory state (accounts, tokens, captchas,
 * comments, favourites, follows, channel order, page views). Content comes from the data files
 * next to this class; "{base}" in them becomes the server's base URL.
 */
package com.qualeno.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class BackendRoutes {

    /** One request: path without the leading "/", query/form params, JSON body, token. */
    static class Call {
        String method;
        String path;
        String token;
        final Map<String, String> params = new HashMap<>();
        JSONObject json = new JSONObject();

        /** A value from the JSON body, else from the query/form params; "" when absent (or sent as "null"). */
        String str(String name) {
            Object v = json.get(name);
            if (v == null) v = params.get(name);
            return v == null || "null".equals(v) ? "" : String.valueOf(v).trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer that is not JSON (e.g. an image). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An error answer: envelope code, message and HTTP status. */
    static class ApiError extends RuntimeException {
        final int code;
        final int status;

        ApiError(int code, int status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    // Error codes (the app acts on 50008/50012/61309; the rest are shown as messages)
    static final int BAD_REQUEST = 40001, FORBIDDEN = 40003, TOKEN_INVALID = 50008, TOKEN_EXPIRED = 50012,
            NOT_FOUND = 60301, ACCOUNT_EXISTS = 61001, BAD_LOGIN = 61002, BAD_CAPTCHA = 61003, BIND_MOBILE = 61309;

    interface Handler {
        Object handle(Call c, Matcher m) throws Exception;
    }

    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    // data
    private String base;
    private final Map<String, JSONObject> articles = new LinkedHashMap<>(), authors = new LinkedHashMap<>(),
            lives = new LinkedHashMap<>(), topics = new LinkedHashMap<>(), rooms = new LinkedHashMap<>(), ads = new LinkedHashMap<>();
    private JSONArray calendar, newsChannels, liveChannels;
    private JSONObject config;

    // state
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> signedOut = new HashSet<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JSONObject> pendingSignups = new HashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<String, Set<String>> favourites = new HashMap<>(); // uid + "/" + kind -> ids, newest last
    private final Map<String, Set<String>> follows = new HashMap<>(), reminds = new HashMap<>(), achievementsSeen = new HashMap<>();
    private final Map<String, Integer> ratings = new HashMap<>(); // article id + "/" + uid -> stars
    private final Map<String, List<Integer>> channelOrder = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final List<JSONObject> pushDevices = new ArrayList<>(), pushClicks = new ArrayList<>(), orders = new ArrayList<>();
    private int nextUid = 9001, nextComment = 1, uploads = 0, nextLive = 3001;
    // live changes in order (lives posted, deleted), as the live socket sends them; a cursor is this
    // server's mark and a position in that list
    private final List<JSONObject> liveChanges = new ArrayList<>();
    private final String liveMark = Integer.toHexString(random.nextInt() & 0xfffffff);
    // the storage server's files by key, and the key each upload token may store
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();

    BackendRoutes() {
        startupRoutes();
        newsRoutes();
        detailRoutes();
        liveRoutes();
        authorRoutes();
        accountRoutes();
        userDataRoutes();
    }

    private void on(String regex, Handler h) {
        routes.put(Pattern.compile(regex), h);
    }

    synchronized Object handle(Call c) throws ApiError {
        for (Map.Entry<Pattern, Handler> r : routes.entrySet()) {
            Matcher m = r.getKey().matcher(c.path);
            if (m.matches()) {
                try {
                    return r.getValue().handle(c, m);
                } catch (ApiError e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new ApiError(NOT_FOUND, 404, "接口不存在: " + c.path);
    }

    // ---- data loading and public hooks

    synchronized void load(String base) {
        this.base = base;
        index(array("articles.json"), articles);
        index(array("authors.json"), authors);
        index(array("lives.json"), lives);
        index(array("ads.json"), ads);
        JSONObject t = object("topics.json");
        index(t.getJSONArray("topics"), topics);
        index(t.getJSONArray("newsrooms"), rooms);
        calendar = array("calendar.json");
        JSONObject ch = object("channels.json");
        newsChannels = ch.getJSONArray("news");
        liveChannels = ch.getJSONArray("live");
        config = object("config.json");
    }

    private String text(String name) {
        try (InputStream in = BackendRoutes.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONArray array(String name) {
        return JSON.parseArray(text(name));
    }

    private JSONObject object(String name) {
        return JSON.parseObject(text(name));
    }

    private static void index(JSONArray list, Map<String, JSONObject> into) {
        for (int i = 0; i < list.size(); i++) into.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
    }

    synchronized String captcha(String receiver) {
        return captchas.get(number(receiver));
    }

    synchronized void setVersion(int newest, int min) {
        JSONObject u = config.getJSONObject("update");
        if (newest >= 0) u.put("version_code", newest);
        if (min >= 0) u.put("version_min_code", min);
    }

    synchronized String addAccount(String mobile, String password) {
        if (findAccount(mobile) != null) throw new IllegalStateException("account exists: " + mobile);
        JSONObject acc = newAccount();
        if (mobile.contains("@")) {
            acc.put("email", mobile);
        } else {
            acc.put("mobile", number(mobile));
        }
        acc.put("password", password);
        return acc.getString("uid");
    }

    synchronized String addComment(String mobile, String articleId, String content) {
        return addComment(findAccount(mobile), articleId, content, "").getString("id");
    }

    /** Stores an upload under its key; false when the token is missing or was not given for that key. */
    synchronized boolean store(String token, String key, byte[] file) {
        if (token == null || key == null || !key.equals(uploadTokens.get(token))) return false;
        stored.put(key, file);
        return true;
    }

    // ---- helpers

    private static ApiError bad(String message) {
        return new ApiError(BAD_REQUEST, 400, message);
    }

    private static ApiError notFound(String what) {
        return new ApiError(NOT_FOUND, 404, what + "不存在");
    }

    private static String require(Call c, String name) {
        String v = c.str(name);
        if (v.isEmpty()) throw bad("缺少参数 " + name);
        return v;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The account of the request's token, or null without a usable token. */
    private JSONObject user(Call c) {
        String uid = c.token == null ? null : tokens.get(c.token);
        return uid == null ? null : accounts.get(uid);
    }

    /** The account of the request's token; 50008 without one, 50012 after sign-out. */
    private JSONObject me(Call c) {
        if (c.token == null || c.token.isEmpty()) throw new ApiError(TOKEN_INVALID, 401, "请先登录");
        if (signedOut.contains(c.token)) throw new ApiError(TOKEN_EXPIRED, 401, "登录已失效，请重新登录");
        JSONObject acc = user(c);
        if (acc == null) throw new ApiError(TOKEN_INVALID, 401, "登录状态无效，请重新登录");
        return acc;
    }

    private static String uid(JSONObject acc) {
        return acc == null ? "" : acc.getString("uid");
    }

    private Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private Set<String> favs(JSONObject acc, String kind) {
        return acc == null ? new HashSet<>() : set(favourites, uid(acc) + "/" + kind);
    }

    private static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject o, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) if (o.containsKey(k)) out.put(k, o.get(k));
        return out;
    }

    /**
     * One page of a list in its order: the page starts after the item whose key is the cursor
     * ("" = first page); next_cursor is the key of the last item, or "" at the end.
     */
    private static JSONObject page(List<JSONObject> all, List<String> keys, String cursor, int limit, String listName) {
        int from = 0;
        if (!cursor.isEmpty()) {
            from = keys.indexOf(cursor) + 1;
            if (from == 0) from = all.size();
        }
        if (limit <= 0) limit = 20;
        int to = (int) Math.min((long) from + limit, all.size());
        JSONObject out = new JSONObject(true);
        out.put(listName, new JSONArray(new ArrayList<>(all.subList(from, to))));
        out.put("next_cursor", to < all.size() ? keys.get(to - 1) : "");
        return out;
    }

    private static JSONObject page(List<JSONObject> all, String cursor, int limit) {
        List<String> keys = new ArrayList<>();
        for (JSONObject o : all) keys.add(o.getString("id"));
        return page(all, keys, cursor, limit, "items");
    }

    /** A page by 1-based page number. */
    private static List<JSONObject> numbered(List<JSONObject> all, int pageNo, int limit) {
        if (limit <= 0) limit = 20;
        int from = Math.max(0, (pageNo <= 0 ? 0 : pageNo - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    private static List<JSONObject> newestFirst(Iterable<JSONObject> items, String timeKey) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : items) out.add(o);
        out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
        return out;
    }

    private int views(String key, JSONObject o) {
        return o.getIntValue("pageviews") + views.getOrDefault(key, 0);
    }

    // ---- entities as the app's parsers read them

    private JSONObject author(String id) {
        JSONObject a = authors.get(id);
        if (a == null) return null;
        return obj("id", a.get("id"), "display_name", a.get("display_name"), "avatar", a.get("image"), "image", a.get("image"),
                "uri", "https://qualeno.com/authors/" + id);
    }

    private int commentCount(String articleId) {
        int n = 0;
        for (JSONObject cm : comments) if (cm.getString("article_id").equals(articleId)) n++;
        return n;
    }

    private JSONObject article(JSONObject a) {
        String id = a.getString("id");
        JSONObject o = copy(a, "id", "title", "content_short", "image_uri", "display_time", "source_name");
        o.put("uri", "weex://qualeno.com/articles/" + id);
        o.put("comment_count", commentCount(id));
        o.put("pageviews", views("article/" + id, a));
        o.put("is_priced", false);
        o.put("status", "published");
        o.put("author", author(a.getString("author_id")));
        return o;
    }

    private JSONObject articleRef(String id) {
        JSONObject a = articles.get(id);
        if (a == null) return null;
        return obj("id", a.get("id"), "title", a.get("title"), "uri", "weex://qualeno.com/articles/" + id,
                "image_uri", a.get("image_uri"), "platforms", new JSONArray(Arrays.asList("weex-platform")));
    }

    private JSONObject live(JSONObject l, JSONObject acc) {
        JSONObject o = copy(l, "id", "title", "content", "content_more", "display_time", "score", "image_uris", "channels", "symbols");
        o.put("op_name", "");
        o.put("is_favourite", favs(acc, "lives").contains(l.getString("id")));
        o.put("deleted", false);
        if (l.containsKey("article_id")) o.put("article", articleRef(l.getString("article_id")));
        return o;
    }

    private long topicTime(JSONObject t) {
        long latest = t.getLongValue("display_time");
        for (String id : topicArticleIds(t)) {
            JSONObject a = articles.get(id);
            if (a != null) latest = Math.max(latest, a.getLongValue("display_time"));
        }
        return latest;
    }

    private List<String> topicArticleIds(JSONObject t) {
        List<String> ids = new ArrayList<>();
        JSONArray groups = t.getJSONArray("groups");
        for (int i = 0; i < groups.size(); i++) {
            for (Object id : groups.getJSONObject(i).getJSONArray("article_ids")) ids.add(String.valueOf(id));
        }
        return ids;
    }

    private JSONObject topicTab(JSONObject t) {
        JSONObject o = copy(t, "id", "title", "tag", "image_uri", "precedence", "is_priced", "room_type");
        o.put("uri", "wscn://qualeno.com/topics/" + t.getString("id"));
        o.put("most_recent_content_time", topicTime(t));
        return o;
    }

    private JSONObject room(JSONObject r, JSONObject acc) {
        JSONObject o = (JSONObject) r.clone();
        o.put("uri", "wscn://qualeno.com/newsrooms/" + r.getString("id"));
        o.put("is_favourite", favs(acc, "newsrooms").contains(r.getString("id")));
        o.put("pageviews", views("room/" + r.getString("id"), r));
        o.put("status", r.get("room_status"));
        return o;
    }

    private boolean adActive(JSONObject ad) {
        long t = now();
        return ad.getLongValue("start") <= t && t <= ad.getLongValue("end");
    }

    private List<JSONObject> adsOf(String channel) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ad : ads.values()) if (ad.getString("channel").equals(channel) && adActive(ad)) out.add(ad);
        return out;
    }

    private JSONObject materials(JSONObject ad) {
        JSONArray items = ad.getJSONArray("materials");
        return obj("item_count", items.size(), "items", items);
    }

    // ---- startup, config, push, ads

    private void startupRoutes() {
        on("apiv1/kvconfig/endpoints", (c, m) -> {
            JSONObject u = config.getJSONObject("update");
            // version codes travel as numeric strings
            return obj("version_code", u.getString("version_code"), "version_min_code", u.getString("version_min_code"),
                    "upgrade_description", u.get("upgrade_description"), "upgrade_url", u.get("upgrade_url"),
                    "devicetype", c.str("devicetype"), "owner", c.str("owner"));
        });
        on("apiv1/kvconfig/items/appconfig", (c, m) -> config.get("appconfig"));
        on("apiv1/kvconfig/items/debugconfig", (c, m) -> config.get("debugconfig"));
        on("apiv1/kvconfig/items/livechannel", (c, m) -> liveChannels);
        on("apiv1/push/token/refresh", (c, m) -> {
            String token = require(c, "device_token");
            pushDevices.removeIf(d -> d.getString("device_token").equals(token));
            pushDevices.add(copy(c.json, "device_token", "device_type", "device_id", "app_type", "tags"));
            return obj("device_token", token, "devices", pushDevices.size());
        });
        on("apiv1/push/pv", (c, m) -> {
            pushClicks.add(obj("device_type", c.str("device_type"), "uri", require(c, "uri"), "time", now()));
            return obj("count", pushClicks.size());
        });
        on("apiv1/polling/breaking", (c, m) -> {
            JSONArray items = new JSONArray();
            for (JSONObject l : newestFirst(lives.values(), "display_time")) {
                if (l.getIntValue("score") < 2 || items.size() == 3) continue;
                items.add(obj("id", l.getString("id"), "title", l.getString("title").isEmpty() ? plain(l.getString("content")) : l.get("title"),
                        "content", plain(l.getString("content")), "uri", "https://qualeno.com/livenews/" + l.getString("id"),
                        "updated_at", l.get("display_time")));
            }
            return obj("items", items);
        });
        on("apiv1/advertising/ads", (c, m) -> {
            JSONArray items = new JSONArray();
            for (JSONObject ad : adsOf(require(c, "channel"))) items.add(copy(ad, "id", "name", "kind"));
            return obj("items", items);
        });
        on("apiv1/advertising/ads/(\\w+)/materials", (c, m) -> {
            JSONObject ad = ads.get(m.group(1));
            if (ad == null) throw notFound("广告");
            return materials(ad);
        });
        on("v2/ads", (c, m) -> {
            JSONArray items = new JSONArray();
            String type = c.str("type");
            for (JSONObject ad : adsOf(require(c, "channel"))) {
                if (!type.isEmpty() && !type.equals(ad.getString("kind"))) continue;
                JSONObject o = copy(ad, "id", "name", "kind");
                o.put("materials", ad.get("materials"));
                items.add(o);
            }
            return obj("items", items, "item_count", items.size());
        });
        on("vendor/plista", (c, m) -> {
            // third-party recommendation feed (no envelope: a bare array): the newest articles as "pet" entries
            JSONArray out = new JSONArray();
            for (JSONObject a : numbered(newestFirst(articles.values(), "display_time"), 1, c.num("count", 3))) {
                String id = a.getString("id");
                out.add(obj("objectid", id, "url", "weex://qualeno.com/articles/" + id, "status", 1, "title", a.get("title"),
                        "text", a.get("content_short"), "created_at", a.get("display_time"), "img", a.get("image_uri"),
                        "tracking_url", base + "/track/plista-" + id + "/impression", "type", "pet"));
            }
            return new Raw("application/json; charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        on("track/([\\w-]+)/(\\w+)", (c, m) -> obj("ad", m.group(1), "kind", m.group(2)));
        on("files/([\\w-]+)\\.png", (c, m) -> {
            byte[] file = stored.get(m.group(1) + ".png");
            return new Raw("image/png", file != null ? file : png(m.group(1), c.num("w", 64), c.num("h", 64)));
        });
    }

    /** A solid placeholder image; its colour follows from the name. */
    private static byte[] png(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(1, Math.min(w, 512)), Math.max(1, Math.min(h, 512)), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String plain(String html) {
        return html == null ? "" : html.replaceAll("<[^>]+>", "").trim();
    }

    // ---- news list, channels, topics, widget

    private void newsRoutes() {
        on("apiv1/channel/channels", (c, m) -> {
            JSONObject acc = user(c);
            List<Integer> order = acc == null ? null : channelOrder.get(uid(acc));
            JSONArray items = new JSONArray();
            if (order == null) {
                items.addAll(newsChannels);
            } else {
                // the user's order first, selected; the rest after it, unselected (sticky ones stay selected)
                for (Integer id : order) {
                    for (Object o : newsChannels) {
                        JSONObject ch = (JSONObject) o;
                        if (ch.getIntValue("id") == id) items.add(copyWith(ch, "is_selected", true));
                    }
                }
                for (Object o : newsChannels) {
                    JSONObject ch = (JSONObject) o;
                    if (!order.contains(ch.getIntValue("id"))) items.add(copyWith(ch, "is_selected", ch.getBooleanValue("is_sticky")));
                }
            }
            return obj("items", items, "item_count", items.size());
        });
        on("apiv1/channel/userchannels/sort", (c, m) -> {
            JSONObject acc = me(c);
            JSONArray ids = c.json.getJSONArray("items");
            if (ids == null) throw bad("缺少参数 items");
            List<Integer> order = new ArrayList<>();
            for (Object id : ids) {
                int n = Integer.parseInt(String.valueOf(id));
                boolean known = false;
                for (Object o : newsChannels) known |= ((JSONObject) o).getIntValue("id") == n;
                if (!known) throw notFound("频道 " + n);
                if (!order.contains(n)) order.add(n);
            }
            channelOrder.put(uid(acc), order);
            return obj("items", order);
        });
        on("apiv1/content/fabricate-articles", (c, m) -> feed(c));
        on("apiv1/content/articles/page", (c, m) -> {
            JSONArray items = new JSONArray();
            for (JSONObject a : numbered(newestFirst(articles.values(), "display_time"), c.num("page", 1), c.num("limit", 20))) {
                items.add(copy(article(a), "id", "title", "image_uri", "uri", "display_time"));
            }
            return obj("items", items);
        });
        on("apiv1/content/articles", (c, m) -> {
            JSONArray items = new JSONArray();
            for (JSONObject a : numbered(newestFirst(articles.values(), "display_time"), 1, c.num("limit", 20))) items.add(article(a));
            return obj("items", items);
        });
        on("apiv1/marketwatch", (c, m) -> {
            JSONArray out = new JSONArray();
            for (Object o : config.getJSONArray("markets")) {
                JSONObject mk = (JSONObject) o;
                JSONArray symbols = new JSONArray();
                for (Object s : mk.getJSONArray("symbols")) symbols.add(quote((JSONObject) s));
                out.add(obj("title", mk.get("title"), "article", articleRef(mk.getString("article_id")), "symbols", symbols));
            }
            return out;
        });
        // the web channel 行情: the same quotes as a page
        on("markets", (c, m) -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>行情</title></head><body>");
            for (Object o : config.getJSONArray("markets")) {
                JSONObject mk = (JSONObject) o;
                html.append("<h3>").append(mk.getString("title")).append("</h3><ul>");
                for (Object s : mk.getJSONArray("symbols")) {
                    JSONObject q = quote((JSONObject) s);
                    html.append("<li>").append(q.getString("prod_name")).append(' ').append(q.get("last_price"))
                            .append(String.format(Locale.ROOT, " %+.2f (%+.2f%%)", q.getDoubleValue("px_change"), q.getDoubleValue("px_change_rate"))).append("</li>");
                }
                html.append("</ul>");
            }
            return new Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        on("apiv1/content/topics", (c, m) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : topics.values()) list.add(topicTab(t));
            list.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("precedence")).reversed()
                    .thenComparing(Comparator.comparingLong((JSONObject o) -> o.getLongValue("most_recent_content_time")).reversed()));
            return page(list, c.str("cursor"), c.num("limit", 20));
        });
        on("apiv1/content/topics/(\\w+)", (c, m) -> {
            JSONObject t = topics.get(m.group(1));
            if (t == null) throw notFound("专题");
            JSONObject o = copy(t, "id", "title", "content", "room_type", "display_time", "image_uri", "is_priced", "created_by");
            o.put("status", "published");
            o.put("most_recent_content_time", topicTime(t));
            JSONArray groups = new JSONArray();
            for (Object g : t.getJSONArray("groups")) {
                JSONObject group = (JSONObject) g;
                JSONArray content = new JSONArray();
                int precedence = 0;
                for (Object aid : group.getJSONArray("article_ids")) {
                    JSONObject a = articles.get(String.valueOf(aid));
                    if (a == null) continue;
                    content.add(obj("id", content.size() + 1, "content_id", a.getIntValue("id"), "content_image", a.get("image_uri"),
                            "content_title", a.get("title"), "content_type", "article", "content_updated_at", a.get("display_time"),
                            "content_url", "weex://qualeno.com/articles/" + a.getString("id"), "group_id", group.getIntValue("id"),
                            "precedence", precedence++, "room_id", t.getIntValue("id")));
                }
                groups.add(obj("id", group.getString("id"), "room_id", t.getString("id"), "title", group.get("title"),
                        "time", String.valueOf(t.get("display_time")), "content", content));
            }
            o.put("newsroom_content_group", groups);
            return o;
        });
        on("apiv1/udata/pageview/topic/(\\w+)/inc", (c, m) -> {
            JSONObject t = topics.get(m.group(1));
            if (t == null) throw notFound("专题");
            views.merge("topic/" + m.group(1), 1, Integer::sum);
            return obj("pageviews", views("topic/" + m.group(1), t));
        });
    }

    private static JSONObject copyWith(JSONObject o, String key, Object value) {
        JSONObject out = (JSONObject) o.clone();
        out.put(key, value);
        return out;
    }

    /** One market symbol's quote: its last price and the change from the previous close. */
    private JSONObject quote(JSONObject sy) {
        double last = sy.getDoubleValue("last_price"), prev = sy.getDoubleValue("prev_price");
        double change = Math.round((last - prev) * 100) / 100.0;
        return obj("prod_name", sy.get("prod_name"), "code", sy.get("code"), "last_price", last, "px_change", change,
                "px_change_rate", Math.round(change / prev * 10000) / 100.0, "update_time", now(),
                "trade_status", sy.get("trade_status"), "real_status", true, "price_precision", sy.get("price_precision"));
    }

    /** fabricate-articles: the channel's articles (and topics, ads when accepted), newest first, paged by cursor. */
    private JSONObject feed(Call c) {
        String channel = require(c, "channel");
        Set<String> accept = csv(c.str("accept").isEmpty() ? "article" : c.str("accept"));
        List<JSONObject> items = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        List<Object[]> dated = new ArrayList<>();
        if (accept.contains("article")) {
            for (JSONObject a : articles.values()) {
                if (a.getJSONArray("channels").contains(channel)) {
                    dated.add(new Object[]{a.getLongValue("display_time"), "article", article(a), "article-" + a.getString("id")});
                }
            }
        }
        if (accept.contains("topic")) {
            for (JSONObject t : topics.values()) {
                JSONArray arts = new JSONArray();
                for (String id : topicArticleIds(t)) {
                    JSONObject a = articles.get(id);
                    if (a == null) continue;
                    JSONObject o = copy(article(a), "id", "title", "content_short", "uri", "comment_count", "image_uri", "display_time");
                    o.put("is_global_carousel", a.getJSONArray("channels").contains("global-carousel"));
                    arts.add(o);
                }
                JSONObject r = obj("id", t.get("id"), "title", t.get("title"), "uri", "wscn://qualeno.com/topics/" + t.getString("id"),
                        "pageviews", views("topic/" + t.getString("id"), t), "display_time", topicTime(t), "articles", arts);
                dated.add(new Object[]{topicTime(t), "topic", r, "topic-" + t.getString("id")});
            }
        }
        dated.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
        for (Object[] d : dated) {
            items.add(obj("resource_type", d[1], "resource", d[2]));
            keys.add((String) d[3]);
        }
        // ads go in at their own position when their kind is accepted ("ad.<kind>.<vendor>")
        for (JSONObject ad : adsOf(channel)) {
            if (!accept.contains("ad." + ad.getString("kind") + ".inhouse")) continue;
            int at = Math.min(Math.max(0, ad.getIntValue("position")), items.size());
            JSONObject r = copy(ad, "id", "name", "kind");
            r.put("position", ad.getString("position"));
            r.put("display_start_time", ad.get("start"));
            r.put("display_end_time", ad.get("end"));
            items.add(at, obj("resource_type", "ad", "resource", r));
            keys.add(at, "ad-" + ad.getString("id"));
        }
        return page(items, keys, c.str("cursor"), c.num("limit", 20), "items");
    }

    // ---- article detail, comments, favourites, follow

    private JSONObject articleOr404(String id) {
        JSONObject a = articles.get(id);
        if (a == null) throw notFound("文章");
        return a;
    }

    private JSONObject detail(JSONObject a, JSONObject acc) {
        JSONObject o = article(a);
        o.put("content", a.get("content"));
        o.put("content_args", a.get("content_args"));
        o.put("is_favourite", favs(acc, "articles").contains(a.getString("id")));
        return o;
    }

    private JSONObject comment(JSONObject cm) {
        JSONObject o = copy(cm, "id", "content", "created_at", "reply_to_id", "article_id");
        JSONObject acc = accounts.get(cm.getString("uid"));
        o.put("user_info", obj("uid", uid(acc), "display_name", acc.get("display_name"), "avatar", acc.get("avatar")));
        JSONObject parent = findComment(cm.getString("reply_to_id"));
        if (parent != null) {
            JSONObject pa = accounts.get(parent.getString("uid"));
            o.put("reply_to", obj("id", parent.get("id"), "content", parent.get("content"),
                    "user_info", obj("uid", uid(pa), "display_name", pa.get("display_name"), "avatar", pa.get("avatar"))));
        }
        return o;
    }

    private JSONObject findComment(String id) {
        for (JSONObject cm : comments) if (cm.getString("id").equals(id)) return cm;
        return null;
    }

    private JSONObject addComment(JSONObject acc, String articleId, String content, String replyTo) {
        if (acc.getString("mobile") == null || acc.getString("mobile").isEmpty()) {
            throw new ApiError(BIND_MOBILE, 200, "请先绑定手机号");
        }
        articleOr404(articleId);
        if (content.isEmpty()) throw bad("评论内容不能为空");
        if (content.length() > 500) throw bad("评论内容不能超过500字");
        if (!replyTo.isEmpty() && !replyTo.equals("0")) {
            JSONObject parent = findComment(replyTo);
            if (parent == null || !parent.getString("article_id").equals(articleId)) throw notFound("被回复的评论");
        } else {
            replyTo = "0";
        }
        JSONObject cm = obj("id", String.valueOf(nextComment++), "article_id", articleId, "uid", uid(acc), "content", content,
                "reply_to_id", Integer.parseInt(replyTo), "created_at", now());
        comments.add(cm);
        return cm;
    }

    private List<JSONObject> commentsOf(String articleId) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).getString("article_id").equals(articleId)) out.add(comment(comments.get(i)));
        }
        return out;
    }

    private JSONObject rating(String articleId, JSONObject acc) {
        int count = 0, sum = 0;
        for (Map.Entry<String, Integer> r : ratings.entrySet()) {
            if (r.getKey().startsWith(articleId + "/")) {
                count++;
                sum += r.getValue();
            }
        }
        return obj("article_id", articleId, "count", count, "average", count == 0 ? 0 : Math.round(sum * 10.0 / count) / 10.0,
                "my_rating", acc == null ? 0 : ratings.getOrDefault(articleId + "/" + uid(acc), 0));
    }

    private void detailRoutes() {
        on("apiv1/content/articles/(\\w+)", (c, m) -> detail(articleOr404(m.group(1)), user(c)));
        on("apiv1/finfo/stock/detail/(\\w+)/(\\w+)", (c, m) -> {
            JSONObject o = detail(articleOr404(m.group(2)), user(c));
            o.put("finfo", true);
            o.put("finfo_type", m.group(1));
            return o;
        });
        on("apiv1/udata/pageview/articles/(\\w+)/inc", (c, m) -> {
            JSONObject a = articleOr404(m.group(1));
            views.merge("article/" + m.group(1), 1, Integer::sum);
            return obj("pageviews", views("article/" + m.group(1), a));
        });
        on("apiv1/udata/favorite/(articles|lives|newsrooms)/status", (c, m) -> {
            Set<String> mine = favs(user(c), m.group(1));
            JSONObject out = new JSONObject(true);
            for (String id : csv(require(c, "ids"))) out.put(id, mine.contains(id));
            return out;
        });
        on("apiv1/udata/favorite/(articles|lives|newsrooms)/(\\w+)/(do|undo)", (c, m) -> {
            JSONObject acc = me(c);
            String kind = m.group(1), id = m.group(2);
            // live-news details star through the article endpoints, so those take live ids too
            boolean known = kind.equals("articles") ? articles.containsKey(id) || lives.containsKey(id)
                    : kind.equals("lives") ? lives.containsKey(id) : rooms.containsKey(id);
            if (!known) throw notFound("内容");
            Set<String> set = favs(acc, kind);
            if (m.group(3).equals("do")) {
                set.remove(id);
                set.add(id);
            } else {
                set.remove(id);
            }
            return obj("id", id, "is_favourite", set.contains(id));
        });
        on("apiv1/udata/follow/author/status", (c, m) -> {
            JSONObject acc = user(c);
            Set<String> mine = acc == null ? new HashSet<>() : set(follows, uid(acc));
            JSONObject out = new JSONObject(true);
            for (String id : csv(require(c, "ids"))) out.put(id, mine.contains(id));
            return out;
        });
        on("apiv1/udata/follow/author/(\\w+)/(do|undo)", (c, m) -> {
            JSONObject acc = me(c);
            if (!authors.containsKey(m.group(1))) throw notFound("作者");
            Set<String> mine = set(follows, uid(acc));
            if (m.group(2).equals("do")) mine.add(m.group(1));
            else mine.remove(m.group(1));
            return obj("id", m.group(1), "follow", mine.contains(m.group(1)), "fans_count", fans(m.group(1)));
        });
        on("apiv1/comment/articles/(\\w+)/create", (c, m) ->
                comment(addComment(me(c), m.group(1), c.str("content"), c.str("reply_to_id"))));
        on("v2/comments", (c, m) -> comment(addComment(me(c), require(c, "threadId"), c.str("content"), c.str("parentId"))));
        on("apiv1/comment/articles/(\\w+)/list", (c, m) -> {
            articleOr404(m.group(1));
            List<JSONObject> all = commentsOf(m.group(1));
            JSONObject out = page(all, c.str("cursor"), c.num("limit", 20));
            out.put("total_count", all.size());
            return out;
        });
        on("apiv1/comment/(\\w+)/delete", (c, m) -> {
            JSONObject acc = me(c);
            JSONObject cm = findComment(m.group(1));
            if (cm == null) throw notFound("评论");
            if (!cm.getString("uid").equals(uid(acc))) throw new ApiError(FORBIDDEN, 403, "只能删除自己的评论");
            comments.remove(cm);
            return obj("id", m.group(1), "total_count", commentCount(cm.getString("article_id")));
        });
        on("apiv1/comment/articles/(\\w+)/rating", (c, m) -> {
            articleOr404(m.group(1));
            if (c.str("rating").isEmpty()) return rating(m.group(1), user(c));
            JSONObject acc = me(c);
            int stars = c.num("rating", 0);
            if (stars < 1 || stars > 5) throw bad("评分须为1到5星");
            ratings.put(m.group(1) + "/" + uid(acc), stars);
            return rating(m.group(1), acc);
        });
    }

    // ---- live news, calendar, search

    private void liveRoutes() {
        on("apiv1/content/lives", (c, m) -> {
            JSONObject out = lives(c, csv(c.str("channel")), Long.MAX_VALUE, "");
            out.put("op_cursor", c.str("cursor").isEmpty() ? liveCursor(liveChanges.size()) : "");
            return out;
        });
        on("apiv1/search/live", (c, m) -> {
            String query = c.str("query");
            long end = c.str("end_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.str("end_time"));
            JSONObject out = lives(c, csv(c.str("channel")), end, query);
            out.put("search_id", c.str("search_id").isEmpty() ? Integer.toHexString((query + "|" + end).hashCode()) : c.str("search_id"));
            return out;
        });
        on("apiv1/content/lives/(\\w+)", (c, m) -> {
            JSONObject l = lives.get(m.group(1));
            if (l == null) throw notFound("快讯");
            JSONObject o = live(l, user(c));
            o.put("content_text", plain(l.getString("content")) + plain(l.getString("content_more")));
            o.put("is_favourite", favs(user(c), "articles").contains(l.getString("id")) || o.getBooleanValue("is_favourite"));
            return o;
        });
        on("apiv1/finfo/calendars", (c, m) -> {
            Set<String> categories = csv(c.str("categories"));
            String importance = c.str("importances");
            return calendar(c, item -> (importance.isEmpty() || csv(importance).contains(item.getString("importance")))
                    && (categories.isEmpty() || categories.contains(item.getString("category")) || categories.contains(item.getString("country"))));
        });
        on("apiv1/finfo/symbol-calendars", (c, m) -> {
            String symbol = require(c, "symbol");
            return calendar(c, item -> item.getJSONArray("symbols").contains(symbol));
        });
    }

    String liveCursor(int position) {
        return liveMark + "-" + position;
    }

    /** The position of a cursor that this server gave, or -1. */
    synchronized int livePosition(String cursor) {
        String prefix = liveMark + "-";
        try {
            int position = cursor != null && cursor.startsWith(prefix) ? Integer.parseInt(cursor.substring(prefix.length())) : -1;
            return position <= liveChanges.size() ? position : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The live changes from a position on: each a live as the list gives it, op_name "delete" for a deleted one. */
    synchronized List<JSONObject> liveChangesFrom(int position) {
        return new ArrayList<>(liveChanges.subList(position, liveChanges.size()));
    }

    synchronized void withdrawAdMaterials(String id) {
        ads.get(id).put("materials", new JSONArray());
    }

    /** A new live in the given channels, shown now; returns its id. */
    synchronized String postLive(String content, String... channels) {
        String id = String.valueOf(nextLive++);
        JSONObject l = obj("id", id, "title", "", "content", "<p>" + content + "</p>", "content_more", "", "display_time", now(),
                "score", 1, "channels", new JSONArray(Arrays.asList((Object[]) channels)), "image_uris", new JSONArray(), "symbols", new JSONArray());
        lives.put(id, l);
        liveChanges.add(live(l, null));
        return id;
    }

    synchronized void deleteLive(String id) {
        JSONObject l = lives.remove(id);
        if (l == null) throw new IllegalArgumentException("no live " + id);
        JSONObject change = live(l, null);
        change.put("op_name", "delete");
        liveChanges.add(change);
    }

    private JSONObject lives(Call c, Set<String> channels, long end, String query) {
        JSONObject acc = user(c);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : newestFirst(lives.values(), "display_time")) {
            boolean inChannel = channels.isEmpty();
            for (Object ch : l.getJSONArray("channels")) inChannel |= channels.contains(String.valueOf(ch));
            String text = l.getString("title") + plain(l.getString("content")) + plain(l.getString("content_more"));
            if (inChannel && l.getLongValue("display_time") <= end && text.contains(query)) list.add(live(l, acc));
        }
        JSONObject out = page(list, c.str("cursor"), c.num("limit", 20));
        out.put("search_id", "");
        return out;
    }

    interface ItemFilter {
        boolean keep(JSONObject item);
    }

    /** Calendar items between start and end (unix seconds); each data item is "day" days from today at "time". */
    private JSONObject calendar(Call c, ItemFilter filter) {
        long start = Long.parseLong(require(c, "start")), end = Long.parseLong(require(c, "end"));
        List<JSONObject> list = new ArrayList<>();
        for (Object o : calendar) {
            JSONObject item = (JSONObject) o;
            String[] hm = item.getString("time").split(":");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, item.getIntValue("day"));
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            cal.set(Calendar.SECOND, 0);
            long ts = cal.getTimeInMillis() / 1000;
            if (ts < start || ts > end || !filter.keep(item)) continue;
            JSONObject out = copy(item, "id", "country", "title", "forecast", "actual", "previous", "importance");
            out.put("timestamp", ts);
            out.put("flagURL", base + "/files/flag-" + item.getString("category") + ".png");
            list.add(out);
        }
        list.sort(Comparator.comparingLong(o -> o.getLongValue("timestamp")));
        return obj("items", list, "next_cursor", "");
    }

    // ---- authors

    private int fans(String authorId) {
        int n = authors.get(authorId).getIntValue("fans_count");
        for (Map.Entry<String, Set<String>> f : follows.entrySet()) if (f.getValue().contains(authorId)) n++;
        return n;
    }

    private void authorRoutes() {
        on("apiv1/user/personal/internal", (c, m) -> {
            String id = require(c, "uid");
            JSONObject a = authors.get(id);
            if (a == null) throw notFound("作者");
            JSONObject acc = user(c);
            return obj("id", a.get("id"), "display_name", a.get("display_name"), "fans_count", String.valueOf(fans(id)),
                    "image", a.get("image"), "introduction", a.get("introduction"), "uri", "https://qualeno.com/authors/" + id,
                    "follow", acc != null && set(follows, uid(acc)).contains(id), "inner", a.getBooleanValue("inner"),
                    "profile", obj("bio", a.get("introduction"), "company", a.get("company"), "jobTitle", a.get("job_title")));
        });
        on("apiv1/udata/remind/article/status", (c, m) -> {
            String id = require(c, "author_id");
            JSONObject acc = user(c);
            return obj("status", acc != null && set(reminds, uid(acc)).contains(id));
        });
        on("apiv1/udata/remind/article/(on|off)", (c, m) -> {
            JSONObject acc = me(c);
            String id = require(c, "author_id");
            if (!authors.containsKey(id)) throw notFound("作者");
            if (m.group(1).equals("on")) set(reminds, uid(acc)).add(id);
            else set(reminds, uid(acc)).remove(id);
            return obj("status", set(reminds, uid(acc)).contains(id));
        });
        on("apiv1/content/user/articles", (c, m) -> {
            String id = require(c, "user_id");
            JSONObject a = authors.get(id);
            if (a == null) throw notFound("作者");
            List<JSONObject> list = new ArrayList<>();
            int views = 0;
            for (JSONObject art : newestFirst(articles.values(), "display_time")) {
                if (!art.getString("author_id").equals(id)) continue;
                views += views("article/" + art.getString("id"), art);
                list.add(obj("id", art.getString("id"), "title", art.get("title"), "url", "weex://qualeno.com/articles/" + art.getString("id"),
                        "image_url", art.get("image_uri"), "display_time", art.get("display_time")));
            }
            JSONObject out = page(list, c.str("cursor"), c.num("limit", 20));
            out.put("author", obj("id", id, "username", a.get("username"), "screenName", a.get("display_name"), "avatar", a.get("image"),
                    "bio", a.get("introduction"), "followersCount", String.valueOf(fans(id)), "viewCount", String.valueOf(a.getIntValue("view_count") + views),
                    "status", "active", "roles", new JSONArray(Arrays.asList("author"))));
            return out;
        });
        on("apiv1/provision/columnist/list", (c, m) -> {
            String category = c.str("category_id");
            JSONObject acc = user(c);
            List<JSONObject> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (JSONObject a : authors.values()) {
                if (!category.isEmpty() && !category.equals(a.getString("category_id"))) continue;
                String id = a.getString("id");
                ids.add(id);
                JSONArray contents = new JSONArray();
                for (JSONObject art : newestFirst(articles.values(), "display_time")) {
                    if (art.getString("author_id").equals(id) && contents.size() < 3) {
                        contents.add(obj("content_title", art.get("title"), "content_uri", "weex://qualeno.com/articles/" + art.getString("id"),
                                "content_imageuri", art.get("image_uri"), "content_createdat", String.valueOf(art.get("display_time"))));
                    }
                }
                // AuthorEntity: the columnist in "user", the newest articles in "contents"
                list.add(obj("user", obj("user_id", id, "display_name", a.get("display_name"), "introduction", a.get("introduction"),
                        "user_uri", "https://qualeno.com/authors/" + id, "image", a.get("image"), "follow_count", fans(id),
                        "is_followed", acc != null && set(follows, uid(acc)).contains(id), "newarticles_count", contents.size()),
                        "contents", contents));
            }
            return page(list, ids, c.str("cursor"), c.num("limit", 20), "items");
        });
    }

    // ---- account

    private JSONObject newAccount() {
        String uid = String.valueOf(nextUid++);
        JSONObject acc = obj("uid", uid, "username", "u" + uid, "display_name", "用户" + uid, "avatar", base + "/files/avatar-" + uid + ".png",
                "mobile", "", "email", "", "password", "", "introduction", "", "extended_info", new JSONObject(),
                "binds", new JSONObject(), "created_at", now());
        accounts.put(uid, acc);
        return acc;
    }

    /** A mainland number is one number with or without +86: accounts and codes keep it bare. */
    private static String number(String key) {
        return key != null && key.matches("\\+86\\d{11}") ? key.substring(3) : key;
    }

    private JSONObject findAccount(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JSONObject acc : accounts.values()) {
            if (number(key).equals(acc.getString("mobile")) || key.equals(acc.getString("email")) || key.equals(acc.getString("username"))) return acc;
        }
        return null;
    }

    private JSONObject findBound(String platform, String openId) {
        for (JSONObject acc : accounts.values()) if (openId.equals(acc.getJSONObject("binds").getString(platform))) return acc;
        return null;
    }

    private static String platform(String p) {
        switch (p.toLowerCase()) {
            case "sina": case "weibo": return "weibo";
            case "qq": case "tencent": return "tencent";
            case "wechat": case "weixin": return "wechat";
            default: throw bad("不支持的平台 " + p);
        }
    }

    private JSONObject info(JSONObject acc) {
        JSONObject o = copy(acc, "uid", "username", "display_name", "avatar", "mobile", "email", "introduction", "extended_info", "created_at");
        JSONObject binds = acc.getJSONObject("binds");
        o.put("qq_bind", binds.containsKey("tencent"));
        o.put("weibo_bind", binds.containsKey("weibo"));
        o.put("weixin_bind", binds.containsKey("wechat"));
        o.put("user_type", "normal");
        return o;
    }

    /** A fresh token for the account, answered as AccountEntity. */
    private JSONObject signIn(JSONObject acc) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid(acc));
        return obj("token", token, "uid", uid(acc), "app_type", "weex", "user_type", "normal", "signup_code", "", "user_info", info(acc));
    }

    private void checkCaptcha(String receiver, String code) {
        String sent = captchas.get(number(receiver));
        if (sent == null || !sent.equals(code)) throw new ApiError(BAD_CAPTCHA, 200, "验证码错误或已过期");
        captchas.remove(number(receiver));
    }

    /** "Sends" a new 6-digit code to a mobile number or email; tests read it with lastCaptcha. */
    private JSONObject sendCaptcha(String receiver) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(number(receiver), code);
        return obj("receiver", receiver, "expires_in", 600);
    }

    private void requireFree(String key, JSONObject self) {
        JSONObject other = findAccount(key);
        if (other != null && other != self) throw new ApiError(ACCOUNT_EXISTS, 200, "该账号已被注册");
    }

    private void accountRoutes() {
        on("apiv1/user/check/exist", (c, m) -> {
            String type = require(c, "check_type"), value = require(c, "check_value");
            if (!type.equals("mobile") && !type.equals("email")) throw bad("check_type 只能是 mobile 或 email");
            requireFree(value, null);
            return obj("check_type", type, "check_value", value, "exist", false);
        });
        on("apiv1/message/register/mobile/send", (c, m) -> {
            String mobile = require(c, "receiver");
            requireFree(mobile, null);
            return sendCaptcha(mobile);
        });
        on("apiv1/message/login/mobile/send", (c, m) -> sendCaptcha(require(c, "receiver")));
        on("apiv1/message/bind/mobile/send", (c, m) -> {
            String mobile = require(c, "receiver");
            requireFree(mobile, user(c));
            return sendCaptcha(mobile);
        });
        on("apiv1/message/email/send", (c, m) -> {
            String email = require(c, "email");
            if (!email.contains("@")) throw bad("邮箱格式不正确");
            return sendCaptcha(email);
        });
        on("apiv1/user/signup/captcha", (c, m) -> {
            String key = require(c, "signup_key"), password = require(c, "password");
            if (password.length() < 6) throw bad("密码至少6位");
            requireFree(key, null);
            checkCaptcha(key, require(c, "code"));
            JSONObject acc = newAccount();
            acc.put(key.contains("@") ? "email" : "mobile", number(key));
            acc.put("password", password);
            return signIn(acc);
        });
        on("apiv1/user/signin/password", (c, m) -> {
            JSONObject acc = findAccount(require(c, "signin_key"));
            String password = c.str("signin_value");
            if (acc == null || acc.getString("password").isEmpty() || !acc.getString("password").equals(password)) {
                throw new ApiError(BAD_LOGIN, 200, "账号或密码错误");
            }
            return signIn(acc);
        });
        on("apiv1/user/signin/captcha", (c, m) -> {
            String key = require(c, "signin_key");
            checkCaptcha(key, require(c, "signin_value"));
            JSONObject acc = findAccount(key);
            if (acc == null) {
                // a code login of a new number or email opens the account
                acc = newAccount();
                acc.put(key.contains("@") || c.str("type").equals("email") ? "email" : "mobile", number(key));
            }
            return signIn(acc);
        });
        on("apiv1/user/signin/thirdparty", (c, m) -> {
            String platform = platform(require(c, "platform")), openId = require(c, "open_id");
            JSONObject acc = findBound(platform, openId);
            if (acc != null) return signIn(acc);
            String code = UUID.randomUUID().toString().replace("-", "");
            pendingSignups.put(code, obj("platform", platform, "open_id", openId));
            return obj("token", "", "uid", "", "app_type", "weex", "user_type", "virtual", "signup_code", code, "user_info", null);
        });
        on("apiv1/user/signup/thirdpart", (c, m) -> {
            String platform = platform(require(c, "platform")), openId = require(c, "open_id");
            require(c, "access_token");
            JSONObject acc = findBound(platform, openId);
            if (acc == null) {
                // only after a third-party sign-in found no account for this user
                if (!pendingSignups.values().removeIf(p -> p.getString("platform").equals(platform) && p.getString("open_id").equals(openId))) {
                    throw new ApiError(FORBIDDEN, 403, "请先使用第三方账号登录");
                }
                acc = newAccount();
                acc.getJSONObject("binds").put(platform, openId);
            }
            return signIn(acc);
        });
        on("apiv1/user/signin/bind/thirdpart", (c, m) -> {
            JSONObject acc = findAccount(require(c, "signin_key"));
            if (acc == null || acc.getString("password").isEmpty() || !acc.getString("password").equals(c.str("password"))) {
                throw new ApiError(BAD_LOGIN, 200, "账号或密码错误");
            }
            String platform = platform(require(c, "platform")), openId = require(c, "open_id");
            JSONObject other = findBound(platform, openId);
            if (other != null && other != acc) throw new ApiError(ACCOUNT_EXISTS, 200, "该第三方账号已绑定其他用户");
            acc.getJSONObject("binds").put(platform, openId);
            return signIn(acc);
        });
        on("apiv1/user/info/me", (c, m) -> info(me(c)));
        on("apiv1/user/info/update", (c, m) -> {
            JSONObject acc = me(c);
            if (c.json.containsKey("display_name")) {
                String name = c.str("display_name");
                if (name.isEmpty() || name.length() > 20) throw bad("昵称须为1到20个字");
                for (JSONObject other : accounts.values()) {
                    if (other != acc && name.equals(other.getString("display_name"))) throw new ApiError(ACCOUNT_EXISTS, 200, "昵称已被使用");
                }
                acc.put("display_name", name);
            }
            if (c.json.containsKey("avatar")) acc.put("avatar", c.str("avatar"));
            if (c.json.containsKey("new_password")) {
                if (!acc.getString("password").equals(c.str("old_password"))) throw new ApiError(BAD_LOGIN, 200, "原密码错误");
                if (c.str("new_password").length() < 6) throw bad("密码至少6位");
                acc.put("password", c.str("new_password"));
            }
            JSONObject ext = c.json.getJSONObject("extended_info");
            if (ext != null) {
                acc.getJSONObject("extended_info").putAll(ext);
                if (ext.containsKey("introduction")) acc.put("introduction", ext.getString("introduction"));
            }
            return info(acc);
        });
        on("apiv1/user/info/reset/password", (c, m) -> {
            JSONObject acc = me(c);
            String password = require(c, "new_password");
            if (password.length() < 6) throw bad("密码至少6位");
            acc.put("password", password);
            return obj("uid", uid(acc));
        });
        on("apiv1/user/info/bind/captcha", (c, m) -> {
            JSONObject acc = me(c);
            String type = require(c, "bind_type"), value = require(c, "bind_value");
            if (!type.equals("mobile") && !type.equals("email")) throw bad("bind_type 只能是 mobile 或 email");
            requireFree(value, acc);
            checkCaptcha(value, require(c, "code"));
            acc.put(type, number(value));
            return info(acc);
        });
        on("apiv1/user/info/bind/thirdparty", (c, m) -> {
            JSONObject acc = me(c);
            String platform = platform(require(c, "platform")), openId = require(c, "open_id");
            JSONObject other = findBound(platform, openId);
            if (other != null && other != acc) throw new ApiError(ACCOUNT_EXISTS, 200, "该第三方账号已绑定其他用户");
            acc.getJSONObject("binds").put(platform, openId);
            return info(acc);
        });
        on("apiv1/user/info/unbind", (c, m) -> {
            JSONObject acc = me(c);
            String type = require(c, "type");
            if (type.equals("email") || type.equals("mobile")) acc.put(type, "");
            else acc.getJSONObject("binds").remove(platform(type));
            return info(acc);
        });
        on("apiv1/users/mobile(/unwrap)?", (c, m) -> {
            JSONObject acc = me(c);
            String mobile = require(c, "mobile");
            boolean unwrap = m.group(1) != null;
            if (unwrap && !number(mobile).equals(acc.getString("mobile"))) throw bad("手机号与当前绑定不一致");
            if (!unwrap) requireFree(mobile, acc);
            checkCaptcha(mobile, require(c, "mobileCaptcha"));
            acc.put("mobile", unwrap ? "" : number(mobile));
            return info(acc);
        });
        on("apiv1/user/signout", (c, m) -> {
            me(c);
            if (!"false".equals(c.str("delete_token"))) {
                tokens.remove(c.token);
                signedOut.add(c.token);
            }
            return obj("signed_out", true);
        });
        on("apiv1/user/achievements/(\\w+)/seen", (c, m) -> {
            Set<String> seen = set(achievementsSeen, uid(me(c)));
            seen.add(m.group(1));
            return obj("id", m.group(1), "seen", true, "seen_count", seen.size());
        });
        on("apiv1/qiniu/upload/token", (c, m) -> {
            JSONObject acc = me(c);
            String name = "avatar-" + uid(acc) + "-" + (++uploads);
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, name + ".png");
            return obj("qiniu_key", name + ".png", "qiniu_token", token, "qiniu_url", base + "/files/" + name + ".png");
        });
    }

    // ---- user data: history, collections, message centre, paid content

    private List<JSONObject> favList(JSONObject acc, String kind, Map<String, JSONObject> source) {
        List<String> ids = new ArrayList<>(favs(acc, kind));
        List<JSONObject> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JSONObject o = source.get(ids.get(i));
            if (o != null) out.add(o);
        }
        return out;
    }

    private JSONObject userOf(String uid) {
        JSONObject acc = accounts.get(uid);
        return obj("id", uid, "displayName", acc.get("display_name"), "screenName", acc.get("display_name"), "name", acc.get("display_name"),
                "username", acc.get("username"), "avatar", acc.get("avatar"), "url", "");
    }

    /** A comment as the v2 message-centre lists read it. */
    private JSONObject v2Comment(JSONObject cm) {
        JSONObject a = articles.get(cm.getString("article_id"));
        String permalink = "weex://qualeno.com/articles/" + cm.getString("article_id");
        JSONObject o = obj("id", cm.getString("id"), "threadId", cm.getString("article_id"), "content", cm.get("content"),
                "createdAt", String.valueOf(cm.get("created_at")), "upVotes", "0", "downVotes", "0", "shareUrl", "https://news.example/articles/" + cm.getString("article_id"),
                "user", userOf(cm.getString("uid")),
                "article", obj("id", cm.getString("article_id"), "threadId", cm.getString("article_id"), "title", a.get("title"), "permalink", permalink, "channel", "article"),
                "post", obj("id", cm.getString("article_id"), "title", a.get("title"), "commentStatus", "open", "createdAt", String.valueOf(a.get("display_time"))));
        JSONObject parent = findComment(cm.getString("reply_to_id"));
        if (parent != null) {
            o.put("parent", obj("id", parent.getString("id"), "content", parent.get("content"), "createdAt", String.valueOf(parent.get("created_at")),
                    "upVotes", "0", "downVotes", "0", "status", "published", "user", userOf(parent.getString("uid"))));
        }
        return o;
    }

    /** Comments (newest first) of the user, or replies to the user's comments, below down_id. */
    private List<JSONObject> userComments(JSONObject acc, boolean replies, String downId) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject cm = comments.get(i);
            if (!downId.isEmpty() && !downId.equals("0") && Integer.parseInt(cm.getString("id")) >= Integer.parseInt(downId)) continue;
            JSONObject parent = findComment(cm.getString("reply_to_id"));
            boolean match = replies ? parent != null && parent.getString("uid").equals(uid(acc)) && !cm.getString("uid").equals(uid(acc))
                    : cm.getString("uid").equals(uid(acc));
            if (match) out.add(cm);
        }
        return out;
    }

    private void userDataRoutes() {
        on("apiv1/push/article/record", (c, m) -> {
            List<JSONObject> pushed = new ArrayList<>();
            for (JSONObject a : newestFirst(articles.values(), "push_time")) if (a.containsKey("push_time")) pushed.add(a);
            JSONArray out = new JSONArray();
            for (JSONObject a : numbered(pushed, c.num("page", 1), c.num("limit", 20))) {
                out.add(copy(article(a), "id", "title", "content_short", "display_time", "image_uri", "is_priced", "status", "uri"));
            }
            return out;
        });
        on("apiv1/udata/favorite/articles", (c, m) -> {
            JSONObject acc = me(c);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : favList(acc, "articles", articles)) list.add(article(a));
            return page(list, c.str("cursor"), c.num("limit", 20));
        });
        on("apiv1/udata/favorite/lives", (c, m) -> {
            JSONObject acc = me(c);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : favList(acc, "lives", lives)) list.add(live(l, acc));
            return page(list, c.str("cursor"), c.num("limit", 20));
        });
        on("apiv1/udata/favorite/newsrooms", (c, m) -> {
            JSONObject acc = me(c);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : favList(acc, "newsrooms", rooms)) list.add(room(r, acc));
            return page(list, c.str("cursor"), c.num("limit", 20));
        });
        on("v2/user/comments", (c, m) -> {
            JSONArray out = new JSONArray();
            for (JSONObject cm : userComments(me(c), false, c.str("down_id"))) out.add(v2Comment(cm));
            return obj("comments", out);
        });
        on("v2/user/reply/comments", (c, m) -> {
            JSONArray out = new JSONArray();
            for (JSONObject cm : userComments(me(c), true, c.str("down_id"))) out.add(v2Comment(cm));
            return obj("comments", out);
        });
        on("v2/messagecenter/messages/comments", (c, m) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject cm : userComments(me(c), true, "")) {
                JSONObject v = v2Comment(cm);
                JSONObject a = articles.get(cm.getString("article_id"));
                list.add(obj("id", v.get("id"), "commentId", v.get("id"), "threadId", v.get("threadId"), "content", v.get("content"),
                        "createdAt", v.get("createdAt"), "user", v.get("user"), "type", "comment", "url", v.getJSONObject("article").get("permalink"),
                        "object", obj("id", v.get("threadId"), "summary", a.get("content_short"), "createdAt", v.get("createdAt"),
                                "url", v.getJSONObject("article").get("permalink"), "user", v.get("user"),
                                "threadPermalink", v.getJSONObject("article").get("permalink"), "threadTitle", a.get("title"), "threadType", "article")));
            }
            return obj("results", numbered(list, c.num("page", 1), c.num("limit", 20)));
        });
        on("v2/messagecenter/messages/notifications", (c, m) -> {
            me(c);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : config.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                // notices published so far
                if (n.getLongValue("createdAt") <= now()) {
                    JSONObject out = (JSONObject) n.clone();
                    out.put("createdAt", n.getString("createdAt"));
                    out.put("user", obj("id", "0", "displayName", "系统通知", "screenName", "系统通知", "username", "system", "avatar", "", "url", ""));
                    list.add(out);
                }
            }
            return obj("results", numbered(newestFirst(list, "createdAt"), c.num("page", 1), c.num("limit", 20)));
        });
        on("v2/messagecenter/messages/upVotes", (c, m) -> {
            me(c);
            // nothing in this API casts votes, so nobody has up-voted the user's comments
            return obj("results", new JSONArray());
        });
        on("apiv1/premium/topics/user/paid", (c, m) -> {
            JSONObject acc = me(c);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : orders) {
                if (o.getString("uid").equals(uid(acc)) && o.getBooleanValue("paid")) list.add(topicTab(topics.get(o.getString("product_id"))));
            }
            return page(list, c.str("cursor"), c.num("limit", 20));
        });
        on("apiv1/premium/topic/(\\w+)/article/ids", (c, m) -> {
            JSONObject t = topics.get(m.group(1));
            if (t == null) throw notFound("专题");
            if (t.getBooleanValue("is_priced") && !paid(user(c), m.group(1))) throw new ApiError(FORBIDDEN, 403, "购买后可查看");
            return topicArticleIds(t);
        });
        on("apiv1/store/pay/unifiedorder", (c, m) -> {
            JSONObject acc = me(c);
            String product = require(c, "product_id");
            JSONObject t = topics.get(product);
            if (t == null || !t.getBooleanValue("is_priced")) throw notFound("商品");
            // the order stays unpaid: no payment service answers here
            String no = "Q" + now() + (orders.size() + 1);
            orders.add(obj("order_no", no, "uid", uid(acc), "product_id", product, "channel", c.str("channel"), "paid", false));
            return obj("order_no", no, "wxapp", null, "aliapp", null);
        });
    }

    private boolean paid(JSONObject acc, String topicId) {
        if (acc == null) return false;
        for (JSONObject o : orders) {
            if (o.getString("uid").equals(uid(acc)) && o.getString("product_id").equals(topicId) && o.getBooleanValue("paid")) return true;
        }
        return false;
    }
}
