package mallserver;

/** 分销与分红. */
final class DistributionRoutes {

    private DistributionRoutes() {
    }

    static void register(final MallServer s) {
    }
}
