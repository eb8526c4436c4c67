package brivador.textonvideo.animated.animatedtext;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Starts the local stand-in server (stubs/server/server.py, port 8765, the host the app's string
 * resource points at) for tests that need it, unless one is already listening. It stops when the
 * test JVM exits.
 */
public final class LocalServer {
    public static final int PORT = 8765;
    private static Process process;

    private LocalServer() {
    }

    public static synchronized void ensureRunning() throws IOException {
        if (process != null || isListening()) {
            return;
        }
        File script = new File("stubs/server/server.py");
        process = new ProcessBuilder("python3", script.getPath(), String.valueOf(PORT))
                .redirectErrorStream(true)
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        if (first == null || !first.startsWith("serving")) {
            throw new IOException("server did not start: " + first);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // keep the pipe empty
                }
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    private static boolean isListening() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
