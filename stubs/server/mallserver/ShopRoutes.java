package mallserver;

/** 消息, 客服, 店铺与入驻. */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(final MallServer s) {
    }
}
