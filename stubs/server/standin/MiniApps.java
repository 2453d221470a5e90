// Stand-in for the mini-app meta server and package host: the apps a test describes here (name,
// version, type and which package serves each root), the cards (and card groups) whose template
// zip is a stored package, the offline resource modules, and the package files a test puts here.
// The meta answers are built from that state and the request's app or card id; each new version of
// an app counts its version code one up; each package's md5 is computed from its stored bytes and
// its url points back at this server.
package standin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MiniApps {
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> apps = new ConcurrentHashMap<>();
    private final Map<String, String> cards = new ConcurrentHashMap<>();
    private final Map<String, byte[]> offlineModules = new ConcurrentHashMap<>();

    /** Serves the bytes under the name at GET /ttpkg?name=... */
    public void putPackage(String name, byte[] bytes) {
        packages.put(name, bytes);
    }

    /** Describes an app; roots maps each package root ("__APP__" for the main one) to a stored package's name. */
    public void putApp(String appId, String name, String version, int type, Map<String, String> roots) {
        Map<String, Object> old = apps.get(appId);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("appid", appId);
        app.put("name", name);
        app.put("version", version);
        app.put("version_code", old == null ? 1L : (long) old.get("version_code") + (version.equals(old.get("version")) ? 0 : 1));
        app.put("type", type);
        app.put("roots", new LinkedHashMap<>(roots));
        apps.put(appId, app);
    }

    /** A card's (type "card") or a card group's (type "group") template zip is the stored package of that name. */
    public void putCard(String type, String id, String packageName) {
        cards.put(type + "/" + id, packageName);
    }

    /** Serves the zip at GET /api/apps/offline/{module}.zip */
    public void putOfflineModule(String module, byte[] zip) {
        offlineModules.put(module, zip);
    }

    Object meta(ApiServer.Request r, String baseUrl) {
        Map<String, Object> app = apps.get(String.valueOf(r.query.get("appid")));
        Map<String, Object> body = new LinkedHashMap<>();
        if (app == null) {
            body.put("error", 1);
            body.put("message", "no such app: " + r.query.get("appid"));
            return body;
        }
        Map<String, Object> data = new LinkedHashMap<>(app);
        @SuppressWarnings("unchecked")
        Map<String, String> roots = (Map<String, String>) data.remove("roots");
        Map<String, Object> pkgs = new LinkedHashMap<>();
        for (Map.Entry<String, String> root : roots.entrySet()) {
            byte[] bytes = packages.get(root.getValue());
            Map<String, Object> pkg = new LinkedHashMap<>();
            pkg.put("md5", bytes == null ? "" : md5(bytes));
            pkg.put("path", Collections.singletonList(baseUrl + "ttpkg?name=" + root.getValue()));
            pkg.put("independent", false);
            pkgs.put(root.getKey(), pkg);
        }
        data.put("packages", pkgs);
        body.put("error", 0);
        body.put("data", data);
        return body;
    }

    /** The template meta of the card or group the query names: its zip's md5 and where to fetch it. */
    Object cardMeta(ApiServer.Request r, String baseUrl) {
        String name = cards.get(r.query.get("type") + "/" + r.query.get("id"));
        byte[] bytes = name == null ? null : packages.get(name);
        Map<String, Object> body = new LinkedHashMap<>();
        if (bytes == null) {
            body.put("error", 1);
            body.put("message", "no such " + r.query.get("type") + ": " + r.query.get("id"));
            return body;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("md5", md5(bytes));
        data.put("urls", Collections.singletonList(baseUrl + "ttpkg?name=" + name));
        body.put("error", 0);
        body.put("data", data);
        return body;
    }

    byte[] offlineZip(ApiServer.Request r) {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1);
        byte[] bytes = file.endsWith(".zip") ? offlineModules.get(file.substring(0, file.length() - 4)) : null;
        if (bytes == null) throw new IllegalArgumentException("no such module: " + file);
        return bytes;
    }

    byte[] pkg(ApiServer.Request r) {
        byte[] bytes = packages.get(String.valueOf(r.query.get("name")));
        if (bytes == null) throw new IllegalArgumentException("no such package: " + r.query.get("name"));
        return bytes;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
