/*
 * A refresh message for EventBus: a flag plus one payload, which is a bean, a String array or a
 * boolean depending on the constructor used.
 */
package com.allevio.vslaiappnew.event;

/**
 * EventBus refresh message: the flag (EventTags) and a String[], a bean or a boolean.
 */
public class EventRefrsh<T> {

    private int flag;
    private String[] value;
    private T bean;
    private boolean bool;

    public EventRefrsh(int flag) {
        this.flag = flag;
    }

    public EventRefrsh(int flag, T bean) {
        this.flag = flag;
        this.bean = bean;
        // A String[] passed as the bean is also exposed through getValue, so both getters return
        // the same array.
        if (bean instanceof String[]) {
            this.value = (String[]) bean;
        }
    }

    /**
     * bool stays false when either of the other constructors is used.
     */
    public EventRefrsh(int flag, boolean bool) {
        this.flag = flag;
        this.bool = bool;
    }

    public int getFlag() {
        return flag;
    }

    public String[] getValue() {
        return value;
    }

    public void setValue(String[] value) {
        this.value = value;
    }

    public T getBean() {
        return bean;
    }

    public boolean isBool() {
        return bool;
    }
}
