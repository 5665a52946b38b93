package com.allevio.vslaiappnew.event;

/**
 * Base of the app's EventBus messages: a flag that tells the receiver what happened.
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
