/*
 * Event that carries a flag, passed to BaseEvent, plus one optional payload: an entity, a list, a
 * string or an int. Each constructor sets the flag and at most one payload, so the other payload
 * fields stay null or 0. Subscribers such as MainActivity switch on the flag.
 */
package com.allevio.vslaiappnew.event;

import java.util.List;

public class EventGoto<T> extends BaseEvent {

	private T bean;   //传递实体类
	private List<T> list;  //传递集合
    private String volue;  //传递String值
	/**
	 * Defaults to 0 when another constructor is used, so a sent 0 cannot be told apart from no
	 * value.
	 */
	private int value;


	public EventGoto(int flag) {
		super(flag);
	}

	public EventGoto(int flag, String volue) {
		super(flag);
		this.volue = volue;
	}
	public EventGoto(int flag, int value) {
		super(flag);
		this.value = value;
	}
	public EventGoto(int flag, T bean) {
		super(flag);
		this.bean = bean;
	}

	public EventGoto(int flag, List<T> list) {
		super(flag);
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public String getVolue() {
		return volue;
	}

	public void setVolue(String volue) {
		this.volue = volue;
	}

	public T getBean() {
		return bean;
	}

	public void setBean(T bean) {
		this.bean = bean;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
