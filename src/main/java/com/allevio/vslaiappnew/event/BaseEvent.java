package com.allevio.vslaiappnew.event;

/**
 * EventBus message with a flag that says what happened.
 */
public class BaseEvent {

	private int flag;

	public BaseEvent(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}
}
