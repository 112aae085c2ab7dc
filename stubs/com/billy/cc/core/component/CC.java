// Stand-in for the CC component bus (com.billy.cc, not served): only the members this app calls.
// As the real bus finds its components at build time, this one finds them by itself on first use:
// it scans the class path for concrete IComponent classes of the app's packages and makes one of
// each by reflection.
package com.billy.cc.core.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/** One call to a component: built with obtainBuilder, run with call() or callAsync...(). */
public class CC {
    private static final String TAG = "CC";
    private static final String[] APP_PACKAGES = {"com/lanrolio/", "com/example/", "io/norrorel/"};
    private static final byte[] MARK = "com/billy/cc/core/component/IComponent".getBytes(StandardCharsets.UTF_8);
    private static final AtomicLong SEQ = new AtomicLong();
    /** Calls whose result is still awaited, by call id. */
    private static final Map<String, CC> WAITING = new ConcurrentHashMap<>();
    private static volatile Map<String, IComponent> components;

    private final String componentName;
    private final Map<String, Object> params = new HashMap<>();
    private Context context;
    private String actionName;
    private String callId;
    private IComponentCallback callback;
    private volatile CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(new CC(componentName));
    }

    public static class Builder {
        private final CC cc;

        Builder(CC cc) {
            this.cc = cc;
        }

        public Builder setContext(Context context) {
            cc.context = context;
            return this;
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public CC build() {
            return cc;
        }
    }

    /**
     * The caller's context; a call made without one gets the application's, which opens screens in
     * a new task (the components start activities on it).
     */
    public Context getContext() {
        if (context == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = new ContextWrapper(app) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                };
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "no application", e);
            }
        }
        return context;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key, T defaultValue) {
        Object value = params.get(key);
        return value == null ? defaultValue : (T) value;
    }

    /**
     * Runs the component on this thread and returns its result. A component that answers later
     * (onCall returned true) has no result yet: the caller gets an error result and the later
     * answer is dropped.
     */
    public CCResult call() {
        start();
        runComponent();
        // Removing the id makes a later sendCCResult for this call return without effect; the real
        // CC.call() instead waits for such a later answer until its timeout passes.
        WAITING.remove(callId);
        return result != null ? result : CCResult.error("no result from " + componentName + "." + actionName);
    }

    /** Runs the component on the main thread later and hands its result to callback there. */
    public void callAsyncCallbackOnMainThread(IComponentCallback callback) {
        this.callback = callback;
        start();
        new Handler(Looper.getMainLooper()).post(this::runComponent);
    }

    /** The answer of a component to the call with this id; unknown or finished calls drop it. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : WAITING.remove(callId);
        if (cc == null) {
            return;
        }
        cc.result = result != null ? result : CCResult.error("null result");
        if (cc.callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> cc.callback.onResult(cc, cc.result));
        }
    }

    private void start() {
        callId = componentName + "_" + SEQ.incrementAndGet();
        WAITING.put(callId, this);
    }

    private void runComponent() {
        IComponent component = components().get(componentName);
        if (component == null) {
            sendCCResult(callId, CCResult.error("no component named " + componentName));
            return;
        }
        boolean answersLater = component.onCall(this);
        if (!answersLater && result == null) {
            sendCCResult(callId, CCResult.error("no result from " + componentName + "." + actionName));
        }
    }

    private static Map<String, IComponent> components() {
        if (components == null) {
            synchronized (CC.class) {
                if (components == null) {
                    components = scan();
                }
            }
        }
        return components;
    }

    /** Finds the concrete IComponent classes of the app's packages on the class path. */
    private static Map<String, IComponent> scan() {
        Set<File> entries = new LinkedHashSet<>();
        for (String path : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!path.isEmpty()) {
                addEntry(new File(path), entries);
            }
        }
        List<String> candidates = new ArrayList<>();
        for (File entry : entries) {
            try {
                if (entry.isDirectory()) {
                    scanDir(entry, entry.getPath().length() + 1, candidates);
                } else if (entry.isFile()) {
                    scanJar(entry, candidates);
                }
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + entry, e);
            }
        }
        Map<String, IComponent> found = new HashMap<>();
        ClassLoader loader = CC.class.getClassLoader();
        for (String name : candidates) {
            try {
                Class<?> type = Class.forName(name, false, loader);
                if (IComponent.class.isAssignableFrom(type) && !type.isInterface()
                        && !Modifier.isAbstract(type.getModifiers())) {
                    IComponent component = (IComponent) type.getDeclaredConstructor().newInstance();
                    found.put(component.getName(), component);
                }
            } catch (Throwable e) {
                Log.w(TAG, "cannot load " + name, e);
            }
        }
        return found;
    }

    /** Adds a class path entry, and for a jar the entries its manifest Class-Path names. */
    private static void addEntry(File file, Set<File> entries) {
        if (!entries.add(file) || !file.isFile()) {
            return;
        }
        try (JarFile jar = new JarFile(file)) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath == null) {
                return;
            }
            for (String item : classPath.trim().split("\\s+")) {
                try {
                    addEntry(item.startsWith("file:") ? new File(new java.net.URI(item))
                            : new File(file.getParentFile(), item), entries);
                } catch (Exception e) {
                    Log.w(TAG, "bad Class-Path item " + item, e);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot open " + file, e);
        }
    }

    private static void scanDir(File dir, int rootLength, List<String> candidates) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDir(file, rootLength, candidates);
            } else {
                String path = file.getPath().substring(rootLength).replace(File.separatorChar, '/');
                if (isCandidate(path) && mentionsComponent(Files.readAllBytes(file.toPath()))) {
                    candidates.add(className(path));
                }
            }
        }
    }

    private static void scanJar(File file, List<String> candidates) throws IOException {
        try (JarFile jar = new JarFile(file)) {
            Enumeration<? extends ZipEntry> zipEntries = jar.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = zipEntries.nextElement();
                if (isCandidate(entry.getName())) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        if (mentionsComponent(bytes.toByteArray())) {
                            candidates.add(className(entry.getName()));
                        }
                    }
                }
            }
        }
    }

    private static boolean isCandidate(String path) {
        if (!path.endsWith(".class")) {
            return false;
        }
        for (String prefix : APP_PACKAGES) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** A class implementing IComponent names it in its constant pool. */
    private static boolean mentionsComponent(byte[] bytes) {
        outer:
        for (int i = 0; i <= bytes.length - MARK.length; i++) {
            for (int j = 0; j < MARK.length; j++) {
                if (bytes[i + j] != MARK[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
