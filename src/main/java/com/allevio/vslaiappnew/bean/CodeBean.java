/*
 * Adds no members, so it carries exactly what BaseBean defines.
 */
package com.allevio.vslaiappnew.bean;

public class CodeBean extends BaseBean {
}
