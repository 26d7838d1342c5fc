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

    private static final Gson GSON = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();


    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, Boolean> paid = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> streams = new HashMap<>();
    /** Friendships and requests by "requester/target": requested_friendship_at, then friends_since. */
    private final Map<String, Map<String, Object>> friendships = new HashMap<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private final Map<String, Map<String, Object>> posts = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** Reviews of vendors, by id: the reviewer (actor), the vendor (target), the rating, comment and offerings. */
    private final Map<String, Map<String, Object>> reviews = new LinkedHashMap<>();
    /** The business categories and places the backend knows (a test adds them), by id. */
    private final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> places = new LinkedHashMap<>();
    /** The website themes (a test adds them); a new account's website takes the first. */
    private final List<Map<String, Object>> themes = new ArrayList<>();
    /** Each account's bot promo footer, made when the app first asks for it. */
    private final Map<String, String> promoFooters = new HashMap<>();
    /** Real-time messages each user has still to receive on the users-groups channel. */
    private final Map<String, List<Map<String, Object>>> updates = new HashMap<>();
    private int cursor;
    /** Every request: its path, without the version and assistant prefixes, and its parameters. */
    public final List<Map.Entry<String, Map<String, Object>>> requests = new ArrayList<>();
    /** The chat host the backend posts group messages into, when one runs. */
    volatile XmppStandIn chatHost;
    /** Answers with this HTTP code until cleared, for error-path tests. */
    public volatile Integer failWith;
    /** Whether the settings offer a guest start (else the app's start screen signs in by phone). */
    public volatile boolean guestUsers = true;

    private BackendStandIn() throws IOException {
        // On the port the backend setting names, when set (the app reads it as it starts), else on a free one.
        String configured = System.getProperty(BACKEND_URL_PROPERTY);
        int port = configured == null ? 0 : java.net.URI.create(configured).getPort();
        server = bind(new InetSocketAddress("127.0.0.1", Math.max(port, 0)));
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    private static HttpServer bind(InetSocketAddress address) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(address, 0);
            } catch (java.net.BindException e) {
                // the previous test's stand-in may still be letting go of the port
                if (attempt == 50) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    /**
     * Starts a server (see the constructor for its port) and points the SDK at it through the system property.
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
    }

    /** The chat password of the user with this chat address (as the chat host checks it). */
    public synchronized String chatPassword(String jid) {
        for (Map<String, Object> user : users.values()) {
            if (jid.equals(user.get("ejabberd_jid"))) {
                return (String) user.get("ejabberd_password");
            }
        }
        return null;
    }

    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** The last text message the backend sent to this phone (an account deletion code). */
    public synchronized String textSentTo(String phone) {
        return texts.get(phone);
    }

    public synchronized Map<String, Object> userWithPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("phone_number"))) {
                return user;
            }
        }
        return null;
    }

    /** The account with this id, as the backend holds it. */
    public synchronized Map<String, Object> user(String id) {
        return users.get(id);
    }

    /** A test's own grant of a paid subscription. */
    public synchronized void setPaid(String userId, boolean isPaid) {
        paid.put(userId, isPaid);
    }

    /** The items the signed-in user has stored under this kind (e.g. "recipient_groups"). */
    public synchronized List<Map<String, Object>> stored(String userId, String kind) {
        return new ArrayList<>(collection(userId, kind).values());
    }

    /** Adds a business category the backend knows; its id. */
    public synchronized String addCategory(String name) {
        String id = UUID.randomUUID().toString();
        categories.put(id, new HashMap<>(Map.of("_id", id, "name", name, "full_name", name, "has_subcategories", false)));
        return id;
    }

    public synchronized void addTheme(String name, String color) {
        themes.add(new HashMap<>(Map.of("_id", UUID.randomUUID().toString(), "name", name,
                "background_style", "flat_color", "background_color", color)));
    }

    /** Adds a place the places search finds; its id. */
    public synchronized String addPlace(String address, double latitude, double longitude) {
        String id = UUID.randomUUID().toString();
        places.put(id, new HashMap<>(Map.of("google_place_id", id, "address", address, "latitude", latitude, "longitude", longitude)));
        return id;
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
        if (path.startsWith("streams/") && exchange.getRequestMethod().equals("PUT")) {
            // A video stream's upload address: the bytes become the stream's file, which is then complete.
            byte[] video = readAll(exchange.getRequestBody());
            boolean known;
            synchronized (this) {
                requests.add(new java.util.AbstractMap.SimpleEntry<>(path, new HashMap<>()));
                Map<String, Object> stream = streams.get(path.substring(8));
                known = stream != null;
                if (known) {
                    files.put((String) stream.get("file_id"), video);
                    stream.put("status", "complete");
                    stream.put("stream_url", url() + "/files/" + stream.get("file_id") + "/" + stream.get("filename"));
                }
            }
            exchange.sendResponseHeaders(known ? 200 : 404, -1);
            exchange.close();
            return;
        }
        if (path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                requests.add(new java.util.AbstractMap.SimpleEntry<>(path, new HashMap<>()));
                file = files.get(path.split("/")[1]);
            }
            exchange.sendResponseHeaders(file != null ? 200 : 404, file != null ? file.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file != null ? file : new byte[0]);
            }
            return;
        }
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
                r.put("settings", settings());
                if ("1".equals(p.get("generate_bot_promo_footer")) && user != null) {
                    r.put("bot_promo_footer", promoFooter(userId));
                }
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
                    found = newUser(phone);
                }
                // a login of a known number sends empty names: the account keeps its own
                for (String name : new String[]{"first_name", "last_name"}) {
                    if (p.get(name) != null && !String.valueOf(p.get(name)).trim().isEmpty()) {
                        found.put(name, p.get(name));
                    }
                }
                setDisplayName(found);
                found.put("phone_number_verified_at", Instant.now().toString());
                authenticate(r, found);
                break;
            }
            case "user/get_or_create_guest_user.json": {
                String clientId = String.valueOf(p.get("client_id"));
                Map<String, Object> guest = guests.containsKey(clientId) ? users.get(guests.get(clientId)) : null;
                if (guest == null) {
                    guest = newUser(null);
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
            case "upsert_contactsapp_user.json":
                requireUser(user);
                for (Map.Entry<String, Object> field : p.entrySet()) {
                    if (!field.getKey().equals("x_token") && !field.getKey().equals("_json")) {
                        // "c_" fields are the user's business (contacts-app) profile
                        boolean business = field.getKey().startsWith("c_") && user.get("contactsapp_user") instanceof Map;
                        setUserField(business ? castMap(user.get("contactsapp_user")) : user,
                                business ? field.getKey().substring(2) : field.getKey(), jsonOrText(field.getValue()));
                    }
                }
                setDisplayName(user);
                if (path.startsWith("upsert")) {
                    Map<String, Object> business = new HashMap<>(user);
                    business.remove("contactsapp_user");
                    user.put("contactsapp_user", business);
                }
                r.put("user", user);
                break;
            case "user/set_user_locale.json":
                requireUser(user);
                user.put("locale", jsonOrText(p.get("locale")));
                r.put("user", user);
                break;
            case "user/get_other_user_profile.json": {
                requireUser(user);
                Map<String, Object> other = users.get(String.valueOf(p.get("user_id")));
                if (other == null) {
                    throw new Refused("400.0004", "user not found");
                }
                Map<String, Object> profile = member(other);
                profile.remove("joined_at");
                r.put("user", profile);
                if ("1".equals(p.get("return_vendor"))) {
                    // the user as a business: its business (contacts-app) profile over its own
                    Map<String, Object> vendor = new HashMap<>(profile);
                    if (other.get("contactsapp_user") instanceof Map) {
                        vendor.putAll(castMap(other.get("contactsapp_user")));
                    }
                    r.put("vendor", vendor);
                }
                break;
            }
            case "user/get.json":
                requireUser(user);
                r.put("user", user);
                break;
            case "users/send_delete_user_token.json": {
                requireUser(user);
                // the code goes by SMS to the user's phone (textSentTo)
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put("delete:" + userId, code);
                texts.put((String) user.get("phone_number"), "Your account deletion code: " + code);
                break;
            }
            case "users/delete_user.json":
                requireUser(user);
                if (!String.valueOf(p.get("token")).equals(codes.get("delete:" + userId))) {
                    throw new Refused("400.0039", "invalid delete token");
                }
                codes.remove("delete:" + userId);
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
                r.putAll(subscriptionState(userId));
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
                // each part as its own call answers it
                if (p.containsKey("calendar_list")) {
                    r.put("calendar_list", new HashMap<>(Map.of("results", listOf())));
                }
                if (p.containsKey("user_subscription_state")) {
                    r.put("user_subscription_state", subscriptionState(userId));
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
                // replies to each number, from the events; the answer counts the numbers
                Map<String, Map<String, Object>> numbers = collection(userId, "autoreplied_numbers");
                for (Object event : listParam(p, "events")) {
                    if ("autoreplied_to_number".equals(castMap(event).get("type"))) {
                        Map<String, Object> number = numbers.computeIfAbsent(String.valueOf(castMap(event).get("phone_number")),
                                k -> new HashMap<>(Map.of("replies", 0)));
                        number.put("replies", ((Number) number.get("replies")).intValue() + 1);
                    }
                }
                boolean created = path.startsWith("autoreply_stats_event");
                r.put(created ? "counts" : "autoreply_stats", autoreplyStats(userId, listParam(p, created ? "return_autoreply_stats_types" : "types")));
                break;
            }
            case "calendar/list.json":
                r.put("results", listOf());
                break;
            case "calendar/create_connect_init_token.json":
                // the calendar's sign-in runs elsewhere: the address where it starts, no calendar connected yet
                requireUser(user);
                r.put("token", url() + "/calendar/connect/" + UUID.randomUUID());
                r.put("has_connected_calendars", false);
                break;
            case "util/get_phone_number_info.json": {
                // a number that can't be an international phone number can't get an SMS
                if (!String.valueOf(p.get("phone_number")).matches("\\+[1-9][0-9]{6,14}")) {
                    throw new Refused("400.0012", "phone number unreachable by SMS");
                }
                r.put("phone_number_info", new HashMap<>(Map.of("phone_number", p.get("phone_number"), "sms_unreachable", false)));
                break;
            }
            case "util/send_email.json":
                save(String.valueOf(p.get("to")), "emails", new HashMap<>(p));
                break;
            case "recommended_vendors/get.json":
            case "recommended_vendors/update.json": {
                requireUser(user);
                Map<String, Map<String, Object>> vendors = collection(userId, "recommended_vendors");
                if (path.endsWith("update.json")) {
                    vendors.clear();
                    for (Object sent : listParam(p, "vendors")) {
                        Map<String, Object> vendor = new HashMap<>(castMap(sent));
                        vendor.putIfAbsent("id", UUID.randomUUID().toString());
                        List<Object> named = new ArrayList<>();
                        for (Object id : listParam(vendor, "category_ids")) {
                            if (categories.containsKey(String.valueOf(id))) {
                                named.add(categories.get(String.valueOf(id)));
                            }
                        }
                        vendor.put("categories", named);
                        vendors.put((String) vendor.get("id"), vendor);
                    }
                }
                r.put("recommended_vendors", new HashMap<>(Map.of("vendors", new ArrayList<>(vendors.values()))));
                break;
            }
            case "places/search.json": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> place : places.values()) {
                    if (String.valueOf(place.get("address")).toLowerCase().contains(String.valueOf(p.get("query")).toLowerCase())) {
                        found.add(place);
                    }
                }
                r.put("places", found);
                break;
            }
            case "business_categories/browse":
                r.put("categories", new ArrayList<>(categories.values()));
                break;
            case "search/business_categories_ac.json": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> category : categories.values()) {
                    if (String.valueOf(category.get("name")).toLowerCase().contains(String.valueOf(p.get("query")).toLowerCase())) {
                        found.add(Map.of("result", category));
                    }
                }
                r.put("results", found);
                break;
            }
            case "user/save_users_contacts.json":
                requireUser(user);
                for (Object contact : listParam(p, "contacts")) {
                    collection(userId, "contacts").put(String.valueOf(castMap(contact).get("external_id")), castMap(contact));
                }
                r.put("user", user);
                break;
            case "users/user_contacts_list.json": {
                requireUser(user);
                List<Map<String, Object>> saved = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> contact : collection(userId, "contacts").entrySet()) {
                    saved.add(savedContact(contact));
                }
                r.put("results", page(saved, p, "skip", "limit"));
                break;
            }
            case "user/invite_contacts.json":
            case "user/invite_contacts_with_message.json": {
                requireUser(user);
                List<?> included = listParam(p, "include_contact_ids");
                List<?> excluded = listParam(p, "exclude_contact_ids");
                for (Map.Entry<String, Map<String, Object>> contact : collection(userId, "contacts").entrySet()) {
                    if (p.containsKey("include_contact_ids") ? included.contains(contact.getKey()) : !excluded.contains(contact.getKey())) {
                        contact.getValue().put("invited_at", Instant.now().toString());
                    }
                }
                break;
            }
            case "users/file_collection/file_list.json":
                requireUser(user);
                r.put("results", stored(userId, "file_collection"));
                r.put("total_count", collection(userId, "file_collection").size());
                break;
            case "users/file_collection/create_file.json":
            case "users/file_collection/update_file.json": {
                requireUser(user);
                Map<String, Map<String, Object>> items = collection(userId, "file_collection");
                Map<String, Object> item = items.getOrDefault(String.valueOf(p.get("file_collection_item_id")),
                        new HashMap<>(Map.of("_id", UUID.randomUUID().toString(), "text", userId, "created_at", Instant.now().toString())));
                item.put("attachment", jsonOrText(p.get("attachment")));
                items.put((String) item.get("_id"), item);
                if (p.containsKey("after_file_id")) {
                    placeAfter(items, (String) item.get("_id"), String.valueOf(p.get("after_file_id")));
                }
                r.put("file_collection_item", item);
                break;
            }
            case "users/file_collection/move_after.json":
                requireUser(user);
                placeAfter(collection(userId, "file_collection"), String.valueOf(p.get("file_collection_item_id_to_move")),
                        String.valueOf(p.get("after_file_id")));
                break;
            case "users/file_collection/delete_file.json":
                requireUser(user);
                collection(userId, "file_collection").remove(String.valueOf(p.get("file_collection_item_id")));
                break;
            case "website_themes/list.json":
                r.put("themes", themes);
                break;
            case "calls/start_and_hangup.json":
                requireUser(user);
                save(userId, "test_calls", new HashMap<>(p));
                break;
            case "user_offerings_profile/offering/create.json":
            case "user_offerings_profile/items/title/create.json": {
                requireUser(user);
                String type = path.contains("offering/") ? "offering" : "title";
                Map<String, Object> object = new HashMap<>();
                p.forEach((key, value) -> object.put(key, jsonOrText(value)));
                object.remove("x_token");
                object.put("type", type);
                object.put("id", UUID.randomUUID().toString());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("_id", object.get("id"));
                item.put("type", type);
                item.put("created_at", Instant.now().toString());
                item.put("object", object);
                collection(userId, "offerings").put((String) item.get("_id"), item);
                r.put("item", item);
                break;
            }
            case "user_offerings_profile/offering/update.json":
            case "user_offerings_profile/items/title/update.json": {
                // the fields sent replace the item's own; an unset_ flag of "1" drops its field
                requireUser(user);
                Map<String, Object> item = collection(userId, "offerings").get(String.valueOf(p.get("item_id")));
                if (item == null) {
                    throw new Refused("400.0015", "offering item not found");
                }
                Map<String, Object> object = castMap(item.get("object"));
                p.forEach((key, value) -> {
                    if (!key.startsWith("unset_") && !key.equals("x_token") && !key.equals("item_id")) {
                        object.put(key, jsonOrText(value));
                    }
                });
                p.forEach((key, value) -> {
                    if (key.startsWith("unset_") && "1".equals(value)) {
                        object.remove(key.substring(6));
                    }
                });
                r.put("item", item);
                break;
            }
            case "user_offerings_profile/items/delete.json":
                requireUser(user);
                if (collection(userId, "offerings").remove(String.valueOf(p.get("item_id"))) == null) {
                    throw new Refused("400.0015", "offering item not found");
                }
                break;
            case "user_offerings_profile/items/get.json":
            case "user_offerings/get.json": {
                // an offering item by its id, whoever's it is; as an order profile, its offering alone
                requireUser(user);
                String id = String.valueOf(p.getOrDefault("item_id", p.get("offering_id")));
                Map<String, Object> item = null;
                for (Map.Entry<String, Map<String, Map<String, Object>>> stored : collections.entrySet()) {
                    if (stored.getKey().endsWith("/offerings") && stored.getValue().containsKey(id)) {
                        item = stored.getValue().get(id);
                    }
                }
                if (item == null) {
                    throw new Refused("400.0015", "offering item not found");
                }
                if (path.startsWith("user_offerings/")) {
                    r.put("offering", item.get("object"));
                } else {
                    r.put("item", item);
                }
                break;
            }
            case "user_products_and_services/get.json":
                requireUser(user);
                r.put("products", stored(userId, "products"));
                r.put("services", stored(userId, "services"));
                break;
            case "user_products/update.json":
            case "user_services/update.json": {
                // the list sent replaces the stored one; a new item gets its id
                requireUser(user);
                String kind = path.startsWith("user_products") ? "products" : "services";
                collection(userId, kind).clear();
                for (Object sent : listParam(p, kind)) {
                    Map<String, Object> item = new HashMap<>(castMap(sent));
                    if (item.get("id") == null || String.valueOf(item.get("id")).isEmpty()) {
                        item.put("id", UUID.randomUUID().toString());
                    }
                    collection(userId, kind).put((String) item.get("id"), item);
                }
                r.put(kind, stored(userId, kind));
                break;
            }
            case "user_offerings_profile/items/list.json": {
                requireUser(user);
                String owner = p.containsKey("user_id") ? String.valueOf(p.get("user_id")) : userId;
                List<?> types = listParam(p, "types");
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> item : stored(owner, "offerings")) {
                    if (types.isEmpty() || types.contains(item.get("type"))) {
                        items.add(item);
                    }
                }
                r.put("results", page(items, p, "skip", "limit"));
                break;
            }
            case "review/create.json": {
                requireUser(user);
                Map<String, Object> vendor = users.get(String.valueOf(p.get("user_id")));
                if (vendor == null) {
                    throw new Refused("400.0001", "user not found");
                }
                Map<String, Object> review = new LinkedHashMap<>();
                review.put("_id", UUID.randomUUID().toString());
                review.put("created_at", Instant.now().toString());
                for (String role : new String[]{"actor", "target"}) {
                    Map<String, Object> who = role.equals("actor") ? user : vendor;
                    review.put(role + "_id", who.get("_id"));
                    review.put(role + "_first_name", who.get("first_name"));
                    review.put(role + "_last_name", who.get("last_name"));
                }
                review.put("comment", p.get("comment"));
                review.put("star_rating", Double.valueOf(String.valueOf(p.get("star_rating"))));
                review.put("offering_ids", listParam(p, "offering_ids"));
                reviews.put((String) review.get("_id"), review);
                r.put("review", review);
                break;
            }
            case "review/get_context.json": {
                // a review by its id, else the caller's review of the user named
                requireUser(user);
                Map<String, Object> review = null;
                for (Map<String, Object> candidate : reviews.values()) {
                    if (candidate.get("_id").equals(p.get("review_id")) || !p.containsKey("review_id")
                            && candidate.get("target_id").equals(p.get("user_id")) && candidate.get("actor_id").equals(userId)) {
                        review = candidate;
                    }
                }
                if (review == null) {
                    throw new Refused("400.0015", "review not found");
                }
                String vendorId = (String) review.get("target_id");
                Map<String, Object> vendor = member(users.get(vendorId));
                List<Object> reviewers = new ArrayList<>();
                for (Map<String, Object> other : reviews.values()) {
                    if (other.get("target_id").equals(vendorId)) {
                        reviewers.add(other.get("actor_id"));
                    }
                }
                vendor.put("num_reviews", reviewers.size());
                vendor.put("num_reviewers", new java.util.HashSet<>(reviewers).size());
                List<Map<String, Object>> offerings = new ArrayList<>();
                for (Map<String, Object> item : stored(vendorId, "offerings")) {
                    if (((List<?>) review.get("offering_ids")).contains(item.get("_id"))) {
                        Map<String, Object> offering = new HashMap<>(castMap(item.get("object")));
                        offering.put("_id", item.get("_id"));
                        offerings.add(offering);
                    }
                }
                r.put("review", review);
                r.put("vendor", vendor);
                r.put("offerings", offerings);
                break;
            }
            case "users/vendor_reviewers_summary.json":
            case "users/full_reviewers_summary.json": {
                // the users who reviewed a vendor (or the caller's own business), each once
                requireUser(user);
                String vendorId = String.valueOf(p.getOrDefault("vendor_id", userId));
                Map<Object, Map<String, Object>> reviewers = new LinkedHashMap<>();
                List<String> names = new ArrayList<>();
                for (Map<String, Object> review : reviews.values()) {
                    if (review.get("target_id").equals(vendorId) && !reviewers.containsKey(review.get("actor_id"))) {
                        Map<String, Object> reviewer = member(users.get(review.get("actor_id")));
                        reviewer.put("has_review", true);
                        reviewers.put(review.get("actor_id"), reviewer);
                        names.add(reviewer.get("first_name") + " " + reviewer.get("last_name"));
                    }
                }
                Map<String, Object> summary = new HashMap<>();
                summary.put("reviewers", new ArrayList<>(reviewers.values()));
                summary.put("num_reviewers", reviewers.size());
                summary.put("summary_label", String.join(", ", names));
                r.put(p.containsKey("vendor_id") ? "summary" : "full_reviewers_summary", summary);
                break;
            }
            case "social/post/create.json": {
                requireUser(user);
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("_id", UUID.randomUUID().toString());
                post.put("type", p.getOrDefault("post_type", "post"));
                post.put("text", p.get("text"));
                post.put("media", p.getOrDefault("media", listOf()));
                post.put("created_at", Instant.now().toString());
                post.put("from_type", "user");
                post.put("from", user);
                post.put("from_user_as", p.get("from_user_as"));
                post.put("num_comments", 0);
                post.put("num_likes", 0);
                post.put("can_comment", true);
                post.put("can_remove", true);
                posts.put((String) post.get("_id"), post);
                r.put("post", post);
                break;
            }
            case "social/feed/get.json": {
                // every post, newest first, a page from the cursor on
                requireUser(user);
                List<Map<String, Object>> feed = new ArrayList<>(posts.values());
                java.util.Collections.reverse(feed);
                int next = Integer.parseInt(String.valueOf(p.getOrDefault("cursor", "0"))) + Integer.parseInt(String.valueOf(p.getOrDefault("limit", "20")));
                List<Map<String, Object>> seen = new ArrayList<>();
                for (Map<String, Object> post : page(feed, p, "cursor", "limit")) {
                    seen.add(seenBy(post, userId));
                }
                r.put("posts", seen);
                r.put("extra", next < feed.size() ? new HashMap<>(Map.of("cursor", String.valueOf(next))) : new HashMap<>());
                break;
            }
            case "social/post/get.json":
            case "social/post/delete.json": {
                // a post as the asker sees it; only its author deletes it
                requireUser(user);
                Map<String, Object> post = posts.get(String.valueOf(p.get("post_id")));
                if (post == null) {
                    throw new Refused("404.0003", "post not found");
                }
                if (path.endsWith("delete.json")) {
                    if (!userId.equals(castMap(post.get("from")).get("_id"))) {
                        throw new Refused("403.0001", "only the author deletes a post");
                    }
                    posts.remove(post.get("_id"));
                } else {
                    r.put("post", seenBy(post, userId));
                }
                break;
            }
            case "social/like/create.json":
            case "social/like/delete.json": {
                // a post's or comment's likes are kept as the users who like it; a comment's answer has its post too
                requireUser(user);
                Map<String, Object> post = "post".equals(p.get("object_type")) ? posts.get(String.valueOf(p.get("object_id"))) : null;
                for (Map<String, Object> comment : comments) {
                    if ("comment".equals(p.get("object_type")) && comment.get("_id").equals(p.get("object_id")) && posts.containsKey(comment.get("parent_id"))) {
                        post = comment;
                        r.put("root_post", seenBy(posts.get(comment.get("parent_id")), userId));
                    }
                }
                if (post == null) {
                    throw new Refused("404.0003", "post not found");
                }
                @SuppressWarnings("unchecked")
                List<Object> likers = (List<Object>) post.computeIfAbsent("liked_by", k -> new ArrayList<>());
                likers.remove(userId);
                if (path.endsWith("create.json")) {
                    likers.add(userId);
                }
                post.put("num_likes", likers.size());
                r.put("object", seenBy(post, userId));
                break;
            }
            case "social/comment/create.json": {
                requireUser(user);
                Map<String, Object> post = posts.get(String.valueOf(p.get("object_id")));
                if (post == null) {
                    throw new Refused("404.0003", "post not found");
                }
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("_id", UUID.randomUUID().toString());
                comment.put("text", p.get("text"));
                comment.put("parent_id", post.get("_id"));
                comment.put("level", 0);
                comment.put("created_at", Instant.now().toString());
                comment.put("from", user);
                comments.add(comment);
                post.put("num_comments", ((Number) post.get("num_comments")).intValue() + 1);
                r.put("comment", comment);
                r.put("root_post", post);
                break;
            }
            case "social/comment/list.json": {
                requireUser(user);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> comment : comments) {
                    if (comment.get("parent_id").equals(p.get("post_id")) || comment.get("parent_id").equals(p.get("object_id"))) {
                        found.add(comment);
                    }
                }
                r.put("comments", found);
                r.put("extra", new HashMap<>());
                break;
            }
            case "search/users.json": {
                requireUser(user);
                String query = String.valueOf(p.get("query")).toLowerCase(java.util.Locale.ROOT);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> candidate : users.values()) {
                    // an organization's search finds the users who have it as their organization
                    boolean inOrganization = !p.containsKey("organization_id") || p.get("organization_id").equals(candidate.get("default_organization"));
                    if (inOrganization && (candidate.get("first_name") + " " + candidate.get("last_name")).toLowerCase(java.util.Locale.ROOT).contains(query)) {
                        found.add(candidate);
                    }
                }
                if (p.containsKey("sections")) {
                    // Each section asked for, from what is kept: friends, the user's saved contacts, vendors and
                    // everyone else; the relations not kept here (top people, a user's vendors or customers) are empty.
                    List<Map<String, Object>> sections = new ArrayList<>();
                    for (Object name : listParam(p, "sections")) {
                        List<Map<String, Object>> members = new ArrayList<>();
                        for (Map<String, Object> candidate : found) {
                            Map<String, Object> friendship = friendships.getOrDefault(userId + "/" + candidate.get("_id"), friendships.get(candidate.get("_id") + "/" + userId));
                            if (!candidate.get("_id").equals(userId) && (name.equals("world") || name.equals("vendors") && Boolean.TRUE.equals(candidate.get("is_vendor"))
                                    || name.equals("friends") && friendship != null && friendship.containsKey("friends_since"))) {
                                members.add(candidate);
                            }
                        }
                        for (Map.Entry<String, Map<String, Object>> contact : collection(userId, "contacts").entrySet()) {
                            Map<String, Object> saved = savedContact(contact);
                            if (name.equals("contacts") && (saved.get("first_name") + " " + saved.get("last_name")).toLowerCase(java.util.Locale.ROOT).contains(query)) {
                                members.add(saved);
                            }
                        }
                        int next = Integer.parseInt(String.valueOf(p.getOrDefault("cursor", "0"))) + Integer.parseInt(String.valueOf(p.get("size")));
                        if (next < members.size()) {
                            r.put("cursor", String.valueOf(next));
                        }
                        sections.add(Map.of("name", name, "results", page(members, p, "cursor", "size")));
                    }
                    r.put("sections", sections);
                    break;
                }
                int from = p.containsKey("cursor") ? Integer.parseInt(String.valueOf(p.get("cursor"))) : 0;
                int size = Integer.parseInt(String.valueOf(p.getOrDefault("size", "20")));
                r.put("results", found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
                Map<String, Object> extra = new HashMap<>();
                extra.put("hits", found.size());
                if (from + size < found.size()) {
                    extra.put("cursor", String.valueOf(from + size));
                }
                r.put("extra", extra);
                break;
            }
            case "search/vendor_instant_search.json": {
                // the vendors whose name holds the query
                requireUser(user);
                String query = String.valueOf(p.get("query")).toLowerCase(java.util.Locale.ROOT);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> candidate : users.values()) {
                    if (Boolean.TRUE.equals(candidate.get("is_vendor")) && (candidate.get("first_name") + " " + candidate.get("last_name")).toLowerCase(java.util.Locale.ROOT).contains(query)) {
                        found.add(Map.of("result", candidate));
                    }
                }
                r.put("results", found);
                break;
            }
            case "groups/upload_file_for_messaging2.json":
            case "groups/upload_file_for_messaging3.json": {
                requireUser(user);
                List<Map<String, Object>> uploaded = new ArrayList<>();
                for (Object groupId : p.containsKey("group_ids") ? listParam(p, "group_ids") : List.of(String.valueOf(p.get("group_id")))) {
                    Map<String, Object> group = groups.get(String.valueOf(groupId));
                    if (group == null || !memberIds(group).contains(userId) || !(p.get("file") instanceof byte[])) {
                        throw new Refused("400.0001", "no file for this group");
                    }
                    String id = UUID.randomUUID().toString();
                    files.put(id, (byte[]) p.get("file"));
                    Map<String, Object> file = new HashMap<>();
                    file.put("url", url() + "/files/" + id + "/" + p.get("file_filename"));
                    file.put("filename", p.get("file_filename"));
                    file.put("mime", java.net.URLConnection.guessContentTypeFromName(String.valueOf(p.get("file_filename"))));
                    file.put("group_id", groupId);
                    uploaded.add(file);
                }
                r.put(path.endsWith("3.json") ? "files" : "file", path.endsWith("3.json") ? uploaded : uploaded.get(0));
                break;
            }
            case "social/create_pending_video_streams.json":
            case "video_streams/create.json":
            case "social/get_video_streams.json":
            case "video_streams/get.json": {
                requireUser(user);
                List<Map<String, Object>> answered = new ArrayList<>();
                if (path.endsWith("create.json") || path.endsWith("create_pending_video_streams.json")) {
                    for (Map<String, Object> details : castList(p.get("video_streams_details"))) {
                        Map<String, Object> stream = new HashMap<>();
                        stream.put("file_id", UUID.randomUUID().toString());
                        stream.put("filename", details.get("filename"));
                        stream.put("status", "pending");
                        stream.put("created_at", Instant.now().toString());
                        stream.put("upload_url", url() + "/streams/" + stream.get("file_id"));
                        stream.put("upload_url_expires_at", Instant.now().plusSeconds(3600).toString());
                        streams.put((String) stream.get("file_id"), stream);
                        answered.add(stream);
                    }
                } else {
                    for (Object id : listParam(p, "video_stream_ids")) {
                        if (streams.containsKey(String.valueOf(id))) {
                            answered.add(streams.get(String.valueOf(id)));
                        }
                    }
                }
                r.put("video_streams", answered);
                break;
            }
            case "file_object/create.json": {
                requireUser(user);
                if (!(p.get("file") instanceof byte[])) {
                    throw new Refused("400.0001", "no file");
                }
                String id = UUID.randomUUID().toString();
                files.put(id, (byte[]) p.get("file"));
                Map<String, Object> file = new HashMap<>();
                file.put("url", url() + "/files/" + id + "/" + p.get("file_filename"));
                file.put("name", p.get("file_filename"));
                Map<String, Object> fileObject = new HashMap<>();
                fileObject.put("_id", id);
                fileObject.put("file", file);
                fileObject.put("type", "file");
                fileObject.put("metadata", p.containsKey("metadata") ? jsonOrText(p.get("metadata")) : new HashMap<>());
                r.put("file", fileObject);
                break;
            }
            case "user/refresh_auth_token.json": {
                Map<String, Object> owner = users.get(refreshTokens.remove(String.valueOf(p.get("refresh_token"))));
                if (owner == null) {
                    throw new Refused("400.0051", "invalid refresh token");
                }
                authenticate(r, owner);
                break;
            }
            case "group_user_state/set_mute_state.json": {
                requireUser(user);
                Map<String, Object> group = groups.get(String.valueOf(p.get("group_id")));
                if (group == null || !memberIds(group).contains(userId)) {
                    throw new Refused("404.0002", "group not found");
                }
                castMap(group.computeIfAbsent("muted", k -> new LinkedHashMap<>())).put(userId, "1".equals(p.get("is_muted")));
                announce(group, userId, "mute_feedback");
                break;
            }
            case "user/friendship_request.json":
            case "user/friendship_response.json":
            case "user/cancel_friendship_request.json":
            case "user/unfriend.json": {
                requireUser(user);
                String otherId = String.valueOf(p.get("user_id"));
                if (!users.containsKey(otherId) || otherId.equals(userId)) {
                    throw new Refused("404.0004", "user not found");
                }
                if (path.equals("user/friendship_request.json")) {
                    friendships.put(userId + "/" + otherId, new HashMap<>(Map.of("requested_friendship_at", Instant.now().toString())));
                    Map<String, Object> request = new HashMap<>();
                    request.put("_id", UUID.randomUUID().toString());
                    request.put("type", "friendship_request");
                    request.put("user_id", otherId);
                    request.put("created_at", Instant.now().toString());
                    request.put("requestor", member(user));
                    notifications.add(request);
                } else if (path.equals("user/friendship_response.json")) {
                    Map<String, Object> request = friendships.get(otherId + "/" + userId);
                    if (request == null) {
                        throw new Refused("400.0015", "no friendship request");
                    }
                    notifications.removeIf(n -> userId.equals(n.get("user_id")) && otherId.equals(castMap(n.get("requestor")).get("_id")));
                    if ("approve".equals(p.get("response"))) {
                        request.put("friends_since", Instant.now().toString());
                    } else {
                        friendships.remove(otherId + "/" + userId);
                    }
                } else {
                    friendships.remove(userId + "/" + otherId);
                    friendships.remove(otherId + "/" + userId);
                }
                Map<String, Object> other = member(users.get(otherId));
                other.remove("joined_at");
                Map<String, Object> friendship = friendships.getOrDefault(userId + "/" + otherId, friendships.get(otherId + "/" + userId));
                if (friendship != null) {
                    other.putAll(friendship);
                }
                r.put("other_user", other);
                r.put("user_notifications_info", notificationsInfo(userId));
                break;
            }
            case "users/user_notifications_list.json": {
                requireUser(user);
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> notification : notifications) {
                    if (userId.equals(notification.get("user_id"))) {
                        mine.add(notification);
                    }
                }
                Map<String, Object> listAnswer = new HashMap<>();
                listAnswer.put("response", page(mine, p, "skip", "limit"));
                return listAnswer;
            }
            case "users/user_notifications_mark_read.json":
                requireUser(user);
                for (Map<String, Object> notification : notifications) {
                    if (listParam(p, "notification_ids").contains(notification.get("_id"))) {
                        notification.put("read_at", Instant.now().toString());
                    }
                }
                r.put("user_notifications_info", notificationsInfo(userId));
                break;
            case "session/connect.json":
            case "session/disconnect.json": {
                requireUser(user);
                Map<String, Object> group = groups.get(String.valueOf(p.get("group_id")));
                if (group == null || !memberIds(group).contains(userId)) {
                    throw new Refused("404.0002", "group not found");
                }
                Map<String, Object> online = castMap(group.computeIfAbsent("online", k -> new LinkedHashMap<>()));
                boolean connect = path.equals("session/connect.json");
                if (connect) {
                    online.put(userId, p.get("session_id"));
                    group.put("last_online_at", Instant.now().toString());
                    Map<String, Object> times = new HashMap<>();
                    times.put("group_last_online_at", group.get("last_online_at"));
                    times.put("user_last_connected_at", Instant.now().toString());
                    times.put("group_user_ids_to_call", listParam(p, "user_ids_to_call"));
                    r.put("group_connection_times", times);
                } else {
                    online.remove(userId);
                    r.put("group_went_offline", online.isEmpty());
                }
                announce(group, userId, connect ? "user_connected_to_group" : "user_disconnected_from_group");
                break;
            }
            case "groups/send_message_to_groups_as_user.json":
                requireUser(user);
                for (Object envelope : listParam(p, "envelops")) {
                    Map<String, Object> group = groups.get(String.valueOf(castMap(envelope).get("group_id")));
                    if (group == null || !memberIds(group).contains(userId) || chatHost == null) {
                        throw new Refused("400.0015", "no such chat");
                    }
                    for (Map<String, Object> message : castList(castMap(envelope).get("messages"))) {
                        try {
                            chatHost.post((String) group.get("ejabberd_room_jid"), userId, user.get("first_name") + " " + user.get("last_name"), GSON.toJson(message));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                break;
            case "session/start.json": {
                requireUser(user);
                Map<String, Object> session = new HashMap<>();
                session.put("_id", UUID.randomUUID().toString());
                session.put("expiration", Instant.now().plusSeconds(3600).toString());
                r.put("session", session);
                break;
            }
            case "session/end.json":
            case "realtime_updates/keep_alive.json":
                requireUser(user);
                break;
            case "realtime_updates/listen.json": {
                requireUser(user);
                List<Map<String, Object>> pending = updates.computeIfAbsent(userId, k -> new ArrayList<>());
                if (pending.isEmpty()) {
                    try {
                        wait(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                List<Map<String, Object>> data = new ArrayList<>();
                if (!pending.isEmpty()) {
                    data.add(Map.of("rt_info", channel("UG"), "messages", new ArrayList<>(pending)));
                    pending.clear();
                }
                r.put("data", data);
                break;
            }
            case "user/groups.json": {
                requireUser(user);
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) {
                    if (memberIds(group).contains(userId) && (!"owned".equals(p.get("filter")) || userId.equals(group.get("creator")))) {
                        mine.add(group);
                    }
                }
                r.put("groups", mine);
                r.put("rt_info", channel("UG"));
                break;
            }
            case "group/create.json": {
                requireUser(user);
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("_id", UUID.randomUUID().toString());
                group.put("name", p.get("name"));
                group.put("description", p.get("description"));
                group.put("type", "default");
                group.put("max_users", 50);
                group.put("creator", userId);
                group.put("created_at", Instant.now().toString());
                group.put("ejabberd_room_jid", "group_" + group.get("_id") + "@conference." + XmppStandIn.DOMAIN);
                List<Map<String, Object>> members = new ArrayList<>();
                members.add(member(user));
                for (Object id : listParam(p, "user_ids")) {
                    if (users.containsKey(String.valueOf(id))) {
                        members.add(member(users.get(String.valueOf(id))));
                    }
                }
                group.put("users", members);
                group.put("spots_left", 50 - members.size());
                group.put("contacts", listOf());
                groups.put((String) group.get("_id"), group);
                announce(group, userId, "you_were_added_to_group");
                r.put("group", group);
                break;
            }
            case "group/join.json":
            case "group/update.json":
            case "group/leave_group.json":
            case "group/delete.json":
            case "group/report_1on1_ref_group_action.json": {
                requireUser(user);
                Map<String, Object> group = groups.get(String.valueOf(p.get("group_id")));
                if (group == null) {
                    throw new Refused("404.0002", "group not found");
                }
                List<Map<String, Object>> members = castList(group.get("users"));
                if (path.equals("group/join.json") && !memberIds(group).contains(userId)) {
                    members.add(member(user));
                    announce(group, userId, "user_added_to_group");
                } else if (path.equals("group/update.json")) {
                    for (String field : new String[]{"name", "description", "is_public", "announcements_only"}) {
                        if (p.containsKey(field)) {
                            group.put(field, p.get(field));
                        }
                    }
                } else if (path.equals("group/leave_group.json")) {
                    members.removeIf(member -> userId.equals(member.get("_id")));
                    announce(group, userId, "user_left_group");
                } else if (path.equals("group/delete.json")) {
                    if (!userId.equals(group.get("creator"))) {
                        throw new Refused("403.0001", "only the creator deletes a group");
                    }
                    announce(group, userId, "you_were_removed_from_group");
                    groups.remove(group.get("_id"));
                } else if (path.startsWith("group/report")) {
                    save(userId, "reports", new HashMap<>(p));
                }
                group.put("spots_left", 50 - members.size());
                r.put("group", group);
                break;
            }
            default:
                if (path.matches("groups/[^/.]+")) {
                    // The balancer answers at the top level: the group's media address.
                    requireUser(user);
                    Map<String, Object> group = groups.get(path.substring(7));
                    if (group == null || !memberIds(group).contains(String.valueOf(p.get("user_id")))) {
                        throw new Refused("404.0002", "group not found");
                    }
                    Map<String, Object> balancer = new HashMap<>();
                    balancer.put("groupId", group.get("_id"));
                    balancer.put("sipAddress", "sip:" + group.get("_id") + "@127.0.0.1");
                    balancer.put("wssUri", url().replace("http", "ws") + "/media");
                    balancer.put("destination", "group_id=" + group.get("_id"));
                    return balancer;
                }
                if (!answerItems(path, p, user, r)) {
                    throw new Refused("404.0001", "unknown endpoint " + path);
                }
        }
        return wrap(r);
    }

    /** Server settings: each value the SDK requires, by kind (numbers by value, texts named after their key). */
    private static final String[][] SETTING_NUMBERS = {
            {"1", "user_first_name_min_length user_last_name_min_length user_password_min_length vendor_business_name_min_length"},
            {"0", "min_invoice_discount_amount min_invoice_shipping_and_handling_amount min_invoice_tax_percent group_connection_delay"},
            {"100", "min_offer_payment_amount"},
            {"10", "job_fee_percentage max_invoice_tax_percent"},
            {"20", "explore_groups_page_size main_page_explore_section_limit messaging_page_size my_groups_page_size"
                    + " search_groups_page_size user_directory_page_size user_list_and_search_limit"},
            {"30", "call_feedback_missed_call_notification_period_sec call_feedback_missed_call_period_sec call_feedback_ringing_period_sec"
                    + " call_feedback_took_action_delay_sec consolidated_notification_refresh_time missed_call_view_limit_sec temporary_disconnected_timeout"},
            {"50", "bot_recommended_vendors_step_max_vendors default_search_radius group_photo_sharing_upload_ahead group_photo_sharing_upload_behind"
                    + " invoice_max_line_item_quantity invoice_max_line_items job_review_max_attachments max_add_as_vendor_request_bulk_selection"
                    + " max_ask_about_vendor_selection max_group_users max_user_groups max_vendor_business_categories"
                    + " mini_website_init_warning_days_before_expire mini_website_item_photo_album_max_photos"},
            {"500", "activity_comment_max_length ai_bot_custom_fact_max_len ai_bot_custom_facts_max_len ai_bot_message_max_len"
                    + " bot_choice_step_item_label_max_len bot_greeting_message_max_len bot_step_message_max_len event_type_description_max_len"
                    + " event_type_name_max_len group_name_max_length max_ask_friends_message_len mini_website_bio_max_len"
                    + " mini_website_form_item_thank_you_message_max_len mini_website_item_contact_info_address_max_len"
                    + " mini_website_item_contact_info_job_title_max_len mini_website_item_header_max_len mini_website_item_text_collapse_text_max_len"
                    + " mini_website_item_title_max_len mini_website_title_max_len product_and_service_description_max_len"
                    + " product_and_service_title_max_len social_comment_text_max_len social_post_business_categories_max_len"
                    + " social_post_links_max_len social_post_media_max_len social_post_text_max_len social_project_post_title_max_len"
                    + " user_about_me_max_length user_and_group_picture_edge_len user_collection_file_caption_max_length"
                    + " user_first_name_max_length user_last_name_max_length user_password_max_length vendor_business_name_max_length"},
            {"10000", "bulk_messages_recipients_max_len"},
            {"100000", "max_invoice_discount_amount max_invoice_shipping_and_handling_amount max_offer_payment_amount"},
            {"10485760", "job_review_file_max_bytes user_avatar_max_bytes user_collection_file_max_bytes"},
            {"1024", "group_photo_sharing_photo_width"},
            {"0.8", "group_photo_sharing_large_photo_quality group_photo_sharing_small_photo_quality"}};
    private static final String SETTING_TEXTS = "bot_about_me_step_choice_label bot_call_back_step_choice_label bot_deal_step_choice_label"
            + " bot_leave_message_step_choice_label bot_post_review_step_choice_label bot_recommended_vendors_step_choice_label"
            + " bot_schedule_meeting_step_choice_label bot_view_address_step_choice_label bot_view_business_profile_step_choice_label"
            + " bot_view_fb_link_step_choice_label bot_view_instagram_link_step_choice_label bot_view_linkedin_link_step_choice_label"
            + " bot_view_reviews_step_choice_label bot_view_schedule_step_choice_label bot_view_tiktok_link_step_choice_label"
            + " bot_view_twitter_link_step_choice_label bot_view_website_step_choice_label bot_view_whatsapp_link_step_choice_label"
            + " bot_view_work_examples_step_choice_label contact_suggest_button_label contact_suggest_disclaimer_text contact_suggest_primary_text"
            + " default_ai_bot_chat_footer default_bot_call_back_step_opening_message default_bot_choice_step_choice_opening_message"
            + " default_bot_form_step_closing_message"
            + " default_bot_leave_message_input_step_opening_message default_bot_leave_message_step_closing_message"
            + " default_bot_post_review_step_opening_message default_bot_recommended_vendors_step_opening_message"
            + " default_bot_schedule_meeting_step_opening_message default_bot_view_business_profile_step_closing_message"
            + " default_bot_view_fb_link_step_opening_message default_bot_view_instagram_link_step_opening_message"
            + " default_bot_view_linkedin_link_step_opening_message default_bot_view_reviews_step_opening_message"
            + " default_bot_view_tiktok_link_step_opening_message default_bot_view_whatsapp_link_step_opening_message"
            + " default_bot_view_witter_link_step_opening_message fb_vendor_share_link fb_vendor_share_link_he fb_vendor_share_link_ro"
            + " mini_website_about_me_item_default_title mini_website_contact_form_item_default_question_message"
            + " mini_website_contact_form_item_default_question_name mini_website_contact_form_item_default_question_phone_or_email"
            + " mini_website_contact_form_item_default_question_subject mini_website_contact_form_item_default_thank_you_message"
            + " mini_website_contact_form_item_default_title mini_website_contact_info_item_default_title mini_website_form_item_default_title"
            + " mini_website_photo_album_item_default_title mini_website_sample_theme_id mini_website_schedule_meeting_inline_item_default_title"
            + " mini_website_schedule_meeting_link_item_default_title mini_website_video_item_default_title mini_website_view_address_item_default_title"
            + " mini_website_view_reviews_item_default_title mini_website_view_schedule_item_default_title mini_website_whatsapp_link_item_default_title"
            + " mini_website_write_review_item_default_title social_share_image_card_en social_share_image_card_he social_share_image_card_ro"
            + " social_share_image_header_en social_share_image_header_he social_share_image_header_ro subscription_teaser_message";

    private Map<String, Object> settings() {
        Map<String, Object> settings = new HashMap<>();
        for (String[] numbers : SETTING_NUMBERS) {
            for (String key : numbers[1].split(" ")) {
                settings.put(key, numbers[0]);
            }
        }
        for (String key : SETTING_TEXTS.split(" ")) {
            settings.put(key, key.replace('_', ' '));
        }
        settings.put("secure_files_base_url", url());
        settings.put("guest_user_enabled", guestUsers);
        List<Map<String, Object>> policies = new ArrayList<>();
        for (String[] policy : new String[][]{{"defaultRetryPolicy", "30000"}, {"realtimeRetryPolicy", "30000"}, {"regularKeepAliveRetryPolicy", "10000"}}) {
            policies.add(Map.of("policy_name", policy[0], "request_timeout", Integer.parseInt(policy[1]), "retries_before_client_failure", 3,
                    "total_time", 60000, "failure_action", "show_dialog"));
        }
        settings.put("api_retry_policies", policies);
        return settings;
    }

    private Map<String, Object> notificationsInfo(String userId) {
        int unread = 0;
        for (Map<String, Object> notification : notifications) {
            unread += userId.equals(notification.get("user_id")) && !notification.containsKey("read_at") ? 1 : 0;
        }
        return new HashMap<>(Map.of("num_unread_notifications", unread, "show_notification_list", unread > 0));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Map<String, Object> p, String skipKey, String limitKey) {
        int skip = Integer.parseInt(String.valueOf(p.getOrDefault(skipKey, "0")));
        int limit = Integer.parseInt(String.valueOf(p.getOrDefault(limitKey, "20")));
        return items.subList(Math.min(skip, items.size()), Math.min(skip + limit, items.size()));
    }

    private Map<String, Object> channel(String type) {
        Map<String, Object> channel = new HashMap<>();
        channel.put("channel", type);
        channel.put("cursor", String.valueOf(cursor));
        channel.put("expiration", Instant.now().plusSeconds(3600).toString());
        return channel;
    }

    /** A group member: the user as the group shows it, with the time they joined. */
    private static Map<String, Object> member(Map<String, Object> user) {
        Map<String, Object> member = new HashMap<>(user);
        member.remove("ejabberd_password");
        member.put("joined_at", Instant.now().toString());
        return member;
    }

    private static List<String> memberIds(Map<String, Object> group) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> member : castList(group.get("users"))) {
            ids.add((String) member.get("_id"));
        }
        return ids;
    }

    /** Queues a users-groups update for every other member and wakes their listen calls. */
    private void announce(Map<String, Object> group, String actorId, String type) {
        cursor++;
        for (String memberId : memberIds(group)) {
            if (!memberId.equals(actorId)) {
                Map<String, Object> message = new HashMap<>();
                message.put("type", type);
                message.put("group_id", group.get("_id"));
                message.put("user_id", actorId);
                message.put("timestamp", Instant.now().toString());
                message.put("group", group);
                updates.computeIfAbsent(memberId, k -> new ArrayList<>()).add(message);
            }
        }
        notifyAll();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object value) {
        return (List<Map<String, Object>>) value;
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

    private Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new HashMap<>();
        if (phone != null) {
            user.put("phone_number", phone);
        }
        user.put("_id", UUID.randomUUID().toString());
        user.put("activated_at", Instant.now().toString());
        user.put("platform", "android");
        user.put("ejabberd_jid", user.get("_id") + "@" + XmppStandIn.DOMAIN);
        user.put("ejabberd_password", UUID.randomUUID().toString());
        users.put((String) user.get("_id"), user);
        // a new account comes with its SMS bot, replying to everyone; the setup screens start from it
        Map<String, Object> bot = new HashMap<>(Map.of("_id", UUID.randomUUID().toString(), "type", "sms", "enabled", true,
                "reply_to_contacts", true, "reply_to_non_contacts", true, "followup_enabled", false, "followup_after_min", 60));
        bot.put("reply_mode", List.of("default"));
        bot.put("start", "1");
        bot.put("steps", Map.of(
                "1", Map.of("name", "1", "type", "choice", "opening_message", "Hi! How can we help?",
                        "items", List.of(Map.of("label", "Call me back", "next", "2", "enabled", true))),
                "2", Map.of("name", "2", "type", "output", "opening_message", "We will call you back soon.")));
        // its facts: About on, the WhatsApp link off, on the user's number where there is one (a guest has none)
        final Map<String, Object> facts = new HashMap<>(Map.of("about_me", true, "whatsapp_link", false));
        if (phone != null) {
            facts.put("whatsapp_phone", phone);
        }
        bot.put("ai_facts", facts);
        collection((String) user.get("_id"), "bots").put("sms", bot);
        // its call follow-up, incoming-messages and off-hours bots, off
        collection((String) user.get("_id"), "bots").put("sms_call_followup", new HashMap<>(Map.of("_id", UUID.randomUUID().toString(),
                "type", "sms_call_followup", "enabled", false, "followup_after_min", 60)));
        collection((String) user.get("_id"), "bots").put("sms_incoming_messages", new HashMap<>(Map.of("_id", UUID.randomUUID().toString(),
                "type", "sms_incoming_messages", "enabled", false, "followup_after_min", 0)));
        collection((String) user.get("_id"), "bots").put("sms_off_hours", new HashMap<>(Map.of("_id", UUID.randomUUID().toString(),
                "type", "sms_off_hours", "enabled", false, "followup_after_min", 60)));
        // and its mini website, still off and empty
        Map<String, Object> site = new HashMap<>(Map.of("_id", UUID.randomUUID().toString(), "enabled", false, "items", List.of(), "social_links", List.of()));
        if (!themes.isEmpty()) {
            site.put("theme", themes.get(0));
        }
        collection((String) user.get("_id"), "website").put("site", site);
        // and with working hours and one meeting type, which the sign-up loads before the setup
        Map<String, Object> times = new HashMap<>();
        for (int day = 1; day <= 5; day++) {
            times.put(String.valueOf(day), List.of(Map.of("start_time", Map.of("hour", 9, "minute", 0, "second", 0),
                    "end_time", Map.of("hour", 17, "minute", 0, "second", 0))));
        }
        String scheduleId = UUID.randomUUID().toString();
        collection((String) user.get("_id"), "schedules").put(scheduleId, new HashMap<>(Map.of("_id", scheduleId,
                "timezone", "UTC", "weekdays", List.of(1, 2, 3, 4, 5), "times", times)));
        String typeId = UUID.randomUUID().toString();
        collection((String) user.get("_id"), "event_type").put(typeId, new HashMap<>(Map.of("_id", typeId, "name", "Meeting",
                "enabled", true, "duration_min", 30, "buffer_before_min", 0, "slot_interval_min", 15,
                "locations", List.of(Map.of("kind", "phone_call", "required_by_invitee", true)), "questions", List.of())));
        return user;
    }

    private void authenticate(Map<String, Object> response, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("_id"));
        Map<String, Object> authToken = new HashMap<>();
        authToken.put("access_token", token);
        authToken.put("refresh_token", UUID.randomUUID().toString());
        refreshTokens.put((String) authToken.get("refresh_token"), (String) user.get("_id"));
        authToken.put("expires_at", Instant.now().plusSeconds(86400).toString());
        response.put("auth_token", authToken);
        response.put("user", user);
    }

    /** The plans offered, as the app's purchase code asks for them: list, id key, product id, price in USD. */
    private static final String[][] PLANS = {
            {"eligible_subscription_plans", "google_play_subscription_id", "premium_monthly", "4.99"},
            {"eligible_subscription_plans", "google_play_subscription_id", "premium_yearly", "39.99"},
            {"eligible_products", "google_play_product_id", "premium_lifetime", "99.99"},
            {"eligible_paypal_products", "paypal_product_id", "paypal_premium_lifetime", "99.99"}};

    /** The user's subscription state: the plans offered, and a private subscription only when a test's own call set it. */
    private Map<String, Object> subscriptionState(String userId) {
        Map<String, Object> state = new HashMap<>();
        if (Boolean.TRUE.equals(paid.get(userId))) {
            Map<String, Object> subscription = new HashMap<>();
            subscription.put("status", "active");
            subscription.put("active", true);
            state.put("private_user_subscription", subscription);
        }
        for (String[] plan : PLANS) {
            Map<String, Object> offered = new HashMap<>();
            offered.put("_id", plan[2]);
            offered.put("type", plan[1].startsWith("paypal") ? "paypal" : "google_play");
            offered.put("tier", "premium");
            offered.put("title", plan[2].replace('_', ' '));
            offered.put(plan[1], plan[2]);
            offered.put("price_usd", plan[3]);
            castList(state.computeIfAbsent(plan[0], k -> new ArrayList<>())).add(offered);
        }
        return state;
    }

    /** Of the stat types asked for: the numbers answered at least once, and twice or more. */
    private Map<String, Object> autoreplyStats(String userId, List<?> types) {
        int once = 0;
        int twice = 0;
        for (Map<String, Object> number : stored(userId, "autoreplied_numbers")) {
            int replies = ((Number) number.get("replies")).intValue();
            once += replies >= 1 ? 1 : 0;
            twice += replies >= 2 ? 1 : 0;
        }
        Map<String, Object> stats = new HashMap<>();
        stats.put("autoreplied_to_number_at_least_once", once);
        stats.put("autoreplied_to_number_twice_or_more", twice);
        stats.keySet().retainAll(types);
        return stats;
    }

    /** The name the app shows: the first and last names the account holds. */
    private static void setDisplayName(Map<String, Object> user) {
        String name = ((user.get("first_name") != null ? user.get("first_name") : "") + " "
                + (user.get("last_name") != null ? user.get("last_name") : "")).trim();
        if (name.isEmpty()) {
            user.remove("display_name");
        } else {
            user.put("display_name", name);
        }
    }

    private Map<String, Object> aiLimits(Map<String, Object> user) {
        Map<String, Object> limits = new HashMap<>();
        limits.put("daily_ai_bot_chat_answers_left", user.getOrDefault("ai_answers_left", AI_DAILY_ANSWERS));
        limits.put("ai_bot_chat_daily_max_answer_count", AI_DAILY_ANSWERS);
        limits.put("ai_bot_chat_max_answer_count", AI_DAILY_ANSWERS);
        limits.put("ai_bot_chat_disabled", false);
        return limits;
    }

    /** The bot promo footer made for the account when first asked, kept: a link to its mini website here. */
    private String promoFooter(String userId) {
        return promoFooters.computeIfAbsent(userId, id -> "Answered by my assistant, get yours: " + url() + "/site/" + id);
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
                    String type = entry.getKey().replace("sms_bot", "sms");
                    // an update changes the fields it sends; a new bot has no follow-up delay
                    Map<String, Object> bot = new HashMap<>(bots.getOrDefault(type, Map.of("followup_after_min", 0)));
                    bot.putAll(castMap(entry.getValue()));
                    bot.put("type", type);
                    bot.putIfAbsent("_id", UUID.randomUUID().toString());
                    bots.put(type, bot);
                }
            }
            if (p.get("mini_website") instanceof Map) {
                Map<String, Object> site = new HashMap<>(collection(userId, "website").getOrDefault("site", Map.of()));
                site.putAll(castMap(p.get("mini_website")));
                // the theme the app sets (a design picked or edited) comes as custom_theme and becomes the site's theme
                if (site.get("custom_theme") instanceof Map) {
                    site.put("theme", site.remove("custom_theme"));
                }
                site.putIfAbsent("_id", UUID.randomUUID().toString());
                for (Object item : site.get("items") instanceof List ? (List<?>) site.get("items") : listOf()) {
                    castMap(item).putIfAbsent("_id", UUID.randomUUID().toString());
                }
                collection(userId, "website").put("site", site);
            }
        }
        List<Map<String, Object>> botList = new ArrayList<>(bots.values());
        Map<String, Object> sync = new HashMap<>();
        sync.put("bots", botList);
        Map<String, Object> payload = new HashMap<>();
        payload.put("ms_term_messages", List.of("STOP"));
        payload.put("ms_trigger_menu_labels", listOf());
        if (Boolean.TRUE.equals(p.get("generate_bot_promo_footer"))) {
            payload.put("bot_promo_footer", promoFooter(userId));
        }
        sync.put("data", Map.of("payload", payload));
        r.put("bots_sync", sync);
        if (!path.equals("bots/sync.json")) {
            r.put("bots", botList);
            r.put("mini_website", collection(userId, "website").get("site"));
            r.put("schedules", stored(userId, "schedules"));
            if (p.containsKey("return_autoreply_stats_types")) {
                r.put("autoreply_stats", autoreplyStats(userId, listParam(p, "return_autoreply_stats_types")));
            }
            if (p.get("bulk_messages") instanceof Map) {
                List<Map<String, Object>> messages = stored(userId, "bulk_messages");
                int limit = ((Number) castMap(p.get("bulk_messages")).getOrDefault("limit", 3)).intValue();
                r.put("bulk_message_results", new HashMap<>(Map.of("results", messages.subList(0, Math.min(limit, messages.size())))));
            }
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
                // a mass message has its own bot, made with it; an update changes the bot's fields it sends
                Map<String, Object> bot = new HashMap<>(Map.of("_id", UUID.randomUUID().toString(), "type", "bulk_message", "enabled", true));
                for (Object fields : new Object[]{item.get("bot"), p.get("bot")}) {
                    if (fields instanceof Map) {
                        bot.putAll(castMap(fields));
                    }
                }
                for (Map.Entry<String, Object> field : p.entrySet()) {
                    if (!field.getKey().equals("x_token") && !field.getKey().equals(k[2]) && !field.getKey().endsWith("recipients")
                            && !field.getKey().equals("removed_recipient_ids")) {
                        item.put(field.getKey(), field.getValue());
                    }
                }
                if (kind.equals("bulk_messages")) {
                    item.put("bot", bot);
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
                placeAfter(items, String.valueOf(id), String.valueOf(p.get("after_" + k[2])));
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
                    if (kind.equals("sent_bulk_messages")) {
                        // a recipient already there takes the send status it comes with; a new one is pending ("0")
                        added.putIfAbsent("s", "0");
                    }
                    Map<String, Object> known = recipients.stream()
                            .filter(r -> r.get("i") != null && r.get("i").equals(added.get("i"))).findFirst().orElse(null);
                    if (known != null) {
                        known.putAll(added);
                    } else {
                        recipients.add(added);
                    }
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
            Map<String, Integer> counts = new HashMap<>();
            for (Map<String, Object> recipient : recipients) {
                counts.merge(String.valueOf(recipient.get("s")), 1, Integer::sum);
            }
            item.put("recipient_count_per_status", counts);
        }
    }

    /**
     * A user field as sent: flags ("1"/"0") become booleans, category and place ids the categories
     * and the place.
     */
    private void setUserField(Map<String, Object> user, String key, Object value) {
        if (key.startsWith("is_") && ("1".equals(value) || "0".equals(value))) {
            value = "1".equals(value);
        } else if (key.equals("vendor_business_categories") && value instanceof List) {
            List<Object> named = new ArrayList<>();
            for (Object id : (List<?>) value) {
                if (categories.containsKey(String.valueOf(id))) {
                    named.add(categories.get(String.valueOf(id)));
                }
            }
            value = named;
        } else if (key.endsWith("_address_place_id") && places.containsKey(String.valueOf(value))) {
            user.put(key.replace("_place_id", ""), places.get(String.valueOf(value)));
        }
        user.put(key, value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    private static List<Object> listOf() {
        return new ArrayList<>();
    }

    /** A form field that carries JSON (an object or a list) is kept as what it encodes. */
    private static Object jsonOrText(Object value) {
        String text = String.valueOf(value).trim();
        try {
            return text.startsWith("{") || text.startsWith("[") ? GSON.fromJson(text, Object.class) : value;
        } catch (com.google.gson.JsonSyntaxException plainText) {
            return value;
        }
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

    /** A post as this user sees it: whether the user likes it. */
    private static Map<String, Object> seenBy(Map<String, Object> post, String userId) {
        Map<String, Object> seen = new HashMap<>(post);
        seen.put("is_liked_by_user", post.get("liked_by") instanceof List && ((List<?>) post.get("liked_by")).contains(userId));
        return seen;
    }

    /** A saved contact as UserContact reads it: its id, names and first phone number. */
    private static Map<String, Object> savedContact(Map.Entry<String, Map<String, Object>> contact) {
        Map<String, Object> saved = new HashMap<>(contact.getValue());
        saved.put("_id", contact.getKey());
        if (saved.get("phone_numbers") instanceof List && !((List<?>) saved.get("phone_numbers")).isEmpty()) {
            saved.putAll(castMap(((List<?>) saved.get("phone_numbers")).get(0)));
        }
        return saved;
    }

    /** Puts a stored item right after another, or first when there is no such other. */
    private static void placeAfter(Map<String, Map<String, Object>> items, String id, String afterId) {
        Map<String, Object> moved = items.remove(id);
        Map<String, Map<String, Object>> rest = new LinkedHashMap<>(items);
        items.clear();
        if (moved != null && !rest.containsKey(afterId)) {
            items.put(id, moved);
        }
        for (Map.Entry<String, Map<String, Object>> entry : rest.entrySet()) {
            items.put(entry.getKey(), entry.getValue());
            if (moved != null && entry.getKey().equals(afterId)) {
                items.put(id, moved);
            }
        }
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
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(body, params);
        } else if (contentType.startsWith("multipart/form-data")) {
            // Parts are cut on the raw bytes (as ISO-8859-1 text); a file part keeps its bytes and name.
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int nameStart = part.indexOf("name=\"");
                int valueStart = part.indexOf("\r\n\r\n");
                if (nameStart >= 0 && valueStart >= 0) {
                    String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
                    byte[] value = part.substring(valueStart + 4, Math.max(valueStart + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                    int fileName = part.indexOf("filename=\"");
                    params.put(name, fileName >= 0 ? value : new String(value, StandardCharsets.UTF_8));
                    if (fileName >= 0) {
                        params.put(name + "_filename", part.substring(fileName + 10, part.indexOf('"', fileName + 10)));
                    }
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
