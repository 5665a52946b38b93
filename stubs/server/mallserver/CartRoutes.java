package mallserver;

/** 购物车与收货地址, 地区. */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(final MallServer s) {
    }
}
