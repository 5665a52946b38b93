package mallserver;

/** 会员中心与设置, 上传图片. */
final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(final MallServer s) {
    }
}
