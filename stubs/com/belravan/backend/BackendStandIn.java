// Stand-in for the app's backend (API, real-time and balancer hosts): a small HTTP server on this
// machine that keeps what it is sent in memory and answers from it, in the JSON shapes ApiProxy
// reads. Subscriptions, trials and purchase validations are unpaid or refused; only a test's own
// call to setPaid makes a user paid.
package com.belravan.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendStandIn {

    /** The system property the SDK's configuration reads (ApiConfiguration.BACKEND_URL_PROPERTY). */
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final int AI_DAILY_ANSWERS = 20;

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, Boolean> paid = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    /** Every request: its path, without the version and assistant prefixes, and its parameters. */
    public final List<Map.Entry<String, Map<String, Object>>> requests = new ArrayList<>();
    /** Answers with this HTTP code until cleared, for error-path tests. */
    public volatile Integer failWith;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on a free port and points the SDK at it through the system property.
     */
    public static BackendStandIn start() throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        System.setProperty(BACKEND_URL_PROPERTY, standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(BACKEND_URL_PROPERTY);
    }

    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public synchronized Map<String, Object> userWithPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("phone_number"))) {
                return user;
            }
        }
        return null;
    }

    /** A test's own grant of a paid subscription. */
    public synchronized void setPaid(String userId, boolean isPaid) {
        paid.put(userId, isPaid);
    }

    /** The items the signed-in user has stored under this kind (e.g. "recipient_groups"). */
    public synchronized List<Map<String, Object>> stored(String userId, String kind) {
        return new ArrayList<>(collection(userId, kind).values());
    }

    public synchronized List<Map<String, Object>> requestsTo(String path) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> request : requests) {
            if (request.getKey().equals(path)) {
                found.add(request.getValue());
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/v1", "").replaceFirst("^/assistant", "").replaceFirst("^/", "");
        Map<String, Object> params = parameters(exchange);
        int status = 200;
        Map<String, Object> answer;
        synchronized (this) {
            requests.add(new java.util.AbstractMap.SimpleEntry<>(path, params));
            if (failWith != null) {
                status = failWith;
                answer = error("500.0001", "server error");
            } else {
                Object userId = tokens.get(String.valueOf(params.get("x_token")));
                try {
                    answer = answer(path, params, userId != null ? users.get(userId) : null);
                } catch (Refused refused) {
                    status = 400;
                    answer = error(refused.code, refused.getMessage());
                }
            }
        }
        Map<String, Object> meta = new HashMap<>();
        meta.put("code", status == 200 ? "200" : String.valueOf(((Map<?, ?>) answer.get("meta")).get("code")));
        meta.put("status", status == 200 ? "OK" : ((Map<?, ?>) answer.get("meta")).get("status"));
        meta.put("server_time", Instant.now().toString());
        answer.put("meta", meta);
        if (path.endsWith("set-priv-files-cookie")) {
            exchange.getResponseHeaders().add("Set-Cookie", "priv_files=" + UUID.randomUUID() + "; Path=/");
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Refused extends Exception {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Map<String, Object> error(String code, String status) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("code", code);
        meta.put("status", status);
        Map<String, Object> answer = new HashMap<>();
        answer.put("meta", meta);
        return answer;
    }

    private Map<String, Object> answer(String path, Map<String, Object> p, Map<String, Object> user) throws Refused {
        Map<String, Object> r = new HashMap<>();
        String userId = user != null ? (String) user.get("_id") : null;
        switch (path) {
            case "settings/get.json":
                Map<String, Object> settings = new HashMap<>();
                settings.put("secure_files_base_url", url());
                settings.put("bulk_messages_recipients_max_len", "10000");
                r.put("settings", settings);
                break;
            case "user/send_auth_code_sms.json":
            case "user/send_auth_code_voice.json": {
                String phone = (String) p.get("phone_number");
                if (phone == null || !phone.matches("\\+?[0-9]{6,15}")) {
                    throw new Refused("400.0063", "invalid phone number");
                }
                codes.put(phone, String.format("%04d", random.nextInt(10000)));
                Map<String, Object> existing = userWithPhone(phone);
                r.put("user", existing != null ? existing : new HashMap<>());
                break;
            }
            case "user/auth.json": {
                String phone = (String) p.get("phone_number");
                if (p.get("code") == null || !p.get("code").equals(codes.get(phone))) {
                    throw new Refused("400.0039", "wrong activation code");
                }
                codes.remove(phone);
                Map<String, Object> found = userWithPhone(phone);
                if (found == null) {
                    found = newUser();
                    found.put("phone_number", phone);
                }
                found.put("first_name", p.get("first_name"));
                found.put("last_name", p.get("last_name"));
                found.put("phone_number_verified_at", Instant.now().toString());
                authenticate(r, found);
                break;
            }
            case "user/get_or_create_guest_user.json": {
                String clientId = String.valueOf(p.get("client_id"));
                Map<String, Object> guest = guests.containsKey(clientId) ? users.get(guests.get(clientId)) : null;
                if (guest == null) {
                    guest = newUser();
                    guest.put("is_guest", true);
                    guests.put(clientId, (String) guest.get("_id"));
                }
                authenticate(r, guest);
                break;
            }
            case "users/delete_guest_user.json":
                users.remove(guests.remove(String.valueOf(p.get("client_id"))));
                break;
            case "user/update.json":
                requireUser(user);
                for (Map.Entry<String, Object> field : p.entrySet()) {
                    if (!field.getKey().equals("x_token") && !field.getKey().equals("_json")) {
                        user.put(field.getKey(), field.getValue());
                    }
                }
                r.put("user", user);
                break;
            case "users/send_delete_user_token.json":
                requireUser(user);
                codes.put("delete:" + userId, String.format("%06d", random.nextInt(1000000)));
                break;
            case "users/delete_user.json":
                requireUser(user);
                if (!String.valueOf(p.get("token")).equals(codes.get("delete:" + userId))) {
                    throw new Refused("400.0039", "invalid delete token");
                }
                users.remove(userId);
                tokens.values().remove(userId);
                break;
            case "user/budcf/set-priv-files-cookie":
            case "budcf/set-priv-files-cookie":
                r.put("ok", true);
                break;
            case "assistant_entities/get.json":
            case "assistant_entities/update.json":
            case "bots/sync.json":
                requireUser(user);
                answerBots(path, p, userId, r);
                break;
            case "subscriptions/get_user_subscription_state.json":
                requireUser(user);
                if (Boolean.TRUE.equals(paid.get(userId))) {
                    Map<String, Object> subscription = new HashMap<>();
                    subscription.put("status", "active");
                    r.put("private_user_subscription", subscription);
                }
                break;
            case "subscriptions/start_trial.json":
            case "subscriptions/validate.json":
            case "subscriptions/validate_one_time_purchase.json":
            case "subscriptions/create_paypal_order.json":
            case "subscriptions/capture_paypal_order.json":
                throw new Refused("400.0100", "no subscription can be granted here");
            case "multi_api.json":
                requireUser(user);
                if (p.containsKey("get_ai_bot_chat_limits")) {
                    r.putAll(aiLimits(user));
                }
                if (p.containsKey("calendar_list")) {
                    r.put("calendar_list", listOf());
                }
                if (p.containsKey("user_subscription_state")) {
                    r.put("user_subscription_state", new HashMap<>());
                }
                break;
            case "ai_bot/chat.json":
            case "ai_bot/transient_chat.json": {
                requireUser(user);
                int left = ((Number) user.getOrDefault("ai_answers_left", AI_DAILY_ANSWERS)).intValue();
                Map<String, Object> extra = aiLimits(user);
                if (left <= 0) {
                    extra.put("error", "daily_limit_reached");
                } else {
                    user.put("ai_answers_left", left - 1);
                    extra = aiLimits(user);
                    r.put("message", "You wrote: " + p.get("message"));
                }
                r.put("chat_id", p.containsKey("chat_id") ? p.get("chat_id") : UUID.randomUUID().toString());
                extra.put("chat_answers_left", left);
                r.put("extra", extra);
                break;
            }
            case "autoreply_stats_event/create.json":
            case "autoreply_stats/get.json": {
                requireUser(user);
                Map<String, Object> counts = collection(userId, "autoreply_stats").computeIfAbsent("counts", k -> new HashMap<>());
                Object events = p.get("events");
                if (events instanceof List) {
                    for (Object event : (List<?>) events) {
                        String type = String.valueOf(((Map<?, ?>) event).get("type"));
                        counts.put(type, ((Number) counts.getOrDefault(type, 0)).intValue() + 1);
                    }
                }
                Map<String, Object> stats = new HashMap<>();
                stats.put("counts", counts);
                r.put("autoreply_stats", stats);
                break;
            }
            case "calendar/list.json":
                r.put("results", listOf());
                break;
            case "places/search.json":
                r.put("results", listOf());
                break;
            case "user/save_users_contacts.json":
                requireUser(user);
                for (Object contact : listParam(p, "contacts")) {
                    save(userId, "contacts", GSON.fromJson(String.valueOf(contact), Map.class));
                }
                r.put("user", user);
                break;
            case "user/invite_contacts.json":
            case "user/invite_contacts_with_message.json":
                requireUser(user);
                save(userId, "invites", new HashMap<>(p));
                break;
            case "users/file_collection/file_list.json":
                requireUser(user);
                r.put("results", stored(userId, "file_collection"));
                r.put("total_count", collection(userId, "file_collection").size());
                break;
            case "users/file_collection/delete_file.json":
                requireUser(user);
                collection(userId, "file_collection").remove(String.valueOf(p.get("file_collection_item_id")));
                break;
            case "website_themes/list.json":
                r.put("themes", listOf());
                break;
            case "calls/start_and_hangup.json":
                requireUser(user);
                save(userId, "test_calls", new HashMap<>(p));
                break;
            default:
                if (!answerItems(path, p, user, r)) {
                    throw new Refused("404.0001", "unknown endpoint " + path);
                }
        }
        return wrap(r);
    }

    private static Map<String, Object> wrap(Map<String, Object> response) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("response", response);
        return answer;
    }

    private static void requireUser(Map<String, Object> user) throws Refused {
        if (user == null) {
            throw new Refused("401.0004", "invalid token");
        }
    }

    private Map<String, Object> newUser() {
        Map<String, Object> user = new HashMap<>();
        user.put("_id", UUID.randomUUID().toString());
        user.put("activated_at", Instant.now().toString());
        user.put("platform", "android");
        users.put((String) user.get("_id"), user);
        return user;
    }

    private void authenticate(Map<String, Object> response, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("_id"));
        Map<String, Object> authToken = new HashMap<>();
        authToken.put("access_token", token);
        authToken.put("refresh_token", UUID.randomUUID().toString());
        authToken.put("expires_at", Instant.now().plusSeconds(86400).toString());
        response.put("auth_token", authToken);
        response.put("user", user);
    }

    private Map<String, Object> aiLimits(Map<String, Object> user) {
        Map<String, Object> limits = new HashMap<>();
        limits.put("daily_ai_bot_chat_answers_left", user.getOrDefault("ai_answers_left", AI_DAILY_ANSWERS));
        limits.put("ai_bot_chat_daily_max_answer_count", AI_DAILY_ANSWERS);
        limits.put("ai_bot_chat_max_answer_count", AI_DAILY_ANSWERS);
        limits.put("ai_bot_chat_disabled", false);
        return limits;
    }

    /**
     * Bots are kept by type; an update stores each bot map sent under its type key and the mini
     * website; every answer carries the stored bots, website and schedules.
     */
    private void answerBots(String path, Map<String, Object> p, String userId, Map<String, Object> r) {
        Map<String, Map<String, Object>> bots = collection(userId, "bots");
        if (path.equals("assistant_entities/update.json")) {
            for (Map.Entry<String, Object> entry : p.entrySet()) {
                if (entry.getValue() instanceof Map && !entry.getKey().equals("mini_website")) {
                    Map<String, Object> bot = new HashMap<>(castMap(entry.getValue()));
                    String type = entry.getKey().replace("sms_bot", "sms");
                    bot.put("type", type);
                    bot.putIfAbsent("_id", bots.containsKey(type) ? bots.get(type).get("_id") : UUID.randomUUID().toString());
                    bots.put(type, bot);
                }
            }
            if (p.get("mini_website") instanceof Map) {
                collection(userId, "website").put("site", castMap(p.get("mini_website")));
            }
        }
        List<Map<String, Object>> botList = new ArrayList<>(bots.values());
        Map<String, Object> sync = new HashMap<>();
        sync.put("bots", botList);
        sync.put("data", new HashMap<>());
        r.put("bots_sync", sync);
        if (!path.equals("bots/sync.json")) {
            r.put("bots", botList);
            r.put("mini_website", collection(userId, "website").get("site"));
            r.put("schedules", stored(userId, "schedules"));
        }
    }

    /**
     * Stored lists of items: kind/create, update, get, list, delete (and move for meeting types).
     */
    private boolean answerItems(String path, Map<String, Object> p, Map<String, Object> user, Map<String, Object> r) throws Refused {
        String[] parts = path.split("/");
        if (parts.length != 2) {
            return false;
        }
        String kind = parts[0];
        String action = parts[1].replace(".json", "");
        String[][] kinds = {
                {"event_type", "event_type", "event_type_id", "results"},
                {"schedule", "schedule", "schedule_id", "results"},
                {"bulk_messages", "bulk_message", "bulk_message_id", "bulk_messages"},
                {"sent_bulk_messages", "sent_bulk_message", "sent_bulk_message_id", "sent_bulk_messages"},
                {"recipient_groups", "recipient_group", "recipient_group_id", "recipient_groups"}};
        String[] k = null;
        for (String[] candidate : kinds) {
            if (candidate[0].equals(kind)) {
                k = candidate;
            }
        }
        if (k == null) {
            return false;
        }
        requireUser(user);
        String userId = (String) user.get("_id");
        String store = kind.equals("schedule") ? "schedules" : kind;
        if (kind.equals("bulk_messages") && action.equals("short_lists")) {
            int limit = ((Number) p.getOrDefault("limit", 3)).intValue();
            List<Map<String, Object>> messages = stored(userId, "bulk_messages");
            List<Map<String, Object>> sent = stored(userId, "sent_bulk_messages");
            r.put("bulk_messages", messages.subList(0, Math.min(limit, messages.size())));
            r.put("sent_bulk_messages", sent.subList(0, Math.min(limit, sent.size())));
            r.put("has_more_bulk_messages", messages.size() > limit);
            r.put("has_more_sent_bulk_messages", sent.size() > limit);
            return true;
        }
        Map<String, Map<String, Object>> items = collection(userId, store);
        Object id = p.get(k[2]);
        switch (action) {
            case "list":
                r.put(k[3], new ArrayList<>(items.values()));
                return true;
            case "create":
            case "update": {
                Map<String, Object> item = action.equals("create") ? new LinkedHashMap<>() : items.get(String.valueOf(id));
                if (item == null) {
                    throw new Refused("400.0015", "not found");
                }
                item.putIfAbsent("_id", UUID.randomUUID().toString());
                item.putIfAbsent("created_at", Instant.now().toString());
                item.put("updated_at", Instant.now().toString());
                for (Map.Entry<String, Object> field : p.entrySet()) {
                    if (!field.getKey().equals("x_token") && !field.getKey().equals(k[2]) && !field.getKey().endsWith("recipients")
                            && !field.getKey().equals("removed_recipient_ids")) {
                        item.put(field.getKey(), field.getValue());
                    }
                }
                updateRecipients(item, p, kind);
                items.put((String) item.get("_id"), item);
                r.put(k[1], item);
                return true;
            }
            case "get":
                if (!items.containsKey(String.valueOf(id))) {
                    throw new Refused("400.0015", "not found");
                }
                r.put(k[1], items.get(String.valueOf(id)));
                return true;
            case "delete":
                items.remove(String.valueOf(id));
                return true;
            case "move":
                return true;
            default:
                return false;
        }
    }

    private static void updateRecipients(Map<String, Object> item, Map<String, Object> p, String kind) {
        if (!kind.equals("recipient_groups") && !kind.equals("sent_bulk_messages")) {
            return;
        }
        List<Map<String, Object>> recipients = new ArrayList<>();
        if (item.get("recipients") instanceof List) {
            for (Object recipient : (List<?>) item.get("recipients")) {
                recipients.add(castMap(recipient));
            }
        }
        for (String key : new String[]{"recipients", "added_recipients"}) {
            if (p.get(key) instanceof List) {
                for (Object recipient : (List<?>) p.get(key)) {
                    Map<String, Object> added = new HashMap<>(castMap(recipient));
                    added.put("s", "pending");
                    recipients.add(added);
                }
            }
        }
        if (p.get("removed_recipient_ids") instanceof List) {
            recipients.removeIf(recipient -> ((List<?>) p.get("removed_recipient_ids")).contains(recipient.get("i")));
        }
        item.put("recipients", recipients);
        item.put("recipients_count", recipients.size());
        if (kind.equals("sent_bulk_messages")) {
            item.putIfAbsent("status", "pending");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    private static List<Object> listOf() {
        return new ArrayList<>();
    }

    private static List<?> listParam(Map<String, Object> p, String key) {
        Object value = p.get(key);
        if (value instanceof String) {
            value = GSON.fromJson((String) value, List.class);
        }
        return value instanceof List ? (List<?>) value : listOf();
    }

    private Map<String, Map<String, Object>> collection(String userId, String kind) {
        return collections.computeIfAbsent(userId + "/" + kind, key -> new LinkedHashMap<>());
    }

    private void save(String userId, String kind, Map<String, Object> item) {
        collection(userId, kind).put(UUID.randomUUID().toString(), item);
    }

    /**
     * Query and form parameters; a "_json" parameter's fields are merged in. Multipart bodies give
     * their text parts.
     */
    private static Map<String, Object> parameters(HttpExchange exchange) throws IOException {
        Map<String, Object> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(body, params);
        } else if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int nameStart = part.indexOf("name=\"");
                int valueStart = part.indexOf("\r\n\r\n");
                if (nameStart >= 0 && valueStart >= 0 && !part.contains("filename=")) {
                    String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
                    params.put(name, part.substring(valueStart + 4, Math.max(valueStart + 4, part.length() - 2)));
                }
            }
        }
        if (params.get("_json") instanceof String) {
            Map<String, Object> json = GSON.fromJson((String) params.remove("_json"), new TypeToken<Map<String, Object>>() {
            }.getType());
            params.putAll(json);
        }
        return params;
    }

    private static void parseQuery(String query, Map<String, Object> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
            params.put(key, eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
