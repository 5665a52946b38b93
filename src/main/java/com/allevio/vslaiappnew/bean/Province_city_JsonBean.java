package com.allevio.vslaiappnew.bean;

/**
 * 省市区JSON的一项（调用处不读字段，所以没有字段）
 */
public class Province_city_JsonBean {
}
