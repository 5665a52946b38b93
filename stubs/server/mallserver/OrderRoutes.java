package mallserver;

/** 订单, 支付与售后. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(final MallServer s) {
    }
}
