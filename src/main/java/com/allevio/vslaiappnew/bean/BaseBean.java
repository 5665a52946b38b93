package com.allevio.vslaiappnew.bean;

/**
 * Root of the response beans: the result code, the message and, for paged lists, the page count.
 * A code of 0 or more means success.
 */
public class BaseBean {

    private int code;
    private String message;
    private int page_count;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPage_count() {
        return page_count;
    }
}
