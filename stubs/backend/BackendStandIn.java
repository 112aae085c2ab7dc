// Stand-in for the shop's HTTP API (Constants.HOST_URL) and the config-file server that
// SplashModel reads, neither of which can be had here. It runs on 127.0.0.1 (okhttp's
// MockWebServer), serves the JSON data given to it (a file or a test's call) in the app's reply
// envelope, and records every request the app sends.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn extends Dispatcher {
    /** Settings read by common/Constants: the API base URL and the folder of the config files. */
    public static final String HOST_SETTING = "kexin.host", CONFIG_SETTING = "kexin.config";

    /** Where the stand-in serving now is kept for the whole JVM: Robolectric loads this class once per sandbox. */
    private static final String SERVING = "kexin.backend.serving";
    private static final int PORT = Integer.getInteger("kexin.port", 0);

    private static BackendStandIn running;

    private MockWebServer server;
    /** Request path (without query) to the body served for it. */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /**
     * The one server of this process, started on first use: the app keeps its base URLs in
     * statics, so they must not change while it runs. Data and requests of a former user are
     * cleared.
     */
    public static synchronized BackendStandIn get() throws IOException {
        if (running == null) {
            running = new BackendStandIn();
        }
        Object serving = System.getProperties().get(SERVING);
        if (serving != running.stopper) {
            // Another sandbox's stand-in holds the port: it stops, and this one serves there.
            if (serving instanceof Runnable) {
                ((Runnable) serving).run();
            }
            running.start();
        }
        running.bodies.clear();
        running.requests.clear();
        return running;
    }

    private final Runnable stopper = () -> {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    };

    /**
     * Starts on 127.0.0.1 (on the port of the setting "kexin.port" when one is given, so that
     * the app's base URLs, read once, stay right) and points the app's settings at it.
     */
    private void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
        System.setProperty(HOST_SETTING, server.url("/").toString());
        System.setProperty(CONFIG_SETTING, server.url("/app/file/").toString());
        System.getProperties().put(SERVING, stopper);
    }

    /** Serves {@code dataJson} at {@code path} as the data of a successful reply. */
    public BackendStandIn reply(String path, String dataJson) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("message", "");
        envelope.add("data", JsonParser.parseString(dataJson == null ? "null" : dataJson));
        bodies.put(path, envelope.toString());
        return this;
    }

    /** Serves {@code body} at {@code path} as it is (a config file, or an error reply). */
    public BackendStandIn raw(String path, String body) {
        bodies.put(path, body);
        return this;
    }

    /**
     * Loads a data file: a JSON object whose "files" map paths to bodies served as they are and
     * whose "data" maps paths to the data of successful replies.
     */
    public BackendStandIn load(File file) throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (all.has("files")) {
            for (Map.Entry<String, JsonElement> e : all.getAsJsonObject("files").entrySet()) {
                raw(e.getKey(), e.getValue().toString());
            }
        }
        if (all.has("data")) {
            for (Map.Entry<String, JsonElement> e : all.getAsJsonObject("data").entrySet()) {
                reply(e.getKey(), e.getValue().toString());
            }
        }
        return this;
    }

    /** The requests the app sent to {@code path}, oldest first. */
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (path.equals(r.getRequestUrl().encodedPath())) {
                found.add(r);
            }
        }
        return found;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String body = bodies.get(request.getRequestUrl().encodedPath());
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }
}
