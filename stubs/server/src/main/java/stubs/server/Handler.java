package stubs.server;

/** Computes the reply to one request. */
@FunctionalInterface
public interface Handler {
    Reply handle(Request request) throws Exception;
}
