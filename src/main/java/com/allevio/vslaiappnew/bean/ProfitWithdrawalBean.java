/*
 * Declares no fields of its own and carries only what BaseBean provides.
 */
package com.allevio.vslaiappnew.bean;

public class ProfitWithdrawalBean extends BaseBean {
}
