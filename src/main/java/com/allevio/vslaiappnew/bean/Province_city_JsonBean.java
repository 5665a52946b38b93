package com.allevio.vslaiappnew.bean;

/**
 * 省市区 JSON 的一项. The callers parse it but read none of its fields, so it declares none.
 */
public class Province_city_JsonBean {
}
