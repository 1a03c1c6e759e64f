package stubs.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

/**
 * GET of an image URL on any host: the file of that name in stubs/images. Only the last path
 * segment counts, and a "-150x150" before the extension (the store's thumbnail name) is dropped,
 * so https://api.market.example/public/images/logo_red-150x150.png serves logo_red.png.
 */
public final class StaticRoutes implements Routes {

    private static final Map<String, String> TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp");

    private final Path imagesDir;

    public StaticRoutes(Path imagesDir) {
        this.imagesDir = imagesDir;
    }

    @Override
    public void register(Router router, Store store) {
        router.add("GET", null, path -> TYPES.containsKey(extension(path)), request -> {
            String name = request.path().substring(request.path().lastIndexOf('/') + 1)
                    .replaceFirst("-150x150(\\.[A-Za-z]+)$", "$1");
            Path file = imagesDir.resolve(name).normalize();
            if (!file.startsWith(imagesDir) || !Files.isRegularFile(file)) return Reply.notFound(request.path());
            return new Reply(200, TYPES.get(extension(name)), Files.readAllBytes(file));
        });
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
