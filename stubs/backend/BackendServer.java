/*
 * Stands in for the app's backend (the /app_admin/api/ endpoints that retrofit.ApiInterface2
 * declares) and for its SMS gateway (/api/sendotp.php, called through Volley by SignUp__ and
 * SignupDialog). Neither outside service can be had here. Everything is computed from the seed data
 * (classpath resource /backend/seed.json) and from the requests received: users, login tokens,
 * vehicles, orders and their tasks live in memory.
 *
 * Run:   java -cp <classes>:<gson> backend.BackendServer [port]   (default port 18080, or -Dbackend.port)
 * Tests: BackendServer.start(port) ... stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** Page size of categories and vieworder: a phone screen's worth (the seed's 12 categories make 2 pages). */
    static final int PAGE_SIZE = 10;

    private static final String API = "/app_admin/api/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private String imageRoot;

    // state, rebuilt from the seed by reset()
    private JsonObject seed;
    private Map<String, JsonObject> users;          // phone -> user
    private Map<String, String> tokens;             // token -> phone
    private Map<String, String> sms;                // mobile -> last delivered message
    private int nextVehicleId;
    private int nextOrderId;
    private int nextTaskId;
    private String answerEndpoint, answerBody;      // answerNext: a reply a test sets for the next request
    private int answerCode;

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "18080"));
        start(port);
        System.out.println("Backend and SMS gateway stand-in on http://127.0.0.1:" + port
                + "/ (API root http://127.0.0.1:" + port + API + ")");
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the seed data. */
    public static BackendServer start(int port) {
        BackendServer backend = new BackendServer();
        backend.reset();
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException("cannot listen on 127.0.0.1:" + port, e);
        }
        backend.imageRoot = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/images/";
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops all state (users, tokens, vehicles, orders, SMS) and reloads the seed data. */
    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        sms = new HashMap<>();
        nextVehicleId = 1;
        nextOrderId = 1;
        nextTaskId = 1;
        answerEndpoint = null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject seeded = e.getAsJsonObject();
            newUser(seeded.get("phone").getAsString(), seeded.get("name").getAsString(),
                    seeded.get("password").getAsString(), seeded.get("email").getAsString());
        }
    }

    /** The last SMS delivered to that number (decoded text), or null. */
    public synchronized String lastSms(String mobile) {
        return sms.get(mobile);
    }

    /**
     * A copy of the stored user with that phone, or null: phone, password, name, email,
     * device_token (null until add_token), vehicles (as viewvehicles gives them) and orders (as
     * vieworder gives them, plus each order's "tasks").
     */
    public synchronized JsonObject user(String phone) {
        JsonObject user = users.get(phone);
        return user == null ? null : user.deepCopy();
    }

    /** The back office's decision on an order: "0" in process, "1" rejected, any other accepted. */
    public synchronized void setOrderStatus(String orderId, String status) {
        for (JsonObject user : users.values()) {
            JsonObject order = find(user.getAsJsonArray("orders"), "order_id", orderId);
            if (order != null) {
                order.addProperty("order_status", status);
            }
        }
    }

    /** The next request to that endpoint gets this status and raw body in place of its answer. */
    public synchronized void answerNext(String endpoint, int code, String body) {
        answerEndpoint = endpoint;
        answerCode = code;
        answerBody = body;
    }

    // ---------------------------------------------------------------------------------------------

    private static class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply reply(int code, JsonObject body) {
        return new Reply(code, body);
    }

    private static Reply message(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(code, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params, false);
            Reply reply;
            if (path.equals("/api/sendotp.php")) {
                // The app puts the mobile number into the URL unencoded ("+91..."), so a "+" there is
                // the plus sign itself; the message is form-encoded (URLEncoder).
                Map<String, String> mobile = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), mobile, true);
                params.put("mobile", mobile.get("mobile"));
                reply = sendOtp(params);
            } else if (path.startsWith(API)) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params, false);
                synchronized (this) {
                    if (path.equals(API + answerEndpoint)) {
                        answerEndpoint = null;
                        send(exchange, answerCode, "application/json; charset=utf-8",
                                answerBody.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    reply = api(exchange.getRequestMethod(), path.substring(API.length()), params,
                            exchange.getRequestHeaders().getFirst("Authorization"));
                }
            } else {
                reply = message(404, "Not found");
            }
            send(exchange, reply.code, "application/json; charset=utf-8",
                    gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(message(500, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply api(String method, String endpoint, Map<String, String> p, String authorization) {
        boolean get = method.equals("GET");
        switch (endpoint) {
            // public endpoints
            case "checklogin":
                if (get) break;
                return users.containsKey(p.get("phone")) ? status(200, "User exists") : status(202, "User not registered");
            case "register1":
                if (get) break;
                return register(p);
            case "login":
                if (get) break;
                return login(p);
            case "forgotpassword":
                if (get) break;
                return forgotPassword(p);
            case "brands":
                if (!get) break;
                return brands();
            case "carsbybrands":
                if (get) break;
                return carsByBrand(p.get("brand_id"));
            case "timeslot":
                if (!get) break;
                JsonObject slots = new JsonObject();
                slots.add("time_slot", seed.getAsJsonArray("time_slots").deepCopy());
                return reply(200, slots);
            case "banners":
                if (!get) break;
                return banners();
            case "categories":
                if (!get) break;
                return categories(p.get("page"));
            case "servicesbycat":
                if (get) break;
                return servicesByCategory(p.get("cat_id"));
            case "servicedetails":
                if (get) break;
                return serviceDetails(p.get("service_id"));
            case "relatedservices":
                if (get) break;
                return relatedServices(p.get("service_id"));
            case "facts":
                if (!get) break;
                return html(seed.get("facts").getAsString());
            case "privacypolicy":
                if (!get) break;
                return html(seed.get("privacy_policy").getAsString());
            // user endpoints
            case "add_token":
            case "viewprofile":
            case "updateprofile":
            case "updatepassword":
            case "viewvehicles":
            case "addvehicles":
            case "updatevehicle":
            case "deletevehicle":
            case "addorder":
            case "vieworder":
            case "vieworderdetails":
            case "viewtask":
                if (get) break;
                JsonObject user = userFor(authorization);
                if (user == null) {
                    return message(401, "Unauthenticated");
                }
                return userApi(endpoint, user, p);
            default:
                return message(404, "Not found");
        }
        return message(405, "Method not allowed");
    }

    private Reply userApi(String endpoint, JsonObject user, Map<String, String> p) {
        switch (endpoint) {
            case "add_token":
                user.addProperty("device_token", p.get("access_token"));
                return message(202, "Device token saved");
            case "viewprofile":
                JsonObject data = new JsonObject();
                data.addProperty("phone", str(user, "phone"));
                data.addProperty("name", str(user, "name"));
                data.addProperty("email", str(user, "email"));
                JsonObject profile = new JsonObject();
                profile.add("data", data);
                return reply(200, profile);
            case "updateprofile":
                if (p.containsKey("name")) user.addProperty("name", p.get("name"));
                if (p.containsKey("email")) user.addProperty("email", p.get("email"));
                return message(200, "Profile updated successfully");
            case "updatepassword":
                if (!str(user, "password").equals(p.get("old_pass")) || p.get("new_pass") == null) {
                    return message(400, "Old password is incorrect");
                }
                user.addProperty("password", p.get("new_pass"));
                return message(200, "Password changed successfully");
            case "viewvehicles":
                JsonArray vehicles = user.getAsJsonArray("vehicles");
                if (vehicles.size() == 0) {
                    return message(202, "No vehicle added");
                }
                JsonObject list = new JsonObject();
                list.add("data", vehicles.deepCopy());
                return reply(200, list);
            case "addvehicles":
                JsonObject vehicle = new JsonObject();
                vehicle.addProperty("id", String.valueOf(nextVehicleId++));
                fillVehicle(vehicle, p);
                user.getAsJsonArray("vehicles").add(vehicle);
                return message(200, "Vehicle added successfully");
            case "updatevehicle":
                JsonObject stored = find(user.getAsJsonArray("vehicles"), "id", p.get("vehicle_id"));
                if (stored == null) {
                    return message(400, "Vehicle not found");
                }
                fillVehicle(stored, p);
                return message(200, "Vehicle updated successfully");
            case "deletevehicle":
                JsonObject removed = find(user.getAsJsonArray("vehicles"), "id", p.get("vehicle_id"));
                if (removed == null) {
                    return message(400, "Vehicle not found");
                }
                user.getAsJsonArray("vehicles").remove(removed);
                return message(200, "Vehicle removed successfully");
            case "addorder":
                return addOrder(user, p);
            case "vieworder":
                return viewOrders(user, p.get("page"));
            case "vieworderdetails":
                JsonObject order = find(user.getAsJsonArray("orders"), "order_id", p.get("order_id"));
                if (order == null) {
                    return message(400, "Order not found");
                }
                JsonObject details = new JsonObject();
                details.add("data", withoutTasks(order));
                return reply(200, details);
            default: // viewtask
                JsonObject ordered = find(user.getAsJsonArray("orders"), "order_id", p.get("order_id"));
                if (ordered == null) {
                    return message(400, "Order not found");
                }
                JsonObject tasks = new JsonObject();
                tasks.add("tasks", ordered.getAsJsonArray("tasks").deepCopy());
                return reply(200, tasks);
        }
    }

    // ---- users -------------------------------------------------------------------------------

    private JsonObject newUser(String phone, String name, String password, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.add("device_token", null);
        user.add("vehicles", new JsonArray());
        user.add("orders", new JsonArray());
        users.put(phone, user);
        return user;
    }

    private Reply status(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", code);
        body.addProperty("message", message);
        return reply(code, body);
    }

    private Reply register(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || p.get("name") == null || p.get("password") == null || p.get("email") == null) {
            return message(400, "Please fill all the fields");
        }
        if (users.containsKey(phone)) {
            return message(400, "This phone number is already registered");
        }
        newUser(phone, p.get("name"), p.get("password"), p.get("email"));
        return token(phone);
    }

    private Reply login(Map<String, String> p) {
        JsonObject user = users.get(p.get("phone"));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return message(401, "Invalid phone number or password");
        }
        return token(str(user, "phone"));
    }

    private Reply forgotPassword(Map<String, String> p) {
        JsonObject user = users.get(p.get("phone"));
        if (user == null) {
            return message(400, "This phone number is not registered");
        }
        if (p.get("password") == null) {
            return message(400, "Please fill all the fields");
        }
        user.addProperty("password", p.get("password"));
        return token(str(user, "phone"));
    }

    private Reply token(String phone) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), phone);
        JsonObject body = new JsonObject();
        body.addProperty("token", token.toString());
        return reply(200, body);
    }

    private JsonObject userFor(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String phone = tokens.get(authorization.substring("Bearer ".length()).trim());
        return phone == null ? null : users.get(phone);
    }

    // ---- catalogue -----------------------------------------------------------------------------

    private Reply brands() {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(brand, "id"));
            item.addProperty("brand_name", str(brand, "brand_name"));
            item.addProperty("brand_logo", image(str(brand, "brand_logo")));
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return reply(200, body);
    }

    private Reply carsByBrand(String brandId) {
        JsonObject brand = find(seed.getAsJsonArray("brands"), "id", brandId);
        if (brand == null || brand.getAsJsonArray("cars").size() == 0) {
            return message(202, "No cars found for this brand");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : brand.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(car, "id"));
            item.addProperty("model_number", str(car, "model_number"));
            item.addProperty("icon", image(str(car, "icon")));
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return reply(200, body);
    }

    private Reply banners() {
        JsonArray banner = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("image", image(str(item, "image")));
            banner.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("banner", banner);
        body.addProperty("phone", str(seed.getAsJsonObject("contact"), "phone"));
        body.addProperty("email", str(seed.getAsJsonObject("contact"), "email"));
        return reply(200, body);
    }

    private Reply categories(String page) {
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(category, "id"));
            item.addProperty("category_name", str(category, "category_name"));
            item.addProperty("category_image", image(str(category, "category_image")));
            all.add(item);
        }
        return reply(200, page(all, page));
    }

    private Reply servicesByCategory(String catId) {
        JsonObject category = find(seed.getAsJsonArray("categories"), "id", catId);
        if (category == null) {
            return message(400, "Category not found");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("services")) {
            data.add(serviceItem(e.getAsJsonObject()));
        }
        return reply(200, wholeList(data));
    }

    private Reply serviceDetails(String serviceId) {
        JsonObject service = service(serviceId);
        if (service == null) {
            return message(400, "Service not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(service, "id"));
        data.addProperty("service_title", str(service, "service_title"));
        data.addProperty("service_status", str(service, "service_status"));
        data.addProperty("main_description", str(service, "main_description"));
        data.addProperty("primary_image", image(str(service, "primary_image")));
        JsonArray optional = new JsonArray();
        int n = 1;
        for (JsonElement e : service.getAsJsonArray("optional_images")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(service, "id") + "-" + n++);
            item.addProperty("image", image(e.getAsString()));
            optional.add(item);
        }
        data.add("optional_images", optional);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return reply(200, body);
    }

    private Reply relatedServices(String serviceId) {
        JsonObject service = service(serviceId);
        if (service == null) {
            return message(400, "Service not found");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : categoryOf(serviceId).getAsJsonArray("services")) {
            if (!str(e.getAsJsonObject(), "id").equals(serviceId)) {
                data.add(serviceItem(e.getAsJsonObject()));
            }
        }
        return reply(200, wholeList(data));
    }

    private JsonObject serviceItem(JsonObject service) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(service, "id"));
        item.addProperty("service_title", str(service, "service_title"));
        item.addProperty("service_status", str(service, "service_status"));
        item.addProperty("short_description", str(service, "short_description"));
        item.addProperty("primary_image", image(str(service, "primary_image")));
        return item;
    }

    private JsonObject service(String serviceId) {
        JsonObject category = categoryOf(serviceId);
        return category == null ? null : find(category.getAsJsonArray("services"), "id", serviceId);
    }

    private JsonObject categoryOf(String serviceId) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (find(e.getAsJsonObject().getAsJsonArray("services"), "id", serviceId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply html(String html) {
        JsonObject body = new JsonObject();
        body.addProperty("data", html);
        return reply(200, body);
    }

    // ---- vehicles and orders -------------------------------------------------------------------

    private static void fillVehicle(JsonObject vehicle, Map<String, String> p) {
        for (String key : new String[]{"brand_id", "car_id", "brand_name", "model_number", "vehicle_number",
                "parking_area", "address", "time_slot"}) {
            vehicle.addProperty(key, p.get(key));
        }
        if (!vehicle.has("selected_addon")) {
            vehicle.add("selected_addon", new JsonArray());
        }
    }

    private Reply addOrder(JsonObject user, Map<String, String> p) {
        JsonObject service = service(p.get("service_id"));
        if (service == null) {
            return message(400, "Service not found");
        }
        JsonArray ids;
        try {
            ids = JsonParser.parseString(String.valueOf(p.get("vehicle_id"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return message(400, "vehicle_id must be a JSON array of vehicle ids");
        }
        JsonArray vehicleData = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject vehicle = find(user.getAsJsonArray("vehicles"), "id", id.getAsString());
            if (vehicle == null) {
                return message(400, "Vehicle " + id.getAsString() + " not found");
            }
            JsonObject item = new JsonObject();
            item.addProperty("vehicle_id", str(vehicle, "id"));
            for (String key : new String[]{"brand_name", "model_number", "vehicle_number", "parking_area",
                    "address", "time_slot"}) {
                item.add(key, vehicle.get(key));
            }
            vehicleData.add(item);
        }
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        int id = nextOrderId++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_id", "VOI" + (1000 + id));
        order.addProperty("order_date", date);
        order.addProperty("name", str(user, "name"));
        order.addProperty("phone", str(user, "phone"));
        order.addProperty("order_status", "0");
        order.addProperty("service_title", str(service, "service_title"));
        order.addProperty("service_image", image(str(service, "primary_image")));
        order.add("vehicle_data", vehicleData);
        JsonArray tasks = new JsonArray();
        for (JsonElement name : service.getAsJsonArray("tasks")) {
            JsonObject task = new JsonObject();
            task.addProperty("id", String.valueOf(nextTaskId++));
            task.addProperty("task_name", name.getAsString());
            task.addProperty("task_date", date);
            task.addProperty("task_status", "1");
            tasks.add(task);
        }
        order.add("tasks", tasks);
        user.getAsJsonArray("orders").add(order);
        return message(200, "Order placed successfully");
    }

    private Reply viewOrders(JsonObject user, String page) {
        JsonArray orders = user.getAsJsonArray("orders");
        if (orders.size() == 0) {
            return message(202, "No orders found");
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            newestFirst.add(withoutTasks(orders.get(i).getAsJsonObject()));
        }
        return reply(200, page(newestFirst, page));
    }

    private static JsonObject withoutTasks(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("tasks");
        return copy;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** {"data": the items of that page (1-based, PAGE_SIZE each), "meta": {current_page, last_page}} */
    private static JsonObject page(JsonArray all, String page) {
        int current = 1;
        try {
            current = Integer.parseInt(page);
        } catch (NumberFormatException e) {
            // no or bad page: the first one
        }
        int last = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < current * PAGE_SIZE; i++) {
            data.add(all.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", current);
        meta.addProperty("last_page", last);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    /** An unpaged list in the paged shape: meta says page 1 of 1. */
    private static JsonObject wholeList(JsonArray data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", 1);
        meta.addProperty("last_page", 1);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String image(String name) {
        return imageRoot + name;
    }

    // ---- SMS gateway ---------------------------------------------------------------------------

    private Reply sendOtp(Map<String, String> p) {
        JsonObject body = new JsonObject();
        String authkey = p.get("authkey");
        String mobile = p.get("mobile");
        if (authkey == null || authkey.isEmpty()) {
            body.addProperty("type", "error");
            body.addProperty("message", "authkey is missing");
        } else if (mobile == null || !mobile.matches("\\+91[0-9]{10}")) {
            body.addProperty("type", "error");
            body.addProperty("message", "mobile must be +91 followed by 10 digits");
        } else {
            String text = p.get("message");
            System.out.println("SMS to " + mobile + ": " + text);
            synchronized (this) {
                sms.put(mobile, text);
            }
            body.addProperty("type", "success");
        }
        return reply(200, body);
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    /** Parses a=b&c=d into params; keepPlus leaves "+" as a plus sign instead of a space. */
    private static void parseForm(String raw, Map<String, String> params, boolean keepPlus) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (keepPlus) {
                value = value.replace("+", "%2B");
            }
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A 16x16 single-colour PNG whose colour follows the requested path. */
    private static byte[] placeholderPng(String path) throws IOException {
        int size = 16;
        int rgb = path.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
