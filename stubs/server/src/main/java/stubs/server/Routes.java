package stubs.server;

/**
 * One implementation per app package (ShellRoutes, LayoutsRoutes, ...). Each one registers the
 * requests its package sends; replies are computed from the Store. To serve a new package, write
 * a class implementing this and add it to the list in StandInServer.ROUTES.
 */
public interface Routes {
    void register(Router router, Store store);
}
