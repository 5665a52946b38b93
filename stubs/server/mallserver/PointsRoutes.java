package mallserver;

/** 任务中心与积分商城. */
final class PointsRoutes {

    private PointsRoutes() {
    }

    static void register(final MallServer s) {
    }
}
