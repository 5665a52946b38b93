package com.allevio.vslaiappnew.bean;

/**
 * Add-to-cart response. It carries only the code and message that BaseBean holds.
 */
public class AddCartBean extends BaseBean {
}
