package mallserver;

/** 拼团, 砍价, 秒杀与营销游戏. */
final class PromotionRoutes {

    private PromotionRoutes() {
    }

    static void register(final MallServer s) {
    }
}
