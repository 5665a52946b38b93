// Plain stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean).
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /**
     * Name shown on the share board.
     */
    public String getShowWord() {
        return showWord;
    }
}
