package mallserver;

/** 首页, 商品, 分类与搜索. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(final MallServer s) {
    }
}
