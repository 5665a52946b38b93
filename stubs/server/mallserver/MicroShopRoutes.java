package mallserver;

/** 微店. */
final class MicroShopRoutes {

    private MicroShopRoutes() {
    }

    static void register(final MallServer s) {
    }
}
