package mallserver;

/** 资产, 礼品券与消费卡. */
final class AssetsRoutes {

    private AssetsRoutes() {
    }

    static void register(final MallServer s) {
    }
}
