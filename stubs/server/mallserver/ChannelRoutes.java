package mallserver;

/** 渠道采购与云仓. */
final class ChannelRoutes {

    private ChannelRoutes() {
    }

    static void register(final MallServer s) {
    }
}
