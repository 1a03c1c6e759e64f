/*
 * Stand-in for the app's backends, for tests and local runs only. It answers, on this machine,
 * the servers the app names by fixed https URLs on reserved .example hosts (stubs/hosts maps
 * them all to 127.0.0.1; the app's JVM gets -Djdk.net.hosts.file and a trust store holding the
 * certificate stubs/start-server.sh makes with keytool):
 *   api.market.example      shell and layouts Retrofit (/public/home/...), images, make-your-app page
 *   api.cardhub.example     legacy PHP /public/.androidd/loadIconsDaBa.php
 *   shop.example            sale-points page (/public/home/selling_points/)
 *   backend.example, market-admin.example, admin-panel.example, gallery-admin.example,
 *   api.shop.example, learning-api.example, iot.example, apps.shop.example, cards.example,
 *   downloads.example, www.cardhub.example and the seed cards' shop/blog domains: served for
 *   images now; each package's requests are added by its own Routes class.
 * plus the notification socket (socket.io, Engine.IO 3) on http://socket.market.example:3000.
 * Every reply is computed from the Store, seeded from stubs/data/*.json; writes change it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {

    /**
     * Settings, from system properties: stubs.dir (the stubs folder, default "stubs"),
     * standin.keystore (PKCS12 made by start-server.sh), standin.keystore.password (changeit),
     * standin.bind (127.0.0.1), standin.https.port (443), standin.socket.port (3000).
     */
    public static void main(String[] args) {
        try {
            start();
        } catch (Exception e) {
            // netty's threads would keep a half-started server alive: stop for good instead.
            e.printStackTrace();
            System.exit(1);
        }
    }

    private static void start() throws Exception {
        Path stubs = Path.of(System.getProperty("stubs.dir", "stubs")).toAbsolutePath().normalize();
        Path keystore = Path.of(System.getProperty("standin.keystore",
                stubs.resolve("server/target/standin-keystore.p12").toString()));
        char[] password = System.getProperty("standin.keystore.password", "changeit").toCharArray();
        String bind = System.getProperty("standin.bind", "127.0.0.1");
        int httpsPort = Integer.getInteger("standin.https.port", 443);
        int socketPort = Integer.getInteger("standin.socket.port", 3000);

        Store store = Store.load(stubs.resolve("data"));

        // One Routes class per app package; add a package's class here.
        List<Routes> routes = List.of(
                new ShellRoutes(),
                new LayoutsRoutes(),
                new GalleryRoutes(),
                new LearnRoutes(),
                new AdminRoutes(),
                new StoreRoutes(),
                new BlogRoutes(),
                new StaticRoutes(stubs.resolve("images")));
        Router router = new Router();
        for (Routes r : routes) r.register(router, store);

        Notifier notifier = new Notifier(bind, socketPort);
        store.addListener(notifier::onChange);
        notifier.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, password)));
        https.createContext("/", router);
        https.setExecutor(Executors.newFixedThreadPool(16));
        https.start();

        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            https.stop(0);
            notifier.stop();
        }));
        System.out.println("stand-in up: https://" + bind + ":" + httpsPort
                + ", socket.io http://" + bind + ":" + socketPort + ", stubs " + stubs);
    }

    private static SSLContext sslContext(Path keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
