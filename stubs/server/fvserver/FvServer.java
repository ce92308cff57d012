/*
 * Stand-in for the FanValley web service, which can't be had. A small working replacement that
 * the app reaches through FvConsts.BASE_URL (key "ws" of fanvalley.properties). It serves:
 *  - the Retrofit API under /v3 (auth, users/me, clubs, posts, comments, cards, statistics),
 *  - the raw OkHttp token refresh at /oauth2/token,
 *  - the Apache HttpClient calls of FanValleyService, signed "FV2-user-<uid>-<md5>":
 *    /v3/game/{id}/live, /v3/club/{id}/standing, /user/{id}/prediction[/win|/lose],
 *  - the pages WebActivity opens (/v3/terms, /v3/policy, /v3/licenses) and the seed's articles,
 *  - the images (/images/*.png) and the uploaded photos (/uploads/...).
 * State lives in memory, seeded from data.json and images/ beside this folder (system property
 * fvserver.data, default stubs/server). It listens on 127.0.0.1 only. Start it from the repo root:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.3.1/gson-2.3.1.jar stubs/server/fvserver/FvServer.java 8080
 * and set ws=http://127.0.0.1:8080 in fanvalley.properties.
 * Points: 10 per day on which the user registers, signs in, refreshes the session or loads the
 * profile; 5 per answered (not dismissed) card; 20 per correct score prediction (a SLOT answer equal
 * to the match's final score).
 */
package fvserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FvServer implements HttpHandler {

    static final int CLIENT_ID = 123456781;
    static final String REQUEST_SECRET = "YOUR_REQUEST_SECRET";
    static final long EXPIRES_IN = 365L * 24 * 3600;
    /** Each answer leaves after this delay, as over a network: the app never gets one back within its own click. */
    static final long LATENCY_MS = 25;
    static final int POSTS_PAGE = 5, CLUBS_PAGE = 2, DEFAULT_PAGE = 20, RECOMMENDED = 5, SLOT_MAX = 9;
    static final int LOGIN_POINTS = 10, CARD_POINTS = 5, PREDICTION_POINTS = 20;
    /** Keys whose values starting with "/" are paths of this server, sent as absolute URLs. */
    static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList("path", "url", "detailButtonURL", "shareURL"));

    // Club, Match and User read the keys of data.json by name.
    static class Club { int id, league, followers; String name, logo; }
    static class Match {
        int id, league, home, away;
        int[] score;
        long date;
        String venue, extraInformation;
        int score(int side) { return score == null ? -1 : score[side]; }
    }
    static class Session { String access, refresh; int user; }
    static class Comment { int id, post, user; String text; long at; }
    static class Blob { String type; byte[] data; }
    static class User {
        int id;
        String firstName, lastName, photo, cover, badge, city, country, token, pushToken;
        Set<Integer> clubs = new LinkedHashSet<>();
        /** Card id -> answer, in answering order; null for a dismissed card. */
        final Map<Integer, JsonArray> done = new LinkedHashMap<>();
        final Set<Long> days = new TreeSet<>();
    }
    static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();
    }
    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final Path dir;
    private final long base = System.currentTimeMillis() / 3600000L * 3600L;
    private final Map<String, String> countries = new HashMap<>();
    private final Map<Integer, JsonObject> leagues = new HashMap<>();
    private final Map<Integer, Club> clubs = new LinkedHashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private final Map<Integer, JsonArray> live = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, JsonObject> pages = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Blob> uploads = new HashMap<>();
    private int nextUser = 100, nextComment = 1, nextUpload = 1;
    private final HttpServer server;
    /** One request at a time, answered in the order they came. */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final List<String> requests = new ArrayList<>();
    private boolean printRequests;

    private FvServer(int port, Path dir) throws IOException {
        this.dir = dir;
        load(new JsonParser().parse(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed of the data directory. */
    public static FvServer start(int port) throws IOException {
        return new FvServer(port, Paths.get(System.getProperty("fvserver.data", "stubs/server")));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The requests answered since the last call, as "METHOD /path STATUS". */
    public synchronized List<String> takeRequests() {
        List<String> taken = new ArrayList<>(requests);
        requests.clear();
        return taken;
    }

    /** The user's cards taken off the list, card id -> answer (null when dismissed), in order. */
    public synchronized String answersOf(int userId) {
        return users.get(userId).done.toString();
    }

    public static void main(String[] args) throws IOException {
        FvServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.printRequests = true;
        System.out.println("FanValley stand-in listening; use ws=http://127.0.0.1:" + s.getPort());
    }

    // ---------------------------------------------------------------- seed

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("countries"))
            countries.put(str(e, "code"), str(e, "name"));
        for (JsonElement e : seed.getAsJsonArray("leagues"))
            leagues.put(num(e, "id"), e.getAsJsonObject());
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("clubs")) {
            Club c = gson.fromJson(e, Club.class);
            clubs.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            Match m = gson.fromJson(e, Match.class);
            m.date = at(e);
            matches.add(m);
        }
        matches.sort((a, b) -> Long.compare(a.date, b.date));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("live").entrySet())
            live.put(Integer.valueOf(e.getKey()), e.getValue().getAsJsonArray());
        for (JsonElement e : seed.getAsJsonArray("posts"))
            posts.add(e.getAsJsonObject());
        posts.sort((a, b) -> Long.compare(postDate(b), postDate(a)));
        for (JsonElement e : seed.getAsJsonArray("cards"))
            cards.put(num(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.id, u);
            accounts.put(u.token, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            Comment c = new Comment();
            c.id = nextComment++;
            c.post = num(e, "post");
            c.user = num(e, "user");
            c.text = str(e, "text");
            c.at = at(e);
            comments.add(c);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet())
            pages.put(e.getKey(), e.getValue().getAsJsonObject());
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            URI uri = ex.getRequestURI();
            synchronized (this) {
                r = route(ex.getRequestMethod(), uri.getRawPath(), query(uri.getRawQuery()), ex.getRequestHeaders(), body);
            }
        } catch (Fail f) {
            r = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            r = error(400, "bad request: " + e);
        }
        synchronized (this) {
            String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " " + r.status;
            if (printRequests)
                System.out.println(line);
            else
                requests.add(line);
        }
        try {
            Thread.sleep(LATENCY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        for (Map.Entry<String, String> h : r.headers.entrySet())
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean empty = ex.getRequestMethod().equals("HEAD") || r.body.length == 0;
        ex.sendResponseHeaders(r.status, empty ? -1 : r.body.length);
        if (!empty)
            ex.getResponseBody().write(r.body);
        ex.close();
    }

    private Reply route(String method, String path, Map<String, String> q, Headers h, byte[] body) throws IOException {
        // Numeric path segments become "#", so "/v3/clubs/7/follow" is routed as "/v3/clubs/#/follow".
        StringBuilder pattern = new StringBuilder();
        int id = 0;
        for (String s : path.substring(1).split("/", -1)) {
            if (s.matches("\\d{1,9}") && id == 0) {
                id = Integer.parseInt(s);
                s = "#";
            }
            pattern.append('/').append(s);
        }
        switch (method + " " + pattern) {
            case "GET /v3/auth/register": return register(q);
            case "POST /v3/auth/login": return login(h, parse(body));
            case "POST /oauth2/token": return refresh(query(new String(body, StandardCharsets.UTF_8)));
            case "GET /v3/users/me": return userMe(caller(h));
            case "POST /v3/users/me": return editUser(caller(h), parse(body));
            case "PUT /v3/users/me": return upload(caller(h), q.get("key"), h.getFirst("Content-Type"), body);
            case "POST /v3/users/me/push": return push(caller(h), parse(body));
            case "GET /v3/users/me/clubs": return myClubs(caller(h));
            case "GET /v3/users/me/posts": caller(h); return posts(q);
            case "GET /v3/users/me/cards": return cards(caller(h));
            case "HEAD /v3/users/me/cards": return cardCount(caller(h));
            case "POST /v3/users/me/cards/#": return answer(caller(h), id, parse(body));
            case "GET /v3/users/me/statistics": return statistics(caller(h));
            case "GET /v3/clubs": return searchClubs(optionalCaller(h), q);
            case "GET /v3/clubs/recommended": return recommended(optionalCaller(h));
            case "GET /v3/clubs/#/matches": return clubMatches(optionalCaller(h), club(id));
            case "PUT /v3/clubs/#/follow": return follow(caller(h), club(id), true);
            case "DELETE /v3/clubs/#/follow": return follow(caller(h), club(id), false);
            case "GET /v3/posts/#/comments": return comments(post(id), q);
            case "POST /v3/posts/#/comments": return addComment(caller(h), post(id), parse(body));
            case "GET /v3/game/#/live": signed(h, path); return live(match(id));
            case "GET /v3/club/#/standing": signed(h, path); return json(standing(club(id)));
            case "GET /user/#/prediction": signed(h, path); return predictions(id, null, q);
            case "GET /user/#/prediction/win": signed(h, path); return predictions(id, true, q);
            case "GET /user/#/prediction/lose": signed(h, path); return predictions(id, false, q);
            default: break;
        }
        if (method.equals("GET") && pages.containsKey(path))
            return page(pages.get(path), q.get("lang"));
        if (method.equals("GET") && uploads.containsKey(path))
            return blob(uploads.get(path).type, uploads.get(path).data);
        if (method.equals("GET") && path.matches("/images/[a-z0-9-]+\\.png")) {
            Path file = dir.resolve("images").resolve(path.substring(8));
            if (Files.isRegularFile(file))
                return blob("image/png", Files.readAllBytes(file));
        }
        throw new Fail(404, "no such resource: " + method + " " + path);
    }

    // ---------------------------------------------------------------- sessions and users

    private Reply register(Map<String, String> q) {
        if (!String.valueOf(CLIENT_ID).equals(q.get("client_id")))
            throw new Fail(401, "unknown client_id");
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        return json(newSession(u));
    }

    /** Signs in the seeded account of a Facebook token; the anonymous caller's clubs move to it. */
    private Reply login(Headers h, JsonObject body) {
        if (!"facebook".equals(str(body, "provider")))
            throw new Fail(400, "provider must be facebook");
        Integer id = accounts.get(str(body, "token"));
        if (id == null)
            throw new Fail(401, "unknown facebook token");
        User u = users.get(id), anonymous = optionalCaller(h);
        if (anonymous != null && anonymous != u && anonymous.token == null) {
            u.clubs.addAll(anonymous.clubs);
            anonymous.clubs.clear();
        }
        return json(newSession(u));
    }

    /** Only a session's refresh token renews it. */
    private Reply refresh(Map<String, String> form) {
        if (!"refresh_token".equals(form.get("grant_type")))
            throw new Fail(400, "grant_type must be refresh_token");
        Session s = sessions.get(form.get("refresh_token"));
        if (s == null || !s.refresh.equals(form.get("refresh_token")))
            throw new Fail(401, "unknown token");
        sessions.remove(s.access);
        sessions.remove(s.refresh);
        return json(newSession(users.get(s.user)));
    }

    private JsonObject newSession(User u) {
        u.days.add(today());
        Session s = new Session();
        s.user = u.id;
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        sessions.put(s.access, s);
        sessions.put(s.refresh, s);
        return obj("access_token", s.access, "token_type", "Bearer", "expires_in", EXPIRES_IN, "refresh_token", s.refresh);
    }

    private User optionalCaller(Headers h) {
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer "))
            return null;
        Session s = sessions.get(auth.substring(7));
        return s != null && s.access.equals(auth.substring(7)) ? users.get(s.user) : null;
    }

    private User caller(Headers h) {
        User u = optionalCaller(h);
        if (u == null)
            throw new Fail(401, "missing or unknown bearer token");
        return u;
    }

    /** Checks the "FV2-user-<uid>-<md5 of uid#path#secret>" header of the Apache calls. */
    private void signed(Headers h, String path) {
        String auth = h.getFirst("Authorization");
        int dash = auth == null ? -1 : auth.lastIndexOf('-');
        if (auth == null || !auth.startsWith("FV2-user-") || dash < 9)
            throw new Fail(401, "missing FV2 authorization");
        String uid = auth.substring(9, dash);
        if (!md5(uid + "#" + path + "#" + REQUEST_SECRET).equals(auth.substring(dash + 1)))
            throw new Fail(401, "bad FV2 signature");
    }

    private Reply userMe(User u) {
        u.days.add(today());
        return json(userJson(u));
    }

    private Reply editUser(User u, JsonObject body) {
        if (body.has("firstName"))
            u.firstName = blankToNull(str(body, "firstName"));
        if (body.has("lastName"))
            u.lastName = str(body, "lastName");
        if (body.has("city"))
            u.city = blankToNull(str(body, "city"));
        if (body.has("country")) {
            String code = blankToNull(str(body, "country"));
            if (code != null && !code.matches("[A-Za-z]{2}"))
                throw new Fail(400, "country must be an ISO 3166 alpha-2 code");
            u.country = code == null ? null : code.toUpperCase(Locale.ROOT);
        }
        return json(userJson(u));
    }

    private Reply upload(User u, String key, String contentType, byte[] body) {
        if (!"profilePhoto".equals(key) && !"coverPhoto".equals(key))
            throw new Fail(400, "key must be profilePhoto or coverPhoto");
        if (body.length == 0)
            throw new Fail(400, "no image in the body");
        Blob b = new Blob();
        b.type = contentType != null && contentType.startsWith("image/") ? contentType : "application/octet-stream";
        b.data = body;
        String path = "/uploads/u" + u.id + "-" + key + "-" + nextUpload++ + (b.type.contains("jp") ? ".jpg" : ".png");
        uploads.put(path, b);
        if (key.equals("profilePhoto"))
            u.photo = path;
        else
            u.cover = path;
        return json(userJson(u));
    }

    private Reply push(User u, JsonObject body) {
        u.pushToken = str(body, "token");
        if (u.pushToken == null)
            throw new Fail(400, "token missing");
        return json(new JsonObject());
    }

    private JsonObject userJson(User u) {
        JsonObject o = obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName,
                "profilePhoto", url(u.photo), "coverPhoto", url(u.cover), "badge", u.badge);
        if (u.city != null || u.country != null)
            o.add("location", obj("city", u.city, "country", countryJson(u.country)));
        return o;
    }

    // ---------------------------------------------------------------- clubs and matches

    private Reply myClubs(User u) {
        JsonArray a = new JsonArray();
        for (int id : u.clubs)
            a.add(clubJson(clubs.get(id), u));
        return json(a);
    }

    private Reply searchClubs(User u, Map<String, String> q) {
        String name = q.containsKey("name") ? q.get("name").toLowerCase(Locale.ROOT) : "";
        List<JsonElement> found = new ArrayList<>();
        for (Club c : clubs.values())
            if (c.name.toLowerCase(Locale.ROOT).contains(name))
                found.add(clubJson(c, u));
        return paged(found, intParam(q, "page", 0), CLUBS_PAGE);
    }

    /** The most followed clubs that the caller does not follow yet. */
    private Reply recommended(User u) {
        List<Club> list = new ArrayList<>(clubs.values());
        list.sort((a, b) -> Integer.compare(followers(b), followers(a)));
        JsonArray a = new JsonArray();
        for (Club c : list)
            if ((u == null || !u.clubs.contains(c.id)) && a.size() < RECOMMENDED)
                a.add(clubJson(c, u));
        return json(a);
    }

    private Reply follow(User u, Club c, boolean follow) {
        if (follow)
            u.clubs.add(c.id);
        else
            u.clubs.remove(c.id);
        return json(clubJson(c, u));
    }

    private Reply clubMatches(User u, Club c) {
        JsonArray previous = new JsonArray(), next = new JsonArray();
        for (Match m : matches)
            if (m.home == c.id || m.away == c.id)
                (m.score != null ? previous : next).add(matchJson(m, u));
        return json(obj("previousMatches", previous, "nextMatches", next));
    }

    private int followers(Club c) {
        int n = c.followers;
        for (User u : users.values())
            if (u.clubs.contains(c.id))
                n++;
        return n;
    }

    private JsonObject clubJson(Club c, User u) {
        return obj("id", c.id, "name", c.name, "logo", url(c.logo), "numberOfFollowers", followers(c),
                "isFollowed", u != null && u.clubs.contains(c.id), "country", countryJson(str(leagues.get(c.league), "country")));
    }

    private JsonObject matchJson(Match m, User u) {
        return obj("id", m.id, "date", m.date,
                "left", obj("club", clubJson(clubs.get(m.home), u), "score", m.score(0)),
                "right", obj("club", clubJson(clubs.get(m.away), u), "score", m.score(1)),
                "league", obj("id", m.league, "name", str(leagues.get(m.league), "name")),
                "venue", m.venue, "extraInformation", m.extraInformation);
    }

    private static JsonObject countryJson(String code) {
        return code == null ? null : obj("code", code);
    }

    /** The league table of the club: the seeded record plus the results of the played matches. */
    private JsonObject standing(Club club) {
        JsonObject league = leagues.get(club.league);
        final Map<Integer, int[]> record = new LinkedHashMap<>();
        for (Club c : clubs.values())
            if (c.league == club.league)
                record.put(c.id, new int[3]);
        for (JsonElement e : league.getAsJsonArray("table")) {
            int[] r = record.get(num(e, "club"));
            r[0] += num(e, "win");
            r[1] += num(e, "draw");
            r[2] += num(e, "lose");
        }
        for (Match m : matches) {
            if (m.league == club.league && m.score != null) {
                int result = Integer.signum(m.score[0] - m.score[1]);
                record.get(m.home)[1 - result]++;
                record.get(m.away)[1 + result]++;
            }
        }
        List<Integer> order = new ArrayList<>(record.keySet());
        order.sort((a, b) -> points(record.get(b)) != points(record.get(a))
                ? Integer.compare(points(record.get(b)), points(record.get(a)))
                : Integer.compare(record.get(b)[0], record.get(a)[0]));
        JsonArray rows = new JsonArray();
        for (int id : order) {
            Club c = clubs.get(id);
            int[] r = record.get(id);
            rows.add(obj("clubId", c.id, "fanclubId", c.id, "name", c.name, "logoUrl", url(c.logo),
                    "win", r[0], "draw", r[1], "lose", r[2], "points", points(r), "position", rows.size() + 1));
        }
        return obj("id", num(league, "id"), "name", str(league, "name"),
                "league", obj("id", num(league, "id"), "name", str(league, "name")), "standing", rows);
    }

    private static int points(int[] record) {
        return 3 * record[0] + record[1];
    }

    private Reply live(Match m) {
        JsonArray a = new JsonArray();
        JsonArray entries = live.containsKey(m.id) ? live.get(m.id) : new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject e = copy(entries.get(i), null).getAsJsonObject();
            e.addProperty("id", m.id * 100 + i + 1);
            e.addProperty("dateTime", m.date + 60L * num(e, "time"));
            a.add(e);
        }
        return json(a);
    }

    // ---------------------------------------------------------------- posts and comments

    private Reply posts(Map<String, String> q) {
        Club c = club(intParam(q, "clubId", -1));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject p : posts)
            if (num(p, "club") == c.id)
                list.add(postJson(p));
        return paged(list, intParam(q, "page", 0), POSTS_PAGE);
    }

    private JsonObject postJson(JsonObject p) {
        JsonObject d = copy(p.get("detail"), null).getAsJsonObject();
        Match m = p.has("match") ? match(num(p, "match")) : null;
        if (m != null) {
            d.add("left", obj("value", m.score(0), "name", clubs.get(m.home).name, "image", icon(clubs.get(m.home).logo)));
            d.add("right", obj("value", m.score(1), "name", clubs.get(m.away).name, "image", icon(clubs.get(m.away).logo)));
            if (!d.has("extraInformation") && m.extraInformation != null)
                d.addProperty("extraInformation", m.extraInformation);
        }
        d.addProperty("date", postDate(p));
        if (d.has("votes")) {
            int total = 0;
            for (JsonElement v : d.getAsJsonArray("votes"))
                total += num(v, "numberOfVotes");
            for (JsonElement v : d.getAsJsonArray("votes"))
                v.getAsJsonObject().addProperty("percentageOfVotes", total == 0 ? 0 : Math.round(num(v, "numberOfVotes") * 100f / total));
            d.addProperty("numberOfVotes", total);
        }
        if (d.has("numberOfVotesPerStar")) {
            int total = 0, sum = 0;
            JsonArray stars = d.getAsJsonArray("numberOfVotesPerStar");
            for (int i = 0; i < stars.size(); i++) {
                total += stars.get(i).getAsInt();
                sum += (i + 1) * stars.get(i).getAsInt();
            }
            d.addProperty("numberOfVotes", total);
            d.addProperty("averageVote", total == 0 ? 0 : Math.round(sum * 10.0 / total) / 10.0);
        }
        int count = 0;
        for (Comment c : comments)
            if (c.post == num(p, "id"))
                count++;
        d.addProperty("numberOfComments", count);
        JsonObject o = obj("id", num(p, "id"), "type", str(p, "type"), "detail", d);
        if (p.has("subtype"))
            o.addProperty("subtype", str(p, "subtype"));
        return o;
    }

    /** A post's "at", else the date of its match. */
    private long postDate(JsonObject p) {
        return p.has("at") ? at(p) : match(num(p, "match")).date;
    }

    private Reply comments(JsonObject post, Map<String, String> q) {
        List<JsonElement> list = new ArrayList<>();
        for (Comment c : comments)
            if (c.post == num(post, "id"))
                list.add(commentJson(c));
        return paged(list, intParam(q, "page", 0), intParam(q, "pageSize", DEFAULT_PAGE));
    }

    private Reply addComment(User u, JsonObject post, JsonObject body) {
        String text = blankToNull(str(body, "text"));
        if (text == null)
            throw new Fail(400, "text missing");
        Comment c = new Comment();
        c.id = nextComment++;
        c.post = num(post, "id");
        c.user = u.id;
        c.text = text;
        c.at = System.currentTimeMillis() / 1000;
        comments.add(c);
        return json(commentJson(c));
    }

    private JsonObject commentJson(Comment c) {
        return obj("id", c.id, "content", c.text, "createdAt", c.at, "user", userJson(users.get(c.user)));
    }

    // ---------------------------------------------------------------- cards, statistics, predictions

    private Reply cards(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cards.values())
            if (!u.done.containsKey(num(c, "id")))
                a.add(cardJson(c));
        return json(a);
    }

    private Reply cardCount(User u) {
        Reply r = new Reply();
        r.headers.put("X-Fanvalley-Available-Cards", String.valueOf(cards.size() - u.done.size()));
        return r;
    }

    private JsonObject cardJson(JsonObject c) {
        JsonObject d = copy(c.get("detail"), null).getAsJsonObject();
        Match m = c.has("match") ? match(num(c, "match")) : null;
        if (m != null) {
            d.add("left", slotItem(m.home));
            d.add("right", slotItem(m.away));
        }
        d.addProperty("date", m != null ? m.date : at(c));
        return obj("id", num(c, "id"), "type", str(c, "type"), "detail", d);
    }

    private JsonObject slotItem(int clubId) {
        return obj("name", clubs.get(clubId).name, "image", icon(clubs.get(clubId).logo), "min", 0, "max", SLOT_MAX, "value", 0);
    }

    /** Records {"answer":[...]} or {"option":"DISMISS"}; either takes the card off the user's list. */
    private Reply answer(User u, int id, JsonObject body) {
        JsonObject card = cards.get(id);
        if (card == null || u.done.containsKey(id))
            throw new Fail(404, "card " + id + " is not on the user's list");
        if ("DISMISS".equals(str(body, "option")))
            u.done.put(id, null);
        else if (body.has("answer") && body.get("answer").isJsonArray())
            u.done.put(id, checked(card, body.getAsJsonArray("answer")));
        else
            throw new Fail(400, "expected {\"answer\":[...]} or {\"option\":\"DISMISS\"}");
        return json(new JsonObject());
    }

    private JsonArray checked(JsonObject card, JsonArray a) {
        JsonObject d = card.getAsJsonObject("detail");
        String type = str(card, "type");
        boolean ok = a.size() > 0;
        if (ok && (type.equals("POLL") || type.equals("NEWSPOLL") || type.equals("PICKER"))) {
            ok = false;
            for (JsonElement option : d.getAsJsonArray("options"))
                ok |= num(option, "id") == a.get(0).getAsInt();
        } else if (ok && type.equals("RATING")) {
            ok = a.get(0).getAsInt() >= 1 && a.get(0).getAsInt() <= num(d.get("stars"), "total");
        } else if (ok && type.equals("INPUT")) {
            ok = !a.get(0).getAsString().trim().isEmpty();
        } else if (type.equals("SLOT")) {
            ok = a.size() == 2;
            for (JsonElement e : a)
                ok &= e.getAsInt() >= 0 && e.getAsInt() <= SLOT_MAX;
        }
        if (!ok)
            throw new Fail(400, "not an answer to a " + type + " card: " + a);
        return a;
    }

    /** The match of a SLOT card, or null for other cards. */
    private Match predicted(int cardId) {
        JsonObject card = cards.get(cardId);
        return card.has("match") ? match(num(card, "match")) : null;
    }

    private static boolean correct(Match m, JsonArray answer) {
        return m.score != null && answer.get(0).getAsInt() == m.score[0] && answer.get(1).getAsInt() == m.score[1];
    }

    private Reply statistics(User u) {
        int total = 0, correct = 0, answered = 0;
        for (Map.Entry<Integer, JsonArray> e : u.done.entrySet()) {
            if (e.getValue() == null)
                continue;
            answered++;
            Match m = predicted(e.getKey());
            if (m != null) {
                total++;
                if (correct(m, e.getValue()))
                    correct++;
            }
        }
        int login = LOGIN_POINTS * u.days.size(), card = CARD_POINTS * answered, prediction = PREDICTION_POINTS * correct;
        return json(obj("statistics", obj("total", total, "correct", correct,
                        "accuracy", total == 0 ? 0 : Math.round(correct * 100f / total), "points", login + card + prediction),
                "pointsDescription", obj("login", login, "card", card, "correctPrediction", prediction)));
    }

    /** The user's score predictions, latest first; win = true/false keeps only right/wrong ones. */
    private Reply predictions(int userId, Boolean win, Map<String, String> q) {
        User u = users.get(userId);
        if (u == null)
            throw new Fail(404, "no user " + userId);
        List<Integer> ids = new ArrayList<>(u.done.keySet());
        Collections.reverse(ids);
        List<JsonElement> bets = new ArrayList<>();
        for (int cardId : ids) {
            JsonArray a = u.done.get(cardId);
            Match m = predicted(cardId);
            if (a == null || m == null || (win != null && win != correct(m, a)))
                continue;
            JsonObject league = leagues.get(m.league);
            bets.add(obj("id", cardId, "activityId", m.id, "date", m.date, "league", str(league, "name"),
                    "parentLeague", countries.get(str(league, "country")),
                    "club1", betClub(m.home, a.get(0).getAsInt()), "club2", betClub(m.away, a.get(1).getAsInt()),
                    "win", correct(m, a)));
        }
        return paged(bets, intParam(q, "page", 0), intParam(q, "pageSize", DEFAULT_PAGE));
    }

    private JsonObject betClub(int clubId, int score) {
        Club c = clubs.get(clubId);
        return obj("id", c.id, "name", c.name, "logo", url(c.logo), "score", score, "fanclubId", c.id);
    }

    // ---------------------------------------------------------------- helpers

    private Club club(int id) {
        if (!clubs.containsKey(id))
            throw new Fail(404, "no club " + id);
        return clubs.get(id);
    }

    private Match match(int id) {
        for (Match m : matches)
            if (m.id == id)
                return m;
        throw new Fail(404, "no match " + id);
    }

    private JsonObject post(int id) {
        for (JsonObject p : posts)
            if (num(p, "id") == id)
                return p;
        throw new Fail(404, "no post " + id);
    }

    private JsonObject icon(String path) {
        return obj("path", url(path), "type", "ICON");
    }

    /** Unix seconds of a seed "at" (hours relative to the server start). */
    private long at(JsonElement e) {
        return base + Math.round(e.getAsJsonObject().get("at").getAsDouble() * 3600);
    }

    private static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? "http://127.0.0.1:" + getPort() + path : path;
    }

    /** A deep copy in which the values of URL_KEYS become absolute URLs. */
    private JsonElement copy(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
                o.add(m.getKey(), copy(m.getValue(), m.getKey()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray())
                a.add(copy(x, key));
            return a;
        }
        return URL_KEYS.contains(key) && e.isJsonPrimitive() ? new JsonPrimitive(url(e.getAsString())) : e;
    }

    private static Reply paged(List<JsonElement> all, int page, int size) {
        size = size > 0 ? size : DEFAULT_PAGE;
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, page * size); i < all.size() && i < (page + 1) * size; i++)
            a.add(all.get(i));
        Reply r = json(a);
        r.headers.put("X-Fanvalley-Page", String.valueOf(page));
        r.headers.put("X-Fanvalley-Pages", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        return r;
    }

    private static Reply page(JsonObject page, String lang) {
        String title = str(page, "title");
        String html = "<!DOCTYPE html>\n<html lang=\"" + (lang != null && lang.matches("[A-Za-z-]{1,12}") ? lang : "en") + "\">"
                + "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1>\n" + str(page, "body") + "\n</body></html>\n";
        return blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object of key, value pairs; values are String, Number, Boolean, JsonElement or null. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static Reply json(JsonElement e) {
        return blob("application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply blob(String type, byte[] data) {
        Reply r = new Reply();
        r.type = type;
        r.body = data;
        return r;
    }

    private static Reply error(int status, String message) {
        Reply r = json(obj("error", message));
        r.status = status;
        return r;
    }

    private static JsonObject parse(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static int num(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsInt();
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : fallback;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty())
                    q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
